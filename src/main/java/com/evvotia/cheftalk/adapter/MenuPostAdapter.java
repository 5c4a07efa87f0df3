/*
 * Turns a list of RecipeProduct posts into RecyclerView rows. Each row shows the author, a styled
 * text body cut to five lines, video or image media, tags, and buttons to follow, collect, like
 * and comment. onBindViewHolder fills one row from list and attaches click handlers. Those
 * handlers log an analytics event chosen by the public category field, then call the API through
 * APIClient and update the RecipeProduct in place before redrawing the row. Owners set category,
 * label, keyword, showSubject and isUserClick before binding, and supply the listener callbacks.
 * The row "more" menu leads to sharing, deleting, reporting, feedback or hiding the post.
 * onViewAttachedToWindow logs impressions once per item.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.HuaTiXiangQingActivity;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.MemberFollow;
import com.evvotia.cheftalk.bean.Subject;
import com.evvotia.cheftalk.callback.BaseCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.CourseJuBaoDialog;
import com.evvotia.cheftalk.dialog.FeedbackDialog;
import com.evvotia.cheftalk.dialog.PostMoreDialog;
import com.evvotia.cheftalk.interf.OnItemClickListener;
import com.evvotia.cheftalk.request.BaseDataRequest;
import com.evvotia.cheftalk.resp.KeyValue;
import com.evvotia.cheftalk.resp.PostBo;
import com.evvotia.cheftalk.resp.RecipeProduct;
import com.evvotia.cheftalk.resp.RepportRespBody;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ImageLoader;
import com.evvotia.cheftalk.util.JumpUtil;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.Shareutils;
import com.evvotia.cheftalk.util.StringLengthsUtil;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.TextViewKtxKt;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.util.dialog.GeneralUtil;
import com.evvotia.cheftalk.view.CenterAlignImageSpan;
import com.evvotia.cheftalk.view.RoundishImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@NBSInstrumented
public class MenuPostAdapter extends RecyclerView.Adapter<MenuPostAdapter.MenuPostViewHolder> {
    /**
     * Backing rows, read by every bind and changed by setList, setData, deletePost and the more
     * menu. It is not final, because setDataByRefresh replaces it with the caller's list object.
     */
    private List<RecipeProduct> list = new ArrayList<>();
    public Context mContext;
    /**
     * Selects which analytics branch each switch below takes. The default empty string matches no
     * case, so no click, impression or action events are sent until the owner assigns one of the
     * category strings.
     */
    public String category = "";
    /**
     * Prefix for the A field of analytics strings in the circle detail and Ta categories. In the
     * circle detail category the A/B test value is appended to it.
     */
    public String label = "A::帖子";
    /**
     * When false, the avatar and nickname area get no click listener, so they never open
     * UserActivity.
     */
    public boolean isUserClick = true;//是否开启用户区域点击
    /**
     * Chooses the tag row renderer in onBindViewHolder: true uses initSubject, false uses
     * initCircleTag.
     */
    public boolean showSubject = false;
    private OnItemClickListener itemClickListener;
    KeyValue selectedTag = null;
    /**
     * Set only through the two-argument constructor. When true, bind hides the more icon and the
     * follow button and skips initGzView.
     */
    private boolean isMine = false;

    /**
     * Maps a video id to a playable URL. It is filled on every bind from a JSON map stored under
     * CONST.PrefKey.KEY_14 in preferences, and merged with putAll, so entries are added or
     * overwritten but never removed.
     */
    Map<String, String> videoIdMapCacheMap = new HashMap<>();

    /**
     * Optional callback run from onViewAttachedToWindow. It may stay null, and the call site
     * checks for that.
     */
    private OnExposureClick onExposureClick;

    public interface OnExposureClick {
        void onExposureClick();
    }

    public MenuPostAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Use this constructor for a list of the user's own posts. It turns off the more menu and the
     * follow button for every row.
     */
    public MenuPostAdapter(Context context, boolean isMine) {
        this.mContext = context;
        this.isMine = isMine;
    }

    /**
     * Adopts the caller's list object as the backing list, then runs setList on it. setList copies
     * the items into a temporary list before clearing, so the items survive even though source and
     * target are the same object.
     */
    public void setDataByRefresh(@Nullable List<RecipeProduct> list) {
        this.list = list;
        setList(list);
    }


    /**
     * Appends a page of rows. A null on either side falls back to setList, which clears the rows
     * when the incoming list is null.
     */
    public void setData(List<RecipeProduct> list) {
        if (this.list == null || list == null) {
            setList(list);
            return;
        }
        this.list.addAll(list);
        // The inserted range begins where the old rows ended. For example, with 10 existing rows
        // and 5 new ones the size becomes 15, so the range starts at 15 - 5 = 10 with a count of
        // 5.
        notifyItemRangeInserted(this.list.size() - list.size(), list.size());
        // Equal sizes mean the adapter held no rows before this append. In that case a full
        // refresh follows the range insert.
        if (this.list.size() == list.size()) {
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces all rows with the given ones. A null or empty argument clears the rows. Either way,
     * a full dataset change is notified.
     */
    public void setList(@Nullable List<RecipeProduct> list) {
        if (list == null || list.isEmpty()) {
            this.list.clear();
        } else {
            // The copy is needed because the argument may be this.list itself, as in
            // setDataByRefresh and the more menu's hide choice. Clearing first would then empty
            // the source before addAll.
            List<RecipeProduct> temp = new ArrayList<>(list);
            this.list.clear();
            this.list.addAll(temp);
        }
        notifyDataSetChanged();
    }

    /**
     * Inflates a fresh menu_post_viewholder row. Attach-to-parent is false because RecyclerView
     * adds the view itself.
     */
    @NonNull
    @Override
    public MenuPostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View rootView =
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.menu_post_viewholder, parent, false);
        return new MenuPostViewHolder(rootView);
    }

    /**
     * Rebuilds every part of a row from list.get(position). Rows are recycled, so each view that
     * an earlier item could have shown is reset here before it is filled. Listeners close over
     * this item and this position. Several handlers read holder.getLayoutPosition() at click time
     * instead, so the logged or acted-on index follows later moves.
     */
    @Override
    public void onBindViewHolder(@NonNull MenuPostViewHolder holder, final int position) {
        final RecipeProduct recipeProduct = list.get(position);
        // Normalized A/B test value shared by the click handlers bound below. Only some categories
        // put it into the event string.
        final String abTest = StringUtil.getAbTestValue(recipeProduct.getAbTest());
        // These resets run before any branching so that a recycled holder does not keep the
        // approval label or highlight badge from its previous item.
        holder.approveTv.setVisibility(View.GONE);
        if (isMine) {
            holder.moreIv.setVisibility(View.GONE);
            holder.gzTv.setVisibility(View.GONE);
        }
        holder.jingIv.setVisibility(View.GONE);
        ZR.setCircleImage(holder.headerIv, recipeProduct.getAvatar(), -1);
        holder.userTv.setText(recipeProduct.getNickname());
        ImageLoader.INSTANCE.displayImage(recipeProduct.getIdentifyChefImg(), holder.levelIv);
        ZR.setImageView(holder.quIv, recipeProduct.getLevelJiao());
        holder.timeTv.setText(ZR.getCommentTime(recipeProduct.getCreateTime()));
        // Highlighted posts (isGood == 1) get one leading space before the title. Every title gets
        // two trailing spaces that separate it from the content.
        String title = recipeProduct.getIsGood() == 1 ? " " + recipeProduct.getTitle() + "  " : recipeProduct.getTitle() + "  ";//非加精的帖子标题不需要左侧空一格
        String temp;
        if (!StringUtil.isEmpty(title)) {
            temp = recipeProduct.getIsGood() == 1 ? " " + recipeProduct.getTitle() + "  " + recipeProduct.getContent() : recipeProduct.getTitle() + "  " + recipeProduct.getContent();
        } else {
            temp = recipeProduct.getIsGood() == 1 ? "  " + recipeProduct.getContent() : recipeProduct.getContent();
        }
        // For a highlighted post, temp gains two more leading spaces, for three in total before
        // the title. The first of these later carries the icon span.
        if (recipeProduct.getIsGood() == 1) {//如果是精华 左侧左一格
            temp = "  " + temp;
            holder.jingIv.setVisibility(View.VISIBLE);
        }
        // The trimmed title is what gets bolded and searched for. The padding spaces stay
        // unstyled.
        String finalTitle = title.trim();
        SpannableString desSpan = new SpannableString(temp);
        if (!finalTitle.isEmpty()) {//标题加粗
            // The bold start is found by search for highlighted posts because of the leading
            // spaces, and is 0 otherwise. Example with title Soup and content Hot: highlighted
            // temp is three spaces plus Soup, two spaces, Hot, so the bold covers 3 to 7. Plain
            // temp is Soup, two spaces, Hot, so the bold covers 0 to 4.
            int start = recipeProduct.getIsGood() == 1 ? temp.indexOf(finalTitle) : 0;
            desSpan.setSpan(new StyleSpan(Typeface.BOLD), start, start + finalTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //有关键字的话，关键字变色
        int index = temp.indexOf(keyword);
        // Only the first match of keyword is colored. Later matches in the body stay plain.
        if (index >= 0) {
            desSpan.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.color_FA6E3D)), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The image span covers character 0, one of the padding spaces, so the icon replaces that
        // space instead of hiding title text. CenterAlignImageSpan is given bounds at the
        // drawable's intrinsic size.
        if (recipeProduct.getIsGood() == 1) {//精华加icon
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_jinghua, null);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenterAlignImageSpan alignImageSpan = new CenterAlignImageSpan(drawable);
            desSpan.setSpan(alignImageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        holder.desTv.setText(desSpan);
        // The line count is only known after layout, so the check runs in a pre-draw callback
        // rather than right after setText.
        holder.desTv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes it run once per bind. Without this, the
                // setText inside the posted runnable would lead to repeated checks on later draws.
                holder.desTv.getViewTreeObserver().removeOnPreDrawListener(this);
                // Bodies of five lines or fewer keep the full span set above. Only longer bodies
                // are rebuilt with a suffix that asks the reader to expand.
                if (holder.desTv.getLineCount() > 5) {
                    holder.desTv.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // getMultipleLines supplies the text of the first five laid-out
                                // lines. The last 7 characters of it are then dropped before the
                                // suffix is appended.
                                String keyShow = StringLengthsUtil.getMultipleLines(holder.desTv, 5);
                                // If the five-line text is shorter than 7 characters, substring
                                // throws. The surrounding catch then leaves the untruncated text
                                // in place.
                                String allShow = keyShow.substring(0, keyShow.length() - 7);
                                SpannableString desSpan = new SpannableString(allShow);
                                Logger.i(getClass().getSimpleName() + "_holder.desTv.getViewTreeObserver()_holder.desTv.post");
                                // The spans are rebuilt on the cut text because a new
                                // SpannableString does not carry the spans of desSpan from the
                                // outer scope. The same bold, keyword and icon rules apply.
                                if (!finalTitle.isEmpty()) {//标题加粗
                                    int start = recipeProduct.getIsGood() == 1 ? allShow.indexOf(finalTitle) : 0;
                                    desSpan.setSpan(new StyleSpan(Typeface.BOLD), start, start + finalTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                //有关键字的话，关键字变色
                                int index = allShow.indexOf(keyword);
                                if (index >= 0) {
                                    desSpan.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.color_FA6E3D)), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                if (recipeProduct.getIsGood() == 1) {//精华加icon
                                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_jinghua, null);
                                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                    CenterAlignImageSpan alignImageSpan = new CenterAlignImageSpan(drawable);
                                    desSpan.setSpan(alignImageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                }
                                // The suffix is three dots followed by two characters, five in
                                // total. The blue span from 3 to 5 colors only the two characters
                                // after the dots.
                                SpannableString expandSpan = new SpannableString("...全文");
                                expandSpan.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.color_4D83CD)), 3, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                SpannableStringBuilder allSpannable = new SpannableStringBuilder();
                                allSpannable.append(desSpan);
                                allSpannable.append(expandSpan);
                                holder.desTv.setText(allSpannable);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                // Returning false cancels the current draw pass. The row is drawn again after the
                // text is set, with the updated line layout.
                return false;
            }
        });
        // Maps the type code to the display label used in the personal-center analytics strings.
        // PPOST gives 帖子, and any other value, null included, gives 文章.
        String type = "PPOST".equals(recipeProduct.getType()) ? "帖子" : "文章";
        // Shared by the avatar and the nickname area. It logs a category-specific event and then
        // always opens UserActivity with USER_ID set to the post's aid.
        View.OnClickListener userCK = new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                switch (category) {
                    case "ChefTalk_CircleDetail_ChefApp_900074"://圈子详情
                        Application.APP.get().sentEvent(category, "Click", label + abTest + "_B::帖子:" + recipeProduct.getTitle() + "_C::" + recipeProduct.getId() + "_D::" + holder.getLayoutPosition() + "_E::_F::" + recipeProduct.getAid() + "_G::厨师头像");
                        break;
                    case "Search_Content_ChefApp_900074"://搜索结果
                        Application.APP.get().sentEvent(category, "Click", "A::帖子列表-搜索词:" + keyword + "-" + abTest + ":" + recipeProduct.getQueryId()
                                + "_B::帖子:" + recipeProduct.getTitle() + "_C::" + recipeProduct.getId() + "_D::" + holder.getLayoutPosition() + "_E::_F::" + recipeProduct.getAid() + "_G::厨师头像点击");
                        break;
                    case "ChefTalk_Ta_ChefApp_900074":
                        Application.APP.get().sentEvent(category, "Click", label + "_B::帖子:" + recipeProduct.getTitle() + "_C::" + recipeProduct.getId()
                                + "_D::" + holder.getLayoutPosition() + "_E::" + recipeProduct.getNickname() + "_F::" + recipeProduct.getAid() + "_G::厨师头像点击");
                        break;
                    case "PersonalCenter_MyCollection_ChefApp_900074":
                    case "PersonalCenter_MyPost_ChefApp_900074":
                    case "PersonalCenter_MyVote_ChefApp_900074":
                        Application.APP.get().sentEvent(category, "Click", "A::帖子列表_B::" + type + ":" + recipeProduct.getTitle() + "_C::" + recipeProduct.getId() + "_D::" + holder.getLayoutPosition() + "_E::" + "_F::" + "_G::厨师头像点击");
                        break;
                }
                Intent intent = new Intent(mContext, UserActivity.class);
                intent.putExtra("USER_ID", recipeProduct.getAid());
                mContext.startActivity(intent);
            }
        };
        //头像
        if (isUserClick) {
            holder.headerIv.setOnClickListener(userCK);
            //用户昵称跳转到厨师信息
            holder.userLl.setOnClickListener(userCK);
        }
        // All three media containers start hidden. The branches below show at most one, so a
        // recycled row with no media ends with none visible.
        holder.imageLl.setVisibility(View.GONE);
        holder.playRl.setVisibility(View.GONE);
        holder.postRiv.setVisibility(View.GONE);
        String videoId = recipeProduct.getVideoId();
        // The field is initialized when declared and never set to null in the code shown, so this
        // check always passes. The preference JSON is parsed again on every bind.
        if (videoIdMapCacheMap != null) {
            String videoMapCache = ZPreference.pref.getString(CONST.PrefKey.KEY_14, "");
            if (!TextUtils.isEmpty(videoMapCache)) {
                Gson gson = new Gson();
                Map<String, String> map = gson.fromJson(videoMapCache, Map.class);
                videoIdMapCacheMap.putAll(map);
            }
        }
        // A missing video id is stored as the empty string, so the map lookup below and the later
        // isEmpty test see a single form.
        if (TextUtils.isEmpty(videoId)) {
            videoId = "";
        }
        String videoUrl = videoIdMapCacheMap.get(videoId);
        // Video wins over images. Either a non-empty pvideos list or a video id is enough to show
        // the player box.
        if ((recipeProduct.getPvideos() != null && !recipeProduct.getPvideos().isEmpty()) || !TextUtils.isEmpty(videoId)) {
            holder.playRl.setVisibility(View.VISIBLE);
            int size = (int) ZR.convertDpToPx(200);
            holder.videoRiv.getLayoutParams().width = size;
            // The cover box is 200dp wide with a 3:4 width to height ratio. For example, 600px
            // wide gives 600 / 3 * 4 = 800px tall.
            holder.videoRiv.getLayoutParams().height = (int) (size / 3d * 4);
            // The first pvideos entry, made into a full URL, overrides any URL found in the cache.
            // When that entry is empty, the cached value, possibly null, stays in use.
            if (recipeProduct.getPvideos() != null && !recipeProduct.getPvideos().isEmpty() && !TextUtils.isEmpty(recipeProduct.getPvideos().get(0))) {
                videoUrl = StringUtil.spliceHttpsUrl(recipeProduct.getPvideos().get(0));
            }
            // Cover order: the user-set image first, then the server image, then a frame captured
            // from videoUrl by ZR.loadVideoScreenshot.
            if (StringUtil.isEmpty(recipeProduct.getVideoImageUser())) {//封面
                if (StringUtil.isEmpty(recipeProduct.getVideoImage())) {
                    ZR.loadVideoScreenshot(mContext, videoUrl, holder.videoRiv, 1L);
                } else {
                    ImageLoader.INSTANCE.displayRoundedImage(recipeProduct.getVideoImage(), holder.videoRiv, 8);
                }
            } else {
                ImageLoader.INSTANCE.displayRoundedImage(recipeProduct.getVideoImageUser(), holder.videoRiv, 8);
            }
        } else if (recipeProduct.getImagesList() != null && !recipeProduct.getImagesList().isEmpty()) {
            // A single image is shown as a 150dp square with 8-unit rounded corners.
            if (recipeProduct.getImagesList().size() == 1) {//单张图片
                holder.postRiv.setVisibility(View.VISIBLE);
                int size = (int) ZR.convertDpToPx(150);
                holder.postRiv.getLayoutParams().width = size;
                holder.postRiv.getLayoutParams().height = size;
                ImageLoader.INSTANCE.displayRoundedImage(recipeProduct.getImagesList().get(0), holder.postRiv, 8);
            } else {//多张图片
                holder.imageLl.setVisibility(View.VISIBLE);
                LayoutInflater myInflater = (LayoutInflater) holder.imageLl.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The container is reused across binds, so old thumbnails are removed before new
                // ones are inflated.
                holder.imageLl.removeAllViews();
                for (int i = 0; i < recipeProduct.getImagesList().size(); i++) {
                    View view = myInflater.inflate(R.layout.image_item, null);
                    // Three thumbnails fit across the screen after 20dp of margin on each side.
                    // For example, a 1080px screen at density 3 gives (1080 - 120) / 3 = 320px per
                    // square, and each square also has a 4dp end margin.
                    int sWidth = (int) ((ScreenUtils.getWidth(view.getContext()) - ZR.convertDpToPx(20 * 2)) / 3d);
                    ImageView rivPic = view.findViewById(R.id.user_icon1);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(sWidth, sWidth);
                    layoutParams.setMarginEnd((int) ZR.convertDpToPx(4));
                    rivPic.setLayoutParams(layoutParams);
                    ZR.setImageViewWithRoundCorder(rivPic, recipeProduct.getImagesList().get(i));
                    rivPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.imageLl.addView(view);
                }
            }
        }
        // Rows marked as the user's own get no follow button setup, which matches the views hidden
        // earlier when isMine is true.
        if (!isMine) {
            initGzView(holder.gzTv, recipeProduct, holder.getLayoutPosition());//关注
        }
        // Exactly one of the two tag renderers runs. Both hide the TagFlowLayout when the post has
        // no subjects.
        if (showSubject) {
            initSubject(holder.tagFlowLayout, recipeProduct);//主题
        } else {
            initCircleTag(holder.tagFlowLayout, recipeProduct);//圈子标签
        }
        initCollectView(holder.collectTv, recipeProduct, holder.getLayoutPosition());//收藏
        initZanView(holder.zanTv, recipeProduct, holder.getLayoutPosition());//赞
        initCommentView(holder.commentTv, recipeProduct, holder.getLayoutPosition());//评论
        // Row tap handler. It logs a Click_Post event for the current category and forwards to
        // itemClickListener with the bound position. No navigation happens here, so it is up to
        // the owner.
        View.OnClickListener mSendBtnOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (category) {
                    case "Search_Content_ChefApp_900074"://搜索结果
                        Application.APP.get().sentEvent(category, "Click_Post", "A::帖子列表-搜索词:" + keyword + "-" + abTest + ":"
                                + recipeProduct.getQueryId() + "_B::帖子:" + recipeProduct.getTitle() + "_C::" + recipeProduct.getId()
                                + "_D::" + holder.getLayoutPosition() + "_E::_F::" + recipeProduct.getAid() + "_G::帖子详情点击");
                        break;
                    case "ChefTalk_CircleDetail_ChefApp_900074"://圈子详情
                        Application.APP.get().sentEvent(category, "Click_Post", label + abTest + "_B::帖子:" + recipeProduct.getTitle() + "_C::" + recipeProduct.getId() + "_D::" + holder.getLayoutPosition() + "_E::_F::" + recipeProduct.getAid() + "_G::帖子详情点击");
                        break;
                    case "ChefTalk_Ta_ChefApp_900074":
                        Application.APP.get().sentEvent(category, "Click_Post", label + "_B::帖子:" + recipeProduct.getTitle() + "_C::" + recipeProduct.getId()
                                + "_D::" + holder.getLayoutPosition() + "_E::" + recipeProduct.getNickname() + "_F::" + recipeProduct.getAid() + "_G::帖子详情点击");
                        break;
                    case "PersonalCenter_MyCollection_ChefApp_900074":
                    case "PersonalCenter_MyPost_ChefApp_900074":
                    case "PersonalCenter_MyVote_ChefApp_900074":
                        Application.APP.get().sentEvent(category, "Click_Post", "A::帖子列表_B::" + type + ":" + recipeProduct.getTitle()
                                + "_C::" + recipeProduct.getId() + "_D::" + holder.getLayoutPosition() + "_E::_F::" + "_G::" + type + "详情点击");
                        break;
                }
                // The comment button sends to the same callback. Receivers tell the two apart by
                // the view passed in.
                if (itemClickListener != null) {
                    itemClickListener.onItemChildClick(v, recipeProduct, position);
                }
            }
        };
        // 点击
        holder.itemView.setOnClickListener(mSendBtnOnClickListener);
        // Opens PostMoreDialog. The boolean argument is true when the signed-in user id equals the
        // post's aid. The category event is logged before the dialog appears, and a View event
        // after show() for circle detail.
        holder.moreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String abTest = StringUtil.getAbTestValue(recipeProduct.getAbTest());
                switch (category) {
                    case "ChefTalk_CircleDetail_ChefApp_900074"://圈子详情
                        Application.APP.get().sentEvent(category, "Click", label + abTest + "_B::帖子:" + recipeProduct.getTitle() + "_C::" + recipeProduct.getId() + "_D::" + holder.getLayoutPosition() + "_E::_F::" + recipeProduct.getAid() + "_G::更多");
                        break;
                    case "Search_Content_ChefApp_900074"://搜索结果
                        Application.APP.get().sentEvent(category, "Click", "A::帖子列表-搜索词:" + keyword + "-" + abTest + ":" + recipeProduct.getQueryId()
                                + "_B::帖子:" + recipeProduct.getTitle() + "_C::" + recipeProduct.getId() + "_D::" + holder.getLayoutPosition() + "_E::_F::" + recipeProduct.getAid() + "_G::更多");
                        break;
                    case "ChefTalk_Ta_ChefApp_900074":
                        Application.APP.get().sentEvent(category, "Click", label + "_B::帖子:" + recipeProduct.getTitle() + "_C::" + recipeProduct.getId()
                                + "_D::" + holder.getLayoutPosition() + "_E::" + recipeProduct.getNickname() + "_F::" + recipeProduct.getAid() + "_G::更多");
                        break;
                    case "PersonalCenter_MyCollection_ChefApp_900074":
                    case "PersonalCenter_MyVote_ChefApp_900074":
                        Application.APP.get().sentEvent(category, "Click", "A::帖子列表_B::" + type + ":" + recipeProduct.getTitle() + "_C::"
                                + recipeProduct.getId() + "_D::" + holder.getLayoutPosition() + "_E::_F::" + recipeProduct.getAid() + "_G::更多");
                        break;
                }
                PostMoreDialog dialog = new PostMoreDialog(mContext, "更多", true, ZPreference.getUserId().equals(recipeProduct.getAid()), new PostMoreDialog.OnSelectConfirm() {
                    @Override
                    public void onItemSeletec(int position) {
                        String share = "";
                        // In this callback, position is the menu choice made in the dialog, not
                        // the row index. It hides the bind parameter of the same name. -1 only
                        // logs a close event.
                        if (position == -1) {
                            if (category.equals("ChefTalk_CircleDetail_ChefApp_900074")) {
                                Application.APP.get().sentEvent(category, "Click", "A::圈子详情:帖子分享弹窗_B::帖子:" + recipeProduct.getTitle() + "_C::" + recipeProduct.getId() + "_D::_E::_F::_G::关闭");
                            }
                        } else if (position <= 4) {
                            // Choices 1 to 4 pick the channel label for the log. Any other value
                            // that reaches this branch keeps the empty label but still goes on to
                            // shareMyOwn.
                            switch (position) {
                                case 1:
                                    share = "微信";
                                    break;
                                case 2:
                                    share = "朋友圈";
                                    break;
                                case 3:
                                    share = "QQ";
                                    break;
                                case 4:
                                    share = "空间";
                                    break;
                            }
                            // A final copy is needed because share is reassigned in the switch,
                            // and the lambda can capture only effectively final locals.
                            String finalShare = share;
                            // Sharing runs only once ZR.isLogin runs the callback. The log line
                            // and shareMyOwn both sit inside it.
                            ZR.isLogin(mContext, () -> {
                                if (category.equals("ChefTalk_CircleDetail_ChefApp_900074")) {
                                    Application.APP.get().sentEvent(category, "Click", "A::圈子详情:帖子分享弹窗_B::帖子:" + recipeProduct.getTitle() + "_C::" + recipeProduct.getId() + "_D::_E::_F::_G::" + finalShare);
                                }
                                shareMyOwn(mContext, recipeProduct, position);
                            });
                        } else if (position == 5) {
                            if (category.equals("ChefTalk_CircleDetail_ChefApp_900074")) {
                                Application.APP.get().sentEvent(category, "Click", "A::圈子详情:帖子分享弹窗_B::帖子:" + recipeProduct.getTitle() + "_C::" + recipeProduct.getId() + "_D::_E::_F::_G::首页");
                            }
                            // Choice 5 goes to MainActivity with less=recommend. NEW_TASK is added
                            // because mContext may not be an Activity context.
                            Intent intent = new Intent(mContext, MainActivity.class);
                            intent.putExtra("less", "recommend");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        } else if (position == 6) {//删除
                            if (category.equals("ChefTalk_CircleDetail_ChefApp_900074")) {
                                Application.APP.get().sentEvent(category, "Click", "A::圈子详情:帖子分享弹窗_B::帖子:" + recipeProduct.getTitle() + "_C::" + recipeProduct.getId() + "_D::_E::_F::_G::删除");
                            }
                            // Deletion asks for confirmation first. Only a click on the view with
                            // id confirm_bt continues.
                            ZToast.showCommonDialog("是否确定删除该帖子？", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    if (arg0.getId() == R.id.confirm_bt) {
                                        // The row index is read when the click happens, so a row
                                        // that moved since binding is still removed at its current
                                        // place.
                                        deletePost(recipeProduct, holder.getLayoutPosition());
                                    }
                                }
                            });
                        } else if (position == 7) {//举报
                            jubao(mContext, recipeProduct);
                        } else if (position == 8) {//反馈
                            feedback(mContext, recipeProduct);
                        } else if (position == 9) {
                            // Choice 9 hides the post locally with no server call. The bounds
                            // check guards against a stale index. setList(list) then copies the
                            // adapter's own list, minus this item, back into itself.
                            if (holder.getLayoutPosition() < list.size()) {
                                list.remove(holder.getLayoutPosition());
                                setList(list);
                            }
                        }
                    }
                });
                dialog.show();
                if (category.equals("ChefTalk_CircleDetail_ChefApp_900074")) {
                    Application.APP.get().sentEvent(category, "View", "A::圈子详情:帖子分享弹窗_B::帖子:" + recipeProduct.getTitle() + "_C::" + recipeProduct.getId() + "_D::_E::_F::_G::展示");
                }
            }
        });
    }

    /**
     * Changing the keyword rebinds every row so highlights are redrawn. The value also feeds the
     * search-category analytics strings.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    /**
     * Search term highlighted in post bodies. Bind calls temp.indexOf on it directly.
     */
    String keyword = "";

    /**
     * Empties the rows in place. The backing list object stays the same, unlike setDataByRefresh,
     * which replaces it.
     */
    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Sends an impression event the first time each item's row attaches. The isFirst flag lives on
     * the RecipeProduct, so it survives recycling and persists as long as the item objects do.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull MenuPostViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        final int position = holder.getLayoutPosition();
        if ((list != null && list.size() > position) && (!list.get(position).isFirst)) {
            // The flag is set before logging, so even an exception in the event call cannot
            // produce a second impression for this item.
            list.get(position).isFirst = true;
            String abTest = StringUtil.getAbTestValue(list.get(position).getAbTest());
            String type = "PPOST".equals(list.get(position).getType()) ? "帖子" : "文章";
            switch (category) {
                case "Search_Content_ChefApp_900074":
                    Application.APP.get().sentEvent(category, "Impression", "A::帖子列表-搜索词:" + keyword + "-" + abTest + ":"
                            + list.get(position).getQueryId() + "_B::帖子:" + list.get(position).getTitle() + "_C::" + list.get(position).getId()
                            + "_D::" + position + "_E::_F::" + list.get(position).getAid());
                    break;
                case "ChefTalk_CircleDetail_ChefApp_900074"://圈子详情
                    Application.APP.get().sentEvent(category, "Impression", label + abTest + "_B::帖子:" + list.get(position).getTitle() + "_C::" + list.get(position).getId() + "_D::" + position);
                    break;
                case "ChefTalk_Ta_ChefApp_900074":
                    Application.APP.get().sentEvent(category, "Impression", label + "_B::帖子:" + list.get(position).getTitle() + "_C::" + list.get(position).getId() + "_D::" + position);
                    break;
                case "PersonalCenter_MyCollection_ChefApp_900074":
                case "PersonalCenter_MyVote_ChefApp_900074":
                case "PersonalCenter_MyPost_ChefApp_900074":
                    Application.APP.get().sentEvent(category, "Impression", "A::帖子列表_B::" + type + ":" + list.get(position).getTitle() + "_C::" + list.get(position).getId() + "_D::" + position);
                    break;
            }
        }
        // 第14条露出时回调曝光监听
        if (position == 14) {
            // This check has no isFirst-style guard, so the callback runs each time the row at
            // position 14 attaches, including after it scrolls away and back.
            if (onExposureClick != null) {
                onExposureClick.onExposureClick();
            }
        }
    }

    //关注
    private void initGzView(TextView gzTv, RecipeProduct recipeProduct, int position) {
        // Follow button. It is hidden when the post is already followed or belongs to the
        // signed-in user, and otherwise styled as an orange outlined label.
        String type = "PPOST".equals(recipeProduct.getType()) ? "帖子" : "文章";
        String abTest = StringUtil.getAbTestValue(recipeProduct.getAbTest());
        if (recipeProduct.getIsFollow() == 1 || (recipeProduct.getAid() != null && recipeProduct.getAid().equals(ZPreference.getUserId()))) { //已经关注
            gzTv.setVisibility(View.GONE);
        } else {
            gzTv.setVisibility(View.VISIBLE);
            gzTv.setText("关注");
            gzTv.setTextColor(mContext.getResources().getColor(R.color.color_FA6E3D, null));
            gzTv.setBackgroundResource(R.drawable.rounded_fa6e3d_4dp_border);
        }

        // The click needs login. The event name is Follow or CancelFollow, depending on the follow
        // state at click time.
        gzTv.setOnClickListener(v -> {
            ZR.isLogin(v.getContext(), () -> {
                switch (category) {
                    case "ChefTalk_CircleDetail_ChefApp_900074"://圈子详情
                        Application.APP.get().sentEvent(category, recipeProduct.getIsFollow() != 1 ? "Follow" : "CancelFollow", label + abTest + "_B::帖子:" + recipeProduct.getTitle() + "_C::" + recipeProduct.getId() + "_D::" + position + "_E::_F::" + recipeProduct.getAid());
                        break;
                    case "Search_Content_ChefApp_900074"://搜索结果
                        Application.APP.get().sentEvent(category, recipeProduct.getIsFollow() != 1 ? "Follow" : "CancelFollow", "A::帖子列表-搜索词:" + keyword + "-" + abTest + ":" + recipeProduct.getQueryId()
                                + "_B::帖子:" + recipeProduct.getTitle() + "_C::" + recipeProduct.getId() + "_D::" + position + "_E::_F::" + recipeProduct.getAid() + "_G::关注");
                        break;
                    case "ChefTalk_Ta_ChefApp_900074":
                        Application.APP.get().sentEvent(category, recipeProduct.getIsFollow() != 1 ? "Follow" : "CancelFollow",
                                label + "_B::帖子:" + recipeProduct.getTitle() + "_C::" + recipeProduct.getId()
                                        + "_D::" + position + "_E::" + recipeProduct.getNickname() + "_F::" + recipeProduct.getAid());
                        break;
                    case "PersonalCenter_MyCollection_ChefApp_900074":
                    case "PersonalCenter_MyVote_ChefApp_900074":
                        Application.APP.get().sentEvent(category, recipeProduct.getIsFollow() != 1 ? "Follow" : "CancelFollow", "A::帖子列表_B::" + type + ":" + recipeProduct.getTitle() + "_C::" + recipeProduct.getId()
                                + "_D::" + position + "_E::_F::" + recipeProduct.getAid());
                        break;
                }
                // The request sends followerAid inside ZR.getDataMap()'s base parameters. Only a
                // response that passes judgeResponseData changes local state.
                Map map = ZR.getDataMap();
                map.put("followerAid", recipeProduct.getAid());//被关注用户的aid
                APIClient.getInstance().apiInterface.memberFollow(map).enqueue(new Callback<RespBody<MemberFollow>>() {
                    @Override
                    public void onResponse(Call<RespBody<MemberFollow>> call, Response<RespBody<MemberFollow>> response) {
                        // On success the button hides and the item records isFollow 1, so a rebind
                        // keeps it hidden. A failure leaves everything as it was.
                        if (ZR.judgeResponseData(response, true)) {
                            gzTv.setVisibility(View.GONE);
                            recipeProduct.setIsFollow(1);
                            return;
                        }
                    }

                    @Override
                    public void onFailure(Call<RespBody<MemberFollow>> call, Throwable t) {
                    }
                });

            });
        });
    }

    /**
     * Tag row for the showSubject mode, one item_zhuti_tab chip per Subject. Unlike initCircleTag,
     * it logs no events and is not hidden in the circle detail category.
     */
    private void initSubject(TagFlowLayout tagFlowLayout, RecipeProduct recipeProduct) {
        if ((recipeProduct.getSubject() == null || recipeProduct.getSubject().isEmpty())) {
            tagFlowLayout.setVisibility(View.GONE);
            return;
        }
        tagFlowLayout.setVisibility(View.VISIBLE);
        // Zero max selections, together with setSelected returning false, keeps chips from
        // toggling a checked state when tapped.
        tagFlowLayout.setMaxSelectCount(0);
        TagAdapter tagAdapter = new TagAdapter<Subject>(recipeProduct.getSubject()) {
            @Override
            public View getView(FlowLayout parent, int position, Subject o) {
                TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhuti_tab, tagFlowLayout, false);
                // Subjects with status MARKETING or MARKETEXPIRE get a 17dp fire icon on the left.
                // The same test decides the click target below.
                if ("MARKETING".equals(o.getStatus()) || "MARKETEXPIRE".equals(o.getStatus())) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_fire, null);
                    drawable.setBounds(0, 0, GeneralUtil.dip2px(mContext, 17), GeneralUtil.dip2px(mContext, 17));
                    view.setCompoundDrawables(drawable, null, null, null);
                }
                view.setText(o.getTitle());
                // setOnClickListener makes the view clickable, so setClickable(false) must come
                // after it for the chip to end up non-clickable.
                view.setOnClickListener(v -> {
                });
                view.setClickable(false);
                return view;
            }

            @Override
            public boolean setSelected(int position, Subject o) {
                return false;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
        // Marketing subjects open through JumpUtil.judgeJump with their linkType and link. Any
        // other subject opens HuaTiXiangQingActivity with TOPIC_ID. Returning true marks the tap
        // as handled.
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            if ("MARKETING".equals(recipeProduct.getSubject().get(position).getStatus()) || "MARKETEXPIRE".equals(recipeProduct.getSubject().get(position).getStatus())) {
                JumpUtil.judgeJump(view, recipeProduct.getSubject().get(position).getLinkType(), recipeProduct.getSubject().get(position).getLink(), "");
            } else {
                Intent intent = new Intent(mContext, HuaTiXiangQingActivity.class);
                intent.putExtra("TOPIC_ID", recipeProduct.getSubject().get(position).getId());
                mContext.startActivity(intent);
            }
            return true;
        });
    }

    /**
     * Tag row for the default mode, using label_sub_tv chips. It is hidden when there are no
     * subjects and always in the circle detail category.
     */
    private void initCircleTag(TagFlowLayout tagFlowLayout, RecipeProduct recipeProduct) {
        if ((recipeProduct.getSubject() == null || recipeProduct.getSubject().isEmpty()) || "ChefTalk_CircleDetail_ChefApp_900074".equals(category)) {//圈子详情不需要展示
            tagFlowLayout.setVisibility(View.GONE);
            return;
        }
        tagFlowLayout.setVisibility(View.VISIBLE);
        tagFlowLayout.setMaxSelectCount(0);
        TagAdapter tagAdapter = new TagAdapter<Subject>(recipeProduct.getSubject()) {
            @Override
            public View getView(FlowLayout parent, int position, Subject o) {
                TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.label_sub_tv, tagFlowLayout, false);
                if ("MARKETING".equals(o.getStatus()) || "MARKETEXPIRE".equals(o.getStatus())) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_fire, null);
                    drawable.setBounds(0, 0, GeneralUtil.dip2px(mContext, 17), GeneralUtil.dip2px(mContext, 17));
                    view.setCompoundDrawables(drawable, null, null, null);
                }
                view.setText(o.getTitle());
                view.setOnClickListener(v -> {
                });
                view.setClickable(false);
                return view;
            }

            @Override
            public boolean setSelected(int position, Subject o) {
                return false;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
        // Logs a category-specific click before navigating. Navigation is the same as in
        // initSubject.
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            switch (category) {
                case "ChefTalk_Ta_ChefApp_900074":
                    // The G field is the subject title, a colon, and the id only when it is above
                    // zero, followed by :帖子详情点击. Example: title Bread with id 12 gives
                    // Bread:12:帖子详情点击, and id 0 gives Bread::帖子详情点击.
                    Application.APP.get().sentEvent(category, "Click",
                            label + "_B::帖子:" + recipeProduct.getTitle() + "_C::" + recipeProduct.getId() + "_D::" + position + "_E::" + recipeProduct.getNickname()
                                    + "_F::" + recipeProduct.getAid() + "_G::" + (recipeProduct != null && recipeProduct.getSubject() != null && recipeProduct.getSubject().get(position) != null ? recipeProduct.getSubject().get(position).getTitle() + ":" + (recipeProduct.getSubject().get(position).getId() > 0 ? recipeProduct.getSubject().get(position).getId() : "") : ":") + ":帖子详情点击");
                    break;
                case "PersonalCenter_MyCollection_ChefApp_900074":
                    Application.APP.get().sentEvent(category, "Click", "A::帖子列表_B::" + ("PPOST".equals(recipeProduct.getType()) ? "帖子" : "文章") + ":" + recipeProduct.getTitle()
                            + "_C::" + recipeProduct.getId() + "_D::" + position + "_E::_F::" + recipeProduct.getAid() + "_G::" + (recipeProduct != null && recipeProduct.getSubject() != null && recipeProduct.getSubject().get(position) != null ? recipeProduct.getSubject().get(position).getTitle() + ":" + (recipeProduct.getSubject().get(position).getId() > 0 ? recipeProduct.getSubject().get(position).getId() : "") : ":") + ":帖子详情点击");
                    break;
                case "PersonalCenter_MyVote_ChefApp_900074":
                case "PersonalCenter_MyPost_ChefApp_900074":
                    Application.APP.get().sentEvent(category, "Click", "A::帖子列表_B::" + ("PPOST".equals(recipeProduct.getType()) ? "帖子" : "文章") + ":" + recipeProduct.getTitle()
                            + "_C::" + recipeProduct.getId() + "_D::" + position + "_E::_F::" + "_G::" + (recipeProduct != null && recipeProduct.getSubject() != null && recipeProduct.getSubject().get(position) != null ? recipeProduct.getSubject().get(position).getTitle() + ":" + (recipeProduct.getSubject().get(position).getId() > 0 ? recipeProduct.getSubject().get(position).getId() : "") : ":") + ":帖子详情点击");
                    break;
            }
            if ("MARKETING".equals(recipeProduct.getSubject().get(position).getStatus()) || "MARKETEXPIRE".equals(recipeProduct.getSubject().get(position).getStatus())) {
                JumpUtil.judgeJump(view, recipeProduct.getSubject().get(position).getLinkType(), recipeProduct.getSubject().get(position).getLink(), "");
            } else {
                Intent intent = new Intent(mContext, HuaTiXiangQingActivity.class);
                intent.putExtra("TOPIC_ID", recipeProduct.getSubject().get(position).getId());
                mContext.startActivity(intent);
            }
            return true;
        });
    }

    //收藏
    private void initCollectView(TextView collectTv, RecipeProduct recipeProduct, int position) {
        // Collect button. It shows yellow with 已收藏 when isCollection is 1, and dark with 收藏
        // otherwise. It is drawn again after each server reply.
        String abTest = StringUtil.getAbTestValue(recipeProduct.getAbTest());
        // This local category holds the 帖子 or 文章 label and hides the field of the same name. That
        // is why the switch below names MenuPostAdapter.this.category explicitly.
        String category = "PPOST".equals(recipeProduct.getType()) ? "帖子" : "文章";
        if (recipeProduct.getIsCollection() == 1) {
            collectTv.setText("已收藏");
            collectTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_collect_yellow, 0, 0, 0);
            collectTv.setTextColor(collectTv.getContext().getColor(R.color.color_FCB351));
        } else {//未收藏
            collectTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_collect, 0, 0, 0);
            collectTv.setTextColor(collectTv.getContext().getColor(R.color.color_1C1C1E));
            collectTv.setText("收藏");
        }

        collectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ZR.isLogin(arg0.getContext(), () -> {
                    switch (MenuPostAdapter.this.category) {
                        case "Search_Content_ChefApp_900074"://搜索结果
                            Application.APP.get().sentEvent(MenuPostAdapter.this.category, recipeProduct.getIsCollection() != 1 ? "Collect" : "CancelCollect",
                                    "A::帖子列表-搜索词:" + keyword + "-" + abTest + ":" + recipeProduct.getQueryId()
                                            + "_B::帖子:" + recipeProduct.getTitle() + "_C::" + recipeProduct.getId()
                                            + "_D::" + position + "_E::_F::" + recipeProduct.getAid() + "_G::收藏");
                            break;
                        case "ChefTalk_CircleDetail_ChefApp_900074"://圈子详情
                            Application.APP.get().sentEvent(MenuPostAdapter.this.category, recipeProduct.getIsCollection() != 1 ? "Collect" : "CancelCollect", label + abTest
                                    + "_B::帖子:" + recipeProduct.getTitle() + "_C::" + recipeProduct.getId() + "_D::" + position + "_E::_F::" + recipeProduct.getAid() + "_G::收藏");
                            break;
                        case "ChefTalk_Ta_ChefApp_900074":
                            Application.APP.get().sentEvent(MenuPostAdapter.this.category, recipeProduct.getIsCollection() != 1 ? "Collect" : "CancelCollect",
                                    label + "_B::帖子:" + recipeProduct.getTitle() + "_C::" + recipeProduct.getId()
                                            + "_D::" + position + "_E::" + recipeProduct.getNickname() + "_F::" + recipeProduct.getAid());
                            break;
                        case "PersonalCenter_MyCollection_ChefApp_900074":
                        case "PersonalCenter_MyPost_ChefApp_900074":
                        case "PersonalCenter_MyVote_ChefApp_900074":
                            Application.APP.get().sentEvent(MenuPostAdapter.this.category, recipeProduct.getIsCollection() != 1 ? "Collect" : "CancelCollect",
                                    "A::帖子列表_B::" + category + ":" + recipeProduct.getTitle()
                                            + "_C::" + recipeProduct.getId() + "_D::" + position + "_E::_F::" + recipeProduct.getAid() + "_G::" + category + "收藏");
                            break;

                    }
                    // The request sends fPostId. Success and failure both end by redrawing this
                    // same TextView from the item.
                    Map map = ZR.getDataMap();
                    map.put("fPostId", recipeProduct.getId());
                    APIClient.getInstance().apiInterface.fPost(map).enqueue(new Callback<RespBody<Integer>>() {
                        @Override
                        public void onResponse(Call<RespBody<Integer>> call, Response<RespBody<Integer>> response) {
                            // A response that fails judgeResponseData returns without a redraw, so
                            // the button keeps its current look.
                            if (!ZR.judgeResponseData(response, true)) return;
                            ZToast.toast("收藏成功");
                            recipeProduct.setIsCollection(1);
                            recipeProduct.setCollectionNum(recipeProduct.getCollectionNum() + 1);//自己加了收藏后，收藏数量+1
                            // On success the item is marked collected and its count rises by one
                            // before the redraw, so the new state shows at once without a list
                            // refresh.
                            initCollectView(collectTv, recipeProduct, position);
                        }

                        @Override
                        public void onFailure(Call<RespBody<Integer>> call, Throwable t) {
                            initCollectView(collectTv, recipeProduct, position);
                        }
                    });
                });
            }
        });
    }

    //赞
    private void initZanView(TextView zanTv, RecipeProduct recipeProduct, int position) {
        // Like button. Liked posts show a yellow icon and the count formatted by
        // convertNumToStrUnit. Unliked posts show 点赞 when the count is 0 and the formatted count
        // otherwise.
        String abTest = StringUtil.getAbTestValue(recipeProduct.getAbTest());
        String category = "PPOST".equals(recipeProduct.getType()) ? "帖子" : "文章";
        if (recipeProduct.getIsPraise() == 1) {
            zanTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_dianzan_yellow, 0, 0, 0);
            zanTv.setText(TextViewKtxKt.convertNumToStrUnit(recipeProduct.getPraiseNum(), null));
            zanTv.setTextColor(zanTv.getContext().getColor(R.color.color_FCB351));
        } else {
            zanTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.thumb_up, 0, 0, 0);
            zanTv.setTextColor(zanTv.getContext().getColor(R.color.color_1C1C1E));
            if (recipeProduct.getPraiseNum() == 0) {
                zanTv.setText("点赞");
            } else {
                zanTv.setText(TextViewKtxKt.convertNumToStrUnit(recipeProduct.getPraiseNum(), null));
            }
        }
        // The click needs login, then logs Praise or CancelPraise according to the like state,
        // then calls praisePost with praisePostId.
        zanTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ZR.isLogin(v.getContext(), () -> {
                    switch (MenuPostAdapter.this.category) {
                        case "Search_Content_ChefApp_900074"://搜索结果
                            Application.APP.get().sentEvent(MenuPostAdapter.this.category, recipeProduct.getIsPraise() != 1 ? "Praise" : "CancelPraise",
                                    "A::帖子列表-搜索词:" + keyword + "-" + abTest + ":"
                                            + recipeProduct.getQueryId() + "_B::帖子:" + recipeProduct.getTitle() + "_C::" + recipeProduct.getId()
                                            + "_D::" + position + "_E::_F::" + recipeProduct.getAid() + "_G::点赞");
                            break;
                        case "ChefTalk_CircleDetail_ChefApp_900074"://圈子详情
                            Application.APP.get().sentEvent(MenuPostAdapter.this.category, recipeProduct.getIsPraise() != 1 ? "Praise" : "CancelPraise",
                                    label + abTest + "_B::帖子:" + recipeProduct.getTitle() + "_C::" + recipeProduct.getId() + "_D::"
                                            + position + "_E::_F::" + recipeProduct.getAid() + "_G::" + "点赞");
                            break;
                        case "ChefTalk_Ta_ChefApp_900074":
                            Application.APP.get().sentEvent(MenuPostAdapter.this.category, recipeProduct.getIsPraise() != 1 ? "Praise" : "CancelPraise",
                                    label + "_B::帖子:" + recipeProduct.getTitle() + "_C::" + recipeProduct.getId()
                                            + "_D::" + position + "_E::" + recipeProduct.getNickname() + "_F::" + recipeProduct.getAid());
                            break;
                        case "PersonalCenter_MyCollection_ChefApp_900074":
                        case "PersonalCenter_MyPost_ChefApp_900074":
                        case "PersonalCenter_MyVote_ChefApp_900074":
                            Application.APP.get().sentEvent(MenuPostAdapter.this.category, recipeProduct.getIsPraise() != 1 ? "Praise" : "CancelPraise",
                                    "A::帖子列表_B::" + category + ":" + recipeProduct.getTitle()
                                            + "_C::" + recipeProduct.getId() + "_D::" + position + "_E::_F::" + recipeProduct.getAid() + "_G::" + category + "点赞");
                            break;
                    }
                    Map map = ZR.getDataMap();
                    map.put("praisePostId", recipeProduct.getId());
                    APIClient.getInstance().apiInterface.praisePost(map).enqueue(new Callback<RespBody<Integer>>() {
                        @Override
                        public void onResponse(Call<RespBody<Integer>> call, Response<RespBody<Integer>> response) {
                            if (!ZR.judgeResponseData(response, true)) return;
                            // The count is adjusted before isPraise flips, because the branch
                            // reads the old state. Example: unliked at 0 becomes 1 and liked, and
                            // liked at 1 becomes 0 and unliked. The count never drops below 0.
                            if (recipeProduct.getIsPraise() != 1) {
                                recipeProduct.setPraiseNum(recipeProduct.getPraiseNum() + 1);
                            } else {
                                if (recipeProduct.getPraiseNum() > 0) recipeProduct.setPraiseNum(recipeProduct.getPraiseNum() - 1);
                            }
                            recipeProduct.setIsPraise(recipeProduct.getIsPraise() == 1 ? 0 : 1);
                            initZanView(zanTv, recipeProduct, position);
                        }

                        @Override
                        public void onFailure(Call<RespBody<Integer>> call, Throwable t) {
                            // A failure just redraws from the unchanged item.
                            initZanView(zanTv, recipeProduct, position);
                        }
                    });
                });


            }
        });
    }

    //评论
    private void initCommentView(TextView commentTv, RecipeProduct recipeProduct, int position) {
        // Comment button. The label is 评论 at zero and the formatted count otherwise. The tap only
        // logs and forwards. Opening comments is left to itemClickListener.
        String abTest = StringUtil.getAbTestValue(recipeProduct.getAbTest());
        String category = "PPOST".equals(recipeProduct.getType()) ? "帖子" : "文章";
        if (recipeProduct.getCommentNum() == 0) {
            commentTv.setText("评论");
        } else {
            commentTv.setText(TextViewKtxKt.convertNumToStrUnit(recipeProduct.getCommentNum() , null));
        }
        commentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (MenuPostAdapter.this.category) {
                    case "Search_Content_ChefApp_900074"://搜索结果
                        Application.APP.get().sentEvent(MenuPostAdapter.this.category, "Comment", "A::帖子列表-搜索词:" + keyword + "-" + abTest + ":"
                                + recipeProduct.getQueryId() + "_B::帖子:" + recipeProduct.getTitle() + "_C::" + recipeProduct.getId()
                                + "_D::" + position + "_E::_F::" + recipeProduct.getAid());
                        break;
                    case "ChefTalk_CircleDetail_ChefApp_900074"://圈子详情
                        Application.APP.get().sentEvent(MenuPostAdapter.this.category, "Comment", label + abTest + "_B::帖子:" + recipeProduct.getTitle() + "_C::" + recipeProduct.getId() + "_D::" + position + "_E::_F::" + recipeProduct.getAid());
                        break;
                    case "ChefTalk_Ta_ChefApp_900074":
                        Application.APP.get().sentEvent(MenuPostAdapter.this.category, "Comment", label + "_B::帖子:" + recipeProduct.getTitle() + "_C::" + recipeProduct.getId()
                                + "_D::" + position + "_E::" + recipeProduct.getNickname() + "_F::" + recipeProduct.getAid());
                        break;
                    case "PersonalCenter_MyCollection_ChefApp_900074":
                    case "PersonalCenter_MyPost_ChefApp_900074":
                    case "PersonalCenter_MyVote_ChefApp_900074":
                        Application.APP.get().sentEvent(MenuPostAdapter.this.category, "Comment", "A::帖子列表_B::" + category + ":" + recipeProduct.getTitle()
                                + "_C::" + recipeProduct.getId() + "_D::" + position);
                        break;
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemChildClick(v, recipeProduct, position);
                }
            }
        });
    }

    /**
     * Finds a thumbnail, then calls Shareutils.postDetailsShare. Every branch calls it on both
     * success and failure, with null when no bitmap could be loaded, so sharing still goes ahead
     * without an image.
     */
    private void shareMyOwn(Context context, RecipeProduct promotionList, int position) {
        // Posts without videos use the first image URL when one is present, and the app logo
        // otherwise.
        if (promotionList.getPvideos() == null || promotionList.getPvideos().isEmpty()) {
            String thumbUrl = "";
            if (promotionList.getImagesList() != null && !promotionList.getImagesList().isEmpty() && !StringUtil.isEmpty(promotionList.getImagesList().get(0))) {
                thumbUrl = StringUtil.spliceHttpsUrl(promotionList.getImagesList().get(0));
            }
            // Object.class.cast makes both branches of the conditional type Object, so Glide's
            // load(Object) receives either the boxed resource id or the URL string.
            Glide.with(context).asBitmap()
                    .load(StringUtil.isEmpty(thumbUrl) ? R.mipmap.logo_ufs : Object.class.cast(thumbUrl))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Shareutils.postDetailsShare(promotionList, position, resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            Shareutils.postDetailsShare(promotionList, position, null);
                        }
                    });
        } else {
            // Videos without a server cover image get a frame decoded from the first video URL.
            // Videos with one load that image instead.
            if (StringUtil.isEmpty(promotionList.getVideoImage())) {
                // Glide's frameOf takes microseconds, so this is the frame at 1 microsecond.
                // OPTION_CLOSEST takes the nearest frame rather than a sync frame.
                RequestOptions options = RequestOptions.frameOf(1L);
                options.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
                // The transformation returns its input unchanged. It only feeds a fixed key made
                // from the package name and RotateTransform into the disk cache key for these
                // frames.
                options.transform(new BitmapTransformation() {
                    @Override
                    public void updateDiskCacheKey(MessageDigest messageDigest) {
                        try {
                            messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
                        return toTransform;
                    }
                });
                // Loaded as a Drawable, not a Bitmap, so the result is cast to BitmapDrawable
                // before its bitmap is passed on.
                Glide.with(context).load(StringUtil.spliceHttpsUrl(promotionList.getPvideos().get(0))).apply(options).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                        Shareutils.postDetailsShare(promotionList, position, bitmapDrawable.getBitmap());

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // If the frame cannot be decoded, the logo is tried next, and null is
                        // shared only if that load fails too.
                        Glide.with(context).asBitmap()
                                .load(R.mipmap.logo_ufs)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        Shareutils.postDetailsShare(promotionList, position, resource);
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        Shareutils.postDetailsShare(promotionList, position, null);
                                    }
                                });

                    }
                });
            } else {
                Glide.with(context).asBitmap()
                        .load(StringUtil.spliceHttpsUrl(promotionList.getVideoImage()))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                Shareutils.postDetailsShare(promotionList, position, resource);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                Shareutils.postDetailsShare(promotionList, position, null);
                            }
                        });
            }
        }
    }

    /**
     * Report flow. After login it logs for circle detail, fetches the report options, and shows
     * CourseJuBaoDialog listing them.
     */
    private void jubao(Context context, RecipeProduct promotionList) {
        ZR.isLogin(context, () -> {
            if (category.equals("ChefTalk_CircleDetail_ChefApp_900074")) {
                Application.APP.get().sentEvent(category, "Click", "A::圈子详情:帖子分享弹窗_B::帖子:" + promotionList.getTitle() + "_C::" + promotionList.getId() + "_D::_E::_F::_G::举报");
            }
            new BaseDataRequest().setType(16);
            APIClient.getInstance().getReportOption(1, ZR.getDataMap(), new BaseCallBack<RepportRespBody>() {
                @Override
                protected void onSuccess(RepportRespBody respBody) {
                    // A null option list from the server becomes an empty list, so the dialog
                    // always receives a non-null list.
                    List<KeyValue> temp = new ArrayList<>();
                    if (respBody.getReportOption() != null) temp.addAll(respBody.getReportOption());
                    CourseJuBaoDialog courseJuBaoDialog = new CourseJuBaoDialog(context, temp, new CourseJuBaoDialog.OnConfirmClick() {
                        @Override
                        public void onConfirmClick(String msg, KeyValue jvLable) {
                            // The submission carries the post id, the author aid, the chosen
                            // option's id and the free text. The success toast shows only when the
                            // callback's fail flag is clear.
                            Map map = ZR.getDataMap();
                            map.put("contentId", promotionList.getId());
                            map.put("reportAid", promotionList.getAid());
                            map.put("optionId", jvLable.getId());
                            map.put("info", msg);
                            APIClient.getInstance().apiInterface.reportPost(map).enqueue(new ZCallBackWithProgress<RespBody<Object>>() {
                                @Override
                                public void callBack(RespBody<Object> respBody) {
                                    if (!fail) {
                                        ZToast.toast("提交成功");
                                    }
                                }
                            });
                        }
                    });
                    courseJuBaoDialog.setIsPost(true);
                    courseJuBaoDialog.show();
                }

            });
        });

    }

    /**
     * Feedback flow. After login it shows FeedbackDialog, and confirming sends dislikePostId with
     * the entered text. Closing the dialog sends nothing.
     */
    private void feedback(Context context, RecipeProduct recipeProduct) {
        ZR.isLogin(context, () -> {
            if (category.equals("ChefTalk_CircleDetail_ChefApp_900074")) {
                Application.APP.get().sentEvent(category, "Click", "A::圈子详情:帖子分享弹窗_B::帖子:" + recipeProduct.getTitle() + "_C::" + recipeProduct.getId() + "_D::_E::_F::_G::意见反馈");
            }
            FeedbackDialog feedbackDialog = new FeedbackDialog(mContext, new FeedbackDialog.OnClick() {
                @Override
                public void onConfirm(String msg) {
                    Map map = ZR.getDataMap();
                    map.put("dislikePostId", recipeProduct.getId());
                    map.put("info", msg);
                    APIClient.getInstance().apiInterface.dislikePost(map).enqueue(new ZCallBackWithProgress<RespBody<Object>>() {
                        @Override
                        public void callBack(RespBody<Object> respBody) {
                            if (!fail) {
                                ZToast.toast("已收到的您的反馈");
                            }
                        }
                    });
                }

                @Override
                public void onClose() {
                }
            });
            feedbackDialog.show();
        });

    }

    /**
     * Removes the post on the server, then from the list. Nothing changes locally when the
     * callback's fail flag is set.
     */
    private void deletePost(final RecipeProduct promotionList, int position) {
        Map map = ZR.getDataMap();
        map.put("contentId", promotionList.getId());
        APIClient.getInstance().apiInterface.deleteTopic(map).enqueue(new ZCallBackWithProgress<RespBody<Object>>() {
            @Override
            public void callBack(RespBody<Object> respBody) {
                try {
                    if (fail) return;
                    ZToast.toast("删除成功");
                    // position is the layout index captured when the delete was confirmed. An
                    // index that has gone stale by the time the reply arrives throws, and the
                    // catch below swallows it.
                    list.remove(position);
                    notifyItemRemoved(position);
                    // The row above the removed one is refreshed with a false payload. Row 0 has
                    // no row above, so it is skipped.
                    if (position != 0) {
                        notifyItemChanged(position - 1, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reports zero rows when the backing list is null, which setDataByRefresh can assign.
     */
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Copies the praise, follow, collection and comment state from a PostBo onto the item at index
     * i. The item is changed in place and set back at the same index, then every row is refreshed.
     */
    public void setItemIndex(int i, PostBo postBo) {
        RecipeProduct recipeProduct = list.get(i);
        recipeProduct.setIsPraise(postBo.isPraise());
        recipeProduct.setPraiseNum(postBo.getPraiseNum());
        recipeProduct.setIsFollow(postBo.isFollow());
        recipeProduct.setIsCollection(postBo.isCollection());
        recipeProduct.setCommentNum(postBo.getCommentNum());
        list.set(i, recipeProduct);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The listener fires when position 14 attaches in onViewAttachedToWindow.
     */
    public void setOnExposureClick(OnExposureClick onExposureClick) {
        this.onExposureClick = onExposureClick;
    }

    /**
     * Holds the row's views, looked up once at creation so each bind avoids repeated findViewById
     * calls.
     */
    class MenuPostViewHolder extends RecyclerView.ViewHolder {
        ImageView headerIv, quIv, levelIv, moreIv, jingIv;
        TextView gzTv, collectTv, commentTv, zanTv, userTv, timeTv, desTv, videoTimeTv, approveTv;
        LinearLayout imageLl, userLl, postPicLl;
        RelativeLayout playRl;
        RoundishImageView videoRiv, postRiv;
        ImageView playIv;
        TagFlowLayout tagFlowLayout;

        /**
         * Every field is bound from menu_post_viewholder by id. The bind code assumes each lookup
         * finds its view.
         */
        public MenuPostViewHolder(View rootView) {
            super(rootView);
            this.headerIv = rootView.findViewById(R.id.tv_user_header);
            this.quIv = rootView.findViewById(R.id.tv_user_qu);
            this.userTv = rootView.findViewById(R.id.tv_user);
            this.levelIv = rootView.findViewById(R.id.iv_user_level);
            this.timeTv = rootView.findViewById(R.id.tv_time);
            this.gzTv = rootView.findViewById(R.id.tv_post_gz);
            this.moreIv = rootView.findViewById(R.id.iv_more);
            this.desTv = rootView.findViewById(R.id.tv_post_des);
            this.playRl = rootView.findViewById(R.id.rl_play);
            this.videoRiv = rootView.findViewById(R.id.riv_player);
            this.playIv = rootView.findViewById(R.id.iv_play_icon);
            this.videoTimeTv = rootView.findViewById(R.id.tv_play_time);
            this.tagFlowLayout = rootView.findViewById(R.id.post_fl_tag);
            this.collectTv = rootView.findViewById(R.id.tv_collect);
            this.commentTv = rootView.findViewById(R.id.tv_comment);
            this.zanTv = rootView.findViewById(R.id.tv_zan);
            this.imageLl = rootView.findViewById(R.id.image_layout);
            this.postRiv = rootView.findViewById(R.id.riv_post_pic);
            this.approveTv = rootView.findViewById(R.id.tv_approving);
            this.jingIv = rootView.findViewById(R.id.iv_jing_bg);
            this.userLl = rootView.findViewById(R.id.ll_user);
            this.postPicLl = rootView.findViewById(R.id.ll_post_pic);
        }
    }

    public interface OnDislikeClick {
        void onDislikeClick(int position);
    }
}
