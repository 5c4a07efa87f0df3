/*
 * Binds ingredient rows that show a name, a weight and optional tips. An ingredient with a SKU
 * code is drawn in the accent colour and becomes clickable: the click sends an analytics event and
 * then opens QbYouLiaoDetailActivity. showItemLine chooses between the top-level style (dot, dark
 * text, connector lines) and the nested style (grey, no dot, no lines). When an ingredient's sauce
 * has items, the row shows an expand toggle with a nested RecipeDetailAdapter3 over those items
 * and, if there are steps, a RecipeDetailAdapter4. The toggle state lives in the Ingr isUp flag,
 * so it survives view recycling.
 */
package com.evvotia.cheftalk.activity.qbOther.recipeDetail;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.resp.RecipeDetailResponse;
import com.evvotia.cheftalk.resp.RecipeStep;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class RecipeDetailAdapter3 extends RecyclerView.Adapter<RecipeDetailAdapter3.RecipeDetailViewHolder3> {
    /**
     * These are assigned by the parent after construction and feed the analytics event text.
     * Nested sauce adapters receive category, recipeId and relatedRecipes but not index, so index
     * stays 0 there.
     */
    public String category;
    public String recipeId;
    public int index;
    public RecipeDetailResponse relatedRecipes;
    private List<RecipeDetailResponse.Ingr> list = new ArrayList<>();
    private Context mContext;
    /**
     * Rows created by RecipeDetailAdapter2 pass true here; nested sauce adapters pass false.
     */
    private boolean showItemLine;
    /**
     * Only the parent sets this, and only for its final group. Nested adapters keep the false
     * default.
     */
    private boolean isLastItem = false;
    private boolean isFromRecipe = true;

    public RecipeDetailAdapter3(Context context, boolean showItemLine, boolean isFromRecipe) {
        this.mContext = context;
        this.showItemLine = showItemLine;
        this.isFromRecipe = isFromRecipe;
    }


    public void setData(List<RecipeDetailResponse.Ingr> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setLastItem(boolean lastItem) {
        this.isLastItem = lastItem;
    }

    public List<RecipeDetailResponse.Ingr> getDataList() {
        return this.list;
    }

    @Override
    public RecipeDetailViewHolder3 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recipe_detail_item3, parent, false);
        return new RecipeDetailViewHolder3(view);
    }

    @Override
    public void onBindViewHolder(RecipeDetailViewHolder3 holder, int position) {


        RecipeDetailResponse.Ingr i = list.get(position);

        holder.countTv.setText(i.getWeight());
        // The tips box is hidden first because holders are recycled, and a box shown for an
        // earlier item would otherwise stay visible.
        holder.llTips.setVisibility(View.GONE);
        holder.titleTv.setText(i.getName());
        if (!StringUtil.isEmpty(i.getTips())) {
            holder.llTips.setVisibility(View.VISIBLE);
            holder.tvTips.setText(i.getTips());
        }
        // leftPadding accumulates the dp reserved beside the title. For example, top-level style
        // (55) plus a SKU (56) plus a weight (80) gives 191 dp, which is subtracted from the
        // screen width.
        int leftPadding;
        if (showItemLine) {
            //有左侧点和竖线
            leftPadding = 55;
            holder.pointView.setVisibility(View.VISIBLE);
            holder.titleTv.setTextColor(mContext.getResources().getColor(R.color.color_1C2023, null));
            holder.countTv.setTextColor(mContext.getResources().getColor(R.color.color_1C2023, null));

        } else {
            //没有左侧点和竖线
            leftPadding = 64;
            holder.pointView.setVisibility(View.GONE);
            holder.titleTv.setTextColor(mContext.getResources().getColor(R.color.color_8F8F8F, null));
            holder.countTv.setTextColor(mContext.getResources().getColor(R.color.color_8F8F8F, null));

        }
        // With no SKU code the row gets no detail icon and a grey dot. The click listener is
        // cleared because a recycled holder may still carry one from an earlier SKU row.
        if (StringUtil.isEmpty(i.getStd_sku_code())) {
            holder.detailIv.setVisibility(View.GONE);
            holder.pointView.setBackgroundResource(R.drawable.rounded_8f8f8f_3dp);
            holder.titleTv.setOnClickListener(null);
            holder.titleTv.setClickable(false);

        } else {
            // SKU rows reserve 56 more dp, and the title colour set above is overridden with the
            // FA6E3D colour.
            leftPadding += 56;
            holder.titleTv.setTextColor(mContext.getResources().getColor(R.color.color_FA6E3D, null));
            holder.titleTv.setClickable(true);
            holder.detailIv.setVisibility(View.VISIBLE);
            holder.pointView.setBackgroundResource(R.drawable.rounded_fa6e3d_3dp);
            //产品详情页(产品id)埋点
            View.OnClickListener listener = v -> {
                if (!StringUtil.isEmpty(i.getStd_sku_code())) {
                    try {
                        // Only this exact category string sends "Click_Product", with index in the
                        // D slot. Every other category sends "Click", with getAid in the F slot.
                        if ("Recipe_Detail_专题_ChefApp_900074".equals(category)) {
                            Application.APP.get().sentEvent(category, "Click_Product", "A::调味料_B::菜谱:" + this.relatedRecipes.getTitle() + "_C::" + recipeId + "_D::" + index + "_E::_F::_G::产品详情点击:" + i.getName() + ":" + i.getStd_sku_code());
                        } else {
                            Application.APP.get().sentEvent(category, "Click", "A::菜谱介绍_B::菜谱:" + this.relatedRecipes.getTitle() + "_C::" + recipeId + "_D::_E::_F::" + this.relatedRecipes.getAid() + "_G::产品详情点击:" + i.getName() + ":" + i.getStd_sku_code());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The extra carries getArtId, not the SKU code, and the activity is
                        // started from mContext.
                        Intent intent = new Intent(v.getContext(), QbYouLiaoDetailActivity.class);
                        intent.putExtra("PRODUCT_ID", i.getArtId());
                        mContext.startActivity(intent);
                    }
                }
            };
            holder.detailIv.setOnClickListener(listener);
            holder.titleTv.setOnClickListener(listener);
        }
        // These defaults are reset on every bind so that recycled holders don't keep visibility
        // from an earlier row.
        holder.detailLl.setVisibility(View.GONE);
        holder.lineView.setVisibility(View.VISIBLE);
        holder.lineView1.setVisibility(View.VISIBLE);
        holder.expandLl.setVisibility(View.GONE);
        if (!showItemLine) {
            holder.lineView.setVisibility(View.GONE);
            holder.lineView1.setVisibility(View.GONE);
        } else {
            // Lines become INVISIBLE, keeping their space, only on the last ingredient of the last
            // group when isFromRecipe is true.
            if (position == this.list.size() - 1 && this.isLastItem && isFromRecipe) {
                holder.lineView.setVisibility(View.INVISIBLE);
                holder.lineView1.setVisibility(View.INVISIBLE);
            }
        }
        // This list is non-empty only when RecipeDetailAdapter2 filled itemIngrS through its
        // getItemList.
        if (i.getSauce() != null && i.getSauce().getItemIngrS() != null && !i.getSauce().getItemIngrS().isEmpty()) {
            holder.expandLl.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.expandLl.getLayoutParams();
            // The existing layout params are changed in place to set a top margin based on 12.
            layoutParams.setMargins(0, (int) ZR.convertDpToPx(12), 0, 0);
            // Passing false makes the nested rows use the grey style with no dot and no lines.
            RecipeDetailAdapter3 mAdapter3 = new RecipeDetailAdapter3(mContext, false, isFromRecipe);
            mAdapter3.category = category;
            mAdapter3.recipeId = recipeId;
            mAdapter3.relatedRecipes = this.relatedRecipes;
            mAdapter3.setData(i.getSauce().getItemIngrS());
            holder.recyclerView1.setAdapter(mAdapter3);
            holder.stepLl.setVisibility(View.GONE);
            //烹饪步骤
            if (i.getSteps() != null && !i.getSteps().isEmpty()) {
                holder.stepLl.setVisibility(View.VISIBLE);
                // This local list shadows the field. Each step string is wrapped in a RecipeStep
                // with no image and shown by RecipeDetailAdapter4 in its numbered one-line mode.
                List<RecipeStep> list = new ArrayList<>();
                for (String item :
                        i.getSteps()) {
                    RecipeStep step = new RecipeStep();
                    step.setStep(item);
                    list.add(step);
                }
                RecipeDetailAdapter4 mAdapter = new RecipeDetailAdapter4(mContext, false);
                mAdapter.setData(list);
                holder.recyclerView2.setAdapter(mAdapter);
            }
            holder.detailLl.setVisibility(View.VISIBLE);
            // isUp false means expanded: the material block shows this row's title and the steps
            // stay visible. isUp true hides both and switches to the down arrow.
            if (!i.isUp()) {
                holder.tv_material_3.setText(holder.titleTv.getText().toString());
                holder.ll_material_3.setVisibility(View.VISIBLE);
                holder.showIv.setImageResource(R.mipmap.icon_arrow_up);
                holder.expandTv.setText("收起 汁酱配方");
            } else {
                holder.ll_material_3.setVisibility(View.GONE);
                holder.stepLl.setVisibility(View.GONE);
                holder.showIv.setImageResource(R.mipmap.icon_arrow_down);
                holder.expandTv.setText("展开 汁酱配方");
            }
            // lineView is hidden on every sauce row, whatever the line logic above decided.
            holder.lineView.setVisibility(View.GONE);
        }

        if (!StringUtil.isEmpty(i.getWeight())) {
            leftPadding += 80;
        }
        holder.titleTv.setMaxWidth(ScreenUtils.getWidth(mContext) - (int) ZR.convertDpToPx(leftPadding));
        // The click flips isUp on the Ingr itself and rebinds the position captured at this bind.
        holder.expandLl.setOnClickListener(v -> {
            i.setUp(!i.isUp());
            this.notifyItemChanged(position);
        });
    }

    @Override
    public int getItemCount() {
        return this.list == null ? 0 : this.list.size();
    }

    class RecipeDetailViewHolder3 extends RecyclerView.ViewHolder {
        TextView titleTv;
        TextView tv_material_3;
        TextView tvTips;
        ImageView showIv;
        ImageView detailIv;
        TextView countTv;
        LinearLayout detailLl;
        LinearLayout ll_material_3;
        LinearLayout stepLl;
        RecyclerView recyclerView1;
        RecyclerView recyclerView2;
        View lineView;
        View lineView1;
        View pointView;
        View llTips;
        TextView tvStep;
        LinearLayout expandLl;
        TextView expandTv;
        /**
         * This field holds the same view the superclass already keeps as itemView.
         */
        View itemView;

        public RecipeDetailViewHolder3(View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleTv = itemView.findViewById(R.id.tv_title3);
            tv_material_3 = itemView.findViewById(R.id.tv_material_3);
            tvTips = itemView.findViewById(R.id.tvTips);
            showIv = itemView.findViewById(R.id.iv_show3);
            detailIv = itemView.findViewById(R.id.iv_detail3);
            countTv = itemView.findViewById(R.id.tv_count3);
            detailLl = itemView.findViewById(R.id.ll_item3);
            ll_material_3 = itemView.findViewById(R.id.ll_material_3);
            stepLl = itemView.findViewById(R.id.ll_step3);
            recyclerView1 = itemView.findViewById(R.id.recycler_view3);
            recyclerView2 = itemView.findViewById(R.id.rv_step3);
            lineView = itemView.findViewById(R.id.view_line3);
            lineView1 = itemView.findViewById(R.id.view_line4);
            pointView = itemView.findViewById(R.id.view_point3);
            llTips = itemView.findViewById(R.id.ll_tips);
            tvStep = itemView.findViewById(R.id.tv_step_3);
            expandLl = itemView.findViewById(R.id.ll_expand3);
            expandTv = itemView.findViewById(R.id.tv_expand3);
        }
    }
}
