/*
 * Connects a RenQiZhouBangFragment to the views of its inflated layout and disconnects it again,
 * as a ButterKnife Unbinder. The constructor looks up each listed ID under the root view passed in
 * and assigns the view to its fragment field; unbind then drops the stored fragment and sets each
 * of those fields to null. It binds a smaller set than RenQiZhouBangFragment2's binding, with no
 * refresh layout, no person, question or answer rows and no background image, so a layout used
 * here must contain each ID listed and no others are read.
 */
package com.evvotia.cheftalk.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class RenQiZhouBangFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value is what unbind uses to detect a
     * repeated call.
     */
    private RenQiZhouBangFragment target;

    /**
     * A missing ID or a view of the wrong class makes findRequiredViewAsType throw an
     * IllegalStateException that names the field, so layout problems surface as soon as the
     * fragment's view is bound.
     */
    public RenQiZhouBangFragment_ViewBinding(RenQiZhouBangFragment target, View source) {
        this.target = target;

        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrool_view, "field 'nestedScrollView'", NestedScrollView.class);
        target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'userAvatar'", ImageView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
        target.gradeIv = Utils.findRequiredViewAsType(source, R.id.grade_iv, "field 'gradeIv'", ImageView.class);
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
        target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
        // As in the other binding, userIcon2 and username2 read the IDs ending in 1 and userIcon1
        // and userName1 read those ending in 2, while the address and chuzhi fields keep matching
        // suffixes.
        target.userIcon2 = Utils.findRequiredViewAsType(source, R.id.user_icon1, "field 'userIcon2'", ImageView.class);
        target.username2 = Utils.findRequiredViewAsType(source, R.id.user_name1, "field 'username2'", TextView.class);
        target.address2 = Utils.findRequiredViewAsType(source, R.id.address2, "field 'address2'", TextView.class);
        target.chuzhi2 = Utils.findRequiredViewAsType(source, R.id.chuzhi2, "field 'chuzhi2'", TextView.class);
        target.userIcon1 = Utils.findRequiredViewAsType(source, R.id.user_icon2, "field 'userIcon1'", ImageView.class);
        target.userName1 = Utils.findRequiredViewAsType(source, R.id.user_name2, "field 'userName1'", TextView.class);
        target.address1 = Utils.findRequiredViewAsType(source, R.id.address1, "field 'address1'", TextView.class);
        target.chuzhi1 = Utils.findRequiredViewAsType(source, R.id.chuzhi1, "field 'chuzhi1'", TextView.class);
        target.userIcon3 = Utils.findRequiredViewAsType(source, R.id.user_icon3, "field 'userIcon3'", ImageView.class);
        target.userName3 = Utils.findRequiredViewAsType(source, R.id.user_name3, "field 'userName3'", TextView.class);
        target.address3 = Utils.findRequiredViewAsType(source, R.id.address3, "field 'address3'", TextView.class);
        target.chuzhi3 = Utils.findRequiredViewAsType(source, R.id.chuzhi3, "field 'chuzhi3'", TextView.class);
        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
        // Bound with findRequiredView, as are levelTv, zuiliu and zuireHaocai below, so only the
        // ID's presence is checked and the view is handed over as a plain View.
        target.checkMoreButton = Utils.findRequiredView(source, R.id.check_more_button, "field 'checkMoreButton'");
        target.userIcon6 = Utils.findRequiredViewAsType(source, R.id.user_icon6, "field 'userIcon6'", ImageView.class);
        target.userName6 = Utils.findRequiredViewAsType(source, R.id.user_name6, "field 'userName6'", TextView.class);
        target.timeTv6 = Utils.findRequiredViewAsType(source, R.id.time_tv6, "field 'timeTv6'", TextView.class);
        target.chuzhi6 = Utils.findRequiredViewAsType(source, R.id.zan_number_tv6, "field 'chuzhi6'", TextView.class);
        target.leveIv6 = Utils.findRequiredViewAsType(source, R.id.level_iv6, "field 'leveIv6'", ImageView.class);
        target.userIcon7 = Utils.findRequiredViewAsType(source, R.id.user_icon7, "field 'userIcon7'", ImageView.class);
        target.userName7 = Utils.findRequiredViewAsType(source, R.id.user_name7, "field 'userName7'", TextView.class);
        target.chuzhi7 = Utils.findRequiredViewAsType(source, R.id.zan_number_tv7, "field 'chuzhi7'", TextView.class);
        target.leveIv7 = Utils.findRequiredViewAsType(source, R.id.level_iv7, "field 'leveIv7'", ImageView.class);
        target.productTitle = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productTitle'", TextView.class);
        target.productDesTv = Utils.findRequiredViewAsType(source, R.id.product_des_tv, "field 'productDesTv'", TextView.class);
        target.prductIv = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'prductIv'", ImageView.class);
        target.levelTv = Utils.findRequiredView(source, R.id.level_tv, "field 'levelTv'");
        target.zuiliu = Utils.findRequiredView(source, R.id.user_layout1, "field 'zuiliu'");
        target.zuireHaocai = Utils.findRequiredView(source, R.id.zuire_haocai, "field 'zuireHaocai'");
        target.shangzhouPaihangTv = Utils.findRequiredViewAsType(source, R.id.shangchou_panhang_tv, "field 'shangzhouPaihangTv'", TextView.class);
        target.chuzhiPaihang = Utils.findRequiredViewAsType(source, R.id.chuzhi_paihang, "field 'chuzhiPaihang'", TextView.class);
    }

    /**
     * Reads the target into a local and clears the stored reference first, then nulls each bound
     * field, so a second call throws instead of running again on a released fragment.
     */
    @Override
    public void unbind() {
        RenQiZhouBangFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The null list matches the constructor's assignments one for one; adding a binding above
        // needs a line here too.
        target.nestedScrollView = null;
        target.userAvatar = null;
        target.userNameTv = null;
        target.gradeIv = null;
        target.numberTv = null;
        target.distanceTv = null;
        target.userIcon2 = null;
        target.username2 = null;
        target.address2 = null;
        target.chuzhi2 = null;
        target.userIcon1 = null;
        target.userName1 = null;
        target.address1 = null;
        target.chuzhi1 = null;
        target.userIcon3 = null;
        target.userName3 = null;
        target.address3 = null;
        target.chuzhi3 = null;
        target.itemLayout = null;
        target.checkMoreButton = null;
        target.userIcon6 = null;
        target.userName6 = null;
        target.timeTv6 = null;
        target.chuzhi6 = null;
        target.leveIv6 = null;
        target.userIcon7 = null;
        target.userName7 = null;
        target.chuzhi7 = null;
        target.leveIv7 = null;
        target.productTitle = null;
        target.productDesTv = null;
        target.prductIv = null;
        target.levelTv = null;
        target.zuiliu = null;
        target.zuireHaocai = null;
        target.shangzhouPaihangTv = null;
        target.chuzhiPaihang = null;
    }
}
