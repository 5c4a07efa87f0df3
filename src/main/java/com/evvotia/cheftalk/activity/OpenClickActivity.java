/*
 * Turns a tap on a push notification into navigation to an in-app screen. onCreate runs
 * handleOpenClick once. It reads the notification JSON from the launching intent's data URI, or
 * else from the "JMessageExtra" extra. It then hands the nested n_extras string to
 * openNotification and reports the open to JPush. openNotification parses that string into main,
 * less and sysid, starts the activity picked by that pair in a new task, and finishes this
 * activity. When the payload is empty or not valid JSON, handleOpenClick returns before
 * openNotification, so finish() is never called on that path. The other lifecycle overrides only
 * wrap the superclass calls with NBS tracing and Sensors push tracking hooks.
 */
package com.evvotia.cheftalk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import cn.jpush.android.api.JPushInterface;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.activity.qb.module.caiPuLingGan.CaiPuLingGanActivity;
import com.evvotia.cheftalk.activity.qb.module.famousChef.FamousChefActivity;
import com.evvotia.cheftalk.activity.qb.module.invite.QBInviteActivity;
import com.evvotia.cheftalk.activity.qb.module.video.PageVideoActivity;
import com.evvotia.cheftalk.activity.qb.module.youLiao.YouLiaoActivity;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailActivity;
import com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeDetailActivity;
import com.evvotia.cheftalk.activity.qbOther.recipeThemeDetail.RecipeThemeDetailActivity;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity has no layout of its own. onCreate never calls setContentView, so it acts only as a
 * dispatcher for the single intent it was started with.
 */
@NBSInstrumented
public class OpenClickActivity extends Activity {
    
    private static final String TAG = "OpenClickActivity";
    private static final String KEY_MSGID = "msg_id";
    /**
     * Holds the push channel code. The same code is passed to reportNotificationOpened and to
     * getPushSDKName.
     */
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    /**
     * The value under this key is itself a JSON string, which openNotification parses a second
     * time.
     */
    private static final String KEY_EXTRAS = "n_extras";

