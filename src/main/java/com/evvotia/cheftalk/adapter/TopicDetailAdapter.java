/*
 * Drives a scrolling feed of user posts, turning each PostBo into a row with author details, a
 * bold title plus body cut to five lines, media previews and follow, collect, like and comment
 * buttons. Feed data enters through setDataByRefresh, setData, setList and setItemIndex, and each
 * change reaches the RecyclerView through the matching notify call. Row views are bound in
 * onBindViewHolder, which hands each button to its own init method. Those methods wait for a login
 * check, send a request through APIClient, and on success change both the shared PostBo and the
 * button in place. Impressions and clicks are logged through Application.APP with a string built
 * from label, the A/B value, the post title, the post id and the row position. The more button
 * opens a dialog whose choices lead to share, delete, report, feedback, local hiding or the main
 * screen.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.CircleDetailActivity;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.MemberFollow;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.BottomReportDialog;
import com.evvotia.cheftalk.dialog.FeedbackDialog;
import com.evvotia.cheftalk.dialog.PostMoreDialog;
import com.evvotia.cheftalk.dialog.ZanDialog2;
import com.evvotia.cheftalk.interf.OnItemClickListener;
import com.evvotia.cheftalk.request.BaseDataRequest;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.resp.Circle;
import com.evvotia.cheftalk.resp.KeyValue;
import com.evvotia.cheftalk.resp.PostBo;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ImageLoader;
import com.evvotia.cheftalk.util.Shareutils;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.TextViewKtxKt;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.view.CenterAlignImageSpan;
import com.evvotia.cheftalk.view.RoundishImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps one mutable List of PostBo as its only data source. The button handlers change the PostBo
 * objects in that list, so a row bound later shows the new follow, collect or like state without a
 * reload.
 */
public class TopicDetailAdapter extends RecyclerView.Adapter<TopicDetailAdapter.MenuPostViewHolder> {

    /**
     * Gets both whole-row clicks and comment-button clicks, with the PostBo and its bind-time
     * position; may be null, and every call checks for that.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Prefix for the third argument of every analytics event sent here; the A/B value and the post
     * fields are appended to it.
     */
    public String label = "";

    /**
     * Text whose first match in each post body is coloured. setKeyword rebinds every row so the
     * highlight changes at once.
     */
    private String keyword = "";

    /**
     * Used for resources, for starting activities and for dialogs. The report sheet casts it to
     * FragmentActivity, so that flow needs an activity context.
     */
    private Context mContext;

    /**
     * Backing list for every position-based call; getItemCount, the bind methods and deletePost
     * all read it.
     */
    List<PostBo> list = new ArrayList<>();


    /**
     * Event category passed as the first argument to every analytics call in this adapter.
     */
    public String category = "";
    /**
     * Reason picked in the report sheet. It is an adapter field, so it outlives one sheet, and it
     * is reset to the first option each time a sheet is built.
     */
    KeyValue selectedTag = null;
    /**
     * Gets onExposureClick when the row at position 14 is attached.
     */
    private OnCommentClick onCommentClick;

    /**
     * Only stores the context; the list starts empty and is filled through the set methods.
     */
    public TopicDetailAdapter(Context itemView) {
        this.mContext = itemView;
    }

    /**
     * Points list at the caller's list, then setList copies that list and writes it back into the
     * same object. After this the caller's list is the adapter's backing store, so later appends
     * and removals here change it too.
     */
    public void setDataByRefresh(List<PostBo> articleList) {
        list = articleList;
        setList(articleList);
    }

    /**
     * Appends a page of posts and announces only the new range. Example: with 10 posts shown and 5
     * added, the list grows to 15 and rows 10 to 14 are inserted. If the list held nothing before,
     * size equals the page size, so a full refresh is sent as well. When either list is null,
     * setList handles the case instead.
     */
    public void setData(List<PostBo> articleList) {
        if (list != null && articleList != null) {
            list.addAll(articleList);
            notifyItemRangeInserted(list.size() - articleList.size(), articleList.size());
            if (list.size() == articleList.size()) {
                notifyDataSetChanged();
            }
        } else {
            setList(articleList);
        }
    }

