/*
 * Binds the views of the recipe detail layout into fields of RecipeDetailActivity and clears them
 * again, through Butter Knife's Unbinder interface. The one-argument constructor uses the window's
 * decor view as the search root. The two-argument constructor looks up each id under that root
 * with findRequiredView or findRequiredViewAsType and also decodes one image resource into
 * failedImg. unbind drops the target reference and nulls the view fields, and it can succeed only
 * once per binding.
 */
package com.evvotia.cheftalk.activity.qbOther.recipeDetail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.qfxl.view.banner.Banner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.view.CustomWebView;
import com.evvotia.cheftalk.view.RoundishImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The class-level annotation comes from the same networkbench instrumentation package whose
 * decodeResource wrapper loads failedImg below.
 */
@NBSInstrumented
public class RecipeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It also marks whether the binding is active: unbind sets it
   * to null and refuses to run when it is already null.
   */
  private RecipeDetailActivity target;

  /**
   * Binds a whole activity. The search root is the decor view of its window, so the content view
   * has to be set before this runs or the required lookups fail.
   */
  public RecipeDetailActivity_ViewBinding(RecipeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below searches under source and is required. A layout that lacks one of these
   * ids, or holds a view of another class there, aborts the whole binding with an error that names
   * the field from its description string.
   */
  public RecipeDetailActivity_ViewBinding(RecipeDetailActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.picIv = Utils.findRequiredViewAsType(source, R.id.iv_top_pic, "field 'picIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.cutIb = Utils.findRequiredViewAsType(source, R.id.ib_center, "field 'cutIb'", ImageButton.class);
    target.cutIb1 = Utils.findRequiredViewAsType(source, R.id.ib_center1, "field 'cutIb1'", ImageButton.class);
    target.recipeView = Utils.findRequiredViewAsType(source, R.id.rv_recipe_detail, "field 'recipeView'", RecyclerView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.popuCountTv = Utils.findRequiredViewAsType(source, R.id.tv_popu_count, "field 'popuCountTv'", TextView.class);
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'headerIv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userNameTv'", TextView.class);
    target.identityIv = Utils.findRequiredViewAsType(source, R.id.iv_user_level, "field 'identityIv'", ImageView.class);
    // gzTv is one of the two follow buttons whose text, background and text color the follow
    // callback rewrites; the other is tvCelebrityGz.
    target.gzTv = Utils.findRequiredViewAsType(source, R.id.tv_user_gz, "field 'gzTv'", TextView.class);
    target.userLl = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'userLl'", LinearLayout.class);
    // The untyped lookup returns a plain View with no class check, so any kind of view may sit at
    // this id. The same holds for videoLayout, space1, flTopLayout, view1 and the icons and
    // containers near the end.
    target.ivMoreWorks = Utils.findRequiredView(source, R.id.ivMoreWorks, "field 'ivMoreWorks'");
    target.desTv = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'desTv'", TextView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.fl_tag, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.parseLl = Utils.findRequiredViewAsType(source, R.id.ll_parse, "field 'parseLl'", LinearLayout.class);
    // parseTv and parseIv hold the praise count and icon that the praise-toggle callback updates;
    // collectIv and collectTv below hold the favorite state.
    target.parseTv = Utils.findRequiredViewAsType(source, R.id.tv_parse_count, "field 'parseTv'", TextView.class);
    target.parseIv = Utils.findRequiredViewAsType(source, R.id.iv_parse, "field 'parseIv'", ImageView.class);
    target.collectLl = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'collectLl'", RelativeLayout.class);
    target.collectIv = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'collectIv'", ImageView.class);
    target.collectTv = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'collectTv'", TextView.class);
    // The video player is looked up as an AliyunVodPlayerView, so the layout must place that class
    // or a subclass at video_view.
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.videoLayout = Utils.findRequiredView(source, R.id.videoLayout, "field 'videoLayout'");
    target.space1 = Utils.findRequiredView(source, R.id.space1, "field 'space1'");
    target.flTopLayout = Utils.findRequiredView(source, R.id.fl_top_layout, "field 'flTopLayout'");
    // Field names and ids differ here and in a few other places (toolbar at topTitleLayout,
    // stickUserInfoToolbar at topTitleLayout1, nestedViewChild at container), so search the layout
    // by id, not by field name.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topTitleLayout, "field 'toolbar'", ConstraintLayout.class);
    target.stickUserInfoToolbar = Utils.findRequiredViewAsType(source, R.id.topTitleLayout1, "field 'stickUserInfoToolbar'", ConstraintLayout.class);
    target.userInfoToolbar = Utils.findRequiredViewAsType(source, R.id.userInfoToolbar, "field 'userInfoToolbar'", LinearLayout.class);
    target.screenCaptureWrapper = Utils.findRequiredViewAsType(source, R.id.screen_capture_wrapper, "field 'screenCaptureWrapper'", LinearLayout.class);
    target.foodImgLayout = Utils.findRequiredViewAsType(source, R.id.foodImgLayout, "field 'foodImgLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.layoutOnTopOfTab = Utils.findRequiredViewAsType(source, R.id.ll_on_top_of_tab, "field 'layoutOnTopOfTab'", LinearLayout.class);
    target.nestedViewChild = Utils.findRequiredViewAsType(source, R.id.container, "field 'nestedViewChild'", LinearLayout.class);
    target.inputHeaderIv = Utils.findRequiredViewAsType(source, R.id.input_header_iv, "field 'inputHeaderIv'", ImageView.class);
    // webview is typed as the app's CustomWebView, so a plain WebView at web_view would fail the
    // type check.
    target.webview = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webview'", CustomWebView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.levelIv = Utils.findRequiredViewAsType(source, R.id.level_iv, "field 'levelIv'", ImageView.class);
    target.suspensionTitleRecyclerView = Utils.findRequiredViewAsType(source, R.id.suspension_title_recycler_view, "field 'suspensionTitleRecyclerView'", RecyclerView.class);
    target.occupationAndrstName = Utils.findRequiredViewAsType(source, R.id.occupationAndrstName, "field 'occupationAndrstName'", TextView.class);
    target.chefLabelRecycler = Utils.findRequiredViewAsType(source, R.id.chef_label_recycler, "field 'chefLabelRecycler'", RecyclerView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.rlFollow = Utils.findRequiredViewAsType(source, R.id.rlFollow, "field 'rlFollow'", RelativeLayout.class);
    target.guideCollectImg = Utils.findRequiredViewAsType(source, R.id.guideCollectImg, "field 'guideCollectImg'", ImageView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.rlGuFollow = Utils.findRequiredViewAsType(source, R.id.rlGuFollow, "field 'rlGuFollow'", RelativeLayout.class);
    target.roundishImageView = Utils.findRequiredViewAsType(source, R.id.roundishImageView, "field 'roundishImageView'", RoundishImageView.class);
    target.ivCelebrityLevel = Utils.findRequiredViewAsType(source, R.id.iv_celebrity_level, "field 'ivCelebrityLevel'", ImageView.class);
    target.ivCelebrityHeader = Utils.findRequiredViewAsType(source, R.id.iv_celebrity_header, "field 'ivCelebrityHeader'", ImageView.class);
    target.levelCelebrityIv = Utils.findRequiredViewAsType(source, R.id.level_celebrity_iv, "field 'levelCelebrityIv'", ImageView.class);
    target.tvCelebrityName = Utils.findRequiredViewAsType(source, R.id.tv_celebrity_name, "field 'tvCelebrityName'", TextView.class);
    // In the follow callback this button's background switches between follow_recipe and
    // follow_recipe_no, while gzTv uses the rounded drawables.
    target.tvCelebrityGz = Utils.findRequiredViewAsType(source, R.id.tv_celebrity_gz, "field 'tvCelebrityGz'", TextView.class);
    target.tvCanteenName = Utils.findRequiredViewAsType(source, R.id.tvCanteenName, "field 'tvCanteenName'", TextView.class);
    target.tvCanteenTag = Utils.findRequiredViewAsType(source, R.id.tvCanteenTag, "field 'tvCanteenTag'", TextView.class);
    target.tvCanteenTitle = Utils.findRequiredViewAsType(source, R.id.tvCanteenTitle, "field 'tvCanteenTitle'", TextView.class);
    target.tvCanteenTitle2 = Utils.findRequiredViewAsType(source, R.id.tvCanteenTitle2, "field 'tvCanteenTitle2'", TextView.class);
    target.tvCanteenTitle3 = Utils.findRequiredViewAsType(source, R.id.tvCanteenTitle3, "field 'tvCanteenTitle3'", TextView.class);
    target.tvCookFeature = Utils.findRequiredViewAsType(source, R.id.tvCookFeature, "field 'tvCookFeature'", TextView.class);
    target.suspendedSauceLabel = Utils.findRequiredViewAsType(source, R.id.suspended_sauce_label, "field 'suspendedSauceLabel'", TextView.class);
    target.tvTend = Utils.findRequiredViewAsType(source, R.id.tvTend, "field 'tvTend'", TextView.class);
    target.cvTend = Utils.findRequiredView(source, R.id.cvTend, "field 'cvTend'");
    target.ivNext = Utils.findRequiredView(source, R.id.ivNext, "field 'ivNext'");
    target.ivCanteenNameIcon = Utils.findRequiredView(source, R.id.ivCanteenNameIcon, "field 'ivCanteenNameIcon'");
    target.ivTitleIcon = Utils.findRequiredView(source, R.id.ivTitleIcon, "field 'ivTitleIcon'");
    target.ivCookIcon = Utils.findRequiredView(source, R.id.ivCookIcon, "field 'ivCookIcon'");
    target.llCelebrityChefCard = Utils.findRequiredView(source, R.id.llCelebrityChefCard, "field 'llCelebrityChefCard'");
    target.topLine = Utils.findRequiredView(source, R.id.topLine, "field 'topLine'");
    target.llCelebrity = Utils.findRequiredView(source, R.id.ll_celebrity, "field 'llCelebrity'");
    target.llSuspendedSauce = Utils.findRequiredView(source, R.id.ll_suspended_sauce, "field 'llSuspendedSauce'");

    // failedImg is not a view lookup. It is decoded from the mini_failed_img resource through the
    // instrumentation wrapper, using the resources of the source view's context, so it holds a
    // decoded image rather than a bound view.
    target.failedImg = NBSBitmapFactoryInstrumentation.decodeResource(source.getContext().getResources(), R.mipmap.mini_failed_img);
  }

  /**
   * Releases the view references so the activity no longer points at them; a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    RecipeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before any field is touched and the method works on its local copy, so the
    // guard above fires on any later call.
    this.target = null;

    // Each view lookup in the constructor has a matching reset here, in the same order; a binding
    // added above needs its reset added here.
    target.refreshLayout = null;
    target.picIv = null;
    target.titleTv = null;
    target.cutIb = null;
    target.cutIb1 = null;
    target.recipeView = null;
    target.nameTv = null;
    target.popuCountTv = null;
    target.headerIv = null;
    target.userNameTv = null;
    target.identityIv = null;
    target.gzTv = null;
    target.userLl = null;
    target.ivMoreWorks = null;
    target.desTv = null;
    target.tagFlowLayout = null;
    target.parseLl = null;
    target.parseTv = null;
    target.parseIv = null;
    target.collectLl = null;
    target.collectIv = null;
    target.collectTv = null;
    target.mAliyunVodPlayerView = null;
    target.nestedScrollView = null;
    target.videoLayout = null;
    target.space1 = null;
    target.flTopLayout = null;
    target.toolbar = null;
    target.stickUserInfoToolbar = null;
    target.userInfoToolbar = null;
    target.screenCaptureWrapper = null;
    target.foodImgLayout = null;
    target.bottomLayout = null;
    target.layoutOnTopOfTab = null;
    target.nestedViewChild = null;
    target.inputHeaderIv = null;
    target.webview = null;
    target.banner = null;
    target.levelIv = null;
    target.suspensionTitleRecyclerView = null;
    target.occupationAndrstName = null;
    target.chefLabelRecycler = null;
    target.view1 = null;
    target.rlFollow = null;
    target.guideCollectImg = null;
    target.ivUser = null;
    target.tvUser = null;
    target.rlGuFollow = null;
    target.roundishImageView = null;
    target.ivCelebrityLevel = null;
    target.ivCelebrityHeader = null;
    target.levelCelebrityIv = null;
    target.tvCelebrityName = null;
    target.tvCelebrityGz = null;
    target.tvCanteenName = null;
    target.tvCanteenTag = null;
    target.tvCanteenTitle = null;
    target.tvCanteenTitle2 = null;
    target.tvCanteenTitle3 = null;
    target.tvCookFeature = null;
    target.suspendedSauceLabel = null;
    target.tvTend = null;
    target.cvTend = null;
    target.ivNext = null;
    target.ivCanteenNameIcon = null;
    target.ivTitleIcon = null;
    target.ivCookIcon = null;
    target.llCelebrityChefCard = null;
    target.topLine = null;
    target.llCelebrity = null;
    target.llSuspendedSauce = null;
  }
}
