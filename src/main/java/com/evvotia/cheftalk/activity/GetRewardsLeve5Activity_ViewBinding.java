/*
 * Fills the activity's bound view fields from a root view and attaches click listeners that send
 * taps on the address and claim views to onViewClicked, each wrapped in click tracing. unbind
 * reverses this exactly once by nulling the fields and removing both listeners.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.evvotia.cheftalk.R;

public class GetRewardsLeve5Activity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private GetRewardsLeve5Activity target;

    /**
     * Only the two views that get listeners are kept, because unbind must reach them to clear
     * those listeners.
     */
    private View viewTvAddress;
    private View viewBtnLq;

    public GetRewardsLeve5Activity_ViewBinding(GetRewardsLeve5Activity target) {
        // Uses the window's decor view as the root, so the content view must already be set;
        // onCreate calls setContentView before binding.
        this(target, target.getWindow().getDecorView());
    }

    public GetRewardsLeve5Activity_ViewBinding(final GetRewardsLeve5Activity target, View source) {
        this.target = target;

        View view;
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
        // The lookup throws if the view is absent, and the description names both the field and
        // the click method that need it.
        view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        viewTvAddress = view;
        // The debouncing listener filters out rapid repeat clicks before doClick runs, so double
        // taps do not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.editAddress = Utils.findRequiredViewAsType(source, R.id.editAddress, "field 'editAddress'", EditText.class);
        target.editNumber = Utils.findRequiredViewAsType(source, R.id.editNumber, "field 'editNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnLq, "field 'btnLq' and method 'onViewClicked'");
        target.btnLq = Utils.castView(view, R.id.btnLq, "field 'btnLq'", Button.class);
        viewBtnLq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tvDesc2, "field 'tvDesc2'", TextView.class);
        target.tvDesc3 = Utils.findRequiredViewAsType(source, R.id.tvDesc3, "field 'tvDesc3'", TextView.class);
    }

    @Override
    public void unbind() {
        GetRewardsLeve5Activity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.tvName = null;
        target.tvContent = null;
        target.tvDesc = null;
        target.editName = null;
        target.tvAddress = null;
        target.editAddress = null;
        target.editNumber = null;
        target.btnLq = null;
        target.tvDesc2 = null;
        target.tvDesc3 = null;

        // Removing the listeners means the views no longer hold the anonymous classes that capture
        // target.
        viewTvAddress.setOnClickListener(null);
        viewTvAddress = null;
        viewBtnLq.setOnClickListener(null);
        viewBtnLq = null;
    }
}
