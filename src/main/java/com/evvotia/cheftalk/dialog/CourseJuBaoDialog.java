package com.evvotia.cheftalk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.resp.KeyValue;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZToast;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * Report dialog: one reason is picked from the server's report options (tapping it again clears
 * it) and a description may be typed. A reason whose text contains "其" (other) needs the
 * description. Confirm hands description and reason to OnConfirmClick and closes the dialog;
 * the caller sends the report.
 */
public class CourseJuBaoDialog extends Dialog {

    public interface OnConfirmClick {
        void onConfirmClick(String msg, KeyValue jvLable);
    }

    private final TextView titleTv;
    private KeyValue selectedTag;

    public CourseJuBaoDialog(Context context, List<KeyValue> options, OnConfirmClick onConfirmClick) {
        super(context);
        setContentView(R.layout.dialog_report);
        setCanceledOnTouchOutside(true);
        titleTv = findViewById(R.id.dialog_title_tv);
        setIsPost(false);

        final TagFlowLayout flowLayout = findViewById(R.id.flowlayout);
        final EditText desEt = findViewById(R.id.des_et);
        flowLayout.setAdapter(new TagAdapter<KeyValue>(options) {
            @Override
            public View getView(FlowLayout parent, int position, KeyValue keyValue) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.report_tv, flowLayout, false);
                tv.setText(keyValue.getValue());
                return tv;
            }
        });
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            KeyValue tag = options.get(position);
            selectedTag = selectedTag == tag ? null : tag;
            return true;
        });

        findViewById(R.id.close_button).setOnClickListener(v -> dismiss());
        findViewById(R.id.confirm_bt).setOnClickListener(v -> {
            String msg = desEt.getText().toString();
            if (selectedTag == null) {
                ZToast.toast("请选择举报理由");
                return;
            }
            if (selectedTag.getValue() != null && selectedTag.getValue().contains("其") && StringUtil.isEmpty(msg)) {
                ZToast.toast("请输入举报原因");
                return;
            }
            onConfirmClick.onConfirmClick(msg, selectedTag);
            dismiss();
        });
    }

    /**
     * The title names what is reported: a post, or else a course.
     */
    public void setIsPost(boolean isPost) {
        titleTv.setText(isPost ? "举报帖子" : "举报课程");
    }
}
