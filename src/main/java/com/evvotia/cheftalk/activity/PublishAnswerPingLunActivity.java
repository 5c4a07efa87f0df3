/*
 * Posts one reply to the item whose id arrived in the intent. send checks that the text is not
 * blank, blocks repeats while a request is in flight, hides the keyboard and enqueues the request.
 * Its callback clears the in-flight flag and, on success, toasts, sets RESULT_OK and finishes.
 */
package com.evvotia.cheftalk.activity;

import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.CommentReplyRequest;
import com.evvotia.cheftalk.resp.CommentVO;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;

/**
 * Writes a comment under an answer or a product of the follow feed (GuanZhuFragmentAdapter's
 * comment button): extra "ID" is the commented item's id, "NICK_NAME" its author. The comment is
 * posted as a reply (community/comment/reply) the way AllCommentsOfAnswerActivity posts one; on
 * success the screen closes with RESULT_OK.
 */
public class PublishAnswerPingLunActivity extends ZBaseActivity {

    /**
     * Stays 0 when the launching intent has no "ID" extra, and is then sent unchanged as the
     * comment id.
     */
    private long id;
    private EditText editText;
    /**
     * True from enqueue until the callback runs, so extra taps on the confirm button in the
     * meantime send nothing.
     */
    private boolean sending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_answer_pinglun);
        id = getIntent().getLongExtra("ID", 0);
        String nickName = getIntent().getStringExtra("NICK_NAME");
        category = "ChefTalk_Comment_ChefApp_900074";

        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText("评论");
        editText = findViewById(R.id.edit_text);
        if (!StringUtil.isEmpty(nickName)) {
            editText.setHint("回复 " + nickName);
        }
        findViewById(R.id.back).setOnClickListener(this::onClickBack);
        findViewById(R.id.confirm_bt).setOnClickListener(v -> send());
        editText.requestFocus();
    }

    private void send() {
        Editable text = editText.getText();
        // Whitespace-only input such as three spaces trims to an empty string and is refused here.
        // Accepted text is still sent at full length, surrounding spaces included.
        if (StringUtil.isEmpty(text) || StringUtil.isEmpty(text.toString().trim())) {
            ZToast.toast("请输入评论内容");
            return;
        }
        if (sending) {
            return;
        }
        sending = true;
        ZR.hideSoftkeyboard(this, editText);
        CommentReplyRequest request = new CommentReplyRequest();
        request.setContent(text.toString());
        request.setCommentId(id);
        APIClient.getInstance().apiInterface
                .communityCommentReply(request)
                .enqueue(new ZCallBackWithProgress<RespBody<CommentVO>>() {
                    @Override
                    public void callBack(RespBody<CommentVO> result) {
                        // Cleared before the fail check, so a failed post leaves the screen open
                        // and lets the user tap again.
                        sending = false;
                        if (!fail) {
                            ZToast.toast("评论成功");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
    }
}
