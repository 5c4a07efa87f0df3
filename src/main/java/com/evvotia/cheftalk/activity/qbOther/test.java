/*
 * Declares an empty public class with no members.
 */
package com.evvotia.cheftalk.activity.qbOther;

public class test {
}
