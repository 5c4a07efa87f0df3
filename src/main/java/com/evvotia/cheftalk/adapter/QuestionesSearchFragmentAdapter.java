/*
 * Lists RecommendItem search results and picks a row layout by view type. Hot items show a title
 * with a leading icon; other items show a level image. Both kinds show a nickname, optional
 * content and an answer count, and a tap anywhere on a row opens QuestionDetailActivity with the
 * item's topic id. setData appends pages and setDataByRefresh replaces the list, and each is
 * followed by a full rebind.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.QuestionDetailActivity;
import com.evvotia.cheftalk.resp.RecommendItem;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.viewholder.HuatiViewHolder;

import java.util.List;

public class QuestionesSearchFragmentAdapter extends RecyclerView.Adapter<HuatiViewHolder>{

    List<RecommendItem> list;
    public boolean isNew;

    @NonNull
    @Override
    public HuatiViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The layout follows the viewType from getItemViewType; award_viewholder3 is the default
        // for any type other than 0 or 1.
        int layout = R.layout.award_viewholder3;
        if (i == 0) {
            layout = R.layout.award_viewholder1;
        } else if (i == 1){
            layout = R.layout.award_viewholder2;
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false);
        return new HuatiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HuatiViewHolder viewHolder, int i) {
        int pos = viewHolder.getAdapterPosition();
        // The type is recomputed from the adapter position, so binding matches the layout chosen
        // in onCreateViewHolder.
        int type = getItemViewType(pos);
        RecommendItem item = list.get(pos);

        if (type == 0) {
            viewHolder.titleTv.setText(item.getTitle());
        } else if (type == 1) {
            // A leading space is reserved as the slot that the hot icon replaces. For the title
            // Soup the text becomes a space followed by Soup, and the span covers only index 0 to
            // 1.
            SpannableStringBuilder builder = new SpannableStringBuilder(" "+item.getTitle());
            Bitmap bitmap = BitmapFactory.decodeResource(viewHolder.titleTv.getContext().getResources(), R.mipmap.icon_hot);
            ImageSpan span = new ImageSpan(viewHolder.titleTv.getContext(), bitmap, ImageSpan.ALIGN_BOTTOM);
            // SPAN_EXCLUSIVE_INCLUSIVE means text inserted right after the icon joins the span,
            // while text inserted before it does not.
            builder.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            viewHolder.titleTv.setText(builder, TextView.BufferType.SPANNABLE);

            viewHolder.destTv.setText(item.getNickname());
            // Visibility is set in both branches because holders are recycled; without the VISIBLE
            // reset, a holder hidden for an empty item would stay hidden on a later item that has
            // content.
            if (StringUtil.isEmpty(item.getContent())) {
                viewHolder.content_tv.setVisibility(View.GONE);
            }else {
                viewHolder.content_tv.setVisibility(View.VISIBLE);
                viewHolder.content_tv.setText(item.getContent());
            }
            viewHolder.number_tv.setText("查看全部"+item.getCommentNum()+"条回答");
        }else if (type == 2) {
            viewHolder.destTv.setText(item.getNickname());
            viewHolder.number_tv.setText("查看全部"+item.getCommentNum()+"条回答");
            viewHolder.titleTv.setText(item.getTitle());
            if (StringUtil.isEmpty(item.getContent())) {
                viewHolder.content_tv.setVisibility(View.GONE);
            }else {
                viewHolder.content_tv.setVisibility(View.VISIBLE);
                viewHolder.content_tv.setText(item.getContent());
            }
            viewHolder.destTv.setText(item.getNickname());

            // Only non-hot rows show the item's level image.
            ZR.setImageViewWithOutCenterCropAndPreview(viewHolder.level_iv, item.getLevelImage());
        }

        viewHolder.root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every view type opens the same detail screen, keyed by topic id.
                Intent intent = new Intent(v.getContext(), QuestionDetailActivity.class);
                long id = item.getTopicId();
                intent.putExtra("TOPIC_ID", id);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows until data is set.
        return list == null ? 0 : list.size();
    }

    public void setDataByRefresh(List<RecommendItem> listNew) {
        list = listNew;
        notifyDataSetChanged();
    }

    public void setData(List<RecommendItem> listNew) {
        // Appends to the list adopted on the first call, so pages pile up until setDataByRefresh
        // replaces them.
        if (list != null) {
            int startCount = list.size();
            list.addAll(listNew);
            notifyDataSetChanged();
        } else {
            list = listNew;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Hot items map to type 1 and all others to type 2; the type decides both the layout and
        // which bind branch runs.
        RecommendItem item = list.get(position);
        if (item.isHot()) {
            return 1;
        }
        return 2;
    }
}
