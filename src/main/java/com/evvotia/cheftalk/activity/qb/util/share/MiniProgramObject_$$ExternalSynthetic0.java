/*
 * Declares an empty public class with no members.
 */
package com.evvotia.cheftalk.activity.qb.util.share;

public class MiniProgramObject_$$ExternalSynthetic0 {
}
