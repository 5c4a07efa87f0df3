package com.evvotia.cheftalk.receiver;

/**
 * 草稿bus
 */

public class DraftDeleteEvent {
}
