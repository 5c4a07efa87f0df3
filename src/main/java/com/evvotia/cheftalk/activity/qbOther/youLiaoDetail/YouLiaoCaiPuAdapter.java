/*
 * Shows a list of Product entries as cards in a RecyclerView. Each card has a cover image sized
 * from its picture name, a title, an intro, the author's avatar and name, and a like count. The
 * owner fills the list through setDataByRefresh, which replaces it, or setData, which appends to
 * it. onBindViewHolder fills a card and wires its clicks, and onViewAttachedToWindow sends an
 * impression event once per product. The public fromYouLiao flag chooses the analytics event ID,
 * the A:: label in every event, and which like API is called. Like results are written back into
 * the Product and the bound holder, so the list is the shared state behind every card.
 */
package com.evvotia.cheftalk.activity.qbOther.youLiaoDetail;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.ZanDialog;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.resp.Product;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;

import java.util.List;
import java.util.Map;

@NBSInstrumented
public class YouLiaoCaiPuAdapter extends RecyclerView.Adapter<YouLiaoCaiPuViewHolder> {
    /**
     * Backing list, held by reference: setDataByRefresh adopts the caller's list and setData later
     * appends into that same object. It is null until one of them is called.
     */
    List<Product> productList;
    /**
     * When true, events use the BrandProductDetail ID with a fixed label and liking goes through
     * praiseTopic. When false, events use the ThemeDetail ID with topicTitle and liking uses the
     * thumbUpProduct and clearThumbUpProduct pair.
     */
    public boolean fromYouLiao;
    public String sourceType = "topic";
    /**
     * topicTitle fills the A:: part of every event label when fromYouLiao is false.
     */
    public String artId, topicTitle;

