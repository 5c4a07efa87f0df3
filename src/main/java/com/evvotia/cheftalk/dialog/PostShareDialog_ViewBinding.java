/*
 * Copies view references from the share dialog's inflated layout into its package-visible fields,
 * and clears them again on unbind. The one-argument constructor searches the dialog window's decor
 * view, so setContentView must have run first. Every lookup is required, so a missing id or a view
 * of the wrong type throws during construction instead of leaving a null field.
 */
package com.evvotia.cheftalk.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class PostShareDialog_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that null marks that the bindings are gone.
     */
    private PostShareDialog target;

    public PostShareDialog_ViewBinding(PostShareDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public PostShareDialog_ViewBinding(PostShareDialog target, View source) {
        this.target = target;

        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
        target.weShare = Utils.findRequiredView(source, R.id.we_share, "field 'weShare'");
        // The qq id is stored in the weCollect field.
        target.weCollect = Utils.findRequiredView(source, R.id.qq, "field 'weCollect'");
        target.weMoments = Utils.findRequiredView(source, R.id.we_moments, "field 'weMoments'");
        target.qqKongjian = Utils.findRequiredView(source, R.id.qq_kongjian, "field 'qqKongjian'");
        target.download = Utils.findRequiredView(source, R.id.download, "field 'download'");
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.card_2 = Utils.findRequiredViewAsType(source, R.id.card_2, "field 'card_2'", AppCompatImageView.class);
        target.card_3 = Utils.findRequiredViewAsType(source, R.id.card_3, "field 'card_3'", AppCompatTextView.class);
        target.card_4 = Utils.findRequiredViewAsType(source, R.id.card_4, "field 'card_4'", AppCompatTextView.class);
        target.card_5_1_1 = Utils.findRequiredViewAsType(source, R.id.card_5_1_1, "field 'card_5_1_1'", AppCompatImageView.class);
        target.card_5_1_2 = Utils.findRequiredViewAsType(source, R.id.card_5_1_2, "field 'card_5_1_2'", AppCompatTextView.class);
        target.card_5_1_3 = Utils.findRequiredViewAsType(source, R.id.card_5_1_3, "field 'card_5_1_3'", AppCompatTextView.class);
        target.card_5_1_4 = Utils.findRequiredViewAsType(source, R.id.card_5_1_4, "field 'card_5_1_4'", AppCompatTextView.class);
        target.card_8 = Utils.findRequiredViewAsType(source, R.id.card_8, "field 'card_8'", AppCompatImageView.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", ConstraintLayout.class);
    }

    /**
     * Clears every bound field so the dialog keeps no view references; a second call throws
     * IllegalStateException because target is already null.
     */
    @Override
    public void unbind() {
        PostShareDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancel = null;
        target.weShare = null;
        target.weCollect = null;
        target.weMoments = null;
        target.qqKongjian = null;
        target.download = null;
        target.root = null;
        target.card_2 = null;
        target.card_3 = null;
        target.card_4 = null;
        target.card_5_1_1 = null;
        target.card_5_1_2 = null;
        target.card_5_1_3 = null;
        target.card_5_1_4 = null;
        target.card_8 = null;
        target.card = null;
    }
}
