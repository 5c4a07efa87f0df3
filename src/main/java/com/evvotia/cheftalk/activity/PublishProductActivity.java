package com.evvotia.cheftalk.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.aliyun.svideosdk.editor.impl.AliyunComposeFactory;
import com.aliyun.svideosdk.editor.impl.AliyunVodCompose;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.interfaces.OnVideoThumbnailEventListener;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.extension.JavaCompressor;
import com.evvotia.cheftalk.activity.qb.module.localVideo.PlayLocalVideoActivity;
import com.evvotia.cheftalk.activity.qb.module.publish.PublishQuestionActivity;
import com.evvotia.cheftalk.activity.qb.util.FileUtils;
import com.evvotia.cheftalk.activity.qb.util.GlideEngine;
import com.evvotia.cheftalk.adapter.UploadTuImageAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.ImageString;
import com.evvotia.cheftalk.bean.Subject;
import com.evvotia.cheftalk.callback.QBZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.mvp.ui.activity.JoinCircleActivity;
import com.evvotia.cheftalk.mvp.ui.activity.ParticipateInTheTopicActivity;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.evvotia.cheftalk.receiver.DraftSaveEvent;
import com.evvotia.cheftalk.resp.Circle;
import com.evvotia.cheftalk.resp.PublishProductResponse;
import com.evvotia.cheftalk.resp.RecipeProduct;
import com.evvotia.cheftalk.resp.UploadVideoResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.resp.base.ZRespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.retrofit.ProgressRequestBody;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.MyPermissionUtil;
import com.evvotia.cheftalk.util.NoDoubleClickUtils;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZAliyunIVodUploadCallback;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.view.CircleProgressView;
import com.evvotia.cheftalk.view.SelectPhotoVideoDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * pushType and the overridden onPicture, onLocation, onStorage and onVideo hooks come from the
 * superclass chain, since none of them is declared here. The tracing annotation pairs with the
 * begin and end instrumentation calls placed around each lifecycle super call below.
 */
@NBSInstrumented
public class PublishProductActivity extends PermissionBaseActivity {

    private static final String ACTIVITY_NAME_RECORD = "com.aliyun.svideo.snap.SnapRecorderSetting";
    private static final String INTENT_PARAM_KEY_ENTRANCE = "entrance";
    private static final String INTENT_PARAM_KEY_VALUE = "svideo";
    /**
     * Request code for the circle picker opened by onClickJoinCircle. onActivityResult matches it
     * to replace selectedCircles, while the topic picker uses the literal 1.
     */
    private static final int REQUEST_CODE = 1000;
    /**
     * Static, so every instance shares one callback object. startVideoUpload points its weak
     * activity reference at the current instance just before each upload starts, so the callback
     * can reach the screen without keeping it alive, and a newer instance replaces the reference.
     */
    static final ZAliyunIVodUploadCallback mUploadCallback = new ZAliyunIVodUploadCallback();
    public NBSTraceUnit _nbs_trace;

    /**
     * 是否可以点击发布按钮
     */
    boolean enabled = true;

    /**
     * The watcher in publishProductInit keeps the title at 50 characters or fewer, and tvTitleSize
     * shows the current length.
     */
    @BindView(R.id.title_et)
    TextInputEditText titleEt;
    @BindView(R.id.tv_titleSize)
    TextView tvTitleSize;
    /**
     * Body text. Publishing and saving are both refused while it is empty, and its watcher rolls
     * back any edit that pushes the counted size over 100000.
     */
    @BindView(R.id.service_description_et)
    EditText contentEt;

