/*
 * Binds a list of IssueList posts into RecyclerView rows that show an avatar, a grade image, a
 * name, the content, a thumb-up counter and a strip of image thumbnails. Each row is filled in
 * onBindViewHolder. Its click handlers send analytics events through ZApplication. They also call
 * the thumb or clear-thumb API with the comment id and the adapter's artId, and on success they
 * update both the IssueList object and the row. The host sets activity, fromYouliao and artId
 * directly, then feeds data with setData, which appends pages, or setDataByRefresh, which swaps
 * the whole list.
 */
package com.evvotia.cheftalk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.YouliaoXiangQingActivity;
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.YouLiaoAskRequest;
import com.evvotia.cheftalk.resp.IssueList;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.viewholder.ShowListViewHolder;

import java.util.List;

public class ShowProductListAdapter extends RecyclerView.Adapter<ShowListViewHolder> {

    /**
     * Host screen. Item clicks read its detail and call onClickShowProduct, so it has to be set
     * whenever fromYouliao is true.
     */
    public YouliaoXiangQingActivity activity;
    /**
     * Chooses the analytics category in every event and gates the item click; when it is false,
     * tapping a row does nothing.
     */
    public boolean fromYouliao;
    /**
     * Backing list. It stays null until the first setData or setDataByRefresh call, and until then
     * getItemCount reports 0.
     */
    List<IssueList> list;

    /**
     * Sent as artId with every thumb and clear-thumb request, alongside the row's comment id.
     */
    public String artId;

