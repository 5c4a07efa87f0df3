/*
 * Shows search results as a list of videos and topics, tinting the first keyword match in each
 * title and reporting one impression per item the first time its row is attached. Tapping a row
 * either opens a swipeable video pager built from the whole result list or opens a post detail
 * screen, depending on the item's type. The adapter's own list feeds both the row count and the
 * impression lookup, and setData and setDataByRefresh keep it aligned with the base adapter's
 * data.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.video.PageVideoActivity;
import com.evvotia.cheftalk.activity.qb.view.VideoItemModel;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.fragment.SearchMenuContentFragment;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.evvotia.cheftalk.resp.VideoListResponse;
import com.evvotia.cheftalk.util.ImageLoader;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.view.RoundishImageView;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MenuVideoAdapter extends BaseQuickAdapter<VideoListResponse.VideoList, MenuVideoAdapter.MenuVideoViewHolder> {
    /**
     * The layout position from onViewAttachedToWindow indexes straight into this list, and the
     * click handler converts the whole list, so it must hold every shown row in order.
     */
    private List<VideoListResponse.VideoList> list = new ArrayList<>();
    private String keyword = "";
    public String category = "";
    /**
     * Opaque value set in the constructor. It is only forwarded to PageVideoActivity under KEY_10.
     */
    private int eventGroup = -1;

    public MenuVideoAdapter(int eventGroup ,int layoutResId) {
        super(layoutResId);
        this.eventGroup = eventGroup;
    }


    public void setDataByRefresh(List<VideoListResponse.VideoList> data) {
        this.list =data;
        setList(list);

    }

    public void setData(List<VideoListResponse.VideoList> data) {
        if (list != null && data != null) {
            list.addAll(data);
            addData(data);
        } else {
            list = data;
            setList(list);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        this.notifyDataSetChanged();
    }

    /**
     * Sends an Impression event at most once per item. The item's own isFirst flag records that
     * the item was already reported, so scrolling it back into view sends nothing new.
     */
    @Override
    public void onViewAttachedToWindow(MenuVideoViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int pos = holder.getLayoutPosition();
        VideoListResponse.VideoList data = list.get(pos);
        // The flag lives on the data object, so it is reset only when new objects arrive through
        // setData or setDataByRefresh.
        if (!list.get(pos).isFirst) {
            list.get(pos).isFirst = true;
            Application.APP.get().sentEvent(category,
                    "Impression",
                    "A::"
                            + "视频列表" + "-搜索词:" + keyword
                            + "-其他:" + data.queryId
                            + "_B::"
                            + "视频:" + data.getTitle()
                            + "_C::"
                            + data.getVideoId()
                            + "_D::"
                            + pos
                            + "_E::"
                            + ""
                            + "_F::"
            );
        }

    }

    /**
     * Binds one video or topic row. The chef icon's visibility value comes straight from the item.
     */
    @Override
    protected void convert(MenuVideoViewHolder helper, VideoListResponse.VideoList item) {
        helper.qbMingChuIcon.setVisibility(item.isChefVisible());
        final String title = item.getTitle();
        SpannableString spannableString = new SpannableString(title);
        // Captured at bind time, so the click event reports the position the row had when it was
        // bound.
        int pos = helper.getLayoutPosition();
        int indexStart = title.indexOf(keyword);
        // Caps the title at the screen width minus 160 dp. For example, on a 1080 px screen at a
        // density of 3, 160 dp is 480 px, so the cap is 600 px.
        helper.tvVideoName.setMaxWidth((int) (ScreenUtils.getWidth(getContext()) - ZR.convertDpToPx(160.0F)));

        if (indexStart >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_FF9500)), indexStart, indexStart + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.tvVideoName.setText(spannableString);
        } else {
            helper.tvVideoName.setText(title);
        }

        // Skips loading when the item has no image URL.
        if (!TextUtils.isEmpty(item.getVideoImage())) {
            ImageLoader.INSTANCE.displayImage(helper.riv.getContext(), item.getVideoImage(), helper.riv);
        }

        helper.itemView.setOnClickListener(v -> {
            Application.APP.get().sentEvent(category,
                    "Click_Video",
                    "A::"
                            + "视频列表" + "-搜索词:" + keyword
                            + "-其他:" + item.queryId
                            + "_B::"
                            + "视频:" + item.getTitle()
                            + "_C::"
                            + item.getVideoId()
                            + "_D::"
                            + pos
                            + "_E::"
                            + ""
                            + "_F::"
                            + ""
                            + "_G::"
                            + "视频详情点击"
            );

            // The pager receives the full list, not just the tapped item, so the user can swipe
            // through all results.
            ArrayList<VideoItemModel> videoItems = VideoItemModel.Companion.convert(list);
            int index = 0;

            // Matches each converted item's getDateStr() against the tapped item's video URL. The
            // loop does not break, so the last match wins, and index stays 0 when nothing matches.
            for (int i = 0; i < videoItems.size(); i++) {
                if (videoItems.get(i).getDateStr().equals(item.getVideoUrl())) {
                    index = i;
                }
            }

            Intent it = new Intent();
            // Type 1 opens the video pager with the group, the start index, the source fragment's
            // simple name and the converted list.
            if (item.type == 1) {
                it.setClass(getContext(), PageVideoActivity.class);
                it.putExtra(CONST.IntentKey.KEY_10, eventGroup);
                it.putExtra(CONST.IntentKey.KEY_5, index);
                it.putExtra(CONST.IntentKey.KEY_9, SearchMenuContentFragment.class.getSimpleName());
                it.putParcelableArrayListExtra(CONST.IntentKey.KEY_7, videoItems);
            } else if (item.type == 2) {
                // Type 2 opens a post detail screen. The topic id is parsed as a long, which
                // throws NumberFormatException for non-numeric text.
                it.setClass(getContext(), PostDetailsActivity.class);
                if (!TextUtils.isEmpty(item.id)) {
                    it.putExtra("TOPIC_ID",Long.parseLong(item.id));
                }
            }

            getContext().startActivity(it);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Only the adapter's own list decides the row count, and a null list gives 0.
     */
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Holds the chef icon, cover image and title views, each looked up once when the holder is
     * created.
     */
    class MenuVideoViewHolder extends BaseViewHolder {
        RoundishImageView riv;
        TextView tvVideoName;
        public ImageView qbMingChuIcon;

        public MenuVideoViewHolder(View itemView) {
            super(itemView);
            qbMingChuIcon =itemView.findViewById(R.id.qbMingChuIcon);
            riv = itemView.findViewById(R.id.video_pic_iv);
            tvVideoName = itemView.findViewById(R.id.tv_videoName);
        }
    }
}
