/*
 * Declares an empty public class with no fields or methods.
 */
package com.evvotia.cheftalk.activity.qb.module.demo;

public class test {
}
