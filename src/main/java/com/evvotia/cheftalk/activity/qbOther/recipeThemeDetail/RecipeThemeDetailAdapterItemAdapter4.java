/*
 * Lists steps in one of two formats, chosen once per adapter by isCookingStep. Cooking steps get a
 * step label, HTML-rendered text and an optional image; the other format is a compact numbered
 * line. RecipeThemeDetailAdapterItemAdapter3 creates it with false for a sauce's preparation
 * steps.
 */
package com.evvotia.cheftalk.activity.qbOther.recipeThemeDetail;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.resp.RecipeStep;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.view.RoundishImageView;

import java.util.ArrayList;
import java.util.List;

public class RecipeThemeDetailAdapterItemAdapter4 extends RecyclerView.Adapter<RecipeThemeDetailAdapterItemAdapter4.RecipeDetailViewHolder4> {

    private Context mContext;

    private List<RecipeStep> list = new ArrayList<>();

    /**
     * Fixed at construction. True shows the label and formatted detail; false hides both and uses
     * the single numbered line.
     */
    private boolean isCookingStep = true;

    public RecipeThemeDetailAdapterItemAdapter4(Context context, boolean isCookingStep) {
        mContext = context;
        this.isCookingStep = isCookingStep;
    }

    public void setData(List<RecipeStep> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecipeDetailViewHolder4 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recipe_theme_detail_adapter_item_4, parent, false);
        return new RecipeDetailViewHolder4(view);
    }

    @Override
    public void onBindViewHolder(RecipeDetailViewHolder4 holder, int position) {
        // Numbering is 1-based, so position 0 gets step label 1. Tags are first removed with
        // delHtmlTag, and Html.fromHtml then parses what remains, turning entities into
        // characters.
        if(isCookingStep){
            holder.materialStepTv.setVisibility(View.GONE);
            holder.stepTv.setText("步骤"+(position+1));
            holder.detailTv.setText(Html.fromHtml(StringUtil.delHtmlTag(list.get(position).getStep())));
        }else{
            // Position 2 with step text "x" shows as "3.x".
            holder.stepTv.setVisibility(View.GONE);
            holder.detailTv.setVisibility(View.GONE);
            holder.materialStepTv.setText((position+1)+"."+list.get(position).getStep());
        }

        // The image view shows only when the step's image value is non-empty; loading goes through
        // ZR.setImageForScreenshot.
        if(StringUtil.isEmpty(list.get(position).getStepImg())){
            holder.stepIv.setVisibility(View.GONE);
        }else{
            holder.stepIv.setVisibility(View.VISIBLE);
            ZR.setImageForScreenshot(mContext,holder.stepIv,list.get(position).getStepImg());
        }
    }

    @Override
    public int getItemCount() {
        // A null list passed to setData yields zero rows.
        return list == null ? 0 : list.size();
    }

    class RecipeDetailViewHolder4 extends RecyclerView.ViewHolder {

        TextView stepTv;
        TextView materialStepTv;
        TextView detailTv;
        RoundishImageView stepIv;

        public RecipeDetailViewHolder4(View itemView) {
            super(itemView);
            stepTv = itemView.findViewById(R.id.tv_step4);
            materialStepTv = itemView.findViewById(R.id.tv_material_step4);
            detailTv = itemView.findViewById(R.id.tv_step_detail4);
            stepIv = itemView.findViewById(R.id.iv_step4);
        }
    }
}
