/*
 * Declares no fields or methods, so instances hold no data.
 */
package com.evvotia.cheftalk.bean;

public class LevelEvent {
}
