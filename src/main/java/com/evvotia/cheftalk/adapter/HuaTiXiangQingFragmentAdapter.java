/*
 * Binds a list of Product entries into cards for a topic detail list, or for a related-dishes list
 * when fromYouLiao is set. Each bind sets the prize, video and circusee markers, sizes the image
 * from dimensions encoded in the picture name, and wires taps to open the author, open the product
 * detail or toggle a like. Likes go through the API, and the Product and the counter view change
 * only after a successful response. fromYouLiao and topicTitle decide the category and first label
 * of every analytics event. setDataByRefresh replaces the list and setData appends to it.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.ScreenUtils;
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

public class HuaTiXiangQingFragmentAdapter extends RecyclerView.Adapter<SuggestViewHolder> {

    /**
     * sourceType and artId are not used for binding; they are forwarded unchanged as the
     * SOURCE_TYPE and ARTID extras of the product detail screen.
     */
    public String sourceType = "topic", artId;
    /**
     * Stays null until data is set, and getItemCount reports 0 until then. setData appends into
     * this same list object, so a list that rejects addAll must not be passed first.
     */
    List<Product> productList;
    /**
     * When true, events go to the brand product category and the A label becomes a fixed text
     * instead of topicTitle.
     */
    public boolean fromYouLiao;
    public String topicTitle;
    public long      topicId;

    @Override
    public SuggestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.huati_xiangqing_viewholder, parent, false);
        return new SuggestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SuggestViewHolder holder, int position) {
        // The adapter position is captured by every listener below and sent as the D field of each
        // event.
        int pos = holder.getAdapterPosition();
        Product product = productList.get(pos);
        // Only a prize value of 1 shows the badge; any other value hides it.
        if (product.getPrize() == 1) {
            holder.huojiang.setVisibility(View.VISIBLE);
            ZR.setImageView(holder.huojiang, product.getPrizeImage());
        } else {
            holder.huojiang.setVisibility(View.GONE);
        }

        if (StringUtil.isEmpty(product.getVideoUrl())) {
            holder.playIcon.setVisibility(View.GONE);
        } else {
            holder.playIcon.setVisibility(View.VISIBLE);
        }

        if (product.isCircusee()) {
            holder.circuseeIv.setVisibility(View.VISIBLE);
        } else {
            holder.circuseeIv.setVisibility(View.GONE);
        }

        // Base card height: (screen width − ZR.convertDpToPx(45f)) / 2, which the picture name may
        // then rescale.
        int height = (int) ((ScreenUtils.getWidth(holder.mImageView.getContext()) - ZR.convertDpToPx(45f)) / 2f);
        // Only names with an underscore before the last dot are parsed; the substring runs from
        // the first underscore up to the last dot.
        if (product.getPicture().contains("_") && product.getPicture().lastIndexOf(".") > product.getPicture().indexOf("_")) {
            String substring = product.getPicture().substring(product.getPicture().indexOf("_"), product.getPicture().lastIndexOf("."));
            if (substring.contains("_")) {
                String[] split = substring.split("_");
                // The last two segments are read as width and height. For example,
                // "dish_800_1200.jpg" gives "_800_1200", which splits to ["", "800", "1200"], so x
                // = 800 and y = 1200.
                if (split != null && split.length > 1 && ZR.isNumeric(split[split.length - 2]) && ZR.isNumeric(split[split.length - 1])) {
                    float x = Float.parseFloat(split[split.length - 2]);
                    float y = Float.parseFloat(split[split.length - 1]);
                    // The height is clamped to 2/3–4/3 of the width. In the example, max ≈ 1066.7,
                    // so y is clamped and the card becomes base × 4/3 tall.
                    float min = 2 * x / 3;
                    float max = 4 * x / 3;
                    if (y < min) {
                        y = min;
                    } else if (y > max) {
                        y = max;
                    }
                    // The cast truncates, so the rescaled height is rounded down.
                    height = (int) (height * y / x);
                }
            }
        }
        // The height is set on the existing layout params before the image is loaded into the
        // view.
        holder.mImageView.getLayoutParams().height = height;
        ZR.setImageViewWithRoundCorder2(holder.mImageView, product.getPicture());
        holder.titleTv.setText(product.getTitle());
        holder.destTv.setText(product.getIntroduce());
        ZR.setCircleImage(holder.userIconIv, product.getAvatar());
        holder.userNameTv.setText(product.getNickname());
        // The avatar and the name below open the same user screen with the same event, both
        // labelled as the chef avatar.
        holder.userIconIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZApplication.APP.get().sentEvent(fromYouLiao ? "BrandProductDetail_ChefApp_900074" : "ChefTalk_ThemeDetail_ChefApp_900074", "Click", "A::" + (fromYouLiao ? "相关菜式" : topicTitle) + "_B:作品:" + product.getTitle() + "_C::" + product.getProductId() + "_D::" + pos + "_E::" + product.getNickname() + "_F::" + product.getAid() + "_G::厨师头像");
                Intent intent = new Intent(v.getContext(), UserActivity.class);
                intent.putExtra("USER_ID", product.getAid());
                v.getContext().startActivity(intent);
            }
        });

        holder.userNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZApplication.APP.get().sentEvent(fromYouLiao ? "BrandProductDetail_ChefApp_900074" : "ChefTalk_ThemeDetail_ChefApp_900074", "Click", "A::" + (fromYouLiao ? "相关菜式" : topicTitle) + "_B:作品:" + product.getTitle() + "_C::" + product.getProductId() + "_D::" + pos + "_E::" + product.getNickname() + "_F::" + product.getAid() + "_G::厨师头像");
                Intent intent = new Intent(v.getContext(), UserActivity.class);
                intent.putExtra("USER_ID", product.getAid());
                v.getContext().startActivity(intent);
            }
        });

        // The counter and icon are reset on every bind because recycled holders keep the previous
        // product's styling.
        holder.zanNumberTv.setText(product.getThumbupNum() + "");
        if (product.isThumb()) {
            holder.zanNumberTv.setTextColor(ZR.getColor(R.color.colorPrimary));
            holder.zanNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.zanlight, 0, 0, 0);
        } else {
            holder.zanNumberTv.setTextColor(ZR.getColor(R.color.color_999999));
            holder.zanNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.zangray, 0, 0, 0);
        }

        holder.zanNumberTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductRequest productRequest = new ProductRequest(product.getProductId());
                // The like state is read at tap time, so each tap undoes or adds a like according
                // to the last successful response.
                if (product.isThumb()) {
                    ZApplication.APP.get().sentEvent(fromYouLiao ? "BrandProductDetail_ChefApp_900074" : "ChefTalk_ThemeDetail_ChefApp_900074", "CancelVote", "A::" + (fromYouLiao ? "相关菜式" : topicTitle) + "_B:作品:" + product.getTitle() + "_C::" + product.getProductId() + "_D::" + pos + "_E::" + product.getNickname() + "_F::" + product.getAid());
                    APIClient.getInstance().apiInterface.clearThumbUpProduct(productRequest).enqueue(new ZCallBackWithProgress<RespBody>() {
                        @Override
                        public void callBack(RespBody response) {
                            if (!this.fail) {
                                product.setThumb(false);
                                // The count is adjusted locally by one rather than reloaded, and
                                // only when the request did not fail.
                                product.setThumbupNum(product.getThumbupNum() - 1);
                                holder.zanNumberTv.setText(product.getThumbupNum() + "");
                                holder.zanNumberTv.setTextColor(ZR.getColor(R.color.color_999999));
                                holder.zanNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.zangray, 0, 0, 0);
                            }
                        }
                    });
                } else {
                    ZApplication.APP.get().sentEvent(fromYouLiao ? "BrandProductDetail_ChefApp_900074" : "ChefTalk_ThemeDetail_ChefApp_900074", "Vote", "A::" + (fromYouLiao ? "相关菜式" : topicTitle) + "_B:作品:" + product.getTitle() + "_C::" + product.getProductId() + "_D::" + pos + "_E::" + product.getNickname() + "_F::" + product.getAid());
                    APIClient.getInstance().apiInterface.thumbUpProduct(productRequest).enqueue(new ZCallBackWithProgress<RespBody>() {
                        @Override
                        public void callBack(RespBody response) {
                            if (!this.fail) {
                                product.setThumb(true);
                                product.setThumbupNum(product.getThumbupNum() + 1);
                                holder.zanNumberTv.setText(product.getThumbupNum() + "");
                                holder.zanNumberTv.setTextColor(ZR.getColor(R.color.colorPrimary));
                                holder.zanNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.zanlight, 0, 0, 0);
                                // The ZanDialog appears only after a like succeeds, never after an
                                // unlike.
                                new ZanDialog(holder.zanNumberTv.getContext()).show();
                            }
                        }
                    });
                }
            }
        });

        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZApplication.APP.get().sentEvent(fromYouLiao ? "BrandProductDetail_ChefApp_900074" : "ChefTalk_ThemeDetail_ChefApp_900074", "Click", "A::" + (fromYouLiao ? "相关菜式" : topicTitle) + "_B:作品:" + product.getTitle() + "_C::" + product.getProductId() + "_D::" + pos + "_E::" + product.getNickname() + "_F::" + product.getAid() + "_G::作品详情点击");
                Intent intent = new Intent(v.getContext(), ZuoPinXiangQingActivity.class);
                intent.putExtra("PRODUCT_ID", product.getProductId());
                intent.putExtra("SOURCE_TYPE", sourceType);
                // topicId is forwarded with every product so the detail screen knows which topic
                // it came from.
                intent.putExtra("TOPIC_ID", topicId);
                intent.putExtra("ARTID", artId);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return productList == null ? 0 : productList.size();
    }

    /**
     * Replaces the list reference and redraws everything, dropping any items appended earlier.
     */
    public void setDataByRefresh(List<Product> productList) {
        this.productList = productList;
        notifyDataSetChanged();
    }

    @Override
    public void onViewAttachedToWindow(SuggestViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Sends an impression event every time a card is attached, including each time a recycled
        // card scrolls back into view.
        int pos = holder.getAdapterPosition();
        Product product = productList.get(pos);
        ZApplication.APP.get().sentEvent(fromYouLiao ? "BrandProductDetail_ChefApp_900074" : "ChefTalk_ThemeDetail_ChefApp_900074", "Impression", "A::" + (fromYouLiao ? "相关菜式" : topicTitle) + "_B:作品:" + product.getTitle() + "_C::" + product.getProductId() + "_D::" + pos);

    }


    /**
     * Appends to the existing list and notifies only the new range. For example, 10 items plus 5
     * new ones gives notifyItemRangeInserted(10, 5). The first call instead adopts the given list
     * as its own.
     */
    public void setData(List<Product> productList) {
        if (this.productList != null) {
            int size = this.productList.size();
            this.productList.addAll(productList);
            notifyItemRangeInserted(size, productList.size());
        } else {
            this.productList = productList;
            notifyDataSetChanged();
        }
    }

}
