/*
 * Shows the user's saved draft questions in a RecyclerView, one row per QuestionDetail with its
 * images, title and creation time. Tapping the title or the row turns the whole draft into JSON
 * with Gson and opens PublishQuestionActivity with it. The delete icon opens a confirm dialog;
 * confirming sends a delete-draft request, and the row is removed from the list only when that
 * call's callback runs. The rows come from one shared list that setData appends to and
 * setDataByRefresh replaces. Every step also sends an analytics event under a single category
 * string.
 */
package com.evvotia.cheftalk.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.PublishQuestionActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.resp.QuestionDetail;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.viewholder.FansViewHolder;

import java.util.List;

public class MyDraftQuestionesAdapter extends RecyclerView.Adapter<FansViewHolder> {
    /**
     * Stays null until setData or setDataByRefresh runs, so getItemCount reports zero rows before
     * then; the caller's list object is stored as is and later mutated by appends and deletes.
     */
    List<QuestionDetail> list;
    public boolean isLoginUser;
    /**
     * Passed as the first argument of every sentEvent call in this adapter, so all of its events
     * are grouped under one category.
     */
    String category = "PersonalCenter_My_Drafts_ChefApp_900074";

    @NonNull
    @Override
    public FansViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take RecyclerView layout params
        // while RecyclerView itself attaches the view.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_question_draft_viewholder, parent, false);
        return new FansViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull FansViewHolder holder, int position1) {
        // The item is looked up by the holder's adapter position and captured as final, so every
        // listener below acts on this exact QuestionDetail even after the list changes; the click
        // labels use the bind-time parameter, while the delete label uses this value.
        final int postion = holder.getAdapterPosition();
        final QuestionDetail question = list.get(postion);
        if (question.getImage() != null && !question.getImage().isEmpty()) {
            holder.imageLinearLayout.setVisibility(View.VISIBLE);
            LayoutInflater inflater = (LayoutInflater) holder.imageLinearLayout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Holders are recycled, so the old thumbnails must be cleared first; without this a
            // reused row would show images from earlier binds added on top of the new ones.
            holder.imageLinearLayout.removeAllViews();
            // Inflates one rounded image cell per image URL, in list order, and fills it before
            // adding it to the strip.
            for (String s : question.getImage()) {
                // 加载一个子布局
                @SuppressLint({"InflateParams", "LocalSuppress"}) View subLayout = inflater.inflate(R.layout.rounded_image_item, null);

                // 设置子布局中的图片
                ImageView imageView = subLayout.findViewById(R.id.user_icon1);
                ZR.setImageViewWithRoundCorder2(imageView, s);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        // The preview starts at indexOf(s), the first match, so duplicate URLs all
                        // open at their first copy; with images [a, b, a], tapping the third opens
                        // at index 0.
                        ImagePreview.getInstance().setContext(v.getContext())
                                .setIndex(question.getImage().indexOf(s))
                                .setImageList(question.getImage()).start();
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                holder.imageLinearLayout.addView(subLayout);
            }
        } else {
            // A null or empty image list hides the strip entirely, so the row takes up no space
            // for it.
            holder.imageLinearLayout.setVisibility(View.GONE);
        }
        holder.title_tv.setText(question.getTitle());
        holder.title_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The label packs the title, topic id, bind-time position, nickname and aid into
                // one lettered string, marking the action as continuing to publish.
                Application.APP.get().sentEvent(category, "Click"
                        , "A::提问_B::帖子:" + question.getTitle() + "_C::" + question.getTopicId() + "_D::" + position1 + "_E::" + question.getNickname() + "_F::" + question.getAid() + "_G::继续发布回复");
                Intent intent = new Intent(v.getContext(), PublishQuestionActivity.class);
                // The whole draft goes to the editor as a Gson JSON string under the "draft"
                // extra.
                intent.putExtra("draft", new Gson().toJson(question));
                v.getContext().startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.time_tv.setText(question.getCreateTime());
        // 设置点击事件
        holder.delete_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                Application.APP.get().sentEvent(category, "Click"
                        , "A::提问_B::_C::_D::" + postion + "_E::_F::_G::删除提问");

                Application.APP.get().sentEvent(category, "View"
                        , "A::确定删除弹窗_B::_C::_D::_E::_F::_G::View");
                {
                    // The dialog is built on the activity that ZActivityManager reports as
                    // current, not on the clicked view's context.
                    final Dialog dialog = new Dialog(ZActivityManager.getInstance().getCurrentActivity(), R.style.custom_dialog_style);
                    dialog.setContentView(R.layout.dialog_custom);
                    TextView title = dialog.findViewById(R.id.title_tv);
                    Button cancel_bt = dialog.findViewById(R.id.cancel_bt);
                    Button confirm_bt = dialog.findViewById(R.id.confirm_bt);
                    title.setText("确定删除吗？");
                    // Cancel only closes the dialog and logs the choice; no request is sent.
                    cancel_bt.setOnClickListener(view -> {
                        NBSActionInstrumentation.onClickEventEnter(view);
                        dialog.dismiss();
                        Application.APP.get().sentEvent(category, "Click"
                                , "A::确定删除弹窗_B::_C::_D::_E::_F::_G::取消");
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                    confirm_bt.setOnClickListener(view -> {
                        // The dialog is closed before the request is queued, so the screen does
                        // not wait on the network.
                        dialog.dismiss();
                        Application.APP.get().sentEvent(category, "Click"
                                , "A::确定删除弹窗_B::_C::_D::_E::_F::_G::确认");

                        {
                            ProductRequest request = new ProductRequest();
                            // The delete request identifies the draft only by its topic id.
                            request.setTopicId(question.getTopicId());
                            // enqueue runs the call asynchronously, so the row stays visible until
                            // the ZCallBack hands over a response.
                            APIClient.getInstance().apiInterface.communityTopicDeleteDraft(request).enqueue(new ZCallBack<RespBody>() {
                                @Override
                                public void callBack(RespBody response) {
                                    try {
                                        // remove(Object) drops the first element equal to the
                                        // captured draft, and the full notify rebinds every row;
                                        // any exception here is printed and not rethrown.
                                        list.remove(question);
                                        notifyDataSetChanged();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                    // Shown only after both buttons are wired, so the first tap on either one
                    // already has its handler.
                    dialog.show();
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 设置点击事件
        holder.root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Same event and navigation as the title click, so tapping anywhere on the row
                // reopens the draft for editing.
                Application.APP.get().sentEvent(category, "Click"
                        , "A::提问_B::帖子:" + question.getTitle() + "_C::" + question.getTopicId() + "_D::" + position1 + "_E::" + question.getNickname() + "_F::" + question.getAid() + "_G::继续发布回复");
                Intent intent = new Intent(v.getContext(), PublishQuestionActivity.class);
                intent.putExtra("draft", new Gson().toJson(question));
                v.getContext().startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows, which keeps onBindViewHolder from running before data
        // arrives.
        return list == null ? 0 : list.size();
    }

    /**
     * Appends to the list already held, so list1 must be non-null once a list exists; for example,
     * 10 held plus 5 new gives 15 rows. The first call adopts list1 itself, and both branches
     * rebind every row.
     */
    public void setData(List<QuestionDetail> list1) {
        if (list != null) {
            int start = list.size();
            list.addAll(list1);
            notifyDataSetChanged();
        } else {
            list = list1;
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the held list outright with the caller's object, for pull-to-refresh; the old rows
     * are discarded, not merged.
     */
    public void setDataByRefresh(List<QuestionDetail> list1) {
        list = list1;
        notifyDataSetChanged();
    }
}
