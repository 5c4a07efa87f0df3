/*
 * Works like the product strip for a work, but is attached to a Q&A item (`QuestionDetail`) and
 * uses the `guanggao_product_item2` layout. Analytics events use the configurable `category` and
 * `labelA` prefix. It sends an impression event the first time each product object's card is
 * attached to the window. It sends click events on card taps and on trial taps, but posts no click
 * records to the server. Every event is skipped while `productDetail` is null.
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
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.WebviewActivity;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.resp.QuestionDetail;
import com.evvotia.cheftalk.resp.YouLiaoProduct;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ZR;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class GuanggaoAdapter2 extends RecyclerView.Adapter<GuanggaoAdapter2.YouliaoViewHolder> {

    /**
     * Replaced as a whole by setDataByRefresh; onViewAttachedToWindow writes each product's
     * `isFirst` flag back into this list.
     */
    List<YouLiaoProduct> list = new ArrayList<>();
    public QuestionDetail productDetail;

    /**
     * Default analytics category for every event; owners may overwrite it along with labelA.
     */
    public String category = "ChefTalk_Q&ADetail_ChefApp_900074";
    /**
     * Prefix that starts every event label; if it is never set, the concatenation begins with the
     * text "null".
     */
    public String labelA;

    @NonNull
    @Override
    public YouliaoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.guanggao_product_item2, parent, false);
        return new YouliaoViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull YouliaoViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getAdapterPosition();
        YouLiaoProduct product = list.get(position);
        if (!product.isFirst) {
            list.get(position).isFirst = true;
            if (productDetail != null)
                Application.APP.get().sentEvent(category, "Impression",
                        labelA + productDetail.getTitle() + "_C::" + productDetail.getTopicId() + "_D::" + position + "_E::" + productDetail.getNickname() +
                                "_F::" + productDetail.getAid() + "_G::" + product.getName() + ":" + product.getSku());
        }
    }


    @Override
    public void onBindViewHolder(@NonNull YouliaoViewHolder holder, int position) {

        ViewGroup.LayoutParams layoutParams = holder.rootView.getLayoutParams();

        int screenWidth = holder.rootView.getResources().getDisplayMetrics().widthPixels;
        // Same sizing as the other strip: screen width less the converted 80, applied on every
        // bind.
        layoutParams.width = (int) (screenWidth - ZR.convertDpToPx(80.0F));

        holder.rootView.setLayoutParams(layoutParams);

        int position1 = holder.getAdapterPosition();
        YouLiaoProduct product = list.get(position1);
        holder.titleTv.setText(product.getName());
        if (product.getThumbnails() != null) {
            ZR.setImageView(holder.imageView, product.getThumbnails());
        }
        holder.descTv.setText(product.getContent());
        holder.wantTv.setText(product.getWantNum() + "");
        // The click event's D segment uses the bind-time `position` parameter captured by this
        // lambda, while the row itself was read at getAdapterPosition().
        View.OnClickListener clickListener = view -> {
            if (productDetail != null)
                Application.APP.get().sentEvent(category, "Click",
                        labelA + productDetail.getTitle() + "_C::" + productDetail.getTopicId() + "_D::" + position + "_E::" + productDetail.getNickname() +
                                "_F::" + productDetail.getAid() + "_G::产品详情点击:" + product.getName() + ":" + product.getSku());
            Intent intent = new Intent(view.getContext(), QbYouLiaoDetailActivity.class);
            intent.putExtra("PRODUCT_ID", product.getProductId());
            intent.putExtra("ARTID", product.getArtId());
            view.getContext().startActivity(intent);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        };
        holder.titleTv.setOnClickListener(clickListener);
        holder.descTv.setOnClickListener(clickListener);
        holder.imageView.setOnClickListener(clickListener);
        holder.wantTv.setOnClickListener(clickListener);
        // For applicable products the trial button shows `btn` and the free-product icon, and a
        // tap goes through ZR.isLogin before anything else happens.
        if (product.getIsApply() == 1) {
            holder.tryIb.setImageResource(R.mipmap.btn);
            holder.smallTry.setVisibility(View.VISIBLE);
            ZR.setImageView(holder.smallTry, product.getFreeProductIcon());
            holder.tryIb.setOnClickListener(view -> {
                NBSActionInstrumentation.onClickEventEnter(view);
                ZR.isLogin(view.getContext(), () -> {
                    // The click event is sent inside the login callback, so it fires only when
                    // that callback runs, before the sampling URL is requested.
                    if (productDetail != null)
                        Application.APP.get().sentEvent(category, "Click",
                                labelA + productDetail.getTitle() + "_C::" + productDetail.getTopicId() + "_D::" + position + "_E::" + productDetail.getNickname() +
                                        "_F::" + productDetail.getAid() + "_G::产品详情点击:" + product.getName() + ":" + product.getSku());
                    APIClient.getInstance().apiInterface.samplingUrl(new ProductRequest(product.getProductId())).enqueue(new ZCallBackWithProgress<RespBody<String>>() {
                        @Override
                        public void callBack(RespBody<String> bean) {
                            try {
                                // The web page opens only when the inherited `fail` flag is false;
                                // exceptions are printed and swallowed.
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
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else {
            // For other products the trial button falls back to the card's listener, so a tap
            // opens the product detail.
            holder.tryIb.setImageResource(R.mipmap.yellobtn);
            holder.smallTry.setVisibility(View.GONE);
            holder.tryIb.setOnClickListener(clickListener);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setDataByRefresh(List<YouLiaoProduct> lst) {
        list = lst;
        notifyDataSetChanged();
    }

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
