/*
 * Binds recipe and ad entries to list cells whose images are sized to half the screen width, and
 * sends analytics events for them. Callers replace, prepend or append data through the set
 * methods, which keep the private dishesList in step with the base adapter's data and renumber ads
 * and recipes separately. getItemCount reads dishesList, so the two must match. Each bind draws
 * the image and a styled title, sends one impression event per item object, and installs a click
 * listener that sends a click event and then opens a link, an inspiration page or a recipe detail
 * page.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.caiPuLingGan.CaiPuLingGanActivity;
import com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeDetailActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.resp.ReciptRecommendList;
import com.evvotia.cheftalk.util.AppUtil;
import com.evvotia.cheftalk.util.CenteredImageSpan;
import com.evvotia.cheftalk.util.ImageLoader;
import com.evvotia.cheftalk.util.JumpUtil;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.viewholder.MenuDishesViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜谱、搜索 列表 adapter
 */
@NBSInstrumented
public class MenuDishesAdapter extends BaseQuickAdapter<ReciptRecommendList, MenuDishesViewHolder> {
    /**
     * Backs getItemCount and all index lookups, so every data change must update it together with
     * the base adapter's list.
     */
    private List<ReciptRecommendList> dishesList = new ArrayList<>();
    /**
     * Drives both the orange highlight in titles and the search-word part of the search event
     * text.
     */
    private String keyword = "";
    /**
     * Used only inside the search event strings.
     */
    private String abgroup = "";
    public String tabName ="";
    public String indexTab ="";
    public String tagName ="";
    /**
     * Chooses the event format in convert and in the click listener. An empty value sends no
     * events at all, and any unlisted value falls to the default format.
     */
    public String category = "";

    public MenuDishesAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MenuDishesAdapter(int layoutResId, List<ReciptRecommendList> data) {
        super(layoutResId, data);
    }
    /**
     * Replaces the whole list. The tracking numbers are recomputed before the base adapter is
     * handed the same list.
     */
    public void setDataByRefresh(List<ReciptRecommendList> newList) {
        this.dishesList = newList;
        calculateIndex();
        setList(newList);
    }

    /**
     * Prepends a page. Because calculateIndex runs over the merged list, every existing item's
     * tracking number shifts by the count of same-kind items added. If either list is null, it
     * falls back to a full replace.
     */
    public void setDataTop(List<ReciptRecommendList> newList) {
        if (dishesList != null && newList != null) {
            dishesList.addAll(0, newList);
            calculateIndex();
            addData(0, newList);
        } else {
            this.dishesList = newList;
            calculateIndex();
            setList(newList);
        }
    }

    /**
     * Appends a page. It follows the same null fallback as setDataTop, and it renumbers the whole
     * list rather than only the new items.
     */
    public void setData(List<ReciptRecommendList> newList) {
        if (dishesList != null && newList != null) {
            dishesList.addAll(newList);
            calculateIndex();
            addData(newList);
        } else {
            this.dishesList = newList;
            calculateIndex();
            setList(newList);
        }
    }

    // ads and recipes are numbered separately for tracking
    private void calculateIndex(){
        if(dishesList != null && !dishesList.isEmpty()){
            List<ReciptRecommendList> adList = new ArrayList<>();
            List<ReciptRecommendList> recipeList = new ArrayList<>();
            for(ReciptRecommendList item : dishesList){
                if(item.isAd == 1){
                    adList.add(item);
                }else {
                    recipeList.add(item);
                }
            }
            for(ReciptRecommendList it : dishesList){
                if(it.isAd == 1){
                    it.setGaIndex(adList.indexOf(it));
                }else {
                    it.setGaIndex(recipeList.indexOf(it));
                }
            }
        }
    }

    /**
     * A full redraw is needed because the highlight is applied only during convert.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    /**
     * Resets both lists to empty, so getItemCount returns 0 right away.
     */
    public void clearData() {
        this.dishesList = new ArrayList<>();
        setList(new ArrayList<>());
        notifyDataSetChanged();
    }

    /**
     * No redraw happens here; the new value only shows in events sent after this call.
     */
    public void setAbgroup(String abgroup) {
        this.abgroup = abgroup;
    }

