/*
 * Shows a numbered list of RecipeStep entries in one of two modes fixed at construction.
 * Cooking-step mode shows a "步骤"+n label and the step text passed through StringUtil.delHtmlTag
 * and Html.fromHtml. The other mode shows a single "n.text" line. In both modes the step image is
 * shown only when getStepImg is non-empty.
 */
package com.evvotia.cheftalk.activity.qbOther.recipeDetail;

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

public class RecipeDetailAdapter4 extends RecyclerView.Adapter<RecipeDetailAdapter4.RecipeDetailViewHolder4> {
    private List<RecipeStep> list = new ArrayList<>();
    private Context mContext;
    /**
     * The constructor always overwrites this default, and nothing else changes it, so the branch
     * in onBindViewHolder never flips for this adapter.
     */
    private boolean isCookingStep = true;

    public RecipeDetailAdapter4(Context context, boolean isCookingStep) {
        this.mContext = context;
        this.isCookingStep = isCookingStep;
    }


    public void setData(List<RecipeStep> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecipeDetailViewHolder4 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recipe_detail_item4, parent, false);
        return new RecipeDetailViewHolder4(view);
    }

    @Override
    public void onBindViewHolder(RecipeDetailViewHolder4 holder, int position) {

        if (isCookingStep) {
            holder.materialStepTv.setVisibility(View.GONE);
            // Numbering is position + 1, so the first step reads 1.
            holder.stepTv.setText("步骤" + (position + 1));
            holder.detailTv.setText(Html.fromHtml(StringUtil.delHtmlTag(list.get(position).getStep())));
        } else {
            // These views are hidden here and never shown again, which holds because the mode
            // cannot change per instance.
            holder.stepTv.setVisibility(View.GONE);
            holder.detailTv.setVisibility(View.GONE);
            holder.materialStepTv.setText((position + 1) + "." + list.get(position).getStep());
        }
        // Image visibility is set in both branches on every bind, so a recycled holder never keeps
        // an image from an earlier step.
        if (StringUtil.isEmpty(list.get(position).getStepImg())) {
            holder.stepIv.setVisibility(View.GONE);
        } else {
            holder.stepIv.setVisibility(View.VISIBLE);
            ZR.setImageForScreenshot(mContext, holder.stepIv, list.get(position).getStepImg());
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return this.list == null ? 0 : this.list.size();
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
