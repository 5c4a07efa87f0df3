/*
 * Declares an empty public class with no fields or methods.
 */
package com.evvotia.cheftalk.activity.qbOther.privilegeDetails;

public class test {
}