    /**
     * Overridden to count dishesList instead of the base adapter's own list.
     */
    @Override
    public int getItemCount() {
        return dishesList == null ? 0 : dishesList.size();
    }

    @Override
    protected void convert(MenuDishesViewHolder holder, ReciptRecommendList dishesBean) {
        if(dishesBean == null){
            return;
        }
        // This is the position in the full mixed list, used by most event formats. The home format
        // uses the per-kind gaIndex instead.
        int index = dishesList.indexOf(dishesBean);

        String abtest = StringUtil.getAbTestValue();
        // isFirst is stored on the item itself, so a rebind after scrolling sends no second
        // impression. A new item object sends again.
        if(!dishesBean.isFirst){
            dishesBean.isFirst = true;
            switch (category){
                case "Search_Recipe_ChefApp_900074":
                    Application.APP.get().sentEvent(category, "Impression",
                            "A::"+this.tabName+":"+this.indexTab+":菜谱列表-菜系:-食材:-菜式:-搜索词:"+keyword+"-"+abgroup+":"+dishesBean.getQueryId()+"_B::菜谱:"+dishesBean.getTitle()+"_C::"+dishesBean.getArtid()+"_D::"+index);
                    break;
                case "ChefTalk_Ta_ChefApp_900074":
                    Application.APP.get().sentEvent(category, "Impression",
                            "A::菜谱列表:"+this.tagName+"_B::菜谱:"+dishesBean.getTitle()+"_C::"+dishesBean.getArtid()+"_D::"+index);
                    break;
                case "ChefTalk_Home_ChefApp_900074":
                    if(dishesBean.isAd == 1){
                        Application.APP.get().sentEvent(category, "Impression",
                                "A::菜谱库:"+this.tabName+"_B::营销广告:"+dishesBean.getAdTitle()+"_C::_D::"+dishesBean.getGaIndex());
                    }else{
                        Application.APP.get().sentEvent(category, "Impression",
                                "A::菜谱库:"+this.tabName+"-"+abtest+"_B::菜谱:"+dishesBean.getTitle()+"_C::"+dishesBean.getArtid()+"_D::"+dishesBean.getGaIndex()+"_E::_F::"+dishesBean.getAid()+"_G::菜谱展示_"+(dishesBean.isNew() ? "新":"非新"));
                    }
                    break;
                case "Recipe_List_食材_ChefApp_900074":
                case "Recipe_List_菜式_ChefApp_900074":
                case "Recipe_List_菜系_ChefApp_900074":
                    Application.APP.get().sentEvent(category, "Impression",
                            "A::"+this.tagName+":"+this.indexTab+":"+this.tabName+"-"+abtest+"_B::菜谱:"+dishesBean.getTitle()+"_C::"+dishesBean.getArtid()+"_D::"+index+"_E::_F::"+dishesBean.getAid()+"_G::菜谱展示");
                    break;
                case "Recipe_List_爆款单品_ChefApp_900074":
                    Application.APP.get().sentEvent(category, "Impression",
                            "A::菜谱列表:"+this.tagName+"_B::菜谱:"+dishesBean.getTitle()+"_C::"+dishesBean.getArtid()+"_D::"+index+"_E::_F::"+dishesBean.getAid()+"_G::菜谱展示");
                    break;
                case "":
                    break;
                default:
                    Application.APP.get().sentEvent(category, "Impression",
                            "A::菜谱列表:"+this.tagName+"-"+abtest+"_B::菜谱:"+dishesBean.getTitle()+"_C::"+dishesBean.getArtid()+"_D::"+index);
                    break;
            }
        }

        // isChefVisible must return a View visibility constant, since it is passed straight
        // through.
        holder.qbMingChuIcon.setVisibility(dishesBean.isChefVisible());

        Context context = Application.APP.get();
        // Sets a square side equal to half of the screen width minus 40dp. For example, a 1080px
        // screen at density 3 subtracts 120px and gives 480px.
        int width = (int) ((ScreenUtils.getWidth(context) - AppUtil.convertDpToPx(40f)) / 2f);
        LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) holder.riv.getLayoutParams();
        linearParams.width = width;
        linearParams.height = width;
        holder.riv.setLayoutParams(linearParams);

