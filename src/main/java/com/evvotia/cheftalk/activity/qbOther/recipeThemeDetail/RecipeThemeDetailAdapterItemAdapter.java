/*
 * Shows a recipe's detail screen as a vertical list of titled sections, one row per title string,
 * with each section's body chosen by matching the title against string resources: ingredients,
 * steps, key points, topic banner, comments and related recipes. Callers set the title list with
 * setData or addData, and set the recipe with the constructor or setDetail. onBindViewHolder reads
 * the shared RecipeDetailResponse and builds a child adapter or banner for the matching section.
 * Analytics events are sent with the shared category and recipeId fields. Comment-count changes
 * made in the comments dialog are written back into the shared response and reported through
 * OnCommentClickListener.onRefresh.
 */
package com.evvotia.cheftalk.activity.qbOther.recipeThemeDetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.evvotia.cheftalk.adapter.AllCommentsInRecipeAdapter;
import com.evvotia.cheftalk.adapter.IndicatorAdapter;
import com.evvotia.cheftalk.adapter.MenuDishesAdapter1;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.dialog.AllRecipeCommentsDialog;
import com.evvotia.cheftalk.resp.RecipeCommentResponse;
import com.evvotia.cheftalk.resp.RecipeDetailResponse;
import com.evvotia.cheftalk.resp.RecipeStep;
import com.evvotia.cheftalk.resp.ReciptThemeList;
import com.evvotia.cheftalk.util.ImageLoader;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.TextViewKtxKt;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.view.RoundishImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class RecipeThemeDetailAdapterItemAdapter extends RecyclerView.Adapter<RecipeThemeDetailAdapterItemAdapter.RecipeDetailViewHolder1> {

    /**
     * Analytics category passed into every child adapter and used as the first argument of each
     * sentEvent call here.
     */
    public String category;
    /**
     * Recipe id copied into child adapters, into event labels and into the all-comments dialog. It
     * should be set before rows bind, since it is read at bind time.
     */
    private String recipeId;
    /**
     * Only forwarded to the ingredients child adapter; nothing else in this class reads it.
     */
    public int index;

    /**
     * Section titles in display order. Each entry picks which branch of onBindViewHolder renders
     * its row.
     */
    private List<String> list = new ArrayList<>();
    private Context mContext;
    /**
     * Shared recipe data that every section reads. The comment-change callback also writes to it,
     * through setCommentNum.
     */
    private RecipeDetailResponse relatedRecipes;
    /**
     * True selects the title row titleLl with explicit margins. False selects the alternate title
     * row titleLl1.
     */
    private boolean isFromRecipe = true;
    /**
     * Optional. When it is null, comment count changes are simply not reported.
     */
    private OnCommentClickListener mOnCommentClickListener;

    public RecipeThemeDetailAdapterItemAdapter(Context context, RecipeDetailResponse recipeDetailResp, boolean isFromRecipeTheme) {
        this.mContext = context;
        this.relatedRecipes = recipeDetailResp;
        isFromRecipe = isFromRecipeTheme;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    /**
     * Replaces the list reference rather than copying it, so later changes to the caller's list
     * show up here. A null list makes getItemCount return 0.
     */
    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Inserts a section title at position, which must lie from 0 to the current size. It then
     * redraws every row, not just the inserted one.
     */
    public void addData(String title, int position) {
        list.add(position, title);
        notifyDataSetChanged();
    }

    /**
     * Only swaps the reference and does not notify. Rows show the new detail after the caller
     * triggers a rebind.
     */
    public void setDetail(RecipeDetailResponse detail) {
        relatedRecipes = detail;
    }

    public String getTitle(int position) {
        return list.get(position);
    }

    @Override
    public RecipeDetailViewHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the row gets the RecyclerView's
        // layout params without being added to it twice.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recipe_theme_detail_adapter_item, parent, false);
        return new RecipeDetailViewHolder1(v);
    }

    @Override
    public void onBindViewHolder(RecipeDetailViewHolder1 holder, int position) {
        // The title does two jobs: it is the visible heading and the key that selects a section
        // branch below.
        String title = list.get(position);
        holder.titleTv.setText(title);
        holder.titleTv1.setText(title);
        // Every optional part is hidden here before a branch turns on what it needs. A recycled
        // holder would otherwise keep a banner, comment block or image from its previous section.
        holder.commentLl.setVisibility(View.GONE);

        holder.bannerLl.setVisibility(View.GONE);
        holder.riv.setVisibility(View.GONE);
        holder.recyclerView.setVisibility(View.VISIBLE);
        // The default vertical layout manager serves the ingredients, steps and key-points
        // branches. Those reuse holder.recyclerView with a new child adapter on each bind.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.recyclerView.setLayoutManager(linearLayoutManager);

        holder.recyclerView2.setVisibility(View.GONE);

        holder.countTv.setVisibility(View.GONE);

        // The two title rows both already show the title text, so this only decides which one is
        // visible.
        if (isFromRecipe) {
            holder.titleLl1.setVisibility(View.GONE);
            holder.titleLl.setVisibility(View.VISIBLE);
            ((LinearLayout.LayoutParams) holder.titleLl.getLayoutParams())
                    .setMargins((int) ZR.convertDpToPx(16), (int) ZR.convertDpToPx(14), (int) ZR.convertDpToPx(16), (int) ZR.convertDpToPx(12));
        } else {
            holder.titleLl1.setVisibility(View.VISIBLE);
            holder.titleLl.setVisibility(View.GONE);
        }

        // Background is reset to white on every bind, because the related-recipes branch paints it
        // with color_background.
        holder.itemLl.setBackgroundColor(mContext.getResources().getColor(R.color.lsq_color_white, null));

        // 食材
        if (title.equals(mContext.getResources().getString(R.string.cooking_material))) {
            if (relatedRecipes != null) {
                // 菜谱主要图片
                if (!StringUtil.isEmpty(relatedRecipes.getFoodImg())) {
                    holder.riv.setVisibility(View.VISIBLE);
                    // The main food image is shown only when its URL is non-empty. Otherwise riv
                    // stays hidden from the reset above.
                    ZR.setImageForScreenshot(mContext, holder.riv, relatedRecipes.getFoodImg());
                }

                // Nested adapter that receives the shared recipe together with the category,
                // recipeId and index needed for its own rows and events.
                RecipeThemeDetailAdapterItemAdapter2 adapter = new RecipeThemeDetailAdapterItemAdapter2(mContext, relatedRecipes, isFromRecipe);
                adapter.category = category;
                adapter.recipeId = recipeId;
                adapter.index = index;

                // One label is added per ingredient group that is non-null and non-empty, in fixed
                // order. For example, a recipe with only main and seasoning ingredients yields two
                // labels, the first and fourth ones, and the nested adapter renders two groups.
                List<String> itemList = new ArrayList<>();
                if (relatedRecipes != null) {
                    if (relatedRecipes.getMainIngr() != null && !relatedRecipes.getMainIngr().isEmpty())
                        itemList.add("主料");
                    if (relatedRecipes.getAssistIngr() != null && !relatedRecipes.getAssistIngr().isEmpty())
                        itemList.add("辅料");
                    if (relatedRecipes.getScatteredIngr() != null && !relatedRecipes.getScatteredIngr().isEmpty())
                        itemList.add("小料");
                    if (relatedRecipes.getSeasonIngr() != null && !relatedRecipes.getSeasonIngr().isEmpty())
                        itemList.add("调味料");
                    if (relatedRecipes.getPickleIngr() != null && !relatedRecipes.getPickleIngr().isEmpty())
                        itemList.add("腌料");
                    if (relatedRecipes.getSpiceIngr() != null && !relatedRecipes.getSpiceIngr().isEmpty())
                        itemList.add("香料");
                    if (relatedRecipes.getOthers() != null && !relatedRecipes.getOthers().isEmpty())
                        itemList.add("其他");
                }
                adapter.setData(itemList);
                holder.recyclerView.setAdapter(adapter);
            }
        }
        // 步骤
        else if (title.equals(mContext.getResources().getString(R.string.cooking_step))) {
            // With no detail or no check steps, the step adapter is still attached, just without
            // data.
            RecipeThemeDetailAdapterItemAdapter4 adapter = new RecipeThemeDetailAdapterItemAdapter4(mContext, true);
            if (relatedRecipes != null && relatedRecipes.getCheckSteps() != null) {
                adapter.setData(relatedRecipes.getCheckSteps());
            }
            holder.recyclerView.setAdapter(adapter);
        }
        // 重点
        else if (title.equals(mContext.getResources().getString(R.string.cooking_important))) {
            // Each key-point string is wrapped in a RecipeStep, so the same step adapter used for
            // cooking steps can display points.
            List<RecipeStep> stringList = new ArrayList<>();
            if (relatedRecipes != null && relatedRecipes.getPoints() != null) {
                for (String detail : relatedRecipes.getPoints()) {
                    RecipeStep step = new RecipeStep();
                    step.setStep(detail);
                    stringList.add(step);
                }
            }

            RecipeThemeDetailAdapterItemAdapter4 adapter = new RecipeThemeDetailAdapterItemAdapter4(mContext, true);
            adapter.setData(stringList);
            holder.recyclerView.setAdapter(adapter);
        }
        // 专题
        else if (title.equals(mContext.getResources().getString(R.string.cooking_topic))) {
            // The topic section swaps the vertical list for the banner block.
            holder.bannerLl.setVisibility(View.VISIBLE);
            holder.recyclerView.setVisibility(View.GONE);

            // The indicator grid gets one column per theme, so every dot sits on a single row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, relatedRecipes.getTheme().size());
            IndicatorAdapter indicatorAdapter;
            // Dots appear only when there is more than one theme. With a single theme, an empty
            // IndicatorAdapter is still created so setAdUrls can call setSelectId without a null
            // check.
            if (relatedRecipes.getTheme().size() > 1) {
                holder.pointRv.setVisibility(View.VISIBLE);
                holder.pointRv.setLayoutManager(gridLayoutManager);
                indicatorAdapter = new IndicatorAdapter(relatedRecipes.getTheme());
                holder.pointRv.setAdapter(indicatorAdapter);
            } else {
                indicatorAdapter = new IndicatorAdapter(new ArrayList<>());
                holder.pointRv.setVisibility(View.GONE);
            }

            List<String> imgList = new ArrayList<>();
            for (ReciptThemeList item : relatedRecipes.getTheme()) {
                // isFirst lives on the theme object itself. Each theme therefore sends its
                // Impression event once per loaded response, not once per rebind.
                if (!item.isFirst) {
                    item.isFirst = true;
                    Application.APP.get().sentEvent(category, "Impression", "A::菜谱介绍_B::菜谱:"
                            + relatedRecipes.getTitle() + "_C::" + recipeId + "_D::_E::_F::"
                            + relatedRecipes.getAid() + "_G::专题:" + item.getTitle() + ":" + item.getThemeId());
                }
                imgList.add(item.getImg());
            }
            // The caption starts at the first theme and is updated by the page listener that
            // setAdUrls installs.
            holder.bannerTv.setText(relatedRecipes.getTheme().get(0).getTitle());

            // The banner width is the screen width minus 16dp on each side. Its height is about
            // 0.42 of the width, but the int division runs first: with 1080 px and 32dp equal to
            // 96 px, the width is 984, 984/10 gives 98, and 98*4.2 gives 411 px.
            int screenWidth = (int) (ScreenUtils.getWidth(mContext) - ZR.convertDpToPx(32));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth / 10 * 4.2));
            holder.topicBanner.setLayoutParams(lp);
            // Rounds the banner corners to 6dp. Clipping to the outline also applies the rounding
            // to the images inside.
            holder.topicBanner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ZR.convertDpToPx(6));

                }
            });
            holder.topicBanner.setClipToOutline(true);

            setAdUrls(holder.topicBanner, imgList, relatedRecipes.getTheme(), holder.bannerTv, indicatorAdapter);
        }
        // 评论
        else if (title.equals(mContext.getResources().getString(R.string.cooking_comment))) {
            ((LinearLayout.LayoutParams) holder.titleLl.getLayoutParams())
                    .setMargins((int) ZR.convertDpToPx(16), (int) ZR.convertDpToPx(14), (int) ZR.convertDpToPx(16), (int) ZR.convertDpToPx(0));
            holder.countTv.setVisibility(View.VISIBLE);

            holder.commentLl.setVisibility(View.VISIBLE);
            holder.recyclerView.setVisibility(View.GONE);
            holder.allCommentTv.setVisibility(View.GONE);
            holder.countTv.setVisibility(View.GONE);

            if (relatedRecipes.getCommentsList() != null && !relatedRecipes.getCommentsList().isEmpty()) {
                holder.emptyLl.setVisibility(View.GONE);

                holder.countTv.setText(String.format(mContext.getResources().getString(R.string.recipe_comment_count), TextViewKtxKt.convertNumToStrUnit(relatedRecipes.getCommentNum(), null)));

                // The link to all comments depends on the server-side comment number, not on the
                // list size. With 8 comments, for example, the link appears while only the first 5
                // are listed.
                if (relatedRecipes.getCommentNum() > 5) {
                    holder.allCommentTv.setVisibility(View.VISIBLE);
                    holder.allCommentTv.setText(String.format(mContext.getResources().getString(R.string.check_all_recipe_comment), TextViewKtxKt.convertNumToStrUnit(relatedRecipes.getCommentNum(), null)));
                }
                // The listener is set even when the link is hidden, so it only fires after the
                // link becomes visible. It logs a click, then opens the full comments dialog.
                holder.allCommentTv.setOnClickListener(v -> {
                    Application.APP.get().sentEvent(category, "Click", "A::菜谱介绍:评论_B::菜谱:" + relatedRecipes.getTitle() + "_C::" + recipeId + "_D::_E::_F::" + relatedRecipes.getChefInfo().getAidX() + "_G::" + holder.allCommentTv.getText().toString());

                    AllRecipeCommentsDialog dialog = new AllRecipeCommentsDialog(mContext, recipeId, relatedRecipes.getTitle(),
                            StringUtil.isEmpty(relatedRecipes.getAid()) ? "" : relatedRecipes.getAid(),
                            StringUtil.isEmpty(relatedRecipes.getNickname()) ? "" : relatedRecipes.getNickname(),
                            relatedRecipes.getRecipeLink(), relatedRecipes.getCommentNum());
                    dialog.show();
                    // When the dialog reports a new total, the response, the count text and the
                    // link are refreshed in place. The link is only ever shown here and is never
                    // hidden again. The owner is then told through onRefresh.
                    dialog.setOnCommentChange(commentNumber -> {
                        relatedRecipes.setCommentNum(commentNumber);
                        holder.countTv.setText(String.format(mContext.getResources().getString(R.string.recipe_comment_count), TextViewKtxKt.convertNumToStrUnit(commentNumber, null)));
                        if (commentNumber > 5) {
                            holder.allCommentTv.setVisibility(View.VISIBLE);
                            holder.allCommentTv.setText(String.format(mContext.getResources().getString(R.string.check_all_recipe_comment), TextViewKtxKt.convertNumToStrUnit(commentNumber, null)));
                        }

                        if (mOnCommentClickListener != null) {
                            mOnCommentClickListener.onRefresh();
                        }
                    });
                    // Instrumentation exit and click tracking run after the dialog is shown, which
                    // keeps them paired with this lambda's click.
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // Empty aid and nickname values are passed as empty strings.
                AllCommentsInRecipeAdapter adapter = new AllCommentsInRecipeAdapter(recipeId,
                        StringUtil.isEmpty(relatedRecipes.getAid()) ? "" : relatedRecipes.getAid(),
                        StringUtil.isEmpty(relatedRecipes.getNickname()) ? "" : relatedRecipes.getNickname(),
                        relatedRecipes.getTitle(), relatedRecipes.getRecipeLink(), true);
                adapter.category = category;
                adapter.relatedRecipes = relatedRecipes;
                List<RecipeCommentResponse> responseList = new ArrayList<>();
                // Copies at most the first 5 comments. With 3 comments it copies 3, and with 12 it
                // copies 5.
                for (int i = 0; i < relatedRecipes.getCommentsList().size() && i < 5; i++) {
                    responseList.add(relatedRecipes.getCommentsList().get(i));
                }
                adapter.setDataByRefresh(responseList);
                holder.commentRv.setAdapter(adapter);
            } else {
                // With no comments, the count text is formatted with the literal 0 and the
                // empty-state view is shown instead of the list.
                holder.countTv.setText(String.format(mContext.getResources().getString(R.string.recipe_comment_count), "0"));
                holder.emptyLl.setVisibility(View.VISIBLE);
            }
        }
        // 相关菜单
        else if (title.equals(mContext.getResources().getString(R.string.cooking_style))) {
            ((LinearLayout.LayoutParams) holder.titleLl.getLayoutParams())
                    .setMargins((int) ZR.convertDpToPx(16), (int) ZR.convertDpToPx(8), (int) ZR.convertDpToPx(16), (int) ZR.convertDpToPx(12));
            // The related-recipes section uses the screen background color and a second list, so
            // its two-column grid does not disturb holder.recyclerView.
            holder.itemLl.setBackgroundColor(mContext.getResources().getColor(R.color.color_background, null));
            holder.recyclerView.setVisibility(View.GONE);
            holder.recyclerView2.setVisibility(View.VISIBLE);

            // With no related recipes, recyclerView2 is visible but gets no new adapter or layout
            // manager in this bind.
            if (relatedRecipes.getRelatedRecipes() != null && !relatedRecipes.getRelatedRecipes().isEmpty()) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
                holder.recyclerView2.setLayoutManager(gridLayoutManager);
                // 12dp side padding on the grid, with no top or bottom padding.
                holder.recyclerView2.setPadding((int) ZR.convertDpToPx(12), 0, (int) ZR.convertDpToPx(12), 0);
                MenuDishesAdapter1 adapter = new MenuDishesAdapter1(R.layout.menu_dishes_viewholder);
                adapter.category = category;
                adapter.relatedRecipes = relatedRecipes;
                adapter.recipeId = recipeId;
                adapter.setDataByRefresh(relatedRecipes.getRelatedRecipes());
                holder.recyclerView2.setAdapter(adapter);
            }
        }
    }

    /**
     * Loads the theme images into the banner, opens a theme detail screen when an image is tapped,
     * and keeps the caption and indicator in step with the current page.
     */
    private void setAdUrls(Banner banner, List<String> mAdUrls, List<ReciptThemeList> themeList, TextView tv, IndicatorAdapter indicatorAdapter) {
        banner.autoReady(mAdUrls, new IBannerImageLoader() {
                    @Override
                    public void displayImage(Context context, ImageView imageView, Object item) {
                        // Image loading is handed to the app's shared ImageLoader, with the banner
                        // item passed through as the source.
                        ImageLoader.INSTANCE.displayImage(context, item, imageView);
                    }

                    @Override
                    public ImageView createImageViewView(Context context) {
                        ImageView view = new ImageView(context);
                        view.setAdjustViewBounds(true);
                        // FIT_XY stretches each image to fill the banner's fixed width-to-height
                        // frame.
                        view.setScaleType(ImageView.ScaleType.FIT_XY);
                        return view;
                    }
                },
                (position, item) -> {
                    ReciptThemeList themeDetail = relatedRecipes.getTheme().get(position);
                    Application.APP.get().sentEvent(category, "Click_Topic", "A::菜谱介绍_B::菜谱:"
                            + relatedRecipes.getTitle() + "_C::" + recipeId + "_D::_E::_F::"
                            + relatedRecipes.getAid() + "_G::专题详情点击:" + themeDetail.getTitle() + ":" + themeDetail.getThemeId());
                    Intent intent = new Intent(mContext, RecipeThemeDetailActivity.class);
                    intent.putExtra("id", themeList.get(position).getThemeId());
                    intent.putExtra("title", themeList.get(position).getTitle());
                    // CONDITION is always 1 from this screen. Its meaning belongs to
                    // RecipeThemeDetailActivity.
                    intent.putExtra("CONDITION", 1);
                    mContext.startActivity(intent);

                });

        // The previous page listener is stored as a tag on the banner view and removed here.
        // Otherwise each rebind of a recycled holder would add another listener, and an old one
        // could update the wrong caption and indicator.
        Object oldListener = banner.getTag(R.id.banner_topic);
        if (oldListener instanceof ViewPager.OnPageChangeListener) {
            banner.getViewPager().removeOnPageChangeListener((ViewPager.OnPageChangeListener) oldListener);
        }
        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {// 滑动改变标题
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // The index passed in is replaced by the pager's current real item. That index is
                // used for both themeList and the indicator, keeping the caption and the selected
                // dot aligned with the visible image.
                position = banner.getViewPager().getCurrentRealItem();
                tv.setText(themeList.get(position).getTitle());
                indicatorAdapter.setSelectId(position);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        // Stores the new listener on the banner so the next call to setAdUrls can find and remove
        // it.
        banner.setTag(R.id.banner_topic, pageListener);
        banner.getViewPager().addOnPageChangeListener(pageListener);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when setData was given null, rather than failing.
        return this.list == null ? 0 : this.list.size();
    }

    public void setOnCommentClickListener(OnCommentClickListener listener) {
        this.mOnCommentClickListener = listener;
    }

    /**
     * Callback to the owner of this adapter. In this class only onRefresh is invoked, after the
     * comments dialog reports a changed count.
     */
    public interface OnCommentClickListener {
        void onCommentClick(String content, int position, long replyId);

        void onRefresh();
    }

    /**
     * Holds every view any section might use. onBindViewHolder shows or hides these per section
     * instead of inflating a different layout per type.
     */
    public class RecipeDetailViewHolder1 extends RecyclerView.ViewHolder {

        LinearLayout itemLl;
        TextView titleTv;
        TextView titleTv1;
        RoundishImageView riv;
        RecyclerView recyclerView;
        RecyclerView recyclerView2;
        RecyclerView pointRv;
        RecyclerView commentRv;
        Banner topicBanner;

        LinearLayout commentLl;
        LinearLayout titleLl;
        LinearLayout titleLl1;
        TextView allCommentTv;

        LinearLayout bannerLl;
        TextView bannerTv;
        TextView countTv;

        TagFlowLayout tagFl;
        LinearLayout emptyLl;

        /**
         * All lookups run once at creation, so binding only touches cached references.
         */
        public RecipeDetailViewHolder1(View itemView) {
            super(itemView);

            itemLl = itemView.findViewById(R.id.ll_item1);
            titleTv = itemView.findViewById(R.id.tv_title1);
            titleTv1 = itemView.findViewById(R.id.tv_title_theme);
            riv = itemView.findViewById(R.id.image_riv1);
            recyclerView = itemView.findViewById(R.id.recycler_view1);
            recyclerView2 = itemView.findViewById(R.id.recycler_view2);
            pointRv = itemView.findViewById(R.id.recycler_view_point);
            commentRv = itemView.findViewById(R.id.comment_recycler_view);
            topicBanner = itemView.findViewById(R.id.banner_topic);

            commentLl = itemView.findViewById(R.id.comment_ll);
            titleLl = itemView.findViewById(R.id.title_ll);
            titleLl1 = itemView.findViewById(R.id.title_ll1);
            allCommentTv = itemView.findViewById(R.id.check_all_comment);

            bannerLl = itemView.findViewById(R.id.banner_ll);
            bannerTv = itemView.findViewById(R.id.banner_tv);
            countTv = itemView.findViewById(R.id.tv_count1);

            tagFl = itemView.findViewById(R.id.fl_tag);

            emptyLl = itemView.findViewById(R.id.empty);
        }
    }


}
