/*
 * Shows a recommendation list of Product works: the picture, title, introduction, a prize badge, a
 * play icon when a video URL exists, the author's avatar and name, and a thumb-up counter. Each
 * time a row comes on screen it sends an Impression event. Each tap sends a Click, Vote or
 * CancelVote event whose D field carries the row position. Avatar and name taps open UserActivity,
 * a picture tap opens ZuoPinXiangQingActivity, and the counter toggles the thumb-up through the
 * API, changing the Product and the row only after a successful reply. setData replaces the whole
 * list.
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
import com.evvotia.cheftalk.activity.ZuoPinXiangQingActivity;
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.ZanDialog;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.resp.Product;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.viewholder.SuggestViewHolder;

import java.util.List;

public class SuggestFragmentAdapter extends RecyclerView.Adapter<SuggestViewHolder> {

    /**
     * Null until setData is called; getItemCount then reports 0.
     */
    List<Product> productList;

    /**
     * Keeps the caller's list reference and redraws all rows; this adapter has no append path.
     */
    public void setData(List<Product> list) {
        this.productList = list;
        notifyDataSetChanged();
    }

    @Override
    public SuggestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggest_viewholder, parent, false);
        return new SuggestViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull SuggestViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Runs each time a row comes on screen, so scrolling away and back sends the impression
        // again for the same product.
        int i = holder.getAdapterPosition();
        Product product = productList.get(i);
        ZApplication.APP.get().sentEvent("ChefTalk_Recommand_ChefApp_900074", "Impression", "A::大家都在看_B::作品:" + product.getTitle() + "_C::" + product.getProductId() + "_D::" + i);
    }

    @Override
    public void onBindViewHolder(SuggestViewHolder holder, int position) {
        // Position and product are captured as finals, so every handler below reports the same
        // index i and acts on this Product object.
        final int i = holder.getAdapterPosition();
        final Product product = productList.get(i);
        // Only a prize value of 1 shows the badge image. Any other value hides it, which also
        // clears a badge left over in a recycled holder.
        if (product.getPrize() == 1) {
            holder.huojiang.setVisibility(View.VISIBLE);
            ZR.setImageView(holder.huojiang, product.getPrizeImage());
        } else {
            holder.huojiang.setVisibility(View.GONE);
        }
        ZR.setImageViewWithRoundCorder2(holder.mImageView, product.getPicture());
        holder.titleTv.setText(product.getTitle());
        holder.destTv.setText(product.getIntroduce());
        // The play icon is shown only when the product has a non-empty video URL.
        if (StringUtil.isEmpty(product.getVideoUrl())) {
            holder.playIcon.setVisibility(View.GONE);
        } else {
            holder.playIcon.setVisibility(View.VISIBLE);
        }
        ZR.setCircleImage(holder.userIconIv, product.getAvatar());
        // Avatar and name lead to the same place: UserActivity with the author's aid as USER_ID.
        // Only the G label of the event differs.
        holder.userIconIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZApplication.APP.get().sentEvent("ChefTalk_Recommand_ChefApp_900074", "Click", "A::大家都在看_B::作品:" + product.getTitle() + "_C::" + product.getProductId() + "_D::" + i + "_E::" + product.getNickname() + "_F::" + product.getAid() + "_G::厨师头像");
                Intent intent = new Intent(v.getContext(), UserActivity.class);
                intent.putExtra("USER_ID", product.getAid());
                v.getContext().startActivity(intent);
            }
        });
        holder.userNameTv.setText(product.getNickname());
        // Concatenating an empty string turns the count into text, since setText with an int would
        // look up a resource id.
        holder.zanNumberTv.setText(product.getThumbupNum() + "");
        // Colour and icon are both set in each branch, so a reused holder never keeps the look of
        // the other state.
        if (product.isThumb()) {
            holder.zanNumberTv.setTextColor(ZR.getColor(R.color.colorPrimary));
            holder.zanNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.zanlight, 0, 0, 0);
        } else {
            holder.zanNumberTv.setTextColor(ZR.getColor(R.color.color_999999));
            holder.zanNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.zangray, 0, 0, 0);
        }

        holder.userNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZApplication.APP.get().sentEvent("ChefTalk_Recommand_ChefApp_900074", "Click", "A::大家都在看_B::作品:" + product.getTitle() + "_C::" + product.getProductId() + "_D::" + i + "_E::" + product.getNickname() + "_F::" + product.getAid() + "_G::厨师名字");
                Intent intent = new Intent(v.getContext(), UserActivity.class);
                intent.putExtra("USER_ID", product.getAid());
                v.getContext().startActivity(intent);
            }
        });

        // The tap reads isThumb at that moment to choose between clearing and adding, so it
        // follows any earlier successful toggle on this Product.
        holder.zanNumberTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductRequest productRequest = new ProductRequest(product.getProductId());
                if (product.isThumb()) {
                    //取消点赞
                    ZApplication.APP.get().sentEvent("ChefTalk_Recommand_ChefApp_900074", "CancelVote", "A::大家都在看_B::作品:" + product.getTitle() + "_C::" + product.getProductId() + "_D::" + i + "_E::" + product.getNickname() + "_F::" + product.getAid());
                    APIClient.getInstance().apiInterface.clearThumbUpProduct(productRequest).enqueue(new ZCallBackWithProgress<RespBody>() {
                        @Override
                        public void callBack(RespBody response) {
                            // Only a successful reply changes state: the thumb becomes false, the
                            // count drops by one (for example 8 to 7), and the colour and icon
                            // turn grey. A failed call leaves everything untouched.
                            if (!fail) {
                                product.setThumb(false);
                                product.setThumbupNum(product.getThumbupNum() - 1);
                                holder.zanNumberTv.setText(product.getThumbupNum() + "");
                                holder.zanNumberTv.setTextColor(ZR.getColor(R.color.color_999999));
                                holder.zanNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.zangray, 0, 0, 0);
                            }
                        }
                    });
                } else {
                    //点赞
                    ZApplication.APP.get().sentEvent("ChefTalk_Recommand_ChefApp_900074", "Vote", "A::大家都在看_B::作品:" + product.getTitle() + "_C::" + product.getProductId() + "_D::" + i + "_E::" + product.getNickname() + "_F::" + product.getAid());
                    APIClient.getInstance().apiInterface.thumbUpProduct(productRequest).enqueue(new ZCallBackWithProgress<RespBody>() {
                        @Override
                        public void callBack(RespBody response) {
                            // On success the count rises by one, the highlight colour and icon are
                            // applied, and then a ZanDialog is shown. The cancel path never shows
                            // this dialog.
                            if (!fail) {
                                product.setThumb(true);
                                product.setThumbupNum(product.getThumbupNum() + 1);
                                holder.zanNumberTv.setTextColor(ZR.getColor(R.color.colorPrimary));
                                holder.zanNumberTv.setText(product.getThumbupNum() + "");
                                holder.zanNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.zanlight, 0, 0, 0);
                                new ZanDialog(holder.zanNumberTv.getContext()).show();
                            }
                        }
                    });
                }
            }
        });

        // Tapping the picture opens the detail screen with the product id passed as PRODUCT_ID.
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZApplication.APP.get().sentEvent("ChefTalk_Recommand_ChefApp_900074", "Click", "A::大家都在看_B::作品:" + product.getTitle() + "_C::" + product.getProductId() + "_D::" + i + "_E::" + product.getNickname() + "_F::" + product.getAid() + "_G::作品详情点击");
                Intent intent = new Intent(view.getContext(), ZuoPinXiangQingActivity.class);
                intent.putExtra("PRODUCT_ID", product.getProductId());
                view.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return productList == null ? 0 : productList.size();
    }
}
