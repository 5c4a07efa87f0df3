/*
 * Binds one ingredient per row with its weight and name. When the ingredient has a product code,
 * the name and a detail icon become links that send an analytics event and open the product detail
 * screen. An ingredient whose sauce has merged sub-ingredients gets a toggleable section holding
 * another instance of this adapter for those sub-ingredients, plus a
 * RecipeThemeDetailAdapterItemAdapter4 for the sauce's steps. The open or closed state lives on
 * the ingredient object itself through isUp, so it survives rebinds and holder reuse. showItemLine
 * separates outer rows (point marker, dark text, dividers) from nested sauce rows (grey text, no
 * marker, no divider).
 */
package com.evvotia.cheftalk.activity.qbOther.recipeThemeDetail;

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
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.resp.RecipeDetailResponse;
import com.evvotia.cheftalk.resp.RecipeStep;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.view.RoundishImageView;

import java.util.ArrayList;
import java.util.List;

public class RecipeThemeDetailAdapterItemAdapter3 extends RecyclerView.Adapter<RecipeThemeDetailAdapterItemAdapter3.RecipeDetailViewHolder3> {

    private Context mContext;

    private List<RecipeDetailResponse.Ingr> list = new ArrayList<>();

    /**
     * True for rows of an ingredient group and false for rows nested inside a sauce section; it
     * changes the colors, the point marker, the divider and the title width.
     */
    private boolean showItemLine;
    /**
     * Set by the outer adapter for the final group only. Together with isFromRecipe it keeps the
     * divider's space but hides it under the very last ingredient.
     */
    private boolean isLastItem = false;
    private boolean isFromRecipe = true;

    public RecipeDetailResponse relatedRecipes;
    /**
     * Sent in the event only for the one special category. Nested sauce adapters never receive it,
     * so it stays 0 there.
     */
    public int index;
    public String category;
    public String recipeId;


    public RecipeThemeDetailAdapterItemAdapter3(Context context, boolean showItemLine,boolean isFromRecipe) {
        mContext = context;
        this.showItemLine = showItemLine;
        this.isFromRecipe = isFromRecipe;
    }

