/*
 * Shows a recipe's ingredients as a list of named groups: one row per group label given to
 * setData, each row holding a nested RecipeThemeDetailAdapterItemAdapter3 for that group's
 * ingredients. On every bind the label picks one ingredient list from the shared
 * RecipeDetailResponse. Any sauce on those ingredients is flattened into a single sub-list, and
 * the row's inner RecyclerView gets a new inner adapter. The public category, recipeId and index
 * fields are copied into each inner adapter along with the response, so they must be set before
 * rows bind for the inner click events to carry them.
 */
package com.evvotia.cheftalk.activity.qbOther.recipeThemeDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.resp.RecipeDetailResponse;
import com.evvotia.cheftalk.util.ZR;

import java.util.ArrayList;
import java.util.List;

public class RecipeThemeDetailAdapterItemAdapter2 extends RecyclerView.Adapter<RecipeThemeDetailAdapterItemAdapter2.RecipeDetailViewHolder2> {

    private Context mContext;

    private List<String> list = new ArrayList<>();

    private RecipeDetailResponse relatedRecipes;

    /**
     * Passed through to every inner adapter, where it decides whether the last ingredient of the
     * last group hides its divider.
     */
    private boolean isFromRecipe = true;

    /**
     * Copied into each inner adapter, which puts it in the click event only for one specific
     * category; it stays 0 unless the caller sets it.
     */
    public int index;

    public String category;

    public String recipeId;


    public RecipeThemeDetailAdapterItemAdapter2(Context context,RecipeDetailResponse relatedRecipes,boolean isFromRecipe) {
        mContext = context;
        this.relatedRecipes = relatedRecipes;
        this.isFromRecipe = isFromRecipe;
    }

    /**
     * Replaces the group labels and redraws every row; a null list gives zero rows through
     * getItemCount.
     */
    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecipeDetailViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recipe_theme_detail_adapter_item_2, parent, false);
        return new RecipeDetailViewHolder2(view);
    }

    @Override
    public void onBindViewHolder(RecipeDetailViewHolder2 holder, int position) {
        // The last group gets 5 dp of bottom padding instead of 20 dp, so the list ends with less
        // space; convertDpToPx turns dp into pixels.
        if(position==list.size()-1){
            holder.itemLl.setPadding(0,0,0,(int) ZR.convertDpToPx(5));
        }else{
            holder.itemLl.setPadding(0,0,0,(int) ZR.convertDpToPx(20));
        }
        String name = list.get(position);
        holder.titleTv.setText(name);



        // A new inner adapter is built on each bind, so a recycled row never keeps another group's
        // ingredients. Passing true makes its rows show the point marker, dark text and dividers.
        RecipeThemeDetailAdapterItemAdapter3 adapter = new RecipeThemeDetailAdapterItemAdapter3(mContext,true,isFromRecipe);
        // Only the inner adapter of the final group is told it is last, which lets its final
        // ingredient hide its divider.
        adapter.setLastItem(position+1==list.size());
        adapter.category = category;
        adapter.recipeId = recipeId;
        adapter.index = index;
        adapter.relatedRecipes = relatedRecipes;

        // A label that matches none of the seven fixed group names by exact equality leaves this
        // empty list. That group then shows its title with no ingredients.
        List<RecipeDetailResponse.Ingr> itemList = new ArrayList<>();
        if(name.equals("主料")){
            itemList = relatedRecipes.getMainIngr();
        }
        if(name.equals("辅料")){
            itemList = relatedRecipes.getAssistIngr();
        }
        if(name.equals("小料")){
            itemList = relatedRecipes.getScatteredIngr();
        }
        if(name.equals("调味料")){
            itemList = relatedRecipes.getSeasonIngr();
        }
        if(name.equals("腌料")){
            itemList = relatedRecipes.getPickleIngr();
        }
        if(name.equals("香料")){
            itemList = relatedRecipes.getSpiceIngr();
        }
        if(name.equals("其他")){
            itemList = relatedRecipes.getOthers();
        }

        // Each ingredient carrying a sauce gets that sauce's sub-lists merged into one list on the
        // shared response object, rebuilt from scratch on every bind. The inner adapter shows the
        // sauce section only when this merged list is non-empty.
        for (int i = 0; i < itemList.size(); i++) {
            RecipeDetailResponse.Ingr ingr = itemList.get(i);
            if(ingr.getSauce()!=null){
                ingr.getSauce().setItemIngrS(getItemList(ingr.getSauce()));
            }
        }

        adapter.setData(itemList);
        holder.recyclerView.setAdapter(adapter);

    }

    /**
     * Concatenates the sauce's seven sub-lists in a fixed order (main, assist, season, scattered,
     * pickle, spice, burden) and skips null or empty ones. For example, two main items and one
     * season item give a three-item list with the main items first. This order differs from the
     * group order used for the outer labels.
     */
    private List<RecipeDetailResponse.Ingr> getItemList(RecipeDetailResponse sauce) {
        List<RecipeDetailResponse.Ingr> itemIngrS = new ArrayList<>();
        if(sauce.getMainIngrS()!=null&&!sauce.getMainIngrS().isEmpty()){
            itemIngrS.addAll(sauce.getMainIngrS());
        }
        if(sauce.getAssistIngrS()!=null&&!sauce.getAssistIngrS().isEmpty()){
            itemIngrS.addAll(sauce.getAssistIngrS());
        }
        if(sauce.getSeasonIngrS()!=null&&!sauce.getSeasonIngrS().isEmpty()){
            itemIngrS.addAll(sauce.getSeasonIngrS());
        }
        if(sauce.getScatteredIngrS()!=null&&!sauce.getScatteredIngrS().isEmpty()){
            itemIngrS.addAll(sauce.getScatteredIngrS());
        }
        if(sauce.getPickleIngrS()!=null&&!sauce.getPickleIngrS().isEmpty()){
            itemIngrS.addAll(sauce.getPickleIngrS());
        }
        if(sauce.getSpiceIngrS()!=null&&!sauce.getSpiceIngrS().isEmpty()){
            itemIngrS.addAll(sauce.getSpiceIngrS());
        }
        if(sauce.getBurdenIngrS()!=null&&!sauce.getBurdenIngrS().isEmpty()){
            itemIngrS.addAll(sauce.getBurdenIngrS());
        }
        return itemIngrS;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class RecipeDetailViewHolder2 extends RecyclerView.ViewHolder {

        TextView titleTv;

        RecyclerView recyclerView;
        LinearLayout itemLl;

        public RecipeDetailViewHolder2(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.tv_title2);
            recyclerView = itemView.findViewById(R.id.recycler_view2);
            itemLl = itemView.findViewById(R.id.ll_view2);
        }
    }
}
