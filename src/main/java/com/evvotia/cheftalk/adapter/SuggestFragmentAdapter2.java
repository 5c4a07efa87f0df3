/*
 * Binds Member entries into recommendation rows that show up to two of the member's work pictures,
 * the number of works, the avatar, a medal image and the nickname. Tapping a row sends a Click
 * event under the category set by the host and opens UserActivity for that member.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.resp.Member;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.viewholder.SuggestViewHolder;

import java.util.List;

public class SuggestFragmentAdapter2 extends RecyclerView.Adapter<SuggestViewHolder> {

    /**
     * Null until setData is called, and getItemCount reports 0 until then. setData replaces the
     * list and redraws all rows.
     */
    List<Member> productList;

    /**
     * Event category used for row clicks, assigned directly by the host.
     */
    public String category;

    public void setData(List<Member> list) {
        this.productList = list;
        notifyDataSetChanged();
    }

    @Override
    public SuggestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggest_viewholder2, parent, false);
        return new SuggestViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull SuggestViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int i = holder.getAdapterPosition();
        Member product = productList.get(i);
    }

    @Override
    public void onBindViewHolder(SuggestViewHolder holder, int position) {
        final int i = holder.getAdapterPosition();
        final Member product = productList.get(i);
        // The first picture is read without a check, so every Member here needs at least one
        // product; an empty product list would throw during binding.
        ZR.setImageViewWithRoundCorder2(holder.mImageView, product.getProductList().get(0).getPicture());
        // With two or more products the second slot shows product 1. Otherwise it is cleared, so a
        // recycled holder doesn't keep another member's picture.
        if (product.getProductList().size() > 1) {
            ZR.setImageViewWithRoundCorder2(holder.image_iv2, product.getProductList().get(1).getPicture());
        } else {
            holder.image_iv2.setImageDrawable(null);
        }
        // Shows the count reported by getProductNum, not the size of the product list.
        holder.destTv.setText(product.getProductNum() + "个作品发布");
        ZR.setCircleImage(holder.user_iv, product.getAvatar());


        ZR.setImageViewWithOutCenterCropAndPreview(holder.userIconIv, product.getMedalImage());

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position i is captured at bind time and reported as the D field.
                ZApplication.APP.get().sentEvent(category, "Click", "A::人气主厨_B::_C::_D::" + i + " _E::" + product.getNickname() + "_F::" + product.getAid() + "_G::厨师详情点击");
                Intent intent = new Intent(v.getContext(), UserActivity.class);
                intent.putExtra("USER_ID", product.getAid());
                v.getContext().startActivity(intent);
            }
        });
        holder.userNameTv.setText(product.getNickname());

    }

    @Override
    public int getItemCount() {
        return productList == null ? 0 : productList.size();
    }

}
