/*
 * Shows a recipe's top-level comments in a RecyclerView, each with an inline preview of its
 * replies, and handles replying to and reporting comments from those rows. Binding fills one row
 * and wires its listeners: taps open the reply sheet, long presses start the report flow, and the
 * expand label shows every reply. A reply goes through a bottom input sheet that caches an unsent
 * draft for each comment, posts the reply, then refetches that comment's replies and redraws them
 * in place. Reporting first asks for confirmation, then loads report reasons from the server into
 * a tag list and posts the chosen reason. Both flows are wrapped in ZR.isLogin and need mContext,
 * which is set when a view holder is created.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeDetailActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.BottomDialog;
import com.evvotia.cheftalk.request.RecipeCommenRequest;
import com.evvotia.cheftalk.resp.KeyValue;
import com.evvotia.cheftalk.resp.RecipeCommentResponse;
import com.evvotia.cheftalk.resp.RecipeDetailResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.util.dialog.CommonDialog;
import com.evvotia.cheftalk.viewholder.AllCommentViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Adapter whose rows come from list; recipeId, recipeTitle, authorAid and recipeUrl identify the
 * recipe that every reply and report is sent against.
 */
@NBSInstrumented
public class AllCommentsInRecipeAdapter extends RecyclerView.Adapter<AllCommentViewHolder> {

    /**
     * Optional callback, notified after the server accepts a reply and before the reply list is
     * refetched.
     */
    OnReplySuccessListener mOnReplySuccessListener;
    /**
     * Taken from the parent in onCreateViewHolder; the report and reply dialogs are built with it,
     * so they can only open once a row has been created.
     */
    Context mContext;
    /**
     * Report reason chosen in the open report sheet; it is reset when the sheet is built and read
     * when the confirm button is pressed.
     */
    KeyValue selectedTag;
    String recipeId;
    /**
     * Null until setData or setDataByRefresh is called; getItemCount treats null as empty.
     */
    private List<RecipeCommentResponse> list;
    private String recipeTitle;
    private String authorAid;
    private String authorName;
    private String recipeUrl;
    private boolean showLine;

    public boolean guanzhu;
    /**
     * Tracking events are sent only when this equals the recipe-detail category string checked in
     * the click handlers.
     */
    public String category;
    public RecipeDetailResponse relatedRecipes;

    /**
     * Stores the recipe context only; comment data arrives later through setData or
     * setDataByRefresh.
     */
    public AllCommentsInRecipeAdapter(String recipeId, String authorAid, String authorName, String recipeTitle, String recipeUrl, boolean showLine) {
        this.recipeId = recipeId;
        this.authorAid = authorAid;
        this.authorName = authorName;
        this.recipeTitle = recipeTitle;
        this.recipeUrl = recipeUrl;
        this.showLine = showLine;
    }

