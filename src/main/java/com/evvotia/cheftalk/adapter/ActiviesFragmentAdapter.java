/*
 * Shows ActivityResponse items as RecyclerView rows with an image, a title, a remark and a counter
 * line, and opens a detail screen when a row is tapped. The caller supplies the list through
 * setData. Before that the list is null, getItemCount reports zero rows and nothing is bound. Each
 * bind wires a click that first logs an analytics event and then picks the screen by the item's
 * type.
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
import com.evvotia.cheftalk.activity.MyZhuanChangActivity;
import com.evvotia.cheftalk.activity.QuestionDetailActivity;
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.resp.ActivityResponse;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.viewholder.HuatiViewHolder;

import java.util.List;

public class ActiviesFragmentAdapter extends RecyclerView.Adapter<HuatiViewHolder> {

    List<ActivityResponse> list;

    @Override
    public HuatiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View vh= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.award_viewholder5,parent,false);
        return new HuatiViewHolder(vh);
    }

    @Override
    public void onBindViewHolder(@NonNull HuatiViewHolder holder, int position) {
        // The holder's current adapter position indexes the list. The click listener captures the
        // same index and logs it in the D field of the event label.
        int i = holder.getAdapterPosition();

        ActivityResponse data= list.get(i);
        ZR.setImageViewWithOutCenterCropAndPreview(holder.mImageView, data.getImage());
        holder.titleTv.setText(data.getTitle());
        holder.destTv.setText(data.getRemark());
        holder.zanNumberTv.setText("人气: "+ZR.getNumberString(data.getProductNum()));

        // Setting the listener on every bind replaces the one left from the holder's previous
        // item, so a recycled row opens the entry it now shows.
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Logged on every tap, before the type check. For id 42 at index 3, the
                        // label carries _C::42_D::3 after the title, with the E and F fields left
                        // empty.
                        ZApplication.APP.get().sentEvent("ChefTalk_ActivityList_ChefApp_900074", "Click", "A::TopList_B::话题:"+data.getTitle()+"_C::"+data.getId()+"_D::"+i+"_E::_F::_G::话题详情点击");
                        // Types 1, 2 and 3 each open their own screen with the id under TOPIC_ID.
                        // Any other type only logs the event.
                        if(data.getType() == 1)
                        {
                            Intent intent = new Intent(view.getContext(), HuaTiXiangQingActivity.class);
                            intent.putExtra("TOPIC_ID",data.getId());
                            view.getContext().startActivity(intent);
                        }
                        else if(data.getType() == 2)
                        {
                            Intent intent = new Intent(view.getContext(), QuestionDetailActivity.class);
                            intent.putExtra("TOPIC_ID",data.getId());
                            view.getContext().startActivity(intent);
                        }else if(data.getType() == 3)
                        {
                            Intent intent = new Intent(view.getContext(), MyZhuanChangActivity.class);
                            intent.putExtra("TOPIC_ID",data.getId());
                            view.getContext().startActivity(intent);
                        }
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        return list ==null? 0: list.size();
    }


    /**
     * Holds the caller's list itself rather than a copy and rebinds every row, so later edits to
     * that list need another notify call.
     */
    public void setData(List<ActivityResponse> underway){
        this.list = underway;
        notifyDataSetChanged();
    }
}
