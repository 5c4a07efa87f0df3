/*
 * Carries only the BaseRequest fields, which are signed on construction.
 */
package com.evvotia.cheftalk.request;

import com.evvotia.cheftalk.request.base.BaseRequest;

public class StartUpRequest extends BaseRequest {
}
