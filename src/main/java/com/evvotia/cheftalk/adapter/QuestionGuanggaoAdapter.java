/*
 * Lists products related to a question as cards sized from the screen width; each card opens a
 * product detail screen or, when the product allows applying, a trial request page gated behind
 * ZR.isLogin. Rows come from setDataByRefresh, and productDetail supplies the question fields
 * written into every analytics event, so it must be set before any row attaches or is clicked.
 * onViewAttachedToWindow logs one impression per product object, and onBindViewHolder fills in the
 * card and wires its click handlers.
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
public class QuestionGuanggaoAdapter extends RecyclerView.Adapter<QuestionGuanggaoAdapter.YouliaoViewHolder> {
    /**
     * Starts empty so the adapter can be attached before data arrives; setDataByRefresh replaces
     * it and may set it to null.
     */
    List<YouLiaoProduct> list = new ArrayList<>();
    /**
     * Question whose title, topic id, nickname and aid go into every impression and click event;
     * if it is null, attaching or clicking a row throws.
     */
    public QuestionDetail productDetail;

    @NonNull
    @Override
    public YouliaoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.guanggao_product_item, parent, false);
        return new YouliaoViewHolder(inflate);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull YouliaoViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The impression is sent only while the product's isFirst is false, and the flag is then
        // set true on the product object itself. Scrolling or rebinding the same object never
        // repeats the event; only a refresh with new objects can.
        int position = holder.getAdapterPosition();
        YouLiaoProduct product = this.list.get(position);
        if (!product.isFirst) {
            this.list.get(position).isFirst = true;
            Application.APP.get().sentEvent("ChefTalk_Q&ADetail_ChefApp_900074", "Impression", "A::问答:相关产品_B::帖子:" + productDetail.getTitle() + "_C::" + productDetail.getTopicId() + "_D::" + position + "_E::" + productDetail.getNickname() + "_F::" + productDetail.getAid() + "_G::" + product.getName() + ":" + product.getSku());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull YouliaoViewHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.rootView.getLayoutParams();
        final int width = holder.rootView.getResources().getDisplayMetrics().widthPixels;
        float margin = ZR.convertDpToPx(80.0F);
        // The card width is the display width in pixels minus the margin computed from 80.0F,
        // truncated to an int.
        layoutParams.width = (int) (width - margin);
        holder.rootView.setLayoutParams(layoutParams);
        int pos = holder.getAdapterPosition();
        // The product is read at the holder's adapter position rather than at the position
        // argument.
        final YouLiaoProduct product = this.list.get(pos);
        holder.titleTv.setText(product.getName());
        // A null thumbnail clears the image view.
        if (product.getThumbnails() != null) {
            ZR.setImageView(holder.imageView, product.getThumbnails());
        } else {
            holder.imageView.setImageDrawable(null);
        }
        holder.descTv.setText(product.getContent());
        // The number is turned into a String by concatenation; an int passed straight to setText
        // would be treated as a string resource id.
        holder.wantTv.setText("" + product.getWantNum());
        //跳转至产品详情
        View.OnClickListener o = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                Application.APP.get().sentEvent("ChefTalk_Q&ADetail_ChefApp_900074", "Click", "A::问答:相关产品_B::帖子:" + productDetail.getTitle() + "_C::" + productDetail.getTopicId() + "_D::" + position + "_E::" + productDetail.getNickname() + "_F::" + productDetail.getAid() + "_G::产品详情点击:" + product.getName() + ":" + product.getSku());
                Intent intent = new Intent(v.getContext(), QbYouLiaoDetailActivity.class);
                intent.putExtra("PRODUCT_ID", product.getProductId());
                intent.putExtra("ARTID", product.getArtId());
                v.getContext().startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        holder.titleTv.setOnClickListener(o);
        holder.descTv.setOnClickListener(o);
        holder.imageView.setOnClickListener(o);
        holder.wantTv.setOnClickListener(o);
        //如果可以申请
        if (product.getIsApply() == 1) {
            // Both branches set the button image, the visibility of the small icon and the button
            // listener, so a recycled holder never keeps the other branch's state.
            holder.tryIb.setImageResource(R.mipmap.btn);
            holder.smallTry.setVisibility(View.VISIBLE);
            ZR.setImageView(holder.smallTry, product.getFreeProductIcon());
            holder.tryIb.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The event and the request run only inside the callback given to ZR.isLogin, not
                // directly on the click.
                ZR.isLogin(v.getContext(), () -> {
                    Application.APP.get().sentEvent("ChefTalk_Q&ADetail_ChefApp_900074", "Click", "A::问答:相关产品_B::帖子:" + productDetail.getTitle() + "_C::" + productDetail.getTopicId() + "_D::" + position + "_E::" + productDetail.getNickname() + "_F::" + productDetail.getAid() + "_G::产品详情点击:" + product.getName() + ":" + product.getSku());
                    // Requests the trial page for this product's id; on success response.data
                    // becomes the WebView URL, sent together with a page title and the SKU.
                    APIClient.getInstance().apiInterface.samplingUrl(new ProductRequest(product.getProductId())).enqueue(new ZCallBackWithProgress<RespBody<String>>() {
                        @Override
                        public void callBack(RespBody<String> response) {
                            try {
                                // fail is a field of the callback; when it is set, nothing is
                                // opened.
                                if (!this.fail) {
                                    Intent intent = new Intent(holder.tryIb.getContext(), WebviewActivity.class);
                                    intent.putExtra("WEB_URL", response.data);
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
            });
        } else {
            holder.tryIb.setImageResource(R.mipmap.yellobtn);
            holder.smallTry.setVisibility(View.GONE);
            holder.tryIb.setOnClickListener(o);
        }

    }

    @Override
    public int getItemCount() {
        // setDataByRefresh can store null, which counts as zero rows.
        if (this.list == null) {
            return 0;
        }
        return this.list.size();
    }

    /**
     * Keeps the given list by reference and redraws every card.
     */
    public void setDataByRefresh(List<YouLiaoProduct> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * tryIb is the card's action button and smallTry the extra icon that is shown only for
     * products whose getIsApply is 1.
     */
    static class YouliaoViewHolder extends RecyclerView.ViewHolder {
        ImageView tryIb;
        ImageView smallTry;
        public TextView wantTv;
        public TextView descTv;
        public ImageView imageView;
        View rootView;
        public TextView titleTv;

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
