/*
 * Shows question entries (IssueList) with the author's avatar, level badge and content, an
 * optional strip of images and an optional first reply from ChildComment. The fromYouliao flag
 * selects the event name and what a row tap does. When it is set, the tap calls back into
 * activity; otherwise the tap only sends a click event. Impressions are sent from
 * onViewAttachedToWindow, so a row reports each time it comes into view, not once per bind.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.YouliaoXiangQingActivity;
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.resp.ChildComment;
import com.evvotia.cheftalk.resp.IssueList;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.viewholder.ShowListViewHolder;

import java.util.List;

public class ShowListAdapter extends RecyclerView.Adapter<ShowListViewHolder> {

    List<IssueList> list;

    /**
     * Set by the host. When true, activity must be non-null because row taps and image taps use
     * it.
     */
    public boolean fromYouliao;

    public YouliaoXiangQingActivity activity;

    @NonNull
    @Override
    public ShowListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        int layout = R.layout.show_question_list_viewholder;
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false);
        return new ShowListViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(ShowListViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Picks the item by the holder's adapter position and reports that position as the D
        // field.
        int i = holder.getAdapterPosition();
        IssueList item = list.get(i);
        // The event name depends on fromYouliao, so the same impression is logged under one of two
        // names.
        String e = fromYouliao ? "BrandProductDetail_ChefApp_900074" : "BrandProduct_AskEveryone_ChefApp_900074";
        ZApplication.APP.get().sentEvent(e, "Impression", "A::问大家_B::帖子:"+item.getContent()+"_C::"+item.getCommentId()+"_D::"+i);

    }

    @Override
    public void onBindViewHolder(ShowListViewHolder viewHolder, int i) {
        int adapterPosition = viewHolder.getAdapterPosition();
        IssueList issue = list.get(adapterPosition);

        ZR.setCircleImage(viewHolder.userIcon, issue.getAvatar());
        ZR.setImageView(viewHolder.levelIv, issue.getGradeImage());
        viewHolder.nameTv.setText(issue.getNickname());
        // Rows written by the logged-in user get an end drawable marker. The else branch clears it
        // so a recycled holder does not keep another row's marker.
        if (issue.getAid().equals(ZPreference.getUserId())) {
            viewHolder.nameTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,R.mipmap.yourquestion, 0);
        } else {
            viewHolder.nameTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
        viewHolder.tagTv.setText(issue.getContent());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With fromYouliao the tap goes to the activity's onClickCheckAllAsk with a null
                // view; otherwise it only logs the click.
                if (fromYouliao) {
                    activity.onClickCheckAllAsk(null);
                } else {
                    ZApplication.APP.get().sentEvent("BrandProduct_AskEveryone_ChefApp_900074", "Click", "A::问大家_B::_C::_D::_E::_F::_G::列表点击");
                }
            }
        });
        if (issue.getImageList() == null || issue.getImageList().isEmpty()) {
            viewHolder.imageLinearLayout.setVisibility(View.GONE);
        } else {
            viewHolder.imageLinearLayout.setVisibility(View.VISIBLE);
            LayoutInflater inflater = (LayoutInflater) viewHolder.imageLinearLayout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Removes images from the holder's previous row before inflating this row's images.
            viewHolder.imageLinearLayout.removeAllViews();
            for (int k = 0; k < issue.getImageList().size(); k++) {
                String url = issue.getImageList().get(k);
                View view = inflater.inflate(R.layout.image_item, null);
                ImageView imageView = view.findViewById(R.id.user_icon1);
                ZR.setImageViewWithRoundCorder(imageView, url);
                // A final copy of the loop index is captured so each image's listener opens the
                // preview at its own index; tapping the third image starts the preview at index 2.
                final  int finalK = k;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (fromYouliao) {
                            // In the fromYouliao case the event also carries the product name and
                            // SKU read from activity.detail.
                            ZApplication.APP.get().sentEvent("BrandProductDetail_ChefApp_900074", "Click", "A::问大家_B::产品:"+activity.detail.getName()+"_C::"+activity.detail.getSku()+"_D::"+adapterPosition+"_E::"+issue.getNickname()+"_F::"+issue.getAid()+"_G::图片点击");
                        } else {
                            ZApplication.APP.get().sentEvent(fromYouliao ? "BrandProductDetail_ChefApp_900074" : "BrandProduct_AskEveryone_ChefApp_900074", "Click", "A::问大家_B::_C::_D::"+adapterPosition+"_E::"+issue.getNickname()+"_F::"+issue.getAid()+"_G::图片点击");

                        }
                        // The preview gets the item's whole image list and starts at the tapped
                        // index.
                        ImagePreview.getInstance().setContext(view.getContext()).setIndex(finalK).setImageList(issue.getImageList()).start();
                    }
                });
                viewHolder.imageLinearLayout.addView(view);
            }
        }
        ChildComment comment = issue.getChildComment();
        // Only a single child comment is shown; without one, the reply block is hidden.
        if (comment == null) {
            viewHolder.replyLayout.setVisibility(View.GONE);
        } else {
            viewHolder.replyLayout.setVisibility(View.VISIBLE);
            ZR.setCircleImage(viewHolder.replyUserIv, comment.getAvatar());
            viewHolder.replyUserTv.setText(comment.getNickname());
            viewHolder.replyContentTv.setText(comment.getContent());


        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Appends to the existing list and reports only the new range: with 10 rows and 5 new ones,
     * positions 10 to 14 are announced as inserted and the first 10 are not rebound. The first
     * call instead adopts listNew as the backing list.
     */
    public void setData(List<IssueList> listNew) {
        if (list != null) {
            int startCount = list.size();
            list.addAll(listNew);
            notifyItemRangeInserted(startCount, listNew.size());
        } else {
            list = listNew;
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces all rows for a refresh and rebinds the whole list.
     */
    public void setDataByRefresh(List<IssueList> listNew) {
        list = listNew;
        notifyDataSetChanged();
    }

}
