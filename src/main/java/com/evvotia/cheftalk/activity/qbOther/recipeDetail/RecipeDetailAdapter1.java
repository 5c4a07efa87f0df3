/*
 * Shows a recipe detail page as rows of a RecyclerView, one row per title string in list. Every
 * row uses the same item layout. Each bind first resets the views that sections toggle, then
 * compares the title with string resources to pick a section: ingredients, steps, key points,
 * topic banner, comments, related recipes or extended dishes. Each section fills a nested
 * RecyclerView or a banner through its own adapter. Row data comes from recipeDetailResponseList
 * by position when that list holds more than one recipe, otherwise from relatedRecipes.
 * relatedRecipes also switches several sections into a multi-recipe layout, and comment count
 * changes reach the registered OnCommentClickListener.
 */
package com.evvotia.cheftalk.activity.qbOther.recipeDetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.qfxl.view.banner.Banner;
import com.qfxl.view.banner.IBannerImageLoader;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.MultiTypeAdapter;
import com.evvotia.cheftalk.activity.qbOther.recipeThemeDetail.RecipeThemeDetailActivity;
import com.evvotia.cheftalk.adapter.AllCommentsInRecipeAdapter;
import com.evvotia.cheftalk.adapter.IndicatorAdapter;
import com.evvotia.cheftalk.adapter.MenuDishesAdapter1;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.dialog.AllRecipeCommentsDialog;
import com.evvotia.cheftalk.resp.RecipeCommentResponse;
import com.evvotia.cheftalk.resp.RecipeDetailResponse;
import com.evvotia.cheftalk.resp.RecipeStep;
import com.evvotia.cheftalk.resp.ReciptThemeList;
import com.evvotia.cheftalk.resp.RelatedRecipes;
import com.evvotia.cheftalk.util.ImageLoader;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.TextViewKtxKt;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.view.RoundishImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter with a single view type, so every section reuses the same holder class. A recycled
 * holder can carry the visibility, margins, sizes and click listeners of whatever section it
 * showed before, which is why onBindViewHolder resets them before branching.
 */
@NBSInstrumented
public class RecipeDetailAdapter1 extends RecyclerView.Adapter<RecipeDetailAdapter1.RecipeDetailViewHolder1>{
    /**
     * Per-row recipe data, consulted only when it has more than one entry; rows past its end fall
     * back to relatedRecipes. It stays null until the three-argument setData is called.
     */
    private List<RecipeDetailResponse> recipeDetailResponseList;
    /**
     * Main recipe response behind the topic, comment and related sections, and the source of the
     * multi-recipe test (getOtherRecs size above 1). The ingredient, step, point, topic, comment,
     * style and extended branches read it without a null check, so it has to be set before those
     * rows are bound.
     */
    private RecipeDetailResponse relatedRecipes;
    /**
     * Section titles, one per row. getItemCount treats null as empty, but onBindViewHolder and
     * getTitle call get on it directly.
     */
    private List<String> list = new ArrayList<>();
    private Context mContext;
    /**
     * Passed to nested adapters and the comments dialog, and written into the analytics event
     * strings as the C field.
     */
    private String recipeId;
    /**
     * Analytics category given to sentEvent and copied into the nested adapters.
     */
    private String category;
    /**
     * Copied into each ingredient adapter when it is created during bind, so a new value only
     * reaches rows bound after the change.
     */
    public int index;

    /**
     * The title list starts empty, so no rows appear until setData supplies titles.
     */
    public RecipeDetailAdapter1(Context mContext,RecipeDetailResponse relatedRecipes,String recipeId,String category){
        this.mContext = mContext;
        this.relatedRecipes = relatedRecipes;
        this.recipeId = recipeId;
        this.category = category;
    }

