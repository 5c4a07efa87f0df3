/*
 * Bottom sheet of share and action buttons for an answer's comment detail. The constructor binds
 * the views with ButterKnife, sends every button's click to the dialog itself, and shows the
 * delete button only when the comment's author id equals the stored user id. onClick passes a
 * fixed number for the tapped view to the OnSelectConfirm callback, then dismisses the sheet
 * whatever was tapped.
 */
package com.evvotia.cheftalk.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.resp.CommentDetail;
import com.evvotia.cheftalk.util.ZPreference;

@NBSInstrumented
public class AnswerDetailShareDialog extends BottomSheetDialog implements View.OnClickListener {

    @BindView(R.id.we_share)
    View weShare;
    /**
     * This field is named weCollect but is bound to R.id.qq, and in onClick that view sends 3.
     */
    @BindView(R.id.qq)
    View weCollect;
    @BindView(R.id.we_moments)
    View weMoments;
    @BindView(R.id.qq_kongjian)
    View qqKongjian;
    @BindView(R.id.download)
    public View download;
    @BindView(R.id.home)
    View home;
    @BindView(R.id.jubao_layout)
    View jubaoLayout;
    @BindView(R.id.feedback_layout)
    View feedbackLayout;
    @BindView(R.id.delete_button_layout)
    View deleteButtonLayout;
    @BindView(R.id.cancel_action)
    View cancelAction;

    CommentDetail commentDetail;

    public AnswerDetailShareDialog(Context context,CommentDetail commentDetail,OnSelectConfirm onSelectConfirm) {
        super(context);
        this.commentDetail = commentDetail;
        this.onSelectConfirm = onSelectConfirm;
        View view = getLayoutInflater().inflate(R.layout.answer_detail_share_dialog, null);
        setContentView(view);
        // Binding must come after setContentView, because ButterKnife looks up the annotated views
        // in the dialog's content; without it the setOnClickListener calls below would act on null
        // fields.
        ButterKnife.bind(this);
        try {
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        weShare.setOnClickListener(this);
        weCollect.setOnClickListener(this);
        weMoments.setOnClickListener(this);
        qqKongjian.setOnClickListener(this);
        download.setOnClickListener(this);
        home.setOnClickListener(this);
        jubaoLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        deleteButtonLayout.setOnClickListener(this);
        cancelAction.setOnClickListener(this);

        // getComment() and its aid must be non-null, or this throws. INVISIBLE keeps the delete
        // button's space in the layout, unlike GONE.
        if (commentDetail.getComment().getAid().equals(ZPreference.getUserId())) {
            deleteButtonLayout.setVisibility(View.VISIBLE);
        } else {
            deleteButtonLayout.setVisibility(View.INVISIBLE);
        }
    }

    public void clickMiss(View view) {
        dismiss();
    }


    @Override
    public void onClick(View view) {
        // Each button has its own fixed number, and 7 is not used. cancel_action falls to default,
        // so it only dismisses without calling the callback.
        switch (view.getId()) {
            case R.id.we_share:
                onSelectConfirm.onItemSeletec(1);
                break;
            case R.id.we_moments:
                onSelectConfirm.onItemSeletec(2);
                break;
            case R.id.qq:
                onSelectConfirm.onItemSeletec(3);
                break;
            case R.id.qq_kongjian:
                onSelectConfirm.onItemSeletec(4);
                break;
            case R.id.download:
                onSelectConfirm.onItemSeletec(5);
                break;
            case R.id.home:
                onSelectConfirm.onItemSeletec(6);
                break;
            case R.id.jubao_layout:
                onSelectConfirm.onItemSeletec(8);
                break;
            case R.id.feedback_layout:
                onSelectConfirm.onItemSeletec(9);
                break;
            case R.id.delete_button_layout:
                onSelectConfirm.onItemSeletec(10);
                break;
            default:
                break;
        }
        // Runs after any tap, so the callback fires before the sheet closes.
        dismiss();
    }

    /**
     * Set in the constructor and called without a null check, so a null callback throws on any
     * button except cancel.
     */
    OnSelectConfirm onSelectConfirm;
    public interface OnSelectConfirm {
        public void onItemSeletec(int type);
    }
}