    @Override
    public YouLiaoCaiPuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching (false) because RecyclerView adds the item view to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.huati_xiangqing_viewholder, parent, false);
        return new YouLiaoCaiPuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YouLiaoCaiPuViewHolder holder, int position) {
        // Read once here and captured by every listener below, so their events report the position
        // the card had when it was bound, not its current one.
        int positionAdp = holder.getAdapterPosition();

        Product product = productList.get(positionAdp);
        // Each of these checks sets visibility both ways because holders are recycled and would
        // otherwise keep the previous product's badge, play icon or circusee marker. Only a prize
        // value of exactly 1 shows the badge.
        if (product.getPrize() == 1) {
            holder.huojiang.setVisibility(View.VISIBLE);
            ZR.setImageView(holder.huojiang, product.getPrizeImage());
        } else {
            holder.huojiang.setVisibility(View.GONE);
        }
        if(StringUtil.isEmpty(product.getVideoUrl())){
            holder.playIcon.setVisibility(View.GONE);
        }else {
            holder.playIcon.setVisibility(View.VISIBLE);
        }
        if(product.isCircusee()){
            holder.circuseeIv.setVisibility(View.VISIBLE);
        }else {
            holder.circuseeIv.setVisibility(View.GONE);
        }


        // Card width is half the screen width after subtracting 45 dp. The height starts equal to
        // the width and changes only if the picture name yields a usable size.
        int imgWidth = (int) ((ScreenUtils.getWidth(holder.mImageView.getContext()) - ZR.convertDpToPx(45)) / 2);
        int imgHeight = imgWidth;
        // The picture name may carry its size as "..._width_height.ext"; keep the ratio between 2/3 and 4/3
        if (product.getPicture().contains("_") && product.getPicture().lastIndexOf(".") > product.getPicture().indexOf("_")) {
            // For "dish_600_900.jpg" the slice is "_600_900", which splits into "", "600" and
            // "900". The leading empty part is why the last two elements, not the first two, are
            // taken as width 600 and height 900.
            String picSize = product.getPicture().substring(product.getPicture().indexOf("_"), product.getPicture().lastIndexOf("."));
            if (picSize.contains("_")) {
                String[] split = picSize.split("_");
                if (split != null && split.length > 1) {
                    if (ZR.isNumeric(split[split.length - 2]) && ZR.isNumeric(split[split.length - 1])) {
                        float linshiWidth = Float.parseFloat(split[split.length - 2]);
                        float linshiHeight = Float.parseFloat(split[split.length - 1]);
                        // With width 600 the allowed height range is 400 to 800, so a height of
                        // 900 is clamped to 800 and a height of 300 is raised to 400.
                        float minHeight = (2 * linshiWidth) / 3;
                        float maxHeight = (4 * linshiWidth) / 3;
                        if (linshiHeight < minHeight) {
                            linshiHeight = minHeight;
                        } else if (linshiHeight > maxHeight) {
                            linshiHeight = maxHeight;
                        }
                        // Scales the square height by the clamped ratio. A 500 px wide card with
                        // 600 by 800 gives 500 * 800 / 600 = 666 px after int truncation.
                        imgHeight = (int) ((imgHeight * linshiHeight) / linshiWidth);
                    }
                }
            }
        }

        // Only the height is overridden per product; the width stays whatever the layout defines.
        holder.mImageView.getLayoutParams().height = imgHeight;

        ZR.setImageViewWithRoundCorder2(holder.mImageView, product.getPicture());

        holder.titleTv.setText(product.getTitle());
        holder.destTv.setText(product.getIntroduce());

        ZR.setCircleImage(holder.userIconIv, product.getAvatar());

        holder.userNameTv.setText(product.getNickname());


        // The avatar and the name (next listener) behave identically. Each sends a Click event
        // whose fields A to G carry product data and the bound position, then opens UserActivity
        // with USER_ID set to the product's aid.
        holder.userIconIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener brackets its body between the instrumentation enter and exit
                // calls, then reports the click to the Sensors tracking helper.
                NBSActionInstrumentation.onClickEventEnter(v);
                Application.APP.get().sentEvent(fromYouLiao ? "BrandProductDetail_ChefApp_900074":"ChefTalk_ThemeDetail_ChefApp_900074", "Click", "A::" + (fromYouLiao?"相关菜式":topicTitle) + "_B:作品:" + product.getTitle()
                    + "_C::" + product.getProductId() + "_D::" + positionAdp + "_E::" + product.getNickname() + "_F::" + product.getAid() + "_G::厨师头像");

                Intent intent = new Intent(v.getContext(), UserActivity.class);
                intent.putExtra("USER_ID", product.getAid());
                v.getContext().startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.userNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                Application.APP.get().sentEvent(fromYouLiao?"BrandProductDetail_ChefApp_900074":"ChefTalk_ThemeDetail_ChefApp_900074", "Click", "A::" + (fromYouLiao?"相关菜式":topicTitle) + "_B:作品:" + product.getTitle()
                    + "_C::" + product.getProductId() + "_D::" + positionAdp + "_E::" + product.getNickname() + "_F::" + product.getAid()+ "_G::厨师头像");

                Intent intent = new Intent(v.getContext(), UserActivity.class);
                intent.putExtra("USER_ID", product.getAid());
                v.getContext().startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The initial like state comes from the product: colorPrimary with zanlight when isThumb
        // is true, color_999999 with zangray otherwise. The callbacks below repaint using the same
        // pairs.
        holder.zanNumberTv.setText(product.getThumbupNum() + "");
        if (product.isThumb()) {
            holder.zanNumberTv.setTextColor(ZR.getColor(R.color.colorPrimary));
            holder.zanNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.zanlight, 0, 0, 0);
        } else {
            holder.zanNumberTv.setTextColor(ZR.getColor(R.color.color_999999));
            holder.zanNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.zangray, 0, 0, 0);
        }

        holder.zanNumberTv.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // The request code runs only inside the lambda handed to ZR.isLogin. The exit and
            // tracking calls after it do not wait for the network.
            ZR.isLogin(v.getContext(), () -> {

            if(fromYouLiao){

                // praiseStatus sends the state before the change (1 when already liked). On
                // success the flag is flipped and the count moves one step in the matching
                // direction. For example, 12 likes and not liked sends status 0, then shows 13
                // highlighted.
                Map dataMap = ZR.getDataMap();
                dataMap.put("contentId", product.getProductId());
                dataMap.put("createdFrom", 1);
                dataMap.put("toAid", product.getAid());
                dataMap.put("praiseStatus", product.isThumb() ? 1 : 0);

                APIClient.getInstance().apiInterface.praiseTopic(dataMap)
                        .enqueue(new ZCallBackWithProgress<RespBody<Object>>() {
                            @Override
                            public void callBack(RespBody<Object> response) {

                                try {
                                    // fail comes from ZCallBackWithProgress. On failure nothing
                                    // changes, so the card keeps its old state. Exceptions thrown
                                    // while repainting are caught and printed rather than
                                    // propagated.
                                    if (!fail) {
                                        product.setThumb(!product.isThumb());
                                        if (product.isThumb()) {
                                            product.setThumbupNum(product.getThumbupNum() + 1);
                                            holder.zanNumberTv.setText(product.getThumbupNum() + "");
                                            holder.zanNumberTv.setTextColor(ZR.getColor(R.color.colorPrimary));
                                            holder.zanNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.zanlight, 0, 0, 0);
                                            ZanDialog zanDialog = new ZanDialog(holder.zanNumberTv.getContext());
                                            zanDialog.show();
                                            ZToast.toast("点赞成功");
                                        } else {
                                            product.setThumbupNum(product.getThumbupNum() - 1);
                                            holder.zanNumberTv.setText(product.getThumbupNum() + "");
                                            holder.zanNumberTv.setTextColor(ZR.getColor(R.color.color_999999));
                                            holder.zanNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.zangray, 0, 0, 0);
                                            ZToast.toast("取消点赞成功");
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

            } else{
                // Here the current flag picks the call: an already liked product sends CancelVote
                // and then clearThumbUpProduct, otherwise it sends Vote and then thumbUpProduct.
                // The event is sent before the request, so it is recorded even if the request
                // fails.
                ProductRequest productRequest = new ProductRequest(product.getProductId());

                if (product.isThumb()) {
                    Application.APP.get().sentEvent(fromYouLiao?"BrandProductDetail_ChefApp_900074":"ChefTalk_ThemeDetail_ChefApp_900074", "CancelVote", "A::" + (fromYouLiao?"相关菜式":topicTitle) + "_B:作品:" + product.getTitle()
                            + "_C::" + product.getProductId() + "_D::" + positionAdp + "_E::" + product.getNickname() + "_F::" + product.getAid());

                    APIClient.getInstance().apiInterface.clearThumbUpProduct(productRequest)
                            .enqueue(new ZCallBackWithProgress<RespBody>() {
                                @Override
                                public void callBack(RespBody response) {

                                    try {
                                        if (!fail) {
                                            // Sets the flag to false directly rather than toggling
                                            // it, then lowers the count by one and repaints gray.
                                            product.setThumb(false);
                                            product.setThumbupNum(product.getThumbupNum() - 1);
                                            holder.zanNumberTv.setText(product.getThumbupNum() + "");
                                            holder.zanNumberTv.setTextColor(ZR.getColor(R.color.color_999999));
                                            holder.zanNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.zangray, 0, 0, 0);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                } else {
                    Application.APP.get().sentEvent(fromYouLiao?"BrandProductDetail_ChefApp_900074":"ChefTalk_ThemeDetail_ChefApp_900074", "Vote", "A::" + (fromYouLiao?"相关菜式":topicTitle) + "_B:作品:" + product.getTitle()
                            + "_C::" + product.getProductId() + "_D::" + positionAdp + "_E::" + product.getNickname() + "_F::" + product.getAid());
                    APIClient.getInstance().apiInterface.thumbUpProduct(productRequest)
                            .enqueue(new ZCallBackWithProgress<RespBody>() {
                                @Override
                                public void callBack(RespBody response) {

                                    try {
                                        if (!fail) {
                                            // Mirrors the cancel path: sets the flag to true,
                                            // raises the count, repaints highlighted and shows a
                                            // ZanDialog. Unlike the praiseTopic path, no toast is
                                            // shown.
                                            product.setThumb(true);
                                            product.setThumbupNum(product.getThumbupNum() + 1);
                                            holder.zanNumberTv.setText(product.getThumbupNum() + "");
                                            holder.zanNumberTv.setTextColor(ZR.getColor(R.color.colorPrimary));
                                            holder.zanNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.zanlight, 0, 0, 0);
                                            ZanDialog zanDialog = new ZanDialog(holder.zanNumberTv.getContext());
                                            zanDialog.show();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            }

            });
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);

                Application.APP.get().sentEvent(fromYouLiao?"BrandProductDetail_ChefApp_900074":"ChefTalk_ThemeDetail_ChefApp_900074",
                        "Click", "A::" + (fromYouLiao?"相关菜式":topicTitle) + "_B:作品:" + product.getTitle() + "_C::" + product.getProductId()
                    + "_D::" + positionAdp + "_E::" + product.getNickname() + "_F::" + product.getAid()+ "_G::作品详情点击");


                // Both values of fromYouLiao open PostDetailsActivity with TOPIC_ID set to the
                // product ID. Only the event ID and label sent above differ.
                if(fromYouLiao){
                    Intent intent = new Intent(v.getContext(), PostDetailsActivity.class);

                    intent.putExtra("TOPIC_ID", product.getProductId());
                    v.getContext().startActivity(intent);
                } else{
                    Intent intent = new Intent(v.getContext(), PostDetailsActivity.class);
                    intent.putExtra("TOPIC_ID", product.getProductId());
                    v.getContext().startActivity(intent);
                }

                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


    }


    @Override
    public int getItemCount() {
        // Reports 0 until a list has been set, so no bind or attach runs before data exists.
        return productList == null ? 0 : productList.size();
    }

    /**
     * Replaces the list reference and redraws every item. The passed list is kept rather than
     * copied, so later setData calls grow it in place.
     */
    public void setDataByRefresh(List<Product> list) {
        this.productList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onViewAttachedToWindow(YouLiaoCaiPuViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int positionAdp = holder.getAdapterPosition();
        Product product = productList.get(positionAdp);
        // An impression fires only for a product whose isFirst is still false. Because the flag is
        // stored on the list element, scrolling back or rebinding does not resend it.
        if (!product.isFirst) {
            productList.get(positionAdp).isFirst = true;
            Application.APP.get().sentEvent(fromYouLiao?"BrandProductDetail_ChefApp_900074":"ChefTalk_ThemeDetail_ChefApp_900074",
                    "Impression", "A::" + (fromYouLiao?"相关菜式":topicTitle) + "_B:作品:" + product.getTitle()
                            + "_C::" + product.getProductId() + "_D::" + positionAdp);
        }
    }

    public void setData(List<Product> productList) {
        if (this.productList != null) {
            // Appends in place and notifies just the new range: 10 existing items plus 5 new ones
            // notifies inserts at positions 10 to 14. With no list yet, the passed list itself is
            // adopted and a full refresh is used.
            int startIndex = this.productList.size();
            this.productList.addAll(productList);
            notifyItemRangeInserted(startIndex, productList.size());
        } else {
            this.productList = productList;
            notifyDataSetChanged();
        }
    }
}
