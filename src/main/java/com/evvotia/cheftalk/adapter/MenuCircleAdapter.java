/*
 * Lists circles in search results and colours the first match of the search keyword in each title.
 * Each row shows a join count and an optional prize icon. A row logs one "Impression" analytics
 * event when first attached, and a tap logs "Click_Circle" and opens the circle's detail screen.
 * The adapter keeps its own list next to the base adapter's data: setDataByRefresh replaces both
 * and setData appends to both. getItemCount and the impression lookup read the private list, so
 * data should only be changed through these two setters.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.CircleDetailActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.resp.CircleDetail;
import com.evvotia.cheftalk.util.ImageLoader;
import com.evvotia.cheftalk.util.TextViewKtxKt;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.view.RoundishImageView;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MenuCircleAdapter extends BaseQuickAdapter<CircleDetail, MenuCircleAdapter.MenuCircleViewHolder> {


    /**
     * Mirror of the displayed items; item count and the impression lookup by layout position both
     * read from it.
     */
    private List<CircleDetail> list = new ArrayList<>();
    /**
     * Starts empty; indexOf("") returns 0, so an empty keyword yields a zero-length span at index
     * 0 and nothing visible is coloured.
     */
    private String keyword = "";

    public MenuCircleAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MenuCircleAdapter(int layoutResId, List<CircleDetail> data) {
        super(layoutResId, data);
        // Copies the given list so later changes to the caller's list do not shift the mirror.
        if (data != null) this.list = new ArrayList<>(data);
    }
    public void setDataByRefresh(List<CircleDetail> list) {
        // The caller's list itself becomes the mirror, so later changes the caller makes to it
        // change the item count.
        this.list = list;
        setList(list);
    }

    public void setData(List<CircleDetail> list) {
        // Appends only when both lists exist; otherwise the incoming list replaces everything, and
        // a null list makes getItemCount return 0.
        if (this.list != null && list != null){
            this.list.addAll(list);
            addData(list);
        }else {
            this.list = list;
            setList(list);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Rebinds every row so titles are coloured again with the new keyword.
        notifyDataSetChanged();
    }

    /**
     * Used as the first argument of every analytics event this adapter sends.
     */
    public String category = "";

    @Override
    public void onViewAttachedToWindow(@NonNull MenuCircleViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        // isFirst is set on the item itself, so a row scrolled away and back is not logged again
        // while the same object is in the list.
        if (!list.get(position).isFirst) {
            list.get(position).isFirst = true;
            Application.APP.get().sentEvent(category, "Impression",
                    "A::圈子列表-搜索词:" + keyword + "-其他:_B::圈子:" + list.get(position).getTitle() + "_C::" + list.get(position).getId() + "_D::" + position
            );
        }
    }

    @Override
    protected void convert(@NonNull MenuCircleViewHolder holder, CircleDetail item) {
        String s = item.getTitle();
        SpannableString spanString = new SpannableString(s);
        // Only the first occurrence is coloured: for title "Tomato Soup" and keyword "Soup", end
        // is 7 and the span covers 7 to 11.
        int end = s.indexOf(keyword);
        // Caps the title width relative to the screen width so the rest of the row keeps room.
        holder.titleTv.setMaxWidth((int) (ScreenUtils.getWidth(getContext()) - ZR.convertDpToPx(160)));
        if (end >= 0) {
            ForegroundColorSpan span = new ForegroundColorSpan(getContext().getColor(R.color.color_FF9500));
            spanString.setSpan(span, end, end + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The span is set only on the SpannableString, so rows without a match get the plain
            // string.
            holder.titleTv.setText(spanString);
        } else {
            holder.titleTv.setText(s);
        }
        holder.countTv.setText(TextViewKtxKt.convertNumToStrUnit(item.getJoinMember(), null) + "人加入");
        // Both branches set visibility because recycled holders would otherwise keep the icon from
        // an earlier item.
        if (item.isPrizeIcon())
            holder.iv.setVisibility(View.VISIBLE);
        else
            holder.iv.setVisibility(View.GONE);
        ImageLoader.INSTANCE.displayImage(holder.riv.getContext(), item.getListImage(), holder.riv);
        // The listener is rebuilt on each bind, and getLayoutPosition is read at tap time, so the
        // logged position is the row's current one.
        holder.itemView.setOnClickListener(v -> {
            Application.APP.get().sentEvent(category, "Click_Circle",
                    "A::圈子列表-搜索词:" + keyword + "-其他:_B::圈子:" + item.getTitle() + "_C::" + item.getId() + "_D::"+holder.getLayoutPosition()+"_E::_F::_G::圈子详情点击");
            Intent intent = new Intent(getContext(), CircleDetailActivity.class);
            // The circle id travels to the detail activity under the "CONDITION" extra key.
            intent.putExtra("CONDITION", item.getId());
            getContext().startActivity(intent);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        // Guards the null list that setData or setDataByRefresh can store.
        if (list == null) return 0;
        return list.size();
    }

    class MenuCircleViewHolder extends BaseViewHolder {
        RoundishImageView riv;
        ImageView iv;
        TextView titleTv, countTv;

        public MenuCircleViewHolder(View itemView) {
            super(itemView);
            riv = itemView.findViewById(R.id.circle_pic_iv);
            iv = itemView.findViewById(R.id.circle_iv);
            titleTv = itemView.findViewById(R.id.circle_title_tv);
            countTv = itemView.findViewById(R.id.join_count_tv);
        }
    }
}
