/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.evvotia.cheftalk.resp;

public class TaskResponse {

}
