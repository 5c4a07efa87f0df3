/*
 * Binds search-result cards from a list of RecipeProduct. Each card shows either a work (item type
 * 1) or a topic. setDataByRefresh replaces the list and setData appends pages. Both update the
 * adapter's own data and the private dishesList mirror, which onViewAttachedToWindow indexes by
 * row position. Work cards show a keyword-highlighted title, the author, and a like toggle that
 * updates the row only after the server call succeeds. Taps, likes and first impressions are each
 * reported through Application.APP.get().sentEvent before any navigation or request.
 */
package com.evvotia.cheftalk.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.HuaTiXiangQingActivity;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.ZanDialog2;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.resp.RecipeProduct;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.viewholder.MenuDishesViewHolder;

import java.util.ArrayList;
import java.util.List;

 @SuppressLint("CheckResult")
@NBSInstrumented
public class RecipeProductAdapter extends BaseQuickAdapter<RecipeProduct, MenuDishesViewHolder> {

    /**
     * Mirror of the rows shown, indexed by layout position in onViewAttachedToWindow, so it must
     * stay in step with the adapter data; the list-taking constructor leaves it empty.
     */
    private List<RecipeProduct> dishesList = new ArrayList<>(); //数据集
    /**
     * Search text used both for title highlighting and in every logged event; setKeyword rebinds
     * all rows so highlights follow the new text.
     */
    private String keyword = "";
    /**
     * Passed in by the first constructor; none of the methods here read it.
     */
    public String category = "";

    public RecipeProductAdapter(int layoutResId, String category) {
        super(layoutResId);
        this.category = category;
    }

    public RecipeProductAdapter(int layoutResId, @Nullable List<RecipeProduct> data) {
        super(layoutResId, data);
    }

    //首次初始化数据或者刷新数据
    public void setDataByRefresh(List<RecipeProduct> list) {
        // Keeps the caller's list reference as the mirror, so later appends in setData go into
        // that same list object.
        this.dishesList = list;
        setList(list);
    }

