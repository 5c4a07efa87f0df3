/*
 * Turns a numeric link type plus a url string (and, for two types, a mini-program id) into a
 * navigation action. The action may start an in-app screen with extras, open an external viewer,
 * show a dialog, launch a WeChat mini program, or run a chain of network calls that then picks a
 * screen. judgeJump is the entry point: it decides whether the jump must go through ZR.isLogin
 * first, then calls tojump, passing mustLogin true only on that path. tojump is one long if-else
 * chain keyed on the link type, and for several types the url is parsed as a number. For type 13
 * the sign-in response can feed a new link type back into judgeJump, so the two methods may call
 * each other.
 */
package com.evvotia.cheftalk.util;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evvotia.cheftalk.CONST;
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
import com.evvotia.cheftalk.activity.qb.module.demo.DemoActivity;
import com.evvotia.cheftalk.activity.qb.module.demo.black.DemoBlackActivity;
import com.evvotia.cheftalk.activity.qb.module.demo.grey.DemoGreyActivity;
import com.evvotia.cheftalk.activity.qb.module.famousChef.FamousChefActivity;
import com.evvotia.cheftalk.activity.qb.module.invite.QBInviteActivity;
import com.evvotia.cheftalk.activity.qb.module.video.PageVideoActivity;
import com.evvotia.cheftalk.activity.qb.module.youLiao.YouLiaoActivity;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailActivity;
import com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeDetailActivity;
import com.evvotia.cheftalk.activity.qbOther.recipeThemeDetail.RecipeThemeDetailActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.WeChatFocusDialog;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.evvotia.cheftalk.resp.QbAdamMemberUserSign;
import com.evvotia.cheftalk.resp.QbAdamSamplingStatusCountResponse;
import com.evvotia.cheftalk.resp.QbBlackListAppealResponse;
import com.evvotia.cheftalk.resp.YouliaoDetailResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;

import java.util.Map;

/**
 * Holder of the two static methods with no fields, so every jump depends only on its arguments and
 * on the view's context.
 */
public class JumpUtil {

    /**
     * Entry point for link clicks. v supplies the Context for every startActivity and, for type
     * 63, its tag; linkType picks the branch; url is an id, keyword, web address or path depending
     * on type; minProgramId is read only by types 61 and 64. The listed types hand ZR.isLogin a
     * lambda that calls tojump with mustLogin true, while every other type calls tojump at once
     * with mustLogin false.
     */
    public static void judgeJump(View v, int linkType, String url, String minProgramId) {
        // 以下类型需要先登录，登录后再跳转
        if (linkType == 13//每日签到
                || linkType == 15
                || linkType == 32
                || linkType == 61
                || linkType == 67
                || linkType == 10000
                || linkType == 20
                || linkType == 21
                || linkType == 23
                || linkType == 24
                || linkType == 25
                || linkType == 26
                || linkType == 27
                || linkType == 29
                || linkType == 30
                || linkType == 37
                || linkType == 38
                || linkType == 48
                || linkType == 49) {
            // Types 13, 15, 21, 23, 25, 32, 49 and 61 act only when mustLogin is true, so they do
            // something only when tojump is reached through this lambda; the other listed types
            // run the same either way.
            ZR.isLogin(v.getContext(), () -> tojump(v, linkType, url, minProgramId, true));

        } else {
            // Example: linkType 18 with a web url is not in the list above, so the plain webview
            // opens immediately with mustLogin false.
            tojump(v, linkType, url, minProgramId, false);
        }
    }

