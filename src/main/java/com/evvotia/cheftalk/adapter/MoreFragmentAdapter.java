/*
 * Feeds a RecyclerView of Product items in three row kinds chosen by each item's product type:
 * type 3 is a topic row, type 4 is an ad banner, and every other value is a work card with image,
 * author, video mark and like counter. getItemViewType hands the product type to
 * onCreateViewHolder to pick the layout, and onBindViewHolder branches on the same type to fill
 * it. Each item's first attach to the window is reported once, guarded by the item's own isFirst
 * flag. setDataByRefresh replaces the list and setData appends to it, and every analytics label
 * starts with labelA.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.ZanDialog;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.resp.Product;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.JumpUtil;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.viewholder.SuggestViewHolder;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

@NBSInstrumented
public class MoreFragmentAdapter extends RecyclerView.Adapter<SuggestViewHolder> {
    /**
     * Items behind the rows. getItemCount treats null as empty, but the attach, bind and view-type
     * methods index into it directly, so it must be set before any row appears.
     */
    public List<Product> productList;
    /**
     * Sent as "commentId" in the browse request made on an item's first impression.
     */
    public long productId;
    /**
     * When this is null or empty, first impressions skip the browse request and only send the
     * analytics event.
     */
    public String targetCommentIds;
    public String sourceType;
    /**
     * Event category used for every analytics event this adapter sends.
     */
    public String category;
    /**
     * Prefix of every event label; the other parts follow as "_B::", "_C::" and so on.
     */
    public String labelA="A::";


    @Override
    public SuggestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // View types are product types from getItemViewType: 3 inflates the topic layout, 4 the ad
        // layout, and any other value the work card.
        if (viewType == 3) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.more_topic_viewholder, parent, false);
        }else if (viewType == 4){
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.more_ad_viewholder, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.more_viewholder, parent, false);
        }
        return new SuggestViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(SuggestViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getAdapterPosition();
        Product data=productList.get(position);
        // This method runs on every attach, including when the user scrolls back. The isFirst flag
        // lives on the Product itself, so the request and the impression event happen once per
        // item while that object stays in the list.
        if (!data.isFirst) {
            // The flag is set before the request goes out, so a later attach of the same item does
            // nothing, whatever the request returns.
            productList.get(position).isFirst=true;
            if (!StringUtil.isEmpty(targetCommentIds)) {
                Map paramsMap = ZR.getDataMap();
                paramsMap.put("commentId",String.valueOf(productId));
                paramsMap.put("targetCommentIds",targetCommentIds);
                Call<RespBody> call = APIClient.getInstance().apiInterface.browseZuopin(paramsMap);
                // callBack is empty, so success or failure of this request changes nothing in the
                // adapter.
                call.enqueue(new ZCallBack<RespBody>() {
                    @Override
                    public void callBack(RespBody result) {
                    }
                });
            }
            // Label example: with labelA "A::", title "Soup", id 42 and position 3, the label
            // reads "A::_B::作品:Soup_C::42_D::3".
            Application.APP.get().sentEvent(category, "Impression", labelA+"_B::作品:"+data.getTitle()+"_C::"+data.getProductId()+"_D::"+position);

        }
    }

    @Override
    public void onBindViewHolder(SuggestViewHolder holder, int position) {
        // The item is looked up by the holder's adapter position, which the click labels below
        // reuse as index. The topic and ad click handlers use the position argument instead.
        int index = holder.getAdapterPosition();
        Product data=productList.get(index);
        int type= data.getProductType();
        // Topic rows reuse the card's views: mImageView takes the picture, playIcon the avatar,
        // titleTv the topic title and destTv the popularity number.
        if (type == 3) {
            ZR.setImageViewWithRoundCorder2(holder.mImageView,data.getPicture());
            ZR.setImageViewWithRoundCorder2(holder.playIcon,data.getAvatar());

            holder.titleTv.setText(data.getTopicTitle());
            holder.destTv.setText(data.getPopularityNum());
            holder.rootView.setOnClickListener(v-> {
                NBSActionInstrumentation.onClickEventEnter(v);
                onClickAd(data,v,position);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Topic and ad holders are marked non-recyclable, and the early return skips all the
            // work-card setup below.
            holder.setIsRecyclable(false);
            return;
        }  else if (type == 4) {
            // The ad banner is loaded straight through Glide: center-cropped, corners rounded with
            // radius 10, sized 200x200, with a half-size thumbnail shown first.
            Glide.with(holder.mImageView.getContext()).asDrawable().load(data.getBannerImage())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().transform(new RoundedCorners(10))).thumbnail(0.5f).override(200,200).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.mImageView);
            holder.rootView.setOnClickListener(v-> {
                NBSActionInstrumentation.onClickEventEnter(v);
                onClickAd(data,v,position);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            holder.setIsRecyclable(false);
            return;
        } else {
            // The prize badge shows only when getPrize() equals 1. Any other value hides it, which
            // also clears a badge left on a reused holder.
            if (data.getPrize()==1){
                holder.huojiang.setVisibility(View.VISIBLE);
                ZR.setImageView(holder.huojiang,data.getPrizeImage());
            }else {
                holder.huojiang.setVisibility(View.GONE);
            }
        }
        String picture = data.getPicture();
        if (picture != null && picture.contains("?")) {
        }
        // The default image height is half of the screen width less 45dp. The aspect ratio parsed
        // below scales this base.
        int originHeight = (int) ((ScreenUtils.getWidth(holder.mImageView.getContext()) - ZR.convertDpToPx(45f)) / 2f);
        // Picture names may end in "_width_height"; scale the height, clamped to 2/3..4/3 of the width
        if (data.getPicture() != null && data.getPicture().contains("_") && data.getPicture().lastIndexOf(".") > data.getPicture().indexOf("_")) {
            // The text runs from the first underscore to the last dot, so "dish_750_1000.jpg"
            // gives "_750_1000". Splitting that on "_" yields "", "750" and "1000", and the last
            // two tokens are read as width and height.
            String s = data.getPicture().substring(data.getPicture().indexOf("_"), data.getPicture().lastIndexOf("."));
            if (s.contains("_")) {
                String[] result = s.split("_");
                // If there are fewer than two tokens, or the width or height is not numeric,
                // originHeight keeps its default.
                if (result == null || result.length <= 1 || !ZR.isNumeric(result[result.length - 2]) || !ZR.isNumeric(result[result.length - 1])) {
                } else {
                    float w = Float.parseFloat(result[result.length - 2]);
                    float h = Float.parseFloat(result[result.length - 1]);
                    // Worked example: w=750 gives a range of 500 to 1000. h=1000 is kept, h=2000
                    // becomes 1000 and h=300 becomes 500.
                    float minFix = 2 * w / 3;
                    float maxFix = 4 * w / 3;
                    if (h < minFix) {
                        h = minFix;
                    } else if (h > maxFix) {
                        h = maxFix;
                    }
                    // With a base of 500 px, w=750 and h=1000, the height becomes
                    // (int)(500*1000/750) = 666.
                    originHeight = (int) (originHeight * h / w);
                }
            }
        }
        // The height is written into the current layout params before the image loads, so each
        // card takes its height from its own picture name.
        holder.mImageView.getLayoutParams().height = originHeight;
        ZR.setImageViewWithRoundCorder2(holder.mImageView, data.getPicture());

        // The play icon shows only for items with a non-empty video URL.
        if (StringUtil.isEmpty(data.getVideoUrl())) {
            holder.playIcon.setVisibility(View.GONE);
        } else {
            holder.playIcon.setVisibility(View.VISIBLE);
        }

        holder.titleTv.setText(data.getTitle());
        holder.destTv.setText(data.getIntroduce());
        ZR.setCircleImage(holder.userIconIv, data.getAvatar());
        holder.userNameTv.setText(data.getNickname());

        // Tapping the avatar and tapping the nickname both open UserActivity with the author's aid
        // as USER_ID; only the G part of the event label differs.
        holder.userIconIv.setOnClickListener(v -> {
            Application.APP.get().sentEvent(category, "Click", labelA+"_B::作品:"+data.getTitle()+"_C::"+data.getProductId()+"_D::"+index+"_E::"+data.getNickname()+"_F::"+data.getAid()+"_G::厨师头像");
            Intent intent = new Intent(v.getContext(), UserActivity.class);
            intent.putExtra("USER_ID", data.getAid());
            v.getContext().startActivity(intent);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.userNameTv.setOnClickListener(v -> {
            Application.APP.get().sentEvent(category, "Click", labelA+"_B::作品:"+data.getTitle()+"_C::"+data.getProductId()+"_D::"+index+"_E::"+data.getNickname()+"_F::"+data.getAid()+"_G::厨师名字");
            Intent intent = new Intent(v.getContext(), UserActivity.class);
            intent.putExtra("USER_ID", data.getAid());
            v.getContext().startActivity(intent);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The like count, its color and its icon are reset from the model on every bind, so a
        // reused holder shows this item's state.
        holder.zanNumberTv.setText(""+data.getThumbupNum());
        if (data.isThumb()) {
            holder.zanNumberTv.setTextColor(ZR.getColor(R.color.colorPrimary));
            holder.zanNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.zanlight, 0, 0, 0);
        } else {
            holder.zanNumberTv.setTextColor(ZR.getColor(R.color.color_999999));
            holder.zanNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.zangray, 0, 0, 0);
        }
        holder.zanNumberTv.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // The request is built and sent inside the callback passed to ZR.isLogin.
            ZR.isLogin(v.getContext(),()->{
                ProductRequest request=new ProductRequest(data.getProductId());
                // The current isThumb decides the direction. A liked item sends
                // clearThumbUpProduct and a CancelVote event; an unliked item sends thumbUpProduct
                // and a Vote event.
                if (data.isThumb()) {
                    Application.APP.get().sentEvent(category, "CancelVote", labelA+"_B::作品:"+data.getTitle()+"_C::"+data.getProductId()+"_D::"+index+"_E::"+data.getNickname()+"_F::"+data.getAid());
                    Call<RespBody> call = APIClient.getInstance().apiInterface.clearThumbUpProduct(request);
                    call.enqueue(new ZCallBackWithProgress<RespBody>(){
                        @Override
                        public void callBack(RespBody result) {
                            try {
                                // The model and counter view change only when the callback's fail
                                // flag is false. Each success moves the count by one, so a failed
                                // call leaves the like state as it was.
                                if (!fail) {
                                    data.setThumb(false);
                                    data.setThumbupNum(data.getThumbupNum() - 1);
                                    holder.zanNumberTv.setText("" + data.getThumbupNum());
                                    holder.zanNumberTv.setTextColor(ZR.getColor(R.color.color_999999));
                                    holder.zanNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.zangray, 0, 0, 0);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    Application.APP.get().sentEvent(category, "Vote", labelA+"_B::作品:"+data.getTitle()+"_C::"+data.getProductId()+"_D::"+index+"_E::"+data.getNickname()+"_F::"+data.getAid());
                    Call<RespBody> call = APIClient.getInstance().apiInterface.thumbUpProduct(request);
                    call.enqueue(new ZCallBackWithProgress<RespBody>() {

                        @Override
                        public void callBack(RespBody result) {
                            try {
                                if (!fail) {
                                    data.setThumb(true);
                                    data.setThumbupNum(data.getThumbupNum() + 1);
                                    holder.zanNumberTv.setText("" + data.getThumbupNum());
                                    holder.zanNumberTv.setTextColor(ZR.getColor(R.color.colorPrimary));
                                    holder.zanNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.zanlight, 0, 0, 0);
                                    // The dialog appears only after a successful like, never after
                                    // a cancel.
                                    new ZanDialog(holder.zanNumberTv.getContext()).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        // Tapping the image opens PostDetailsActivity with the product id under "TOPIC_ID".
        holder.mImageView.setOnClickListener(v -> {
            Application.APP.get().sentEvent(category, "Click", labelA+"_B::作品:"+data.getTitle()+"_C::"+data.getProductId()+"_D::"+index+"_E::"+data.getNickname()+"_F::"+data.getAid()+"_G::作品详情点击");
            Intent intent = new Intent(v.getContext(), PostDetailsActivity.class);
            intent.putExtra("TOPIC_ID", data.getProductId());
            v.getContext().startActivity(intent);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
    /**
     * Shared by topic and ad rows. It logs a click with the position and topic title, then passes
     * the link type, link value and mini program id to JumpUtil.judgeJump.
     */
    private void onClickAd(Product data, View v, int pos) {
        Application.APP.get().sentEvent(category, "Click", labelA+":广告位_B::_C::_D::"+pos+"_E::_F::_G::"+data.getTopicTitle());
        JumpUtil.judgeJump(v, data.getLinkType(), data.getLinkValue(), data.getMinProgramId());
    }

    @Override
    public void onViewDetachedFromWindow(SuggestViewHolder holder) {
        Logger.d("onViewDetachedFromWindow");
        if (holder.rootView != null) {
            ((ViewGroup) holder.rootView).removeAllViews();
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return productList == null ? 0 : productList.size();
    }



    /**
     * Replaces the list reference and redraws every row.
     */
    public void setDataByRefresh(List<Product> productList) {
        this.productList = productList;
        this.notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        // The product type doubles as the view type, so its values must match the 3 and 4 cases in
        // onCreateViewHolder and onBindViewHolder.
        Product data=productList.get(position);

        return data.getProductType();
    }

    public void setData(List<Product> productList) {
        // If there is no current list, or the argument is null, the argument replaces the list and
        // every row refreshes.
        if (this.productList == null || productList == null) {
            this.productList = productList;
            notifyDataSetChanged();
        } else {
            // Otherwise the items are appended and only the new range is announced. For example,
            // 20 existing items plus 10 new ones calls notifyItemRangeInserted(20, 10).
            int startPosition = this.productList.size();
            this.productList.addAll(productList);
            notifyItemRangeInserted(startPosition, productList.size());
        }
    }


}