    /**
     * Selected topics. Tapping a tag removes that topic, and a negative tag position opens the
     * topic picker instead.
     */
    @BindView(R.id.tg_topicLayout)
    TagFlowLayout tgTopicLayout;
    @BindView(R.id.tg_circleLayout)
    TagFlowLayout tgCircleLayout;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_grey)
    TextView tvGrey;
    @BindView(R.id.tag_tv)
    TextView tagTv;
    @BindView(R.id.tv_tag_grey)
    TextView tvTagGrey;

    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;
    @BindView(R.id.goDraft)
    public TextView goDraft;
    /**
     * Renders publishImageStrings. Every change to that list is followed by setData so the grid's
     * loading and fail markers stay current.
     */
    UploadTuImageAdapter uploadImageAdapter;

    /**
     * publishProductInit replaces a null or empty extra with a fresh list so later code can call
     * size and add on it. Adding topics from the recommendation row is refused once it holds
     * three.
     */
    List<Subject> selectedSubjects;

    /**
     * Same null handling as selectedSubjects. The list is sent as "circle" on publish when
     * non-empty and on every draft save.
     */
    List<Circle> selectedCircles;

    /**
     * Non-null when an existing draft is being edited. It fills the form during init and is the
     * baseline that onBackPressed compares against.
     */
    RecipeProduct mDraft;

    /**
     * Id sent as contentId on publish and save, with 0 for a new post. When a draft is present it
     * is overwritten with the draft's id.
     */
    long contentId;
    boolean started;
    /**
     * Set just before a publish or save request is queued, so a second tap cannot send again.
     * Failure paths clear it, and a successful publish leaves it set because the screen finishes.
     */
    boolean publishing;

    @BindView(R.id.cl_videoLayout)
    View clVideoLayout;
    // 上传视频进度圈
    @BindView(R.id.lcv_circleload)
    public CircleProgressView loadCircleView;
    @BindView(R.id.iv_play_icon)
    public View ivPlayIcon;
    @BindView(R.id.tv_progressValue)
    public TextView tv_progressValue;
    @BindView(R.id.service_image)
    public ImageView serviceImage;//视频图

    // 上传封面进度圈
    @BindView(R.id.lcv_circleload1)
    public CircleProgressView loadCircleView1;
    @BindView(R.id.tv_progressValue1)
    public TextView tv_progressValue1;
    @BindView(R.id.cover_image)
    public ImageView coverImage;//封面图
    @BindView(R.id.cover_layout)
    public View coverLayout;
    @BindView(R.id.cover_click_layout)
    public View coverClickLayout;

    @BindView(R.id.rl_circleLayout)
    RelativeLayout rlCircleLayout;
    @BindView(R.id.viewCir)
    View viewCir;
    private boolean isClickBack;

    // 发布按钮
    @BindView(R.id.publish_button)
    public TextView publishButton;
    /**
     * Uri of the last picked cover image. It is kept so a tap on a failed cover can compress and
     * upload the same file again.
     */
    Uri coverPath;
    /**
     * True while the form matches what was loaded or last saved. Every text or tag edit and every
     * upload sets it to false, and a successful draft save sets it back to true.
     */
    public boolean checkFlg = false;

    /**
     * Set while the video chain (thumbnail then upload slot) is running. While it is set, play
     * taps are ignored and publish and save are refused.
     */
    public boolean uploadVideoLoad = false;
    /**
     * Set when a step of the video chain fails. It turns the play tap into a retry and blocks
     * publish and save until the retry starts.
     */
    public boolean uploadVideoFail = false;
    /**
     * Video id returned by createUploadVideo or carried by a draft, and sent as "videos". It is
     * also the key under which the local file path is remembered in preferences.
     */
    private String videoId;

    /**
     * Copy of the picked file path. It survives after mVideoPath is cleared, so onClickPlay can
     * still play the local file.
     */
    private String localVideoPath;
    String KEY_PARAM_MUSIC_ID = "key_param_video_music_id";

    /**
     * One entry per attached image, holding the local Uri while uploading and the server URL
     * afterwards. The flags on each entry gate the publish button and the send methods.
     */
    public List<ImageString> publishImageStrings = new ArrayList<>();

    /**
     * 请求上传图片、视频code
     */
    int REQUEST_CODE_CHOOSE = 22;
    /**
     * Local video file path while the upload is pending. startVideoUpload clears it once the VOD
     * upload is handed off, so videoUrl is sent only while a path remains here, as in a draft
     * restored from pvideos.
     */
    String mVideoPath;
    String mThumbnailPath;

    public AliyunVodCompose mComposeClient;

    /**
     * 选择视频获取封面图的网址
     */
    private String mImageUrl;

    /**
     * 选择视频获取封面图上传是否已经完成
     */
    public boolean uploadSuccess = true;
    /**
     * 自定义封面图是否正在上传
     */
    public boolean uploadCoverSuccess = false;
    /**
     * 上传封面是否失败
     */
    public boolean isFailCover = false;
    /**
     * URL of the user-chosen cover, empty when there is none. When set it is sent both as
     * "videoImageUser" and as "videoImage".
     */
    String videoImageUser = "";

    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.recommendedTag)
    TagFlowLayout recommendedTag;

    private int joinPageNum = 1;
    private int REQUEST_CODE_OPEN_VIDEO = 39320;


    /**
     * Each lifecycle override wraps its super call in the tracing agent's begin and end hooks. The
     * order matters so the measured span covers the framework work.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Registers with EventBus before init and unregisters in onDestroy. Views must be bound by
     * ButterKnife before publishProductInit touches them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_activity);
        ButterKnife.bind(this);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        publishProductInit();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Fills the form from the intent extras, and from the draft when one is passed, then attaches
     * the text watchers and click handlers. onNewIntent calls it again, so it resets the state it
     * owns instead of adding to it.
     */
    private void publishProductInit() {
        contentId = getIntent().getIntExtra(CONST.DRAFT_Id, 0);
        mDraft = (RecipeProduct) getIntent().getSerializableExtra("mDraft");
        uploadImageAdapter = new UploadTuImageAdapter(this);
        moreRecyclerView.setAdapter(uploadImageAdapter);

        // Unchecked casts. The extras are expected to hold serialized lists of Subject and Circle.
        selectedSubjects = (List<Subject>) getIntent().getSerializableExtra("selectedTopics");
        selectedCircles = (List<Circle>) getIntent().getSerializableExtra("selectedCircle");


        if (selectedSubjects == null || selectedSubjects.isEmpty())
            selectedSubjects = new ArrayList<>();
        if (selectedCircles == null || selectedCircles.isEmpty()) {
            selectedCircles = new ArrayList<>();
        }
        // Draft restore. checkFlg is set so that leaving without edits skips the save prompt, and
        // the text watchers clear it again on the first change.
        if (mDraft != null) {
            started = true;
            contentId = mDraft.getId();
            titleEt.setText(mDraft.getTitle());
            contentEt.setText(mDraft.getContent());
            checkFlg = true;
            if (mDraft.getSubject() != null && mDraft.getSubject().size() > 0) {
                selectedSubjects = mDraft.getSubject();
            }
            if (mDraft.getCircle() != null && mDraft.getCircle().size() > 0) {
                // Round-trips the draft's circle list through JSON so the result is a
                // List<Circle>, whatever element type getCircle returns.
                Gson gson = new Gson();
                selectedCircles = gson.fromJson(gson.toJson(mDraft.getCircle()), new TypeToken<List<Circle>>() {
                }.getType());
            }
            // Cleared first so that a second init from onNewIntent does not duplicate the images.
            publishImageStrings.clear();
            if (mDraft.getImagesList() != null && mDraft.getImagesList().size() > 0) {
                for (String url : mDraft.getImagesList()) {
                    ImageString imageString = new ImageString();
                    imageString.setLoading(false);
                    imageString.setImageUrl(url);
                    publishImageStrings.add(imageString);
                }
                uploadImageAdapter.setButtonName("上传照片");
                uploadImageAdapter.setData(publishImageStrings);
            }
            // Resets all video and cover state and shows the image grid. The branch below switches
            // to video mode only if the draft has a video.
            mVideoPath = "";
            videoId = "";
            localVideoPath = "";
            mImageUrl = "";
            coverPath = null;
            videoImageUser = "";
            serviceImage.setImageResource(0);
            coverImage.setImageResource(0);
            coverLayout.setVisibility(View.GONE);
            clVideoLayout.setVisibility(View.GONE);
            coverClickLayout.setVisibility(View.GONE);
            moreRecyclerView.setVisibility(View.VISIBLE);
            // Because && binds tighter than ||, this reads as (pvideos is non-empty) or (videoId
            // is non-empty).
            if (mDraft.getPvideos() != null && !mDraft.getPvideos().isEmpty() || !TextUtils.isEmpty(mDraft.getVideoId())) {
                if (mDraft.getPvideos() != null && !mDraft.getPvideos().isEmpty()) {
                    mVideoPath = mDraft.getPvideos().get(0);
                }
                // Falls back to the videoId-to-local-path map that startVideoUpload saves. For
                // example, if the map holds {"abc": "/sdcard/x.mp4"} and the draft's videoId is
                // "abc", mVideoPath becomes "/sdcard/x.mp4".
                if (TextUtils.isEmpty(mVideoPath)) {
                    String data = ZPreference.pref.getString(CONST.PrefKey.KEY_14, "");
                    if (!TextUtils.isEmpty(data)) {
                        Map<String, String> serverVideoMap = new HashMap<>();
                        // Gson parses into a raw Map here, and the values are read back as the
                        // strings startVideoUpload wrote.
                        serverVideoMap.putAll(new Gson().fromJson(data, Map.class));
                        mVideoPath = serverVideoMap.get(mDraft.getVideoId());
                    }
                }
                videoId = mDraft.getVideoId();
                localVideoPath = mVideoPath;
                // A restored video counts as uploaded, so the publish button is not blocked by it.
                uploadSuccess = true;
                mImageUrl = mDraft.getVideoImage();
                // A saved custom cover is shown directly. Otherwise the cover-picker tile appears
                // when there is a video path or an automatic cover.
                if (!StringUtil.isEmpty(mDraft.getVideoImageUser())) {
                    coverLayout.setVisibility(View.VISIBLE);
                    loadCircleView1.setVisibility(View.GONE);
                    tv_progressValue1.setVisibility(View.GONE);
                    videoImageUser = mDraft.getVideoImageUser();
                    Glide.with(this).load(mDraft.getVideoImageUser()).into(coverImage);
                } else if (!StringUtil.isEmpty(mVideoPath) || !StringUtil.isEmpty(mImageUrl)) {
                    coverClickLayout.setVisibility(View.VISIBLE);
                }
                ZR.loadVideoScreenshot(serviceImage.getContext(), mImageUrl, serviceImage, 1L);
                clVideoLayout.setVisibility(View.VISIBLE);
                ivPlayIcon.setVisibility(View.VISIBLE);
                loadCircleView.setVisibility(View.GONE);
                tv_progressValue.setVisibility(View.GONE);
                // Video and images are exclusive in the UI, so the image grid is hidden while a
                // video is attached.
                moreRecyclerView.setVisibility(View.GONE);
                updateLoginButtonStatus();
            }
        }

        initTopicLayout();
        initCircleLayout();
        // The watcher records the text and cursor before each change so that an edit which goes
        // over the limit can be reverted.
        contentEt.addTextChangedListener(new TextWatcher() {
            private String mBefore;
            private int mCursor;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mBefore = s.toString();
                mCursor = start;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkFlg = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(contentEt.getText()) && StringUtil.isEmpty(s)) {
                    s.clear();
                }
                if (StringUtil.isEmpty(contentEt.getText()) == false) {
                    int size = ZR.count_word_hanzi(contentEt.getText().toString());
                    if (size > 99999 + 1) {
                        // Detached during setText so the revert does not re-enter this watcher,
                        // then reattached and the cursor restored to where the edit began.
                        contentEt.removeTextChangedListener(this);
                        contentEt.setText(mBefore);
                        contentEt.addTextChangedListener(this);
                        contentEt.setSelection(mCursor);
                    }
                }

                // Every body edit re-evaluates the publish button, which may also start a new
                // keyword-suggestion request.
                updateLoginButtonStatus();
            }
        });
        // Sends an analytics event each time the body gains focus.
        contentEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                Editable content = contentEt.getText();
                Application.APP.get().sentEvent("ChefTalk_PostPublish_ChefApp_900074", "Input",
                        "A::帖子发布_B::_C::_D::_E::_F::_G::内容输入");
            }
        });
        // Title watcher with the same revert-on-overflow approach as the body, but the limit is a
        // plain character count of 50.
        titleEt.addTextChangedListener(new TextWatcher() {
            private String mBefore;
            private int mCursor;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mBefore = s.toString();
                mCursor = start;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkFlg = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(titleEt.getText()) && StringUtil.isEmpty(s)) {
                    s.clear();
                }
                if (StringUtil.isEmpty(titleEt.getText())) {
                    tvTitleSize.setText("0");
                } else {
                    int size = titleEt.getText().toString().length();
                    // For example, pasting 10 characters into a 45-character title gives 55, so
                    // the text returns to the 45 characters it had before the paste.
                    if (size > 50) {
                        titleEt.removeTextChangedListener(this);
                        titleEt.setText(mBefore);
                        titleEt.addTextChangedListener(this);
                        titleEt.setSelection(mCursor);
                        size = 50;
                    }
                    tvTitleSize.setText(size + "");
                }
                updateLoginButtonStatus();
                Editable content = contentEt.getText();
                if (!StringUtil.isEmpty(content)) {
                    String trim = content.toString().trim();
                    int length = trim.length();
                }
            }
        });
        titleEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                Application.APP.get().sentEvent("ChefTalk_PostPublish_ChefApp_900074", "Input",
                        "A::帖子发布_B::_C::_D::_E::_F::_G::标题输入");
            }
        });
        // Sets the initial button state for both the new-post and draft paths.
        updateLoginButtonStatus();

        if (uploadImageAdapter != null) {
            uploadImageAdapter.setOnItemClickListener(new ImageItemClickListener(this));
        }

        // Opens the draft list for the current user, then reports the click to both analytics
        // libraries.
        goDraft.setOnClickListener(view -> {
            Application.APP.get().sentEvent("ChefTalk_PostPublish_ChefApp_900074", "Click",
                    "A::帖子发布_B::_C::_D::_E::_F::_G::草稿箱");
            Intent intent = new Intent(PublishProductActivity.this, MyDraftActivity.class);
            intent.putExtra("USER_ID", ZPreference.getUserId());
            PublishProductActivity.this.startActivity(intent);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Taps are ignored while a video upload runs. After a failure, a tap restarts the chain from
     * the thumbnail step; otherwise it plays localVideoPath.
     */
    public void onClickPlay(View view) {
        if (uploadVideoLoad) return;
        if (uploadVideoFail) {
            tv_progressValue.setText("");
            loadCircleView.setVisibility(View.VISIBLE);
            uploadThumbnailImage();
        } else {
            Intent it = new Intent(PublishProductActivity.this, PlayLocalVideoActivity.class);
            it.putExtra("VIDEO_URL", localVideoPath);
            PublishProductActivity.this.startActivity(it);
        }
    }

    /**
     * Rebuilds the topic tags over the live selectedSubjects list. The adapter holds that list, so
     * removing an item and calling notifyDataChanged is enough to redraw.
     */
    private void initTopicLayout() {
        tgTopicLayout.removeAllViews();
        tgTopicLayout.setAdapter(new TagAdapter<Subject>(selectedSubjects) {
            @Override
            public View getView(FlowLayout parent, int position, Subject s) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.tf_select_item, tgTopicLayout, false);
                tv.setText(s.getTitle() + "  ");
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_delete_blue, 0);
                return tv;
            }
        });
        tgTopicLayout.setOnTagClickListener((view, postion, parent) -> {
            if (postion >= 0) {
                Application.APP.get().sentEvent("ChefTalk_PostPublish_ChefApp_900074", "Delete",
                        "A::帖子发布_B::话题:" + selectedSubjects.get(postion).getName()
                                + "_C::_D::_E::_F::_G::删除话题");
                // The recommendation row is rebuilt after a removal because it hides topics that
                // are already selected, so the removed one can appear there again.
                selectedSubjects.remove(postion);
                tgTopicLayout.getAdapter().notifyDataChanged();
                initRecommendedTag();
                if (selectedSubjects.size() == 0) {
                    tagTv.setText("#  话题");
                    tvTagGrey.setText("添加话题，获取更多曝光");
                }
            } else {
                onClickJoinHuati(null);
            }
            checkFlg = false;
            return true;
        });

        // The header label changes depending on whether any topic is selected.
        if (selectedSubjects.size() > 0) {
            tagTv.setText("#  ");
            tvTagGrey.setText("");
        } else {
            tagTv.setText("#  话题");
            tvTagGrey.setText("添加话题，获取更多曝光");
        }
    }

    /**
     * Same pattern as initTopicLayout for circles, without the delete icon and without a
     * recommendation refresh.
     */
    private void initCircleLayout() {
        tgCircleLayout.removeAllViews();
        tgCircleLayout.setAdapter(new TagAdapter<Circle>(selectedCircles) {
            @Override
            public View getView(FlowLayout parent, int position, Circle s) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.tf_select_item, tgCircleLayout, false);
                tv.setText(s.getTitle());
                return tv;
            }
        });
        tgCircleLayout.setOnTagClickListener((view, postion, parent) -> {
            if (postion >= 0) {
                Application.APP.get().sentEvent("ChefTalk_PostPublish_ChefApp_900074", "Delete",
                        "A::帖子发布_B::圈子:" + selectedCircles.get(postion).getTitle()
                                + "_C::_D::_E::_F::_G::删除圈子");
                selectedCircles.remove(postion);
                tgCircleLayout.getAdapter().notifyDataChanged();
                if (selectedCircles.size() == 0) {
                    tvLeft.setText("圈子");
                    tvGrey.setText("与圈友讨论");
                }
            } else {
                onClickJoinCircle();
            }
            checkFlg = false;
            return true;
        });
        if (selectedCircles.size() > 0) {
            tvLeft.setText("");
            tvGrey.setText("");
        } else {
            tvLeft.setText("圈子");
            tvGrey.setText("与圈友讨论");
        }
    }

    /**
     * Passes the current selection so the picker can start from it. The result comes back in
     * onActivityResult under REQUEST_CODE.
     */
    private void onClickJoinCircle() {
        Intent it = new Intent(PublishProductActivity.this, JoinCircleActivity.class);
        it.putExtra("selectedCircle", (Serializable) selectedCircles);
        PublishProductActivity.this.startActivityForResult(it, REQUEST_CODE);
    }


    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        Application.APP.get().sentScreenEvent("ChefTalk_ChefApp", "ChefTalk_PostPublish_ChefApp_900074", "群厨会_帖子发布");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onClickBack(View view) {
        onBackPressed();
    }

    /**
     * If checkFlg is set, leaves at once. Otherwise, for a draft, the field checks below may set
     * changed, and for a new post, any circle, topic, text, video id or image counts. In either
     * case the save-draft prompt is shown instead of leaving.
     */
    @Override
    public void onBackPressed() {
        Editable content = contentEt.getText();
        Editable title = titleEt.getText();
        if (checkFlg) {
            super.onBackPressed();
            return;
        }
        boolean changed = false;
        // Read by the save callback: the saved-draft dialog receives this activity only when the
        // save was started from this back path.
        isClickBack = true;
        Application.APP.get().sentEvent("ChefTalk_PostPublish_ChefApp_900074", "Click",
                "A::帖子发布_B::_C::_D::_E::_F::_G::关闭");
        if (mDraft != null) {
            if (!StringUtil.isEmpty(mDraft.getContent()) && !content.equals(mDraft.getContent())) {
                changed = true;
            }
            if (!StringUtil.isEmpty(mDraft.getTitle()) && !title.equals(mDraft.getTitle())) {
                changed = true;
            }
            if (mDraft.getSubject() != null && mDraft.getSubject().size() > 0) {
                if (selectedSubjects != null && selectedSubjects.size() > 0) {
                    for (Subject subject : mDraft.getSubject()) {
                        for (Subject recookSubject : selectedSubjects) {
                            if (!subject.getTitle().equals(recookSubject.getTitle())) {
                                changed = true;
                                continue;
                            }
                        }
                    }
                }
            }
            if (mDraft.getCircle() != null && mDraft.getCircle().size() > 0) {
                Gson gson = new Gson();
                List<Circle> selectedC = gson.fromJson(gson.toJson(mDraft.getCircle()), new TypeToken<List<Circle>>() {
                }.getType());
                if (selectedCircles != null && selectedCircles.size() > 0) {
                    for (Circle circle : selectedC) {
                        for (Circle c : selectedCircles) {
                            if (!circle.getTitle().equals(c.getTitle())) {
                                changed = true;
                                continue;
                            }
                        }
                    }
                }
            }
            if (mDraft.getImagesList() != null && mDraft.getImagesList().size() > 0) {
                if (publishImageStrings != null && publishImageStrings.size() > 0) {
                    for (String image : mDraft.getImagesList()) {
                        for (ImageString im : publishImageStrings) {
                            if (!im.getImageUrl().equals(image)) {
                                changed = true;
                                continue;
                            }
                        }
                    }
                }
            }
            if (mDraft.getPvideos() != null && mDraft.getPvideos().size() > 0) {
                if (!StringUtil.isEmpty(mVideoPath)) {
                    if (mDraft.getPvideos() != null && !mDraft.getPvideos().isEmpty()) {
                        if (mVideoPath.equals(mDraft.getPvideos().get(0))) {
                            changed = true;
                        }
                    }
                }
            }
            if (changed) {
                // The prompt's save action goes through onClickSaveDraft, so all the upload guards
                // there still apply.
                ZToast.showDraftPromptDialog(v -> {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    onClickSaveDraft(null);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                super.onBackPressed();
            }
        } else {
            if (selectedCircles != null && selectedCircles.size() > 0 ||
                    selectedSubjects != null && selectedSubjects.size() > 0 ||
                    !StringUtil.isEmpty(contentEt.getText().toString()) ||
                    !StringUtil.isEmpty(titleEt.getText().toString()) ||
                    !StringUtil.isEmpty(videoId) || publishImageStrings.size() > 0) {
                ZToast.showDraftPromptDialog(v -> {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    onClickSaveDraft(null);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * pushType is set to 2 by uploadImage and to 3 by the shoot-video option just before the
     * permission check. When this hook runs, it resumes whichever action asked for permission.
     */
    @Override
    public void onPicture() {
        if (pushType == 2) {
            selectImg();
        } else if (pushType == 3) {
            shootAVideo();
        }
    }

    /**
     * ButterKnife routes taps on these six views here. Each case is told apart by its view id.
     */
    @OnClick({
            R.id.rl_circleLayout,
            R.id.iv_explanation,
            R.id.cover_image_delete_button,
            R.id.service_image_delete_button,
            R.id.cover_layout,
            R.id.cover_click_layout,
    })
    public void selectCircle(View view) {
        switch (view.getId()) {
            case R.id.rl_circleLayout:
                Application.APP.get().sentEvent("ChefTalk_PostPublish_ChefApp_900074", "Click",
                        "A::帖子发布_B::_C::_D::_E::_F::_G::圈子");
                onClickJoinCircle();
                break;
            case R.id.iv_explanation:
                Application.APP.get().sentEvent("ChefTalk_PostPublish_ChefApp_900074", "Click",
                        "A::帖子发布_B::_C::_D::_E::_F::_G::?");
                Intent explanation = new Intent(this, PublishQuestionActivity.class);
                startActivity(explanation);
                break;
            // Removes the video and resets every video and cover flag so the screen returns to
            // image mode. uploadSuccess is set to true so publish is no longer blocked by the
            // removed video.
            case R.id.service_image_delete_button: //删除
                mVideoPath = null;
                mImageUrl = null;
                localVideoPath = null;
                videoImageUser = null;
                videoId = null;
                clVideoLayout.setVisibility(View.GONE);
                coverClickLayout.setVisibility(View.GONE);
                coverLayout.setVisibility(View.GONE);
                serviceImage.setImageResource(0);
                coverImage.setImageResource(0);
                moreRecyclerView.setVisibility(View.VISIBLE);
                checkFlg = false;
                uploadCoverSuccess = false;
                isFailCover = false;
                uploadVideoFail = false;
                uploadSuccess = true;
                uploadVideoLoad = false;
                videoImageUser = "";
                updateLoginButtonStatus();
                break;
            // Drops only the custom cover. The automatic cover from the thumbnail stays, and the
            // cover-picker tile is shown again.
            case R.id.cover_image_delete_button: //删除
                uploadCoverSuccess = false;
                isFailCover = false;
                videoImageUser = "";
                coverImage.setImageResource(0);
                coverLayout.setVisibility(View.GONE);
                coverClickLayout.setVisibility(View.VISIBLE);
                tv_progressValue1.setVisibility(View.VISIBLE);
                break;
            // After a failed cover upload, a tap re-uploads the file at coverPath. Otherwise a tap
            // previews the current custom cover.
            case R.id.cover_layout: //重新上传封面或预览封面
                if (isFailCover) {
                    // Marks a cover upload as pending, which blocks publish and save until the
                    // response arrives.
                    uploadCoverSuccess = true;
                    isFailCover = false;
                    tv_progressValue1.setText("0%");
                    loadCircleView1.setProgress(0);
                    loadCircleView1.setVisibility(View.VISIBLE);
                    int defaultColor = getColor(R.color.color_4d000000);
                    coverImage.setForeground(new ColorDrawable(defaultColor));
                    // Progress callbacks may come off the main thread, so view updates are posted
                    // with runOnUiThread.
                    JavaCompressor.compress(this, new File(coverPath.getPath()), (success, file) -> {
                        if (!success) {
                            ZToast.toast("压缩失败");
                            isFailCover = true;
                            tv_progressValue1.setText("上传失败\n点击重新上传");
                            return;
                        }
                        ProgressRequestBody body = new ProgressRequestBody(file, FileUtils.getMimeType(file), new ProgressRequestBody.UploadCallbacks() {
                            @Override
                            public void onProgress(int progress) {
                                PublishProductActivity.this.runOnUiThread(() -> {
                                    tv_progressValue1.setText("" + progress + "%");
                                    loadCircleView1.setProgress(progress);
                                });
                            }

                            @Override
                            public void onFinish() {

                            }

                            @Override
                            public void onError() {

                            }
                        });
                        MultipartBody.Part img = MultipartBody.Part.createFormData("file", file.getName(), body);
                        APIClient.getInstance().postProductImage(img, new Callback<RespBody<String>>() {
                            @Override
                            public void onResponse(Call<RespBody<String>> call, Response<RespBody<String>> response) {
                                // Success requires both HTTP 200 and a body code of 200. The
                                // returned URL becomes the custom cover.
                                if (response.code() == 200 && response.body() != null && response.body().code == 200) {
                                    uploadCoverSuccess = false;
                                    videoImageUser = response.body().data;
                                    Glide.with(PublishProductActivity.this).load(response.body().data).into(coverImage);
                                    coverImage.setForeground(null);
                                    loadCircleView1.setVisibility(View.GONE);
                                    tv_progressValue1.setVisibility(View.GONE);
                                } else {
                                    isFailCover = true;
                                    tv_progressValue1.setText("上传失败\n点击重新上传");
                                }
                            }

                            @Override
                            public void onFailure(Call<RespBody<String>> call, Throwable t) {
                                isFailCover = true;
                                tv_progressValue1.setText("上传失败\n点击重新上传");
                            }
                        });
                    });
                } else {
                    if (videoImageUser==null){
                        return;
                    }
                    ImagePreview.getInstance()
                            .setContext(this)
                            .setImage(videoImageUser)
                            .start();
                }
                break;
            // Enters cover mode before picking, so selectImg allows one image and qbUploadImage
            // sends it to the cover views.
            case R.id.cover_click_layout:
                uploadCoverSuccess = true;
                uploadImage();
                break;
            default:
                break;

        }
    }

    public void onClickJoinHuati(View view) {
        Application.APP.get().sentEvent("ChefTalk_PostPublish_ChefApp_900074", "Click",
                "A::帖子发布_B::_C::_D::_E::_F::_G::话题");
        Intent it = new Intent(PublishProductActivity.this, ParticipateInTheTopicActivity.class);
        it.putExtra("selectedTopics", (Serializable) selectedSubjects);
        // Request code 1 is what onActivityResult uses to recognise the topic picker's result.
        PublishProductActivity.this.startActivityForResult(it, 1);
    }

    /**
     * Description 选择图片上传（帖子图片或封面图）
     */
    public void uploadImage() {
        // pushType records that an image pick is pending, so onPicture can resume it if permission
        // is granted later.
        pushType = 2;
        if (MyPermissionUtil.getPermissionUtil().judgePermission(this, 2, CONST.permissionPicture))
            selectImg();
    }

    private void selectImg() {
        // Example: with 3 images attached the picker allows 6 more, and in cover mode it allows
        // exactly 1.
        int maxSelectNum = 9 - publishImageStrings.size();
        if (uploadCoverSuccess) {
            maxSelectNum = 1;
        }
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxSelectNum)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        Gson gson = new Gson();
                        Logger.i(getClass().getSimpleName() + "_PictureSelector.onResult_result:" + gson.toJson(result));
                        if (result == null || result.isEmpty()) {
                            ZToast.toast("选择图片数据为空，请重新选择图片");
                            return;
                        }
                        List<File> fileList = new ArrayList<>(result.size());
                        for (LocalMedia localMedia : result) {
                            File file = new File(localMedia.getRealPath());
                            // A single empty file aborts the whole batch, so none of the selected
                            // files are uploaded.
                            if (file.length() <= 0) {
                                ZToast.toast("图片大小为空，请检查图片并重新上传");
                                return;
                            }
                            fileList.add(file);
                        }

                        qbUploadImage(fileList);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * Description 选择图片或者视频上传
     */
    public void onClickUploadImage() {
        new SelectPhotoVideoDialog(PublishProductActivity.this, view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            switch (view.getId()) {
                case R.id.tv_uploadImage:
                    Application.APP.get().sentEvent("ChefTalk_PostPublish_ChefApp_900074", "Click",
                            "A::帖子发布:上传照片弹窗_B::_C::_D::_E::_F::_G::上传照片");
                    // Choosing photos clears any pending video state that would otherwise block
                    // publishing.
                    uploadSuccess=true;
                    uploadImage();
                    break;
                case R.id.tv_uploadVideo: //上传视频
                    Application.APP.get().sentEvent("ChefTalk_PostPublish_ChefApp_900074", "Click",
                            "A::帖子发布:上传照片弹窗_B::_C::_D::_E::_F::_G::上传视频");
                    // uploadSuccess is saved first so that cancelling the picker or getting an
                    // empty result restores the previous value and does not leave publish blocked.
                    final boolean wasUploadSuccess = uploadSuccess;
                    uploadSuccess=false;
                    RxFFmpegInvoke.getInstance().setDebug(true);

                    // Only the first result is used below, even though the config allows more than
                    // one video.
                    PictureSelector.create(PublishProductActivity.this)
                            .openGallery(SelectMimeType.ofVideo())
                            .setSelectionMode(SelectModeConfig.MULTIPLE)
                            .setMaxSelectNum(1)
                            .setMaxVideoSelectNum(2)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setVideoThumbnailListener(new VideoThumbnailListener(this)).forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    if (result == null || result.isEmpty()) {
                                        uploadSuccess = wasUploadSuccess;
                                        ZToast.toast("数据为空，请重新选择视频");
                                        return;
                                    }
                                    File file = new File(result.get(0).getRealPath());
                                    if (file.length() <= 0) {
                                        uploadSuccess = wasUploadSuccess;
                                        ZToast.toast("视频大小为空，请检查视频并重新选择");
                                        return;
                                    }
                                    // Marks the video chain as running before any network call, so
                                    // publish, save and play are held off from this point.
                                    uploadVideoLoad = true;
                                    uploadVideoFail = false;
                                    String video = result.get(0).getRealPath();
                                    String thumbnailPath = result.get(0).getVideoThumbnailPath();
                                    Logger.i(getClass().getSimpleName() + "_PictureSelector.onResult_video:" + video);
                                    Logger.i(getClass().getSimpleName() + "_PictureSelector.onResult_thumbnailPath:" + thumbnailPath);

                                    mThumbnailPath = thumbnailPath;
                                    mImageUrl = "";
                                    mVideoPath = video;
                                    // The path from the File object replaces the picker's real
                                    // path for all later steps.
                                    mVideoPath = file.getPath();
                                    ZR.loadVideoScreenshot(serviceImage.getContext(), thumbnailPath, serviceImage, 1L);
                                    clVideoLayout.setVisibility(View.VISIBLE);
                                    ivPlayIcon.setVisibility(View.VISIBLE);
                                    loadCircleView.setVisibility(View.VISIBLE);
                                    tv_progressValue.setVisibility(View.VISIBLE);
                                    coverClickLayout.setVisibility(View.GONE);
                                    int defaultColor = getColor(R.color.color_4d000000);
                                    serviceImage.setForeground(new ColorDrawable(defaultColor));
                                    // A new video discards any custom cover and its pending or
                                    // failed state.
                                    videoImageUser = "";
                                    uploadCoverSuccess = false;
                                    isFailCover = false;
                                    moreRecyclerView.setVisibility(View.GONE);
                                    // 有缩略图时先上传缩略图，成功后再上传视频
                                    if (!TextUtils.isEmpty(mThumbnailPath)) {
                                        uploadThumbnailImage();
                                    } else {
                                        startVideoUpload();
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    uploadSuccess = wasUploadSuccess;
                                }
                            });

                    break;
                case R.id.tv_shootVideo: //拍摄视频
                    pushType = 3;
                    if (MyPermissionUtil.getPermissionUtil().judgePermission(this, 3, CONST.permissionVideo)) {
                        shootAVideo();
                    }
                    break;
                default:
                    break;
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        }).show();

        Application.APP.get().sentEvent("ChefTalk_PostPublish_ChefApp_900074", "View",
                "A::帖子发布:上传照片弹窗_B::_C::_D::_E::_F::_G::展示");
    }

    /**
     * Recording goes through the camera. VideoSelectListener receives the result with this
     * activity passed in, and uploadSuccess is cleared first so publish waits for the new video.
     */
    private void shootAVideo() {
        Application.APP.get().sentEvent("ChefTalk_PostPublish_ChefApp_900074", "Click",
                "A::帖子发布:上传照片弹窗_B::_C::_D::_E::_F::_G::拍摄视频");
        uploadSuccess=false;
        PictureSelector.create(this).openCamera(SelectMimeType.ofVideo())
                .setVideoThumbnailListener(new VideoThumbnailListener(this)).forResult(new VideoSelectListener(this));
    }

    /**
     * Step two of the video chain: asks the server for an upload slot for mVideoPath, then starts
     * the VOD upload with the returned address and auth. The title is a timestamp formatted as
     * yyyy_MM_dd_HH_mm_ss.
     */
    public void startVideoUpload() {
        // Copied before mVideoPath is cleared, so playback and the saved path map still have the
        // file location.
        localVideoPath = mVideoPath;
        checkFlg = false;
        uploadSuccess = false;
        Map<String, Object> params = ZR.getDataMap();
        params.put("title", DateTime.now().toString("yyyy_MM_dd_HH_mm_ss"));
        params.put("fileName", mVideoPath);
        APIClient.getInstance().apiInterface.createUploadVideo(params).enqueue(new Callback<ZRespBody<UploadVideoResponse>>() {
            @Override
            public void onResponse(Call<ZRespBody<UploadVideoResponse>> call, Response<ZRespBody<UploadVideoResponse>> response) {
                try {
                    if (response.code() == 200 && response.body() != null && response.body().code == 200L) {
                        UploadVideoResponse data = response.body().data;
                        videoId = response.body().data.getVideoId();
                        // Set before the upload starts so the shared static callback can find this
                        // screen when upload events arrive.
                        mUploadCallback.publishVideoProductActivityRef = new WeakReference<>(PublishProductActivity.this);
                        // A new compose client is created and initialised for each upload, then
                        // given the server's address and auth.
                        mComposeClient = AliyunComposeFactory.createAliyunVodCompose();
                        mComposeClient.init(PublishProductActivity.this);
                        mComposeClient.uploadVideoWithVod(mVideoPath, data.getUploadAddress(), data.getUploadAuth(), mUploadCallback);
                        Logger.i("startVideoUpload ; videoId = " + videoId + " ; mVideoPath = " + mVideoPath);
                        // 记录 videoId 与本地视频路径的对应关系，供草稿恢复使用
                        Gson gson = new Gson();
                        // The new entry is merged into the existing map so paths saved for earlier
                        // videos are kept.
                        Map<String, Object> videoMap = new HashMap<>();
                        String saved = ZPreference.pref.getString(CONST.PrefKey.KEY_14, "");
                        if (!TextUtils.isEmpty(saved)) {
                            videoMap.putAll(gson.fromJson(saved, Map.class));
                        }
                        if (!TextUtils.isEmpty(videoId) && !TextUtils.isEmpty(localVideoPath)) {
                            videoMap.put(videoId, localVideoPath);
                            ZPreference.put(CONST.PrefKey.KEY_14, gson.toJson(videoMap));
                        }
                        // Clearing the path tells uploadThumbnailImage not to start this step
                        // again, and stops publish and save from sending videoUrl.
                        mVideoPath = null;
                    } else {
                        // A rejected response shows a retry message, and tapping the text restarts
                        // from uploadThumbnailImage.
                        uploadVideoFail = true;
                        uploadVideoLoad = false;
                        loadCircleView.setVisibility(View.GONE);
                        tv_progressValue.setText("上传失败\n点击重新上传");
                        tv_progressValue.setOnClickListener(view -> {
                            NBSActionInstrumentation.onClickEventEnter(view);
                            uploadThumbnailImage();
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ZRespBody<UploadVideoResponse>> call, Throwable t) {
                // A network failure shows the same retry message and retry tap as a rejected
                // response.
                uploadVideoFail = true;
                loadCircleView.setVisibility(View.GONE);
                tv_progressValue.setText("上传失败\n点击重新上传");
                tv_progressValue.setOnClickListener(view -> {
                    NBSActionInstrumentation.onClickEventEnter(view);
                    uploadThumbnailImage();
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
        });
    }

    /**
     * First step of the video chain. It uploads the local thumbnail uncompressed and stores the
     * returned URL in mImageUrl as the automatic cover. It then starts the video upload, but only
     * while mVideoPath still holds the file. Every retry tap also enters here, so a retry
     * restarts from the thumbnail, or from the video step when there is no thumbnail.
     */
    final void uploadThumbnailImage() {
        uploadVideoLoad = true;
        uploadVideoFail = false;
        serviceImage.setForeground(new ColorDrawable(getColor(R.color.color_4d000000)));
        // Without a thumbnail there is nothing to upload, so the chain moves straight to the video
        // step.
        if (TextUtils.isEmpty(mThumbnailPath)) {
            tv_progressValue.setOnClickListener(null);
            tv_progressValue.setText("0%");
            loadCircleView.setVisibility(View.VISIBLE);
            startVideoUpload();
            return;
        }
        File file = new File(mThumbnailPath);
        tv_progressValue.setOnClickListener(null);
        tv_progressValue.setText("0%");
        loadCircleView.setVisibility(View.VISIBLE);
        // The thumbnail is sent as is, unlike covers and images, which go through JavaCompressor
        // first.
        RequestBody body = RequestBody.create(MediaType.parse(FileUtils.getMimeType(file)), file);
        MultipartBody.Part img = MultipartBody.Part.createFormData("file", file.getName(), body);
        APIClient.getInstance().postProductImage(img, new Callback<RespBody<String>>() {
            @Override
            public void onResponse(Call<RespBody<String>> call, Response<RespBody<String>> response) {
                if (response.code() == 200 && response.body() != null && response.body().code == 200L) {
                    mImageUrl = response.body().data;
                    // The video step runs only while the local path is still held. After the first
                    // successful slot request it is null, so a later thumbnail retry only
                    // refreshes mImageUrl.
                    if (!TextUtils.isEmpty(mVideoPath)) {
                        startVideoUpload();
                    }
                } else {
                    uploadVideoFail = true;
                    uploadVideoLoad = false;
                    loadCircleView.setVisibility(View.GONE);
                    tv_progressValue.setText("上传失败\n点击重新上传");
                    tv_progressValue.setOnClickListener(view -> {
                        NBSActionInstrumentation.onClickEventEnter(view);
                        uploadThumbnailImage();
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                }
            }

            @Override
            public void onFailure(Call<RespBody<String>> call, Throwable t) {
                uploadVideoFail = true;
                uploadVideoLoad = false;
                loadCircleView.setVisibility(View.GONE);
                tv_progressValue.setText("上传失败\n点击重新上传");
                tv_progressValue.setOnClickListener(view -> {
                    NBSActionInstrumentation.onClickEventEnter(view);
                    uploadThumbnailImage();
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
        });
    }

    /**
     * Greys the publish button at once, then compresses and uploads each file on its own. Each
     * callback updates the ImageString captured for its file, so responses can arrive in any
     * order.
     */
    private void qbUploadImage(List<File> files) {
        publishButton.setTextColor(getColor(R.color.color_B4B4B4));
        publishButton.setBackgroundResource(R.drawable.rounded_solid_6dp_bg);
        checkFlg = false;
        uploadImageAdapter.setButtonName("上传照片");
        for (File file : files) {
            Uri uri = Uri.fromFile(file);
            ImageString imageString = new ImageString();
            // In image mode a loading entry is appended before upload. In cover mode the file is
            // shown as the cover under a dark overlay instead.
            if (!uploadCoverSuccess) {
                imageString.setLoading(true);
                imageString.setImageUri(uri);
                publishImageStrings.add(imageString);
                uploadImageAdapter.setData(publishImageStrings);
            } else {
                coverClickLayout.setVisibility(View.GONE);
                coverLayout.setVisibility(View.VISIBLE);
                loadCircleView1.setVisibility(View.VISIBLE);
                coverPath = uri;
                Glide.with(this).load(uri).into(coverImage);
                int defaultColor = getColor(R.color.color_4d000000);
                coverImage.setForeground(new ColorDrawable(defaultColor));
            }
            JavaCompressor.compress(this, file, (success, compressed) -> {
                if (!success) {
                    ZToast.toast("压缩失败");
                    uploadFailed(imageString);
                    return;
                }
                ProgressRequestBody body = new ProgressRequestBody(compressed, FileUtils.getMimeType(compressed), new ProgressRequestBody.UploadCallbacks() {
                    @Override
                    public void onProgress(int progress) {
                        // Per-file progress is shown only for a cover, because the image grid
                        // shows a loading state and not a percentage.
                        if (uploadCoverSuccess) {
                            PublishProductActivity.this.runOnUiThread(() -> {
                                tv_progressValue1.setText("" + progress + "%");
                                loadCircleView1.setProgress(progress);
                            });
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError() {

                    }
                });
                MultipartBody.Part img = MultipartBody.Part.createFormData("file", compressed.getName(), body);
                APIClient.getInstance().postProductImage(img, new Callback<RespBody<String>>() {
                    @Override
                    public void onResponse(Call<RespBody<String>> call, Response<RespBody<String>> response) {
                        // On success, a cover stores its URL in videoImageUser and clears the
                        // pending flag, while an image stores its URL on its own entry.
                        if (response.code() == 200 && response.body() != null && response.body().code == 200) {
                            if (uploadCoverSuccess) {
                                uploadCoverSuccess = false;
                                videoImageUser = response.body().data;
                                coverImage.setForeground(null);
                                loadCircleView1.setVisibility(View.GONE);
                                tv_progressValue1.setVisibility(View.GONE);
                            } else {
                                imageString.setLoading(false);
                                imageString.setImageUrl(response.body().data);
                            }
                        } else {
                            if (uploadCoverSuccess) {
                                isFailCover = true;
                                tv_progressValue1.setText("上传失败\n点击重新上传");
                            } else {
                                imageString.setLoading(false);
                                imageString.setFail(true);
                            }
                        }
                        // Every response refreshes the grid and re-evaluates the button, so the
                        // button is enabled again only after the last pending image has finished.
                        uploadImageAdapter.setData(publishImageStrings);
                        updateLoginButtonStatus();
                    }

                    @Override
                    public void onFailure(Call<RespBody<String>> call, Throwable t) {
                        uploadFailed(imageString);
                    }
                });
            });
        }
    }

    /** Marks the cover, or the given image, as failed so a tap retries it. */
    private void uploadFailed(ImageString imageString) {
        if (uploadCoverSuccess) {
            isFailCover = true;
            tv_progressValue1.setText("上传失败\n点击重新上传");
        } else {
            imageString.setLoading(false);
            imageString.setFail(true);
        }
        // Refreshing here makes the failed entry visible and keeps the publish button disabled.
        uploadImageAdapter.setData(publishImageStrings);
        updateLoginButtonStatus();
    }

    /**
     * Handles the topic picker (code 1) and the circle picker (REQUEST_CODE) by replacing the
     * selection and rebuilding its tags. The button state is refreshed even when the picker was
     * cancelled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode != REQUEST_CODE_CHOOSE) {
                if (requestCode == 1) {
                    checkFlg = false;
                    selectedSubjects = (List<Subject>) data.getSerializableExtra("selectedTopics");
                    initTopicLayout();
                } else if (requestCode == REQUEST_CODE) {
                    checkFlg = false;
                    selectedCircles = (List<Circle>) data.getSerializableExtra("selectedCircle");
                    initCircleLayout();
                }
            }
        }
        updateLoginButtonStatus();
    }

    // true 可以点击发布 , false不可以点击
    public void updateLoginButtonStatus() {
        enabled = true;
        Editable content = contentEt.getText();
        if (StringUtil.isEmpty(content)) {
            enabled = false;
        } else {
            String trim = content.toString().trim();
            if (trim.length() < 0) {
                enabled = false;
            }
        }
        if (uploadVideoLoad || !uploadSuccess) {
            enabled = false;
        }

        for (ImageString im : publishImageStrings) {
            if (im.isFail() || im.isLoading()) {
                enabled = false;
            }
        }
        if (enabled == true) {
            publishButton.setTextColor(getColor(R.color.white));
            publishButton.setBackgroundResource(R.drawable.rounded_click_solid_6dp_bg);
            // Suggestions are requested only when the form could be published, so they refresh as
            // the user types valid content.
            requestKeyword();
        } else {
            recommendedTagList.clear();
            initRecommendedTag();
            publishButton.setTextColor(getColor(R.color.color_B4B4B4));
            publishButton.setBackgroundResource(R.drawable.rounded_solid_6dp_bg);
        }
    }

    //-------------------------------------------------        标题和正文输入时，获取推荐关键字    start----------------------
    private Call<RespBody<List<Subject>>> call;
    private List<Subject> recommendedTagList = new ArrayList<>();

    /**
     * Does nothing when both title and body are empty. Otherwise sends both texts and cancels the
     * earlier call, so only the latest request is left in flight.
     */
    private void requestKeyword() {
        if (TextUtils.isEmpty(contentEt.getText().toString()) && TextUtils.isEmpty(titleEt.getText().toString())) {
            return;
        }
        Map<String, Object> params = ZR.getDataMap();
        params.put("title", titleEt.getText().toString());
        params.put("content", contentEt.getText().toString());
        if (call != null) {
            call.cancel();
        }

        call = APIClient.getInstance().apiInterface.getSubjectKeywords(params);
        call.enqueue(new QBZCallBack<RespBody<List<Subject>>>() {
            @Override
            public void callBack(RespBody<List<Subject>> response) {
                // On success the recommendations are replaced entirely, and a null data field
                // leaves the list empty, which hides the row.
                if (!fail) {
                    recommendedTagList.clear();
                    if (response.data != null) {
                        recommendedTagList.addAll(response.data);
                    }
                    initRecommendedTag();
                }
            }
        });
    }

    /**
     * Shows up to five recommended topics that are not already selected, hiding the row and its
     * dividers when there are no recommendations. For example, 8 recommendations with 2 of them
     * already selected leave 6, of which the first 5 are shown.
     */
    private void initRecommendedTag() {
        recommendedTag.removeAllViews();
        List<Subject> subjects = new ArrayList<>();

        if (recommendedTagList.isEmpty()) {
            recommendedTag.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            return;
        }

        recommendedTag.setVisibility(View.VISIBLE);
        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.VISIBLE);

        List<Long> existIds = new ArrayList<>();
        for (Subject sub : selectedSubjects) {
            existIds.add(sub.getId());
        }
        for (Subject sub : recommendedTagList) {
            if (!existIds.contains(sub.getId())) {
                if (subjects.size() < 5) {
                    subjects.add(sub);
                }
            }
        }

        if (subjects.size() > 0) {
            recommendedTag.setAdapter(new TagAdapter<Subject>(subjects) {
                @Override
                public View getView(FlowLayout parent, int position, Subject s) {
                    TextView tv = (TextView) LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.recoomm_select_item, tgTopicLayout, false);
                    tv.setText("# " + " " + s.getTitle());
                    return tv;
                }
            });
        }
        // A tap adds the topic unless three are already selected, then rebuilds both rows so the
        // added topic leaves the recommendations.
        recommendedTag.setOnTagClickListener((view, postion, parent) -> {
            if (selectedSubjects.size() >= 3) {
                ZToast.showToast(this, "最多只能添加3个话题", 164);
                return true;
            }
            selectedSubjects.add(subjects.get(postion));
            initTopicLayout();
            initRecommendedTag();
            Application.APP.get().sentEvent("ChefTalk_PostPublish_ChefApp_900074", "Click",
                    "A::帖子发布_B::_C::_D::_E::_F::_G::推荐话题:" + subjects.get(postion).getTitle());
            return true;
        });
    }
    //--------------------------------------------------------------       end-----------------------

    public void getJoinList() {
    }

    /**
     * The checks run in a fixed order: double tap, request in progress, failed images, loading
     * images, video failure, video upload pending, cover failure, cover upload pending, then empty
     * body. The first one that fails shows its message and stops the publish.
     */
    public void onClickPublish(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (publishing) return;

        if (!((publishImageStrings).isEmpty())) {
            for (ImageString im : publishImageStrings) {
                if (im.isFail()) {
                    Toast.makeText(this, "图片上传失败，请重新上传", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        if (!((publishImageStrings).isEmpty())) {
            for (ImageString im : publishImageStrings) {
                if (im.isLoading()) {
                    Toast.makeText(this, "图片上传中，请稍后", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        if (uploadVideoFail) {
            Toast.makeText(this, "视频上传失败，请重新上传", Toast.LENGTH_SHORT).show();
            return;
        }
        if (uploadVideoLoad || !uploadSuccess) {

            Toast.makeText(this, "视频上传中，请稍后", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isFailCover) {
            Toast.makeText(this, "封面图上传失败，请重新上传", Toast.LENGTH_SHORT).show();
            return;
        }
        if (uploadCoverSuccess) {

            Toast.makeText(this, "封面图上传中，请稍后", Toast.LENGTH_SHORT).show();
            return;
        }
        Editable title = titleEt.getText();
        Editable content = contentEt.getText();
        if (StringUtil.isEmpty(content)) {
            ZToast.showToast(this, "请输入内容", 164);
            return;
        }

        Map<String, Object> params = ZR.getDataMap();
        if (selectedCircles != null && selectedCircles.size() > 0) {
            params.put("circle", selectedCircles);
        }
        params.put("content", content.toString().trim());
        params.put("createdFrom", 1);
        // videoImage starts as the automatic cover, and a custom cover below overwrites it.
        if (!StringUtil.isEmpty(mImageUrl)) {
            params.put("videoImage", mImageUrl);
        }
        List<String> imageList = new ArrayList<>();
        for (ImageString im : publishImageStrings) {
            // Every entry reaching this point has finished uploading, so each one contributes its
            // server URL.
            imageList.add(im.getImageUrl());
        }
        if (imageList.size() > 0) {
            params.put("images", new Gson().toJson(imageList));
        }
        if (!StringUtil.isEmpty(videoImageUser)) {
            params.put("videoImageUser", videoImageUser);
            // 更新封面底图
            params.put("videoImage", videoImageUser);
        }
        if (selectedSubjects != null && selectedSubjects.size() > 0) {
            params.put("subject", selectedSubjects);
        }
        params.put("title", title.toString().trim());
        params.put("contentId", contentId);
        if (!StringUtil.isEmpty(videoId)) {
            params.put("videos", videoId);
        }
        if (!StringUtil.isEmpty(mVideoPath)) {
            params.put("videoUrl", mVideoPath);
        }

        // Set just before the request is queued. Failure paths clear it again, and success
        // finishes the activity.
        publishing = true;
        APIClient.getInstance().apiInterface.publishProduct(params).enqueue(new ZCallBackWithProgress<RespBody<PublishProductResponse>>() {
            @Override
            public void callBack(RespBody<PublishProductResponse> response) {
                try {
                    if (!fail) {
                        Application.APP.get().sentEvent("ChefTalk_PostPublish_ChefApp_900074", "Click",
                                "A::帖子发布_B::帖子:" + titleEt.getText().toString().trim()
                                        + "_C::_D::_E::_F::_G::发布");
                        // Other subscribers are told that the draft set has changed.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new DraftSaveEvent());
                        // A first post stores its flag and message in preferences instead of
                        // showing a toast here.
                        if (response.data.isFirst()) {
                            ZPreference.put("ISFIRST", response.data.isFirst());
                            ZPreference.put("TOASTMESSAGE", response.data.getToastMessage());
                        } else {
                            ZToast.toast(response.data.getToastMessage());
                        }
                        Intent mIntent = new Intent(view.getContext(), PostDetailsActivity.class);
                        mIntent.putExtra("TOPIC_ID", response.data.getProductId());
                        mIntent.putExtra(CONST.IntentKey.KEY_29, videoId);
                        mIntent.putExtra(CONST.IntentKey.ISRELEASE, true);
                        view.getContext().startActivity(mIntent);
                        if (contentId != 0L) {
                            mIntent.putExtra("fromDraft", true);
                        }
                        // The DELETE signal is sent both as a local broadcast and as a global
                        // broadcast before the screen closes.
                        LocalBroadcastManager.getInstance(PublishProductActivity.this).sendBroadcast(new Intent("DELETE"));
                        sendBroadcast(new Intent("DELETE"));
                        finish();

                    } else {
                        publishing=false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(Call<RespBody<PublishProductResponse>> call, Throwable t) {
                super.onFailure(call, t);
                publishing = false;
            }
        });


    }

    /**
     * Uses the same guards as onClickPublish in a slightly different order, with video failure
     * checked before loading images. Unlike publish, it sends circle and subject even when those
     * lists are empty.
     */
    public void onClickSaveDraft(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (publishing) return;

        if (!((publishImageStrings).isEmpty())) {
            for (ImageString im : publishImageStrings) {
                if (im.isFail()) {
                    Toast.makeText(this, "图片上传失败，请重新上传", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        if (uploadVideoFail) {
            Toast.makeText(this, "视频上传失败，请重新上传", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!((publishImageStrings).isEmpty())) {
            for (ImageString im : publishImageStrings) {
                if (im.isLoading()) {
                    Toast.makeText(this, "图片上传中，请稍后", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        if (uploadVideoLoad || !uploadSuccess) {
            Toast.makeText(this, "视频上传中，请稍后", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isFailCover) {
            Toast.makeText(this, "封面图上传失败，请重新上传", Toast.LENGTH_SHORT).show();
            return;
        }
        if (uploadCoverSuccess) {

            Toast.makeText(this, "封面图上传中，请稍后", Toast.LENGTH_SHORT).show();
            return;
        }

        Editable title = titleEt.getText();
        Editable content = contentEt.getText();
        if (StringUtil.isEmpty(content)) {
            ZToast.showToast(this, "请输入内容", 164);
            return;
        }

        Application.APP.get().sentEvent("ChefTalk_PostPublish_ChefApp_900074", "Click",
                "A::帖子发布_B::帖子:" + titleEt.getText().toString().trim()
                        + "_C::_D::_E::_F::_G::存草稿");
        Map<String, Object> params = ZR.getDataMap();
        if (selectedCircles != null) {
            params.put("circle", selectedCircles);
        }
        params.put("content", content != null ? content.toString().trim() : "");
        params.put("createdFrom", 1);
        if (!StringUtil.isEmpty(mImageUrl)) {
            params.put("videoImage", mImageUrl);
        }
        List<String> imageList = new ArrayList<>();
        for (ImageString im : publishImageStrings) {
            imageList.add(im.getImageUrl());
        }
        if (imageList.size() > 0) {
            params.put("images", new Gson().toJson(imageList));
        }
        if (selectedSubjects != null) {
            params.put("subject", selectedSubjects);
        }
        params.put("title", title != null ? title.toString().trim() : "");
        if (!StringUtil.isEmpty(videoId)) {
            params.put("videos", videoId);
        }
        params.put("contentId", contentId);
        if (!StringUtil.isEmpty(mVideoPath)) {
            params.put("videoUrl", mVideoPath);
        }
        if (!StringUtil.isEmpty(videoImageUser)) {
            params.put("videoImageUser", videoImageUser);
        }
        if (publishing) {
            return;
        }

        publishing = true;
        APIClient.getInstance().apiInterface.saveDraftProduct(params).enqueue(new ZCallBackWithProgress<RespBody>() {
            @Override
            public void callBack(RespBody response) {
                try {
                    // On success checkFlg is set so a later back press leaves without the prompt.
                    // The saved dialog receives the activity only when the save came from the back
                    // prompt.
                    publishing = false;
                    if (!fail) {
                        checkFlg = true;
                        ZToast.showDraftDialog(isClickBack ? PublishProductActivity.this : null);
                        DraftSaveEvent draftSaveEvent = new DraftSaveEvent();
                        draftSaveEvent.setSave(true);
                        org.greenrobot.eventbus.EventBus.getDefault().post(draftSaveEvent);
                    } else {
                        publishing = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<RespBody> call, Throwable t) {
                super.onFailure(call, t);
                publishing = false;
            }
        });


    }

    /**
     * Has no body, but it gives this class a subscriber method, which EventBus requires before the
     * register call in onCreate can succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDraftSaveEvent(DraftSaveEvent draftSaveEvent) {
    }

    public void onClickSuggest(View view) {
    }

    /**
     * setIntent makes getIntent return the new intent, so publishProductInit reads the new extras
     * instead of the original ones.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        publishProductInit();
    }

    @Override
    public void onLocation() {

    }

    @Override
    public void onStorage() {

    }

    @Override
    public void onVideo() {

    }

    /**
     * Lets the gesture instrumentation see each touch before normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}
