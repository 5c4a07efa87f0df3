/*
 * Lists recipe themes with image, title, description and read count, and highlights the search
 * keyword in titles. It sends one impression event per item and a click event on tap, then opens
 * either an inspiration page or a theme detail page. The public category string picks both the
 * event format and the navigation rule; tagName and keyword fill in event fields. Rows are held in
 * a local list alongside the base adapter's data. getItemCount reads the local list, so setData
 * and setDataByRefresh must be used to keep both in step.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.caiPuLingGan.CaiPuLingGanActivity;
import com.evvotia.cheftalk.activity.qbOther.recipeThemeDetail.RecipeThemeDetailActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.resp.ReciptThemeList;
import com.evvotia.cheftalk.util.ImageLoader;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.TextViewKtxKt;
import com.evvotia.cheftalk.view.RoundishImageView;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MenuClassifyAdapter extends BaseQuickAdapter<ReciptThemeList, MenuClassifyAdapter.MenuClassifyViewHolder> {

    private List<ReciptThemeList> list = new ArrayList<>();
    private String keyword = "";
    public String category = "";
    public String tagName = "";
    private boolean showLine;
    /**
     * Set only by the constructor that takes an int, and 0 otherwise. It is passed to the detail
     * page as CONDITION.
     */
    private int mType;


    public MenuClassifyAdapter(int layoutResId, @Nullable List<ReciptThemeList> data) {
        super(layoutResId, data);
    }

    public MenuClassifyAdapter(int layoutResId, int mType) {
        super(layoutResId);
        this.mType = mType;
    }

    /**
     * Points both the local list and the base adapter's data at the same list.
     */
    public void setDataByRefresh(List<ReciptThemeList> list) {
        this.list = list;
        setList(list);
    }

    /**
     * When both lists are non-null, the page is appended to the local list and handed to addData.
     * If either is null, the new list replaces everything, and a null one makes getItemCount
     * report 0.
     */
    public void setData(List<ReciptThemeList> list) {
        if (this.list != null && list != null) {
            this.list.addAll(list);
            addData(list);
        } else {
            this.list = list;
            setList(list);
        }
    }

    /**
     * Rebinds every row so titles pick up the new highlight.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    /**
     * Makes no notify call, so it affects only rows bound after it is set.
     */
    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull MenuClassifyViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        final int p = holder.getLayoutPosition();
        // isFirst is stored on the item, so each item reports an impression at most once. The flag
        // is set even when category matches no case, so such items never report later.
        if (!list.get(p).isFirst) {
            list.get(p).isFirst = true;
            switch (category) {
                case "Recipe_List_汁酱配方_ChefApp_900074":
                    // The C field falls back to the article id when the theme id is empty.
                    Application.APP.get().sentEvent(category, "Impression","A::内容列表_B::汁酱配方:" + list.get(p).getTitle() + "_C::" + (StringUtil.isEmpty(list.get(p).getThemeId()) ? list.get(p).getArtId() : list.get(p).getThemeId()) + "_D::" + p);
                    break;
                case "Recipe_List_官方推荐_ChefApp_900074":
                    Application.APP.get().sentEvent(category, "Impression","A::" + tagName + "_B::专题:" + list.get(p).getTitle() + "_C::" + (StringUtil.isEmpty(list.get(p).getThemeId()) ? list.get(p).getArtId() : list.get(p).getThemeId()) + "_D::" + p);
                    break;
                case "Search_Content_ChefApp_900074":
                    Application.APP.get().sentEvent(category, "Impression","A::专题列表-搜索词:" + keyword + "-其他:_B::专题:" + list.get(p).getTitle() + "_C::" + (StringUtil.isEmpty(list.get(p).getThemeId()) ? list.get(p).getArtId() : list.get(p).getThemeId()) + "_D::" + p);
                    break;
            }
        }
    }


    @Override
    protected void convert(MenuClassifyViewHolder holder, ReciptThemeList item) {
        // Applied only when showLine is true: white background, full-width wrap-content params
        // with zero margins, and a visible divider line. Nothing here reverts those settings on a
        // later bind.
        if (showLine) {
            holder.itemView.setBackgroundColor(getContext().getResources().getColor(R.color.lsq_color_white, null));
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.setMargins(0, 0, 0, 0);
            holder.itemView.setLayoutParams(params2);
            holder.line.setVisibility(View.VISIBLE);
        }
        holder.readTv.setText(TextViewKtxKt.convertNumToStrUnit(item.getReadNum(), null) + "人已阅读");
        String title = item.getTitle();
        SpannableString string;
        // Only the first occurrence is colored, and both title and keyword must be non-null. For
        // example, title "Braised pork" with keyword "pork" gives c = 8 and a span from 8 to 12.
        int c = title.indexOf(keyword);
        if (c >= 0) {
            string = new SpannableString(title);
            string.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_FA6E3D)), c, c + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.titleTv.setText(string);
        } else {
            holder.titleTv.setText(title);
        }
        holder.desTv.setText(item.getDesc());
        ImageLoader.INSTANCE.displayImage(holder.riv.getContext(), item.getImage(), holder.riv);

        // The handler captures item at bind time but reads the holder's position when clicked, so
        // the D field reflects the current layout position.
        holder.itemView.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            switch (category) {
                case "Recipe_List_汁酱配方_ChefApp_900074":
                    Application.APP.get().sentEvent(category, "Click_Topic","A::内容列表_B::汁酱配方:" + item.getTitle() + "_C::" + (StringUtil.isEmpty(item.getThemeId()) ? item.getArtId() : item.getThemeId()) + "_D::" + holder.getLayoutPosition() + "_E::_F::_G::内容详情点击");
                    break;
                case "Recipe_List_官方推荐_ChefApp_900074":
                    Application.APP.get().sentEvent(category, "Click_Topic","A::" + tagName + "_B::专题:" + item.getTitle() + "_C::" + (StringUtil.isEmpty(item.getThemeId()) ? item.getArtId() : item.getThemeId()) + "_D::" + holder.getLayoutPosition() + "_E::_F::_G::专题详情点击");
                    break;
                case "Search_Content_ChefApp_900074":
                    Application.APP.get().sentEvent(category, "Click_Topic", "A::专题列表-搜索词:" + keyword + "-其他:_B::专题:" + item.getTitle() + "_C::" + (StringUtil.isEmpty(item.getThemeId()) ? item.getArtId() : item.getThemeId()) + "_D::" + holder.getLayoutPosition() + "_E::_F::_G::专题详情点击");
                    break;
            }

            // Search results are routed by type: "2" opens the inspiration page with the item id
            // under KEY_15, and any other value opens theme details. All other categories are
            // routed by isInspiration instead.
            if (TextUtils.equals("Search_Content_ChefApp_900074", category)) {
                if (TextUtils.equals(item.getType(), "2")) {
                    Intent intent = new Intent(getContext(), CaiPuLingGanActivity.class);
                    intent.putExtra(CONST.IntentKey.KEY_15, item.getId());
                    getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), RecipeThemeDetailActivity.class);
                    // Uses the same id fallback as the events: the theme id, or the article id
                    // when that is empty.
                    intent.putExtra("id", com.evvotia.cheftalk.util.StringUtil.isEmpty(item.getThemeId()) ? item.getArtId() : item.getThemeId());
                    intent.putExtra("title", item.getTitle());
                    intent.putExtra("CONDITION",mType);
                    getContext().startActivity(intent);
                }
            } else {
                if (item.isInspiration()) {
                    Intent intent = new Intent(getContext(), CaiPuLingGanActivity.class);
                    intent.putExtra(CONST.IntentKey.KEY_15, item.getId());
                    getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), RecipeThemeDetailActivity.class);
                    intent.putExtra("id", com.evvotia.cheftalk.util.StringUtil.isEmpty(item.getThemeId()) ? item.getArtId() : item.getThemeId());
                    intent.putExtra("title", item.getTitle());
                    intent.putExtra("CONDITION",mType);
                    getContext().startActivity(intent);
                }
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Counts the local list rather than the base adapter's data; a null list gives 0.
     */
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MenuClassifyViewHolder extends BaseViewHolder {

        View itemView;
        RoundishImageView riv;
        TextView titleTv;
        TextView desTv;
        View line;
        TextView readTv;

        public MenuClassifyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            riv = (RoundishImageView) itemView.findViewById(R.id.iv_pic);
            titleTv = itemView.findViewById(R.id.tv_title);
            desTv = itemView.findViewById(R.id.tv_des);
            readTv = itemView.findViewById(R.id.tv_read);
            line = itemView.findViewById(R.id.line);
        }
    }
}
