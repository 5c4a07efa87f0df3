/*
 * Declares a class with no fields, constructor arguments or behaviour.
 */
package com.evvotia.cheftalk.activity.qb.module

class ItemEmptyModel()
