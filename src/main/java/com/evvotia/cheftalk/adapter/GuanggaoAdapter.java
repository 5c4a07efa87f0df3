/*
 * Shows a horizontal strip of product cards tied to one piece of work (`productDetail`), each card
 * sized to the screen width less a fixed margin. The owner passes the products to
 * `setDataByRefresh`, and binding then fills in the name, image, text and want count. Tapping the
 * card opens the product detail screen and posts a type-1 click record. Products with
 * `getIsApply() == 1` also post a type-2 record at bind time and show a trial button. That button,
 * through `ZR.isLogin`, fetches a URL and opens it in `WebviewActivity`.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.WebviewActivity;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.request.ZuopinXiangqingClickRequest;
import com.evvotia.cheftalk.resp.ProductDetail;
import com.evvotia.cheftalk.resp.YouLiaoProduct;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ZR;

import java.util.ArrayList;
import java.util.List;

public class GuanggaoAdapter extends RecyclerView.Adapter<GuanggaoAdapter.YouliaoViewHolder> {

    /**
     * Backing rows, replaced as a whole by setDataByRefresh; getItemCount treats a null list as
     * zero rows.
     */
    List<YouLiaoProduct> list = new ArrayList<>();
    /**
     * Must be assigned before any row is bound or tapped, because bind (for applicable products)
     * and the card click read its id, title, nickname and aid without a null check.
     */
    public ProductDetail productDetail;

    @NonNull
    @Override
    public YouliaoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.guanggao_product_item, parent, false);
        return new YouliaoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull YouliaoViewHolder holder, int position) {

        // Each card is resized on every bind, so its width tracks the current screen width rather
        // than the layout's value.
        ViewGroup.LayoutParams layoutParams = holder.rootView.getLayoutParams();

        int screenWidth = holder.rootView.getResources().getDisplayMetrics().widthPixels;
        // For example, if the conversion of 80 returns 240 on a 1080px-wide screen, the card is
        // 840px wide.
        layoutParams.width = (int) (screenWidth - ZR.convertDpToPx(80.0F));

        holder.rootView.setLayoutParams(layoutParams);

        // The row is looked up by the holder's current adapter position rather than the bind
        // parameter.
        int position1 = holder.getAdapterPosition();
        YouLiaoProduct product = list.get(position1);
        holder.titleTv.setText(product.getName());
        // When the product has no thumbnails the ImageView is left untouched, so it keeps whatever
        // it showed before.
        if (product.getThumbnails() != null) {
            ZR.setImageView(holder.imageView, product.getThumbnails());
        }
        holder.descTv.setText(product.getContent());
        // Appending "" makes the count a String, so setText treats it as text rather than as a
        // resource id.
        holder.wantTv.setText(product.getWantNum() + "");
        // One listener serves the title, description, image and count, and the trial button too
        // when the product is not applicable.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                ZuopinXiangqingClickRequest zuopinXiangqingClickRequest = new ZuopinXiangqingClickRequest();
                zuopinXiangqingClickRequest.setClickType(1);
                zuopinXiangqingClickRequest.setCommentId(productDetail.getId());
                zuopinXiangqingClickRequest.setProductId(product.getProductId());
                // Records a type-1 click for this product under the work's id; the response is
                // ignored.
                APIClient.getInstance().apiInterface.productClickAdd(zuopinXiangqingClickRequest).enqueue(new ZCallBack<RespBody>() {

                    @Override
                    public void callBack(RespBody bean) {

                    }
                });

                // Analytics label built from segments A to G: work title, SKU, author nickname,
                // aid, then product name and SKU.
                Application.APP.get().sentEvent("ChefTalk_Detail_ChefApp_900074", "Click",
                        "A::作品介绍_B::作品:" + productDetail.getTitle() + "_C::" + product.getSku() + "_D::_E::" + productDetail.getNickname() +
                                "_F::" + productDetail.getAid() + "_G::产品详情点击:" + product.getName() + ":" + product.getSku());

                Intent intent = new Intent(view.getContext(), QbYouLiaoDetailActivity.class);
                intent.putExtra("PRODUCT_ID", product.getProductId());
                intent.putExtra("ARTID", product.getArtId());
                view.getContext().startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };
        holder.titleTv.setOnClickListener(clickListener);
        holder.descTv.setOnClickListener(clickListener);
        holder.imageView.setOnClickListener(clickListener);
        holder.wantTv.setOnClickListener(clickListener);
        // Applicable products get the `btn` image, the small icon from `getFreeProductIcon`, and
        // their own button handler.
        if (product.getIsApply() == 1) {
            holder.tryIb.setImageResource(R.mipmap.btn);
            holder.smallTry.setVisibility(View.VISIBLE);
            ZR.setImageView(holder.smallTry, product.getFreeProductIcon());
            // This type-2 record is sent during binding, not on a tap, so it repeats each time the
            // row is bound.
            ZuopinXiangqingClickRequest zuopinXiangqingClickRequest = new ZuopinXiangqingClickRequest();
            zuopinXiangqingClickRequest.setClickType(2);
            zuopinXiangqingClickRequest.setCommentId(productDetail.getId());
            zuopinXiangqingClickRequest.setProductId(product.getProductId());
            APIClient.getInstance().apiInterface.productClickAdd(zuopinXiangqingClickRequest).enqueue(new ZCallBack<RespBody>() {

                @Override
                public void callBack(RespBody bean) {

                }
            });
            holder.tryIb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // The sampling request runs only inside the callback handed to ZR.isLogin.
                    ZR.isLogin(v.getContext(), () -> {
                        APIClient.getInstance().apiInterface.samplingUrl(new ProductRequest(product.getProductId())).enqueue(new ZCallBackWithProgress<RespBody<String>>() {
                            @Override
                            public void callBack(RespBody<String> bean) {
                                try {
                                    // `fail` is inherited from ZCallBackWithProgress; the web page
                                    // opens only when it is false. Any exception while building or
                                    // starting the intent is printed and swallowed.
                                    if (!fail) {
                                        Intent intent = new Intent(holder.tryIb.getContext(), WebviewActivity.class);

                                        intent.putExtra("WEB_URL", bean.data);
                                        intent.putExtra("ACTIVITY_NAME", "申请试用");
                                        intent.putExtra("SKU", product.getSku());

                                        holder.tryIb.getContext().startActivity(intent);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    });
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // Otherwise the button shows `yellobtn`, the small icon is removed from layout, and a
            // tap behaves like tapping the card.
            holder.tryIb.setImageResource(R.mipmap.yellobtn);
            holder.smallTry.setVisibility(View.GONE);
            holder.tryIb.setOnClickListener(clickListener);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Takes the caller's list as the new data and redraws every row.
     */
    public void setDataByRefresh(List<YouLiaoProduct> lst) {
        list = lst;
        notifyDataSetChanged();
    }

    /**
     * Caches the seven child views found by id in the card layout, so bind does no lookups.
     */
    static class YouliaoViewHolder extends RecyclerView.ViewHolder {
        ImageView tryIb;
        ImageView smallTry;
        public TextView wantTv;
        public TextView descTv;
        public TextView titleTv;
        public ImageView imageView;
        View rootView;

        public YouliaoViewHolder(@NonNull View itemView) {
            super(itemView);
            tryIb = itemView.findViewById(R.id.try_iv);
            smallTry = itemView.findViewById(R.id.small_trail);
            wantTv = itemView.findViewById(R.id.number_tv);
            descTv = itemView.findViewById(R.id.desc_tv);
            imageView = itemView.findViewById(R.id.service_image);
            rootView = itemView.findViewById(R.id.root_view);
            titleTv = itemView.findViewById(R.id.title_tv);
        }
    }
}