    protected void onCreate(Bundle savedInstanceState) {
        // The trace wraps super.onCreate and the whole routing step, so the time spent dispatching
        // is counted in this activity's create phase.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        handleOpenClick();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 处理通知点击：解析消息内容，跳转到对应页面并上报打开事件
     */
    private void handleOpenClick() {
    	Log.d(TAG, "用户点击打开了通知");
    	String msgContent = null;
    	//先从getData()中读取消息内容
    	if(getIntent().getData()!=null){
    		// The whole URI string goes to the JSON parser, so a data URI that is not raw JSON
    		// text ends in the JSONException branch below.
    		msgContent = getIntent().getData().toString();
    	}
    	//getData()为空时从extras中读取
    	if(StringUtil.isEmpty(msgContent) && getIntent().getExtras() != null){
    		msgContent = getIntent().getExtras().getString("JMessageExtra");
    	}
        Log.w(TAG, "msg content is " + msgContent);
        // Returning here skips finish(), so with no payload the activity stays open.
        if (StringUtil.isEmpty(msgContent)){
        	return;
        }
        try {
            JSONObject jsonObject = new JSONObject(msgContent);
            String msgId = jsonObject.optString(KEY_MSGID);
            // optInt gives 0 when the key is missing, and the byte cast keeps only the low 8 bits,
            // so 258 becomes 2. A missing key therefore maps to "jpush" in getPushSDKName.
            byte whichPushSDK = (byte) jsonObject.optInt(KEY_WHICH_PUSH_SDK);
            String title = jsonObject.optString(KEY_TITLE);
            String notificationContent = jsonObject.optString(KEY_CONTENT);
            // optString returns "" when n_extras is missing. openNotification then fails to parse
            // "", leaves its JSON null and takes its finish-and-return path.
            String extras = jsonObject.optString(KEY_EXTRAS);
            StringBuilder showMsg = new StringBuilder();
            showMsg.append("msgId:" + String.valueOf(msgId) + "\n");
            showMsg.append("title:" + String.valueOf(title) + "\n");
            showMsg.append("content:" + String.valueOf(notificationContent) + "\n");
            showMsg.append("extras:" + String.valueOf(extras) + "\n");
            showMsg.append("platform:" + getPushSDKName(whichPushSDK));

            // finish() inside openNotification only schedules teardown, so the open report on the
            // next line still runs after navigation.
            openNotification(this, extras);
            JPushInterface.reportNotificationOpened(this, msgId, whichPushSDK);
        } catch (JSONException e) {
            // A malformed payload is only logged. Nothing is reported to JPush and the activity is
            // not finished.
            Log.w(TAG, "parse notification error");
        }
    }
    
    /**
     * Dispatches on main and then less, and the first matching branch wins. An unmatched pair
     * starts nothing but still reaches finish(). Several targets also receive the bundle b, which
     * lets them read main, less and sysid themselves.
     */
    private void openNotification(Context context, String content){
		JSONObject contentjson = null;
		try {
			// On a parse failure the trace is printed and contentjson stays null.
			contentjson = new JSONObject(content);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String main = null;
		String less = null;
		String sysid = null;
		Bundle b = new Bundle();
		// When contentjson is null, the first optString throws NullPointerException, which is
		// caught below to finish and return. When parsing succeeded, optString yields "" for any
		// missing key, so main, less and sysid are never null past this block.
		try {
			main = contentjson.optString("main");
			less = contentjson.optString("less");
			sysid = contentjson.optString("sysid");
			b.putString("main", main);
			b.putString("less", less);
			b.putString("sysid", sysid);
		} catch (Exception e) {
			finish();
			return;
		}
		// chef/home goes to MainActivity carrying only the bundle. sysid is not parsed on this
		// path.
		if("chef".equals(main) && "home".equals(less)){
			Intent i = new Intent(context, MainActivity.class);
			i.putExtras(b);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);
		}else if("community".equals(main)){
			if("recommend".equals(less)){
				Intent i = new Intent(context, MainActivity.class);
				i.putExtras(b);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					// sysid is parsed as a long only when it is non-empty. For example, "123"
					// becomes PRODUCT_ID 123L.
					i.putExtra("PRODUCT_ID", Long.parseLong(sysid));
				}
				context.startActivity(i);
			}else if("newlist".equals(less)){
				Intent i = new Intent(context, MainActivity.class);
				i.putExtras(b);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					i.putExtra("PRODUCT_ID", Long.parseLong(sysid));
				}
				context.startActivity(i);
			}else if("qa".equals(less)){
				Intent i = new Intent(context, PostDetailsActivity.class);
				i.putExtras(b);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					i.putExtra("TOPIC_ID", Long.parseLong(sysid));
				}
				context.startActivity(i);
			}else if("answer".equals(less)){
				Intent i = new Intent(context, AnswerDetailActivity.class);
				i.putExtras(b);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					i.putExtra("TOPIC_ID", Long.parseLong(sysid));
				}
				context.startActivity(i);
			}else if("topic".equals(less)){
				Intent i = new Intent(context, MyZhuanChangActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Here the parse sits inside try, so a non-numeric or empty sysid logs a warning
				// and no activity is started.
				try {
					i.putExtra("TOPIC_ID", Long.parseLong(sysid));
					context.startActivity(i);
				} catch (NumberFormatException e) {
					Log.w(TAG, "invalid sysid: " + sysid);
				}
			}
		}else if("campaign".equals(main) && "detail".equals(less)){
			// For campaigns, sysid carries the page URL rather than an id.
			Intent i = new Intent(context, WebviewActivity.class);
			i.putExtra("isSpecial", true);
			i.putExtra("WEB_URL", sysid);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.putExtra("CATEGORY_GA", "Campaign_BannerLinker_ChefApp_900074");
			context.startActivity(i);
		}else if("config".equals(main) && "fpo".equals(less)){
			Intent i = new Intent(context, EditInfoActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// sysid is passed through unparsed as a String CONDITION.
			i.putExtra("CONDITION", sysid);
			context.startActivity(i);
		}else if("search".equals(main) && "detail".equals(less)){
			// sysid is used as the search keyword. CONDITION is fixed at 0 and ABGROUP is left
			// empty.
			Intent i = new Intent(context, SearchMenuResultActivity.class);
			i.putExtra("keyword", sysid);
			i.putExtra("CONDITION", 0);
			i.putExtra("category", "Search_Results_ChefApp_900074");
			i.putExtra("ABGROUP", "");
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);
		}else if("nulactivity".equals(main) && "invite".equals(less)){ //邀请记录
			// The three nulactivity routes pass sysid unchanged as "detail".
			Intent i = new Intent(context, MyInviteRecordActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.putExtra("detail",sysid);
			context.startActivity(i);
		}else if("nulactivity".equals(main) && "detail".equals(less)){//邀请有礼
			Intent i = new Intent(context,QBInviteActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.putExtra("detail",sysid);
			context.startActivity(i);
		}else if("nulactivity".equals(main) && "bill".equals(less)){//交易记录
			// bill opens the same activity as detail and differs only by jump=true.
			Intent i = new Intent(context,QBInviteActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.putExtra("detail",sysid);
			i.putExtra("jump",true);
			context.startActivity(i);
		}else if("task".equals(main)){
			// task and ranking both open ChallengesActivity. Because both attach the bundle, the
			// target can tell them apart by main.
			Intent i = new Intent(context, ChallengesActivity.class);
			i.putExtras(b);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);
		}else if("ranking".equals(main)){
			Intent i = new Intent(context, ChallengesActivity.class);
			i.putExtras(b);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);
		}else if("grade".equals(main)){
			Intent i = new Intent(context, LevelPrivilegesActivity.class);
			i.putExtras(b);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);
		}else if("chef".equals(main) && "detail".equals(less)){
			// USER_ID is passed as the raw string, unlike the numeric ids in other branches.
			Intent i = new Intent(context, UserActivity.class);
			i.putExtras(b);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if(!StringUtil.isEmpty(sysid)){
				i.putExtra("USER_ID", sysid);
			}
			context.startActivity(i);
		}else if("chef".equals(main) && "home".equals(less)){
			Intent i = new Intent(context,MainActivity.class);
			i.putExtras(b);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if(!StringUtil.isEmpty(sysid)){
				i.putExtra("USER_ID", sysid);
			}
			context.startActivity(i);
		}else if("product".equals(main) && "detail".equals(less)){
			Intent i = new Intent(context, QbYouLiaoDetailActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// As in community/topic, the parse is guarded, so an empty or non-numeric sysid starts
			// nothing.
			try {
				i.putExtra("PRODUCT_ID", Long.parseLong(sysid));
				context.startActivity(i);
			} catch (NumberFormatException e) {
				Log.w(TAG, "invalid sysid: " + sysid);
			}
		}else if("product".equals(main) && "list".equals(less)){
			Intent i = new Intent(context, YouLiaoActivity.class);
			i.putExtras(b);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if(!StringUtil.isEmpty(sysid)){
				i.putExtra("PRODUCT_ID", Long.parseLong(sysid));
			}
			context.startActivity(i);
		}else if("talk".equals(main)){
			if("sauceList".equals(less)){
				Intent i = new Intent(context, MenuClassifyActivity.class);
				i.putExtra("name", "汁酱配方");
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i);
			}else if("video".equals(less)){
				Intent i = new Intent(context, PageVideoActivity.class);
				// The video id goes through as a string under the shared CONST key.
				i.putExtra(CONST.IntentKey.KEY_11, sysid);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i);
			}else if("videoList".equals(less)){
				Intent i = new Intent(context, MainActivity.class);
				i.putExtras(b);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					i.putExtra("PRODUCT_ID", Long.parseLong(sysid));
				}
				context.startActivity(i);
			}else if("recommend".equals(less)){
				Intent i = new Intent(context, MainActivity.class);
				i.putExtras(b);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					i.putExtra("PRODUCT_ID", Long.parseLong(sysid));
				}
				context.startActivity(i);
			}else if("follow".equals(less)){
				Intent i = new Intent(context, MainActivity.class);
				i.putExtras(b);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					i.putExtra("PRODUCT_ID", Long.parseLong(sysid));
				}
				context.startActivity(i);
			}else if("topic".equals(less)){
				// topic 不做跳转
			}else if("newlist".equals(less)){
				Intent i = new Intent(context, MainActivity.class);
				i.putExtras(b);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					i.putExtra("PRODUCT_ID", Long.parseLong(sysid));
				}
				context.startActivity(i);
			}else if("tpdetail".equals(less)){
				Intent i = new Intent(context, HuaTiXiangQingActivity.class);
				i.putExtras(b);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					i.putExtra("TOPIC_ID", Long.parseLong(sysid));
				}
				context.startActivity(i);
			}else if("detail".equals(less)){
				Intent i = new Intent(context, PostDetailsActivity.class);
				i.putExtras(b);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					i.putExtra("TOPIC_ID", Long.parseLong(sysid));
				}
				context.startActivity(i);
			}else if("lbdetail".equals(less)){
				Intent i = new Intent(context, HuaTiXiangQingActivity.class);
				i.putExtras(b);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					i.putExtra("TOPIC_ID", Long.parseLong(sysid));
				}
				context.startActivity(i);
			}else if("pjdetail".equals(less)){
				// id and CONDITION=1 are set together, and only when sysid is non-empty. Otherwise
				// the target gets just the bundle.
				Intent i = new Intent(context, RecipeThemeDetailActivity.class);
				i.putExtras(b);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					i.putExtra("id", sysid);
					i.putExtra("CONDITION", 1);
				}
				context.startActivity(i);
			}else if("rpdetail".equals(less)){
				Intent i = new Intent(context, RecipeDetailActivity.class);
				i.putExtras(b);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					i.putExtra("id", sysid);
				}
				context.startActivity(i);
			}else if("recipe".equals(less)){
				Intent i = new Intent(context, MainActivity.class);
				i.putExtras(b);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					i.putExtra("PRODUCT_ID", Long.parseLong(sysid));
				}
				context.startActivity(i);
			}else if("circle".equals(less)){
				Intent i = new Intent(context, MainActivity.class);
				i.putExtras(b);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					i.putExtra("PRODUCT_ID", Long.parseLong(sysid));
				}
				context.startActivity(i);
			}else if("circleDetail".equals(less)){
				Intent i = new Intent(context, CircleDetailActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// sysid must fit an int here. For example, "3000000000" throws
				// NumberFormatException, which is logged, and nothing is started.
				try {
					i.putExtra("CONDITION", Integer.parseInt(sysid));
					context.startActivity(i);
				} catch (NumberFormatException e) {
					Log.w(TAG, "invalid sysid: " + sysid);
				}
			}else if("vote".equals(less)){
				// The vote page URL comes from sysid and is opened with both isSpecial1 and
				// redEnvelope set.
				Intent i = new Intent(context, WebviewActivity.class);
				i.putExtra("isSpecial1", true);
				i.putExtra("redEnvelope", true);
				i.putExtra("WEB_URL", sysid);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i);
			}else if("publish".equals(less)){
				Intent i = new Intent(context, PublishProductActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i);
			}else if("kolTask".equals(less)){
				Intent i = new Intent(context, WebviewActivity.class);
				// "?" is appended unconditionally, so sysid is expected to carry no query string
				// of its own. A sysid of /task gives /task?aid=<user id>&bind=<mobile bind>.
				String url = sysid+"?aid="+ ZPreference.getUserId()+"&bind="+ZPreference.getMobileBind();
				i.putExtra("WEB_URL", url);
				i.putExtra("ACTIVITY_NAME", "创作者中心");
				i.putExtra("isSpecial1", true);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i);
			}else if("inspired".equals(less)){
				Intent i = new Intent(context, MainActivity.class);
				i.putExtras(b);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i);
			}else if("inspiredDetail".equals(less)){
				Intent i = new Intent(context, CaiPuLingGanActivity.class);
				i.putExtra(CONST.IntentKey.KEY_15, sysid);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i);
			}else if("mingChu".equals(less)){//名厨
              // This start has no NEW_TASK flag, which works because context is this Activity.
              Intent intent = new Intent(context,FamousChefActivity.class);
              context.startActivity(intent);
            }
		}else if("my".equals(main) && "interest".equals(less)){
			Intent i = new Intent(context, SuggestListActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);
		}else if("my".equals(main)){
			Intent i = new Intent(context, MainActivity.class);
			i.putExtras(b);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if(!StringUtil.isEmpty(sysid)){
				// Any other "my" push reaches MainActivity, with sysid as PRODUCT_ID when present.
				i.putExtra("PRODUCT_ID", Long.parseLong(sysid));
			}
			context.startActivity(i);
		}else if("msg".equals(main)){
			// All four msg subtypes open MainActivity the same way. An unknown less starts
			// nothing.
			if("comment".equals(less)){
				Intent i = new Intent(context, MainActivity.class);
				i.putExtras(b);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					i.putExtra("PRODUCT_ID", Long.parseLong(sysid));
				}
				context.startActivity(i);
			}else if("thumbs".equals(less)){
				Intent i = new Intent(context, MainActivity.class);
				i.putExtras(b);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					i.putExtra("PRODUCT_ID", Long.parseLong(sysid));
				}
				context.startActivity(i);
			}else if("follow".equals(less)){
				Intent i = new Intent(context, MainActivity.class);
				i.putExtras(b);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					i.putExtra("PRODUCT_ID", Long.parseLong(sysid));
				}
				context.startActivity(i);
			}else if("notice".equals(less)){
				Intent i = new Intent(context, MainActivity.class);
				i.putExtras(b);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					i.putExtra("PRODUCT_ID", Long.parseLong(sysid));
				}
				context.startActivity(i);
			}
		}else if("webview".equals(main)){
			// sysid is opened as a URL inside the app's WebviewActivity.
			Intent i = new Intent(context, WebviewActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.putExtra("WEB_URL", sysid);
			context.startActivity(i);
		}else if("link".equals(main)){
			// link instead builds an implicit VIEW intent, so the system picks an outside handler
			// for the sysid URI.
			Intent i = new Intent();         
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setAction("android.intent.action.VIEW");    
            Uri content_url = Uri.parse(sysid);   
            i.setData(content_url);  
            context.startActivity(i);
		}
		// Runs after every branch of the dispatch, including those that started nothing.
		finish();
	}

    /**
     * The NBS instrumentation expects this public field. Nothing in this class reads or writes it.
     */
    public NBSTraceUnit _nbs_trace;

    protected void onStart() {
        // The app-state monitor is told about the start before the superclass runs, and about the
        // stop in onStop before the superclass runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        setVisible(true);
        NBSAppInstrumentation.activityStartEndIns();
    }            

    // 将推送通道编号转换为推送SDK名称
    private String getPushSDKName(byte pushType) {
        // The default covers 0, 7 and any other code not listed. For example, a missing rom_type
        // reads as 0 and returns "jpush", while 8 returns "fcm".
        String pushTypeString = "jpush";
        switch (pushType) {
            case 1:
                pushTypeString = "xiaomi";
                break;
            case 2:
                pushTypeString = "huawei";
                break;
            case 3:
                pushTypeString = "meizu";
                break;
            case 4:
                pushTypeString = "oppo";
                break;
            case 5:
                pushTypeString = "vivo";
                break;
            case 6:
                pushTypeString = "asus";
                break;
            case 8:
                pushTypeString = "fcm";
                break;
        }
        return pushTypeString;
    }

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The gesture is recorded first, and the result of the normal dispatch is returned
		// unchanged.
		NBSGestureInstrument.dispatchTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The new intent is only handed to push tracking. handleOpenClick runs only in onCreate
		// and getIntent() is not replaced, so a tap delivered to an existing instance is not
		// routed.
		PushAutoTrackHelper.onNewIntent(this, intent);
	}

	public void onRestart() {
		// The begin and end calls bracket super.onRestart so the restart is timed. onResume below
		// follows the same pattern.
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
