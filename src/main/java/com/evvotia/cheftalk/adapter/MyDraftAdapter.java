/*
 * Binds a list of RecipeProduct entries into cards showing a type label, a relative time, bold
 * title plus content cut to five lines, one media block (video cover, single picture or picture
 * grid) and a row of topic tags. The private `list` field is kept in step with the base adapter's
 * data by the setters and by the delete path, and getItemCount reads that field rather than the
 * base data. Tapping a card opens PublishProductActivity with the item as the "mDraft" extra. The
 * delete button asks for confirmation, calls the server, then removes the entry locally and posts
 * an UpdateMineEvent.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.HuaTiXiangQingActivity;
import com.evvotia.cheftalk.activity.PublishProductActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.Subject;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.receiver.UpdateMineEvent;
import com.evvotia.cheftalk.resp.RecipeProduct;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ImageLoader;
import com.evvotia.cheftalk.util.JumpUtil;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.util.dialog.GeneralUtil;
import com.evvotia.cheftalk.view.RoundishImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyDraftAdapter extends BaseQuickAdapter<RecipeProduct, MyDraftAdapter.MenuPostViewHolder> {
    /**
     * Local copy of the shown entries; getItemCount and deletePost index into it, so every change
     * to the base data must also reach this list.
     */
    private List<RecipeProduct> list = new ArrayList<>();
    /**
     * Category string passed to the analytics event logged when delete is tapped.
     */
    public String category = "";
    /**
     * Maps a video id to a playable id; filled from the JSON stored under CONST.PrefKey.KEY_14 on
     * every bind.
     */
    Map<String, String> videoIdMapCacheMap = new HashMap<>();

    public MyDraftAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MyDraftAdapter(int layoutResId, @Nullable List<RecipeProduct> data) {
        super(layoutResId, data);
    }

    /**
     * Replaces the whole content, e.g. after a pull-to-refresh; the given list becomes both `list`
     * and the adapter data.
     */
    public void setDataByRefresh(List<RecipeProduct> list) {
        this.list = list;
        setList(list);
    }

    /**
     * Appends a page when both lists exist; if either is null it falls back to replacing the
     * content as a refresh would.
     */
    public void setData(List<RecipeProduct> list) {
        if (this.list != null && list != null) {
            this.list.addAll(list);
            addData(list);
        } else {
            this.list = list;
            setList(list);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull MenuPostViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.getLayoutPosition();
    }

    @Override
    protected void convert(@NonNull MenuPostViewHolder holder, RecipeProduct item) {
        // 标题
        if ("PPOST".equals(item.getType())) {
            holder.titleTv.setText("帖子");
        } else {
            holder.titleTv.setText("文章");
        }
        holder.timeTv.setText(ZR.getCommentTime(item.getCreateTime()));
        // 内容
        String title = item.getTitle() == null ? "" : item.getTitle();
        String content = item.getContent();
        // A space separates title and content only when a title exists, so the bold span below
        // always covers exactly the title characters.
        String fullText = title + (StringUtil.isEmpty(title) ? "" : " ") + content;
        SpannableString sp = new SpannableString(fullText);
        //设置字体为粗体
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        // With an empty title this span has zero length and nothing is bolded.
        sp.setSpan(span, 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.desTv.setText(sp);

        // Line count is known only after layout, so truncation waits for the first pre-draw of
        // this bind.
        holder.desTv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed at once so the check runs a single time per bind and listeners do not
                // pile up on recycled views.
                holder.desTv.getViewTreeObserver().removeOnPreDrawListener(this);
                if (holder.desTv.getLineCount() > 5) {
                    holder.desTv.post(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                // End offset of the fifth line (index 4). The cut drops 3
                                // characters here and 7 more below, 10 in all, to make room for
                                // the five-character "...全文" suffix; e.g. a fifth line ending at
                                // 120 gives 117, then a 110-character prefix.
                                int offset = holder.desTv.getLayout().getLineEnd(4);
                                offset = offset > 3 ? offset - 3 : offset;
                                String substring = fullText.substring(0, offset);
                                // If fewer than 7 characters are left, substring throws and the
                                // catch keeps the untruncated text.
                                substring = substring.substring(0, substring.length() - 7);
                                SpannableString spannableString = new SpannableString(substring);
                                // The bold range is the whole title, so the cut must not fall
                                // inside it.
                                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                SpannableString fullTextLink = new SpannableString("...全文");
                                // Indices 3 to 5 colour only "全文", leaving the three dots in the
                                // normal text colour.
                                fullTextLink.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_4D83CD)), 3, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                                stringBuilder.append(spannableString);
                                stringBuilder.append(fullTextLink);
                                holder.desTv.setText(stringBuilder);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                // Returning false skips this draw pass; the posted runnable then swaps in the
                // shortened text.
                return false;
            }
        });

        // All three media containers start hidden so a recycled card does not keep the previous
        // item's media.
        holder.imageLl.setVisibility(View.GONE);
        holder.playRl.setVisibility(View.GONE);
        holder.postRiv.setVisibility(View.GONE);

        String videoId = item.getVideoId();
        if (videoIdMapCacheMap != null) {
            String cache = ZPreference.pref.getString(CONST.PrefKey.KEY_14, "");
            if (!TextUtils.isEmpty(cache)) {
                // Cached entries are merged with putAll, so an id present in both keeps the
                // preference value.
                videoIdMapCacheMap.putAll(new Gson().fromJson(cache, Map.class));
            }
        }
        videoId = TextUtils.isEmpty(videoId) ? "" : videoId;
        String videoPlayId = videoIdMapCacheMap.get(videoId);
        // A video wins over pictures: an item with either a pvideos list or a video id shows only
        // the video block.
        if ((item.getPvideos() != null && !item.getPvideos().isEmpty()) || (!TextUtils.isEmpty(videoId))) {
            // 视频
            holder.playRl.setVisibility(View.VISIBLE);
            int width = (int) ZR.convertDpToPx(200);
            holder.videoRiv.getLayoutParams().width = width;
            // Portrait 3:4 cover: height is width / 3 × 4, so 600 px wide gives 800 px high.
            holder.videoRiv.getLayoutParams().height = (int) (width / 3.0 * 4);
            if (item.getPvideos() != null && !item.getPvideos().isEmpty() && !TextUtils.isEmpty(item.getPvideos().get(0))) {
                // A non-empty first pvideos entry overrides the id looked up in the cache.
                videoPlayId = item.getPvideos().get(0);
            }
            // Cover source order: the user-set image, then the item's video image, then a frame
            // grabbed from the playable id.
            if (StringUtil.isEmpty(item.getVideoImageUser())) {
                if (StringUtil.isEmpty(item.getVideoImage())) {
                    ZR.loadVideoScreenshot(getContext(), videoPlayId, holder.videoRiv, 1L);
                } else {
                    ImageLoader.INSTANCE.displayRoundedImage(item.getVideoImage(), holder.videoRiv, 8);

                }
            } else {
                ImageLoader.INSTANCE.displayRoundedImage(item.getVideoImageUser(), holder.videoRiv, 8);
            }
        } else if (item.getImagesList() != null && !item.getImagesList().isEmpty()) {
            if (item.getImagesList().size() == 1) {
                holder.postRiv.setVisibility(View.VISIBLE);
                // A lone picture gets a fixed square of 150 dp instead of a grid.
                int width = (int) ZR.convertDpToPx(150);
                holder.postRiv.getLayoutParams().width = width;
                holder.postRiv.getLayoutParams().height = width;
                ImageLoader.INSTANCE.displayRoundedImage(item.getImagesList().get(0), holder.postRiv, 8);
            } else {
                // 图片
                holder.imageLl.setVisibility(View.VISIBLE);
                LayoutInflater layoutInflater = (LayoutInflater) holder.imageLl.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Old thumbnails are cleared before inflating new ones, since the container is
                // reused across items.
                holder.imageLl.removeAllViews();
                for (int i = 0; i < item.getImagesList().size(); i++) {
                    View view = layoutInflater.inflate(R.layout.image_item, null);
                    // Three thumbnails fit across the screen after 40 dp of padding: on a 1080 px
                    // screen at density 3 that is (1080 − 120) / 3 = 320 px each.
                    int size = (int) ((ScreenUtils.getWidth(view.getContext()) - ZR.convertDpToPx(40)) / 3.0);
                    ImageView iv_flag = view.findViewById(R.id.user_icon1);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
                    // A 4 dp end margin separates neighbouring thumbnails.
                    layoutParams.setMarginEnd((int) ZR.convertDpToPx(4));
                    iv_flag.setLayoutParams(layoutParams);
                    ZR.setImageViewWithRoundCorder(iv_flag, item.getImagesList().get(i));
                    iv_flag.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.imageLl.addView(view);
                }
            }
        }
        //添加话题
        initCircleTag(holder.tagFlowLayout, item);


        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PublishProductActivity.class);
                // The whole item is passed so the publish screen can reopen it for editing.
                intent.putExtra("mDraft", item);
                getContext().startActivity(intent);
            }
        };

        holder.itemView.setOnClickListener(clickListener);

        holder.delTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time rather than at bind time, since deletions shift
                // later rows.
                deletePost(item, holder.getLayoutPosition());
            }
        });

    }

    /**
     * 帖子添加话题
     */
    private void initCircleTag(TagFlowLayout tagFlowLayout, RecipeProduct data) {
        if (data.getSubject() != null && !data.getSubject().isEmpty()) {
            tagFlowLayout.setVisibility(View.VISIBLE);
            // A maximum of zero keeps tags from being toggled; setSelected below also returns
            // false.
            tagFlowLayout.setMaxSelectCount(0);
            tagFlowLayout.setAdapter(new TagAdapter<Subject>(data.getSubject()) {
                @Override
                public View getView(FlowLayout parent, int position, Subject subject) {
                    TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.label_sub_tv, tagFlowLayout, false);
                    // Promotional subjects (MARKETING or MARKETEXPIRE) get a 17 dp icon on the
                    // left of the label.
                    if ("MARKETING".equals(subject.getStatus())
                            || "MARKETEXPIRE".equals(subject.getStatus())) {
                        Drawable drawable = getContext().getResources().getDrawable(com.evvotia.cheftalk.R.mipmap.icon_fire, null);
                        drawable.setBounds(0, 0, GeneralUtil.dip2px(getContext(), 17), GeneralUtil.dip2px(getContext(), 17));
                        tv.setCompoundDrawables(drawable, null, null, null);
                    }
                    tv.setText(subject.getTitle());
                    tv.setOnClickListener(v -> {

                    });
                    // The label itself is left unclickable so the tap reaches the flow layout's
                    // tag click listener.
                    tv.setClickable(false);
                    return tv;
                }

                @Override
                public boolean setSelected(int position, Subject subject) {
                    return false;
                }
            });
            tagFlowLayout.setOnTagClickListener((view1, position, parent) -> {
                // Promotional subjects follow their own link type and link; all others open the
                // topic detail screen by subject id.
                if ("MARKETING".equals(data.getSubject().get(position).getStatus())
                        || "MARKETEXPIRE".equals(data.getSubject().get(position).getStatus())) {
                    //广告内容跳转
                    JumpUtil.judgeJump(view1, data.getSubject().get(position).getLinkType(), data.getSubject().get(position).getLink(), "");
                } else {
                    Intent intent = new Intent(getContext(), HuaTiXiangQingActivity.class);
                    intent.putExtra("TOPIC_ID", data.getSubject().get(position).getId());
                    getContext().startActivity(intent);
                }
                // True reports the tap as handled by this listener.
                return true;
            });
        } else {
            tagFlowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Logs an analytics click, then asks for confirmation; the server delete runs only after
     * confirming.
     */
    private void deletePost(RecipeProduct data, int position) {
        Application.APP.get().sentEvent(category, "Click", "A::草稿箱_"
                + "B::帖子:" + data.getTitle()
                + "_" + "C::" + data.getId() + "_D::" + position + "_E::_F::_G::删除");
        ZToast.showCommonDialog("确定要删除这条帖子吗？", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm button with id confirm_bt triggers the server delete. Any
                // other click on the dialog does nothing.
                if (v.getId() == R.id.confirm_bt) {
                    Map<String, Object> paramMap = ZR.getDataMap();
                    paramMap.put("contentId", data.getId());
                    APIClient.getInstance().apiInterface.deleteTopic(paramMap).enqueue(new ZCallBackWithProgress<RespBody<Object>>() {
                        @Override
                        public void callBack(RespBody<Object> response) {
                            try {
                                // The fail flag is set by the callback base class; on failure
                                // nothing is removed locally.
                                if (!this.fail) {
                                    ZToast.toast("删除成功");
                                    // Removes from `list` first; the base data is touched only
                                    // when it is a different object, so the same entry is not
                                    // removed twice when both share one list.
                                    list.remove(position);
                                    if (getData() != list)
                                        getData().remove(position);
                                    notifyItemRemoved(position);
                                    // Rebinds the previous row, if any, with a false payload after
                                    // the removal.
                                    if (position != 0)
                                        notifyItemChanged(position - 1, false);
                                    // Lets other screens listening for UpdateMineEvent refresh
                                    // after the delete.
                                    EventBus.getDefault().post(new UpdateMineEvent());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts from `list`, so a null list shows no rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up every card view once when the holder is created so convert can reuse the
     * references.
     */
    class MenuPostViewHolder extends BaseViewHolder {
        TextView titleTv;
        TextView timeTv;
        TextView desTv;
        TextView delTv;
        RelativeLayout playRl;
        RoundishImageView videoRiv;
        ImageView playIv;
        TextView videoTimeTv;
        TagFlowLayout tagFlowLayout;
        LinearLayout imageLl;
        RoundishImageView postRiv;

        public MenuPostViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.tv_title);
            timeTv = itemView.findViewById(R.id.time_tv);
            delTv = itemView.findViewById(R.id.tv_del);
            desTv = itemView.findViewById(R.id.tv_post_des);
            playRl = itemView.findViewById(R.id.rl_play);
            videoRiv = itemView.findViewById(R.id.riv_video_image);
            playIv = itemView.findViewById(R.id.iv_play_icon);
            videoTimeTv = itemView.findViewById(R.id.tv_play_time);
            tagFlowLayout = itemView.findViewById(R.id.post_fl_tag);
            imageLl = itemView.findViewById(R.id.image_layout);
            postRiv = itemView.findViewById(R.id.riv_post_pic);
        }
    }

}
