/*
 * Shows a user's saved answer drafts in a RecyclerView list, each with title, content, creation
 * time and an optional row of rounded images. Data arrives through setData, which appends, or
 * setDataByRefresh, which replaces, and until either is called the list is empty. Tapping a row
 * logs an analytics event and opens PublishAnswerActivity with the draft serialized to JSON.
 * Tapping the delete icon shows a confirmation dialog; confirming sends a delete request whose
 * callback removes that draft from the shared list and redraws everything.
 */
package com.evvotia.cheftalk.adapter;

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

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.PublishAnswerActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.resp.CommentDetail;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.viewholder.FansViewHolder;

import java.util.List;

public class MyAnsweresDraftAdapter extends RecyclerView.Adapter<FansViewHolder> {
    /**
     * Stays null until setData or setDataByRefresh runs; getItemCount treats null as zero rows, so
     * binding never happens before data is set.
     */
    List<CommentDetail> list;
    /**
     * Category string passed with every analytics event this adapter sends, so all clicks and
     * views here are grouped together.
     */
    String category = "PersonalCenter_My_Drafts_ChefApp_900074";
    public boolean isLoginUser;

    @NonNull
    @Override
    public FansViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached (false), because RecyclerView attaches item
        // views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_answer_draft_viewholder, parent, false);
        return new FansViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FansViewHolder holder, int i) {

        // The draft is read once here and captured by the click listeners below, so each handler
        // acts on the draft bound at this moment rather than looking the position up again later.
        int adapterPosition = holder.getAdapterPosition();
        CommentDetail m = list.get(adapterPosition);
        holder.title_tv.setText(m.getTitle());
        holder.desc_tv.setText(m.getContent());

        holder.root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enter and exit instrumentation hooks wrap the handler body, so the exit call is
                // placed after the real work.
                NBSActionInstrumentation.onClickEventEnter(v);
                Application.APP.get().sentEvent(category,  "Click",
                        "A::"+"回答"+"_B::"+"帖子:"+m.getTitle()+"_C::"+m.getTopicId()+"_D::"+i+"_E::"+m.getNickname()+"_F::"+m.getAid()+
                                "_G::"+"继续发布回复");

                Intent intent = new Intent(v.getContext(), PublishAnswerActivity.class);
                // The whole draft is sent as a Gson JSON string under the "draft" extra, so the
                // receiving activity must decode the same CommentDetail shape.
                intent.putExtra("draft", new Gson().toJson(m));
                v.getContext().startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.time_tv.setText(m.getCreateTime());

        if (m.getImage() != null && !m.getImage().isEmpty()) {
            holder.imageLinearLayout.setVisibility(View.VISIBLE);
            LayoutInflater inflater = (LayoutInflater) holder.imageLinearLayout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Holders are recycled, so old image views must be cleared first; without this a
            // reused row would keep the previous draft's images and add new ones after them.
            holder.imageLinearLayout.removeAllViews(); // 清空旧的图片视图

            // Adds one rounded image view per URL, in list order; for example three URLs give
            // three child views in the row.
            for (String url : m.getImage()) {
                View imageViewItem = inflater.inflate(R.layout.rounded_image_item, null);
                ImageView imageView = imageViewItem.findViewById(R.id.user_icon1);
                ZR.setImageViewWithRoundCorder2(imageView, url);
                holder.imageLinearLayout.addView(imageViewItem);
            }
        } else {
            // A null or empty image list hides the row entirely instead of leaving an empty strip.
            holder.imageLinearLayout.setVisibility(View.GONE);
        }

        holder.delete_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                Application.APP.get().sentEvent(category,  "Click",
                        "A::"+"回答"+"_B::"+""+"_C::"+""+"_D::"+adapterPosition+"_E::"+""+
                                "_F::"+""+"_G::"+"删除回答");


                Application.APP.get().sentEvent(category,  "View",
                        "A::"+"确定删除弹窗"+"_B::"+""+"_C::"+""+"_D::"+""+"_E::"+""+
                                "_F::"+""+"_G::"+"View");
                // The dialog is built on whichever activity ZActivityManager reports as current,
                // not on the item view's own context.
                Dialog dialog = new Dialog(ZActivityManager.getInstance().getCurrentActivity(), R.style.custom_dialog_style);
                dialog.setContentView(R.layout.dialog_custom);
                TextView title_tv = dialog.findViewById(R.id.title_tv);
                Button cancel_bt = dialog.findViewById(R.id.cancel_bt);
                Button sure_bt = dialog.findViewById(R.id.confirm_bt);
                title_tv.setText("确定删除吗？");
                cancel_bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        dialog.dismiss();
                        Application.APP.get().sentEvent(category,  "Click",
                                "A::"+"确定删除弹窗"+"_B::"+""+"_C::"+""+"_D::"+""+"_E::"+""+
                                        "_F::"+""+"_G::"+"取消");
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                sure_bt.setOnClickListener( v12 -> {
                    dialog.dismiss();
                    Application.APP.get().sentEvent(category,  "Click",
                            "A::"+"确定删除弹窗"+"_B::"+""+"_C::"+""+"_D::"+""+"_E::"+""+
                                    "_F::"+""+"_G::"+"确认");
                    ProductRequest request = new ProductRequest();
                    // The draft's comment id is sent in the request's topic id field.
                    request.setTopicId(m.getCommentId());
                    APIClient.getInstance().apiInterface.communityDeleteDraft(request ).enqueue(new ZCallBack<RespBody>() {
                        @Override
                        public void callBack(RespBody response) {
                            try{
                                // Removal goes by object match rather than position, so it still
                                // finds the right draft if rows shifted while the request was in
                                // flight; notifyDataSetChanged then redraws every row.
                                list.remove(m);
                                notifyDataSetChanged();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v12);
                });
                dialog.show();

                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();

    }

    /**
     * When a list already exists, new items are appended to it in place; otherwise the given list
     * object itself becomes the backing list, so later appends also change the caller's list.
     */
    public void setData(List<CommentDetail> dataSource) {
        if (list != null) {
            list.size();
            list.addAll(dataSource);
            notifyDataSetChanged();
        } else {
            list = dataSource;
            notifyDataSetChanged();

        }
    }

    /**
     * Replaces the backing list with the given one, dropping every earlier item, so a refresh
     * starts the list over instead of appending.
     */
    public void setDataByRefresh(List<CommentDetail> dataSource) {
        list =   dataSource;
        notifyDataSetChanged();
    }

}
