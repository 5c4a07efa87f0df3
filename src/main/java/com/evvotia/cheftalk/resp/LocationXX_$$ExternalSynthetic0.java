/*
 * Declares an empty public class with no fields or methods.
 */
package com.evvotia.cheftalk.resp;

public class LocationXX_$$ExternalSynthetic0 {}
