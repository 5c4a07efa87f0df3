/*
 * Runs one Robolectric test case for each row of a table of Activities. Each row holds a display
 * name, the screen class, and a flat key, value, key, value array of the extras a caller would
 * put. The runner takes the rows from screens() and passes each one to the constructor. Then
 * opensWithItsCallersExtras signs in, turns the pairs into an Intent, opens the screen and lets
 * pending work settle. The case passes if the screen is still alive, or if it is finishing but has
 * started another Activity. Values that must be built while the test runs are kept as Suppliers
 * from json, page and list, and the DATA and PICKED_VIDEO markers switch on special handling.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.activity.*;
import com.evvotia.cheftalk.activity.qb.module.caiPuLingGan.CaiPuLingGanActivity;
import com.evvotia.cheftalk.activity.qb.module.demo.DemoActivity;
import com.evvotia.cheftalk.activity.qb.module.demo.black.DemoBlackActivity;
import com.evvotia.cheftalk.activity.qb.module.demo.grey.DemoGreyActivity;
import com.evvotia.cheftalk.activity.qb.module.demo.renew.ReNewCompanyActivity;
import com.evvotia.cheftalk.activity.qb.module.demo.renew.shop.ReNewShopActivity;
import com.evvotia.cheftalk.activity.qb.module.demo.search.SearchCanTingOrCompanyActivity;
import com.evvotia.cheftalk.activity.qb.module.famousChef.FamousChefActivity;
import com.evvotia.cheftalk.activity.qb.module.focusPeople.FocusPeopleActivity;
import com.evvotia.cheftalk.activity.qb.module.invite.QBInviteActivity;
import com.evvotia.cheftalk.activity.qb.module.localVideo.PlayLocalVideoActivity;
import com.evvotia.cheftalk.activity.qb.module.tencentMap.TencentMapCreateCanTingActivity;
import com.evvotia.cheftalk.activity.qb.module.video.PageVideoActivity;
import com.evvotia.cheftalk.activity.qb.module.youLiao.YouLiaoActivity;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailActivity;
import com.evvotia.cheftalk.activity.qb.module.youLiao.order.QbSamplingOrderIndexResponse;
import com.evvotia.cheftalk.activity.qb.module.youLiao.order.QbYouLiaoOrderActivity;
import com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail.QbYouLiaoOrderDetailActivity;
import com.evvotia.cheftalk.activity.qbOther.login.RecommendCircleBo;
import com.evvotia.cheftalk.activity.qbOther.login.RecommendUserBo;
import com.evvotia.cheftalk.activity.qbOther.login.ShowAdBo;
import com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeDetailActivity;
import com.evvotia.cheftalk.activity.qbOther.recipeThemeDetail.RecipeThemeDetailActivity;
import com.evvotia.cheftalk.activity.qbOther.youLiaoDetail.askQuestion.AskQuestionListActivity;
import com.evvotia.cheftalk.mvp.ui.activity.*;
import com.evvotia.cheftalk.resp.*;
import com.evvotia.cheftalk.wxapi.WXEntryActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.RuntimeEnvironment;

/**
 * Every Activity of the manifest opens, signed in as a seeded member, with the extras a
 * typical caller of it puts (ids are those of stubs/server-data/seed.json), and is still up once
 * its first calls have answered. Routers that finish at once count when they start their next screen.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class EveryScreenOpensTest extends AppHarness {

    /**
     * One shared Gson parses every JSON literal in the table. The literals use unquoted keys and
     * single quotes, which Gson's fromJson accepts because it reads leniently.
     */
    private static final Gson GSON = new Gson();
    /** In the table: the intent's data (a deep link) rather than an extra. */
    private static final String DATA = "data:";
    /** In the table: the path of a video the user picked, a file the test makes in its own folder. */
    private static final String PICKED_VIDEO = "picked video";

    /**
     * Gives each case a fresh directory, deleted after the test, to hold the file that stands for
     * PICKED_VIDEO.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * The "{0}" pattern names each case after the first element of its row, the class name without
     * the app's package prefix, so a case reads as activity.MainActivity or wxapi.WXEntryActivity.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // Number literals keep their Java type into the Intent: 501L becomes a long extra and 0
        // becomes an int extra, because the test picks the putExtra overload by runtime type. A
        // screen that reads the other width would get its default instead. Every row after the
        // class must have an even number of values.
        return Arrays.asList(
                row(AccountAndSecurityActivity.class),
                row(AdActivity.class, "AdImage", json(ShowAdBo.class, "{adId:1,id:1,image:'seed/ad-start.png',showTime:'3',showType:1,link:'',linkType:0}")),
                row(AllCommentsActivity.class, "PRODUCT_ID", 501L, "PRODUCT_NAME", "宫保鸡丁的糊辣味", "AID", ZHOU, "NICK_NAME", "川味老周", "COMMENT_NUM", 2L),
                row(AllCommentsOfAnswerActivity.class, "PRODUCT_ID", 711L, "AID", ZHOU, "COMMENT_NUM", 0),
                row(AllCommentsOfRecipeActivity.class, "PRODUCT_ID", "r1", "AID", ZHOU, "COMMENT_NUM", 0),
                row(AnswerDetailActivity.class, "TOPIC_ID", 711L),
                row(AskProductActivity.class, "ARTID", "yl1", "SKU", "SKU1001", "ACTIVITY_NAME", "特级生抽 1.9L"),
                row(BlackListActivity.class),
                row(BoundPhoneActivity.class, "UNION_ID", "union-zhou", "AID", ZHOU, CONST.IntentKey.KEY_8, true),
                row(ChallengesActivity.class),
                row(ChooseCaixiActivity.class),
                row(ChooseQuestionFeileiActivity.class, "selected", "[]"),
                row(CircleDetailActivity.class, "CONDITION", 1),
                row(CreateCanTingNewActivity.class),
                row(CreateCanTingctivity.class, "OCCUPATION", "1"),
                row(DraftActivity.class),
                row(EditInfoActivity.class),
                row(EditSelfIntroActivity.class, "SelfIntroContent", "川菜主厨"),
                row(EditTagPhoneActivity.class),
                row(FansActivity.class),
                row(FollowingActivity.class),
                row(GetRewardsLeve5Activity.class, "getGradeId", 2, "defaultPrize", json(PrizesItem.class, "{prizeId:21,name:'定制围裙',prizeType:2}")),
                row(GetRewardsLeve6Activity.class, "getGradeId", 2, "defaultPrize", json(PrizesItem.class, "{prizeId:21,name:'定制围裙',prizeType:2}")),
                row(GetRewardsLeveDaoJuActivity.class, "getGradeId", 2, "defaultPrize", json(PrizesItem.class, "{prizeId:21,name:'定制围裙',prizeType:2}")),
                row(GetRewardsLeveShiAnActivity.class, "getGradeId", 2, "dialogType", 1, "defaultPrize", json(PrizesItem.class, "{prizeId:21,name:'定制围裙',prizeType:2}")),
                row(HuaTiXiangQingActivity.class, "TOPIC_ID", 1L),
                row(JoinCommunityActivity.class, "mGrade", json(Grade.class, "{gradeId:2,code:'Lv2',name:'灶台熟手'}")),
                row(JoinHuatiActivity.class, "selectedTopics", "[]"),
                row(JoinTopicLableActivity.class, "selectedTopics", "[]", "isTopicLable", true, "topicLableTitle", "火候"),
                row(LevelPrivilegesActivity.class),
                row(LoginActivity.class),
                row(LoginAndRegisterActivity.class),
                row(MainActivity.class),
                row(MenuClassifyActivity.class, "id", 100, "name", "菜系"),
                row(MyActivitiesActivity.class, "less", "topic"),
                row(MyAddressSelectActivity.class, "ADDRESS_TYPE", 1),
                row(MyChuzhiActivity.class),
                row(MyDraftActivity.class),
                row(MyInviteActivity.class, "detail", "c1"),
                row(MyInviteRecordActivity.class, "SOURCE_TYPE", 1, "CONDITION", "c1"),
                row(MyZhuanChangActivity.class, "TOPIC_ID", 1L),
                row(NearRestaurantActivity.class, "OCCUPATION", "1"),
                row(NoticeSettingActivity.class),
                row(OpenClickActivity.class, "JMessageExtra", "{msg_id:'1',rom_type:1,n_title:'厨友',n_content:'新推荐',n_extras:{main:'talk',less:'recommend'}}"),
                row(PerfectInfoActivity.class, CONST.IntentKey.KEY_18, true),
                row(PlayVideoActivity.class, "VIDEO_URL", "seed/video-1.mp4"),
                row(PrivacyActivity.class),
                row(PublishAnswerActivity.class, "object", json(RecommendItem.class, "{topicId:701,title:'回锅肉怎么炒才吐油？'}")),
                row(PublishAnswerPingLunActivity.class, "ID", 711L, "NICK_NAME", "川味老周"),
                row(PublishProductActivity.class),
                row(PublishQuestionActivity.class),
                row(PublishTopicLableActivity.class),
                row(PublishVideoProductActivity.class),
                row(QuestionDetailActivity.class, "TOPIC_ID", 701L),
                row(QuestionListActivity.class, "ARTID", "yl1", "SKU", "SKU1001", "ACTIVITY_NAME", "特级生抽 1.9L"),
                row(QuestionesActivity.class),
                row(ReceiveCookDataActivity.class),
                row(SearchActivity.class),
                row(SearchCaixiFeileiActivity.class),
                row(SearchCompanyActivity.class, "ADDRESS", "510000 510100 510104"),
                row(SearchMenuActivity.class),
                row(SearchMenuResultActivity.class, "keyword", "宫保鸡丁", "CONDITION", 0, "category", "Search_Results_ChefApp_900074", "ABGROUP", ""),
                row(SearchQuestionResultActivity.class, "CONDITION", "回锅肉"),
                row(SearchRestaurantActivity.class, "ADDRESS", "510000 510100 510104", "OCCUPATION", "1"),
                row(SearchResultActivity.class, "CONDITION", "宫保鸡丁"),
                row(SelectCaixiActivity.class),
                row(SettingActivity.class),
                row(ShowListActivity.class, "ARTID", "yl1", "SKU", "SKU1001", "ACTIVITY_NAME", "特级生抽 1.9L"),
                row(ShowProductActivity.class, "ARTID", "yl1", "SKU", "SKU1001", "ACTIVITY_NAME", "特级生抽 1.9L"),
                row(SplashActivity.class),
                row(SuggestListActivity.class),
                row(TiaozhanRenWuActivity.class),
                row(UFSEntryActivity.class, DATA, "ufs://h5.app-host.example/argument?linkType=4&link=1&inviteAid=" + MEI + "&code=c1"),
                row(UserActivity.class, "USER_ID", MEI),
                row(VerifyPopupActivity.class, "jsurl", page("/captcha/1")),
                row(VideoActivity.class, "VIDEO_URL", "seed/video-1.mp4", "CONDITION", 0),
                row(WebviewActivity.class, "WEB_URL", page("/h5/page/convention")),
                row(WelcomeActivity.class),
                row(YouliaoXiangQingActivity.class, "PRODUCT_ID", 1L, "ARTID", "yl1"),
                row(ZuoPinXiangQingActivity.class, "PRODUCT_ID", 501L),
                row(CaiPuLingGanActivity.class, CONST.IntentKey.KEY_15, "t1"),
                row(DemoActivity.class, CONST.IntentKey.KEY_21, 1L, CONST.IntentKey.KEY_24, "SKU1001", CONST.IntentKey.KEY_27, "特级生抽 1.9L"),
                row(DemoBlackActivity.class, CONST.IntentKey.KEY_21, 1L, CONST.IntentKey.KEY_24, "SKU1001", CONST.IntentKey.KEY_27, "特级生抽 1.9L"),
                row(DemoGreyActivity.class, CONST.IntentKey.KEY_21, 1L, CONST.IntentKey.KEY_24, "SKU1001", CONST.IntentKey.KEY_27, "特级生抽 1.9L"),
                row(ReNewCompanyActivity.class, "NEW_CANTING", json(NewCanTingRequest.class, "{name:'老周川菜馆'}")),
                row(ReNewShopActivity.class, "NEW_CANTING", json(NewCanTingRequest.class, "{name:'老周川菜馆'}")),
                row(SearchCanTingOrCompanyActivity.class, CONST.IntentKey.KEY_19, false, CONST.IntentKey.KEY_20, "1", CONST.IntentKey.KEY_25, true),
                row(FamousChefActivity.class),
                row(FocusPeopleActivity.class, CONST.IntentKey.KEY_2, list(RecommendUserBo.class, "[]"), "DIALOG", true),
                row(QBInviteActivity.class),
                row(PlayLocalVideoActivity.class, "VIDEO_URL", PICKED_VIDEO),
                row(com.evvotia.cheftalk.activity.qb.module.publish.PublishQuestionActivity.class),
                row(TencentMapCreateCanTingActivity.class),
                row(PageVideoActivity.class, CONST.IntentKey.KEY_11, "v1"),
                row(YouLiaoActivity.class),
                row(QbYouLiaoDetailActivity.class, "PRODUCT_ID", 1L, "ARTID", "yl1"),
                row(QbYouLiaoOrderActivity.class),
                row(QbYouLiaoOrderDetailActivity.class, CONST.IntentKey.KEY_32, json(QbSamplingOrderIndexResponse.Items.class,
                        "{id:'1',auditStatus:'pending',product:{productId:1,sku:'SKU1001',name:'特级生抽 1.9L'}}")),
                row(RecipeDetailActivity.class, "id", "r1"),
                row(RecipeThemeDetailActivity.class, "id", "t1", "CONDITION", 1),
                row(AskQuestionListActivity.class, "ARTID", "yl1", "SKU", "SKU1001", "ACTIVITY_NAME", "特级生抽 1.9L"),
                row(CircleInterestActivity.class, "DATA_LIST", list(RecommendCircleBo.class, "[{id:1,title:'川湘菜研究所',hotOrder:1,weight:90}]"),
                        CONST.IntentKey.KEY_2, list(RecommendUserBo.class, "[]"), "DIALOG", true),
                row(JoinCircleActivity.class, "selectedCircle", new ArrayList<>()),
                row(ParticipateInTheTopicActivity.class, "selectedTopics", new ArrayList<>()),
                row(PostDetailsActivity.class, "TOPIC_ID", 501L),
                row(ReleaseNotesActivity.class),
                row(TopicDetailsActivity.class, "CONDITION", 1, "id", "t1", "title", "夏日凉菜"),
                row(WXEntryActivity.class));
    }

    /**
     * The Activity class to launch, taken from the second element of the row.
     */
    private final Class<? extends Activity> screen;
    /**
     * Alternating String keys and values, taken from the row. The loop in the test reads element i
     * + 1, so the length must be even.
     */
    private final Object[] extras;

    /**
     * The runner passes name only for display, and it is not stored.
     */
    public EveryScreenOpensTest(String name, Class<? extends Activity> screen, Object[] extras) {
        this.screen = screen;
        this.extras = extras;
    }

    @Test
    public void opensWithItsCallersExtras() throws IOException {
        // Signing in comes before the Intent is built, so screens that read the session while
        // being created already see ZHOU.
        signIn(ZHOU);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Steps by two through the pairs. An odd-length array would fail with
        // ArrayIndexOutOfBoundsException on its last key.
        for (int i = 0; i < extras.length; i += 2) {
            String key = (String) extras[i];
            // Suppliers are resolved here, inside the running test. This way Gson builds objects
            // of the classes Robolectric loads, and page() reads the system property only once the
            // test runs.
            Object v = extras[i + 1] instanceof Supplier ? ((Supplier<?>) extras[i + 1]).get() : extras[i + 1];
            // The PICKED_VIDEO marker becomes the path of a newly made empty file, picked.mp4.
            // newFile throws IOException if that name already exists in the folder, which is why
            // the method declares it.
            if (PICKED_VIDEO.equals(v)) v = folder.newFile("picked.mp4").getPath();
            if (DATA.equals(key)) intent.setData(Uri.parse((String) v));
            else if (v instanceof String) intent.putExtra(key, (String) v);
            else if (v instanceof Integer) intent.putExtra(key, (int) v);
            else if (v instanceof Long) intent.putExtra(key, (long) v);
            else if (v instanceof Boolean) intent.putExtra(key, (boolean) v);
            else if (v instanceof Parcelable) intent.putExtra(key, (Parcelable) v);
            else intent.putExtra(key, (Serializable) v);
        }
        Activity activity = open(screen, intent);
        // Ten settle() rounds give work that starts only after an earlier answer, such as a
        // request made from a reply, the chance to finish before the checks run.
        for (int i = 0; i < 10; i++) settle();
        // A screen that finishes at once passes only if it started another one.
        // getNextStartedActivity returns null when no Intent was started, which fails the
        // assertion with the screen's simple name.
        if (activity.isFinishing()) {
            assertNotNull(screen.getSimpleName() + " finished without starting a screen",
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } else {
            // A screen that is not finishing must not have been destroyed during the settling
            // rounds.
            assertFalse(activity.isDestroyed());
        }
    }

    /**
     * Builds the display name by cutting the app's package prefix off the class name, so a class
     * under activity shows as activity.MainActivity. The class itself and the extras array follow
     * as the second and third elements.
     */
    private static Object[] row(Class<? extends Activity> screen, Object... extras) {
        return new Object[]{screen.getName().substring("com.evvotia.cheftalk.".length()), screen, extras};
    }

    /** An extra read from JSON as the app's class, made when the test runs (in Robolectric's class loader). */
    private static Supplier<Object> json(Class<?> type, String json) {
        // Parsing is deferred until get(), which the test calls in opensWithItsCallersExtras.
        return () -> GSON.fromJson(json, type);
    }

    /** A page of the backend stand-in, whose address is known when the test runs. */
    private static Supplier<Object> page(String path) {
        // The server origin comes from the system property cheftalk.server, read at get() time and
        // joined with the path, for example origin + "/captcha/1".
        return () -> System.getProperty("cheftalk.server") + path;
    }

    /**
     * Array.newInstance(type, 0).getClass() gives the array class of the element type, such as
     * RecommendCircleBo[], so Gson parses the JSON into typed elements. Wrapping the result in an
     * ArrayList makes it take the Serializable branch. "[]" gives an empty list, and the circle
     * row gives a list of one element.
     */
    private static Supplier<Object> list(Class<?> type, String json) {
        return () -> new ArrayList<>(Arrays.asList((Object[]) GSON.fromJson(json, Array.newInstance(type, 0).getClass())));
    }
}
