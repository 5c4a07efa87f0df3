/*
 * Adds no fields, so it sends only what BaseRequest itself carries.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class OtherRequest extends BaseRequest {

}
