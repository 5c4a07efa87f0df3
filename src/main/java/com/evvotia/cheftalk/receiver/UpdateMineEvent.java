/*
 * An empty class with no fields or methods; an instance carries only its type.
 */
package com.evvotia.cheftalk.receiver;

public class UpdateMineEvent {
}