        String title = "";
        String url = "";
        // Ad cells take their title and image from ad fields, allow multiple lines in bold, and
        // hide the hot row. Recipe cells reset each of these, because recycled holders keep the
        // previous cell's state.
        if(dishesBean.getIsAd() == 1){
            title =dishesBean.getAdTitle();
            holder.tvDishesTitle.setSingleLine(false);
            holder.tvDishesTitle.setTypeface(null, Typeface.BOLD);
            holder.hotLl.setVisibility(View.GONE);
            url = dishesBean.getImage();
        }else{
            url = dishesBean.getThumbnail();
            holder.tvDishesTitle.setSingleLine(true);
            holder.tvDishesTitle.setTypeface(null, Typeface.NORMAL);
            holder.hotLl.setVisibility(View.VISIBLE);
            if(dishesBean.getTitle() == null){
                title = "";
            }else if(dishesBean.isNew()){
                // The leading space holds the place that the new-badge image span covers later.
                title = " "+dishesBean.getTitle();
            }else{
                title = dishesBean.getTitle();
            }
        }

        ImageLoader.INSTANCE.displayImage(holder.riv.getContext(), url, holder.riv);
        holder.rateCountTv.setText(dishesBean.getRateCount());

        SpannableStringBuilder spanStr = new SpannableStringBuilder(title);
        // This condition mirrors the branch that added the leading space, so the span over index
        // 0..1 always covers that space and never a title letter.
        if (dishesBean.isNew() && dishesBean.getIsAd() != 1 && dishesBean.getTitle() != null) {
            spanStr.setSpan(new CenteredImageSpan(Application.APP.get(), R.mipmap.icon_new), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Only the first occurrence is highlighted. The index is taken from the same string the
        // builder holds, so the leading space is counted. For example, title " 红烧肉" with keyword
        // "肉" gives the span 3..4.
        if(!StringUtil.isEmpty(keyword) && title.contains(keyword)){
            int startIndex = title.indexOf(keyword);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(holder.tvDishesTitle.getContext(), R.color.color_FF9500));
            spanStr.setSpan(colorSpan, startIndex, startIndex + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        holder.tvDishesTitle.setMaxLines(2);
        holder.tvDishesTitle.setText(spanStr);

        // The event is sent before navigation. The NBS enter and exit calls bracket the whole
        // handler.
        View.OnClickListener onClickListener = v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            switch (category){
                case "Recipe_List_食材_ChefApp_900074":
                case "Recipe_List_菜式_ChefApp_900074":
                case "Recipe_List_菜系_ChefApp_900074":
                    Application.APP.get().sentEvent(category, "Click_Recipe",
                            "A::"+this.tagName+":"+this.tabName+"-"+abtest+"_B::菜谱:"+dishesBean.getTitle()+"_C::"+dishesBean.getArtid()+"_D::"+holder.getLayoutPosition()+"_E::_F::"+dishesBean.getAid()+"_G::菜谱详情点击");
                    break;
                case "Search_Recipe_ChefApp_900074":
                    Application.APP.get().sentEvent(category, "Click_Recipe",
                            "A::"+this.tabName+":"+this.indexTab+":菜谱列表-菜系:-食材:-菜式:-搜索词:"+keyword+"-"+abgroup+":"+dishesBean.getQueryId()+"_B::菜谱:"+dishesBean.getTitle()+"_C::"+dishesBean.getArtid()+"_D::"+holder.getLayoutPosition()+"_E::_F::_G::菜谱详情点击");
                    break;
                case "ChefTalk_Ta_ChefApp_900074":
                    Application.APP.get().sentEvent(category, "Click_Recipe",
                            "A::菜谱列表:"+this.tagName+"_B::菜谱:"+dishesBean.getTitle()+"_C::"+dishesBean.getArtid()+"_D::"+holder.getLayoutPosition()+"_E::_F::_G::菜谱详情点击");
                    break;
                // For the home format, the per-kind index is rebuilt from the current dishesList
                // at click time rather than read from gaIndex. This gives the same numbers as
                // calculateIndex unless the list changed in between.
                case "ChefTalk_Home_ChefApp_900074":
                    if(dishesBean.isAd == 1){
                        List<ReciptRecommendList> adList = new ArrayList<>();
                        for(ReciptRecommendList item : dishesList){
                            if(item.isAd == 1){
                                adList.add(item);
                            }
                        }
                        int ad_index = adList.indexOf(dishesBean);
                        Logger.i("MenuDishesAdapter ;ga "+category+" ; isAd ==1 index = "+ad_index);
                        Application.APP.get().sentEvent(category, "Click",
                                "A::菜谱库:"+this.tabName+"_B::营销广告:"+dishesBean.getAdTitle()+"_C::_D::"+ad_index+"_E::_F::_G::营销点位点击");
                    }else{
                        List<ReciptRecommendList> recipeList = new ArrayList<>();
                        for(ReciptRecommendList item : dishesList){
                            if(item.isAd != 1){
                                recipeList.add(item);
                            }
                        }
                        int ad_index = recipeList.indexOf(dishesBean);
                        Logger.i("MenuDishesAdapter ;ga "+category+" ; isAd !=1 index = "+ad_index);
                        Application.APP.get().sentEvent(category, "Click_Recipe",
                                "A::菜谱库:"+this.tabName+"_B::菜谱:"+dishesBean.getTitle()+"_C::"+dishesBean.getArtid()+"_D::"+ad_index+"_E::_F::"+dishesBean.getAid()+"_G::菜谱详情点击_"+(dishesBean.isNew() ? "新":"非新"));
                    }
                    break;
                case "Recipe_List_爆款单品_ChefApp_900074":
                    Application.APP.get().sentEvent(category, "Click_Recipe",
                            "A::菜谱列表:"+this.tagName+"_B::菜谱:"+dishesBean.getTitle()+"_C::"+dishesBean.getArtid()+"_D::"+holder.getLayoutPosition()+"_E::_F::"+dishesBean.getAid()+"_G::菜谱详情点击");
                    break;
                case "":
                    break;
                default:
                    Application.APP.get().sentEvent(category, "Click_Recipe",
                            "A::菜谱列表:"+this.tagName+"-"+abtest+"_B::菜谱:"+dishesBean.getTitle()+"_C::"+dishesBean.getArtid()+"_D::"+holder.getLayoutPosition()+"_E::_F::_G::菜谱详情点击");
                    break;
            }

            // Ads hand their link type, link and program id to JumpUtil. Recipes open either the
            // inspiration page or the detail page, depending on isInspiration.
            if(dishesBean.isAd == 1){
                JumpUtil.judgeJump(v,dishesBean.linkType, dishesBean.link,dishesBean.minProgramId);
            }else{
                Context context1 = holder.tvDishesTitle.getContext();
                if(dishesBean.isInspiration()){
                    Intent gr = new Intent(context1, CaiPuLingGanActivity.class);
                    if (dishesBean.getArtid() != null && !TextUtils.isEmpty(dishesBean.getArtid())) {
                    gr.putExtra("id", dishesBean.getArtid());
                    }
                    // Both id getters are checked. If both are non-empty, the getArtId value
                    // overwrites the getArtid one under the same "id" key.
                    if (dishesBean.getArtId() != null && !TextUtils.isEmpty(dishesBean.getArtId())) {
                        gr.putExtra("id", dishesBean.getArtId());
                    }
                    context1.startActivity(gr);
                }else{
                    Intent intent = new Intent(context1, RecipeDetailActivity.class);
                    if (dishesBean.getArtid() != null && !TextUtils.isEmpty(dishesBean.getArtid())) {
                        intent.putExtra("id", dishesBean.getArtid());
                    }
                    if (dishesBean.getArtId() != null && !TextUtils.isEmpty(dishesBean.getArtId())) {
                        intent.putExtra("id", dishesBean.getArtId());
                    }
                    // Only the detail page receives the title. The inspiration page gets just the
                    // id.
                    intent.putExtra("title", dishesBean.getTitle());
                    context1.startActivity(intent);
                }
            }
            NBSActionInstrumentation.onClickEventExit();
            // This runs after navigation has started, so the click is recorded even when an
            // activity was launched.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        holder.itemView.setOnClickListener(onClickListener);

    }

}
