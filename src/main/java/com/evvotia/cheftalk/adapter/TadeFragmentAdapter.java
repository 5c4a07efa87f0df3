/*
 * Lists a user's other works, drawing each product as a picture with a play icon when it has a
 * video, a title and an introduction. Tapping a product opens PostDetailsActivity with TOPIC_ID.
 * When exactly ten products are held, an eleventh footer cell is added, which opens the author's
 * profile using the aid of the public product field. The caller must therefore set product, along
 * with userName used in click events, before the footer or a product is clicked. An impression
 * event is sent once per product among the first ten, tracked by each product's isFirst flag as
 * cells attach.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.evvotia.cheftalk.resp.Product;
import com.evvotia.cheftalk.resp.ProductDetail;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.viewholder.SuggestViewHolder;

import java.util.List;

public class TadeFragmentAdapter extends RecyclerView.Adapter<SuggestViewHolder> {

    public String userName;
    /**
     * Only its aid is read, as the profile target for the footer cell.
     */
    public ProductDetail product;
    List<Product> productList;


    @NonNull
    @Override
    public SuggestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;

        // Type 0 inflates a product card; type 1 inflates the footer.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tade_viewholder, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.last_viewholder, parent, false);
        }
        return new SuggestViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull SuggestViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getAdapterPosition();
        // Only positions under 10 can be products with impressions, so the footer at position 10
        // is skipped.
        if (position < 10) {
            Product temp = productList.get(position);
            if (!temp.isFirst) {
                // The flag is set on the stored product so scrolling the cell back into view does
                // not log it again.
                productList.get(position).isFirst = true;
                Application.APP.get().sentEvent("ChefTalk_Detail_ChefApp_900074", "Impression", "A::TA的其他作品_B::作品:" + temp.getTitle() + "_C::" + temp.getProductId() + "_D::" + position);

            }
        }

    }

    @Override
    public void onBindViewHolder(@NonNull SuggestViewHolder holder, int position) {
        final int p = holder.getAdapterPosition();

        if (getItemViewType(p) == 0) {
            //            绑定数据
            final Product product = productList.get(p);
            ZR.setImageViewWithRoundCorder(holder.mImageView, product.getPicture());

            // The play icon appears only when the product has a non-empty video URL.
            if (StringUtil.isEmpty(product.getVideoUrl())) {
                holder.playIcon.setVisibility(View.GONE);
            } else {
                holder.playIcon.setVisibility(View.VISIBLE);
            }
            holder.titleTv.setText(product.getTitle());
            holder.destTv.setText(product.getIntroduce());
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view);
                    Application.APP.get().sentEvent("ChefTalk_Detail_ChefApp_900074", "Click", "A::TA的其他作品_B::作品:" + product.getTitle() + "_C::" + product.getProductId() + "_D::" + p + "_E::" + userName + "_F::" + product.getAid() + "_G::作品详情点击");
                    Intent i = new Intent(view.getContext(), PostDetailsActivity.class);
                    i.putExtra("TOPIC_ID", product.getProductId());
                    view.getContext().startActivity(i);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            // Here product is the ProductDetail field, since the local product exists only in the
            // other branch.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view);
                    Intent i = new Intent(view.getContext(), UserActivity.class);
                    i.putExtra("USER_ID", product.getAid());
                    i.putExtra("SOURCE_TYPE", "detailProduct");
                    view.getContext().startActivity(i);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        if (productList == null) {
            return 0;
        } else {

            // Exactly ten products add one footer cell, e.g. 10 gives 11. Any other size shows
            // just the products, e.g. 7 gives 7.
            if (productList.size() == 10) {
                return 11;
            } else {
                return productList.size();
            }

        }
    }


    public void setDataByRefresh(List<Product> list) {
        this.productList = list;
        notifyDataSetChanged();

    }

    @Override
    public int getItemViewType(int position) {
        // The last cell is the footer whenever the count is at least 10. With ten products that is
        // the extra position 10.
        if (getItemCount() >= 10 && position == getItemCount() - 1) {
            return 1;
        } else {
            return 0;
        }
    }

    public void setData(List<Product> productList) {
        this.productList = productList;
        notifyDataSetChanged();
    }
}
