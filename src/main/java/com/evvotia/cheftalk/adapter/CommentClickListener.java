/*
 * Lets the user reply to one comment in a post's comment preview and then updates that preview in
 * place. onClick logs an analytics event, opens a bottom dialog with a text field, and wires its
 * confirm button to check the input, close the dialog and enqueue a reply request for the held
 * comment. On success the returned reply is added to the front of the list owned by
 * allCommentsInAnswerAdapter, and the child count on the shared comment object is raised by one.
 * The holder's counter and "more" button are then redrawn from that count.
 */
package com.evvotia.cheftalk.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.BottomDialog;
import com.evvotia.cheftalk.request.CommentReplyRequest;
import com.evvotia.cheftalk.resp.CommentVO;
import com.evvotia.cheftalk.resp.QuestionDetail;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.viewholder.GuanzhuViewHolder;

import java.util.ArrayList;
import java.util.List;

class CommentClickListener implements View.OnClickListener{
    final GuanZhuFragmentAdapter adapter;
    final QuestionDetail topic;
    /**
     * Only read when building the analytics label.
     */
    final int pos;
    final QuestionDetail comment;
    final AllCommentsInAnswerAdapter allCommentsInAnswerAdapter;

    /**
     * Row views whose counter text and "more" button are changed after a successful reply.
     */
    final GuanzhuViewHolder holder;

    CommentClickListener(GuanZhuFragmentAdapter adapter, QuestionDetail topic, int pos, QuestionDetail comment, AllCommentsInAnswerAdapter allCommentsInAnswerAdapter, GuanzhuViewHolder holder) {
        this.adapter = adapter;
        this.topic = topic;
        this.pos = pos;
        this.comment = comment;
        this.allCommentsInAnswerAdapter = allCommentsInAnswerAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074","Comment",
                "A::Ta的回答_B::帖子:" + topic.getTitle() +"_C::" + topic.getTopicId() + "_D::"+pos+
                        "_E::"+topic.getNickname()+"_F::" + topic.getAid());


        // The dialog, its text field and its confirm button are captured by the lambdas below, so
        // every tap builds a fresh set.
        final Dialog tagsDialog = new BottomDialog(v.getContext());
        tagsDialog.setCanceledOnTouchOutside(true);
        tagsDialog.setContentView(R.layout.dialog_add_tag);
        final EditText editText = tagsDialog.findViewById(R.id.edit_text);
        final Button confirmBt = tagsDialog.findViewById(R.id.confirm_bt);
        // The keyboard is hidden first so that it closes even when the input is rejected below.
        confirmBt.setOnClickListener(tagv->{
            InputMethodManager imm = (InputMethodManager) tagv.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity());
            ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity(),editText);
            // On empty input the dialog stays open and no request is sent.
            if(StringUtil.isEmpty(editText.getText())){
                ZToast.toast("请输入评论内容");
                return;
            }
            // The text is read after dismiss; the view still holds it. Dismissing also triggers
            // the keyboard-hiding dismiss listener.
            tagsDialog.dismiss();
            String content = editText.getText().toString();
            CommentReplyRequest request = new CommentReplyRequest();
            request.setContent(content);
            // The reply is attached to the tapped comment's id, not to the topic.
            request.setCommentId(comment.getCommentId());
            retrofit2.Call<RespBody<CommentVO>> call = APIClient.getInstance().apiInterface.communityCommentReply(request);
            call.enqueue(new ZCallBackWithProgress<RespBody<CommentVO>>() {
                @Override
                public void callBack(RespBody<CommentVO> respBody) {
                    // When the inherited fail flag is set, the list and the counters are left
                    // unchanged.
                    if(fail)
                        return;

                    // The adapter's own list is edited in place and then handed back; a null list
                    // is replaced by a new one holding only the reply.
                    List<CommentVO> data = allCommentsInAnswerAdapter.list;
                    if(data==null){
                        data = new ArrayList<>();
                    }
                    // The newest reply goes to index 0 and the preview holds at most three. Three
                    // shown items become four, and the one at index 3 is dropped.
                    data.add(0,respBody.data);
                    if(data.size()>3)
                        data.remove(3);
                    allCommentsInAnswerAdapter.setDataByRefresh(data);
                    // The count is raised locally instead of being fetched again, so it tracks the
                    // server only while every reply passes through here.
                    comment.setChildCount(comment.getChildCount() + 1);
                    holder.pinglun_number_tv.setText("评论" + comment.getChildCount());

                    // The button is shown once the count exceeds the three previewed items; this
                    // block never hides it.
                    if(comment.getChildCount()>3){
                        holder.moreCommentButton.setVisibility(View.VISIBLE);
                        holder.moreCommentButton.setText("查看全部"+comment.getChildCount()+"评论");
                    }
                    ZToast.toast("评论成功");
                }
            });
        });


        tagsDialog.setOnDismissListener(dialog -> {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity());
            ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity(),editText);


        });

        // The keyboard is requested before show, and the focus and the ALWAYS_VISIBLE mode set
        // after show make it appear with the window.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);


        tagsDialog.show();
        editText.requestFocus();
        Window window = tagsDialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        // Copying the current attributes means only width and height change, giving a full-width
        // dialog with wrapped height. Without a window the defaults are built but never applied.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
        }
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (window != null) {
            window.setAttributes(lp);
        }
    }
}