    @NonNull
    @Override
    public AllCommentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.all_comment_viewholder, viewGroup, false);
        // Cached for the dialogs that this row's listeners open later.
        mContext = viewGroup.getContext();

        return new AllCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllCommentViewHolder holder, int position) {
        // The item is read at the holder's current adapter position, while the bound position is
        // what the listeners capture for event logging and reply redraws.
        int adapterPosition = holder.getAdapterPosition();
        RecipeCommentResponse c = list.get(adapterPosition);
        ZR.setCircleImage(holder.userIcon1, c.getUser().getAvatar(), -1);
        holder.userName1.setText(c.getUser().getNickname());
        holder.timeTv1.setText(formatDate(c.getCreatedTime()));
        holder.commentTv.setText(c.getContent());
        // Shared by the icon, the comment text and the reply area, so tapping any of them opens
        // the reply sheet for this comment; the logged event carries the row position as D and
        // c.getAid() as F.
        View.OnClickListener o = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("Recipe_Detail_菜谱_ChefApp_900074".equals(category)){
                    Application.APP.get().sentEvent(category,"Comment","A::菜谱介绍:评论_B::菜谱:" + recipeTitle + "_C::" + recipeId
                            + "_D::" + position + "_E::"
                            + "_F::" +  c.getAid());
                }

                pingLunReply(v, c.getCommentId() , c.getUser().getNickname(),c, holder.expandTv, holder.allReplyLinearLayout, holder.replyView, position);
            }
        };
        holder.commentIv.setOnClickListener(o);
        holder.commentTv.setOnClickListener(o);
        holder.allReplyLinearLayout.setOnClickListener(o);
        // Opens the profile for c.getAid(), passed as the USER_ID extra.
        holder.userLayout.setOnClickListener((view) -> {//点击用户头像跳转个人页面
            if ("Recipe_Detail_菜谱_ChefApp_900074".equals(category)){
                Application.APP.get().sentEvent(category,"Click","A::菜谱介绍:评论_B::菜谱:" + recipeTitle + "_C::" + recipeId
                        + "_D::" + position + "_E::"
                        + "_F::" +  c.getAid() + "_G::厨师头像");
            }
            Intent intent = new Intent(view.getContext(), UserActivity.class);
            intent.putExtra("USER_ID", c.getAid());
            view.getContext().startActivity(intent);
        });
        // The reply area is shown only when the comment has at least one reply.
        if (c.getReplyList().size() > 0) {
            holder.replyView.setVisibility(View.VISIBLE);
        } else {
            holder.replyView.setVisibility(View.GONE);
        }
        // More than two replies means some are hidden by the preview, so the label shows the total
        // count; for example, five replies give a label with 5 and a preview of two.
        if (c.getReplyList().size() > 2) {
            holder.expandTv.setText("展开" + c.getReplyList().size() + "条回复");
            holder.expandTv.setVisibility(View.VISIBLE);
        } else {
            holder.expandTv.setVisibility(View.GONE);
        }
        // Logs the label text, then hides the label and redraws every reply.
        holder.expandTv.setOnClickListener((view) -> {
            if ("Recipe_Detail_菜谱_ChefApp_900074".equals(category)){
                Application.APP.get().sentEvent(category,"Click","A::菜谱介绍:评论_B::菜谱:" + recipeTitle + "_C::" + recipeId
                        + "_D::" + position + "_E::"
                        + "_F::" +  c.getAid()+ "_G::" + holder.expandTv.getText().toString());
            }
            holder.expandTv.setVisibility(View.GONE);
            setChildReplyList(c, holder.allReplyLinearLayout, holder.expandTv, holder.replyView, c.getReplyList().size(), position);
        });
        // Long pressing the comment starts the report flow with type 1; replies use type 2.
        holder.commentTv.setOnLongClickListener((view) -> {
            showReportDialog(c.getCommentId(),1);
            return true;
        });
        // The preview shows two rows when there are two or more replies and one row otherwise;
        // with zero replies, setChildReplyList only clears the container, so the 1 is never used
        // as an index.
        setChildReplyList(c, holder.allReplyLinearLayout, holder.expandTv, holder.replyView, c.getReplyList().size() > 1 ? 2 : 1, position);
    }

    /**
     * First step of reporting is a bottom confirmation sheet that tapping outside cannot dismiss;
     * its report button closes it and moves on to the reason sheet, and cancel just closes it.
     */
    private void showReportDialog(long commentId, int type) {
        final CommonDialog build = new CommonDialog.Builder(mContext).setView(R.layout.dialog_toreport).fromBottom().create();
        build.setCanceledOnTouchOutside(false);
        build.setOnClickListener(R.id.dialogToreport, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toReportDialog(commentId,type);
                build.dismiss();
            }
        });
        build.setOnClickListener(R.id.dialogCancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                build.dismiss();
            }
        });
        build.show();
    }

    /**
     * Loads report reasons (option set 2) and, if any come back, shows them as tags with a text
     * field for a custom reason. commentId and type are forwarded unchanged into the report
     * request.
     */
    private void toReportDialog(long commentId,int type) {

        ZR.isLogin(mContext, () -> {
            APIClient.getInstance().getReportOption(2,ZR.getDataMap(), new ZCallBackWithProgress<RespBody<List<KeyValue>>>() {
                @Override
                public void callBack(RespBody<List<KeyValue>> response) {
                    // Stops silently when the request failed or returned no reasons, so the sheet
                    // never opens with an empty list.
                    if (fail || response.data == null || response.data.isEmpty()) {
                        return;
                    }
                  final   List<KeyValue> data = response.data;
                    final CommonDialog dialog = new CommonDialog.Builder(mContext).setView(R.layout.dialog_to_report).fromBottom().create();
                    TagFlowLayout view = dialog.getView(R.id.flowlayoutBottomSheetReport);

                    view.setAdapter(new TagAdapter<KeyValue>(data) {
                        @Override
                        public View getView(FlowLayout parent, int position, KeyValue s) {
                            TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.report_tv, view, false);
                            tv.setText(s.getValue());
                            return tv;
                        }

                        @Override
                        public boolean setSelected(int position, KeyValue s) {
                            return false;
                        }
                    });
                    // Cleared before the listeners are attached so that a reason from an earlier
                    // sheet is not carried over; the preselection below then overwrites it.
                    selectedTag = null;
                    // Tapping a reason selects it, and tapping the reason already selected clears
                    // the choice; returning true marks the tap as handled.
                    view.setOnTagClickListener((tagView, position, parent) -> {

                        KeyValue selectedChangeValue = data.get(position);

                        if (selectedTag == null || !(selectedTag.getValue() == selectedChangeValue.getValue())) {
                           selectedTag = selectedChangeValue;
                        } else {
                            selectedTag = null;
                        }

                        return true;
                    });
                    // findViewById on a view whose own id matches returns that view, so this is
                    // the same flow layout; the first reason is highlighted and selectedTag is set
                    // to match, so confirm works without any tap.
                    TagFlowLayout tagFlowLayout =  view.findViewById(R.id.flowlayoutBottomSheetReport);
                    tagFlowLayout.getAdapter().setSelectedList(0);
                    selectedTag = data.get(0);
                    dialog.setOnClickListener(R.id.ivBottomSheetReportClose, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    // Login is checked again on confirm; a reason is required, and a reason whose
                    // text contains 其 also requires typed input.
                    dialog.setOnClickListener(R.id.tvBottomSheetReportConfirmBtn, (view1) -> {

                        ZR.isLogin(mContext, () -> {
                            EditText editText = dialog.getView(R.id.etBottomSheetReportTextInput);
                            final String input = editText.getText().toString();

                            if (selectedTag == null) {
                                ZToast.toast("请选择举报理由");
                                return;
                            }

                            if (selectedTag.getValue().contains("其") && StringUtil.isEmpty(input)) {
                                ZToast.toast("请输入举报原因");
                                return;
                            }
                            Map<String, Object> dataMap = ZR.getDataMap();

                            dataMap.put("artId", recipeId);
                            // For the reason keyed "5" the typed text is sent as the content, and
                            // for any other reason its own text is sent; the reason's key always
                            // goes as contentType.
                            dataMap.put("content", selectedTag.getKey().equals("5") ? input : selectedTag.getValue());
                            dataMap.put("type", type);
                            dataMap.put("commentId", commentId);
                            dataMap.put("contentType", selectedTag.getKey());
                            // The sheet closes only on success, so after a failure the user can
                            // retry with the same choice and text.
                            APIClient.getInstance().apiInterface.commentRecipeReport(dataMap).enqueue(new ZCallBackWithProgress<RespBody<Object>>() {
                                @Override
                                public void callBack(RespBody<Object> response) {
                                    try {
                                        if (!fail) {
                                            ZToast.toast("举报成功");
                                            dialog.dismiss();
                                        }
                                    } catch (Exception exc) {
                                        exc.printStackTrace();
                                    }
                                }
                            });
                        });
                    });
                    dialog.show();
                }
            });

        });


    }

    /**
     * Rebuilds the reply rows from scratch by inflating the first size replies of c, so size must
     * not exceed the reply count. expandTv, replyView and position are accepted but not read here,
     * and a null or empty reply list just clears the container.
     */
    final void setChildReplyList(final RecipeCommentResponse c, LinearLayout allReplyLinearLayout, TextView expandTv, View replyView, int size, int position) {
        if (c.getReplyList() != null && !c.getReplyList().isEmpty()) {
            allReplyLinearLayout.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) allReplyLinearLayout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (int i = 0; i < size; ++i) {
                View v = inflater.inflate(R.layout.comment_reply_item, null);
                TextView tv = v.findViewById(R.id.comment_tv2);
                RecipeCommentResponse rc = c.getReplyList().get(i);
                // Each reply is built as HTML with names and content escaped, so user text shows
                // as plain text. With no parent nickname it reads "name：content"; otherwise it
                // reads "name 回复 parentName：content", with 回复 in grey.
                tv.setText(Html.fromHtml(StringUtil.isEmpty(rc.getUser().getPnickname()) ? "<font><b>" + encodeText(rc.getUser().getNickname()) + "：</></font>" + encodeText(rc.getContent()) : "<font><b>" + encodeText(rc.getUser().getNickname()) + "</></font><font color=#8F8F8F>回复 </font><font><b>" + encodeText(rc.getUser().getPnickname()) + "：</></font> " + encodeText(rc.getContent())));
                // Long pressing a reply reports it by its reply id with type 2.
                v.setOnLongClickListener((view) -> {
                    showReportDialog(rc.getReplyId(),2);
                    return true;
                });
                allReplyLinearLayout.addView(v);
            }
        } else {
            allReplyLinearLayout.removeAllViews();
        }

    }

    /**
     * Opens the reply sheet for comment c and stores it in the static RecipeDetailActivity.dialog.
     * groupid becomes the request's parentid and c's comment id becomes its groupid; when called
     * from onBindViewHolder both are the same comment id. The draft key is "post_detail_" +
     * recipeId + "_" + comment id, so recipe 12 and comment 34 give post_detail_12_34.
     */
    public void pingLunReply(View v, long groupid, String nickname, final RecipeCommentResponse c, TextView expandTv, LinearLayout allReplyLinearLayout, View replyView, int position) {
        ZR.isLogin(mContext, () -> {//判断是否登录
            RecipeDetailActivity.dialog = new BottomDialog(v.getContext());//弹出键盘点击按钮的样式
            RecipeDetailActivity.dialog.setCanceledOnTouchOutside(true);
            RecipeDetailActivity.dialog.setContentView(R.layout.dialog_add_tag);
            // Restores any unsent draft for this comment into the input.
            String info = Application.APP.get().mInputCache.get("post_detail_" + recipeId + "_" + c.getCommentId());
            EditText editText = RecipeDetailActivity.dialog.findViewById(R.id.edit_text);
            editText.setText(info);
            editText.setHint("回复：" + nickname);
            ((Button) RecipeDetailActivity.dialog.findViewById(R.id.confirm_bt)).setOnClickListener(view -> {
                // The keyboard is hidden before validation, so it goes away even when empty text
                // keeps the sheet open.
                final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity());
                ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity(), editText);

                if (StringUtil.isEmpty(editText.getText())) {
                    ZToast.toast("请输入评论内容");
                    return;
                }

                // Dismissing fires the dismiss listener, which stores the current text as the
                // draft; the draft is cleared only after the server accepts the reply, so a failed
                // send keeps it.
                RecipeDetailActivity.dialog.dismiss();
                String content = editText.getText().toString();
                RecipeCommenRequest request = new RecipeCommenRequest();
                request.setContent(content);
                request.setArtId(recipeId);
                request.setParentid(groupid + "");
                // Every reply sent from this adapter uses comment type 7.
                request.setCommentType(7);
                request.setGroupid(c.getCommentId());
                request.setTitle(recipeTitle);
                request.setUrlPath(recipeUrl);
                request.setAuthor(authorAid);
                APIClient.getInstance().apiInterface.saveRecipeCommentReply(request).enqueue(new ZCallBackWithProgress<RespBody<Integer>>() {
                    @Override
                    public void callBack(RespBody<Integer> response) {
                        try {
                            if (!fail) {
                                Application.APP.get().mInputCache.put("post_detail_" + recipeId + "_" + c.getCommentId(), "");
                                ZToast.toast("回复成功");
                                if(mOnReplySuccessListener != null){
                                    mOnReplySuccessListener.onReplySuccess();
                                }
                                // Refetches the comment's replies so that the new reply appears;
                                // on success all replies are shown and the expand label stays
                                // hidden because nothing is collapsed.
                                APIClient.getInstance().getRecipeReply(c.getCommentId(), recipeId, new ZCallBackWithProgress<RespBody<List<RecipeCommentResponse>>>() {
                                    @Override
                                    public void callBack(RespBody<List<RecipeCommentResponse>> response) {
                                        try {
                                            if (!fail) {
                                                expandTv.setVisibility(View.GONE);
                                                if (response.data != null) {
                                                    c.setReplyList(response.data);
                                                    if (c.getReplyList().size() > 0) {
                                                        replyView.setVisibility(View.VISIBLE);
                                                    } else {
                                                        replyView.setVisibility(View.GONE);
                                                    }
                                                    setChildReplyList(c, allReplyLinearLayout, expandTv, replyView, c.getReplyList().size(), position);
                                                }
                                            }
                                        } catch (Exception exc) {
                                            exc.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                    }
                });
            });
            // Runs on every close, whether by sending, tapping outside or pressing back, and saves
            // whatever text is in the box under the draft key.
            RecipeDetailActivity.dialog.setOnDismissListener(dialog -> {
                Application.APP.get().mInputCache.put("post_detail_" + recipeId + "_" + c.getCommentId(), editText.getText().toString());
                final InputMethodManager imm = (InputMethodManager) allReplyLinearLayout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity());
                ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity(), editText);
            });
            // The keyboard is requested implicitly and the window is set to always show the soft
            // input, so the sheet opens with the keyboard up.
            final InputMethodManager imm = (InputMethodManager) allReplyLinearLayout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            RecipeDetailActivity.dialog.show();
            editText.requestFocus();
            Window window = RecipeDetailActivity.dialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            // Copies the window's current attributes, then sets full width and content height;
            // these are applied after show.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            if (window != null) {
                layoutParams.copyFrom(window.getAttributes());
            }
            //宽度铺满，高度自适应
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            if (window != null) {
                window.setAttributes(layoutParams);
            }
        });
    }

    /**
     * HTML-escapes text for Html.fromHtml; null becomes the literal text "null".
     */
    private static String encodeText(String text) {
        return text == null ? "null" : TextUtils.htmlEncode(text);
    }

    /**
     * Takes a timestamp in seconds, scales it to milliseconds and formats it in the device's
     * default time zone, then passes the string to ZR.getCommentTime for display; any exception
     * yields an empty string.
     */
    private String formatDate(long timeStamp) {
        String result = "";
        try {
            SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            result = fm.format(new Date(timeStamp * 1000L));
            result = ZR.getCommentTime(result);
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }

    /**
     * Replaces the whole list with the given reference and redraws every row.
     */
    public void setDataByRefresh(List<RecipeCommentResponse> postTopicResponses) {
        this.list = postTopicResponses;
        this.notifyDataSetChanged();
    }

    /**
     * Appends a page. If a list already exists, the new items are added to it in place and only
     * the new range is announced, so 10 rows plus 5 gives an insert of 5 rows at 10; with no list
     * yet, the given list is adopted as it is.
     */
    public void setData(List<RecipeCommentResponse> postTopicResponses) {
        if (list != null) {
            int size = list.size();
            this.list.addAll(postTopicResponses);
            this.notifyItemRangeInserted(size, postTopicResponses.size());
        } else {
            this.list = postTopicResponses;

            this.notifyDataSetChanged();
        }
    }

    public void setOnReplySuccessListener(OnReplySuccessListener onReplySuccessListener) {
        mOnReplySuccessListener = onReplySuccessListener;
    }

    /**
     * Implemented by the screen that needs to react after a reply succeeds.
     */
    public interface OnReplySuccessListener {
        void onReplySuccess();
    }
}