    //加载更多
    public void setData(List<RecipeProduct> list) {
        // Appends only when both lists exist; otherwise the page is treated as a fresh load, so a
        // null mirror is replaced rather than appended to.
        if (dishesList != null && list != null) {
            dishesList.addAll(list);
            addData(list);
        } else {
            this.dishesList = list;
            setList(list);
        }


    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewAttachedToWindow( MenuDishesViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Impression logging runs once per item: isFirst is stored on the model, so reattaching a
        // scrolled-back row sends nothing until new RecipeProduct objects are supplied.
        int position = holder.getLayoutPosition();
        if (!dishesList.get(position).isFirst) {
            dishesList.get(position).isFirst=true;

            // Type 1 logs the work's productId, while other types log the topic's id, matching the
            // two card layouts in convert.
            if(dishesList.get(position).getItemType()==1){
                Application.APP.get().sentEvent("Search_Cheftalk_ChefApp_900074","Impression","A::"+"作品列表"+"-"+"搜索词:"+keyword+"_"+"B::"+"作品:"+dishesList.get(position).getTitle()+"_"+"C::"+dishesList.get(position).getProductId()+"_"+"D::"+position+"");
            }else{
                Application.APP.get().sentEvent("Search_Cheftalk_ChefApp_900074","Impression","A::"+"作品列表"+"-"+"搜索词:"+keyword+"_"+"B::"+"专题:"+dishesList.get(position).getTitle()+"_"+"C::"+dishesList.get(position).getId()+"_"+"D::"+position+"");

            }


        }

    }

    @Override
    protected void convert(MenuDishesViewHolder helper, RecipeProduct item) {
        // Two columns share the screen less 42dp of margins. For example, at 1080px wide and
        // density 3: (1080 − 126) / 2 = 477px per card, and the image height below becomes
        // (int)(477 × 0.92168…) = 439px.
        int screenWidth = (int) ((ScreenUtils.getWidth(getContext()) - ZR.convertDpToPx(42)) / 2);
        // Visibility and size are reset on every bind because holders are reused between rows of
        // either type.
        helper.hotLl.setVisibility(View.GONE);
        helper.userLl.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.riv.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = (int) (screenWidth * 0.9216867469879518);
        helper.riv.setLayoutParams(layoutParams);

        if (item.getItemType() == 1) {
            helper.detailLl.setVisibility(View.VISIBLE);
            helper.footLayout.setVisibility(View.GONE);
            helper.tvDishesTitle.setGravity(Gravity.START);
            ZR.setImageViewWithRoundCorder(helper.riv, item.getThumbnail());

            String title = item.getTitle() == null ? "" : item.getTitle();
            SpannableString styledText = new SpannableString(title);
            // A match colours only the first occurrence. For example, in "Braised pork" with
            // keyword "pork", index 8 gives span 8..12. An empty keyword yields index 0 and a
            // zero-length span, so the title shows uncoloured.
            int index = title.indexOf(keyword);
            if (index >= 0) {
                styledText.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_FA6E3D)), index, index + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.tvDishesTitle.setText(styledText);
            } else {
                helper.tvDishesTitle.setText(title);
            }
            // One listener is shared by the image and the title, so both log the same event and
            // open the work detail keyed by productId.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Application.APP.get().sentEvent("Search_Cheftalk_ChefApp_900074","Click","A::"+"作品列表"+"-"+"搜索词:"+keyword+"_"+"B::"+"作品:"+item.getTitle()+"_"+"C::"+item.getProductId()+"_"+"D::"+helper.getLayoutPosition()+"_"+"E::"+""+"_"+"F::"+""+"_"+"G::"+"作品详情点击"+"");

                    Intent intent = new Intent(getContext(), PostDetailsActivity.class);
                    intent.putExtra("TOPIC_ID", item.getProductId());
                    getContext().startActivity(intent);
                }
            };
            helper.riv.setOnClickListener(onClickListener);
            helper.tvDishesTitle.setOnClickListener(onClickListener);

            helper.userTv.setText(item.getNickname());
            ZR.setCircleImage(helper.userIv, item.getAvatar());
            helper.likeTv.setText(item.getThumbupNum() + "");
            // Icon and colour come from the model's isThumb flag, so a recycled holder always
            // shows the current item's state, not the previous row's.
            if (item.isThumb()) {
                helper.likeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_like, 0, 0, 0);
                helper.likeTv.setTextColor(ZR.getColor(R.color.colorPrimary));
            } else {
                helper.likeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_like_nor, 0, 0, 0);
                helper.likeTv.setTextColor(ZR.getColor(R.color.color_999999));
            }
            View.OnClickListener onClickListener2 = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Application.APP.get().sentEvent("Search_Cheftalk_ChefApp_900074","Click","A::"+"作品列表"+"-"+"搜索词:"+keyword+"_"+"B::"+"作品:"+item.getTitle()+"_"+"C::"+item.getProductId()+"_"+"D::"+helper.getLayoutPosition()+"_"+"E::"+""+"_"+"F::"+item.getAid()+"_"+"G::"+"厨师头像点击"+"");

                    Intent intent = new Intent(v.getContext(), UserActivity.class);
                    intent.putExtra("USER_ID", item.getAid());
                    v.getContext().startActivity(intent);
                }
            };
            helper.userIv.setOnClickListener(onClickListener2);
            helper.userTv.setOnClickListener(onClickListener2);
            helper.likeTv.setOnClickListener(view -> {

                // The like action runs only after the login check lets the inner callback proceed;
                // it is wrapped twice, and the inner check must pass as well.
                ZR.isLogin(view.getContext(), () -> {
                    ZR.isLogin(view.getContext(), () -> {
                        // The current isThumb decides the direction: a liked item sends
                        // clearThumbUpProduct and an unliked one sends thumbUpProduct.
                        if (item.isThumb()) {
                            Application.APP.get().sentEvent("Search_Cheftalk_ChefApp_900074","CancelVote","A::"+"作品列表"+"-"+"搜索词:"+keyword+"_"+"B::"+"作品:"+item.getTitle()+"_"+"C::"+item.getProductId()+"_"+"D::"+helper.getLayoutPosition()+"_"+"E::"+""+"_"+"F::"+item.getAid());

                            ProductRequest productRequest = new ProductRequest(item.getProductId());
                            APIClient.getInstance().apiInterface.clearThumbUpProduct(productRequest).enqueue(new ZCallBackWithProgress<RespBody>() {
                                @Override
                                public void callBack(RespBody body) {
                                    try {
                                        // The model and the view change only when the callback's
                                        // fail flag is false. A failed request leaves both
                                        // untouched, and the count is adjusted locally by one
                                        // rather than re-read from the response.
                                        if (!fail) {

                                            item.setThumb(false);
                                            item.setThumbupNum(item.getThumbupNum() - 1);
                                            helper.likeTv.setText(item.getThumbupNum() + "");
                                            helper.likeTv.setTextColor(ZR.getColor(R.color.color_999999));
                                            helper.likeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_like_nor, 0, 0, 0);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            Application.APP.get().sentEvent("Search_Cheftalk_ChefApp_900074","Vote","A::"+"作品列表"+"-"+"搜索词:"+keyword+"_"+"B::"+"作品:"+item.getTitle()+"_"+"C::"+item.getProductId()+"_"+"D::"+helper.getLayoutPosition()+"_"+"E::"+""+"_"+"F::"+item.getAid());

                            ProductRequest productRequest = new ProductRequest(item.getProductId());
                            APIClient.getInstance().apiInterface.thumbUpProduct(productRequest).enqueue(new ZCallBackWithProgress<RespBody>() {
                                @Override
                                public void callBack(RespBody body) {
                                    try {
                                        if (!fail) {

                                            item.setThumb(true);
                                            item.setThumbupNum(item.getThumbupNum() + 1);
                                            helper.likeTv.setText(item.getThumbupNum() + "");
                                            helper.likeTv.setTextColor(ZR.getColor(R.color.colorPrimary));
                                            helper.likeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_like, 0, 0, 0);
                                            // The extra dialog appears only on a successful like,
                                            // not on an unlike.
                                            new ZanDialog2(getContext()).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    });
                });
            });

        } else {
            helper.detailLl.setVisibility(View.GONE);
            helper.footLayout.setVisibility(View.VISIBLE);

            // The topic card's image is as tall as a work card's image plus 38dp and 28dp. For
            // example, at density 3: 439 + 114 + 84 = 637px.
            int imageH = (int) (screenWidth * 0.9216867469879518);
            helper.mImageView.getLayoutParams().height = imageH
                    +(int) ZR.convertDpToPx(38)
                    + (int) ZR.convertDpToPx(28);
            ZR.setImageViewWithRoundCorder2(helper.mImageView, item.getImageUrl());
            // Loads the fixed topic_item_bg resource, not an item URL, into playIcon. It is scaled
            // to 200×200, centre-cropped and rounded by 10px.
            Glide.with(helper.playIcon.getContext())
                    .asDrawable()
                    .skipMemoryCache(false)
                    .load(R.mipmap.topic_item_bg)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .centerCrop()
                            .transform(new RoundedCorners(10)))
                    .thumbnail(0.5f)
                    .dontAnimate()
                    .override(200, 200)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(helper.playIcon);

            helper.titleTv.setText(item.getTitle());
            helper.destTv.setText(item.getHot_corder()+"");
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Application.APP.get().sentEvent("Search_Cheftalk_ChefApp_900074","Click","A::"+"作品列表"+"-"+"搜索词:"+keyword+"_"+"B::"+"作品:"+item.getTitle()+"_"+"C::"+item.getId()+"_"+"D::"+helper.getLayoutPosition()+"_"+"E::"+""+"_"+"F::"+""+"_"+"G::"+"专题详情点击"+"");

                    Intent intent = new Intent(getContext(), HuaTiXiangQingActivity.class);
                    // The extra is put as a long by parsing the string form of getId, so the id
                    // must be a decimal number or parseLong throws.
                    intent.putExtra("TOPIC_ID",Long.parseLong(item.getId()+""));
                    getContext().startActivity(intent);
                }
            });
            // Topic holders are taken out of reuse, so RecyclerView creates a new holder rather
            // than rebinding this one for another row.
            helper.setIsRecyclable(false);
        }
    }

}
