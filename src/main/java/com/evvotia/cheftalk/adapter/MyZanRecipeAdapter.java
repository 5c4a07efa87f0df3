/*
 * Shows recipes in a two-column grid on top of BaseQuickAdapter, while keeping its own dishesList
 * that binding and the item count read from. Each setter updates both this list and the base
 * adapter's data, through setList or addData. The card's image is sized from the screen width, and
 * the first match of the search keyword in the title is coloured. Tapping the image or title logs
 * a click and opens RecipeDetailActivity. An impression is logged once per item when it first
 * attaches.
 */
package com.evvotia.cheftalk.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeDetailActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.resp.MyZanRecipeDetail;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.viewholder.MenuDishesViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MyZanRecipeAdapter extends BaseQuickAdapter<MyZanRecipeDetail, MenuDishesViewHolder> {

    public final static String FROM_COLLECT = "collect";
    public final static String FROM_ZAN = "zan";


    /**
     * The copy that onBindViewHolder, getItemCount and the impression hook index into; it must
     * stay in step with the base adapter's data, or the positions will not line up.
     */
    private List<MyZanRecipeDetail> dishesList = new ArrayList<>();
    private String keyword = "";

    private String from = FROM_ZAN;

    /**
     * Starts with an empty dishesList, so the grid is empty until a setter is called.
     */
    public MyZanRecipeAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Keeps the caller's list as the local copy and hands the same object to setList.
     */
    public void setDataByRefresh(List<MyZanRecipeDetail> dishesList) {
        this.dishesList = dishesList;
        this.setList(dishesList);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull MenuDishesViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        final int position1 = holder.getLayoutPosition();
        // Positions here index dishesList, so the layout position must be within its size when
        // attached.
        final MyZanRecipeDetail detail = dishesList.get(position1);
        // The per-item isFirst flag stops a row from logging its impression again when it scrolls
        // back into view.
        if (!detail.isFirst) {
            dishesList.get(position1).isFirst = true;
            // Uses the public category field, which is empty until a caller assigns it.
            Application.APP.get().sentEvent(category, "Impression"
                    , "A::菜谱_B::菜谱:" + detail.getTitle() + "_C::" + detail.getRecipeId() + "_D::" + position1 + "_E::_F::" + detail.getAid() + "_G::菜谱展示");
        }
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public MyZanRecipeAdapter(int layoutResId, @Nullable List<MyZanRecipeDetail> data) {
        super(layoutResId, data);
    }

    /**
     * When both lists are non-null, the new dishes are appended to the local copy and to the base
     * adapter together; otherwise both are replaced with dishes, which may be null, and then
     * getItemCount reports zero.
     */
    public void setData(List<MyZanRecipeDetail> dishes) {
        if (dishesList != null && dishes != null) {
            dishesList.addAll(dishes);
            this.addData(dishes);
        } else {
            dishesList = dishes;
            this.setList(dishes);
        }
    }

    public String category = "";

    /**
     * A full rebind is needed because the highlight is applied only during binding.
     */
    public void setKeyword(String s) {
        keyword = s;
        this.notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NotNull MenuDishesViewHolder holder, int postion) {
        MyZanRecipeDetail item = dishesList.get(postion);
        // Two columns share the screen width minus 42dp; for example, 1080px wide at 3x density
        // gives (1080 − 126) / 2 = 477px per card.
        int width0 = (int) ((ScreenUtils.getWidth(getContext()) - ZR.convertDpToPx(42.0f)) / 2.0f);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) holder.riv.getLayoutParams();
        layoutParams1.width = width0;
        // The height follows the width by a fixed factor, so every card keeps the same
        // proportions.
        layoutParams1.height = (int) (width0 * 0.9216867469879518);
        holder.riv.setLayoutParams(layoutParams1);
        ZR.setImageViewWithRoundCorder(holder.riv, item.getThumbnail());
        holder.rateCountTv.setText("" + item.getRateCount());
        String text = item.getTitle() != null ? item.getTitle() : "";
        SpannableString spannableString = new SpannableString(text);
        // Only the first occurrence is coloured; for the title "番茄炒蛋番茄" and keyword "番茄",
        // characters 0–2 are tinted and the second match is left plain.
        final int start = text.indexOf(keyword);
        if (start >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_FF9500)), start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvDishesTitle.setText(spannableString);
        } else {
            holder.tvDishesTitle.setText(text);
        }
        //点击事件
        View.OnClickListener listener = v -> {
            // The position is read from the holder when clicked, not at bind time, so the label
            // reflects where the card sits now.
            Application.APP.get().sentEvent(category, "Click"
                    , "A::菜谱_B::菜谱:" + item.getTitle() + "_C::" + item.getRecipeId() + "_D::" + holder.getLayoutPosition() + "_E::_F::" + item.getAid() + "_G::菜谱详情点击");
            Intent intent = new Intent(getContext(), RecipeDetailActivity.class);
            intent.putExtra("id", item.getRecipeId());
            intent.putExtra("title", item.getTitle());
            getContext().startActivity(intent);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        // The image and the title share one listener, so both open the same detail screen with the
        // recipe id and title.
        holder.riv.setOnClickListener(listener);
        holder.tvDishesTitle.setOnClickListener(listener);
        View.OnClickListener userListener = v -> {
            Application.APP.get().sentEvent(category, "Click"
                    , "A::菜谱_B::菜谱:" + item.getTitle() + "_C::" + item.getRecipeId() + "_D::" + holder.getLayoutPosition() + "_E::" + item.getNickname() + "_F::" + item.getAid() + "_G::厨师头像点击");
            Intent intent = new Intent(v.getContext(), UserActivity.class);
            intent.putExtra("USER_ID", item.getAid());
            v.getContext().startActivity(intent);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
    }

    /**
     * Left empty; all binding happens in the onBindViewHolder override above, which does not call
     * the base implementation.
     */
    @Override
    protected void convert(@NonNull MenuDishesViewHolder menuDishesViewHolder, MyZanRecipeDetail menuDishesItem) {
    }

    @Override
    public int getItemCount() {
        // The count comes from the local copy, so the base adapter's own data does not decide how
        // many rows are shown.
        return dishesList == null ? 0 : dishesList.size();
    }
}