    /**
     * Builds one Intent and fills it according to linkType. Most branches set a target class and
     * extras and start it on v's context straight away; types 13 and 67 instead enqueue requests
     * and start a screen from their callbacks. Type 3, and any type matching no branch, does
     * nothing.
     */
    private static void tojump(View v, int linkType, String url, String minProgramId, boolean mustLogin) {
        // Catches what is thrown while this method runs, such as NumberFormatException when a
        // numeric type gets a url like "abc" or null, or ActivityNotFoundException; the jump is
        // then dropped. Callbacks enqueued below run later and are outside this try.
        try {
            // Declared once for all branches; the type 13 callback captures this same instance and
            // sets its class only when the response arrives.
            Intent mIntent = new Intent();
            if (linkType == 9999) {
                //首页
                mIntent.setClass(v.getContext(), MainActivity.class);
                // MainActivity is steered by two string extras: main picks the top-level section
                // and less the sub-tab within it. The same pair is used by types 1, 2, 5, 9 to 12,
                // 46, 47, 51 and 60.
                mIntent.putExtra("main", "chef");
                mIntent.putExtra("less", "home");
                v.getContext().startActivity(mIntent);

            } else if (linkType == 1) {
                //推荐
                mIntent.setClass(v.getContext(), MainActivity.class);
                mIntent.putExtra("main", "talk");
                mIntent.putExtra("less", "recommend");
                v.getContext().startActivity(mIntent);

            } else if (linkType == 2) {
                //关注
                mIntent.setClass(v.getContext(), MainActivity.class);
                mIntent.putExtra("main", "talk");
                mIntent.putExtra("less", "follow");
                v.getContext().startActivity(mIntent);

            } else if (linkType == 3) {
                // 不做跳转

            } else if (linkType == 4) {
                //话题
                mIntent.setClass(v.getContext(), HuaTiXiangQingActivity.class);
                // The topic id must be a decimal long: "123" becomes 123L, while a blank or
                // non-numeric url throws and the outer catch drops the jump.
                mIntent.putExtra("TOPIC_ID", Long.parseLong(url));
                v.getContext().startActivity(mIntent);

            } else if (linkType == 5) {
                //最新
                mIntent.setClass(v.getContext(), MainActivity.class);
                mIntent.putExtra("main", "talk");
                mIntent.putExtra("less", "newlist");
                v.getContext().startActivity(mIntent);

            } else if (linkType == 7) {
                //type7  去有料
                mIntent.setClass(v.getContext(), YouLiaoActivity.class);
                v.getContext().startActivity(mIntent);

            } else if (linkType == 8) {
                //type8 进有料详情
                mIntent.setClass(v.getContext(), QbYouLiaoDetailActivity.class);
                // The product id is passed as a long under PRODUCT_ID, parsed the same way as
                // topic ids.
                mIntent.putExtra("PRODUCT_ID", Long.parseLong(url));
                v.getContext().startActivity(mIntent);

            } else if (linkType == 9) {
                //评论
                mIntent.setClass(v.getContext(), MainActivity.class);
                mIntent.putExtra("main", "msg");
                mIntent.putExtra("less", "comment");
                v.getContext().startActivity(mIntent);

            } else if (linkType == 10) {
                //赞
                mIntent.setClass(v.getContext(), MainActivity.class);
                mIntent.putExtra("main", "msg");
                mIntent.putExtra("less", "thumbs");
                v.getContext().startActivity(mIntent);

            } else if (linkType == 11) {
                //粉丝
                mIntent.setClass(v.getContext(), MainActivity.class);
                mIntent.putExtra("main", "msg");
                mIntent.putExtra("less", "follow");
                v.getContext().startActivity(mIntent);

            } else if (linkType == 12) {
                //公告
                mIntent.setClass(v.getContext(), MainActivity.class);
                mIntent.putExtra("main", "msg");
                mIntent.putExtra("less", "notice");
                v.getContext().startActivity(mIntent);

            } else if (linkType == 13) {
                //每日签到
                if (mustLogin) {
                    // Sign-in is sent only on the login path; reaching this type with mustLogin
                    // false does nothing. The request body is ZR.getDataMap() with no extra keys.
                    APIClient.getInstance().apiInterface.qbAdamMemberUserSign(ZR.getDataMap())
                            .enqueue(new ZCallBack<RespBody<QbAdamMemberUserSign>>() {
                                @Override
                                public void callBack(RespBody<QbAdamMemberUserSign> rep) {
                                    // fail is a field of the ZCallBack base. On failure or a null
                                    // response, the user still lands on ChallengesActivity.
                                    if (!fail && rep != null && rep.data != null) {
                                        // A null rep.data takes the else branch below and opens
                                        // ChallengesActivity.
                                        Boolean readPack = rep.data.getReadPack();
                                        // readPack is a boxed Boolean, so the null check comes
                                        // first. Only an explicit true takes the type-based
                                        // routing; null or false fall to the else branch and open
                                        // ChallengesActivity.
                                        if (readPack != null && readPack == true) {
                                            Integer type = rep.data.getType();
                                            // A missing type is treated as 0, which matches
                                            // neither 1 nor 2, so readPack true with no type
                                            // starts nothing.
                                            type = type == null ? 0 : type;
                                            if (type == 1) {
                                                mIntent.setClass(v.getContext(), ChallengesActivity.class);
                                                v.getContext().startActivity(mIntent);
                                            } else if (type == 2) {
                                                Integer linkType = rep.data.getLinkType();
                                                linkType = linkType == null ? 0 : linkType;
                                                // Re-enters judgeJump with the server's link type
                                                // and url and an empty mini-program id, so a
                                                // returned login-gated type goes through ZR.isLogin
                                                // again. Example: linkType 18 with a page url opens
                                                // the plain webview.
                                                judgeJump(v, linkType, rep.data.getUrl(), "");
                                            }
                                        } else {
                                            mIntent.setClass(v.getContext(), ChallengesActivity.class);
                                            v.getContext().startActivity(mIntent);
                                        }
                                    } else {
                                        mIntent.setClass(v.getContext(), ChallengesActivity.class);
                                        v.getContext().startActivity(mIntent);
                                    }
                                }
                            });
                }
            } else if (linkType == 15) {
                //查看特权
                if (mustLogin) {
                    // Builds its own Intent rather than using mIntent; no extras are passed.
                    v.getContext().startActivity(new Intent(v.getContext(), LevelPrivilegesActivity.class));
                }
            } else if (linkType == 16) {
                // 用户主页
                mIntent.setClass(v.getContext(), UserActivity.class);
                // The user id is passed through as the raw string and is not parsed, so any value
                // reaches UserActivity.
                mIntent.putExtra("USER_ID", url);
                v.getContext().startActivity(mIntent);

            } else if (linkType == 17) {
                // 用外部应用打开链接
                mIntent.setData(Uri.parse(url));
                mIntent.setAction(Intent.ACTION_VIEW);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v.getContext().startActivity(mIntent);

            } else if (linkType == 18) {
                //普通H5
                mIntent.setClass(v.getContext(), WebviewActivity.class);
                // Plain webview with only WEB_URL set. Types 24, 38, 48 and 10000 reuse
                // WebviewActivity with one extra boolean each, and type 49 adds ACTIVITY_NAME as
                // well.
                mIntent.putExtra("WEB_URL", url);
                v.getContext().startActivity(mIntent);
            } else if (linkType == 19) {
                //个人中心
                mIntent.setClass(v.getContext(), MainActivity.class);
                // setFlags replaces any flags already on the Intent. Only main is given, so
                // MainActivity receives no less extra on this route.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mIntent.putExtra("main", "my");
                v.getContext().startActivity(mIntent);
            } else if (linkType == 20) {
                //邀请码
                mIntent.setClass(v.getContext(), QBInviteActivity.class);
                // Passes url as detail without the jump flag that type 23 adds, and runs whether
                // or not mustLogin is set.
                mIntent.putExtra("detail", url);
                v.getContext().startActivity(mIntent);
            } else if (linkType == 21) {
                if (mustLogin) {
                    //type21 去个人中心-完善信息
                    mIntent.setClass(v.getContext(), EditInfoActivity.class);
                    // CONDITION carries the url string here, unlike types 22 and 31, where it is
                    // an int.
                    mIntent.putExtra("CONDITION", url);
                    v.getContext().startActivity(mIntent);
                }
            } else if (linkType == 22) {
                //搜一搜-搜索结果
                mIntent.setClass(v.getContext(), SearchMenuResultActivity.class);
                mIntent.putExtra("keyword", url);
                // Types 22 and 31 differ only in CONDITION, 0 here and 4 there; category and
                // ABGROUP are fixed values.
                mIntent.putExtra("CONDITION", 0);
                mIntent.putExtra("category", "Search_Results_ChefApp_900074");
                mIntent.putExtra("ABGROUP", "");
                v.getContext().startActivity(mIntent);
            } else if (linkType == 23) {
                if (mustLogin) {
                    // 跳转邀请码输入页面
                    mIntent.setClass(v.getContext(), QBInviteActivity.class);
                    mIntent.putExtra("detail", url);
                    // jump true is what separates this route from type 20, which opens the same
                    // activity with the same detail extra.
                    mIntent.putExtra("jump", true);
                    v.getContext().startActivity(mIntent);
                }
            } else if (linkType == 24) {
                // 特殊H5
                mIntent.setClass(v.getContext(), WebviewActivity.class);
                mIntent.putExtra("isSpecial", true);
                mIntent.putExtra("WEB_URL", url);
                v.getContext().startActivity(mIntent);
            } else if (linkType == 25) {
                if (mustLogin) {
                    // 邀请记录
                    mIntent.setClass(v.getContext(), MyInviteRecordActivity.class);
                    // SOURCE_TYPE is fixed at 1 for this route, and the url rides along as
                    // CONDITION.
                    mIntent.putExtra("SOURCE_TYPE", 1);
                    mIntent.putExtra("CONDITION", url);
                    v.getContext().startActivity(mIntent);
                }
            } else if (linkType == 28 || linkType == 6) {
                // 帖子详情
                mIntent.setClass(v.getContext(), PostDetailsActivity.class);
                // Types 6, 28, 29 and 39 all open PostDetailsActivity with the url parsed to a
                // long topic id. Of these, only 29 is in judgeJump's login list.
                mIntent.putExtra("TOPIC_ID", Long.parseLong(url));
                v.getContext().startActivity(mIntent);
            } else if (linkType == 29) {
                // 帖子详情
                mIntent.setClass(v.getContext(), PostDetailsActivity.class);
                mIntent.putExtra("TOPIC_ID", Long.parseLong(url));
                v.getContext().startActivity(mIntent);
            } else if (linkType == 30) {
                // 自带转场的专属页
                mIntent.setClass(v.getContext(), MyZhuanChangActivity.class);
                // Uses the same long TOPIC_ID as the post routes, but opens MyZhuanChangActivity.
                mIntent.putExtra("TOPIC_ID", Long.parseLong(url));
                v.getContext().startActivity(mIntent);
            } else if (linkType == 39) {
                // 帖子详情
                mIntent.setClass(v.getContext(), PostDetailsActivity.class);
                mIntent.putExtra("TOPIC_ID", Long.parseLong(url));
                v.getContext().startActivity(mIntent);
            } else if (linkType == 31) {
                // 主动搜索
                mIntent.setClass(v.getContext(), SearchMenuResultActivity.class);
                mIntent.putExtra("keyword", url);
                mIntent.putExtra("CONDITION", 4);
                mIntent.putExtra("category", "Search_Results_ChefApp_900074");
                mIntent.putExtra("ABGROUP", "");
                v.getContext().startActivity(mIntent);
            } else if (linkType == 32) {
                if (mustLogin) {
                    // 建议列表（按标签）
                    mIntent.setClass(v.getContext(), SuggestListActivity.class);
                    // The url is the tag name. Type 59 opens the same list with no tag extra and
                    // without the login step.
                    mIntent.putExtra("tagName", url);
                    v.getContext().startActivity(mIntent);
                }
            } else if (linkType == 38) {
                // 红包H5
                mIntent.setClass(v.getContext(), WebviewActivity.class);
                // The redEnvelope flag is what tells this webview apart from types 18, 24 and 48.
                mIntent.putExtra("redEnvelope", true);
                mIntent.putExtra("WEB_URL", url);
                v.getContext().startActivity(mIntent);
            } else if (linkType == 40) {
                // 话题
                mIntent.setClass(v.getContext(), HuaTiXiangQingActivity.class);
                mIntent.putExtra("TOPIC_ID", Long.parseLong(url));
                v.getContext().startActivity(mIntent);
            } else if (linkType == 10000) {
                // 特殊H5
                mIntent.setClass(v.getContext(), WebviewActivity.class);
                // The key isSpecial1 is distinct from type 24's isSpecial key; type 49 sets
                // isSpecial1 as well.
                mIntent.putExtra("isSpecial1", true);
                mIntent.putExtra("WEB_URL", url);
                v.getContext().startActivity(mIntent);
            } else if (linkType == 41) {
                // 菜谱详情
                mIntent.setClass(v.getContext(), RecipeDetailActivity.class);
                // The recipe id is passed as the url string and is not parsed.
                mIntent.putExtra("id", url);
                v.getContext().startActivity(mIntent);
            } else if (linkType == 42) {
                // 精选专题
                mIntent.setClass(v.getContext(), RecipeThemeDetailActivity.class);
                mIntent.putExtra("id", url);
                // CONDITION 1 is the only extra besides the string id.
                mIntent.putExtra("CONDITION", 1);
                v.getContext().startActivity(mIntent);
            } else if (linkType == 43) {
                // 酱汁配方
                mIntent.setClass(v.getContext(), MenuClassifyActivity.class);
                // Types 43 and 44 put id as a String, while 52 to 56, 58 and 72 parse it into an
                // int. MenuClassifyActivity therefore receives the id under the same key with a
                // different type depending on the route; name is a fixed label per type.
                mIntent.putExtra("id", url);
                mIntent.putExtra("name", "酱汁配方");
                v.getContext().startActivity(mIntent);
            } else if (linkType == 44) {
                // 精选专题
                mIntent.setClass(v.getContext(), MenuClassifyActivity.class);
                mIntent.putExtra("id", url);
                mIntent.putExtra("name", "精选专题");
                v.getContext().startActivity(mIntent);
            } else if (linkType == 45) {
                //圈子详情
                mIntent.setClass(v.getContext(), CircleDetailActivity.class);
                // The circle id is parsed as an int and sent as CONDITION; a url beyond int range,
                // such as "3000000000", throws and the jump is dropped.
                mIntent.putExtra("CONDITION", Integer.parseInt(url));
                v.getContext().startActivity(mIntent);

            } else if (linkType == 46) {
                //圈子
                mIntent.setClass(v.getContext(), MainActivity.class);
                mIntent.putExtra("main", "talk");
                mIntent.putExtra("less", "circle");
                v.getContext().startActivity(mIntent);

            } else if (linkType == 47) {
                //菜谱
                mIntent.setClass(v.getContext(), MainActivity.class);
                mIntent.putExtra("main", "talk");
                mIntent.putExtra("less", "recipe");
                v.getContext().startActivity(mIntent);

            } else if (linkType == 48) {
                //H5
                mIntent.setClass(v.getContext(), WebviewActivity.class);
                mIntent.putExtra("redH5", true);
                mIntent.putExtra("WEB_URL", url);
                v.getContext().startActivity(mIntent);
            } else if (linkType == 49) {
                if (mustLogin) {
                    //创作者中心
                    mIntent.setClass(v.getContext(), WebviewActivity.class);
                    // Query parameters are appended by plain string concatenation with no
                    // encoding. For url "center" the result is "center?aid=", then the stored user
                    // id, then "&bind=" and the bind value.
                    mIntent.putExtra("WEB_URL", url + "?aid=" + ZPreference.getUserId() + "&bind=" + ZPreference.getMobileBind());
                    mIntent.putExtra("ACTIVITY_NAME", "创作者中心");
                    // Shares the isSpecial1 flag with type 10000 and adds ACTIVITY_NAME.
                    mIntent.putExtra("isSpecial1", true);
                    v.getContext().startActivity(mIntent);
                }
            } else if (linkType == 37) {
                // type37 发布产品
                mIntent.setClass(v.getContext(), PublishProductActivity.class);
                v.getContext().startActivity(mIntent);

            } else if (linkType == 50) {
                //跳转到视频播放详情
                mIntent.setClass(v.getContext(), PageVideoActivity.class);
                // The video target is passed as the raw url string under CONST.IntentKey.KEY_11.
                mIntent.putExtra(CONST.IntentKey.KEY_11, url);
                v.getContext().startActivity(mIntent);

            } else if (linkType == 51) {
                //跳转到视频列表
                mIntent.setClass(v.getContext(), MainActivity.class);
                mIntent.putExtra("main", "talk");
                mIntent.putExtra("less", "videoList");
                v.getContext().startActivity(mIntent);

            } else if (linkType == 52) {
                // 跳转到 menuClassify，身份：食材
                mIntent.setClass(v.getContext(), MenuClassifyActivity.class);
                // Example: url "7" puts int 7 under id, while an empty url throws
                // NumberFormatException and nothing opens.
                mIntent.putExtra("id", Integer.parseInt(url));
                mIntent.putExtra("name", "食材");
                v.getContext().startActivity(mIntent);
            } else if (linkType == 53) {
                // 跳转到 menuClassify，身份：菜系
                mIntent.setClass(v.getContext(), MenuClassifyActivity.class);
                mIntent.putExtra("id", Integer.parseInt(url));
                mIntent.putExtra("name", "菜系");
                v.getContext().startActivity(mIntent);
            } else if (linkType == 54) {
                // 跳转到 menuClassify，身份：菜式
                mIntent.setClass(v.getContext(), MenuClassifyActivity.class);
                mIntent.putExtra("id", Integer.parseInt(url));
                mIntent.putExtra("name", "菜式");
                v.getContext().startActivity(mIntent);
            } else if (linkType == 55) {
                // 跳转到 menuClassify，身份：潮流菜
                mIntent.setClass(v.getContext(), MenuClassifyActivity.class);
                mIntent.putExtra("id", Integer.parseInt(url));
                mIntent.putExtra("name", "潮流菜");
                v.getContext().startActivity(mIntent);
            } else if (linkType == 56) {
                // 爆款单品
                mIntent.setClass(v.getContext(), MenuClassifyActivity.class);
                mIntent.putExtra("id", Integer.parseInt(url));
                mIntent.putExtra("name", "爆款单品");
                v.getContext().startActivity(mIntent);
            } else if (linkType == 57) {
                // 跳转到 menuClassify，汁酱配方
                mIntent.setClass(v.getContext(), MenuClassifyActivity.class);
                // No id extra is put for this type, so url is ignored.
                mIntent.putExtra("name", "汁酱配方");
                v.getContext().startActivity(mIntent);
            } else if (linkType == 72) {
                // 跳转到 menuClassify，中式休闲
                mIntent.setClass(v.getContext(), MenuClassifyActivity.class);
                mIntent.putExtra("id", Integer.parseInt(url));
                mIntent.putExtra("name", "中式休闲");
                v.getContext().startActivity(mIntent);
            } else if (linkType == 58) {
                // 跳转到 menuClassify，官方推荐
                mIntent.setClass(v.getContext(), MenuClassifyActivity.class);
                mIntent.putExtra("id", Integer.parseInt(url));
                mIntent.putExtra("name", "官方推荐");
                v.getContext().startActivity(mIntent);
            } else if (linkType == 59) {
                // 建议列表
                mIntent.setClass(v.getContext(), SuggestListActivity.class);
                // Opens the suggestion list with no extras and no login step, unlike type 32.
                v.getContext().startActivity(mIntent);
            } else if (linkType == 60) {
                // 灵感
                mIntent.setClass(v.getContext(), MainActivity.class);
                mIntent.putExtra("less", "inspired");
                mIntent.putExtra("main", "talk");
                v.getContext().startActivity(mIntent);
            } else if (linkType == 61) {
                if (mustLogin) {
                    // 跳转到编辑页面
                    mIntent.setClass(v.getContext(), EditInfoActivity.class);
                    // The only route besides type 64 that uses minProgramId: it is forwarded under
                    // KEY_30, while url goes under KEY_TITLE.
                    mIntent.putExtra(CONST.KEY_TITLE, url);
                    mIntent.putExtra(CONST.IntentKey.KEY_30, minProgramId);
                    v.getContext().startActivity(mIntent);
                }
            } else if (linkType == 62) {
                // 跳转到菜谱灵感页面
                mIntent.setClass(v.getContext(), CaiPuLingGanActivity.class);
                mIntent.putExtra(CONST.IntentKey.KEY_15, url);
                v.getContext().startActivity(mIntent);
            } else if (linkType == 63) {
                // The view's tag must be a String or null. Any other tag type throws
                // ClassCastException here, and the outer catch stops the dialog from showing. The
                // same from value is sent with the impression event and then given to the dialog.
                String from = (String) v.getTag();
                Application.APP.get().sentEvent(from, "Impression", "A::_B::_C::_D::_E::_F::_G::关注示例小助理弹窗_弹窗展示");
                // 展示关注微信弹窗
                WeChatFocusDialog dialog = new WeChatFocusDialog(from, v.getContext(), url);
                // Tapping outside the dialog does not dismiss it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } else if (linkType == 64) {
                // An empty minProgramId skips the launch entirely; nothing else happens for this
                // type.
                if (!StringUtil.isEmpty(minProgramId)) {
                    // 调起小程序
                    IWXAPI api = WXAPIFactory.createWXAPI(v.getContext(), "YOUR_WECHAT_APP_ID");

                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = minProgramId; // 填小程序原始id
                    req.path = url;                  //拉起小程序页面的可带参路径
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    // The request is handed to the WeChat SDK, and this method does not inspect
                    // the return value of sendReq.
                    api.sendReq(req);
                }
            } else if (linkType == 66) {
                // 非凡大厨
                mIntent.setClass(v.getContext(), FamousChefActivity.class);
                v.getContext().startActivity(mIntent);
            } else if (linkType == 67) {
                // 快速领样
                Map dataMap = ZR.getDataMap();
                dataMap.put("productId", url);
                APIClient.getInstance().apiInterface.getYouliaoDetail(dataMap)
                        .enqueue(new ZCallBackWithProgress<RespBody<YouliaoDetailResponse>>() {
                            @Override
                            public void callBack(RespBody<YouliaoDetailResponse> mData) {
                                // On success, the inner try catches a null mData.data, which
                                // throws at data.getSku() and stops the chain.
                                if (!fail) {
                                    try {
                                        YouliaoDetailResponse data = mData.data;
                                        // A second data map is built for the follow-up calls, and
                                        // this same map, holding campaignCode and sku, is reused
                                        // for the blacklist request.
                                        Map map = ZR.getDataMap();
                                        map.put("campaignCode", "900074");
                                        map.put("sku", data.getSku());
                                        APIClient.getInstance().apiInterface.qbAdamSamplingStatusCount(map)
                                                .enqueue(new ZCallBackWithProgress<RespBody<QbAdamSamplingStatusCountResponse>>() {
                                                    @Override
                                                    public void callBack(RespBody<QbAdamSamplingStatusCountResponse> mData) {
                                                        if (!fail) {
                                                            // Both counts must be non-empty strings, though only
                                                            // samplingCount is read afterwards. If data is null
                                                            // or either count is empty, nothing happens.
                                                            if (mData.data != null && !TextUtils.isEmpty(mData.data.getSamplingCount()) && !TextUtils.isEmpty(mData.data.getAllCount())) {
                                                                int samplingCount = Integer.parseInt(mData.data.getSamplingCount());
                                                                // Example: samplingCount "0" shows the quota toast,
                                                                // while "3" goes on to the blacklist request.
                                                                if (samplingCount <= 0) {
                                                                    ZToast.toast("本月领样额度已满");
                                                                } else {
                                                                    APIClient.getInstance().apiInterface.qbBlackListAppeal(map)
                                                                            .enqueue(new ZCallBackWithProgress<RespBody<QbBlackListAppealResponse>>() {
                                                                                @Override
                                                                                public void callBack(RespBody<QbBlackListAppealResponse> qbBlackListAppealResponseRespBody) {
                                                                                    if (!fail && qbBlackListAppealResponseRespBody.data != null) {
                                                                                        // Blacklisted with appeal leads to
                                                                                        // DemoBlackActivity, and blacklisted without appeal
                                                                                        // to DemoGreyActivity; both receive product id, sku
                                                                                        // and name. A failed call or null data starts
                                                                                        // nothing.
                                                                                        if (qbBlackListAppealResponseRespBody.data.isBlack()) {
                                                                                            if (qbBlackListAppealResponseRespBody.data.isAppeal()) {
                                                                                                Intent intent = new Intent(v.getContext(), DemoBlackActivity.class);
                                                                                                intent.putExtra(CONST.IntentKey.KEY_21, data.getProductId());
                                                                                                intent.putExtra(CONST.IntentKey.KEY_24, data.getSku());
                                                                                                intent.putExtra(CONST.IntentKey.KEY_27, data.getName());
                                                                                                v.getContext().startActivity(intent);
                                                                                            } else {
                                                                                                Intent intent = new Intent(v.getContext(), DemoGreyActivity.class);
                                                                                                intent.putExtra(CONST.IntentKey.KEY_21, data.getProductId());
                                                                                                intent.putExtra(CONST.IntentKey.KEY_24, data.getSku());
                                                                                                intent.putExtra(CONST.IntentKey.KEY_27, data.getName());
                                                                                                v.getContext().startActivity(intent);
                                                                                            }
                                                                                        } else {
                                                                                            // When not blacklisted, DemoActivity opens with
                                                                                            // product id and sku only; the name extra is not
                                                                                            // passed on this path.
                                                                                            Intent intent = new Intent(v.getContext(), DemoActivity.class);
                                                                                            intent.putExtra(CONST.IntentKey.KEY_21, data.getProductId());
                                                                                            intent.putExtra(CONST.IntentKey.KEY_24, data.getSku());
                                                                                            v.getContext().startActivity(intent);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            });
                                                                }
                                                            }
                                                        }
                                                    }
                                                });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
            }
        } catch (Exception e) {
            // Printing the trace is the only handling, and the caller gets no signal that the jump
            // failed.
            e.printStackTrace();
        }
    }
}
