/*
 * Binds topic search results into rows whose titles highlight the search keyword and may show a
 * reward marker, and opens the topic detail screen on tap. As in the dishes adapter, the base
 * adapter's data is mirrored in a separate list: setDataByRefresh replaces it, setData appends to
 * it, and getItemCount and impression tracking read it. Each row sends one impression the first
 * time it is attached, guarded by the item's isFirst flag, and each tap sends a Click_Theme event
 * before navigating.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.HuaTiXiangQingActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.resp.RecipeProduct;
import com.evvotia.cheftalk.util.ZR;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MenuHuaTiAdapter extends BaseQuickAdapter<RecipeProduct, MenuHuaTiAdapter.MenuHuaTiViewHolder> {
    /**
     * Backs the item count and impression lookup, so it must stay in step with the base adapter's
     * data.
     */
    private List<RecipeProduct> list = new ArrayList<>();
    /**
     * Highlighted in titles and included in every event label; empty by default.
     */
    private String keyword = "";
    public String category = "";
    public String tagName = "";

    public MenuHuaTiAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setDataByRefresh(List<RecipeProduct> list) {
        this.list = list;
        setList(list);
    }

    public MenuHuaTiAdapter(int layoutResId, List<RecipeProduct> data) {
        super(layoutResId, data);
    }

    /**
     * Appends to both lists when both exist; otherwise it replaces, so passing null makes
     * getItemCount return 0.
     */
    public void setData(List<RecipeProduct> list) {
        if (this.list != null && list != null) {
            this.list.addAll(list);
            addData(list);
        } else {
            this.list = list;
            setList(list);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Rebinds all rows so their highlights reflect the new keyword.
        notifyDataSetChanged();
    }

    @Override
    public void onViewAttachedToWindow(MenuHuaTiViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int layoutPosition = holder.getLayoutPosition();
        // Indexes list by layout position without a bounds check, so list must cover every
        // position that gets attached.
        if (!list.get(layoutPosition).isFirst) {
            list.get(layoutPosition).isFirst = true;
            Application.APP.get().sentEvent(category, "Impression", "A::话题列表-搜索词:" + keyword + "-其他:_B::话题:" + list.get(layoutPosition).getTitle() + "_C::" + list.get(layoutPosition).getId() + "_D::" + layoutPosition);
        }
    }

    @Override
    protected void convert(MenuHuaTiViewHolder helper, RecipeProduct item) {
        // The title must be non-null, because it is wrapped in a SpannableString straight away.
        String title = item.getTitle();
        SpannableString spannableString = new SpannableString(title);
        // Only the first occurrence of the keyword is coloured.
        int indexOf = title.indexOf(keyword);
        helper.titleTv.setMaxWidth((int) (ScreenUtils.getWidth(getContext()) - ZR.convertDpToPx(120.0F)));
        if (indexOf >= 0) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext().getColor(R.color.color_FF9500));
            spannableString.setSpan(foregroundColorSpan, indexOf, indexOf + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.titleTv.setText(spannableString);
        } else {
            helper.titleTv.setText(title);
        }
        // The reward marker shows only when rewardSign is exactly "REWARD"; both branches set
        // visibility because rows are recycled.
        if ("REWARD".equals(item.getRewardSign())) {
            helper.iv.setVisibility(View.VISIBLE);
        } else {
            helper.iv.setVisibility(View.GONE);
        }
        helper.itemView.setOnClickListener(v -> {
            Application.APP.get().sentEvent(category, "Click_Theme", "A::话题列表-搜索词:" + keyword + "-其他:_B::话题:" + item.getTitle() + "_C::" +
                    item.getId() + "_D::" + helper.getLayoutPosition() + "_E::_F::_G::话题详情点击");
            Intent intent = new Intent(getContext(), HuaTiXiangQingActivity.class);
            // TOPIC_ID carries the topic id to the detail screen.
            intent.putExtra("TOPIC_ID", item.getId());
            getContext().startActivity(intent);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the row's views once; iv is the reward marker toggled in convert.
     */
    class MenuHuaTiViewHolder extends BaseViewHolder {
        TextView titleTv;
        ImageView hbIv;
        ImageView iv;

        public MenuHuaTiViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.topic_iv);
            titleTv = itemView.findViewById(R.id.topic_detail_contents);
            hbIv = itemView.findViewById(R.id.topic_iv);
        }
    }
}
