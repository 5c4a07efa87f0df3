/*
 * Connects the views of a work-detail layout, including a video player, an app bar, banners and
 * several lists, to fields of ZuoPinXiangQingActivity, and releases them again. The constructor
 * resolves each field by id under a source view, cast to a concrete class where the field needs
 * one. unbind nulls all the same fields. The binding has to be created after the activity's
 * content view is set, and unbind may be called only once, because the cleared target makes any
 * later call throw.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.qfxl.view.banner.Banner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;

public class ZuoPinXiangQingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses null to detect a repeated call.
     */
    private ZuoPinXiangQingActivity target;

    public ZuoPinXiangQingActivity_ViewBinding(ZuoPinXiangQingActivity target) {
        // Falls back to the window's decor view, which holds the activity's layout only after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ZuoPinXiangQingActivity_ViewBinding(ZuoPinXiangQingActivity target, View source) {
        this.target = target;

        // nextClick is stored as a plain View, so any view class under that id is accepted.
        target.nextClick = Utils.findRequiredView(source, R.id.next_click, "field 'nextClick'");
        // Typed lookups throw when the id is missing or the found view is not the requested class.
        // Because assignments run in order, a failure leaves every earlier field set and every
        // later one unset.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
        target.productTitleTv = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productTitleTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.userIconIv = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIconIv'", ImageView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
        target.gradeIv = Utils.findRequiredViewAsType(source, R.id.grade_iv, "field 'gradeIv'", ImageView.class);
        target.followButton = Utils.findRequiredViewAsType(source, R.id.follow_button, "field 'followButton'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", LinearLayout.class);
        target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_recycler_view, "field 'commentRecyclerView'", RecyclerView.class);
        target.checkAllCommentTv = Utils.findRequiredViewAsType(source, R.id.check_all_comment, "field 'checkAllCommentTv'", TextView.class);
        target.pinglunNumberTv = Utils.findRequiredViewAsType(source, R.id.pinglun_number_tv, "field 'pinglunNumberTv'", TextView.class);
        // recyclerView, moreRecyclerView, commentRecyclerView and adRecyclerView are four separate
        // RecyclerView fields, each from its own id.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.more_recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
        target.zanNumberTv = Utils.findRequiredViewAsType(source, R.id.zan_number, "field 'zanNumberTv'", TextView.class);
        target.shoucangTv = Utils.findRequiredViewAsType(source, R.id.shoucang_tv, "field 'shoucangTv'", TextView.class);
        target.taZuopinTv = Utils.findRequiredViewAsType(source, R.id.ta_de_zuopin_tv, "field 'taZuopinTv'", TextView.class);
        target.adRecyclerView = Utils.findRequiredViewAsType(source, R.id.ad_recycler_view, "field 'adRecyclerView'", RecyclerView.class);
        target.adTv = Utils.findRequiredViewAsType(source, R.id.ad_tv, "field 'adTv'", TextView.class);
        // guanggaoLayout is kept as a plain View and needs no particular layout class.
        target.guanggaoLayout = Utils.findRequiredView(source, R.id.guanggao_layout, "field 'guanggaoLayout'");
        // Cast to ImageButton from the back_to_top id, unlike the other detail screen, which casts
        // this id to ZImageButton.
        target.zImageButton = Utils.findRequiredViewAsType(source, R.id.back_to_top, "field 'zImageButton'", ImageButton.class);
        // inputLayout and the share, comment, like and collect controls that follow are stored as
        // plain View, so only their ids must exist.
        target.inputLayout = Utils.findRequiredView(source, R.id.input_layout, "field 'inputLayout'");
        target.fenxiangButton = Utils.findRequiredView(source, R.id.fenxiang_button, "field 'fenxiangButton'");
        target.commentButton = Utils.findRequiredView(source, R.id.comment_button, "field 'commentButton'");
        target.zanLayout = Utils.findRequiredView(source, R.id.zan_layout, "field 'zanLayout'");
        target.shoucangLayout = Utils.findRequiredView(source, R.id.shoucang_layout, "field 'shoucangLayout'");
        // The player view is cast to AliyunVodPlayerView, so the layout must declare that exact
        // class, or a subclass, under video_view.
        target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
        target.video_layout = Utils.findRequiredView(source, R.id.video_layout, "field 'video_layout'");
        target.huojiang2 = Utils.findRequiredViewAsType(source, R.id.huojiang2, "field 'huojiang2'", ImageView.class);
        // appBarLayout2 is read from the app_bar2 id.
        target.appBarLayout2 = Utils.findRequiredViewAsType(source, R.id.app_bar2, "field 'appBarLayout2'", AppBarLayout.class);
        // container, rootView and back are plain View lookups that only require their ids to
        // exist.
        target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
        target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
        target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
        // huojiang is bound last; huojiang2 is a separate ImageView from its own id.
        target.huojiang = Utils.findRequiredViewAsType(source, R.id.huojiang, "field 'huojiang'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copying target into a local before nulling the field lets the remaining lines clear the
        // activity's fields while a repeated call sees null and throws.
        ZuoPinXiangQingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field bound in the constructor is nulled here, so the activity keeps no reference
        // to these views after unbind.
        target.nextClick = null;
        target.refreshLayout = null;
        target.banner = null;
        target.imageView = null;
        target.productTitleTv = null;
        target.timeTv = null;
        target.userIconIv = null;
        target.userNameTv = null;
        target.gradeIv = null;
        target.followButton = null;
        target.descTv = null;
        target.tagLayout = null;
        target.commentRecyclerView = null;
        target.checkAllCommentTv = null;
        target.pinglunNumberTv = null;
        target.recyclerView = null;
        target.moreRecyclerView = null;
        target.zanNumberTv = null;
        target.shoucangTv = null;
        target.taZuopinTv = null;
        target.adRecyclerView = null;
        target.adTv = null;
        target.guanggaoLayout = null;
        target.zImageButton = null;
        target.inputLayout = null;
        target.fenxiangButton = null;
        target.commentButton = null;
        target.zanLayout = null;
        target.shoucangLayout = null;
        target.mAliyunVodPlayerView = null;
        target.video_layout = null;
        target.huojiang2 = null;
        target.appBarLayout2 = null;
        target.container = null;
        target.rootView = null;
        target.back = null;
        target.huojiang = null;
    }
}
