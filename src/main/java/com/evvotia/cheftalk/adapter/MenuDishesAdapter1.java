/*
 * Binds a list of related recipes into cells. Each cell shows either a recipe card or, when the
 * item carries related inspirations, a rounded-corner image banner. The adapter keeps its own
 * dishesList next to the base adapter's data: setDataByRefresh replaces both, setData appends to
 * both, and getItemCount, onBindViewHolder and impression tracking read only dishesList, so the
 * two must be changed together. Impressions are reported once per item when its view is attached,
 * using the item's isFirst flag. Taps open the inspiration detail or the recipe detail screen, and
 * recipe taps send a click event first.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.qfxl.view.banner.IBannerImageLoader;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.activity.qb.module.caiPuLingGan.CaiPuLingGanActivity;
import com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeDetailActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.resp.RecipeDetailResponse;
import com.evvotia.cheftalk.resp.RelatedInspiration;
import com.evvotia.cheftalk.resp.RelatedRecipes;
import com.evvotia.cheftalk.util.CornerTransform;
import com.evvotia.cheftalk.util.ImageLoader;
import com.evvotia.cheftalk.util.SpannableStringUtils;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.dialog.GeneralUtil;
import com.evvotia.cheftalk.viewholder.MenuDishesViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

@NBSInstrumented
public class MenuDishesAdapter1 extends BaseQuickAdapter<RelatedRecipes, MenuDishesViewHolder> {
    /**
     * Starts as an empty list rather than null, so the first setData call appends instead of
     * replacing.
     */
    private List<RelatedRecipes> dishesList = new ArrayList<>();
    public RecipeDetailResponse relatedRecipes;
    /**
     * Search term highlighted in recipe titles; an empty value means titles are shown plain.
     */
    private String keyword = "";
    /**
     * Sent as the category of every impression and click event; it starts null until a caller
     * assigns it.
     */
    public String category;
    public String recipeId;

    public MenuDishesAdapter1(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Replaces rather than appends: dishesList takes the caller's list reference and the same list
     * is handed to setList.
     */
    public void setDataByRefresh(List<RelatedRecipes> dishesList) {
        this.dishesList = dishesList;
        setList(dishesList);
    }

    public MenuDishesAdapter1(int layoutResId, List<RelatedRecipes> data) {
        super(layoutResId, data);
    }

    /**
     * Appends to both lists only when both exist; if either is null it falls back to replacing, so
     * passing null leaves getItemCount returning 0.
     */
    public void setData(List<RelatedRecipes> dishesList) {
        if (this.dishesList != null && dishesList != null) {
            this.dishesList.addAll(dishesList);
            addData(dishesList);
        } else {
            this.dishesList = dishesList;
            setList(dishesList);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // A full refresh is needed because the highlight is built in onBindViewHolder for every
        // visible item.
        notifyDataSetChanged();
    }

    @Override
    public void onViewAttachedToWindow(MenuDishesViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int layoutPosition = holder.getLayoutPosition();
        // The size check skips positions that dishesList does not cover, and isFirst makes each
        // item report at most once, even when it scrolls back into view later.
        if (dishesList.size() > layoutPosition && !dishesList.get(layoutPosition).isFirst) {
            String abTestValue = StringUtil.getAbTestValue();
            dishesList.get(layoutPosition).isFirst = true;
            // Only plain recipe cells send an impression; inspiration items are still marked
            // isFirst but send nothing.
            if (dishesList.get(layoutPosition).getRelatedInspiration() == null) {
                // Fields are joined as A::…_B::…_C::…; for example, an item at position 3 with
                // recipe id 42 yields "_C::42_D::3" in the middle of the label.
                Application.APP.get().sentEvent(category, "Impression", "A::相关菜式-" + abTestValue + "_B::菜谱:" + dishesList.get(layoutPosition).getTitle() + "_C::" + dishesList.get(layoutPosition).getRecipeId() + "_D::" + layoutPosition + "_E::_F::" + dishesList.get(layoutPosition).getAid() + "_G::菜谱展示");
            }
        }
    }

    @Override
    protected void convert(MenuDishesViewHolder menuDishesViewHolder, RelatedRecipes relatedRecipes) {

    }

    @Override
    public int getItemCount() {
        // Counts dishesList rather than the base adapter's data, so the position passed to
        // onBindViewHolder indexes dishesList directly.
        return dishesList == null ? 0 : dishesList.size();
    }

    @Override
    public void onBindViewHolder(MenuDishesViewHolder holder, int position) {


        // Position is used as a plain index into dishesList, so dishesList must hold every
        // position being laid out.
        RelatedRecipes recipes = dishesList.get(position);
        List<RelatedInspiration> relatedInspiration1 = recipes.getRelatedInspiration();
        // An item with a non-empty inspiration list becomes a banner cell; a null or empty list
        // gives a recipe card. Holders are recycled, so each branch sets the visibility of every
        // view the other branch changes.
        if (relatedInspiration1 != null && recipes.getRelatedInspiration().size() > 0) {
            List<RelatedInspiration> relatedInspiration = recipes.getRelatedInspiration();
            holder.riv.setVisibility(View.GONE);
            holder.tv_popu_title.setVisibility(View.GONE);
            holder.rateCountTv.setVisibility(View.GONE);
            holder.banner.setVisibility(View.VISIBLE);
            holder.tvDishesTitle.setTypeface(Typeface.DEFAULT_BOLD);
            // The first title is set here, because onPageSelected only runs on a page change and
            // with a single inspiration no page is ever selected.
            holder.tvDishesTitle.setText(relatedInspiration.get(0).getTitle());
            // With a single page the default indicator is turned off.
            if (relatedInspiration.size() == 1) {
                holder.banner.setIsDefaultIndicator(false);
            }
            // The inspirations themselves are passed as the image paths, which is why displayImage
            // and the click callback cast path back to RelatedInspiration.
            holder.banner.autoReady(relatedInspiration, new IBannerImageLoader() {
                @Override
                public void displayImage(Context context, ImageView imageView, Object path) {
                    // Corner radius is 8dp converted to pixels for this screen.
                    CornerTransform transformation = new CornerTransform(getContext(), GeneralUtil.dip2px(getContext(), 8));
                    //只是绘制左上角和右上角圆角
                    transformation.setNeedCorner(true, true, false, false);
                    RequestOptions options = new RequestOptions().transform(transformation);
                    Glide.with(getContext())
                            .asBitmap()
                            .load(((RelatedInspiration) path).getImages())
                            .apply(options)
                            .into(imageView);
                }

                @Override
                public ImageView createImageViewView(Context context) {
                    return null;
                }
            }, (index, path) -> {
                // 跳转至灵感详情
                Intent intent = new Intent(getContext(), CaiPuLingGanActivity.class);
                // KEY_15 carries the inspiration id to the detail screen.
                intent.putExtra(CONST.IntentKey.KEY_15, ((RelatedInspiration) path).getId());
                getContext().startActivity(intent);
            });
            // A tap anywhere on the cell opens the inspiration on the banner's current page;
            // getCurrentRealItem gives an index into relatedInspiration.
            holder.itemView.setOnClickListener(v -> {
                int currentRealItem = holder.banner.getViewPager().getCurrentRealItem();
                // 跳转至灵感详情
                Intent intent = new Intent(getContext(), CaiPuLingGanActivity.class);
                intent.putExtra(CONST.IntentKey.KEY_15, relatedInspiration.get(currentRealItem).getId());
                getContext().startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // The previous listener is kept in the pager's tag. Removing it when a recycled holder
            // is rebound stops listeners from earlier items piling up and writing their own titles
            // into this cell.
            Object oldPageListener = holder.banner.getViewPager().getTag();
            if (oldPageListener instanceof ViewPager.OnPageChangeListener) {
                holder.banner.getViewPager().removeOnPageChangeListener((ViewPager.OnPageChangeListener) oldPageListener);
            }
            ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    NBSActionInstrumentation.onPageSelectedEnter(position, this);
                    // 当前菜品名称显示逻辑
                    int currentRealItem = holder.banner.getViewPager().getCurrentRealItem();
                    // The title follows the current page, using the same getCurrentRealItem index
                    // as the click handler.
                    holder.tvDishesTitle.setText(relatedInspiration.get(currentRealItem).getTitle());
                    NBSActionInstrumentation.onPageSelectedExit();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
            holder.banner.getViewPager().addOnPageChangeListener(pageListener);
            // Stored so the next bind of this holder can remove it.
            holder.banner.getViewPager().setTag(pageListener);
        } else {
            holder.riv.setVisibility(View.VISIBLE);
            holder.tv_popu_title.setVisibility(View.VISIBLE);
            holder.rateCountTv.setVisibility(View.VISIBLE);
            holder.banner.setVisibility(View.GONE);
            holder.tvDishesTitle.setMaxLines(2);
            holder.qbMingChuIcon.setVisibility(recipes.isChefVisible());
            holder.tvDishesTitle.setTypeface(Typeface.DEFAULT);
            // The square side is half of what remains of the screen width after subtracting
            // ZR.convertDpToPx(40); if that returns 120 on a 1080-pixel-wide screen, the side is
            // (1080 - 120) / 2 = 480.
            final int width = (int) ((ScreenUtils.getWidth(getContext()) - ZR.convertDpToPx(40.0F)) / 2.0F);
            ViewGroup.LayoutParams params = holder.riv.getLayoutParams();
            ((LinearLayout.LayoutParams) params).width =width;
            ((LinearLayout.LayoutParams) params).height = width;
            holder.riv.setLayoutParams(params);

            ImageLoader.INSTANCE.displayImage(holder.riv.getContext(),
                    recipes.getThumbnail(), holder.riv);
            holder.rateCountTv.setText(recipes.getRateCount());

            // A null title becomes empty, so the span and the split below never see null.
            String titleStr = recipes.getTitle() == null ? "" : recipes.getTitle();
            SpannableString span = new SpannableString(titleStr);
            SpannableStringUtils.Builder builder;
            // A new recipe gets a leading icon image and a space before the title.
            if (recipes.isNew()) {
                builder = SpannableStringUtils.getBuilder("").append("icon").setResourceId(R.mipmap.icon_new).append(" ");
            } else {
                builder = SpannableStringUtils.getBuilder("");
            }
            // With no keyword, or a title that does not contain it, the title is appended
            // unstyled.
            if (StringUtil.isEmpty(keyword) || !titleStr.contains(keyword)) {
                builder.append(titleStr);
            } else {
                // 关键词按字面切分，只在各段之间插入高亮关键词
                String[] split = titleStr.split(Pattern.quote(keyword), -1);
                // The keyword is split literally with limit -1, which keeps empty pieces at either
                // end. For example, title "aXbX" with keyword "X" splits to [a, b, ""] and is
                // rebuilt as a, X, b, X, with both X coloured.
                if (split.length == 0) {
                    builder.append(keyword).setForegroundColor(ContextCompat.getColor(holder.tvDishesTitle.getContext(), R.color.color_FF9500));
                } else {
                    // The keyword is inserted only between consecutive pieces, never after the
                    // last one.
                    for (int i = 0; i < split.length; i++) {
                        builder.append(split[i]);
                        if (i < split.length - 1) {
                            builder.append(keyword).setForegroundColor(ContextCompat.getColor(holder.tvDishesTitle.getContext(), R.color.color_FF9500));
                        }
                    }
                }
            }
            holder.tvDishesTitle.setMaxLines(1);
            holder.tvDishesTitle.setText(builder.create());

            // Sends Click_Recipe with the holder's current layout position, then opens recipe
            // detail with the id and title extras.
            holder.itemView.setOnClickListener(view1 -> {
                String abTestValue = StringUtil.getAbTestValue();
                Application.APP.get().sentEvent(category, "Click_Recipe", "A::相关菜式-" + abTestValue + "_B::菜谱:" + recipes.getTitle() + "_C::" + recipes.getRecipeId() + "_D::" + holder.getLayoutPosition() + "_E::_F::" + recipes.getAid() + "_G::菜谱详情点击");
                Intent intent1 = new Intent(getContext(), RecipeDetailActivity.class);
                intent1.putExtra("id", recipes.getRecipeId());
                intent1.putExtra("title", recipes.getTitle());
                getContext().startActivity(intent1);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view1);
            });
        }
    }

    private void onClickUser(View v, String userId) {
        Intent intent = new Intent(v.getContext(), UserActivity.class);
        intent.putExtra("USER_ID", userId);
        v.getContext().startActivity(intent);
    }
}
