/*
 * Shows a list of QuestionDetail rows in a RecyclerView, each with a title, an answer-count line
 * and an optional strip of rounded thumbnails. Tapping the title, the count line, the image strip
 * or the whole row sends a click event under category and then opens QuestionDetailActivity with
 * the row's topic id under TOPIC_ID. Data comes in through setData, which appends a page, or
 * setDataByRefresh, which replaces the list. Both rebind every row afterwards.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.QuestionDetailActivity;
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.resp.QuestionDetail;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.viewholder.FansViewHolder;

import java.util.List;

public class MyQuestionesAdapter extends RecyclerView.Adapter<FansViewHolder> {

    List<QuestionDetail> list;
    /**
     * Event category used for click tracking; it is public so a host can set another category
     * before rows are bound.
     */
    public String category = "PersonalCenter_My_ChefApp_900074";

    public boolean isLoginUser;

    @NonNull
    @Override
    public FansViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row uses one layout, so the viewType argument is ignored.
        int layout = R.layout.my_question_viewholder;
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false);
        return new FansViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FansViewHolder viewHolder, int i) {
        // This is the row index taken from the holder, not a view type. The click listeners below
        // capture it and send it as the D field of each event.
        int itemViewType = viewHolder.getAdapterPosition();
        QuestionDetail detail = list.get(itemViewType);
        // A null or empty image list hides the strip; otherwise the strip is shown and refilled.
        if (detail.getImage() != null && !detail.getImage().isEmpty()) {
            viewHolder.imageLinearLayout.setVisibility(View.VISIBLE);
            LayoutInflater inflater = (LayoutInflater) viewHolder.imageLinearLayout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Clears thumbnails left over from a recycled row before adding this row's images, so
            // a holder reused from a three-image row for a one-image row ends up with exactly one.
            viewHolder.imageLinearLayout.removeAllViews();
            for (String url : detail.getImage()) {
                View view1 = inflater.inflate(R.layout.rounded_image_item, null);
                ImageView imageView = view1.findViewById(R.id.user_icon1);
                ZR.setImageViewWithRoundCorder2(imageView, url);
                viewHolder.imageLinearLayout.addView(view1);
            }
        } else {
            viewHolder.imageLinearLayout.setVisibility(View.GONE);
        }
        viewHolder.zan_num_tv.setVisibility(View.VISIBLE);
        // The count sits between fixed text; for a comment count of 5, the 5 is placed between the
        // prefix and the suffix.
        viewHolder.zan_num_tv.setText("查看全部" + detail.getCommentNum() + "条回答");
        viewHolder.title_tv.setText(detail.getTitle());
        viewHolder.title_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event string chains labelled fields A to G. Here E and F come from the
                // question's own nickname and aid.
                String eventLocation = "A::" + "提问" +
                        "_B::" + "帖子:" + detail.getTitle()
                        + "_C::" + detail.getTopicId()
                        + "_D::" + itemViewType
                        + "_E::" + detail.getNickname()
                        + "_F::" + detail.getAid() + "_G::" + "帖子详情点击";
                ZApplication.APP.get().sentEvent(category, "Click", eventLocation);
                Intent intent = new Intent(v.getContext(), QuestionDetailActivity.class);
                long id = detail.getTopicId();
                intent.putExtra("TOPIC_ID", id);
                v.getContext().startActivity(intent);

            }
        });
        viewHolder.zan_num_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String eventLocation = "A::" + "提问" +
                        "_B::" + "帖子:" + detail.getTitle()
                        + "_C::" + detail.getTopicId()
                        + "_D::" + itemViewType
                        + "_E::" + detail.getNickname()
                        + "_F::" + detail.getAid() + "_G::" + "帖子详情点击";
                ZApplication.APP.get().sentEvent(category, "Click", eventLocation);
                Intent intent = new Intent(v.getContext(), QuestionDetailActivity.class);
                long id = detail.getTopicId();
                intent.putExtra("TOPIC_ID", id);
                v.getContext().startActivity(intent);
            }
        });
        viewHolder.imageLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the title and count listeners, E and F here come from the logged-in
                // user's name and id in ZPreference, not from the question's author.
                String eventLocation = "A::" + "提问" +
                        "_B::" + "帖子:" + detail.getTitle()
                        + "_C::" + detail.getTopicId()
                        + "_D::" + itemViewType
                        + "_E::" + ZPreference.getUser().getName()
                        + "_F::" + ZPreference.getUserId() + "_G::" + "帖子详情点击";
                ZApplication.APP.get().sentEvent(category, "Click", eventLocation);
                Intent intent = new Intent(v.getContext(), QuestionDetailActivity.class);
                long id = detail.getTopicId();
                intent.putExtra("TOPIC_ID", id);
                v.getContext().startActivity(intent);
            }
        });
        // A tap on the whole row logs the same event as the image strip and opens the same topic.
        viewHolder.root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String eventLocation = "A::" + "提问" +
                        "_B::" + "帖子:" + detail.getTitle()
                        + "_C::" + detail.getTopicId()
                        + "_D::" + itemViewType
                        + "_E::" + ZPreference.getUser().getName()
                        + "_F::" + ZPreference.getUserId() + "_G::" + "帖子详情点击";
                ZApplication.APP.get().sentEvent(category, "Click", eventLocation);
                Intent intent = new Intent(v.getContext(), QuestionDetailActivity.class);
                long id = detail.getTopicId();
                intent.putExtra("TOPIC_ID", id);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return list == null ? 0 : list.size();
    }

    /**
     * Appends a page of results. The first call adopts the listNew object itself as the backing
     * list, so later calls add into that same list object.
     */
    public void setData(List<QuestionDetail> listNew) {
        if (list != null) {
            int startCount = list.size();
            list.addAll(listNew);
            // notifyDataSetChanged rebinds every row, not only the appended range.
            notifyDataSetChanged();
        } else {
            list = listNew;
            notifyDataSetChanged();
        }

    }

    /**
     * Replaces the list with listNew for a pull-to-refresh, dropping earlier pages; a null listNew
     * leaves zero rows through getItemCount.
     */
    public void setDataByRefresh(List<QuestionDetail> listNew) {

        list = listNew;
        notifyDataSetChanged();
    }
}
