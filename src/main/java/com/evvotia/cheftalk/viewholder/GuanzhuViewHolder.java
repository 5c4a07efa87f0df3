/*
 * Holds the views of one feed row and lets an auto-play controller start and stop its video. The
 * constructor looks up every view by id once; any id missing from the row's layout leaves its
 * field null. setActive plays the video and hides the cover image, dim overlay and play icon.
 * deactivate pauses the video and shows the overlay and icon again but leaves the cover hidden.
 * getAutoplayView returns the player when the row has one, otherwise the image view.
 */
package com.evvotia.cheftalk.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.interf.AutoPlayItem;
import com.evvotia.cheftalk.util.Logger;

public class GuanzhuViewHolder extends BaseViewHolder implements AutoPlayItem {
  /**
   * recycler_view and recyclerView are both looked up from R.id.recycler_view, so they point to
   * the same view.
   */
  public RecyclerView recycler_view;
  public TextView pinglun_number_tv;
  public TextView expandTv;
  public LinearLayout allReplyLinearLayout;
  public View answer_button;
  public TextView content_tv;
  public TextView ask_tv;
  public TextView answer_num_tv;
  public TextView answer_tv;

  public LinearLayout imageLayout;
  public ImageView zan_image;
  /**
   * Found by R.id.rootView inside the row, so this can differ from the view passed to the
   * constructor.
   */
  public View rootView;
  public AliyunVodPlayerView video_view;
  public ImageView huojiang;
  public View playIcon;
  public View translucnetBg;
  public View shareButton;

  public ImageView productIv;

  public RecyclerView commentRecyclerView;
  public View zanLayout;
  public View shoucangLayout;
  public TextView zanNumberTv;
  public TextView shoucangTv;

  public Button moreCommentButton;

  public View userLayout;
  public LinearLayout tagLayout;
  public View pinglunButton;

  public TextView productName;
  public ImageView gradeIv;
  public TextView titleTv;
  public TextView destTv;
  public ImageView userIconIv;
  public TextView userNameTv;

  public ImageView mImageView;
  public RecyclerView recyclerView;

  public GuanzhuViewHolder(View view) {
    super(view);

    recycler_view = view.findViewById(R.id.recycler_view);
    pinglun_number_tv = view.findViewById(R.id.pinglun_number_tv);
    // Typed as TextView though found by R.id.expand_layout; the cast is unchecked, so any other
    // view type at that id throws ClassCastException here.
    expandTv = view.findViewById(R.id.expand_layout);
    allReplyLinearLayout = view.findViewById(R.id.all_comment_layout);
    answer_button = view.findViewById(R.id.answer_button);
    content_tv = view.findViewById(R.id.content_tv);
    ask_tv = view.findViewById(R.id.ask_tv);
    answer_num_tv = view.findViewById(R.id.answer_num_tv);
    answer_tv = view.findViewById(R.id.answer_tv);

    imageLayout = view.findViewById(R.id.image_list_layout);
    zan_image = view.findViewById(R.id.zan_image);
    rootView = view.findViewById(R.id.rootView);
    video_view = view.findViewById(R.id.video_view);
    huojiang = view.findViewById(R.id.huojiang);
    playIcon = view.findViewById(R.id.play_icon);
    translucnetBg = view.findViewById(R.id.translucent_back);
    shareButton = view.findViewById(R.id.share_button);
    productIv = view.findViewById(R.id.product_iv);

    commentRecyclerView = view.findViewById(R.id.comment_recycler_view);
    zanLayout = view.findViewById(R.id.zan_layout);
    shoucangLayout = view.findViewById(R.id.shoucang_layout);
    zanNumberTv = view.findViewById(R.id.zan_number);
    shoucangTv = view.findViewById(R.id.collect_number);

    moreCommentButton = view.findViewById(R.id.more_comment_button);

    userLayout = view.findViewById(R.id.user_layout);
    tagLayout = view.findViewById(R.id.tag_layout);
    pinglunButton = view.findViewById(R.id.pinglun_button);

    productName = view.findViewById(R.id.name_tv);
    gradeIv = view.findViewById(R.id.grade_iv);
    titleTv = view.findViewById(R.id.title_tv);
    destTv = view.findViewById(R.id.desc_tv);
    userIconIv = view.findViewById(R.id.user_icon);
    userNameTv = view.findViewById(R.id.user_name_tv);

    mImageView = view.findViewById(R.id.image_iv);
    recyclerView = view.findViewById(R.id.recycler_view);
  }

  @Override
  public void setActive() {
    Logger.d("video view start");
    // Only the player is null-checked; the three calls below need product_iv, translucent_back and
    // play_icon to exist in the row's layout.
    if (video_view != null) {
      video_view.start();
    }
    productIv.setVisibility(View.GONE);
    translucnetBg.setVisibility(View.GONE);
    playIcon.setVisibility(View.GONE);
  }

  @Override
  public void deactivate() {
    Logger.d("video view pause");
    if (video_view != null) {
      video_view.pause();
    }
    // productIv is not shown again here, so once setActive has run the cover stays hidden while
    // the video is paused.
    translucnetBg.setVisibility(View.VISIBLE);
    playIcon.setVisibility(View.VISIBLE);
  }

  @Override
  public View getAutoplayView() {
    // Falls back to image_iv for rows without a player; this is null if the layout has neither.
    return video_view == null ? mImageView : video_view;
  }
}