    @Override
    public ShowListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_product_list_viewholder, parent, false);
        return new ShowListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShowListViewHolder holder, int position) {
        // The position comes from the holder rather than the parameter. The row object c is
        // captured by the click handlers below, so later clicks act on this same IssueList.
        int i = holder.getAdapterPosition();
        IssueList c = list.get(i);
        ZR.setCircleImage(holder.userIcon, c.getAvatar());
        ZR.setImageView(holder.levelIv, c.getGradeImage());
        holder.nameTv.setText(c.getNickname());
        holder.tagTv.setText(c.getContent());
        // Appending an empty string turns the int count into text, because setText with a bare int
        // would be read as a string resource id.
        holder.zanNumber.setText(c.getThumbupNum() + "");
        // Both branches set the icon because the holder may be reused from a row that was in the
        // other state.
        if (c.isThumb()) {
            holder.zanNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hight_light_dianzan, 0, 0, 0);
        } else {
            holder.zanNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.not_hight_light_dianzan, 0, 0, 0);
        }
        // A post whose opStatus is 6 gets no thumb-up control at all; any other value shows it.
        if (c.getOpStatus() == 6) {
            holder.zanLayout.setVisibility(View.GONE);
        } else {
            holder.zanLayout.setVisibility(View.VISIBLE);
        }
        holder.zanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YouLiaoAskRequest request = new YouLiaoAskRequest();
                request.setCommentId(c.getCommentId());
                request.setArtId(ShowProductListAdapter.this.artId);
                // The thumb state is read at click time and decides the call: true sends
                // clearYouliaoThumb and false sends youliaoThumb, so the choice follows any
                // earlier successful toggle.
                if (c.isThumb()) {
                    //取消赞

                    ZApplication.APP.get().sentEvent(fromYouliao ? "BrandProductDetail_ChefApp_900074" : "BrandProduct_PeersShow_ChefApp_900074", "CancelVote", "A::同行秀_B::_C::_D::_E::" + c.getNickname() + "_F::" + c.getAid());
                    APIClient.getInstance().apiInterface.clearYouliaoThumb(request).enqueue(new ZCallBackWithProgress<RespBody>() {

                        @Override
                        public void callBack(RespBody response) {
                            // The model and the row change only on success: the thumb is cleared
                            // and the count drops by one, for example from 12 to 11. On failure
                            // nothing changes and the icon stays as it was.
                            if (!fail) {
                                c.setThumb(false);
                                c.setThumbupNum(c.getThumbupNum() - 1);
                                holder.zanNumber.setText(c.getThumbupNum() + "");
                                holder.zanNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.not_hight_light_dianzan, 0, 0, 0);

                            }
                        }
                    });
                } else {
                    //点赞

                    ZApplication.APP.get().sentEvent(fromYouliao ? "BrandProductDetail_ChefApp_900074" : "BrandProduct_PeersShow_ChefApp_900074", "Vote", "A::同行秀_B::_C::_D::_E::" + c.getNickname() + "_F::" + c.getAid());
                    APIClient.getInstance().apiInterface.youliaoThumb(request).enqueue(new ZCallBackWithProgress<RespBody>() {

                        @Override
                        public void callBack(RespBody response) {
                            // Mirror of the cancel path: on success the count rises by one and the
                            // highlighted icon is shown.
                            if (!fail) {
                                c.setThumb(true);
                                c.setThumbupNum(c.getThumbupNum() + 1);
                                holder.zanNumber.setText(c.getThumbupNum() + "");
                                holder.zanNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hight_light_dianzan, 0, 0, 0);
                            }
                        }
                    });
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inside this branch fromYouliao is true, so every ternary in the event call takes
                // its first value and reads activity.detail for the name and SKU.
                if (fromYouliao) {
                    ZApplication.APP.get().sentEvent(fromYouliao ? "BrandProductDetail_ChefApp_900074" : "BrandProduct_PeersShow_ChefApp_900074", "Click", fromYouliao ? "A::同行秀_B::产品:" + activity.detail.getName() + "_C::" + activity.detail.getSku() + "_D::_E::_F::_G::列表点击" : "A::同行秀_B::_C::_D::_E::_F::_G::列表点击");
                    activity.onClickShowProduct(null);
                }
            }
        });

        // A null or empty image list hides the strip; otherwise the strip is rebuilt from scratch.
        if (c.getImageList() != null && !c.getImageList().isEmpty()) {
            holder.imageLinearLayout.setVisibility(View.VISIBLE);
            LayoutInflater layoutInflater = (LayoutInflater) holder.imageLinearLayout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Clearing first is needed because a recycled holder still holds the previous row's
            // thumbnails, which would otherwise pile up.
            holder.imageLinearLayout.removeAllViews();
            for (int i1 = 0; i1 < c.getImageList().size(); i1++) {
                String s = c.getImageList().get(i1);

                // Final copy of the loop index for the click handler, so each thumbnail opens the
                // preview at its own position; for example, the third image opens at index 2.
                final int j = i1;
                // Inflated without a parent and then added with addView, so the container supplies
                // the item's layout params.
                @SuppressLint("InflateParams") View topListView = layoutInflater.inflate(R.layout.image_item, null);
                ImageView user_icon1 = topListView.findViewById(R.id.user_icon1);
                user_icon1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZApplication.APP.get().sentEvent(fromYouliao ? "BrandProductDetail_ChefApp_900074" : "BrandProduct_PeersShow_ChefApp_900074", "Click", "A::同行秀_B::_C::_D::" + j + "_E::" + c.getNickname() + "_F::" + c.getAid() + "_G::图片点击");
                        ImagePreview.getInstance().setContext(v.getContext()).setIndex(j).setImageList(c.getImageList()).start();
                    }
                });
                ZR.setImageViewWithRoundCorder(user_icon1, s);
                holder.imageLinearLayout.addView(topListView);
            }
        } else {
            holder.imageLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setData(List<IssueList> list2) {
        // When rows already exist, the new page is appended in place and only the inserted range
        // is announced: with 10 rows and 5 new ones this calls notifyItemRangeInserted(10, 5).
        if (list != null) {
            int size = list.size();
            list.addAll(list2);
            notifyItemRangeInserted(size, list2.size());
        } else {
            // The first load keeps the caller's list object itself, so later appends also go into
            // that object.
            list = list2;
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike setData, this discards the existing rows instead of appending to them, and then
     * redraws everything.
     */
    public void setDataByRefresh(List<IssueList> list2) {
        this.list = list2;
        this.notifyDataSetChanged();
    }

}
