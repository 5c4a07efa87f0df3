/*
 * Shows one question per row, with author, text, an optional three-column image grid and an
 * optional first reply. The list starts null and is either replaced by setDataByRefresh or
 * extended by setData. fromYouliao picks the analytics event name that impressions and image taps
 * report under, and whether a row click is reported at all. Each item is reported as an impression
 * only the first time its row is attached, tracked by a flag on the item itself.
 */
package com.evvotia.cheftalk.activity.qbOther.youLiaoDetail.askQuestion;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.MultiTypeAdapter;
import com.evvotia.cheftalk.activity.qb.extension.CatchGridLayoutManager;
import com.evvotia.cheftalk.activity.qbOther.youLiaoDetail.YouLiaoDetailItemDecoration;
import com.evvotia.cheftalk.activity.qbOther.youLiaoDetail.YouLiaoImageGridItemModel;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.resp.ChildComment;
import com.evvotia.cheftalk.resp.IssueList;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;

import java.util.List;

public class AskQuestionListAdapter extends RecyclerView.Adapter<YouLiaoAskQuestionViewHolder> {

    /**
     * Null until the first setData or setDataByRefresh; getItemCount treats null as empty.
     */
    List<IssueList> list;

    public boolean fromYouliao;

    @Override
    public YouLiaoAskQuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_question_list_viewholder, parent, false);
        return new YouLiaoAskQuestionViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(YouLiaoAskQuestionViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The isFirst flag lives on the item, so an item is counted once however often its row
        // scrolls back, while a refresh that supplies new item objects counts them again.
        int position = holder.getAdapterPosition();
        IssueList productDetail = list.get(position);
        if (!productDetail.isFirst) {
            list.get(position).isFirst = true;
            Application.APP.get().sentEvent(fromYouliao ? "BrandProductDetail_ChefApp_900074" : "BrandProduct_AskEveryone_ChefApp_900074",
                    "Impression",
                    "A::问大家_B::帖子:" + productDetail.getContent() + "_C::" + productDetail.getCommentId() + "_D::" + position
            );
        }

    }

    @Override
    public void onBindViewHolder(YouLiaoAskQuestionViewHolder holder, int i) {
        int position = holder.getAdapterPosition();
        IssueList productDetail = list.get(position);
        ZR.setCircleImage(holder.userIcon, productDetail.getAvatar());
        holder.nameTv.setText(productDetail.getNickname());


        // Rows are recycled, so the badge is cleared in the else branch or a previous item's icon
        // would stay on this row.
        if (productDetail.getAid().equals(ZPreference.getUserId())) {
            holder.nameTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.yourquestion, 0);
        } else {
            holder.nameTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        holder.tagTv.setText(productDetail.getContent());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The click sends an event only when fromYouliao is false; no other action
                // follows.
                if (!fromYouliao) {
                    Application.APP.get().sentEvent("BrandProduct_AskEveryone_ChefApp_900074",
                            "Click",
                            "A::问大家_B::_C::_D::_E::_F::_G::列表点击"
                    );
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        if (productDetail.getImageList() == null || productDetail.getImageList().isEmpty()) {
            holder.recyclerView.setVisibility(View.GONE);
        } else {
            holder.recyclerView.setVisibility(View.VISIBLE);
            // eventLabel keeps a %d placeholder for the D slot and is passed on unformatted; with
            // fromYouliao it is empty.
            String eventType = fromYouliao ? "BrandProductDetail_ChefApp_900074" : "BrandProduct_AskEveryone_ChefApp_900074";
            String eventLabel = fromYouliao ? "" : ("A::问大家_B::_C::_D::%d_E::" + productDetail.getNickname() + "_F::" + productDetail.getAid() + "_G::图片点击");
            holder.recyclerView.setLayoutManager(new CatchGridLayoutManager(holder.recyclerView.getContext(), 3));
            // Recycled holders keep their decorations, so one is added only on the first bind to
            // avoid stacking spacing.
            if (holder.recyclerView.getItemDecorationCount() == 0) {
                holder.recyclerView.addItemDecoration(new YouLiaoDetailItemDecoration());
            }
            // A new adapter is built per bind, so the grid reflects this item's images rather than
            // a recycled row's.
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            adapter.setItems(YouLiaoImageGridItemModel.Companion.convert(fromYouliao, eventType, eventLabel, productDetail.getImageList()));
            holder.recyclerView.setAdapter(adapter);
        }

        ChildComment childComment = productDetail.getChildComment();
        // Hidden explicitly when there is no reply, again because a recycled row may still show
        // another item's reply.
        if (childComment == null) {
            holder.replyLayout.setVisibility(View.GONE);
        } else {
            holder.replyLayout.setVisibility(View.VISIBLE);
            ZR.setCircleImage(holder.replyUserIv, childComment.getAvatar());
            holder.replyUserTv.setText(childComment.getNickname());
            holder.replyContentTv.setText(childComment.getContent());
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Appends to the existing list and announces only the new range; with 10 rows and 5 new, rows
     * 10 to 14 are inserted. When nothing is loaded yet the given list object itself is kept, so
     * later appends go into it.
     */
    public void setData(List<IssueList> newlist) {
        if (list != null) {
            int old = list.size();
            list.addAll(newlist);
            notifyItemRangeInserted(old, newlist.size());
        } else {
            list = newlist;
            notifyDataSetChanged();
        }
    }


    /**
     * Replaces the list reference and redraws everything, discarding earlier pages.
     */
    public void setDataByRefresh(List<IssueList> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
