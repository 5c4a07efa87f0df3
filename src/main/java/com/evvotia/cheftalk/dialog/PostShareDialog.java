/*
 * Shows a bottom-sheet share panel that renders a post as a preview card and hands a bitmap of
 * that card to the caller when a share target is tapped. The card holds the author avatar and
 * name, a restaurant/city line, a QR code, a cover image and a title or body text. The constructor
 * inflates the layout, binds the views, wires the clicks and fills the card once. show() then
 * expands the sheet the first time it appears. onClick maps the tapped view to a channel code,
 * calls OnSelectConfirm, logs an analytics event labelled by the type field and dismisses the
 * dialog.
 */
package com.evvotia.cheftalk.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.resp.PostBo;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class PostShareDialog extends BottomSheetDialog implements View.OnClickListener {

    /**
     * Post whose data fills the card; onClick also reads its title for the event label.
     */
    private final PostBo postBo;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.we_share)
    View weShare;
    /**
     * This field is bound to the qq view, so its clicks arrive in onClick as case R.id.qq with
     * code 3.
     */
    @BindView(R.id.qq)
    View weCollect;
    @BindView(R.id.we_moments)
    View weMoments;
    @BindView(R.id.qq_kongjian)
    View qqKongjian;
    @BindView(R.id.download)
    public View download;
    @BindView(R.id.root)
    public View root;
    @BindView(R.id.card_2)
    AppCompatImageView card_2;
    @BindView(R.id.card_3)
    AppCompatTextView card_3;
    @BindView(R.id.card_4)
    AppCompatTextView card_4;
    @BindView(R.id.card_5_1_1)
    AppCompatImageView card_5_1_1;
    @BindView(R.id.card_5_1_2)
    AppCompatTextView card_5_1_2;
    @BindView(R.id.card_5_1_3)
    AppCompatTextView card_5_1_3;
    @BindView(R.id.card_5_1_4)
    AppCompatTextView card_5_1_4;
    @BindView(R.id.card_8)
    AppCompatImageView card_8;
    @BindView(R.id.card)
    ConstraintLayout card;
    /**
     * Stays zero until show() runs its first-time sheet setup; a measured root height of zero
     * would make that setup repeat on every show.
     */
    int peekHeight = 0;
    private final Context mContext;
    OnSelectConfirm onSelectConfirm;
    /**
     * Selects the event labels for share buttons: 0 sends the share-panel label with action Click,
     * and any other value sends the recommend-more label with action Close.
     */
    private final int type;

    /**
     * qrcode is an image URL loaded into card_8. onSelectConfirm must be non-null before a share
     * button is clicked, because onClick calls it without a check.
     */
    public PostShareDialog(Context context, String qrcode, PostBo postBo,int type, OnSelectConfirm onSelectConfirm) {
        super(context, R.style.BottomSheetDialog);

        mContext = context;

        this.onSelectConfirm = onSelectConfirm;
        // The layout must be set before ButterKnife.bind, which looks the fields up in the
        // window's decor view and throws if a required view is absent.
        setContentView(R.layout.qb_post_detail_share_dialog);
        ButterKnife.bind(this);

        this.postBo = postBo;

        this.type = type;

        cancel.setOnClickListener(this);
        weShare.setOnClickListener(this);
        weCollect.setOnClickListener(this);
        weMoments.setOnClickListener(this);
        qqKongjian.setOnClickListener(this);
        download.setOnClickListener(this);

        ZR.setCircleImage(card_2, postBo.getAvatar(), -1);
        card_3.setText(postBo.getNickname());
        // Resolves the restaurant/city line. Both present gives "restaurant·city", only one gives
        // that one, and neither leaves card_4 with its layout text. Later checks overwrite earlier
        // ones, so the last matching branch decides.
        if (!TextUtils.isEmpty(postBo.getResturant())) {
            card_4.setText(postBo.getResturant());
        }
        if (!TextUtils.isEmpty(postBo.getCity()) && !TextUtils.isEmpty(postBo.getResturant())) {
            card_4.setText(postBo.getResturant() + "·" + postBo.getCity());
        }
        if (TextUtils.isEmpty(postBo.getCity()) && !TextUtils.isEmpty(postBo.getResturant())) {
            card_4.setText(postBo.getResturant());
        }
        if (!TextUtils.isEmpty(postBo.getCity()) && TextUtils.isEmpty(postBo.getResturant())) {
            card_4.setText(postBo.getCity());
        }

        ZR.setImageUrl(card_8, qrcode);

        // Chooses the cover image. Without a user video cover it uses the video cover, else the
        // first post image, else none. With a user video cover it uses that cover only if the post
        // has pvideos or its videoId has a non-empty entry in the cached map. Example: user cover
        // set, pvideos empty and videoId "v1" absent from the cache leaves img empty, so no cover
        // is shown.
        String img = "";
        if (StringUtil.isEmpty(postBo.getVideoImageUser())) {
            if (!StringUtil.isEmpty(postBo.getVideoImage())) {
                img = postBo.getVideoImage();
            } else {
                if (postBo.getImagesList() != null && postBo.getImagesList().size() > 0) {
                    img = postBo.getImagesList().get(0);
                }
            }
        } else {
            String videoImageUser = postBo.getVideoImageUser();
            String loclUrl = null;
            if (postBo.getPvideos() == null || postBo.getPvideos().size() == 0) {
                String videoId = postBo.getVideoId();
                if (!TextUtils.isEmpty(videoId)) {
                    Gson gson = new Gson();

                    // locally cached videos, keyed by video id
                    Map<String, String> videoMap = new HashMap<>();
                    String className = "";
                    // KEY_14 holds a JSON object mapping video ids to local URLs; an empty value
                    // skips the lookup.
                    className = ZPreference.pref.getString(CONST.PrefKey.KEY_14, "");
                    if (!TextUtils.isEmpty(className)) {
                        videoMap.putAll(gson.fromJson(className, Map.class));
                        if (!TextUtils.isEmpty(videoMap.get(videoId))) {
                            Logger.i("视频播放-命中本地缓存");
                            loclUrl = videoMap.get(videoId);
                        }
                    }
                }
                if (!StringUtil.isEmpty(loclUrl)) {
                    img = videoImageUser;
                }
            } else {
                img = videoImageUser;
            }
        }

        // Builds a text-only card: the image is hidden, the card stretches to full width, and
        // setMargins takes pixel values.
        if (StringUtil.isEmpty(img)) {
            card_5_1_1.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) card.getLayoutParams();
            marginLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            marginLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // A title goes into card_5_1_2 with up to 8 lines and a fixed 250px bottom margin.
            if (!TextUtils.isEmpty(postBo.getTitle())) {
                marginLayoutParams.setMargins(30, 0, 30, 250);
                card.setLayoutParams(marginLayoutParams);
                card_5_1_3.setVisibility(View.GONE);
                card_5_1_2.setVisibility(View.VISIBLE);
                card_5_1_2.setText(postBo.getTitle());
                card_5_1_2.setMaxLines(8);
            } else if (!TextUtils.isEmpty(postBo.getContent())) {
                // The body-text margin depends on the wrapped line count, which is known only
                // after layout, so it is set in a pre-draw listener. More than 4 lines gives a
                // 52px bottom margin, otherwise 250px. Returning false skips drawing that frame,
                // and setLayoutParams requests a new layout with the chosen margin.
                card_5_1_4.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself first so it runs once, not on every frame.
                        card_5_1_4.getViewTreeObserver().removeOnPreDrawListener(this);
                        if (card_5_1_4.getLineCount() > 4) {
                            marginLayoutParams.setMargins(30, 0, 30, 52);
                        } else {
                            marginLayoutParams.setMargins(30, 0, 30, 250);
                        }
                        Log.d("card_5_1_4", "行数" + card_5_1_4.getLineCount());
                        card.setLayoutParams(marginLayoutParams);
                        return false;
                    }
                });

                card_5_1_2.setVisibility(View.GONE);
                card_5_1_3.setVisibility(View.GONE);
                card_5_1_4.setVisibility(View.VISIBLE);
                card_5_1_4.setText(postBo.getContent());
            }


        } else {
            // With a cover image, the title goes to card_5_1_2, or, when there is no title, the
            // body text goes to card_5_1_3. Margins and line limits then come from the layout.
            card_5_1_1.setVisibility(View.VISIBLE);
            ZR.setImageUrl(card_5_1_1, img);

            if (!TextUtils.isEmpty(postBo.getTitle())) {
                card_5_1_3.setVisibility(View.GONE);
                card_5_1_2.setVisibility(View.VISIBLE);
                card_5_1_2.setText(postBo.getTitle());
            } else if (!TextUtils.isEmpty(postBo.getContent())) {
                card_5_1_2.setVisibility(View.GONE);
                card_5_1_3.setVisibility(View.VISIBLE);
                card_5_1_3.setText(postBo.getContent());
            }
        }
    }

    @Override
    public void show() {
        // super.show() must run first so that the sheet container can be found by findViewById.
        super.show();

        if (peekHeight == 0) {
            View root = findViewById(R.id.root);
            // measure(0, 0) passes UNSPECIFIED specs and yields the root's natural height, which
            // is stored only as the once-only flag.
            root.measure(0, 0);
            peekHeight = root.getMeasuredHeight();
            FrameLayout bottomSheet = findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            // Peek height is set to the full screen height, so the sheet opens fully expanded
            // instead of at the measured content height.
            behavior.setPeekHeight(ScreenUtils.getHeight(getContext()));
        }
    }

    /**
     * Share buttons pass a channel code and a bitmap made by ZR.viewToBitmap(card) to the callback
     * before logging: 1 for we_share, 2 for we_moments, 3 for qq, 4 for qq_kongjian, 5 for
     * download. Any click, including one on an unlisted view, ends in dismiss().
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);

        int id = v.getId();

        // Fallback title for the event label when the post has no title.
        String ziduanC = "";
        switch (id) {
            case R.id.we_share:
                onSelectConfirm.onItemSeletec(1, ZR.viewToBitmap(card));
                if (type==0){
                    // The label joins the panel name, the post title, the clicked view's integer
                    // id and the channel name into one string.
                    Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Click", "A::" + "帖子详情:分享弹窗" + "_B::" + "帖子:" + (!StringUtil.isEmpty(postBo.getTitle()) ? postBo.getTitle() : ziduanC) + "_C::" + id + "_D::" + "_E::" + "_F::" + "G::" + "微信");
                }else {
                    Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Close", "A::" + "帖子详情:推荐更多分享弹窗" + "_B::" + "帖子:" + (!StringUtil.isEmpty(postBo.getTitle()) ? postBo.getTitle() : ziduanC) + "_C::" + id + "_D::" + "_E::" + "_F::" + "G::" + "微信");
                }

                break;
            case R.id.qq:
                onSelectConfirm.onItemSeletec(3, ZR.viewToBitmap(card));
                if (type==0){
                    Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Click", "A::" + "帖子详情:分享弹窗" + "_B::" + "帖子:" + (!StringUtil.isEmpty(postBo.getTitle()) ? postBo.getTitle() : ziduanC) + "_C::" + id + "_D::" + "_E::" + "_F::" + "G::" + "QQ");
                }else {
                    Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Close", "A::" + "帖子详情:推荐更多分享弹窗" + "_B::" + "帖子:" + (!StringUtil.isEmpty(postBo.getTitle()) ? postBo.getTitle() : ziduanC) + "_C::" + id + "_D::" + "_E::" + "_F::" + "G::" + "QQ");
                }
                break;
            case R.id.we_moments:
                onSelectConfirm.onItemSeletec(2, ZR.viewToBitmap(card));
                if (type==0){
                    Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Click", "A::" + "帖子详情:分享弹窗" + "_B::" + "帖子:" + (!StringUtil.isEmpty(postBo.getTitle()) ? postBo.getTitle() : ziduanC) + "_C::" + id + "_D::" + "_E::" + "_F::" + "G::" + "朋友圈");
                }else {
                    Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Close", "A::" + "帖子详情:推荐更多分享弹窗" + "_B::" + "帖子:" + (!StringUtil.isEmpty(postBo.getTitle()) ? postBo.getTitle() : ziduanC) + "_C::" + id + "_D::" + "_E::" + "_F::" + "G::" + "朋友圈");
                }

                break;
            case R.id.qq_kongjian:
                onSelectConfirm.onItemSeletec(4, ZR.viewToBitmap(card));
                if (type==0){
                    Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Click", "A::" + "帖子详情:分享弹窗" + "_B::" + "帖子:" + (!StringUtil.isEmpty(postBo.getTitle()) ? postBo.getTitle() : ziduanC) + "_C::" + id + "_D::" + "_E::" + "_F::" + "G::" + "空间");
                }else {
                    Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Close", "A::" + "帖子详情:推荐更多分享弹窗" + "_B::" + "帖子:" + (!StringUtil.isEmpty(postBo.getTitle()) ? postBo.getTitle() : ziduanC) + "_C::" + id + "_D::" + "_E::" + "_F::" + "G::" + "空间");
                }

                break;
            case R.id.download:
                onSelectConfirm.onItemSeletec(5, ZR.viewToBitmap(card));
                if (type==0){
                    Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Click", "A::" + "帖子详情:分享弹窗" + "_B::" + "帖子:" + (!StringUtil.isEmpty(postBo.getTitle()) ? postBo.getTitle() : ziduanC) + "_C::" + id + "_D::" + "_E::" + "_F::" + "G::" + "下载");
                }else {
                    Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Close", "A::" + "帖子详情:推荐更多分享弹窗" + "_B::" + "帖子:" + (!StringUtil.isEmpty(postBo.getTitle()) ? postBo.getTitle() : ziduanC) + "_C::" + id + "_D::" + "_E::" + "_F::" + "G::" + "下载");
                }

                break;
            // Cancel sends only the event and never calls the callback.
            case R.id.cancel:
                if (type==0){
                    Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Close", "A::" + "帖子详情:分享弹窗" + "_B::" + "帖子:" + (!StringUtil.isEmpty(postBo.getTitle()) ? postBo.getTitle() : ziduanC) + "_C::" + id + "_D::" + "_E::" + "_F::" + "G::" + "关闭");
                }else {
                    Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Close", "A::" + "帖子详情:推荐更多分享弹窗" + "_B::" + "帖子:" + (!StringUtil.isEmpty(postBo.getTitle()) ? postBo.getTitle() : ziduanC) + "_C::" + id + "_D::" + "_E::" + "_F::" + "G::" + "关闭");
                }

                dismiss();
                break;
        }
        // The instrumentation exit call pairs with the enter call at the top, and the two wrap all
        // the handling.
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Receives the channel code from onClick (1 to 5, not a view id) together with the card
     * bitmap, and runs on the UI thread inside the click handler.
     */
    public interface OnSelectConfirm {
        void onItemSeletec(int id, Bitmap bitmap);
    }

}
