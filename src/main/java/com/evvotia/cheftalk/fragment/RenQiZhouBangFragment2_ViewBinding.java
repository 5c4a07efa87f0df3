/*
 * Binds the views of an inflated layout to the view fields of a RenQiZhouBangFragment2 and later
 * releases them, following the ButterKnife Unbinder pattern. The constructor receives the fragment
 * and the root view, looks up each ID under that root and stores the result in the matching
 * fragment field, so the layout must already be inflated and must contain every listed ID. unbind
 * undoes this by clearing the stored target and then setting each bound field back to null, so the
 * fragment stops holding those views. The two methods must stay in step: each field assigned in
 * the constructor has a matching null assignment in unbind.
 */
package com.evvotia.cheftalk.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;

public class RenQiZhouBangFragment2_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; it stays set from construction until unbind, and a
     * null value afterwards marks the bindings as cleared.
     */
    private RenQiZhouBangFragment2 target;

    /**
     * Runs once per inflated view, through ButterKnife.bind(fragment, view); lookups start at
     * source, so IDs outside that subtree are not found. Each findRequiredViewAsType call throws
     * an IllegalStateException naming the field when the ID is missing or the view is not of the
     * given class, so a layout change that drops or retypes one of these views fails here at bind
     * time rather than later inside the fragment.
     */
    public RenQiZhouBangFragment2_ViewBinding(RenQiZhouBangFragment2 target, View source) {
        this.target = target;

        // The refresh container is bound only in this binding; RenQiZhouBangFragment's binding
        // also lacks the person, question and answer rows and the background image bound further
        // down.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrool_view, "field 'nestedScrollView'", NestedScrollView.class);
        target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'userAvatar'", ImageView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
        target.gradeIv = Utils.findRequiredViewAsType(source, R.id.grade_iv, "field 'gradeIv'", ImageView.class);
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
        target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
        // Field and ID suffixes cross over here: userIcon2 and username2 take the views with
        // suffix 1, and userIcon1 and userName1 below take suffix 2, while the address and chuzhi
        // fields keep their own suffixes. A layout edit to these rows must follow the IDs, not the
        // field names.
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
        // checkMoreButton, and likewise name_answer_layout6, levelTv and the zuiliu, zuijia and
        // zuireHaocai fields below, use findRequiredView, which only checks that the ID exists and
        // returns a plain View with no class check, so the layout may change these views' class
        // freely.
        target.checkMoreButton = Utils.findRequiredView(source, R.id.check_more_button, "field 'checkMoreButton'");
        target.userIcon6 = Utils.findRequiredViewAsType(source, R.id.user_icon6, "field 'userIcon6'", ImageView.class);
        target.userName6 = Utils.findRequiredViewAsType(source, R.id.user_name6, "field 'userName6'", TextView.class);
        target.timeTv6 = Utils.findRequiredViewAsType(source, R.id.time_tv6, "field 'timeTv6'", TextView.class);
        // chuzhi6 and the other chuzhi fields in this block are filled from zan_number IDs, so the
        // field name and the ID name differ.
        target.chuzhi6 = Utils.findRequiredViewAsType(source, R.id.zan_number_tv6, "field 'chuzhi6'", TextView.class);
        target.leveIv6 = Utils.findRequiredViewAsType(source, R.id.level_iv6, "field 'leveIv6'", ImageView.class);
        target.userPersonIcon6 = Utils.findRequiredViewAsType(source, R.id.user_person_icon6, "field 'userPersonIcon6'", ImageView.class);
        target.userNamePerson6 = Utils.findRequiredViewAsType(source, R.id.user_person_name6, "field 'userNamePerson6'", TextView.class);
        target.timePersonTv6 = Utils.findRequiredViewAsType(source, R.id.time_person_tv6, "field 'timePersonTv6'", TextView.class);
        target.chuzhiPerson6 = Utils.findRequiredViewAsType(source, R.id.zan_number_person_tv6, "field 'chuzhiPerson6'", TextView.class);
        target.leveIvPerson6 = Utils.findRequiredViewAsType(source, R.id.level_person_iv6, "field 'leveIvPerson6'", ImageView.class);
        target.userQuestionIcon6 = Utils.findRequiredViewAsType(source, R.id.user_question_icon6, "field 'userQuestionIcon6'", ImageView.class);
        target.userNameQuestion6 = Utils.findRequiredViewAsType(source, R.id.user_question_name6, "field 'userNameQuestion6'", TextView.class);
        target.timeQuestionTv6 = Utils.findRequiredViewAsType(source, R.id.time_question_tv6, "field 'timeQuestionTv6'", TextView.class);
        target.chuzhiQuestion6 = Utils.findRequiredViewAsType(source, R.id.zan_number_question_tv6, "field 'chuzhiQuestion6'", TextView.class);
        target.leveIvQuestion6 = Utils.findRequiredViewAsType(source, R.id.level_question_iv6, "field 'leveIvQuestion6'", ImageView.class);
        target.userAnswerIcon6 = Utils.findRequiredViewAsType(source, R.id.user_answer_icon6, "field 'userAnswerIcon6'", ImageView.class);
        target.userNameAnswer6 = Utils.findRequiredViewAsType(source, R.id.user_answer_name6, "field 'userNameAnswer6'", TextView.class);
        target.timeAnswerTv6 = Utils.findRequiredViewAsType(source, R.id.time_answer_tv6, "field 'timeAnswerTv6'", TextView.class);
        target.chuzhiAnswer6 = Utils.findRequiredViewAsType(source, R.id.zan_number_answer_tv6, "field 'chuzhiAnswer6'", TextView.class);
        target.leveIvAnswer6 = Utils.findRequiredViewAsType(source, R.id.level_answer_iv6, "field 'leveIvAnswer6'", ImageView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        target.name_answer_layout6 = Utils.findRequiredView(source, R.id.name_answer_layout6, "field 'name_answer_layout6'");
        target.userIcon7 = Utils.findRequiredViewAsType(source, R.id.user_icon7, "field 'userIcon7'", ImageView.class);
        target.userName7 = Utils.findRequiredViewAsType(source, R.id.user_name7, "field 'userName7'", TextView.class);
        target.chuzhi7 = Utils.findRequiredViewAsType(source, R.id.zan_number_tv7, "field 'chuzhi7'", TextView.class);
        target.leveIv7 = Utils.findRequiredViewAsType(source, R.id.level_iv7, "field 'leveIv7'", ImageView.class);
        target.productTitle = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productTitle'", TextView.class);
        target.productDesTv = Utils.findRequiredViewAsType(source, R.id.product_des_tv, "field 'productDesTv'", TextView.class);
        target.prductIv = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'prductIv'", ImageView.class);
        target.levelTv = Utils.findRequiredView(source, R.id.level_tv, "field 'levelTv'");
        // zuiliu, zuijia, zuijiaQuestion and zuijiaAnswer take the views with IDs user_layout1,
        // user_person_layout1, user_question_layout1 and user_answer_layout1, distinct from the
        // icon and text views bound above.
        target.zuiliu = Utils.findRequiredView(source, R.id.user_layout1, "field 'zuiliu'");
        target.zuijia = Utils.findRequiredView(source, R.id.user_person_layout1, "field 'zuijia'");
        target.zuijiaQuestion = Utils.findRequiredView(source, R.id.user_question_layout1, "field 'zuijiaQuestion'");
        target.zuijiaAnswer = Utils.findRequiredView(source, R.id.user_answer_layout1, "field 'zuijiaAnswer'");
        target.zuireHaocai = Utils.findRequiredView(source, R.id.zuire_haocai, "field 'zuireHaocai'");
        // The ID shangchou_panhang_tv is spelled differently from the field name; a rename of
        // either must keep R.id and field in step here.
        target.shangzhouPaihangTv = Utils.findRequiredViewAsType(source, R.id.shangchou_panhang_tv, "field 'shangzhouPaihangTv'", TextView.class);
        target.chuzhiPaihang = Utils.findRequiredViewAsType(source, R.id.chuzhi_paihang, "field 'chuzhiPaihang'", TextView.class);
        target.backGroundIv = Utils.findRequiredViewAsType(source, R.id.back_ground_iv, "field 'backGroundIv'", ImageView.class);
    }

    /**
     * Must be called at most once per binding: the target is read into a local and the stored
     * reference is cleared before the fields are, so a second call finds it null and throws
     * IllegalStateException. Only the fragment's fields are nulled; the views themselves are not
     * touched.
     */
    @Override
    public void unbind() {
        RenQiZhouBangFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each line mirrors one assignment in the constructor; a field left out here keeps its
        // view reachable from the fragment after unbind.
        target.refreshLayout = null;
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
        target.userPersonIcon6 = null;
        target.userNamePerson6 = null;
        target.timePersonTv6 = null;
        target.chuzhiPerson6 = null;
        target.leveIvPerson6 = null;
        target.userQuestionIcon6 = null;
        target.userNameQuestion6 = null;
        target.timeQuestionTv6 = null;
        target.chuzhiQuestion6 = null;
        target.leveIvQuestion6 = null;
        target.userAnswerIcon6 = null;
        target.userNameAnswer6 = null;
        target.timeAnswerTv6 = null;
        target.chuzhiAnswer6 = null;
        target.leveIvAnswer6 = null;
        target.descTv = null;
        target.name_answer_layout6 = null;
        target.userIcon7 = null;
        target.userName7 = null;
        target.chuzhi7 = null;
        target.leveIv7 = null;
        target.productTitle = null;
        target.productDesTv = null;
        target.prductIv = null;
        target.levelTv = null;
        target.zuiliu = null;
        target.zuijia = null;
        target.zuijiaQuestion = null;
        target.zuijiaAnswer = null;
        target.zuireHaocai = null;
        target.shangzhouPaihangTv = null;
        target.chuzhiPaihang = null;
        target.backGroundIv = null;
    }
}
