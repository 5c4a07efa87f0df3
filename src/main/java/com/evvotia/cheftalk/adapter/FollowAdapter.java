/*
 * Renders a mixed feed of FollowPageResp rows in a RecyclerView: type 0 rows become a block of
 * suggested users backed by a nested FollowSuggestAdapter, type 1 rows show a post from getPostBo,
 * and any other type shows a recipe from getRecipesCoverBo. onBindViewHolder picks the branch from
 * getItemViewType, then initPostView or initRecipeView fill the shared post layout and wire
 * follow, collect, praise, comment, report, feedback, share, delete and hide actions. Each network
 * action goes through APIClient, and on a callback without fail it changes the bound RecipeProduct
 * and restyles the clicked view directly, so model and screen agree without a rebind. Most actions
 * also log analytics through sentEvent using the public category field. The row list is replaced
 * by setDataByRefresh, appended to by setData and given a suggestion row by setSuggestList.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.HuaTiXiangQingActivity;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.SuggestListActivity;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.activity.qb.util.share.ShareWebPageObject;
import com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeDetailActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.MemberFollow;
import com.evvotia.cheftalk.bean.Subject;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.BottomReportDialog;
import com.evvotia.cheftalk.dialog.FeedbackDialog;
import com.evvotia.cheftalk.dialog.PostMoreDialog;
import com.evvotia.cheftalk.dialog.ZanDialog2;
import com.evvotia.cheftalk.interf.OnItemClickListener;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.evvotia.cheftalk.request.BaseDataRequest;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.request.ShareSuccess;
import com.evvotia.cheftalk.resp.FollowPageResp;
import com.evvotia.cheftalk.resp.KeyValue;
import com.evvotia.cheftalk.resp.PostBo;
import com.evvotia.cheftalk.resp.RecipeProduct;
import com.evvotia.cheftalk.resp.ShareResponse;
import com.evvotia.cheftalk.resp.SuggestFollowResp;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ImageLoader;
import com.evvotia.cheftalk.util.JumpUtil;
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
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowAdapter extends RecyclerView.Adapter<FollowAdapter.FollowViewHolder> {

    /**
     * Backing rows. setDataByRefresh stores the caller's list reference as is, so later setData,
     * setSuggestList and row removals change that same list object. getItemCount reports 0 for
     * null, and setData adopts the incoming list when this is null.
     */
    List<FollowPageResp> list = new ArrayList<>();
    /**
     * Receives taps on a whole post row from initPostView; when null, such taps do nothing.
     */
    private OnItemClickListener itemClickListener;
    /**
     * Host callback used only when a post has zero comments; otherwise the comment button opens
     * the detail screen itself.
     */
    private OnCommentClick onCommentClick;

    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first holder is
     * created. Used to start activities, read resources and build dialogs, and jubao casts it to
     * FragmentActivity to show the report sheet.
     */
    Context mContext;

    /**
     * Report reason chosen in the currently open report sheet. It is reset to the first reason
     * each time a sheet is built, and null means the user deselected it, which blocks submission.
     */
    KeyValue selectedTag = null;

    /**
     * Analytics category passed first to the sentEvent calls in this adapter. The feedback
     * dialog's confirm and close events use a fixed category instead.
     */
    public String category = "";


    @NonNull
    @Override
    public FollowViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Captured here rather than in a constructor, so every member that uses mContext depends
        // on at least one holder having been created.
        mContext = viewGroup.getContext();
        // Only view type 0 gets the suggestion layout. Every other type shares the post layout,
        // which holds both the post and the recipe sections, and binding toggles between them.
        int layoutId = R.layout.menu_post_viewholder;
        if (viewType == 0){
            layoutId = R.layout.first_suggest_viewholder;
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);

        return new FollowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FollowViewHolder holder, int position) {
        // The row's type field is also its view type, so the branch below always matches the
        // layout chosen in onCreateViewHolder.
        FollowPageResp data = list.get(position);
        int itemType = getItemViewType(position);

        if (itemType == 0) {
            // Reassigns the recycler's own layout params unchanged. setLayoutParams still requests
            // a new layout for the nested list.
            RelativeLayout.LayoutParams Params = (RelativeLayout.LayoutParams) holder.recyclerView.getLayoutParams();
            holder.recyclerView.setLayoutParams(Params);
            // A fresh nested adapter is built on every bind. Null followers are swapped for an
            // empty list, so the nested adapter never receives null.
            FollowSuggestAdapter followSuggestAdapter = new FollowSuggestAdapter();
            if (data.getFollowers() == null) {
                followSuggestAdapter.setData(new ArrayList<>());
            } else {
                followSuggestAdapter.setData(data.getFollowers());
            }
            holder.recyclerView.setAdapter(followSuggestAdapter);

            // The more link logs a click and opens SuggestListActivity. Nothing else in this row
            // is clickable from this adapter.
            holder.tvItemInterestMore.setOnClickListener(v -> {
                Application.APP.get().sentEvent(category, "Click", "A::" + "\u4f60\u53ef\u80fd\u611f\u5174\u8da3" + "_B::" + "" + "_C::" + "" + "_D::" + "" + "_E::" + "" + "_F::" + "" + "_G::" + "\u66f4\u591a");
                mContext.startActivity(new Intent(mContext, SuggestListActivity.class));
            });
        } else {
            // Holders are recycled, so the badge view is hidden on each bind. initPostView shows
            // it again only for posts whose isGood is 1.
            holder.jingIv.setVisibility(View.GONE);

            // One handler serves both the avatar and the user row. It opens UserActivity with the
            // author's aid under USER_ID, and logs a click event only for posts.
            View.OnClickListener onclick = view -> {
                if (data.getType() == 1) {

                    String abTest = StringUtil.getAbTestValue(data.getPostBo().getAbTest());

                    Application.APP.get().sentEvent(category, "Click",
                            "A::" + "\u5173\u6ce8-" + abTest + "_B::" + "\u5e16\u5b50:" + data.getPostBo().getTitle() + "_C::" + data.getPostBo().getId() + "_D::" + position + "_E::" + "" + "_F::" + data.getPostBo().getAid() + "_G::" + "\u53a8\u5e08\u5934\u50cf");
                }
                Intent toUserIntent = new Intent(view.getContext(), UserActivity.class);
                RecipeProduct beforeValue;
                // The author comes from the post object for type 1 and from the recipe cover
                // object otherwise, the same choice the binding below makes.
                if (data.getType() == 1) {
                    beforeValue = data.getPostBo();
                } else {
                    beforeValue = data.getRecipesCoverBo();
                }
                toUserIntent.putExtra("USER_ID", beforeValue.getAid());
                view.getContext().startActivity(toUserIntent);
            };
            holder.headerIv.setOnClickListener(onclick);
            holder.userLl.setOnClickListener(onclick);

            if(data.getType() == 1){
                // isFirst lives on the model, not on the holder, so scrolling and rebinding log
                // the impression once per loaded object. A refresh that delivers new objects logs
                // again.
                if(!data.getPostBo().isFirst){
                    data.getPostBo().isFirst = true;
                    String abTest = StringUtil.getAbTestValue(data.getPostBo().getAbTest());

                    Application.APP.get().sentEvent(category, "Impression",
                            "A::" + "\u5173\u6ce8-" + abTest + "_B::" + "\u5e16\u5b50:" + data.getPostBo().getTitle() + "_C::" + data.getPostBo().getId() + "_D::" + position);
                }

                // Post rows show the post section and hide the recipe section. initGzView decides
                // whether the follow button is shown.
                holder.postLl.setVisibility(View.VISIBLE);
                holder.recipeCl.setVisibility(View.GONE);
                initPostView(holder, data.getPostBo(), position);
            } else {
                if(!data.getRecipesCoverBo().isFirst){
                    data.getRecipesCoverBo().isFirst = true;
                    Application.APP.get().sentEvent(category, "Impression",
                            "A::" + "\u5173\u6ce8_B::" + "\u83dc\u8c31:" + data.getRecipesCoverBo().getTitle() + "_C::" + data.getRecipesCoverBo().getArt_id() + "_D::" + position);
                }

                // Recipe rows never show the follow button, and the recipe section replaces the
                // post section in the same layout.
                holder.gzTv.setVisibility(View.GONE);
                holder.postLl.setVisibility(View.GONE);
                holder.recipeCl.setVisibility(View.VISIBLE);
                initRecipeView(holder, data.getRecipesCoverBo(), position);
            }
        }

    }

    /**
     * Fills the recipe header (avatar, nickname, level images, time) and body. The content string
     * passes through StringUtil.getEmptyStr before Html.fromHtml renders its markup as styled
     * text.
     */
    private void initRecipeView(FollowViewHolder holder, RecipeProduct data, int position) {
        ZR.setCircleImage(holder.headerIv, data.getAvatar());

        holder.userTv.setText(data.getNickname());
        ImageLoader.INSTANCE.displayImage(data.getIdentifyChefImg(), holder.levelIv);
        ZR.setImageView(holder.quIv, data.getLevelJiao());

        holder.timeTv.setText(ZR.getCommentTime(data.getCreated()));

        holder.recipeTitleTv.setText(data.getTitle());

        holder.recipeDesTv.setText(Html.fromHtml(StringUtil.getEmptyStr(data.getContent())));

        ZR.setImageView(holder.recipeIv, data.getImages());

        // The more menu receives the holder's layout position read during binding. Its hide option
        // uses that number to remove the row.
        onMoreRecipeClick(holder.moreIv, data, holder.getLayoutPosition());
        // A tap anywhere on a recipe row logs a detail click and opens RecipeDetailActivity with
        // the recipe's art id and title.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Application.APP.get().sentEvent(category, "Click", "A::" + "\u5173\u6ce8" + "_B::" + "\u83dc\u8c31:" + data.getTitle()+ "_C::" + data.getArt_id() + "_D::" + position + "_E::" + "" + "_F::" + "" + "_G::" + "\u8be6\u60c5\u70b9\u51fb");

                Intent intent = new Intent(mContext, RecipeDetailActivity.class);
                intent.putExtra("id", data.getArt_id());
                intent.putExtra("title", data.getTitle());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Fills a post row: header, styled title and body, at most one kind of media, topic tags and
     * the action buttons. The body text is cut to five lines after layout.
     */
    private void initPostView(FollowViewHolder holder, RecipeProduct data, int position) {

        ZR.setCircleImage(holder.headerIv, data.getAvatar());

        holder.userTv.setText(data.getNickname());
        ImageLoader.INSTANCE.displayImage(holder.levelIv.getContext(), data.getIdentifyChefImg(), holder.levelIv);
        ZR.setImageView(holder.quIv, data.getLevelJiao());

        holder.timeTv.setText(ZR.getCommentTime(data.getCreateTime()));

        // Good posts get a leading space before the title, and every title ends in two spaces that
        // separate it from the content. For example, title Soup gives " Soup  " (7 chars) when
        // good and "Soup  " (6 chars) otherwise.
        String title = "";
        if (data.getIsGood() == 1) {
            title = " " + data.getTitle() + "  ";
        } else {
            title = data.getTitle() + "  ";
        }
        String sb = "";

        // The combined text repeats the title spacing, then appends the content. With title Soup
        // and content Hot, a normal post gives "Soup  Hot".
        if (!StringUtil.isEmpty(title)) {
            if (data.getIsGood() == 1) {
                sb = " " + data.getTitle() + "  " + data.getContent();
            } else {
                sb = data.getTitle() + "  " + data.getContent();
            }
        } else {
            if (data.getIsGood() == 1) {
                sb = "  " + data.getContent();
            } else {
                sb = data.getContent();
            }

        }

        // Good posts get two more leading spaces, so " Soup  Hot" becomes "   Soup  Hot". The
        // first character is later covered by the badge image and the others pad it from the
        // title.
        if (data.getIsGood() == 1) {
            sb = "  " + sb;
            holder.jingIv.setVisibility(View.VISIBLE);
        }

        SpannableString word = new SpannableString(sb);

        // Bold covers the first title.length() characters. For a good post with title Soup that is
        // 0 to 7, "   Soup", and for a normal post it is "Soup  ".
        if (!StringUtil.isEmpty(title)) {
            word.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (data.getIsGood() == 1) {
            // The drawable needs explicit bounds before it goes into a span. Intrinsic size keeps
            // the badge at its resource size, placed over character 0 only.
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_jinghua, null);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
            word.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        holder.desTv.setText(word);

        String finalTitle = title;
        // The line count is known only after layout, so it is read just before the first draw. The
        // listener removes itself first so it runs once per bind, and returning false cancels this
        // drawing pass.
        holder.desTv.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        holder.desTv.getViewTreeObserver().removeOnPreDrawListener(this);

                        int lineSize = holder.desTv.getLineCount();

                        // Longer than five lines: cut the text and append a "...\u5168\u6587" link
                        if (lineSize > 5) {

                            // Posting defers the truncation until the current pass is over, and
                            // the rebuilt text replaces what was set above.
                            holder.desTv.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Takes the text StringLengthsUtil gives for the first
                                        // five lines of the laid-out view.
                                        String more = StringLengthsUtil.getMultipleLines(holder.desTv, 5);
                                        // Leave room for the suffix on the last line
                                        more = more.substring(0, more.length() - 7);

                                        SpannableString more_word = new SpannableString(more);

                                        // The bold span and badge are rebuilt because the cut text
                                        // is a new string. If the cut text is shorter than the
                                        // title, setSpan throws and the catch keeps the full text.
                                        more_word.setSpan(new StyleSpan(Typeface.BOLD), 0, finalTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                        if (data.getIsGood() == 1) {
                                            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_jinghua, null);
                                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                            CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
                                            more_word.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        }

                                        String all = "...\u5168\u6587";
                                        SpannableString all_word = new SpannableString(all);
                                        // The color span starts at index 3, so the three dots keep
                                        // the body color and only the two characters after them
                                        // take the link color.
                                        all_word.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.color_4D83CD)), 3, all.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        SpannableStringBuilder builder = new SpannableStringBuilder();
                                        builder.append(more_word).append(all_word);
                                        holder.desTv.setText(builder);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }

                        return false;
                    }

                });

        // All three media containers are hidden first because the holder may still show a previous
        // row's media. At most one is then shown, and videos take precedence over images.
        holder.imageLl.setVisibility(View.GONE);
        holder.playRl.setVisibility(View.GONE);
        holder.postRiv.setVisibility(View.GONE);
        if (data.getPvideos() != null && !data.getPvideos().isEmpty()) {
            holder.playRl.setVisibility(View.VISIBLE);
            // The video cover is 200dp wide at a 3:4 ratio. At density 2 that is 400px wide and
            // 400 / 3.0 * 4 = 533.33, truncated to 533px high.
            int width = (int) ZR.convertDpToPx(200f);
            int height = (int) (width / 3.0 * 4);
            holder.videoRiv.getLayoutParams().width = width;
            holder.videoRiv.getLayoutParams().height = height;

            // Without a cover URL, a screenshot of the first video at 1L is shown. Otherwise the
            // cover is loaded with corner radius 8.
            if (StringUtil.isEmpty(data.getVideoImage())) {
                ZR.loadVideoScreenshot(mContext, StringUtil.spliceHttpsUrl(data.getPvideos().get(0)), holder.videoRiv, 1L);
            } else {
                ImageLoader.INSTANCE.displayRoundedImage(data.getVideoImage(), holder.videoRiv, 8);
            }
        } else {
            if (data.getImagesList() != null && !data.getImagesList().isEmpty()) {
                // A single image is shown as a 150dp square in its own view rather than in the
                // thumbnail row.
                if (data.getImagesList().size() == 1) {
                    holder.postRiv.setVisibility(View.VISIBLE);
                    int width = (int) ZR.convertDpToPx(150f);
                    holder.postRiv.getLayoutParams().width = width;
                    holder.postRiv.getLayoutParams().height = width;
                    ImageLoader.INSTANCE.displayRoundedImage(data.getImagesList().get(0), holder.postRiv, 8);

                } else {
                    holder.imageLl.setVisibility(View.VISIBLE);
                    LayoutInflater inflater = (LayoutInflater) holder.imageLl.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    // Thumbnails are rebuilt on every bind. Clearing first stops thumbnails from
                    // an earlier bind of this holder from piling up.
                    holder.imageLl.removeAllViews();

                    for (int j = 0; j < data.getImagesList().size(); j++) {
                        View view = inflater.inflate(R.layout.image_item, null);
                        // Each thumbnail is a square a third of the screen width minus 40dp, with
                        // a 4dp end margin. A 1080px screen at density 3 gives (1080 - 120) / 3 =
                        // 320px. A thumbnail is added for every image in the list.
                        int imageWidth = (int) ((ScreenUtils.getWidth(view.getContext()) - ZR.convertDpToPx(40f)) / 3.0);

                        ImageView imageView = view.findViewById(R.id.user_icon1);
                        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(imageWidth, imageWidth);
                        ((FrameLayout.LayoutParams) layoutParams).setMarginEnd((int) ZR.convertDpToPx(4f));
                        imageView.setLayoutParams(layoutParams);

                        ZR.setImageViewWithRoundCorder(imageView, data.getImagesList().get(j));

                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        holder.imageLl.addView(view);
                    }
                }
            }
        }

        // The comment button gets the holder's layout position, while the other handlers get the
        // bind-time position argument.
        initGzView(holder.gzTv, data, position);

        initCircleTag(holder.tagFlowLayout, data);

        initCollectView(holder.collectTv, data, position);
        initZanView(holder.zanTv, data, position);
        initCommentView(holder.commentTv, data, holder.getLayoutPosition());

        // Whole-row taps go to the host listener with the post and its bind-time position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemChildClick(v, data, position);
                }
            }
        });

        onMoreClick(holder.moreIv, data, position);
    }

    /**
     * Sets the follow button's first look and its click action. After a successful follow the
     * button stays visible with the followed style until the next bind hides it, because isFollow
     * is then 1.
     */
    private void initGzView(TextView gzTv, RecipeProduct data, int position) {

        String abTest = StringUtil.getAbTestValue(data.getAbTest());
        // Hidden when already followed or when the post is the user's own
        if (data.getIsFollow() == 1 || ((data.getAid() != null) && data.getAid().equals(ZPreference.getUserId()))) {
            gzTv.setVisibility(View.GONE);
        } else {
            gzTv.setVisibility(View.VISIBLE);
            gzTv.setText("\u5173\u6ce8");
            gzTv.setTextColor(mContext.getResources().getColor(R.color.color_FA6E3D, null));
            gzTv.setBackgroundResource(R.drawable.rounded_fa6e3d_4dp_border);
        }
        // The follow request runs inside ZR.isLogin. The event name comes from the state before
        // the request: CancelFollow when isFollow is 1, otherwise Follow.
        gzTv.setOnClickListener(v -> ZR.isLogin(v.getContext(), () -> {
            if (data.getIsFollow() == 1) {
                Application.APP.get().sentEvent(category, "CancelFollow",
                        "A::" + "\u5173\u6ce8-" + abTest + "_B::" + "\u5e16\u5b50:" + data.getTitle() + "_C::" + data.getId() + "_D::" + position + "_E::" + "" + "_F::" + data.getAid());
            } else {
                Application.APP.get().sentEvent(category, "Follow",
                        "A::" + "\u5173\u6ce8-" + abTest + "_B::" + "\u5e16\u5b50:" + data.getTitle() + "_C::" + data.getId() + "_D::" + position + "_E::" + "" + "_F::" + data.getAid());
            }
            Map<String, Object> dataMap = ZR.getDataMap();
            dataMap.put("followerAid", data.getAid());
            // The server's status decides the new state. It is written back to the model, status 1
            // gives the followed style, and any other value restores the follow style.
            APIClient.getInstance().apiInterface.memberFollow(dataMap).enqueue(new ZCallBackWithProgress<RespBody<MemberFollow>>() {
                @Override
                public void callBack(RespBody<MemberFollow> response) {
                    try {
                        if (!fail && response.data != null) {
                            data.setIsFollow(response.data.getStatus());
                            if (response.data.getStatus() == 1) {
                                gzTv.setText("\u5df2\u5173\u6ce8");
                                gzTv.setBackgroundResource(R.drawable.rounded_efefef_4dp);
                                gzTv.setTextColor(gzTv.getContext().getColor(R.color.color_8F8F8F));
                                // On follow, the toast shows only when the response's isFirst is
                                // false. On unfollow, it always shows.
                                if (!response.data.isFirst()) {
                                    ZToast.toast(response.data.getToastMessage());
                                }
                            } else {
                                gzTv.setText("\u5173\u6ce8");
                                gzTv.setTextColor(mContext.getResources().getColor(R.color.color_FA6E3D, null));
                                gzTv.setBackgroundResource(R.drawable.rounded_fa6e3d_4dp_border);
                                ZToast.toast(response.data.getToastMessage());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }));

    }


    /**
     * Shows the post's topic tags, or hides the layout when there are none. A max select count of
     * 0 and setSelected returning false keep tags from looking selected.
     */
    private void initCircleTag(TagFlowLayout tagFlowLayout, RecipeProduct data) {
        if (data.getSubject() != null && !data.getSubject().isEmpty()) {
            tagFlowLayout.setVisibility(View.VISIBLE);

            tagFlowLayout.setMaxSelectCount(0);
            tagFlowLayout.setAdapter(
                new TagAdapter<Subject>(data.getSubject()) {
                    @Override
                    public View getView(FlowLayout parent, final int position, Subject bean) {
                        TextView tag = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.label_sub_tv, tagFlowLayout, false);
                        // Tags with status MARKETING or MARKETEXPIRE get a 17dp square icon on
                        // their left. The same statuses change where a tap leads below.
                        if ("MARKETING".equals(bean.getStatus()) || "MARKETEXPIRE".equals(bean.getStatus())) {
                            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_fire, null);
                            drawable.setBounds(0, 0, GeneralUtil.dip2px(mContext, 17), GeneralUtil.dip2px(mContext, 17));
                            tag.setCompoundDrawables(drawable, null, null, null);
                        }
                        tag.setText(bean.getTitle());
                        // setOnClickListener marks the view clickable, so setClickable(false) has
                        // to come after it for the tag to end up non-clickable.
                        tag.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        tag.setClickable(false);

                        return tag;
                    }

                    @Override
                    public boolean setSelected(int position, Subject bean) {
                        return false;
                    }

                });


            // The topic id goes into the event only when it is positive, otherwise it stays empty.
            // Returning true marks the tap as handled.
            tagFlowLayout.setOnTagClickListener((view, position, flowLayout) -> {

                String abTest = StringUtil.getAbTestValue(data.getAbTest());

                String title = "";
                String topicId = "";
                if (data != null) {
                    if (data.getSubject() != null && data.getSubject().get(position) != null) {
                        title = data.getSubject().get(position).getTitle();
                        if (data.getSubject().get(position).getId() > 0) {
                            topicId =  data.getSubject().get(position).getId() + "";
                        }
                    }
                }
                Application.APP.get().sentEvent(category, "Click",
                        "A::" + "\u5173\u6ce8-" + abTest + "_B::" + "\u5e16\u5b50:" + data.getTitle() + "_C::" + data.getId() + "_D::" + position + "_E::" + "" + "_F::" + data.getAid() + "_G::" + title + ":" + topicId + ":" + "\u8bdd\u9898\u8be6\u60c5\u70b9\u51fb");

                // Marketing tags follow their own link type and link through JumpUtil. Other tags
                // open the topic screen with the subject id under TOPIC_ID.
                if ("MARKETING".equals(data.getSubject().get(position).getStatus()) || "MARKETEXPIRE".equals(data.getSubject().get(position).getStatus())) {
                    JumpUtil.judgeJump(view, data.getSubject().get(position).getLinkType(), data.getSubject().get(position).getLink(), "g");
                } else {
                    Intent toHuaTiListIntent = new Intent(mContext, HuaTiXiangQingActivity.class);
                    toHuaTiListIntent.putExtra("TOPIC_ID", data.getSubject().get(position).getId());
                    mContext.startActivity(toHuaTiListIntent);
                }

                return true;
            });
        } else {
            tagFlowLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Sets the collect button's look from isCollection, where 1 means collected. A click sends the
     * state from before the toggle as favoriteStatus.
     */
    private void initCollectView(TextView collectTv, RecipeProduct data, int position) {
        String abTest = StringUtil.getAbTestValue(data.getAbTest());
        if (data.getIsCollection() == 1) {
            collectTv.setText("\u5df2\u6536\u85cf");
            collectTv.setTextColor(collectTv.getContext().getColor(R.color.color_FCB351));
            collectTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_collect_yellow, 0, 0, 0);
        } else {
            collectTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_collect, 0, 0, 0);
            collectTv.setTextColor(collectTv.getContext().getColor(R.color.color_1C1C1E));
            collectTv.setText("\u6536\u85cf");
        }
        collectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZR.isLogin(v.getContext(), () -> {
                    Application.APP.get().sentEvent(category, data.getIsCollection() == 1 ? "CancelCollection" : "Collection",
                            "A::" + "\u5173\u6ce8-" + abTest + "_B::" + "\u5e16\u5b50:" + data.getTitle() + "_C::" + data.getId() + "_D::" + position + "_E::" + "" + "_F::" + data.getAid());
                    Map<String, Object> map = ZR.getDataMap();
                    map.put("contentId", data.getId());
                    map.put("createdFrom", 1);
                    map.put("toAid", data.getAid());
                    map.put("favoriteStatus", data.getIsCollection());

                    APIClient.getInstance().apiInterface.collectTopic(map).enqueue(new ZCallBackWithProgress<RespBody<Object>>() {
                        @Override
                        public void callBack(RespBody<Object> response) {
                            try {
                                if (!fail) {
                                    // On success the flag is flipped locally, with 0 becoming 1
                                    // and any other value becoming 0. collectionNum moves by one
                                    // in the same direction but is not shown on this button.
                                    data.setIsCollection(data.getIsCollection() == 0 ? 1 : 0);
                                    if (data.getIsCollection() == 1) {
                                        ZToast.toast("\u6536\u85cf\u6210\u529f");
                                        collectTv.setText("\u5df2\u6536\u85cf");
                                        collectTv.setTextColor(collectTv.getContext().getColor(R.color.color_FCB351));
                                        collectTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_collect_yellow, 0, 0, 0);
                                        data.setCollectionNum(data.getCollectionNum() + 1);
                                    } else {
                                        ZToast.toast("\u53d6\u6d88\u6536\u85cf\u6210\u529f");
                                        collectTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_collect, 0, 0, 0);
                                        data.setCollectionNum(data.getCollectionNum() - 1);

                                        collectTv.setTextColor(collectTv.getContext().getColor(R.color.color_1C1C1E));
                                        collectTv.setText("\u6536\u85cf");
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
     * A praised post always shows its count. An unpraised post with zero praises shows a text
     * label instead of 0.
     */
    private void initZanView(TextView zanTv, RecipeProduct data, int position) {
        String abTest = StringUtil.getAbTestValue(data.getAbTest());
        if (data.getIsPraise() == 1) {
            zanTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_dianzan_yellow, 0, 0, 0);
            zanTv.setTextColor(zanTv.getContext().getColor(R.color.color_FCB351));
            zanTv.setText(TextViewKtxKt.convertNumToStrUnit(data.getPraiseNum(), null));
        } else {
            zanTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.thumb_up, 0, 0, 0);
            zanTv.setTextColor(zanTv.getContext().getColor(R.color.color_1C1C1E));
            if (data.getPraiseNum() == 0) {
                zanTv.setText("\u70b9\u8d5e");
            } else {
                zanTv.setText(TextViewKtxKt.convertNumToStrUnit(data.getPraiseNum(), null));
            }
        }
        zanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZR.isLogin(mContext, () -> {
                    // The event name and praiseStatus both use the state from before the toggle,
                    // so the server receives what the user is undoing.
                    Application.APP.get().sentEvent(category, data.getIsPraise() == 1 ? "CancelVote" : "Vote",
                            "A::" + "\u5173\u6ce8-" + abTest + "_B::" + "\u5e16\u5b50:" + data.getTitle() + "_C::" + data.getId() + "_D::" + position + "_E::" + "" + "_F::" + data.getAid());

                    Map<String, Object> map = ZR.getDataMap();
                    map.put("contentId", data.getId());
                    map.put("createdFrom", 1);
                    map.put("toAid", data.getAid());
                    map.put("praiseStatus", data.getIsPraise());

                    APIClient.getInstance().apiInterface.praiseTopic(map).enqueue(new ZCallBackWithProgress<RespBody<Object>>() {
                        @Override
                        public void callBack(RespBody<Object> response) {
                            try {
                                if (!fail) {
                                    // Flips the praise flag and shifts praiseNum by one. Undoing a
                                    // post at 1 praise drops it to 0 and brings back the text
                                    // label. Praising also shows ZanDialog2.
                                    data.setIsPraise(data.getIsPraise() == 0 ? 1 : 0);
                                    if (data.getIsPraise() == 1) {
                                        ZanDialog2 zanDialog = new ZanDialog2(mContext);
                                        zanDialog.show();
                                        data.setPraiseNum(data.getPraiseNum() + 1);
                                        zanTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_dianzan_yellow, 0, 0, 0);
                                        zanTv.setText(TextViewKtxKt.convertNumToStrUnit(data.getPraiseNum(), null));
                                        zanTv.setTextColor(zanTv.getContext().getColor(R.color.color_FCB351));
                                        ZToast.toast("\u70b9\u8d5e\u6210\u529f");
                                    } else {
                                        data.setPraiseNum(data.getPraiseNum() - 1);
                                        zanTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.thumb_up, 0, 0, 0);
                                        zanTv.setTextColor(zanTv.getContext().getColor(R.color.color_1C1C1E));
                                        if (data.getPraiseNum() == 0) {
                                            zanTv.setText("\u70b9\u8d5e");
                                        } else {
                                            zanTv.setText(TextViewKtxKt.convertNumToStrUnit(data.getPraiseNum(), null));
                                        }
                                        ZToast.toast("\u53d6\u6d88\u70b9\u8d5e\u6210\u529f");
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
     * Zero comments shows a label and hands the tap to the host's onCommentClick. Otherwise the
     * tap opens PostDetailsActivity with the topic id, commentClick set to 1 and the post
     * converted to a PostBo.
     */
    private void initCommentView(TextView commentTv, RecipeProduct data, int myPosition) {
        String abTest = StringUtil.getAbTestValue(data.getAbTest());
        if (data.getCommentNum() == 0) {
            commentTv.setText("\u8bc4\u8bba");
        } else {
            commentTv.setText(TextViewKtxKt.convertNumToStrUnit(data.getCommentNum(), null));
        }
        commentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ZR.isLogin(mContext, () -> {
                    Application.APP.get().sentEvent(category, "Comment",
                            "A::" + "\u5173\u6ce8-" + abTest + "_B::" + "\u5e16\u5b50:" + data.getTitle() + "_C::" + data.getId() + "_D::" + myPosition + "_E::" + "" + "_F::" + data.getAid());
                    if (data.getCommentNum() == 0) {
                        if (onCommentClick != null) {
                            onCommentClick.onCommentClick(data, myPosition);
                        }
                    } else {
                        Intent intent = new Intent(v.getContext(), PostDetailsActivity.class);
                        intent.putExtra("TOPIC_ID", data.getId());
                        intent.putExtra("commentClick", 1);
                        intent.putExtra(CONST.IntentKey.POSTBOKEY, PostBo.Companion.recipeProductConvertPostBo(data));
                        v.getContext().startActivity(intent);
                    }
                });
            }
        });
    }


    /**
     * The more menu for recipes. Index -1 does nothing, 1 to 4 share, 5 opens MainActivity with
     * less set to recommend, 8 opens feedback with an empty event string, 9 hides the row, and any
     * other index does nothing.
     */
    private void onMoreRecipeClick(ImageView moreIv, RecipeProduct data, int position) {
        moreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PostMoreDialog dialog = new PostMoreDialog(moreIv.getContext(), "\u66f4\u591a", false, new PostMoreDialog.OnSelectConfirm() {
                    @Override
                    public void onItemSeletec(int index) {
                        if (index != -1) {
                            if (index > 4) {
                                if (index == 5) {
                                    Intent intent = new Intent(mContext, MainActivity.class);
                                    intent.putExtra("less", "recommend");
                                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when
                                    // mContext is not an Activity context.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent);
                                } else if (index == 8) {

                                    feedback(moreIv.getContext(), data, "");

                                } else if (index == 9) {
                                    // The position was captured when the row was bound. If earlier
                                    // removals have shrunk the list, the hide is skipped instead
                                    // of indexing past the end.
                                    if(position>=list.size()) {
                                        return;
                                    }
                                    list.remove(position);
                                    notifyItemRemoved(position);
                                    // After removing the last row, a full refresh runs as well.
                                    if(list.size() == 0){
                                        notifyDataSetChanged();
                                    }
                                    // Rows from the removed position on are rebound so the
                                    // positions captured in their listeners match the shifted
                                    // list.
                                    notifyItemRangeChanged(position, list.size());
                                }
                            } else {
                                // Indexes 1-4 are share targets
                                ZR.isLogin(mContext, () -> {
                                    shareRecipeMyOwn(mContext, data, index);
                                });

                            }
                        }
                    }
                });
                dialog.show();
            }
        });


    }

    /**
     * Loads the recipe image as a bitmap and shares the theme link, title and content, with HTML
     * stripped, through ShareWebPageObject. Only onResourceReady is overridden, so no share call
     * is made if the image fails to load.
     */
    private void shareRecipeMyOwn(Context context, RecipeProduct data, int type) {
        if (data == null) {
            return;
        }
        Glide.with(context)
                .asBitmap()
                .load(StringUtil.spliceHttpsUrl(data.getImages()))
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                        String link = data.getThemeLink();
                        String title = data.getTitle();
                        String content = Html.fromHtml(StringUtil.getEmptyStr(data
                                .getContent())).toString();
                        ShareWebPageObject.INSTANCE.share(type, resource, link, title, content, new Function1<Integer, Unit>() {
                            @Override
                            public Unit invoke(Integer integer) {

                                // After sharing, a logged-in user's share is reported. Channel is
                                // 1 for type 1 and 2 for types 2 to 4, and module is 3.
                                if (ZPreference.isLogin()) {
                                    ShareSuccess shareSuccess = new ShareSuccess();
                                    shareSuccess.setAid(ZPreference.getUserId());
                                    shareSuccess.setLink(data.getThemeLink());
                                    shareSuccess.setChannel(type > 1 ? 2 : 1);
                                    shareSuccess.setModule(3);
                                    APIClient.getInstance().apiInterface.shareAdd(shareSuccess).enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>() {
                                        @Override
                                        public void callBack(RespBody<ShareResponse> response) {
                                            try {
                                                if (!fail) {
                                                    // The server toast shows only when its message is
                                                    // not empty and isFirst is false.
                                                    if (!StringUtil.isEmpty(response.data.getToastMessage()) && !response.data.isFirst()) {
                                                        ZToast.toast(response.data.getToastMessage());
                                                        return;
                                                    }

                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                                return null;
                            }
                        });
                    }
                });
    }


    /**
     * The more menu for posts logs the click and the sheet view when opened. isMe tells the dialog
     * whether the post belongs to the current user.
     */
    private void onMoreClick(ImageView moreIv, RecipeProduct data, int position) {
        String abTest = StringUtil.getAbTestValue(data.getAbTest());
        moreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Application.APP.get().sentEvent(category, "Click",
                        "A::" + "\u5173\u6ce8-" + abTest +"_B::" + "\u5e16\u5b50:" + data.getTitle() + "_C::" + data.getId() + "_D::" + position + "_E::" + "" + "_F::" + data.getAid() + "_G::" + "\u66f4\u591a");
                Application.APP.get().sentEvent(category, "View",
                        "A::" + "\u5173\u6ce8-" + abTest +":\u66f4\u591a\u5f39\u7a97_B::" + "\u5e16\u5b50:" + data.getTitle() + "_C::" + data.getId() + "_D::" + position + "_E::" + "" + "_F::" + "" + "_G::" + "\u5c55\u793a");

                boolean isMe = ZPreference.getUserId().equals(data.getAid());
                PostMoreDialog dialog = new PostMoreDialog(moreIv.getContext(), "\u66f4\u591a", false, isMe,
                        new PostMoreDialog.OnSelectConfirm() {
                            @Override
                            public void onItemSeletec(int index) {
                                // Index -1 is the dialog's close action and only logs Close.
                                if (index == -1) {
                                    Application.APP.get().sentEvent(category, "Close",
                                            "A::" + "\u5173\u6ce8-" + abTest +":\u66f4\u591a\u5f39\u7a97_B::" + "\u5e16\u5b50:" + data.getTitle() + "_C::" + data.getId() + "_D::" + position + "_E::" + "" + "_F::" + "" + "_G::" + "\u5173\u95ed");
                                }
                                else if (index > 4) {
                                    if (index == 5) {
                                        Intent intent = new Intent(mContext, MainActivity.class);
                                        intent.putExtra("less", "recommend");
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        mContext.startActivity(intent);
                                    } else if (index == 6) {
                                        // Deletion needs a second confirmation. deletePost runs
                                        // only when the tap came from confirm_bt.
                                        ZToast.showCommonDialog("\u662f\u5426\u786e\u5b9a\u5220\u9664\u8be5\u5e16\u5b50\uff1f", "\u786e\u5b9a", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (v.getId() == R.id.confirm_bt) {
                                                    deletePost(data, position);
                                                }
                                            }
                                        });
                                    } else if (index == 7) {
                                        jubao(moreIv.getContext(), data, position);
                                    } else if (index == 8) {
                                        feedback(moreIv.getContext(), data, "A::" + "\u5173\u6ce8-" + abTest +":\u66f4\u591a\u5f39\u7a97_B::" + "\u5e16\u5b50:" + data.getTitle() + "_C::" + data.getId() + "_D::" + position + "_E::" + "" + "_F::" + "" + "_G::" + "\u610f\u89c1\u53cd\u9988");
                                    } else if (index == 9) {
                                        // Same stale-position guard and row removal as the recipe
                                        // menu's hide option.
                                        if(position>=list.size()) {
                                            return;
                                        }
                                        list.remove(position);
                                        notifyItemRemoved(position);
                                        if(list.size() == 0){
                                            notifyDataSetChanged();
                                        }
                                        notifyItemRangeChanged(position, list.size());
                                    }
                                } else {
                                    // Indexes 1-4 are share targets
                                    String finalAbTest = abTest;
                                    ZR.isLogin(mContext, () -> {
                                        String way = "";
                                        // Maps share indexes 1 to 4 to a channel label for the
                                        // event. Any other index leaves the label empty.
                                        switch (index) {
                                            case 1:
                                                way = "\u5fae\u4fe1\u597d\u53cb";
                                                break;
                                            case 2:
                                                way = "\u670b\u53cb\u5708";
                                                break;
                                            case 3:
                                                way = "QQ\u597d\u53cb";
                                                break;
                                            case 4:
                                                way = "QQ\u7a7a\u95f4";
                                                break;
                                        }
                                        Application.APP.get().sentEvent(category, "Click",
                                                "A::" + "\u5173\u6ce8-" + finalAbTest +":\u66f4\u591a\u5f39\u7a97_B::" + "\u5e16\u5b50:" + data.getTitle() + "_C::" + data.getId() + "_D::" + position + "_E::" + "" + "_F::" + "" + "_G::" + way);

                                        shareMyOwn(mContext, data, index);
                                    });

                                }
                            }
                        });
                dialog.show();
            }
        });
    }

    /**
     * Picks a bitmap for Shareutils.postDetailsShare. A video post uses its cover, or a frame of
     * the first video when there is none, and other posts use their first image or the logo. A
     * failed load passes null instead.
     */
    private void shareMyOwn(Context context, RecipeProduct data, int type) {

        if (data.getPvideos() != null && !data.getPvideos().isEmpty()) {

            if (StringUtil.isEmpty(data.getVideoImage())) {
                // No cover image: use a frame of the video
                RequestOptions requestOptions = RequestOptions.frameOf(1L);
                requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
                // The transformation returns the bitmap unchanged. It only adds the package name
                // plus RotateTransform to the disk cache key.
                requestOptions.transform(new BitmapTransformation() {

                    @Override
                    public void updateDiskCacheKey(MessageDigest messageDigest) {
                        try {
                            messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected Bitmap transform(BitmapPool pool, Bitmap toTransform,
                                               int outWidth, int outHeight) {
                        return toTransform;
                    }
                });

                Glide.with(context).load(StringUtil.spliceHttpsUrl(data.getPvideos().get(0)))
                        .apply(requestOptions)
                        .into(new SimpleTarget<Drawable>() {
                            // If the video frame fails, the bundled logo is used, and if that
                            // fails too the post is shared with a null bitmap.
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // Fall back to the app logo
                                Glide.with(context).asBitmap()
                                        .load(R.mipmap.logo_ufs)
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                                                Shareutils.postDetailsShare(data, type, resource);
                                            }

                                            @Override
                                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                Shareutils.postDetailsShare(data, type, null);
                                            }
                                        });
                            }

                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                // A video frame loaded as a Drawable is cast to BitmapDrawable to
                                // get the bitmap to share.
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                Shareutils.postDetailsShare(data, type, bitmapDrawable.getBitmap());
                            }
                        });
            } else {
                Glide.with(context)
                        .asBitmap()
                        .load(StringUtil.spliceHttpsUrl(data.getVideoImage()))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                                Shareutils.postDetailsShare(data, type, resource);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                Shareutils.postDetailsShare(data, type, null);
                            }
                        });
            }
        } else {
            String imagePath = "";
            // Uses the first image only when the list is non-empty and that entry is not empty.
            // Otherwise the logo resource is loaded.
            if (data.getImagesList() != null && !data.getImagesList().isEmpty() && !StringUtil.isEmpty(data.getImagesList().get(0))) {
                imagePath = StringUtil.spliceHttpsUrl(data.getImagesList().get(0));
            }
            Glide.with(context)
                    .asBitmap()
                    .load(StringUtil.isEmpty(imagePath) ? R.mipmap.logo_ufs : imagePath)
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                            Shareutils.postDetailsShare(data, type, resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            Shareutils.postDetailsShare(data, type, null);
                        }
                    });
        }

    }

    /**
     * Login-gated report flow. It fetches report reasons, builds a bottom sheet of reason tags
     * with the first preselected, and on confirm posts the chosen reason. Null or empty reasons
     * mean no sheet.
     */
    private void jubao(Context context, RecipeProduct data, int myPosition) {

        ZR.isLogin(context, () -> {
            String abTest = StringUtil.getAbTestValue(data.getAbTest());
            Application.APP.get().sentEvent(category, "Click",
                    "A::" + "\u5173\u6ce8-" + abTest + ":\u66f4\u591a\u5f39\u7a97_B::" + "\u5e16\u5b50:" + data.getTitle() + "_C::" + data.getId() + "_D::" + myPosition + "_E::" + "" + "_F::" + "" + "_G::" + "\u4e3e\u62a5");
            BaseDataRequest baseDataRequest = new BaseDataRequest();
            baseDataRequest.setType(16);
            // Load the report reasons, then show the report sheet
            APIClient.getInstance().getReportOption(1, ZR.getDataMap(), new Callback<RespBody<List<KeyValue>>>() {
                @Override
                public void onResponse(Call<RespBody<List<KeyValue>>> call, Response<RespBody<List<KeyValue>>> response) {
                    try {
                        // A null response body throws here, and the catch below means no sheet is
                        // shown.
                        List<KeyValue> before = response.body().data;
                        if (before == null || before.isEmpty()) {
                            return;
                        }
                        BottomReportDialog dialog = new BottomReportDialog();
                        dialog.setOnBottomSheetListener((view) -> {
                            TagFlowLayout flowLayout = view.findViewById(R.id.flowlayoutBottomSheetReport);
                            flowLayout.setAdapter(new TagAdapter<KeyValue>(before) {
                                @Override
                                public View getView(FlowLayout parent, int position, KeyValue s) {
                                    TextView textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.report_tv, (ViewGroup) view.findViewById(R.id.flowlayoutBottomSheetReport), false);
                                    textView.setText(s.getValue());
                                    return textView;
                                }

                                @Override
                                public boolean setSelected(int position, KeyValue s) {
                                    return false;
                                }
                            });

                            // Tapping the selected reason again clears selectedTag, and tapping
                            // another reason replaces it. Keys are compared with equals.
                            flowLayout.setOnTagClickListener((tagView, position1, parent) -> {
                                KeyValue keyValue = before.get(position1);
                                if (selectedTag != null && selectedTag.getKey().equals(keyValue.getKey())) {
                                    selectedTag = null;
                                } else {
                                    selectedTag = keyValue;
                                }
                                return true;
                            });
                            // The first reason is selected both on screen and in selectedTag, so
                            // confirming without a tap reports that reason.
                            flowLayout.getAdapter().setSelectedList(0);
                            selectedTag = before.get(0);

                            view.findViewById(R.id.ivBottomSheetReportClose).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });

                            view.findViewById(R.id.tvBottomSheetReportConfirmBtn).setOnClickListener(v1 -> {

                                ZR.isLogin(v1.getContext(), () -> {
                                    EditText editText = view.findViewById(R.id.etBottomSheetReportTextInput);
                                    Editable text = editText.getText();
                                    if (selectedTag == null) {
                                        ZToast.toast("\u8bf7\u9009\u62e9\u4e3e\u62a5\u7406\u7531");
                                        return;
                                    }
                                    // Key "5" requires a typed reason
                                    if ("5".equals(selectedTag.getKey()) && StringUtil.isEmpty(text)) {
                                        ZToast.toast("\u8bf7\u8f93\u5165\u4e3e\u62a5\u539f\u56e0");
                                        return;
                                    }
                                    Map<String, Object> map = ZR.getDataMap();
                                    map.put("reportType", selectedTag.getKey());
                                    // Key 5 sends the typed text as content. Any other key sends
                                    // the reason's own value.
                                    map.put("content", "5".equals(selectedTag.getKey()) ? text.toString() : selectedTag.getValue());
                                    map.put("createdFrom", 1);
                                    map.put("id", data.getId());
                                    APIClient.getInstance().apiInterface.postTopic(map).enqueue(new ZCallBackWithProgress<RespBody<Object>>() {
                                        @Override
                                        public void callBack(RespBody<Object> response) {
                                            try {
                                                if (!fail) {
                                                    ZToast.toast("\u4e3e\u62a5\u6210\u529f");

                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    // The sheet is dismissed right after the request is queued.
                                    // The success toast comes later from the callback.
                                    dialog.dismiss();
                                });
                            });
                        });
                        // mContext must be a FragmentActivity. Otherwise the cast throws and the
                        // catch prints it, so no sheet appears.
                        dialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "bottomSheet");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A failed reasons request does nothing.
                @Override
                public void onFailure(Call<RespBody<List<KeyValue>>> call, Throwable t) {

                }
            });
        });
    }

    /**
     * Login-gated feedback. viewStr is logged as the opening click, which the recipe menu sends as
     * an empty string. Confirming with empty content only logs the event. Otherwise the text is
     * sent with the post id through adviseProduct.
     */
    private void feedback(Context context, RecipeProduct data, String viewStr) {
        ZR.isLogin(context, () -> {
            Application.APP.get().sentEvent(category, "Click", viewStr);
            FeedbackDialog dialog = new FeedbackDialog(mContext, new FeedbackDialog.OnClick() {


                @Override
                public void onConfirm(String content) {
                    Application.APP.get().sentEvent("ChefTalk_ChefApp_900074", "Click", "A::" + "\u610f\u89c1\u53cd\u9988\u5f39\u7a97" + "_B::" + "" + "_C::" + "" + "_D::" + "" + "_E::" + "" + "_F::" + "" + "_G::" + "\u786e\u5b9a");
                    if (!StringUtil.isEmpty(content)) {
                        ProductRequest articleRequest = new ProductRequest(data.getId());
                        articleRequest.setMsg(content);
                        APIClient.getInstance().apiInterface.adviseProduct(articleRequest).enqueue(new ZCallBackWithProgress<RespBody>() {
                            @Override
                            public void callBack(RespBody response) {
                                if (!fail) {
                                    ZToast.toast("\u610f\u89c1\u53cd\u9988\u6210\u529f");
                                }
                            }
                        });
                    }
                }

                @Override
                public void onClose() {
                    Application.APP.get().sentEvent("ChefTalk_ChefApp_900074", "Close", "A::" + "\u610f\u89c1\u53cd\u9988\u5f39\u7a97" + "_B::" + "" + "_C::" + "" + "_D::" + "" + "_E::" + "" + "_F::" + "" + "_G::" + "Close");

                }
            });
            dialog.show();
        });
    }


    /**
     * The row is removed only after the server reports success, at the row's current position,
     * since the bind-time position `item` may be stale. The previous row is rebound with a FALSE
     * payload and the following rows are rebound. onBindViewHolder has no payload
     * overload here, so that is a full rebind.
     */
    private void deletePost(RecipeProduct data, int item) {
        Map<String, Object> map = ZR.getDataMap();
        map.put("contentId", data.getId());
        APIClient.getInstance().apiInterface.deleteTopic(map).enqueue(new ZCallBackWithProgress<RespBody<Object>>() {
            @Override
            public void callBack(RespBody<Object> response) {
                try {
                    if (!fail) {
                        ZToast.toast("\u5220\u9664\u6210\u529f");
                        // Finds the row by object identity against each row's PostBo, so only the
                        // exact object that was bound matches.
                        int index = -1;
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getPostBo() == data) {
                                index = i;
                                break;
                            }
                        }
                        // If a refresh has replaced the list and the post is gone, nothing more is
                        // done after the toast.
                        if (index < 0) {
                            return;
                        }
                        list.remove(index);
                        notifyItemRemoved(index);
                        if(index!=0){
                            notifyItemChanged(index - 1, Boolean.FALSE);
                        }
                        // Rebinds the rows after the removal point. With 10 rows and index 3
                        // removed, 9 remain and 6 rows, 3 to 8, are rebound.
                        notifyItemRangeChanged(index, list.size() - index);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. The other members index the list without this check.
        return list == null ? 0 : list.size();
    }


    @Override
    public void onViewAttachedToWindow(@NonNull FollowViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();


    }

    /**
     * Replaces the rows with the caller's list object itself and redraws everything.
     */
    public void setDataByRefresh(List<FollowPageResp> List) {
        this.list = List;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // 0 selects the suggestion layout, 1 the post section and any other value the recipe
        // section. An out-of-range position throws.
        return list.get(position).getType();
    }


    /**
     * Inserts one suggestion row, with no type set on it. With more than 5 rows it goes in at
     * index 5 unless row 5 already has type 0, so 8 rows become 9 with it sixth. An empty list
     * gets it as the only row. With 1 to 5 rows it is appended unless the last row has type 0.
     */
    public void setSuggestList(List<SuggestFollowResp> msg) {
        FollowPageResp suggestBean = new FollowPageResp();
        //当数据小于六个的时候，如果不是推荐的，就加到最后一个
        suggestBean.setFollowers(msg);
        if (list.size() > 5) {
            if (list.get(5).getType() != 0)
                list.add(5, suggestBean);
        } else if (list.size() == 0) {
            list.add(suggestBean);
        } else if (list.get(list.size() - 1).getType() != 0) {
            list.add(suggestBean);
        }
        notifyDataSetChanged();
    }


    /**
     * Appends a page. 10 existing rows plus 5 new ones gives notifyItemRangeInserted(10, 5). When
     * the list is null, the incoming list is adopted and everything is redrawn.
     */
    public void setData(List<FollowPageResp> List) {

        if(this.list != null){
            int startnum = this.list.size();
            this.list.addAll(List);
            notifyItemRangeInserted(startnum, List.size());
        } else {
            this.list = List;
            notifyDataSetChanged();
        }
    }

    /**
     * Copies praise, follow, collection and comment state from a PostBo into the post object at
     * index, then redraws all rows. The row must be a post, since it reads getPostBo.
     */
    public void setItemIndex(int index, PostBo postBo) {
        RecipeProduct data = list.get(index).getPostBo();
        data.setIsPraise(postBo.isPraise());
        data.setPraiseNum(postBo.getPraiseNum());
        data.setIsFollow(postBo.isFollow());
        data.setIsCollection(postBo.isCollection());
        data.setCommentNum(postBo.getCommentNum());

        list.get(index).setPostBo(data);
        list.set(index, list.get(index));
        notifyDataSetChanged();
    }


    /**
     * Holds the views of both layouts. Any field whose ID is absent from the inflated layout stays
     * null, and onBindViewHolder reads only the suggestion fields for type 0 and the post and
     * recipe fields otherwise.
     */
    class FollowViewHolder extends RecyclerView.ViewHolder {

        ImageView headerIv;
        ImageView quIv;
        TextView userTv;
        ImageView levelIv;
        TextView timeTv;
        TextView gzTv;
        ImageView moreIv;
        TextView desTv;
        RelativeLayout playRl;
        RoundishImageView videoRiv;
        ImageView playIv;
        TextView videoTimeTv;
        TagFlowLayout tagFlowLayout;
        TextView collectTv;
        TextView commentTv;
        TextView zanTv;
        LinearLayout imageLl;
        RoundishImageView postRiv;

        LinearLayout userLl;


        TextView approveTv;

        ImageView jingIv;
        LinearLayout postLl;

        ConstraintLayout recipeCl;
        TextView recipeTitleTv;
        TextView recipeDesTv;
        ImageView recipeIv;

        TextView tvItemInterestMore;

        RecyclerView recyclerView;

        TextView suggestTitleTv;

        LinearLayout postPicLl;

        View view2;

        public FollowViewHolder(@NonNull View view) {
            super(view);

            headerIv = (ImageView) view.findViewById(R.id.tv_user_header);
            quIv = (ImageView) view.findViewById(R.id.tv_user_qu);
            userTv = (TextView) view.findViewById(R.id.tv_user);
            levelIv = (ImageView) view.findViewById(R.id.iv_user_level);
            timeTv = (TextView) view.findViewById(R.id.tv_time);
            gzTv = (TextView) view.findViewById(R.id.tv_post_gz);
            moreIv = (ImageView) view.findViewById(R.id.iv_more);
            desTv = (TextView) view.findViewById(R.id.tv_post_des);
            playRl = (RelativeLayout) view.findViewById(R.id.rl_play);
            videoRiv = (RoundishImageView) view.findViewById(R.id.riv_video);
            playIv = (ImageView) view.findViewById(R.id.iv_play_icon);
            videoTimeTv = (TextView) view.findViewById(R.id.tv_play_time);
            tagFlowLayout = (TagFlowLayout) view.findViewById(R.id.post_fl_tag);
            collectTv = (TextView) view.findViewById(R.id.tv_collect);
            commentTv = (TextView) view.findViewById(R.id.tv_comment);
            zanTv = (TextView) view.findViewById(R.id.tv_zan);
            imageLl = (LinearLayout) view.findViewById(R.id.image_layout);
            postRiv = (RoundishImageView) view.findViewById(R.id.riv_post_pic);
            approveTv = (TextView) view.findViewById(R.id.tv_approving);
            jingIv = (ImageView) view.findViewById(R.id.iv_jing_bg);
            postLl = (LinearLayout) view.findViewById(R.id.post_ll);
            recipeCl = (ConstraintLayout) view.findViewById(R.id.recipe_cl);

            recipeTitleTv = (TextView) view.findViewById(R.id.tv_recipe_title);
            recipeDesTv = (TextView) view.findViewById(R.id.tv_recipe_des);
            recipeIv = (ImageView) view.findViewById(R.id.iv_recipe);

            tvItemInterestMore = (TextView) view.findViewById(R.id.tvItemInterestMore);
            recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            userLl = (LinearLayout) view.findViewById(R.id.ll_user);
            suggestTitleTv = (TextView) view.findViewById(R.id.more_item_layout);

            postPicLl = (LinearLayout) view.findViewById(R.id.ll_post_pic);

            view2 = view.findViewById(R.id.view2);
        }
    }

    /**
     * initCommentView passes the row position as the second argument.
     */
    public interface OnCommentClick {
        void onCommentClick(RecipeProduct ProductBean, int aid);
    }

    /**
     * Registers the handler for posts with zero comments. Passing null turns those taps into
     * no-ops.
     */
    public void onCommentClickListener(OnCommentClick onCommentClick) {
        this.onCommentClick = onCommentClick;
    }

    /**
     * Registers the whole-row tap listener used by initPostView. Recipe rows ignore it.
     */
    public void setOnItemClickListener(OnItemClickListener lister) {
        this.itemClickListener = lister;
    }
}
