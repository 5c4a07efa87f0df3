/*
 * Has no fields or methods, so an instance conveys nothing beyond its type.
 */
package com.evvotia.cheftalk.receiver;

public class MessageEvent {
}
