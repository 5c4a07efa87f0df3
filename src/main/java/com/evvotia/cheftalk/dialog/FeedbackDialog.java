/*
 * Bottom sheet that collects free-text feedback, with a live counter shown as count/500. Confirm
 * passes the trimmed text to the OnClick callback, close calls onClose, and each then dismisses
 * the sheet. A text watcher rebuilds the counter on every edit and sizes its count part with a 13
 * sp span.
 */
package com.evvotia.cheftalk.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.xiasuhuei321.loadingdialog.view.SizeUtils;

@NBSInstrumented
public class FeedbackDialog extends BottomSheetDialog implements View.OnClickListener {

    @BindView(R.id.iv_close)
    ImageView closeIv;

    @BindView(R.id.confirm_tv)
    TextView confirmTv;

    @BindView(R.id.des_tv)
    TextView desTv;

    @BindView(R.id.des_et)
    TextView desEt;

    @BindView(R.id.count_tv)
    TextView countTv;
    OnClick onClick;
    /**
     * Kept so the text watcher can convert 13 sp to pixels.
     */
    private Context mContext;

    public interface OnClick {
        void onConfirm(String content);

        void onClose();
    }

    public FeedbackDialog(Context context, OnClick onClick) {
        super(context, R.style.BottomSheetDialog);
        this.onClick = onClick;
        mContext = context;
        View view = getLayoutInflater().inflate(R.layout.dialog_feedback, null);
        setContentView(view);

        ButterKnife.bind(this);


        // The counter starts at zero before any text is entered.
        SpannableString spannableString = new SpannableString("0/500");
        // The span covers "0/" (indices 0 to 2).
        spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(mContext, 13)), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        countTv.setText(spannableString);

        closeIv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
        desEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Counts every character of the text, spaces included; the span ends three
                // characters before the end, so it covers the count and the slash. For example, 12
                // characters give "12/500" with the span on "12/".
                String content = editable.toString().length() + "/500";

                SpannableString spannableString = new SpannableString(content);
                spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(mContext, 13)), 0, content.length() - 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                countTv.setText(spannableString);
            }
        });

    }


    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Any other id leaves the sheet open; close calls onClose before dismissing, and confirm
        // sends the text with leading and trailing whitespace removed.
        switch (view.getId()) {

            case R.id.iv_close:
                onClick.onClose();
                dismiss();
                break;

            case R.id.confirm_tv:
                onClick.onConfirm(desEt.getText().toString().trim());
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