    public void setData(List<RecipeDetailResponse.Ingr> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setLastItem(boolean lastItem) {
        isLastItem = lastItem;
    }

    @Override
    public RecipeDetailViewHolder3 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recipe_theme_detail_adapter_item_3, parent, false);
        return new RecipeDetailViewHolder3(view);
    }

    @Override
    public void onBindViewHolder(RecipeDetailViewHolder3 holder, int position) {
        RecipeDetailResponse.Ingr ingr = list.get(position);
        holder.countTv.setText(ingr.getWeight());
        holder.titleTv.setText(ingr.getName());
        // dp reserved beside the title when limiting its width
        int widthP = 64;
        // The title width budget in dp starts at 64, loses 9 at the outer level, and gains 56 when
        // the detail icon shows and 80 when a weight shows. An outer row with a product code and a
        // weight reserves 64 - 9 + 56 + 80 = 191 dp; a nested row with neither reserves 64.
        if(showItemLine){
            widthP = widthP - 9;
            holder.pointView.setVisibility(View.VISIBLE);
            holder.titleTv.setTextColor(mContext.getResources().getColor(R.color.color_1C2023,null));
            holder.countTv.setTextColor(mContext.getResources().getColor(R.color.color_1C2023,null));

        }else{
            holder.pointView.setVisibility(View.GONE);
            holder.titleTv.setTextColor(mContext.getResources().getColor(R.color.color_8F8F8F,null));
            holder.countTv.setTextColor(mContext.getResources().getColor(R.color.color_8F8F8F,null));

        }
        // This check runs after the color branch, so a linked ingredient's title always ends up in
        // the link color whatever showItemLine chose. Without a product code the listener and
        // clickability are cleared, because the holder may be reused from a linked row.
        if(StringUtil.isEmpty(ingr.getStd_sku_code())){
            holder.detailIv.setVisibility(View.GONE);
            holder.titleTv.setOnClickListener(null);
            holder.titleTv.setClickable(false);
            holder.pointView.setBackgroundResource(R.drawable.rounded_8f8f8f_3dp);
        }else{
            widthP = widthP + 56;
            holder.titleTv.setTextColor(mContext.getResources().getColor(R.color.color_FA6E3D,null));
            holder.titleTv.setClickable(true);
            holder.detailIv.setVisibility(View.VISIBLE);
            holder.pointView.setBackgroundResource(R.drawable.rounded_fa6e3d_3dp);

            View.OnClickListener listener = v -> {
                if(!StringUtil.isEmpty(ingr.getStd_sku_code())){

                    // The event is sent inside try so that any exception, such as from
                    // relatedRecipes never being set, is only printed. The finally block still
                    // opens the product detail screen with the ingredient's artId.
                    try{
                        // Putting the constant first keeps a null category from throwing. The
                        // matched category logs index, and every other category logs the
                        // response's aid instead.
                        if ("Recipe_Detail_专题_ChefApp_900074".equals(category)) {
                            Application.APP.get().sentEvent(category, "Click_Product", "A::调味料_B::菜谱:" + relatedRecipes.getTitle() + "_C::"
                                    + recipeId + "_D::" + index + "_E::_F::_G::产品详情点击:" + ingr.getName() + ":" + ingr.getStd_sku_code());
                        } else {
                            Application.APP.get().sentEvent(category, "Click", "A::菜谱介绍_B::菜谱:" + relatedRecipes.getTitle() + "_C::"
                                    + recipeId + "_D::" + "_E::_F::" + relatedRecipes.getAid() + "_G::产品详情点击:" + ingr.getName() + ":" + ingr.getStd_sku_code());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }finally {
                        Intent intent = new Intent(v.getContext(), QbYouLiaoDetailActivity.class);
                        intent.putExtra("PRODUCT_ID", ingr.getArtId());
                        mContext.startActivity(intent);
                    }

                }
            };
            holder.detailIv.setOnClickListener(listener);
            holder.titleTv.setOnClickListener(listener);
        }

        // These are reset on every bind before the sauce check, since a recycled holder may still
        // show another row's sauce section.
        holder.detailLl.setVisibility(View.GONE);
        holder.lineView.setVisibility(View.VISIBLE);
        holder.expandLl.setVisibility(View.GONE);
        // The merged list is filled by RecipeThemeDetailAdapterItemAdapter2 during its own bind;
        // without it the sauce section stays hidden.
        if(ingr.getSauce()!=null&&ingr.getSauce().getItemIngrS()!=null&&!ingr.getSauce().getItemIngrS().isEmpty()){
            holder.expandLl.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.expandLl.getLayoutParams();
            lp.setMargins(0,(int) ZR.convertDpToPx(12),0,0);

            // Nested rows use showItemLine false, and index is not passed down.
            RecipeThemeDetailAdapterItemAdapter3 adapter = new RecipeThemeDetailAdapterItemAdapter3(mContext,false,isFromRecipe);
            adapter.category = category;
            adapter.recipeId = recipeId;
            adapter.relatedRecipes = relatedRecipes;
            adapter.setData(ingr.getSauce().getItemIngrS());
            holder.recyclerView1.setAdapter(adapter);

            holder.stepLl.setVisibility(View.GONE);
            // Each raw step string is wrapped in a RecipeStep for
            // RecipeThemeDetailAdapterItemAdapter4. Passing false selects its numbered one-line
            // format, such as "1." followed by the step text.
            if(ingr.getSteps()!=null&&!ingr.getSteps().isEmpty()){
                holder.stepLl.setVisibility(View.VISIBLE);
                List<RecipeStep> itemList = new ArrayList<>();
                for (int i = 0; i < ingr.getSteps().size(); i++) {
                    RecipeStep recipeStep = new RecipeStep();
                    recipeStep.setStep(ingr.getSteps().get(i));
                    itemList.add(recipeStep);
                }

                RecipeThemeDetailAdapterItemAdapter4 adapter4 = new RecipeThemeDetailAdapterItemAdapter4(mContext,false);
                adapter4.setData(itemList);
                holder.recyclerView2.setAdapter(adapter4);
            }

            // When isUp is false the section is expanded: the detail block shows with an up arrow
            // and the collapse label, under a 12 dp top margin. When it is true the block stays
            // hidden, the down arrow and expand label show, and the margin grows to 24 dp.
            if(!ingr.isUp()){
                holder.detailLl.setVisibility(View.VISIBLE);
                holder.showIv.setImageResource(R.mipmap.icon_arrow_up);
                holder.expandTv.setText("收起 汁酱配方");
            }else{
                LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) holder.expandLl.getLayoutParams();
                lp2.setMargins(0,(int) ZR.convertDpToPx(24),0,0);
                holder.showIv.setImageResource(R.mipmap.icon_arrow_down);
                holder.expandTv.setText("展开 汁酱配方");
            }
        }
        // Nested rows never show a divider. At the outer level, the last ingredient of the last
        // group hides its divider with INVISIBLE, which keeps its space, and only when
        // isFromRecipe is set; every other row keeps the VISIBLE set above.
        if(!showItemLine){
            holder.lineView.setVisibility(View.GONE);
        }else{
            if(position==list.size()-1&&isLastItem&&isFromRecipe){
                holder.lineView.setVisibility(View.INVISIBLE);
            }
        }

        if(!StringUtil.isEmpty(ingr.getWeight())) {
            widthP = widthP + 80;
        }

        // The title is capped at the screen width minus the reserved dp converted to pixels, so
        // the reserved space stays free for the other views in the row.
        holder.titleTv.setMaxWidth(ScreenUtils.getWidth(mContext)-(int) ZR.convertDpToPx(widthP));

        // Flips the state stored on the ingredient and rebinds only this row, using the position
        // captured at bind time.
        holder.expandLl.setOnClickListener(v -> {
            ingr.setUp(!ingr.isUp());
            notifyItemChanged(position);
        });

    }

    @Override
    public int getItemCount() {
        // A null list passed to setData yields zero rows.
        return list == null ? 0 : list.size();
    }

    class RecipeDetailViewHolder3 extends RecyclerView.ViewHolder {
        View itemView;

        TextView titleTv;
        ImageView showIv;
        ImageView detailIv;
        TextView countTv;
        LinearLayout detailLl;

        LinearLayout stepLl;
        RecyclerView recyclerView1;
        RecyclerView recyclerView2;

        View lineView;
        RoundishImageView riv;
        View pointView;
        TextView tvStep;
        LinearLayout expandLl;
        TextView expandTv;

        public RecipeDetailViewHolder3(View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleTv = itemView.findViewById(R.id.tv_title3);
            showIv = itemView.findViewById(R.id.iv_show3);
            detailIv = itemView.findViewById(R.id.iv_detail3);
            countTv = itemView.findViewById(R.id.tv_count3);
            detailLl = itemView.findViewById(R.id.ll_item3);

            stepLl = itemView.findViewById(R.id.ll_step3);
            recyclerView1 = itemView.findViewById(R.id.recycler_view3);
            recyclerView2 = itemView.findViewById(R.id.rv_step3);

            lineView = itemView.findViewById(R.id.view_line3);
            riv = itemView.findViewById(R.id.image_iv3);
            pointView = itemView.findViewById(R.id.view_point3);
            tvStep = itemView.findViewById(R.id.tv_step_3);
            expandLl = itemView.findViewById(R.id.ll_expand3);
            expandTv = itemView.findViewById(R.id.tv_expand3);
        }
    }
}
