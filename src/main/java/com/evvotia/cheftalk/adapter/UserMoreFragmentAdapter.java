/*
 * A RecyclerView adapter that shows a list of Product cards and handles the actions on each card.
 * Callers fill it through setDataByRefresh, which replaces the list, or setData, which appends a
 * page. onBindViewHolder fills each card's image, play icon, texts and like count. It wires taps
 * on the avatar or nickname to UserActivity and taps on the image to ZuoPinXiangQingActivity, and
 * toggles the like through the API. Whenever a card is attached to the window, an impression event
 * is sent, and a browse record is sent when productId is set. The public fields category and
 * labelA feed every event label, so the caller must set them before cards appear.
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
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.ZanDialog;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.request.ZuopinXiangqingIdsRequest;
import com.evvotia.cheftalk.resp.Product;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.viewholder.SuggestViewHolder;

import java.util.List;
import java.util.Map;

public class UserMoreFragmentAdapter extends RecyclerView.Adapter<SuggestViewHolder> {

  List<Product> productList;

  /**
   * Replaces the list wholesale and redraws every row, which suits a pull-to-refresh; passing null
   * empties the adapter.
   */
  public void setDataByRefresh(List<Product> data) {
    productList = data;
    notifyDataSetChanged();
  }

  /**
   * When either side is null the call behaves like a refresh. Otherwise the new page is appended
   * into the list object passed in earlier, so that caller's reference sees the added items too.
   * Only the new range is announced: with 10 items held and 5 added, notifyItemRangeInserted(10,
   * 5) is called.
   */
  public void setData(List<Product> data) {
    if (productList == null || data == null) {
      productList = data;
      notifyDataSetChanged();
    } else {
      int t = productList.size();
      productList.addAll(data);
      notifyItemRangeInserted(t, data.size());
    }
  }

  @NonNull
  @Override
  public SuggestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_viewholder, parent, false);
    return new SuggestViewHolder(root);
  }


  @Override
  public void onViewAttachedToWindow(@NonNull SuggestViewHolder holder) {
    super.onViewAttachedToWindow(holder);
    // The position is read from the holder at attach time, and the same index goes into the
    // event's _D field.
    int i = holder.getAdapterPosition();
    final Product product = productList.get(i);
    // A productId of 0, the default, turns browse reporting off. When set, the server is told that
    // this card's product was seen in the context of productId, and the response is ignored.
    if (productId > 0) {
      Map zuopinXiangqingIdsRequest = ZR.getDataMap();
      zuopinXiangqingIdsRequest.put("commentId", String.valueOf(productId));
      zuopinXiangqingIdsRequest.put("targetCommentIds", String.valueOf(product.getProductId()));
      APIClient.getInstance().apiInterface.browseZuopin(zuopinXiangqingIdsRequest).enqueue(new ZCallBack<RespBody>() {
        @Override
        public void callBack(RespBody response) {

        }
      });
    }
    // The label is built as labelA, then _B with the title, _C with the product id, and _D with
    // the position. With the default labelA, product id 42 at position 3 gives
    // "A::_B::…_C::42_D::3".
    ZApplication.APP.get().sentEvent(category, "Impression", labelA + "_B::作品:" + product.getTitle()
            + "_C::" + product.getProductId() + "_D::" + i);
  }

  /**
   * Sent as commentId in the browse request; it must be positive for that request to go out.
   */
  public long productId;
  /**
   * The prefix of every event label; callers may replace the default "A::".
   */
  public String labelA = "A::";
  /**
   * The event category passed with every analytics call; it stays null unless the caller sets it.
   */
  public String category;

  @Override
  public void onBindViewHolder(@NonNull SuggestViewHolder holder, int position) {
    // Both i and product are captured as finals, so the click handlers below act on the item and
    // position as they were at bind time.
    final int i = holder.getAdapterPosition();
    final Product product = productList.get(i);
    String fileUrl = product.getPicture();
    if (fileUrl != null) {
      fileUrl.contains("?");
    }
    // The picture URL is loaded with rounded corners through ZR.
    ZR.setImageViewWithRoundCorder(holder.mImageView, product.getPicture());
    // The play icon appears only when the product has a non-empty video URL.
    if (StringUtil.isEmpty(product.getVideoUrl())) {
      holder.playIcon.setVisibility(View.GONE);
    } else {
      holder.playIcon.setVisibility(View.VISIBLE);
    }
    holder.titleTv.setText(product.getTitle());
    holder.destTv.setText(product.getIntroduce());

    ZR.setCircleImage(holder.userIconIv, product.getAvatar());

    holder.userNameTv.setText(product.getNickname());

    // The avatar and the nickname do the same thing: log a click whose _G field names which one
    // was tapped, then open UserActivity with the author's aid as USER_ID.
    holder.userIconIv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ZApplication.APP.get().sentEvent(category, "Click", labelA + "_B::作品:" + product.getTitle() + "_C::" + product.getProductId()
                + "_D::" + i + "_E::" + product.getNickname() + "_F::" + product.getAid() + "_G::" + "厨师头像");
        Intent intent = new Intent(v.getContext(), UserActivity.class);
        intent.putExtra("USER_ID", product.getAid());
        v.getContext().startActivity(intent);
      }
    });

    holder.userNameTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ZApplication.APP.get().sentEvent(category, "Click", labelA + "_B::作品:" + product.getTitle() + "_C::" + product.getProductId()
                + "_D::" + i + "_E::" + product.getNickname() + "_F::" + product.getAid() + "_G::" + "厨师名字");
        Intent intent = new Intent(v.getContext(), UserActivity.class);
        intent.putExtra("USER_ID", product.getAid());
        v.getContext().startActivity(intent);
      }
    });
    // The count is concatenated to a String because TextView.setText(int) would treat a bare int
    // as a string resource id.
    holder.zanNumberTv.setText("" + product.getThumbupNum());
    // The liked state picks both the text color and the leading icon, and the success callbacks
    // below repeat this pair.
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
        // The current isThumb is read at tap time, not at bind time, so repeated taps alternate
        // between like and unlike.
        if (product.isThumb()) {
          ZApplication.APP.get().sentEvent(category, "CancelVote", labelA + "_B::作品:" + product.getTitle() + "_C::"
                  + product.getProductId() + "_D::" + i + "_E::" + product.getNickname() + "_F::" + product.getAid());
          APIClient.getInstance().apiInterface.clearThumbUpProduct(productRequest).enqueue(new ZCallBackWithProgress<RespBody>() {
            @Override
            public void callBack(RespBody response) {
              // When the callback reports failure, nothing changes: the model and the view stay as
              // they were.
              if (fail)
                return;
              // The Product object itself is updated as well as the view, so a later rebind of
              // this card shows the new state and count.
              product.setThumb(false);
              product.setThumbupNum(product.getThumbupNum() - 1);
              holder.zanNumberTv.setText("" + product.getThumbupNum());
              holder.zanNumberTv.setTextColor(ZR.getColor(R.color.color_999999));
              holder.zanNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.zangray, 0, 0, 0);
            }
          });
        } else {
          ZApplication.APP.get().sentEvent(category, "Vote", labelA + "_B::作品:" + product.getTitle() + "_C::"
                  + product.getProductId() + "_D::" + i + "_E::" + product.getNickname() + "_F::" + product.getAid());
          APIClient.getInstance().apiInterface.thumbUpProduct(productRequest).enqueue(new ZCallBackWithProgress<RespBody>() {
            @Override
            public void callBack(RespBody response) {
              if (fail)
                return;
              product.setThumb(true);
              product.setThumbupNum(product.getThumbupNum() + 1);
              holder.zanNumberTv.setText("" + product.getThumbupNum());
              holder.zanNumberTv.setTextColor(ZR.getColor(R.color.colorPrimary));
              holder.zanNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.zanlight, 0, 0, 0);
              // The dialog is shown only after a successful like, never after an unlike.
              ZanDialog zanDialog = new ZanDialog(holder.zanNumberTv.getContext());
              zanDialog.show();
            }
          });
        }
      }
    });

    holder.mImageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ZApplication.APP.get().sentEvent(category, "Click", labelA + "_B::作品:" + product.getTitle() + "_C::" + product.getProductId()
                + "_D::" + i + "_E::" + product.getNickname() + "_F::" + product.getAid() + "_G::" + "作品详情点击");
        // Opens the detail screen with this product's id as PRODUCT_ID.
        Intent intent = new Intent(view.getContext(), ZuoPinXiangQingActivity.class);
        intent.putExtra("PRODUCT_ID", product.getProductId());
        view.getContext().startActivity(intent);
      }
    });
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so the RecyclerView can render before any data arrives.
    return productList == null ? 0 : productList.size();
  }

}
