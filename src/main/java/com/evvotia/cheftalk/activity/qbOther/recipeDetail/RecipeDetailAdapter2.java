/*
 * Shows one row per ingredient-group title and fills each row's inner RecyclerView with a new
 * RecipeDetailAdapter3 over that group's ingredients. Each title is matched to a list from the
 * shared RecipeDetailResponse: first against fixed titles, then against sauce titles. Before the
 * list is handed on, any ingredient that carries a nested sauce gets that sauce's groups merged
 * into one item list, which the child adapter uses for its expandable section. The public
 * category, recipeId and index fields are copied into every child adapter when a row is bound, so
 * they must be set before binding.
 */
package com.evvotia.cheftalk.activity.qbOther.recipeDetail;

import android.content.Context;
import android.text.TextUtils;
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

public class RecipeDetailAdapter2 extends RecyclerView.Adapter<RecipeDetailAdapter2.RecipeDetailViewHolder2> {
    /**
     * These three values are copied into each child adapter at bind time, so a later change only
     * reaches rows bound after it.
     */
    public String category;
    public String recipeId;
    public int index;
    /**
     * setData stores the caller's list reference as-is, so getDataList returns that same object.
     */
    private List<String> list = new ArrayList<>();
    private Context mContext;
    private RecipeDetailResponse relatedRecipes;
    private boolean isFromRecipe = true;

    /**
     * relatedRecipes is the source of every ingredient list, so it must be non-null by the time
     * any row is bound.
     */
    public RecipeDetailAdapter2(Context context, RecipeDetailResponse relatedRecipes, boolean isFromRecipe) {
        this.mContext = context;
        this.relatedRecipes = relatedRecipes;
        this.isFromRecipe = isFromRecipe;
    }


    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<String> getDataList() {
        return this.list;
    }

    @Override
    public RecipeDetailViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recipe_detail_item2, parent, false);
        return new RecipeDetailViewHolder2(view);
    }

    @Override
    public void onBindViewHolder(RecipeDetailViewHolder2 holder, int position) {
        // The final group gets a bottom padding based on 5 instead of 20.
        if (position == this.list.size() - 1) {
            holder.itemLl.setPadding(0, 0, 0, (int) ZR.convertDpToPx(5));
        } else {
            holder.itemLl.setPadding(0, 0, 0, (int) ZR.convertDpToPx(20));
        }
        String _item = list.get(position);
        holder.titleTv.setText(_item);
        // A fresh child adapter is built on every bind, and the holder keeps a reference to the
        // newest one in mAdapter3.
        RecipeDetailAdapter3 mAdapter3 = new RecipeDetailAdapter3(mContext, true, isFromRecipe);
        // This is true only for the final group, which lets the child make its connector lines
        // invisible on the very last ingredient.
        mAdapter3.setLastItem(position + 1 == list.size());
        mAdapter3.category = category;
        mAdapter3.recipeId = recipeId;
        mAdapter3.index = index;
        mAdapter3.relatedRecipes = this.relatedRecipes;
        // This empty default is what the child receives when no fixed title or sauce title
        // matches.
        List<RecipeDetailResponse.Ingr> _list = new ArrayList<>();
        if (_item.equals("主料")) {
            _list = this.relatedRecipes.getMainIngr();
        } else if (_item.equals("辅料")) {
            _list = this.relatedRecipes.getAssistIngr();
        } else if (_item.equals("小料")) {
            _list = this.relatedRecipes.getScatteredIngr();
        } else if (_item.equals("调味料")) {
            _list = this.relatedRecipes.getSeasonIngr();
        } else if (_item.equals("腌料")) {
            _list = this.relatedRecipes.getPickleIngr();
        } else if (_item.equals("香料")) {
            _list = this.relatedRecipes.getSpiceIngr();
        } else if (_item.equals("其他")) {
            _list = this.relatedRecipes.getOthers();
        } else {
            // Any title not in the fixed set is treated as a sauce title. The loop has no break,
            // so if several sauces share a title, the last match wins.
            for (RecipeDetailResponse.SauceIngr sauceIngr :
                    this.relatedRecipes.getSauceIngr()) {
                if (TextUtils.equals(sauceIngr.getSauceTitle(), _item)) {
                    _list = sauceIngr.getSauceItems();
                }
            }
        }
        // itemIngrS is rebuilt on every bind. The child shows its expand section only when this
        // list is non-empty.
        for (RecipeDetailResponse.Ingr i : _list) {
            if (i.getSauce() != null) {
                i.getSauce().setItemIngrS(getItemList(i.getSauce()));
            }
        }
        mAdapter3.setData(_list);
        holder.recyclerView.setAdapter(mAdapter3);
        holder.mAdapter3 = mAdapter3;

    }

    /**
     * Concatenates the sauce's groups in a fixed order: main, assist, season, scattered, pickle,
     * spice, burden. Null or empty groups are skipped. For example, 2 main items and 1 season item
     * give a 3-item list.
     */
    private List<RecipeDetailResponse.Ingr> getItemList(RecipeDetailResponse s) {
        List<RecipeDetailResponse.Ingr> _list = new ArrayList<>();
        if (s.getMainIngrS() != null && !s.getMainIngrS().isEmpty()) {
            _list.addAll(s.getMainIngrS());
        }
        if (s.getAssistIngrS() != null && !s.getAssistIngrS().isEmpty()) {
            _list.addAll(s.getAssistIngrS());
        }
        if (s.getSeasonIngrS() != null && !s.getSeasonIngrS().isEmpty()) {
            _list.addAll(s.getSeasonIngrS());
        }
        if (s.getScatteredIngrS() != null && !s.getScatteredIngrS().isEmpty()) {
            _list.addAll(s.getScatteredIngrS());
        }
        if (s.getPickleIngrS() != null && !s.getPickleIngrS().isEmpty()) {
            _list.addAll(s.getPickleIngrS());
        }
        if (s.getSpiceIngrS() != null && !s.getSpiceIngrS().isEmpty()) {
            _list.addAll(s.getSpiceIngrS());
        }
        // When a burden group is present, tips are set to null on every item collected so far, not
        // only the burden items. This changes the shared Ingr objects, so the child shows no tips
        // box for any of them.
        if (s.getBurdenIngrS() != null && !s.getBurdenIngrS().isEmpty()) {
            _list.addAll(s.getBurdenIngrS());
            for (int i = 0; i < _list.size(); i++) {
                _list.get(i).setTips(null);
            }
        }
        return _list;
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return this.list == null ? 0 : this.list.size();
    }

    class RecipeDetailViewHolder2 extends RecyclerView.ViewHolder {

        TextView titleTv;
        RecyclerView recyclerView;
        RecipeDetailAdapter3 mAdapter3;
        LinearLayout itemLl;

        public RecipeDetailViewHolder2(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.tv_title2);
            recyclerView = itemView.findViewById(R.id.recycler_view2);
            itemLl = itemView.findViewById(R.id.ll_view2);
        }
    }
}