    /**
     * Copies only the like state, like count, follow, collection and comment count from post onto
     * the item already at index; all other fields of that item stay as they were. index must be
     * within the list, or get throws.
     */
    public void setItemIndex(int index, PostBo post) {
        PostBo data = list.get(index);
        PostBo needReplace = post;
        data.setPraise(needReplace.isPraise());
        data.setPraiseNum(needReplace.getPraiseNum());
        data.setFollow(needReplace.isFollow());
        data.setCollection(needReplace.isCollection());
        data.setCommentNum(needReplace.getCommentNum());
        list.set(index, data);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents while keeping the same list object. A null or empty argument just
     * clears it.
     */
    public void setList(List<PostBo> list) {
        if (list == null || list.isEmpty()) {
            this.list.clear();
        } else {
            // The copy is taken before clear because the argument may be this.list itself
            // (setDataByRefresh and the local hide action both pass it). Clearing first would
            // empty the source and leave the adapter with nothing.
            List<PostBo> l = new ArrayList<>(list);
            this.list.clear();
            this.list.addAll(l);
        }
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row so the new keyword is highlighted; the highlight is found again in
     * onBindViewHolder, not stored on the posts.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Logs an impression when a row becomes visible and fires the exposure callback for the row at
     * position 14.
     */
    @Override
    public void onViewAttachedToWindow(MenuPostViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        PostBo data = list.get(position);
        // The flag is kept on the PostBo, not the holder, so a post scrolled away and back, or
        // rebound into another holder, logs its impression only once while the object lives.
        if (!data.isFirst()) {
            data.setFirst(true);
            String abTest = StringUtil.getAbTestValue(data.getAbTest());
            Application.APP.get().sentEvent(category, "Impression", label + abTest + "_B::帖子:" + data.getTitle() + "_C::" + data.getId() + "_D::" + position);
        }
        // Not guarded by the impression flag, so onExposureClick fires again each time row 14 is
        // re-attached.
        if (position == 14) {
            if (onCommentClick != null) {
                onCommentClick.onExposureClick();
            }
        }
    }

    @Override
    public MenuPostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_post_viewholder, parent, false);
        return new MenuPostViewHolder(view);
    }

