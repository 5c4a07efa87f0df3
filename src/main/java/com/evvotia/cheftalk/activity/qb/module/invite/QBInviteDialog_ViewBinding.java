/*
 * Assigns the dialog's four @BindView fields from views found by id, failing with a message that
 * names the field if a required view is absent. The one-argument constructor searches the dialog
 * window's decor view. unbind clears target and the fields, and throws if it is called a second
 * time.
 */
package com.evvotia.cheftalk.activity.qb.module.invite;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class QBInviteDialog_ViewBinding implements Unbinder {
    private QBInviteDialog target;

    public QBInviteDialog_ViewBinding(QBInviteDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public QBInviteDialog_ViewBinding(QBInviteDialog target, View source) {
        this.target = target;

        target.download = Utils.findRequiredView(source, R.id.download, "field 'download'");
        target.weShare = Utils.findRequiredView(source, R.id.we_share, "field 'weShare'");
        target.weMoments = Utils.findRequiredView(source, R.id.we_moments, "field 'weMoments'");
        target.deleteButton = Utils.findRequiredView(source, R.id.delete_button, "field 'deleteButton'");
    }

    @Override
    public void unbind() {
        QBInviteDialog target = this.target;
        // After the first unbind, target is null, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.download = null;
        target.weShare = null;
        target.weMoments = null;

        target.deleteButton = null;
    }
}
