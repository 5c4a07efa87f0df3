/*
 * Looks up the six switches in a view tree, stores them in the activity's fields, and sets those
 * fields back to null on unbind.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class NoticeSettingActivity_ViewBinding implements Unbinder {
    private NoticeSettingActivity target;

    public NoticeSettingActivity_ViewBinding(NoticeSettingActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public NoticeSettingActivity_ViewBinding(NoticeSettingActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a SwitchCompat; the quoted
        // field name goes into that error message.
        target.all_sc = Utils.findRequiredViewAsType(source, R.id.all_sc, "field 'all_sc'", SwitchCompat.class);
        target.huoran_sc = Utils.findRequiredViewAsType(source, R.id.huoran_sc, "field 'huoran_sc'", SwitchCompat.class);
        target.xinzeng_pinglun_sc = Utils.findRequiredViewAsType(source, R.id.xinzeng_pinglun_sc, "field 'xinzeng_pinglun_sc'", SwitchCompat.class);
        target.xinzeng_guanzhu_sc = Utils.findRequiredViewAsType(source, R.id.xinzeng_guanzhu_sc, "field 'xinzeng_guanzhu_sc'", SwitchCompat.class);
        target.guanzhu_chuyou_fabu_sc = Utils.findRequiredViewAsType(source, R.id.guanzhu_chuyou_fabu_sc, "field 'guanzhu_chuyou_fabu_sc'", SwitchCompat.class);
        target.huodong_sc = Utils.findRequiredViewAsType(source, R.id.huodong_sc, "field 'huodong_sc'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        NoticeSettingActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.all_sc = null;
        target.huoran_sc = null;
        target.xinzeng_pinglun_sc = null;
        target.xinzeng_guanzhu_sc = null;
        target.guanzhu_chuyou_fabu_sc = null;
        target.huodong_sc = null;
    }
}