    /**
     * Resets the parts a recycled holder may still show, fills in the author line, builds the
     * styled text, chooses a video cover, one picture or a picture grid, and then wires the four
     * action buttons, the row click and the more menu. Every listener captures data and the
     * bind-time position.
     */
    @Override
    public void onBindViewHolder(final MenuPostViewHolder holder, final int position) {
        PostBo data = list.get(position);
        String abTest = StringUtil.getAbTestValue(data.getAbTest());
        // Holders are reused, so both views are hidden first and shown again only when this post
        // needs them.
        holder.approveTv.setVisibility(View.GONE);
        holder.jingIv.setVisibility(View.GONE);
        ZR.setCircleImage(holder.headerIv, data.getAvatar());
        holder.userTv.setText(data.getNickname());
        ImageLoader.INSTANCE.displayImage(data.getIdentifyChefImg(), holder.levelIv);
        ZR.setImageView(holder.quIv, data.getLevelJiao());
        holder.timeTv.setText(ZR.getCommentTime(data.getCreateTime()));
        String title = data.getTitle();
        // Title and body are joined with one space so a single TextView shows both. For an essence
        // post (isGood 1) two spaces go in front, and the badge image span replaces the first of
        // them.
        String content = title + " " + data.getContent();
        if (data.isGood() == 1) {
            content = "  " + content;
            holder.jingIv.setVisibility(View.VISIBLE);
        }
        SpannableString spanString = new SpannableString(content);
        if (!title.isEmpty()) {
            // Example: title "Soup", body "Hot day", isGood 1 gives content "  Soup Hot day";
            // indexOf finds the title at 2, so characters 2 to 6 are bold. Without the prefix the
            // title always starts at 0.
            int bIndex = data.isGood() == 1 ? content.indexOf(title) : 0;
            spanString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), bIndex, bIndex + title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Only the first occurrence of the keyword is coloured.
        int index = content.indexOf(keyword);
        if (index >= 0) {
            spanString.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_FA6E3D)), index, index + keyword.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The badge is an image span over character 0, which is one of the two prefix spaces, so
        // no body text is covered.
        if (data.isGood() == 1) {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_jinghua, null);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());//必须设置图片大小，否则不显示
            CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);//图片居中span
            spanString.setSpan(span, 0 , 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        holder.desTv.setText(spanString);
        // The line count is known only after layout, so the check runs in a one-shot pre-draw
        // listener.
        holder.desTv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so the listener runs once per bind. Otherwise setting the
                // shortened text would trigger it again on the next draw.
                holder.desTv.getViewTreeObserver().removeOnPreDrawListener(this);
                // Only text longer than five lines is cut; shorter text keeps the full spans set
                // above.
                if (holder.desTv.getLineCount() > 5) {
                    holder.desTv.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // End offset of the fifth line (index 4) in the laid-out text. The
                                // try covers a layout that is not ready, or an offset under 10,
                                // which makes the substrings throw and leaves the full text in
                                // place.
                                int lineEnd = holder.desTv.getLayout().getLineEnd(4);
                                // Ten characters in total come off the end of the fifth line: 3
                                // here and 7 on the next line, which leaves room for the "...全文"
                                // suffix on the same line. Example: if line five ends at offset
                                // 120, the first 110 characters are kept.
                                String line = spanString.toString().substring(0, lineEnd - 3);// 除去...后文字
                                line = line.substring(0, line.length() - 7);
                                SpannableString newContent = new SpannableString(line);
                                if (!title.isEmpty()) {
                                    // The cut text is plain, with no spans, so bold, keyword
                                    // colour and badge are applied again using offsets found in
                                    // the shorter string.
                                    int bIndex = data.isGood() == 1 ? line.indexOf(title) : 0;
                                    newContent.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), bIndex, bIndex + title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                int inIndex = line.indexOf(keyword);
                                if (inIndex >= 0) {
                                    newContent.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_FA6E3D)), inIndex, inIndex + keyword.length(),
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                if (data.isGood() == 1) {
                                    Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_jinghua, null);
                                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());//必须设置图片大小，否则不显示
                                    CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);//图片居中span
                                    newContent.setSpan(span, 0 , 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                }
                                // The suffix is its own span string. Characters 3 to 5, the part
                                // after the three dots, get the link colour, and the suffix is
                                // appended after the shortened text.
                                SpannableString spanableInfo = new SpannableString("...全文");
                                spanableInfo.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_4D83CD)), 3, 5,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                SpannableStringBuilder spanableInfos = new SpannableStringBuilder();
                                spanableInfos.append(newContent);
                                spanableInfos.append(spanableInfo);
                                holder.desTv.setText(spanableInfos);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                // Returning false cancels the current draw pass; the view is drawn in a later
                // pass.
                return false;
            }
        });
        // One listener is shared by the avatar and the name row. It logs a click and opens the
        // author's profile with the post's aid under USER_ID.
        View.OnClickListener openUser = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Application.APP.get().sentEvent(category, "Click", label + abTest + "_B::帖子:" + data.getTitle() + "_C::" + data.getId() + "_D::" + holder.getLayoutPosition() + "_E::_F::" + data.getAid() + "_G::厨师头像");
                Intent intent = new Intent(view.getContext(), UserActivity.class);
                intent.putExtra("USER_ID", data.getAid());
                view.getContext().startActivity(intent);
            }
        };
        holder.headerIv.setOnClickListener(openUser);
        holder.userLl.setOnClickListener(openUser);

        // All three media areas start hidden, and at most one is shown again below.
        holder.imageLl.setVisibility(View.GONE);
        holder.playRl.setVisibility(View.GONE);
        holder.postRiv.setVisibility(View.GONE);
        // A video wins over pictures. The video area shows the post's videoImage as a rounded
        // cover, or a frame taken from the first video's URL when no cover is set.
        if (data.getPvideos() != null && !data.getPvideos().isEmpty()) {
            holder.playRl.setVisibility(View.VISIBLE);
            if (StringUtil.isEmpty(data.getVideoImage())) {
                ZR.loadVideoScreenshot(getContext(), StringUtil.spliceHttpsUrl(data.getPvideos().get(0)), holder.videoRiv, 1L);
            } else {
                ImageLoader.INSTANCE.displayRoundedImage(data.getVideoImage(), holder.videoRiv, 8);
            }
        } else {
            if (data.getImagesList() != null && !data.getImagesList().isEmpty()) {
                if (data.getImagesList().size() == 1) {
                    holder.postRiv.setVisibility(View.VISIBLE);
                    ImageLoader.INSTANCE.displayRoundedImage(data.getImagesList().get(0), holder.postRiv, 8);
                } else {
                    holder.imageLl.setVisibility(View.VISIBLE);
                    // The grid is cleared before new cells are inflated, because a recycled holder
                    // would still hold the previous post's pictures.
                    LayoutInflater layoutInflater = (LayoutInflater) holder.imageLl.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    holder.imageLl.removeAllViews();
                    for (int i = 0; i < data.getImagesList().size(); i++) {
                        View view = layoutInflater.inflate(R.layout.image_item, null);
                        // Three square cells fill the screen width minus 40dp. Example: a 1080px
                        // screen at density 3 loses 120px, so each cell is 320px wide and tall,
                        // with a 4dp end margin.
                        int width = (int) ((ScreenUtils.getWidth(view.getContext()) - (ZR.convertDpToPx(40))) / 3);
                        ImageView imageView = view.findViewById(R.id.user_icon1);
                        FrameLayout.LayoutParams userLinearLayoutParams = new FrameLayout.LayoutParams(width, width);
                        userLinearLayoutParams.setMarginEnd((int) ZR.convertDpToPx(4));
                        imageView.setLayoutParams(userLinearLayoutParams);
                        ZR.setImageViewWithRoundCorder(imageView, data.getImagesList().get(i));
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        holder.imageLl.addView(view);
                    }
                }
            }
        }

        // holder.getLayoutPosition() is read at bind time, so the position in these handlers'
        // events is fixed until the row is bound again.
        initGzView(holder.gzTv, data, abTest, holder.getLayoutPosition());
        initCollectView(holder.collectTv, data, abTest, holder.getLayoutPosition());
        initZanView(holder.zanTv, data, abTest, holder.getLayoutPosition());
        initCommentView(holder.commentTv, data, abTest, holder.getLayoutPosition());
        // A tap anywhere on the row logs Click_Post and hands the post to onItemClickListener, the
        // same callback the comment button uses.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Application.APP.get().sentEvent(category, "Click_Post", label + abTest + "_B::帖子:" + data.getTitle() + "_C::" + data.getId() + "_D::" + holder.getLayoutPosition() + "_E::_F::" + data.getAid() + "_G::帖子详情点击");
                if (onItemClickListener != null) {
                    onItemClickListener.onItemChildClick(v, data, position);
                }
            }
        });
        // Builds the more dialog and logs its display right after show(). The fourth argument is
        // true when the logged-in user wrote the post.
        holder.moreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Application.APP.get().sentEvent(category, "Click", label + abTest + "_B::帖子:" + data.getTitle() + "_C::" + data.getId() + "_D::" + position + "_E::_F::" + data.getAid() + "_G::更多");
                PostMoreDialog dialog = new PostMoreDialog(holder.moreIv.getContext(), "更多", true, ZPreference.getUserId().equals(data.getAid()), new PostMoreDialog.OnSelectConfirm() {
                    @Override
                    public void onItemSeletec(int pos) {
                        // Dialog codes handled here: -1 closed, 1 to 4 share targets, 5 home, 6
                        // delete, 7 report, 8 feedback, 9 hide locally.
                        if (pos == -1) {
                            Application.APP.get().sentEvent(category, "Close", label + abTest + ":更多弹窗_B::帖子:" + data.getTitle() + "_C::" + data.getId() + "_D::" + position + "_E::_F::_G::关闭");
                        } else if (pos > 4) {
                            if (pos == 5) {
                                Application.APP.get().sentEvent(category, "Click", label + abTest + ":更多弹窗_B::帖子:" + data.getTitle() + "_C::" + data.getId() + "_D::" + position + "_E::_F::_G::首页");
                                Intent intent = new Intent(getContext(), MainActivity.class);
                                intent.putExtra("less", "recommend");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            } else if (pos == 6) {
                                Application.APP.get().sentEvent(category, "Click", label + abTest + ":更多弹窗_B::帖子:" + data.getTitle() + "_C::" + data.getId() + "_D::" + position + "_E::_F::_G::删除");
                                // The confirm dialog sends every button click here; only the
                                // confirm_bt button starts the server delete.
                                ZToast.showCommonDialog("是否确定删除该帖子？", "确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (v.getId() == R.id.confirm_bt) {
                                            deletePost(data, position);
                                        }
                                    }
                                });
                            } else if (pos == 7) {
                                jubao(holder.moreIv.getContext(), data, abTest, position);
                            } else if (pos == 8) {
                                feedback(holder.moreIv.getContext(), data, abTest, position);
                            } else if (pos == 9) {
                                // Hides the post only on this device: the list entry at the row's
                                // current position is removed with no server call, and setList
                                // then refreshes the whole list.
                                if (holder.getLayoutPosition() < list.size()) {
                                    list.remove(holder.getLayoutPosition());
                                    setList(list);
                                }
                            }
                        } else {
                            // Sharing needs a login. The code picks the label text used in the
                            // event, and Shareutils gets the raw code as its target.
                            ZR.isLogin(getContext(), () -> {
                                String text = "";
                                switch (pos) {
                                    case 1:
                                        text = "微信好友";
                                        break;
                                    case 2:
                                        text = "朋友圈";
                                        break;
                                    case 3:
                                        text = "QQ好友";
                                        break;
                                    case 4:
                                        text = "QQ空间";
                                        break;
                                }
                                Application.APP.get().sentEvent(category, "Click", label + abTest + ":更多弹窗_B::帖子:" + data.getTitle() + "_C::" + data.getId() + "_D::" + position + "_E::_F::_G::" + text);
                                Shareutils.shareMyOwn(getContext(), data, pos);
                            });
                        }
                    }
                });
                dialog.show();
                Application.APP.get().sentEvent(category, "View", label + abTest + ":更多弹窗_B::帖子:" + data.getTitle() + "_C::" + data.getId() + "_D::" + position + "_E::_F::_G::展示");
            }
        });

    }

    /**
     * Shows the follow button only for posts by other authors not yet followed. The click handler
     * is set in every case, and the server's answer, not a local flip, sets the new state.
     */
    private void initGzView(TextView gzTv, PostBo data, String abTest, int position) {
        // getAid is null-checked before equals, so a post with no author id still shows the
        // button.
        if (data.isFollow() == 1 || (data.getAid() != null && data.getAid().equals(ZPreference.getUserId()))) {
            gzTv.setVisibility(View.GONE);
        } else {
            gzTv.setVisibility(View.VISIBLE);
            gzTv.setText("关注");
            gzTv.setTextColor(getContext().getResources().getColor(R.color.color_FA6E3D, null));
            gzTv.setBackgroundResource(R.drawable.rounded_fa6e3d_4dp_border);
        }
        // Only followerAid is sent. The reply's status (1 = following) is written into data, and
        // the button is restyled from that status.
        gzTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                ZR.isLogin(view1.getContext(), () -> {
                    if (data.isFollow() == 1) {
                        Application.APP.get().sentEvent(category, "CancelFollow", label + abTest + "_B::帖子:" + data.getTitle() + "_C::" + data.getId() + "_D::" + position + "_E::_F::" + data.getAid());
                    } else {
                        Application.APP.get().sentEvent(category, "Follow", label + abTest + "_B::帖子:" + data.getTitle() + "_C::" + data.getId() + "_D::" + position + "_E::_F::" + data.getAid());
                    }
                    Map<String, Object> map = ZR.getDataMap();
                    map.put("followerAid", data.getAid());
                    APIClient.getInstance().apiInterface.memberFollow(map).enqueue(new ZCallBackWithProgress<RespBody<MemberFollow>>() {

                        @Override
                        public void callBack(RespBody<MemberFollow> response) {
                            try {
                                if (!fail) {
                                    if (response.data != null) {
                                        data.setFollow(response.data.getStatus());
                                        if (response.data.getStatus() == 1) {
                                            gzTv.setText("已关注");
                                            gzTv.setBackgroundResource(R.drawable.rounded_efefef_4dp);
                                            gzTv.setTextColor(gzTv.getContext().getColor(R.color.color_8F8F8F));
                                            // After a new follow, the toast appears only when the
                                            // reply's isFirst is false; an unfollow always shows
                                            // the reply's message.
                                            if (!response.data.isFirst()) {
                                                ZToast.toast(response.data.getToastMessage());
                                            }
                                        } else {
                                            gzTv.setText("关注");
                                            gzTv.setTextColor(getContext().getResources().getColor(R.color.color_FA6E3D, null));
                                            gzTv.setBackgroundResource(R.drawable.rounded_fa6e3d_4dp_border);
                                            ZToast.toast(response.data.getToastMessage());
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                });

            }
        });
    }

    /**
     * Fills a flow layout with the post's circle titles, or hides it when the post has none. A tap
     * on a tag logs an event and opens CircleDetailActivity for that circle.
     */
    private void initCircleTag(TagFlowLayout tagFlowLayout, PostBo post, int position) {
        if (post.getCircle() != null && !post.getCircle().isEmpty()) {
            tagFlowLayout.setVisibility(View.VISIBLE);
            // A max select count of 0 keeps tags from toggling, so a tap works only as navigation.
            tagFlowLayout.setMaxSelectCount(0);
            tagFlowLayout.setAdapter(new TagAdapter<Circle>(post.getCircle()) {

                @Override
                public View getView(FlowLayout parent, int position, Circle s) {
                    TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quanzi_tab, tagFlowLayout, false);
                    tv.setText(s.getTitle());
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    return tv;
                }

                @Override
                public boolean setSelected(int position, Circle circle) {
                    return false;
                }
            });
            tagFlowLayout.setOnTagClickListener((view, circlePosition, parent) -> {
                String abTest = StringUtil.getAbTestValue(post.getAbTest());
                if (post != null) {
                    String holdTitle = "";
                    String id = "";
                    if (post.getCircle() != null) {
                        if (post.getCircle().get(circlePosition) != null) {
                            holdTitle = post.getCircle().get(circlePosition).getTitle();
                            // The id field of the event stays an empty string for ids of 0 or
                            // less, but the intent below still carries the raw id.
                            if (post.getCircle().get(circlePosition).getId() > 0) {
                                id = post.getCircle().get(circlePosition).getId()+"";
                            }
                        }
                    }
                    Application.APP.get().sentEvent(category, "CancelFollow", label + abTest + "_B::帖子:" + post.getTitle() + "_C::" + post.getId() + "_D::" + position + "_E::_F::" + post.getAid()+"_G::"+holdTitle+":"+id+":圈子详情点击");
                }
                Intent intent = new Intent(getContext(), CircleDetailActivity.class);
                intent.putExtra("CONDITION", post.getCircle().get(circlePosition).getId());
                getContext().startActivity(intent);
                return true;
            });
        } else {
            tagFlowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the collected or uncollected style, then toggles through the server. The request
     * carries the current state, and the local flag is flipped only after a successful reply.
     */
    private void initCollectView(TextView collectTv, PostBo data, String abTest, int position) {
        if (data.isCollection() == 1) {
            collectTv.setText("已收藏");
            collectTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_collect_yellow, 0, 0, 0);
            collectTv.setTextColor(
                    getContext().getResources().getColor(R.color.color_FCB351, null));
        } else {
            collectTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_collect, 0, 0, 0);
            collectTv.setText("收藏");
            collectTv.setTextColor(
                    getContext().getResources().getColor(R.color.color_1C1C1E, null));
        }
        collectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                ZR.isLogin(view1.getContext(), () -> {

                    if (data.isCollection() == 1) {
                        Application.APP.get().sentEvent(category, "CancelCollection", label + abTest + "_B::帖子:" + data.getTitle() + "_C::" + data.getId() + "_D::" + position + "_E::_F::" + data.getAid());
                    } else {
                        Application.APP.get().sentEvent(category, "Collection", label + abTest + "_B::帖子:" + data.getTitle() + "_C::" + data.getId() + "_D::" + position + "_E::_F::" + data.getAid());
                    }
                    Map<String, Object> map = ZR.getDataMap();
                    map.put("contentId", data.getId());
                    map.put("createdFrom", 1);
                    map.put("toAid", data.getAid());
                    // favoriteStatus is the state before the tap. Example: an uncollected post
                    // sends 0, and on success the flag becomes 1 and collectionNum goes up by one.
                    map.put("favoriteStatus", data.isCollection());
                    APIClient.getInstance().apiInterface.collectTopic(map).enqueue(new ZCallBackWithProgress<RespBody<Object>>() {

                        @Override
                        public void callBack(RespBody<Object> response) {
                            try {
                                if (!fail) {
                                    // The flip uses the value read now, when the reply arrives,
                                    // not the value read before the request was sent.
                                    data.setCollection(data.isCollection() == 0 ? 1 : 0);
                                    if (data.isCollection() == 1) {
                                        ZToast.toast("收藏成功");
                                        collectTv.setText("已收藏");
                                        collectTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_collect_yellow, 0, 0, 0);
                                        collectTv.setTextColor(getContext().getResources().getColor(R.color.color_FCB351, null));
                                        data.setCollectionNum(data.getCollectionNum() + 1);
                                    } else {
                                        ZToast.toast("取消收藏成功");
                                        collectTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_collect, 0, 0, 0);
                                        collectTv.setTextColor(getContext().getResources().getColor(R.color.color_1C1C1E, null));
                                        data.setCollectionNum(data.getCollectionNum() - 1);
                                        collectTv.setText("收藏");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                });

            }
        });
    }

    /**
     * Same toggle pattern as collecting, but the count is shown on the button. With a count of 0
     * and no like, the button shows the plain label instead of a number.
     */
    private void initZanView(TextView zanTv, PostBo data, String abTest, int position) {
        if (data.isPraise() == 1) {
            zanTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_dianzan_yellow, 0, 0, 0);
            zanTv.setText(TextViewKtxKt.convertNumToStrUnit(data.getPraiseNum(), null));
            zanTv.setTextColor(getContext().getResources().getColor(R.color.color_FCB351, null));
        } else {
            zanTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.thumb_up, 0, 0, 0);
            zanTv.setTextColor(getContext().getResources().getColor(R.color.color_1C1C1E, null));
            if (data.getPraiseNum() == 0) {
                zanTv.setText("点赞");
            } else {
                zanTv.setText(TextViewKtxKt.convertNumToStrUnit(data.getPraiseNum(), null));
            }
        }
        zanTv.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view1) {
                ZR.isLogin(getContext(), () -> {

                    if (data.isPraise() == 1) {
                        Application.APP.get().sentEvent(category, "CancelVote", label + abTest + "_B::帖子:" + data.getTitle() + "_C::" + data.getId() + "_D::" + position + "_E::_F::" + data.getAid());
                    } else {
                        Application.APP.get().sentEvent(category, "Vote", label + abTest + "_B::帖子:" + data.getTitle() + "_C::" + data.getId() + "_D::" + position + "_E::_F::" + data.getAid());
                    }
                    Map<String, Object> map = ZR.getDataMap();
                    map.put("contentId", data.getId());
                    map.put("createdFrom", 1);
                    map.put("toAid", data.getAid());
                    map.put("praiseStatus", data.isPraise()); // 点赞状态,点赞或取消
                    APIClient.getInstance().apiInterface.praiseTopic(map).enqueue(new ZCallBackWithProgress<RespBody<Object>>() {

                        @Override
                        public void callBack(RespBody<Object> response) {
                            try {
                                if (!fail) {
                                    // On success the flag flips. A new like shows ZanDialog2 and
                                    // adds one; an unlike subtracts one. Example: a liked post
                                    // with 1 like drops to 0 and falls back to the label text.
                                    data.setPraise(data.isPraise() == 0 ? 1 : 0);
                                    if (data.isPraise() == 1) {
                                        new ZanDialog2(getContext()).show();
                                        data.setPraiseNum(data.getPraiseNum() + 1);
                                        zanTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_dianzan_yellow, 0, 0, 0);
                                        zanTv.setText(TextViewKtxKt.convertNumToStrUnit(data.getPraiseNum(), null));
                                        zanTv.setTextColor(getContext().getResources().getColor(R.color.color_FCB351, null));
                                        ZToast.toast("点赞成功");
                                    } else {
                                        data.setPraiseNum(data.getPraiseNum() - 1);
                                        zanTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.thumb_up, 0, 0, 0);
                                        zanTv.setTextColor(getContext().getResources().getColor(R.color.color_1C1C1E, null));
                                        if (data.getPraiseNum() == 0) {
                                            zanTv.setText("点赞");
                                        } else {
                                            zanTv.setText(TextViewKtxKt.convertNumToStrUnit(data.getPraiseNum(), null));
                                        }
                                        ZToast.toast("取消点赞成功");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                });

            }
        });
    }

    /**
     * Shows the comment count, or the plain label when it is 0. A tap logs a Comment event and
     * goes to onItemClickListener, with no login check.
     */
    private void initCommentView(TextView commentTv, PostBo data, String abTest, int position) {
        if (data.getCommentNum() == 0) {
            commentTv.setText("评论");
        } else {
            commentTv.setText(TextViewKtxKt.convertNumToStrUnit(data.getCommentNum(), null));

        }
        commentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Application.APP.get().sentEvent(category, "Comment", label + abTest + "_B::帖子:" + data.getTitle() + "_C::" + data.getId() + "_D::" + position + "_E::_F::" + data.getAid());
                if (onItemClickListener != null) {
                    onItemClickListener.onItemChildClick(view1, data, position);
                }
            }
        });
    }

    /**
     * Guarded for a null list, although the field starts as an empty list.
     */
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Registers the callback that gets onExposureClick from onViewAttachedToWindow.
     */
    public void onCommentClickListener(OnCommentClick onCommentClick) {
        this.onCommentClick = onCommentClick;
    }

    public interface OnCommentClick {
        public void onCommentClick(PostBo data, int pos);

        public void onExposureClick();
    }

    /**
     * Holds the row's child views from menu_post_viewholder, looked up once per holder.
     */
    class MenuPostViewHolder extends BaseViewHolder {
        ImageView headerIv, quIv, levelIv, playIv, jingIv;
        TextView userTv, collectTv, commentTv, videoTimeTv;
        TextView zanTv;
        TextView timeTv;
        RoundishImageView videoRiv, postRiv;
        TagFlowLayout tagFlowLayout;
        TextView gzTv;
        TextView desTv, approveTv;
        LinearLayout imageLl, userLl;
        ImageView moreIv;
        RelativeLayout playRl;

        /**
         * Each lookup uses an id from menu_post_viewholder, so a field is null if the layout lacks
         * that id.
         */
        public MenuPostViewHolder(View itemView) {
            super(itemView);
            headerIv = itemView.findViewById(R.id.tv_user_header);
            quIv = itemView.findViewById(R.id.tv_user_qu);
            userTv = itemView.findViewById(R.id.tv_user);
            levelIv = itemView.findViewById(R.id.iv_user_level);
            timeTv = itemView.findViewById(R.id.tv_time);
            gzTv = itemView.findViewById(R.id.tv_post_gz);
            moreIv = itemView.findViewById(R.id.iv_more);
            desTv = itemView.findViewById(R.id.tv_post_des);
            playRl = itemView.findViewById(R.id.rl_play);
            videoRiv = itemView.findViewById(R.id.riv_video_shot);
            playIv = itemView.findViewById(R.id.iv_play_icon);
            videoTimeTv = itemView.findViewById(R.id.tv_play_time);
            tagFlowLayout = itemView.findViewById(R.id.post_fl_tag);
            collectTv = itemView.findViewById(R.id.tv_collect);
            commentTv = itemView.findViewById(R.id.tv_comment);
            zanTv = itemView.findViewById(R.id.tv_zan);
            imageLl = itemView.findViewById(R.id.image_layout);
            postRiv = itemView.findViewById(R.id.riv_post_pic);
            approveTv = itemView.findViewById(R.id.tv_approving);
            jingIv = itemView.findViewById(R.id.iv_jing_bg);
            userLl = itemView.findViewById(R.id.ll_user);
        }
    }

    /**
     * After a login check, logs the report click and loads the report reasons. Nothing is shown if
     * the request fails or returns no reasons. Otherwise a bottom sheet lists the reasons,
     * pre-selects the first, and sends the chosen reason for this post.
     */
    final void jubao(Context context, PostBo data, String abTest, int position) {


        ZR.isLogin(context, () -> {
            Application.APP.get().sentEvent(category, "Click", label + abTest + ":更多弹窗_B::帖子:" + data.getTitle() + "_C::" + data.getId() + "_D::" + position + "_E::_F::_G::举报");
            new BaseDataRequest().setType(16);
            // The reply is read through response.body(). The try also covers a null body and a
            // context that is not a FragmentActivity.
            APIClient.getInstance().getReportOption(1, ZR.getDataMap(), new Callback<RespBody<List<KeyValue>>>() {
                @Override
                public void onResponse(Call<RespBody<List<KeyValue>>> call, Response<RespBody<List<KeyValue>>> response) {
                    try {
                        List<KeyValue> options = response.body().data;
                        if (options == null || options.isEmpty()) {
                            return;
                        }
                        BottomReportDialog dialog = new BottomReportDialog();
                        // The sheet's view exists only inside this callback, so every tag, close
                        // and confirm listener is attached here. The first reason is marked and
                        // stored as the default each time.
                        dialog.setOnBottomSheetListener(view -> {
                            // 添加 TagAdapter
                            ((TagFlowLayout) view.findViewById(R.id.flowlayoutBottomSheetReport)).setAdapter(new TagAdapter<KeyValue>(options) {
                                @Override
                                public View getView(FlowLayout parent, int position, KeyValue s) {
                                    TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.report_tv, (ViewGroup) view.findViewById(R.id.flowlayoutBottomSheetReport), false);
                                    tv.setText(s.getValue());
                                    return tv;
                                }

                                @Override
                                public boolean setSelected(int position, KeyValue t) {
                                    return false;
                                }
                            });
                            // 设置 OnTagClickListener
                            ((TagFlowLayout) view.findViewById(R.id.flowlayoutBottomSheetReport)).setOnTagClickListener((view1, position1, parent1) -> {
                                KeyValue tag = options.get(position1);
                                // A second tap on the reason already chosen clears it. A tap on
                                // another reason replaces it.
                                selectedTag = selectedTag != null && selectedTag.getKey().equals(tag.getKey()) ? null : tag;
                                return true;
                            });
                            ((TagFlowLayout) view.findViewById(R.id.flowlayoutBottomSheetReport)).getAdapter().setSelectedList(0);
                            // set default selected
                            selectedTag = options.get(0);
                            view.findViewById(R.id.ivBottomSheetReportClose).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            // Confirm checks the login again, then validates. A reason is
                            // required, and reason key "5" also requires text in the input box.
                            view.findViewById(R.id.tvBottomSheetReportConfirmBtn).setOnClickListener(v -> ZR.isLogin(v.getContext(), () -> {
                                // 提交举报
                                Editable text = ((EditText) view.findViewById(R.id.etBottomSheetReportTextInput)).getText();
                                if (selectedTag == null) {
                                    ZToast.toast("请选择举报理由");
                                    return;
                                } else if ("5".equals(selectedTag.getKey()) && StringUtil.isEmpty(text)) {
                                    ZToast.toast("请输入举报原因");
                                    return;
                                }
                                Map<String, Object> map = ZR.getDataMap();
                                map.put("reportType", selectedTag.getKey());
                                // For key "5" the typed text is sent as content; for any other key
                                // the reason's own value is sent.
                                map.put("content", "5".equals(selectedTag.getKey()) ? text.toString() : selectedTag.getValue());
                                map.put("createdFrom", 1);
                                map.put("id", data.getId());
                                APIClient.getInstance().apiInterface.postTopic(map).enqueue(new ZCallBackWithProgress<RespBody<Object>>() {

                                    @Override
                                    public void callBack(RespBody<Object> response) {
                                        try {
                                            if (!fail) {
                                                ZToast.toast("举报成功");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                // The sheet closes as soon as the request is queued. The success
                                // toast comes later from the callback, and a failed request shows
                                // nothing here.
                                dialog.dismiss();
                            }));
                        });
                        dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "bottomSheet");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Empty: if loading the reasons fails, the user sees no message and no sheet.
                @Override
                public void onFailure(Call<RespBody<List<KeyValue>>> call, Throwable t) {

                }
            });
        });
    }

    /**
     * After a login check, logs the feedback click and opens FeedbackDialog. A non-empty message
     * is sent with the post id through adviseProduct; an empty one is dropped without a request.
     */
    final void feedback(Context context, PostBo data, String abTest, int position) {


        ZR.isLogin(context, () -> {
            Application.APP.get().sentEvent(category, "Click", label + abTest + ":更多弹窗_B::帖子:" + data.getTitle() + "_C::" + data.getId() + "_D::" + position + "_E::_F::_G::意见反馈");
            FeedbackDialog dialog = new FeedbackDialog(getContext(), new FeedbackDialog.OnClick() {
                @Override
                public void onConfirm(String msg) {
                    if (!StringUtil.isEmpty(msg)) {
                        ProductRequest request = new ProductRequest(data.getId());
                        request.setMsg(msg);
                        APIClient.getInstance().apiInterface.adviseProduct(request).enqueue(new ZCallBackWithProgress<RespBody>() {

                            @Override
                            public void callBack(RespBody response) {
                                if (!fail) {
                                    ZToast.toast("意见反馈成功");
                                }
                            }
                        });
                    }
                }

                @Override
                public void onClose() {
                }
            });
            dialog.show();
        });
    }

    /**
     * position is the index from bind time. The post's current index is looked up when the reply
     * arrives, so earlier removals do not shift it.
     */
    final void deletePost(PostBo post, int position) {
        // The post is deleted on the server by contentId. The list is changed only in the success
        // callback.
        Map<String, Object> map = ZR.getDataMap();
        map.put("contentId", post.getId());
        APIClient.getInstance().apiInterface.deleteTopic(map).enqueue(new ZCallBackWithProgress<RespBody<Object>>() {

            @Override
            public void callBack(RespBody<Object> response) {
                try {
                    if (!fail) {
                        ZToast.toast("删除成功");
                        // The item is removed at its current index in the list, and only after
                        // the server confirms the delete.
                        int current = list.indexOf(post);
                        list.remove(current);
                        notifyItemRemoved(current);
                        // The row above the removed one is refreshed too, with false as the
                        // payload. At index 0 there is no row above, so that step is skipped.
                        if (current != 0) {
                            notifyItemChanged(current - 1, false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
