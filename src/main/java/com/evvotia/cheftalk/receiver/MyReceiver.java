/*
 * Receives JPush broadcasts and, when the user taps a push notification, opens the screen that the
 * notification's JSON extra names. onReceive reports each broadcast to the analytics push tracker,
 * posts a MessageEvent on the default EventBus, then dispatches on the intent action.
 * Registration, custom-message and received-notification actions are only logged; the opened
 * action goes to openNotification. That method parses main, less and sysid, writes them back into
 * the bundle, and walks an if-else chain keyed on main and then less to build one Intent. sysid is
 * read as an int, long, string or URL depending on the branch.
 */
package com.evvotia.cheftalk.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.activity.AnswerDetailActivity;
import com.evvotia.cheftalk.activity.ChallengesActivity;
import com.evvotia.cheftalk.activity.CircleDetailActivity;
import com.evvotia.cheftalk.activity.EditInfoActivity;
import com.evvotia.cheftalk.activity.HuaTiXiangQingActivity;
import com.evvotia.cheftalk.activity.LevelPrivilegesActivity;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.MenuClassifyActivity;
import com.evvotia.cheftalk.activity.MyInviteRecordActivity;
import com.evvotia.cheftalk.activity.MyZhuanChangActivity;
import com.evvotia.cheftalk.activity.PublishProductActivity;
import com.evvotia.cheftalk.activity.SearchMenuResultActivity;
import com.evvotia.cheftalk.activity.SuggestListActivity;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.activity.WebviewActivity;
import com.evvotia.cheftalk.activity.qb.module.caiPuLingGan.CaiPuLingGanActivity;
import com.evvotia.cheftalk.activity.qb.module.famousChef.FamousChefActivity;
import com.evvotia.cheftalk.activity.qb.module.invite.QBInviteActivity;
import com.evvotia.cheftalk.activity.qb.module.video.PageVideoActivity;
import com.evvotia.cheftalk.activity.qb.module.youLiao.YouLiaoActivity;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailActivity;
import com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeDetailActivity;
import com.evvotia.cheftalk.activity.qbOther.recipeThemeDetail.RecipeThemeDetailActivity;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "MyReceiver";

	private NotificationManager nm;

	/**
	 * Each action is handled within this one call, in a fixed order: analytics tracking, then the
	 * EventBus post, then logging, then the action dispatch.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// Hands the raw broadcast to the analytics SDK's push auto-tracking before any of the
		// receiver's own handling, so every action is tracked, including ones this class only
		// logs.
		PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
		if (null == nm) {
			nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}

		// A fresh MessageEvent is posted for every broadcast, whatever its action. Subscribers are
		// therefore notified on registration and custom messages as well as on notifications.
		EventBus.getDefault().post(new MessageEvent());
		Bundle bundle = intent.getExtras();
		Logger.d(TAG, "onReceive - " + intent.getAction() + ", extras: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
		Logger.d(TAG, "JPush registrationID:"+JPushInterface.getRegistrationID(context));
		// Only the notification-received and notification-opened actions reach code beyond
		// logging. Any other action falls to the final else and is just logged.
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Logger.d(TAG, "JPush 用户注册成功");
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Logger.d(TAG, "接受到推送下来的自定义消息");

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			//当极光收到通知之后会调取该方法
            Logger.d(TAG, "接受到推送下来的通知");

            receivingNotification(context,bundle);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			//用户点开收到的通知后回调方法
            Logger.d(TAG, "用户点击打开了通知");


			String main = bundle.getString("main");
			String less = bundle.getString("less");
			String sysid = bundle.getString("sysid");

            //打开自定义的Activity
			try {
				// Branches in openNotification that call Integer.parseInt or Long.parseLong on
				// sysid throw NumberFormatException when it is not numeric, including when it is
				// "". The exception escapes here before startActivity runs, so nothing opens. For
				// example, sysid "12a" under chef/recommend ends in this catch.
				openNotification(context, bundle);
			} catch (NumberFormatException e) {
				Logger.d(TAG, "Ignored notification with non-numeric sysid");
			}

		} else {
            Logger.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Logs the notification's title, alert text and JSON extra; it starts nothing and changes no
     * state.
     */
    private void receivingNotification(Context context, Bundle bundle){
		Logger.d(TAG, " title : " + bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
		Logger.d(TAG, "message : " + bundle.getString(JPushInterface.EXTRA_ALERT));
		Logger.d(TAG, "extras : " + bundle.getString(JPushInterface.EXTRA_EXTRA));
    }

	/**
	 * The JSON object in EXTRA_EXTRA drives routing. main picks the area, less picks the screen
	 * within it, and sysid carries the id, keyword or URL. A combination that matches no branch
	 * opens nothing.
	 */
	private void openNotification(Context context, Bundle bundle){
		String s = bundle.getString(JPushInterface.EXTRA_EXTRA);

		String main, less, sysid;
		try{
			// If parsing throws for any reason, the catch below returns before routing, so no
			// screen opens. optString yields "" for a missing key, so main, less and sysid are
			// never null afterwards.
			JSONObject json = new JSONObject(s);
			main = json.optString("main");
			less = json.optString("less");
			sysid = json.optString("sysid");

			// The parsed values are written back into the bundle before routing. Branches that
			// later call putExtras(bundle) therefore forward main, less and sysid to the target as
			// string extras alongside the raw JPush extras.
			bundle.putString("main", main);
			bundle.putString("less", less);
			bundle.putString("sysid", sysid);
		}catch(Exception e){
			return;
		}

		// The chef branches from here to fashion all open MenuClassifyActivity with sysid parsed
		// as an int id and a fixed display name chosen by less. For example,
		// {"main":"chef","less":"dish","sysid":"7"} opens it with id 7 and the dish title.
		if("chef".equals(main) && "recommend".equals(less)){
			Intent intent = new Intent(context, MenuClassifyActivity.class);
			intent.putExtra("id", Integer.parseInt(sysid));
			intent.putExtra("name", "官方推荐");
			// FLAG_ACTIVITY_NEW_TASK is required because the receiver's context is not an
			// Activity. Every branch that starts an activity sets it.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			context.startActivity(intent);

		}else if("chef".equals(main) && "casual".equals(less)){
			Intent intent = new Intent(context, MenuClassifyActivity.class);
			intent.putExtra("id", Integer.parseInt(sysid));
			intent.putExtra("name", "中式休闲");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			context.startActivity(intent);

		}else if("chef".equals(main) && "dish".equals(less)){
			Intent intent = new Intent(context, MenuClassifyActivity.class);
			intent.putExtra("id", Integer.parseInt(sysid));
			intent.putExtra("name", "菜式");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			context.startActivity(intent);

		}else if("chef".equals(main) && "food".equals(less)){
			Intent intent = new Intent(context, MenuClassifyActivity.class);
			intent.putExtra("id", Integer.parseInt(sysid));
			intent.putExtra("name", "食材");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			context.startActivity(intent);

		}else if("chef".equals(main) && "cuisine".equals(less)){
			Intent intent = new Intent(context, MenuClassifyActivity.class);
			intent.putExtra("id", Integer.parseInt(sysid));
			intent.putExtra("name", "菜系");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			context.startActivity(intent);

		}else if("chef".equals(main) && "fashion".equals(less)){
			Intent intent = new Intent(context, MenuClassifyActivity.class);
			intent.putExtra("id", Integer.parseInt(sysid));
			intent.putExtra("name", "潮流菜");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			context.startActivity(intent);

		}else if("chef".equals(main) && "home".equals(less)){
			// chef/home passes no id of its own. MainActivity gets only the bundle, which now
			// includes main, less and sysid as strings.
			Intent intent = new Intent(context, MainActivity.class);
			intent.putExtras(bundle);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			context.startActivity(intent);

		}else if("community".equals(main)){
			// Within community, recommend and newlist go to MainActivity, qa and answer to detail
			// screens, and topic to MyZhuanChangActivity. Any other less opens nothing.
			if("recommend".equals(less)) {
				Intent intent = new Intent(context, MainActivity.class);
				intent.putExtras(bundle);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The guard skips only an empty sysid. A non-empty, non-numeric value still
				// reaches Long.parseLong and throws, so an empty sysid opens the screen without
				// PRODUCT_ID, while a value like "x" opens nothing.
				if(!StringUtil.isEmpty(sysid)){
					intent.putExtra("PRODUCT_ID", Long.parseLong(sysid));
				}

				context.startActivity(intent);
			}else if("newlist".equals(less)){
				Intent intent = new Intent(context, MainActivity.class);
				intent.putExtras(bundle);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					intent.putExtra("PRODUCT_ID", Long.parseLong(sysid));
				}

				context.startActivity(intent);
			}else if("qa".equals(less)){
				Intent intent = new Intent(context, PostDetailsActivity.class);
				intent.putExtras(bundle);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					intent.putExtra("TOPIC_ID", Long.parseLong(sysid));
				}

				context.startActivity(intent);

			}else if("answer".equals(less)){
				Intent intent = new Intent(context, AnswerDetailActivity.class);
				intent.putExtras(bundle);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					intent.putExtra("TOPIC_ID", Long.parseLong(sysid));
				}

				context.startActivity(intent);

			}else if("topic".equals(less)){
				Intent intent = new Intent(context, MyZhuanChangActivity.class);
				// Unlike the sibling branches, sysid is required here; one that is not a long opens
				// nothing.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					intent.putExtra("TOPIC_ID", Long.parseLong(sysid));
					context.startActivity(intent);
				} catch (NumberFormatException e) {
					Logger.d(TAG, "invalid sysid: " + sysid);
				}
			}

		}else if("campaign".equals(main) && "detail".equals(less)){
			// sysid is passed unchanged as the page URL, together with a fixed analytics category
			// and the isSpecial flag.
			Intent intent = new Intent(context, WebviewActivity.class);
			intent.putExtra("isSpecial", true);
			intent.putExtra("WEB_URL", sysid);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("CATEGORY_GA", "Campaign_BannerLinker_ChefApp_900074");

			context.startActivity(intent);

		}else if("config".equals(main) && "fpo".equals(less)){
			// sysid is passed as the CONDITION string, not parsed.
			Intent intent = new Intent(context, EditInfoActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("CONDITION", sysid);

			context.startActivity(intent);
		}else if("search".equals(main) && "detail".equals(less)){
			// sysid becomes the search keyword. CONDITION is fixed at 0 and ABGROUP is empty.
			Intent intent = new Intent(context, SearchMenuResultActivity.class);
			intent.putExtra("keyword", sysid);
			intent.putExtra("CONDITION", 0);
			intent.putExtra("category", "Search_Results_ChefApp_900074");
			intent.putExtra("ABGROUP", "");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			context.startActivity(intent);

		}else if("nulactivity".equals(main) && "invite".equals(less)){
			// Under nulactivity, invite opens the invite record list, while detail and bill both
			// open QBInviteActivity. bill differs only by adding jump=true. Each receives sysid
			// unparsed as detail.
			Intent intent = new Intent(context, MyInviteRecordActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("detail", sysid);

			context.startActivity(intent);
		}else if("nulactivity".equals(main) && "detail".equals(less)){
			Intent intent = new Intent(context, QBInviteActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("detail", sysid);

			context.startActivity(intent);
		}else if("nulactivity".equals(main) && "bill".equals(less)){
			Intent intent = new Intent(context, QBInviteActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("detail", sysid);
			intent.putExtra("jump", true);

			context.startActivity(intent);
		}else if("task".equals(main)){
			Intent intent = new Intent(context, ChallengesActivity.class);
			intent.putExtras(bundle);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			context.startActivity(intent);
		}else if("ranking".equals(main)){
			Intent intent = new Intent(context, ChallengesActivity.class);
			intent.putExtras(bundle);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			context.startActivity(intent);
		} else if("grade".equals(main)){
				Intent intent = new Intent(context, LevelPrivilegesActivity.class);
				intent.putExtras(bundle);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				context.startActivity(intent);
		} else if("chef".equals(main) && "detail".equals(less)){
			Intent intent = new Intent(context, UserActivity.class);
			intent.putExtras(bundle);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if(!StringUtil.isEmpty(sysid)){
				intent.putExtra("USER_ID", sysid);
			}

			context.startActivity(intent);
		}else if("chef".equals(main) && "home".equals(less)){
			Intent intent = new Intent(context, MainActivity.class);
			intent.putExtras(bundle);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if(!StringUtil.isEmpty(sysid)){
				intent.putExtra("USER_ID", sysid);
			}

			context.startActivity(intent);
		}else if("product".equals(main) && "detail".equals(less)){
			Intent intent = new Intent(context, QbYouLiaoDetailActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// sysid is required; one that is not a long opens nothing.
			try {
				intent.putExtra("PRODUCT_ID", Long.parseLong(sysid));
				context.startActivity(intent);
			} catch (NumberFormatException e) {
				Logger.d(TAG, "invalid sysid: " + sysid);
			}
		}else if("product".equals(main) && "list".equals(less)){
			// The list branch tolerates an empty sysid and opens without PRODUCT_ID, unlike
			// product/detail above.
			Intent intent = new Intent(context, YouLiaoActivity.class);
			intent.putExtras(bundle);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if(!StringUtil.isEmpty(sysid)){
				intent.putExtra("PRODUCT_ID", Long.parseLong(sysid));
			}

			context.startActivity(intent);

		}else if("talk".equals(main)){
			// talk dispatches on less. A less value with no branch below opens nothing.
			if("sauceList".equals(less)){
				// sauceList sends only a fixed name and no id.
				Intent intent = new Intent(context, MenuClassifyActivity.class);
				intent.putExtra("name", "汁酱配方");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				context.startActivity(intent);

			}else if("video".equals(less)){
				Intent intent = new Intent(context, PageVideoActivity.class);
				// sysid is forwarded unparsed under the shared KEY_11 intent key.
				intent.putExtra(CONST.IntentKey.KEY_11, sysid);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				context.startActivity(intent);
			}  else if("videoList".equals(less)){
				Intent intent = new Intent(context, MainActivity.class);
				intent.putExtras(bundle);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					intent.putExtra("PRODUCT_ID", Long.parseLong(sysid));
				}

				context.startActivity(intent);

			}else if("recommend".equals(less)){
				Intent intent = new Intent(context, MainActivity.class);
				intent.putExtras(bundle);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					intent.putExtra("PRODUCT_ID", Long.parseLong(sysid));
				}

				context.startActivity(intent);

			}else if("follow".equals(less)){
				Intent intent = new Intent(context, MainActivity.class);
				intent.putExtras(bundle);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					intent.putExtra("PRODUCT_ID", Long.parseLong(sysid));
				}

				context.startActivity(intent);

			}else if("topic".equals(less)){
				// topic 推送不做跳转
			} else if("newlist".equals(less)){
				Intent intent = new Intent(context, MainActivity.class);
				intent.putExtras(bundle);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					intent.putExtra("PRODUCT_ID", Long.parseLong(sysid));
				}

				context.startActivity(intent);

			}else if("tpdetail".equals(less)){
				Intent intent = new Intent(context, HuaTiXiangQingActivity.class);
				intent.putExtras(bundle);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					intent.putExtra("TOPIC_ID", Long.parseLong(sysid));
				}

				context.startActivity(intent);

			}else if("detail".equals(less)){
				Intent intent = new Intent(context, PostDetailsActivity.class);
				intent.putExtras(bundle);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					intent.putExtra("TOPIC_ID", Long.parseLong(sysid));
				}

				context.startActivity(intent);

			}else if("lbdetail".equals(less)){
				Intent intent = new Intent(context, HuaTiXiangQingActivity.class);
				intent.putExtras(bundle);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					intent.putExtra("TOPIC_ID", Long.parseLong(sysid));
				}

				context.startActivity(intent);

			}else if("pjdetail".equals(less)){
				// id is sent as a string and CONDITION as 1, but only when sysid is non-empty.
				// With an empty sysid the screen opens with the bundle alone.
				Intent intent = new Intent(context, RecipeThemeDetailActivity.class);
				intent.putExtras(bundle);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					intent.putExtra("id", sysid);
					intent.putExtra("CONDITION", 1);
				}

				context.startActivity(intent);

			}else if("rpdetail".equals(less)){
				// Like pjdetail, but sends id without any CONDITION.
				Intent intent = new Intent(context, RecipeDetailActivity.class);
				intent.putExtras(bundle);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					intent.putExtra("id", sysid);
				}

				context.startActivity(intent);

			}else if("recipe".equals(less)){
				Intent intent = new Intent(context, MainActivity.class);
				intent.putExtras(bundle);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					intent.putExtra("PRODUCT_ID", Long.parseLong(sysid));
				}

				context.startActivity(intent);

			}else if("circle".equals(less)){
				Intent intent = new Intent(context, MainActivity.class);
				intent.putExtras(bundle);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					intent.putExtra("PRODUCT_ID", Long.parseLong(sysid));
				}

				context.startActivity(intent);

			}else if("circleDetail".equals(less)){
				Intent intent = new Intent(context, CircleDetailActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// sysid must be a decimal int, else nothing opens; it is sent as CONDITION, not as an
				// id.
				try {
					intent.putExtra("CONDITION", Integer.parseInt(sysid));
					context.startActivity(intent);
				} catch (NumberFormatException e) {
					Logger.d(TAG, "invalid sysid: " + sysid);
				}

			}else if("vote".equals(less)){
				// sysid is the page URL. The isSpecial1 and redEnvelope flags are always set for
				// this branch.
				Intent intent = new Intent(context, WebviewActivity.class);
				intent.putExtra("isSpecial1", true);
				intent.putExtra("redEnvelope", true);
				intent.putExtra("WEB_URL", sysid);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				context.startActivity(intent);
			}else if("publish".equals(less)){
				Intent intent = new Intent(context, PublishProductActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				context.startActivity(intent);
			} else if ("kolTask".equals(less)) {
				Intent intent = new Intent(context, WebviewActivity.class);
				// The URL is sysid with the user id and mobile-bind value appended as query
				// parameters. For sysid "S" with user id 5 and bind value 1, WEB_URL becomes
				// "S?aid=5&bind=1".
				intent.putExtra("WEB_URL", sysid + "?aid=" + ZPreference.getUserId()
						   + "&bind=" + ZPreference.getMobileBind());
				intent.putExtra("ACTIVITY_NAME", "创作者中心");
				intent.putExtra("isSpecial1", true);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				context.startActivity(intent);
			} else if ("inspired".equals(less)) {
				Intent intent = new Intent(context, MainActivity.class);
				intent.putExtras(bundle);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				context.startActivity(intent);
			} else if ("inspiredDetail".equals(less)) {
				Intent intent = new Intent(context, CaiPuLingGanActivity.class);
				// sysid is forwarded unparsed under the shared KEY_15 intent key.
				intent.putExtra(CONST.IntentKey.KEY_15, sysid);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				context.startActivity(intent);
			} else if ("mingChu".equals(less)) {
				Intent intent = new Intent(context, FamousChefActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				context.startActivity(intent);
			}

		}else if("my".equals(main) && "interest".equals(less)){
			Intent intent = new Intent(context, SuggestListActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			context.startActivity(intent);
		}
		else if("my".equals(main)){
			// Any my notification other than interest lands here, with sysid parsed as a long
			// PRODUCT_ID when non-empty.
			Intent intent = new Intent(context, MainActivity.class);
			intent.putExtras(bundle);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if(!StringUtil.isEmpty(sysid)){
				intent.putExtra("PRODUCT_ID", Long.parseLong(sysid));
			}

			context.startActivity(intent);

		}else if("msg".equals(main)){
			// All four msg sub-types open MainActivity the same way, differing only in the less
			// value forwarded in the bundle. Any other less opens nothing.
			if("comment".equals(less)){
				Intent intent = new Intent(context, MainActivity.class);
				intent.putExtras(bundle);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					intent.putExtra("PRODUCT_ID", Long.parseLong(sysid));
				}

				context.startActivity(intent);

			}else if("thumbs".equals(less)){
				Intent intent = new Intent(context, MainActivity.class);
				intent.putExtras(bundle);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					intent.putExtra("PRODUCT_ID", Long.parseLong(sysid));
				}

				context.startActivity(intent);

			}else if("follow".equals(less)){
				Intent intent = new Intent(context, MainActivity.class);
				intent.putExtras(bundle);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					intent.putExtra("PRODUCT_ID", Long.parseLong(sysid));
				}

				context.startActivity(intent);

			}else if("notice".equals(less)){
				Intent intent = new Intent(context, MainActivity.class);
				intent.putExtras(bundle);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(!StringUtil.isEmpty(sysid)){
					intent.putExtra("PRODUCT_ID", Long.parseLong(sysid));
				}

				context.startActivity(intent);

			}

		}else if("webview".equals(main)){
			// sysid is used directly as the page URL, with no analytics category or extra flags.
			Intent intent = new Intent(context, WebviewActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("WEB_URL", sysid);

			context.startActivity(intent);

		}else if("link".equals(main)){
			// An implicit ACTION_VIEW intent with sysid parsed as a URI lets the system choose
			// which app handles it. If no app can, startActivity throws ActivityNotFoundException,
			// which onReceive's NumberFormatException catch does not cover.
			Intent intent = new Intent();        //创建Intent对象
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(sysid));
			context.startActivity(intent);

		}
	}

	private void handelChef(Context context, String less, String sysid){
		switch(less){
		case "casual":
			break;

		case "dish":
			break;

		case "food":
			break;

		case "cuisine":
			break;

		case "fashion":
			break;

		case "home":
			break;
		}
	}

}
