/*
 * Shows ActivityResponse items as image-and-title rows. A tap on the image logs an event under the
 * caller-set category and opens a detail screen. setData installs the list and rebinds, and a null
 * list counts as zero rows. Only the image view is clickable, not the whole row.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.HuaTiXiangQingActivity;
import com.evvotia.cheftalk.activity.QuestionDetailActivity;
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.resp.ActivityResponse;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.viewholder.SuggestViewHolder;

import java.util.List;

public class ActivityFragmentAdapter extends RecyclerView.Adapter<SuggestViewHolder> {

    List<ActivityResponse> productList;
    /**
     * Passed as the first argument of every click event. Callers assign it directly because it is
     * public.
     */
    public String category;
    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setData(List<ActivityResponse> productList){
        this.productList = productList;
        notifyDataSetChanged();
    }

    @Override
    public SuggestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View vh= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_viewholder,parent,false);
        return new SuggestViewHolder(vh);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull SuggestViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int i = holder.getAdapterPosition();
        ActivityResponse product= productList.get(i);
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestViewHolder holder, int position) {
        // The adapter position indexes the list and is logged as the D field of the event label.
        int i = holder.getAdapterPosition();

        ActivityResponse product= productList.get(i);
        ZR.setImageViewWithRoundCorder2(holder.mImageView, product.getImage() );
        holder.titleTv.setText(product.getTitle());

        holder.mImageView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only type 1 opens HuaTiXiangQingActivity. Every other type, for example
                        // 3, opens QuestionDetailActivity. Both branches pass the id under
                        // TOPIC_ID and log the event with their own fixed label text.
                        if(product.getType() == 1) {
                            ZApplication.APP.get().sentEvent(category, "Click", "A::最新活动_B::话题:" + product.getTitle() + "_C::" + product.getId() + "_D::" + i + "_E::_F::_G::话题详情点击");
                            Intent intent = new Intent(view.getContext(), HuaTiXiangQingActivity.class);
                            intent.putExtra("TOPIC_ID", product.getId());
                            view.getContext().startActivity(intent);
                        }else
                        {
                            ZApplication.APP.get().sentEvent(category, "Click", "A::最新活动_B::帖子:" + product.getTitle() + "_C::" + product.getId() + "_D::" + i + "_E::_F::_G::帖子详情点击");
                            Intent intent = new Intent(view.getContext(),  QuestionDetailActivity.class);
                            intent.putExtra("TOPIC_ID", product.getId());
                            view.getContext().startActivity(intent);
                        }
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        // Zero before setData, so no bind reads the null list.
        return productList ==null? 0: productList.size();
    }

}
