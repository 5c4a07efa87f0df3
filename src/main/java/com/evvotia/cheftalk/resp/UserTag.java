/*
 * Serializable but with no fields, so a serialized instance carries no data.
 */
package com.evvotia.cheftalk.resp;

import java.io.Serializable;

public class UserTag implements Serializable {

}
