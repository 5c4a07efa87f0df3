/*
 * Receives WeChat SDK callbacks: requests sent from WeChat, and responses to payment, login
 * authorization, sharing and other calls this app made. Each intent, at creation or through
 * onNewIntent, goes to IWXAPI.handleIntent, which dispatches to onReq or onResp. Both handlers
 * finish the activity, so it never shows a screen of its own. Login codes reach the app as a local
 * broadcast, and share results go to handlers registered on the Wechat singleton. Lifecycle
 * methods also report to NBS tracing.
 */
package com.evvotia.cheftalk.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evvotia.cheftalk.activity.qb.util.share.EventHandler;
import com.evvotia.cheftalk.activity.qb.util.share.Wechat;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.util.JumpUtil;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.ZToast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用途 微信回调
 */
@NBSInstrumented
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

	private static String TAG = "MicroMsg.WXEntryActivity";

	private IWXAPI api;

	public NBSTraceUnit _nbs_trace;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		Logger.d("微信","微信响应页面");
		// The false argument turns signature checking off; the same id is registered before the
		// launching intent is parsed.
		api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false);
		api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
		api.handleIntent(getIntent(), this);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent returning the newest callback when this instance is reused.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
		Logger.d("微信","BaseReq:" + baseReq.getType());
		switch (baseReq.getType()) {
			case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
				Logger.d("", "ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX");
				break;
			case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
				Logger.d("", "ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX");
				if (baseReq instanceof ShowMessageFromWX.Req) {
					ShowMessageFromWX.Req wxReq = (ShowMessageFromWX.Req) baseReq;
					// messageExt is parsed as JSON; a non-JSON value throws JSONException, which
					// is only printed, and the activity still finishes.
					String result = wxReq.message.messageExt;
					try {
						JSONObject jsonObject = new JSONObject(result);
						// Only payloads with a linkype key jump; a missing link becomes an empty
						// string. Example: {"linkype":2,"link":"x"} calls judgeJump with 2 and
						// "x".
						if (jsonObject.has("linkype")) {
							int linkType = jsonObject.optInt("linkype",0);
							String link = jsonObject.optString("link", "");
							// A new View on the application context is passed, since this activity
							// never sets a content view.
							JumpUtil.judgeJump(new View(Application.APP.get()),linkType, link,"");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;
			default:
				break;
		}
		finish();
	}

	@Override
	public void onResp(BaseResp baseResp) {
		Logger.d("wechat type: " + baseResp.getType());
		// Kept for error codes that a branch leaves unmapped; the share branch replaces it with
		// errcode_unknown.
		String result = "未知错误";
		// Type 5 maps its error codes to payment messages only, with no broadcast and no handler
		// calls.
		if (baseResp.getType() == 5) {
			Logger.d("onPayFinish,errCode=" + baseResp.errCode);
			switch (baseResp.errCode) {
				case BaseResp.ErrCode.ERR_OK:
					result = "亲，支付成功了";
					break;
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					result = "取消支付";
					break;
				case BaseResp.ErrCode.ERR_AUTH_DENIED:
					result = "支付失败";
					break;
				default:
					break;
			}

		} else {
			if (baseResp.getType() == 1){
				switch (baseResp.errCode){
					case BaseResp.ErrCode.ERR_OK:
						// The auth code goes out locally under action
						// android.intent.action.BOUND_WECHAT, extra WECHAT_CODE, so only receivers
						// in this process get it.
						Intent intent = new Intent("android.intent.action.BOUND_WECHAT");
						SendAuth.Resp authResp = ((SendAuth.Resp) baseResp);
						Logger.d("auth code received");
						intent.putExtra("WECHAT_CODE", authResp.code);
						try {
							LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
						}catch (Exception e){
							Logger.d(e.getMessage());
						}
						result = "微信授权成功了";
						break;
					case BaseResp.ErrCode.ERR_USER_CANCEL:
						result = "取消登录";
						break;
					case BaseResp.ErrCode.ERR_AUTH_DENIED:
						result = "授权失败";
						break;
					default:
						break;
				}
			} else if (baseResp.getType()==19
					){
				// Type 19 empties result, so the toast below gets an empty string.
				result = "";
			} else {
				Logger.d("微信","BaseResp:" + baseResp.errCode);
				switch (baseResp.errCode) {
					case BaseResp.ErrCode.ERR_OK:
						result = "亲，分享成功了";
						break;
					case BaseResp.ErrCode.ERR_USER_CANCEL:
						result = "取消分享";
						break;
					case BaseResp.ErrCode.ERR_AUTH_DENIED:
						result = "认证失败";
						break;
					default:
						result = "errcode_unknown";
						break;
				}
				// Each handler on the Wechat singleton gets the raw response; the list is then
				// cleared, so each registration serves one share.
				for (EventHandler eventHandler : Wechat.INSTANCE.getEventHandlers()){
					eventHandler.onResp(baseResp);
				}
				Wechat.INSTANCE.getEventHandlers().clear();
			}
		}
		// Every branch reaches this, so each response ends with a toast of result and closes the
		// activity.
		ZToast.toast(result);
		finish();
	}

	@Override
	protected void onDestroy() {
		if (api != null) {
			// detach runs only if onCreate got as far as creating the api.
			api.detach();
		}
		super.onDestroy();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		NBSGestureInstrument.dispatchTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	public void onResume() {
		// Begin and end hooks wrap the super call, so the tracer sees both edges of each lifecycle
		// step.
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	public void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}
}