    /**
     * Replaces only the titles and keeps the current per-row recipe list and relatedRecipes, then
     * redraws every row.
     */
    public void setData(List<String> list){
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Replaces titles, per-row recipes and the main response together, then redraws every row; a
     * per-row list of one or fewer entries still sends every row to relatedRecipes.
     */
    public void setData(List<String> list, List<RecipeDetailResponse> recipeDetailResponseList , RecipeDetailResponse relatedRecipes){
        this.list = list;
        this.recipeDetailResponseList = recipeDetailResponseList;
        this.relatedRecipes = relatedRecipes;
        notifyDataSetChanged();
    }

    /**
     * Unlike setData this does not notify the RecyclerView, so rows already on screen keep their
     * old content until they are bound again.
     */
    public void setDetail(RecipeDetailResponse relatedRecipes){
        this.relatedRecipes = relatedRecipes;
    }

    /**
     * Position must lie inside the title list, or List.get throws IndexOutOfBoundsException.
     */
    public String getTitle(int position){
        return list.get(position);
    }

    /**
     * Returns the adapter's own list reference; edits made through it are not announced to the
     * RecyclerView.
     */
    public List<String> getList(){
        return  list;
    }
    @NonNull
    @Override
    public RecipeDetailViewHolder1 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves every section; the bind step decides which of its parts are visible.
        View view = LayoutInflater.from(parent.getContext()).inflate( R.layout.recipe_detail_item1, parent,false);

        RecipeDetailViewHolder1 holder = new RecipeDetailViewHolder1(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecipeDetailViewHolder1 holder, int position) {
        // The title is both the heading text and the key that picks the section further down.
        String title = list.get(position);
        holder.titleTv.setText(title);
        // Default state for every row: 18sp heading, no side divider, image or recipe subtitle, no
        // nested-list indent, comment and banner blocks hidden, vertical nested list shown. A
        // branch that turns a view on relies on this reset to turn it off again for the next
        // section shown in the holder.
        holder.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,holder.titleTv.getResources().getDimension(R.dimen.size_18sp));
        holder.view3.setVisibility(View.GONE);
        holder.riv.setVisibility(View.GONE);
        holder.imageRiv1Space.setVisibility(View.GONE);
        holder.imageRiv1Space.setVisibility(View.GONE);
        holder.recipeTitleLayout.setVisibility(View.GONE);
        ((LinearLayout.LayoutParams) holder.recyclerView.getLayoutParams()).setMargins(0, 0, 0, 0);
        holder.commentLl.setVisibility(View.GONE);
        holder.bannerLl.setVisibility(View.GONE);
        holder.recyclerView.setVisibility(View.VISIBLE);
        // A fresh vertical layout manager is set on every bind, replacing whatever a previous
        // section installed.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        holder.recyclerView.setLayoutManager(linearLayoutManager1);
        holder.recyclerView2.setVisibility(View.GONE);
        holder.recipeExtendRv.setVisibility(View.GONE);
        holder.recipeTitleLayout.setVisibility(View.GONE);
        holder.countTv.setVisibility(View.GONE);
        // Restores the 12dp spacer, because the comment branch shrinks it to 5dp and that height
        // would otherwise stay on a recycled holder.
        ViewGroup.LayoutParams titleLp = holder.titleLlSpace.getLayoutParams();
        titleLp.height = (int) ZR.convertDpToPx(12);
        holder.titleLlSpace.setLayoutParams(titleLp);
        ViewGroup.LayoutParams view0p = holder.view0.getLayoutParams();
        view0p.height = (int) ZR.convertDpToPx(12);
        holder.view0.setLayoutParams(view0p);
        holder.view0.setVisibility(View.VISIBLE);
        holder.view4.setVisibility(View.GONE);
        holder.itemLl.setBackgroundColor(mContext.getResources().getColor(R.color.lsq_color_white,null));
        // Clears the whole-row click handler that the topic branch installs, so other sections do
        // not open a theme page.
        holder.itemView.setOnClickListener(null);
        RecipeDetailResponse detailResponse;
        // Picks the recipe for this row. With three per-row recipes and five titles, positions 0
        // to 2 use the list and positions 3 and 4 use relatedRecipes; with a per-row list of one
        // entry every row uses relatedRecipes.
        if (recipeDetailResponseList != null && recipeDetailResponseList.size() > 1){
            if (position > recipeDetailResponseList.size()-1){
                detailResponse = relatedRecipes;
            }else {
                detailResponse = recipeDetailResponseList.get(position);
            }
        }else {
            detailResponse = relatedRecipes;
        }

        // Ingredient section. Its top gap view0 is hidden only when it is the first row of the
        // page.
        if (title.equals(mContext.getResources().getString(R.string.cooking_material))){
            if (position == 0){
                holder.view0.setVisibility(View.GONE);
            }else {
                holder.view0.setVisibility(View.VISIBLE);
            }
            // Multi-recipe mode, taken when relatedRecipes has more than one other rec: 14sp
            // heading, side divider, the row's recipe title as a subtitle, and the nested list
            // indented 22dp.
            if (relatedRecipes.getOtherRecs() != null && relatedRecipes.getOtherRecs().size()>1){
                holder.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,holder.titleTv.getResources().getDimension(R.dimen.size_14sp));
                holder.view3.setVisibility(View.VISIBLE);
                holder.recipeTitle.setText(detailResponse.getTitle());
                holder.recipeTitleLayout.setVisibility(View.VISIBLE);
                ((LinearLayout.LayoutParams) holder.recyclerView.getLayoutParams()).setMargins((int) ZR.convertDpToPx(22), 0, 0, 0);
            }else {
                holder.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,holder.titleTv.getResources().getDimension(R.dimen.size_18sp));
                holder.view3.setVisibility(View.GONE);
                holder.recipeTitleLayout.setVisibility(View.GONE);
                ((LinearLayout.LayoutParams) holder.recyclerView.getLayoutParams()).setMargins(0, 0, 0, 0);
                // In single mode the food image and its spacer appear only when relatedRecipes has
                // a non-empty image URL; otherwise both stay hidden from the reset.
                if (!StringUtil.isEmpty(relatedRecipes.getFoodImg())){
                    holder.riv.setVisibility(View.VISIBLE);
                    holder.imageRiv1Space.setVisibility(View.VISIBLE);
                    ZR.setImageForScreenshot(mContext, holder.riv, relatedRecipes.getFoodImg());
                }
            }
            if (detailResponse != null) {
                // Each bind builds a new ingredient adapter with the row's recipe; category,
                // recipeId and index are copied onto it before data is set.
                RecipeDetailAdapter2 mAdapter2 = new RecipeDetailAdapter2(mContext, detailResponse, true);
                mAdapter2.category = category;
                mAdapter2.recipeId = recipeId;
                mAdapter2.index = index;
                // Group headings are added in a fixed order and only for non-empty groups. Each
                // sauce with a non-empty title adds its own heading, so a recipe with main
                // ingredients and two titled sauces yields the main heading followed by both sauce
                // titles.
                List<String> titles = new ArrayList<>();
                if (detailResponse != null){
                    if (detailResponse.getMainIngr() != null && !detailResponse.getMainIngr().isEmpty()){
                        titles.add("主料");
                    }
                    if (detailResponse.getAssistIngr() != null && !detailResponse.getAssistIngr().isEmpty()){
                        titles.add("辅料");
                    }
                    if (detailResponse.getScatteredIngr() != null && !detailResponse.getScatteredIngr().isEmpty()){
                        titles.add("小料");
                    }
                    if (detailResponse.getSeasonIngr() != null && !detailResponse.getSeasonIngr().isEmpty()){
                        titles.add("调味料");
                    }
                    if (detailResponse.getPickleIngr() != null && !detailResponse.getPickleIngr().isEmpty()){
                        titles.add("腌料");
                    }
                    if (detailResponse.getSpiceIngr() != null && !detailResponse.getSpiceIngr().isEmpty()){
                        titles.add("香料");
                    }
                    if (detailResponse.getSauceIngr() != null && !detailResponse.getSauceIngr().isEmpty()) {
                        for (RecipeDetailResponse.SauceIngr sauceIngr : detailResponse.getSauceIngr()) {
                            if (!TextUtils.isEmpty(sauceIngr.getSauceTitle())) {
                                titles.add(sauceIngr.getSauceTitle());
                            }
                        }
                    }
                    if (detailResponse.getOthers() != null && !detailResponse.getOthers().isEmpty()){
                        titles.add("其他");
                    }
                }
                mAdapter2.setData(titles);

                holder.recyclerView.setAdapter(mAdapter2);
                // The holder keeps the last ingredient adapter it showed; other sections leave
                // this reference unchanged.
                holder.mAdapter2 = mAdapter2;
            }
        }
        else if (title.equals(mContext.getResources().getString(R.string.cooking_step))){
            if (relatedRecipes.getOtherRecs() != null && relatedRecipes.getOtherRecs().size()>1){
                holder.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,holder.titleTv.getResources().getDimension(R.dimen.size_14sp));
                holder.view0.setVisibility(View.GONE);
                holder.view3.setVisibility(View.VISIBLE);
                ((LinearLayout.LayoutParams) holder.recyclerView.getLayoutParams()).setMargins((int) ZR.convertDpToPx(22), 0, 0, 0);
                if (relatedRecipes.getPoints() != null && !relatedRecipes.getPoints().isEmpty()){
                    holder.view4.setVisibility(View.GONE);
                }else {
                    holder.view4.setVisibility(View.VISIBLE);
                }
            }else {
                holder.view3.setVisibility(View.GONE);
                holder.view0.setVisibility(View.VISIBLE);
                holder.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,holder.titleTv.getResources().getDimension(R.dimen.size_18sp));
                ((LinearLayout.LayoutParams) holder.recyclerView.getLayoutParams()).setMargins(0, 0, 0, 0);
            }
            // The step adapter is attached even when the row has no recipe or no steps, and then
            // it simply holds no data.
            RecipeDetailAdapter4 mAdapter4 = new RecipeDetailAdapter4(mContext,true);
            if (detailResponse != null && detailResponse.getCheckSteps() != null) {
                mAdapter4.setData(detailResponse.getCheckSteps());
            }
            holder.recyclerView.setAdapter(mAdapter4);
        }
        else if (title.equals(mContext.getResources().getString(R.string.cooking_important))){
            if (relatedRecipes.getOtherRecs() != null && relatedRecipes.getOtherRecs().size()>1){
                holder.view0.setVisibility(View.GONE);
                holder.view3.setVisibility(View.VISIBLE);
                holder.view4.setVisibility(View.VISIBLE);
                holder.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,holder.titleTv.getResources().getDimension(R.dimen.size_14sp));
                ((LinearLayout.LayoutParams) holder.recyclerView.getLayoutParams()).setMargins((int) ZR.convertDpToPx(22), 0, 0, 0);
            }else {
                holder.view3.setVisibility(View.GONE);
                holder.view0.setVisibility(View.VISIBLE);
                holder.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,holder.titleTv.getResources().getDimension(R.dimen.size_18sp));
                ((LinearLayout.LayoutParams) holder.recyclerView.getLayoutParams()).setMargins(0, 0, 0, 0);
            }
            // Each point string is wrapped in a RecipeStep so the step adapter can list points the
            // same way it lists steps.
            List<RecipeStep> stepList = new ArrayList<>();
            if (detailResponse != null && detailResponse.getPoints() != null){
                for (String s : detailResponse.getPoints()){
                    RecipeStep step = new RecipeStep();
                    step.setStep(s);
                    stepList.add(step);
                }
            }

            RecipeDetailAdapter4 mAdapter4 = new RecipeDetailAdapter4(mContext,true);
            mAdapter4.setData(stepList);
            holder.recyclerView.setAdapter(mAdapter4);
        }
        else if (title.equals(mContext.getResources().getString(R.string.cooking_topic))){
            holder.bannerLl.setVisibility(View.VISIBLE);
            holder.recyclerView.setVisibility(View.GONE);
            // One grid column per theme gives one indicator cell each. GridLayoutManager rejects a
            // span count below 1, so an empty theme list fails here.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,relatedRecipes.getTheme().size());

            IndicatorAdapter indicatorAdapter;
            // The indicator row appears only with two or more themes. A single theme gets an empty
            // IndicatorAdapter so setAdUrls still has an adapter to update on page changes.
            if (relatedRecipes.getTheme().size()>1) {
                holder.pointRv.setVisibility(View.VISIBLE);
                holder.pointRv.setLayoutManager(gridLayoutManager);
                indicatorAdapter = new IndicatorAdapter(relatedRecipes.getTheme());
                holder.pointRv.setAdapter(indicatorAdapter);
            }else {
                indicatorAdapter = new IndicatorAdapter(new ArrayList<>());
                holder.pointRv.setVisibility(View.GONE);
            }
            List<String> objects = new ArrayList<>();
            for (int i = 0;i<relatedRecipes.getTheme().size();i++){
                ReciptThemeList themeBean = relatedRecipes.getTheme().get(i);
                // The isFirst flag lives on the theme object, so each theme's impression event is
                // sent once even across rebinds. With an empty aid no event is sent and the flag
                // stays false, so the event can still fire on a later bind.
                if (!themeBean.isFirst && !StringUtil.isEmpty(relatedRecipes.getAid())){
                    themeBean.isFirst = true;
                    Application.APP.get().sentEvent(category,"Impression","A::菜谱介绍_B::菜谱:"+ relatedRecipes.getTitle()
                            +"_C::"+recipeId+"_D::"+i+"_E::_F::"+ relatedRecipes.getAid() +"_G::专题:"+themeBean.getTitle()+":"+themeBean.getThemeId());
                }
                objects.add(themeBean.getImg());
            }
            holder.bannerTv.setText(relatedRecipes.getTheme().get(0).getTitle());
            // A tap anywhere on the row opens the theme at the banner's current real item, which
            // indexes into the theme list.
            holder.itemView.setOnClickListener(v->{
                int pos = holder.topicBanner.getViewPager().getCurrentRealItem();
                ReciptThemeList themeBean = relatedRecipes.getTheme().get(pos);
                Application.APP.get().sentEvent(category,"Click_Topic","A::菜谱介绍_B::菜谱:"+ relatedRecipes.getTitle()
                        +"_C::"+recipeId+"_D::"+pos+"_E::_F::"+ relatedRecipes.getAid() +"_G::专题详情点击:"+themeBean.getTitle()+":"+themeBean.getThemeId());
                Intent intent5 = new Intent(mContext, RecipeThemeDetailActivity.class);
                intent5.putExtra("id", relatedRecipes.getTheme().get(pos).getThemeId());
                intent5.putExtra("title", relatedRecipes.getTheme().get(pos).getTitle());
                intent5.putExtra("CONDITION",1);
                mContext.startActivity(intent5);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // Banner width is the screen width minus 32dp, and height is w/10*4.2 with integer
            // division first. For w = 1048, 1048/10 = 104, 104 * 4.2 = 436.8, cast to 436.
            int w = (int) (ScreenUtils.getWidth(mContext) - ZR.convertDpToPx(32));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w,(int)(w/10*4.2));
            holder.topicBanner.setLayoutParams(layoutParams);
            // Clipping to a 6dp rounded outline gives the banner rounded corners without changing
            // the images.
            holder.topicBanner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ZR.convertDpToPx(6));
                }
            });
            holder.topicBanner.setClipToOutline(true);
            // The theme list is passed so the click and page listeners can map a page index back
            // to a theme.
            setAdUrls(holder.topicBanner,objects,relatedRecipes.getTheme(),holder.bannerTv,indicatorAdapter);
        }
        else if (title.equals(mContext.getResources().getString(R.string.cooking_comment))){
            ViewGroup.LayoutParams layoutParams = holder.titleLlSpace.getLayoutParams();
            layoutParams.height = (int) ZR.convertDpToPx(5);
            holder.titleLlSpace.setLayoutParams(layoutParams);
            holder.commentLl.setVisibility(View.VISIBLE);
            holder.recyclerView.setVisibility(View.GONE);
            holder.allCommentTv.setVisibility(View.GONE);
            holder.countTv.setVisibility(View.GONE);

            if (relatedRecipes.getCommentsList() != null && !relatedRecipes.getCommentsList().isEmpty()) {
                holder.emptyLl.setVisibility(View.GONE);
                // The link to all comments appears when the reported total or the loaded list
                // exceeds five, matching the five-comment preview below. With a total of 12 and
                // three loaded comments the link is shown.
                if (relatedRecipes.getCommentNum() > 5 || relatedRecipes.getCommentsList().size()>5) {
                    holder.allCommentTv.setVisibility(View.VISIBLE);
                    holder.allCommentTv.setText(String.format(mContext.getResources().getString(R.string.check_all_recipe_comment), TextViewKtxKt.convertNumToStrUnit(relatedRecipes.getCommentNum(), null)));
                }
                // The listener is attached even while the link is hidden; a hidden view receives
                // no taps.
                holder.allCommentTv.setOnClickListener(v -> {
                    Application.APP.get().sentEvent(category,"Click","A::菜谱介绍:评论"+"_B::菜谱:"+ relatedRecipes.getTitle()
                            +"_C::"+recipeId+"_D::_E::_F::"+ relatedRecipes.getChefInfo().getAidX() +"_G::"+ holder.allCommentTv.getText().toString());
                    AllRecipeCommentsDialog dialog = new AllRecipeCommentsDialog(
                            mContext,
                            recipeId,
                            relatedRecipes.getTitle(),
                            StringUtil.isEmpty(relatedRecipes.getAid()) ? "" : relatedRecipes.getAid(),
                            StringUtil.isEmpty(relatedRecipes.getNickname()) ? "" : relatedRecipes.getNickname(),
                            relatedRecipes.getRecipeLink(),
                            relatedRecipes.getCommentNum());
                    dialog.showCacheInput = true;
                    dialog.show();
                    // When the dialog reports a new total, the count is written back to
                    // relatedRecipes, the count text is updated and the link appears once the
                    // total exceeds five. The link is never hidden here if the total falls, and
                    // the registered listener is told to refresh.
                    dialog.setOnCommentChange(newCount -> {
                        relatedRecipes.setCommentNum(newCount);
                        holder.countTv.setText(String.format(mContext.getResources().getString(R.string.recipe_comment_count), TextViewKtxKt.convertNumToStrUnit(newCount, null)));
                        if (newCount>5){
                            holder.allCommentTv.setVisibility(View.VISIBLE);
                            holder.allCommentTv.setText(String.format(mContext.getResources().getString(R.string.check_all_recipe_comment), TextViewKtxKt.convertNumToStrUnit(newCount, null)));
                        }
                        if (mOnCommentClickListener!=null){
                            mOnCommentClickListener.onRefresh();
                        }
                    });
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // Empty aid and nickname become empty strings before they reach the comment
                // adapter, the same substitution the dialog above receives.
                AllCommentsInRecipeAdapter mAdapter = new AllCommentsInRecipeAdapter(recipeId, StringUtil.isEmpty(relatedRecipes.getAid()) ? "" : relatedRecipes.getAid(),
                        StringUtil.isEmpty(relatedRecipes.getNickname()) ? "" : relatedRecipes.getNickname(), relatedRecipes.getTitle(), relatedRecipes.getRecipeLink(),true);
                mAdapter.category = category;
                mAdapter.relatedRecipes = relatedRecipes;

                List<RecipeCommentResponse> responseList = new ArrayList<>();
                // Copies at most the first five comments into a new list, so the preview never
                // exceeds five rows.
                for (int i = 0; i < relatedRecipes.getCommentsList().size() && i < 5; i++) {
                    responseList.add(relatedRecipes.getCommentsList().get(i));
                }
                mAdapter.setDataByRefresh(responseList);
                holder.commentRv.setAdapter(mAdapter);

            } else {
                // No comments: the count text is set to zero, but it stays hidden from the reset
                // above; only the empty-state block is shown.
                holder.countTv.setText(String.format(mContext.getResources().getString(R.string.recipe_comment_count), "0"));
                holder.emptyLl.setVisibility(View.VISIBLE);
            }
        }
        else if (title.equals(mContext.getResources().getString(R.string.cooking_style))){
            holder.itemLl.setBackgroundColor(mContext.getResources().getColor(R.color.color_background,null));
            holder.recyclerView.setVisibility(View.GONE);
            holder.recyclerView2.setVisibility(View.VISIBLE);
            if (relatedRecipes.getRelatedRecipes() != null && !relatedRecipes.getRelatedRecipes().isEmpty()){
                GridLayoutManager layoutManager = new GridLayoutManager(mContext,2);

                holder.recyclerView2.setLayoutManager(layoutManager);
                holder.recyclerView2.setPadding((int) ZR.convertDpToPx(12), 0,(int) ZR.convertDpToPx(12), 0);
                MenuDishesAdapter1 mAdapter = new MenuDishesAdapter1(R.layout.menu_dishes_viewholder);
                mAdapter.category = category;
                mAdapter.relatedRecipes = relatedRecipes;
                mAdapter.recipeId = recipeId;
                List<RelatedRecipes> recipesList = new ArrayList<>();
                // When relatedRecipes has inspiration entries, one extra item carrying them is
                // placed first in the grid. Its data is read from this row's detailResponse, not
                // from relatedRecipes.
                if (relatedRecipes.getRelatedInspiration() != null && relatedRecipes.getRelatedInspiration().size()>0){
                    RelatedRecipes recipe = new RelatedRecipes();
                    recipe.setRelatedInspiration(detailResponse.getRelatedInspiration());
                    recipesList.add( recipe);
                }
                recipesList.addAll(relatedRecipes.getRelatedRecipes());
                mAdapter.setDataByRefresh(recipesList);
                holder.recyclerView2.setAdapter(mAdapter);
            }
        }
        else if (title.equals(mContext.getResources().getString(R.string.extended_dish))) {
            holder.recyclerView.setVisibility(View.GONE);
            holder.recipeExtendRv.setVisibility(View.VISIBLE);

            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();

            multiTypeAdapter.setItems(RecipeExtendItemModel.Companion.convert(relatedRecipes.getRecipeExtend(), category));

            holder.recipeExtendRv.setAdapter(multiTypeAdapter);
        }

    }
    /**
     * Starts the banner with the theme image URLs and an image loader that stretches each image to
     * fill (FIT_XY). A tapped page logs a topic click and opens the theme detail screen for that
     * position.
     */
    private void setAdUrls(Banner mAdBanner, List<String> list, List<ReciptThemeList> themes, TextView tvBannerTitle,IndicatorAdapter indicatorAdapter) {
        mAdBanner.autoReady(list, new IBannerImageLoader() {
            @Override
            public void displayImage(Context context, ImageView imageView, Object imagePath) {
                ImageLoader.INSTANCE.displayImage(context, imagePath, imageView);
            }

            @Override
            public ImageView createImageViewView(Context context) {
                ImageView imageView = new ImageView(context);
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                return imageView;
            }
        }, (p, item) -> {
            // The event reads the theme from relatedRecipes while the intent reads from themes;
            // bind passes relatedRecipes.getTheme() as themes, so both point at the same theme.
            ReciptThemeList themeBean = relatedRecipes.getTheme().get(p);
            Application.APP.get().sentEvent(category,"Click_Topic","A::菜谱介绍_B::菜谱:"+ relatedRecipes.getTitle()
                    +"_C::"+recipeId+"_D::"+p+"_E::_F::"+ relatedRecipes.getAid() +"_G::专题详情点击:"+themeBean.getTitle()+":"+themeBean.getThemeId());
            Intent intent5 = new Intent(mContext, RecipeThemeDetailActivity.class);
            intent5.putExtra("id", themes.get(p).getThemeId());
            intent5.putExtra("title", themes.get(p).getTitle());
            intent5.putExtra("CONDITION",1);
            mContext.startActivity(intent5);
        });

        // The previous page listener is stored in the banner's tag and removed before a new one is
        // added. Without this a recycled banner would gather one listener per bind, and each would
        // update a stale caption and indicator.
        Object oldListener = mAdBanner.getTag(R.id.banner_topic);
        if (oldListener instanceof ViewPager.OnPageChangeListener) {
            mAdBanner.getViewPager().removeOnPageChangeListener((ViewPager.OnPageChangeListener) oldListener);
        }
        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                int pos = mAdBanner.getViewPager().getCurrentRealItem();
                tvBannerTitle.setText(themes.get(pos).getTitle());
                indicatorAdapter.setSelectId(pos);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        // The listener is saved in the tag before it is registered, so the next bind can find and
        // remove it.
        mAdBanner.setTag(R.id.banner_topic, pageListener);
        mAdBanner.getViewPager().addOnPageChangeListener(pageListener);
    }

    @Override
    public int getItemCount() {
        // A null title list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up every view of the shared layout once per holder, so all sections can toggle them
     * without repeated findViewById calls.
     */
    public static class RecipeDetailViewHolder1 extends RecyclerView.ViewHolder{
        ConstraintLayout itemLl;
        TextView titleTv,recipeTitle;
        RoundishImageView riv;
        RecyclerView recyclerView,recyclerView2,recipeExtendRv;

        RecipeDetailAdapter2 mAdapter2;

        RecyclerView pointRv;

        RecyclerView commentRv;
        View recipeTitleLayout,view0,view3,view4,titleLlSpace,imageRiv1Space;
        ConstraintLayout titleLl1;
        TextView allCommentTv;
        LinearLayout bannerLl,emptyLl,commentLl;
        Banner topicBanner;
        TextView bannerTv;
        TextView countTv;
        TagFlowLayout tagFl;
        public RecipeDetailViewHolder1(View itemView) {
            super(itemView);
            recipeTitle = itemView.findViewById(R.id.recipe_title);
            recipeTitleLayout = itemView.findViewById(R.id.recipe_title_layout);
            itemLl = itemView.findViewById(R.id.ll_item1);
            titleTv = itemView.findViewById(R.id.tv_title1);
            riv = itemView.findViewById(R.id.image_riv1);
            recyclerView = itemView.findViewById(R.id.recycler_view1);
            recyclerView2 = itemView.findViewById(R.id.recycler_view2);
            pointRv = itemView.findViewById(R.id.recycler_view_point);
            commentRv = itemView.findViewById(R.id.comment_recycler_view);
            recipeExtendRv = itemView.findViewById(R.id.recipeExtend);
            topicBanner = itemView.findViewById(R.id.banner_topic);
            commentLl = itemView.findViewById(R.id.comment_ll);
            titleLl1 = itemView.findViewById(R.id.title_ll1);
            allCommentTv = itemView.findViewById(R.id.check_all_comment);
            bannerLl = itemView.findViewById(R.id.banner_ll);
            bannerTv = itemView.findViewById(R.id.banner_tv);
            countTv = itemView.findViewById(R.id.tv_count1);
            tagFl = itemView.findViewById(R.id.fl_tag);
            emptyLl = itemView.findViewById(R.id.empty);
            view0 = itemView.findViewById(R.id.view0);
            view3 = itemView.findViewById(R.id.view3);
            view4 = itemView.findViewById(R.id.view4);
            titleLlSpace = itemView.findViewById(R.id.title_ll_space);
            imageRiv1Space = itemView.findViewById(R.id.image_riv1_space);
        }
    }

    /**
     * Notified through onRefresh after the comments dialog reports a changed total; it may be
     * null, and the caller checks for that first.
     */
    private OnCommentClickListener mOnCommentClickListener;

    public interface OnCommentClickListener {
        void onCommentClick(String accid, int parentCommentId, long uid);
        void onRefresh();
    }

    /**
     * Passing null turns off the refresh callback, since the caller checks the field before using
     * it.
     */
    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        mOnCommentClickListener = onCommentClickListener;
    }


}
