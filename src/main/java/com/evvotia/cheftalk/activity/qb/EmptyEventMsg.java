/*
 * Carries no data: a class with no fields and only a no-argument constructor.
 */
package com.evvotia.cheftalk.activity.qb;

public class EmptyEventMsg {

    public EmptyEventMsg(){}

}
