/*
 * Screen for publishing a recorded or imported cooking video, either as a new post or by reopening
 * a saved draft. For a new post, onCreate or onNewIntent reads the local video and thumbnail paths
 * and shows the thumbnail. uploadTuImage then rotates and uploads the thumbnail, stores the
 * returned URL in mImageUrl, and chains into startVideoUpload, which gets an upload address and
 * auth from the API and hands the file to the compose client. For a draft, the fields are filled
 * from the server instead. The title, description, cuisine tag and topics are checked by
 * updateLoginButtonStatus, then sent by uploadProduct on publish or by onClickSaveDraft when
 * leaving.
 */
package com.evvotia.cheftalk.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.player.source.VidAuth;
import com.aliyun.qupai.editor.impl.AliyunVodCompose;
import com.aliyun.qupaiokhttp.RequestParams;
import com.aliyun.svideo.base.AliyunSvideoActionConfig;
import com.evvotia.cheftalk.CONST;
import com.aliyun.svideo.editor.EditorMediaActivity;
import com.aliyun.svideo.editor.VideoRequest;
import com.aliyun.svideo.editor.ZRespBody;
import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.aliyun.svideo.editor.publish.ComposeFactory;
import com.aliyun.svideo.editor.publish.PublishActivity;
import com.aliyun.svideo.editor.publish.UploadVideoResponse;
import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity;
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.aliyun.utils.VcPlayerLog;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.aliyun.vodplayerview.utils.VidStsUtil;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.bean.ImageString;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.DraftIdRequest;
import com.evvotia.cheftalk.request.PublishProductRequest;
import com.evvotia.cheftalk.resp.ChildNode;
import com.evvotia.cheftalk.resp.ProductDetail;
import com.evvotia.cheftalk.resp.PublishProductResponse;
import com.evvotia.cheftalk.resp.TagList;
import com.evvotia.cheftalk.resp.Topic;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.NoDoubleClickUtils;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZAliyunIVodUploadCallback;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.xiasuhuei321.loadingdialog.view.LoadCircleView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields are shared between the UI thread and the network and background callbacks. Among them,
 * mImageUrl, videoId, mVideoPath and videoUrl are written by upload or draft responses and read
 * later when the publish or draft request is built.
 */
public class PublishVideoProductActivity extends ZBaseActivity {
    //选择视频文件
    int REQUEST_CODE_CHOOSE = 22;
    @BindView(R.id.title_et)
    TextInputEditText titleEt;
    //按钮是否可用
    boolean enabled = true;
    private static final String ACTIVITY_NAME_RECORD = "com.aliyun.svideo.snap.SnapRecorderSetting";
    private static final String INTENT_PARAM_KEY_ENTRANCE = "entrance";
    private static final String INTENT_PARAM_KEY_VALUE = "svideo";
    /**
     * Passed to both the recorder parameters in onClickUploadImage and the importer parameters in
     * onClickSelectVideo, so both paths encode with the same codec.
     */
    private VideoCodecs mVideoCodec = VideoCodecs.H264_HARDWARE;

    /**
     * Local file path from the launching intent for a new video, or the server video URL when a
     * draft is loaded. updateLoginButtonStatus treats an empty value as "no video" and keeps the
     * button greyed.
     */
    private String mVideoPath;

    /**
     * Default cover value. It is replaced by the thumbnail URL returned from postProductImage, or
     * by the draft's first product image, and is sent as the single product image whenever
     * productImage is null.
     */
    private String mImageUrl = "https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1593007805&di=5d1324cffb824df64b60c8674c14ba79&src=http://00.minipic.eastday.com/20170420/20170420105628_ea6da92abc46098d8e03ad2ee55abeb7_9.jpeg";

    /**
     * Local thumbnail file path. uploadTuImage builds a File from it, so it must be non-null
     * before that method runs.
     */
    private String mThumbnailPath;
    private String mDesc;
    @BindView(R.id.service_image)
    ImageView serviceImage;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.service_description_et)
    EditText contentEt;
    /**
     * Filled from the "selectedTopics" JSON extra, replaced by a single topic from the "TOPIC"
     * extra, by the draft detail, or by the topic picker result. It may stay null, and then no
     * topics are sent.
     */
    List<Topic> selectedTopics;
    @BindView(R.id.select_topic_tv)
    TextView selectedTopicTv;
    @BindView(R.id.publish_button)
    TextView publishButton;
    /**
     * userTags holds the cuisine tags shown in the flow layout. userTag is the single chosen one,
     * or null if none is chosen, and publishing refuses while it is null.
     */
    List<ChildNode> userTags;
    ChildNode userTag;
    @BindView(R.id.flowlayout)

    TagFlowLayout flowLayout;

    /**
     * Static, so one callback instance serves every upload; see videoProductActivityRef in
     * startVideoUpload.
     */
    static final ZAliyunIVodUploadCallback mUploadCallback = new ZAliyunIVodUploadCallback();
    public AliyunVodCompose mComposeClient;

    /**
     * Publishing is refused while this is false. Within this class only the draft branch of
     * onCreate sets it, because a draft's video is already on the server.
     */
    public boolean uploadSuccess;
    /**
     * Guards against sending a second publish or save-draft request while one is in flight. Each
     * request's callback resets it whether or not the call failed.
     */
    boolean publishing;
    /**
     * From the "SELECT_VIDEO" extra. With no draft and no video path, true opens the video
     * importer and false opens the recorder.
     */
    boolean selected;
    /**
     * videoId comes from the create-upload response or the draft. videoUrl is cleared when a new
     * upload starts and is only set from a draft, so it is sent only when it is non-empty.
     */
    String videoId, videoUrl;
    /**
     * The draft's full image list. When non-null it replaces the single mImageUrl entry in both
     * the publish and the draft requests.
     */
    private List<String> productImage;
    List<Uri> mSelected;
    public static final String KEY_PARAM_VIDEO_RATIO = "key_param_video_ratio";
    public static final String KEY_UPLOAD_DESC = "video_desc";
    public static final String KEY_UPLOAD_THUMBNAIL = "video_thumbnail";
    public static final String KEY_UPLOAD_VIDEO = "video_path";
    /**
     * draftId is non-empty only when reopening a draft, and it switches onCreate to the draft
     * path. musicId is read only in onNewIntent and is sent with publish.
     */
    String draftId, musicId;
    /**
     * Only onNewIntent reads this key, so a music id in the intent that created the activity is
     * ignored.
     */
    String KEY_PARAM_MUSIC_ID = "key_param_video_music_id";


    /**
     * The header back button does not leave directly. It opens the save-draft dialog, and the null
     * view makes that dialog's cancel button finish the activity instead of only closing the
     * dialog.
     */
    @Override
    public void onClickBack(View v) {
        ZApplication.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074",
                "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::返回");
        onClickSaveDraft(null);

    }

    /**
     * super.onBackPressed is not called, so the system back key never finishes the screen by
     * itself. Leaving goes through the save-draft dialog, the same way as the header button.
     */
    @Override
    public void onBackPressed() {
        ZApplication.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074",
                "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::返回");
        onClickSaveDraft(null);
    }

    /**
     * False until the first onStart, so onStart can tell the initial start apart from a return to
     * this screen.
     */
    boolean start;

    @Override
    protected void onStart() {
        super.onStart();
        // The screen-view event is skipped on the very first start of a new post, but it is sent
        // on the first start of a draft and on every later start.
        if (start || !StringUtil.isEmpty(draftId)) {
            ZApplication.APP.get().sentScreenEvent("ChefTalk_ChefApp",
                    "ChefTalk_Publish_ChefApp_900074", "群厨会_发布");
        }
        // On any start after the first, the activity finishes unless
        // PublishActivity.clickedPublish is true. The draft branch of onCreate sets that flag,
        // which keeps a draft screen alive when it returns from the topic picker.
        if (start && !PublishActivity.clickedPublish) {
            finish();
        }
        start = true;

    }

    /**
     * 返回当前的设备是否为特殊机型
     *
     * @return
     */
    protected boolean isStrangePhone() {
        // Returns true when Build.DEVICE matches one of the fixed device names, or when a device
        // and manufacturer pair matches, comparing without regard to case. The result is logged
        // before it is returned.
        boolean isStrange = false;
        if ("mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE)) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER)) {
            isStrange = true;
        }
        VcPlayerLog.e("lfj1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + isStrange);
        return isStrange;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the recorder or editor hands a result back to this existing instance, the video,
        // thumbnail, music id and description are taken from the new intent. The compose client is
        // then fetched and initialised again before uploading starts.
        mVideoPath = intent.getStringExtra(KEY_UPLOAD_VIDEO);
        mThumbnailPath = intent.getStringExtra(KEY_UPLOAD_THUMBNAIL);
        musicId = intent.getStringExtra(KEY_PARAM_MUSIC_ID);
        mDesc = intent.getStringExtra(KEY_UPLOAD_DESC);
        mComposeClient = ComposeFactory.INSTANCE.getAliyunVodCompose();
        /*
          调用初始化接口
         */
        mComposeClient.init(this);
        // Disk and memory caches are skipped, so a thumbnail written to the same path by a new
        // recording is not replaced by an older cached image.
        Glide.with(serviceImage.getContext())
                .load(mThumbnailPath).diskCacheStrategy(DiskCacheStrategy.NONE)  //禁用磁盘缓存
                .skipMemoryCache(true)
                .into(serviceImage);
        // Starts the thumbnail upload, which chains into the video upload once the image URL is
        // known.
        uploadTuImage();
    }

    public void onClickPlay(final View v) {
        Intent intent = new Intent(PublishVideoProductActivity.this, PlayVideoActivity.class);
        // The local path, or for a draft the server URL, is passed as VIDEO_URL, so the player
        // gets whatever mVideoPath currently holds.
        intent.putExtra("VIDEO_URL", mVideoPath);
        startActivity(intent);

    }

    public void startVideoUpload() {
        Log.d("zzw", "startVideoUpload");
        RequestParams params = new RequestParams();
        params.addFormDataPart("title", titleEt.getText().toString());
        params.addFormDataPart("fileName", mVideoPath);
        params.addFormDataPart("coverURL", mImageUrl == null ? "" : mImageUrl);
        VideoRequest request = new VideoRequest();
        // The server-side title is the current time formatted as yyyy_MM_dd_HH_mm_ss, not the
        // user's dish title, which may still be empty at this point.
        request.setTitle(DateTime.now().toString("yyyy_MM_dd_HH_mm_ss"));
        request.setFileName(mVideoPath);
        APIClient.getInstance().apiInterface.createUploadVideo(request).enqueue(new Callback<ZRespBody<UploadVideoResponse>>() {
            @Override
            public void onResponse(Call<ZRespBody<UploadVideoResponse>> call, Response<ZRespBody<UploadVideoResponse>> response) {
                // A null body from the create-upload call shows a dialog with the request URL and
                // the serialized response, and no upload starts.
                if (response.body() == null) {
                    ZToast.alertDialog(call.request().url().toString() + "服务器暂时无法为您提供服务" + new Gson().toJson(response));
                } else {
                    UploadVideoResponse data = response.body().data;
                    // videoId is kept for the later publish or draft request. videoUrl is cleared
                    // so that any draft URL left from before is not sent with the new upload.
                    videoId = data.getVideoId();
                    videoUrl = null;
                    // The static callback gets a weak reference to this instance just before each
                    // upload. Results therefore reach the activity that started the latest upload
                    // without the callback keeping it alive.
                    mUploadCallback.videoProductActivityRef = new WeakReference<>(PublishVideoProductActivity.this);
                    // Uploads the local file using the address and auth from the response.
                    // Completion is reported to mUploadCallback, not to this method.
                    mComposeClient.uploadVideoWithVod(mVideoPath, data.getUploadAddress(), data.getUploadAuth(), mUploadCallback);
                }
            }

            @Override
            public void onFailure(Call<ZRespBody<UploadVideoResponse>> call, Throwable t) {
                // A network failure only shows a toast. videoId stays unchanged and no retry is
                // scheduled.
                ZToast.toast("上传视频失败");
            }
        });

    }

    private void uploadTuImage() {
        // The decoding and upload run off the UI thread through the AsyncTask executor, because
        // bitmap decoding and file writing are blocking work.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (this) {
                    synchronized (this) {
                        final File mFile = new File(mThumbnailPath);
                        Uri imageUri = Uri.fromFile(mFile);

                        ImageString ui = new ImageString();
                        ui.setLoading(true);
                        ui.setImageUri(imageUri);
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public synchronized void run() {

                                // The rotation angle is read from the thumbnail file and applied
                                // to the decoded bitmap, so the uploaded cover matches the
                                // orientation the image was taken in.
                                int rotate = ZR.getBitmapDegree(mThumbnailPath);
                                //对读到的bitmap进行处理
                                Bitmap bitmap = null;
                                try {
                                    // If the file cannot be opened, the stack trace is printed and
                                    // bitmap stays null, which is then passed on to
                                    // ZR.generateFile.
                                    bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(Uri.fromFile(mFile)));
                                    bitmap = ZR.rotateBitmap(bitmap, rotate);

                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                File file = ZR.generateFile(bitmap);
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                // When the generated file does not exist, the original thumbnail
                                // file is uploaded instead of the rotated copy.
                                if (!file.exists()) {
                                    file = mFile;
                                }
                                RequestBody requestBody = RequestBody.create(MediaType.parse("image"), file);
                                // Sent as a multipart form field named "file", with the chosen
                                // file's own name.
                                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                                APIClient.getInstance().postProductImage(part, new ZCallBack<RespBody<String>>() {
                                    @Override
                                    public void callBack(RespBody<String> response) {
                                        // On failure a toast is shown and the chain stops here, so
                                        // startVideoUpload is not called and the video is never
                                        // uploaded.
                                        if (fail) {
                                            ZToast.toast("上传图像失败");
                                            return;
                                        }
                                        ui.setLoading(false);
                                        // The returned URL becomes the cover. The video upload
                                        // starts only after this, so the cover URL is known before
                                        // publish can succeed.
                                        mImageUrl = response.data;
                                        startVideoUpload();
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });


    }

    @BindView(R.id.lcv_circleload)
    public LoadCircleView loadCircleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_video_activity);
        ButterKnife.bind(this);

        // The intent decides the mode. A non-empty DRAFT_Id selects the draft path, and otherwise
        // KEY_UPLOAD_VIDEO tells whether a video is already available.
        selected = getIntent().getBooleanExtra("SELECT_VIDEO", false);
        draftId = getIntent().getStringExtra(CONST.DRAFT_Id);
        // Registers this activity's class name with the video SDK's action config.
        AliyunSvideoActionConfig.getInstance().registerEditFinishActivity("com.evvotia.cheftalk.activity.PublishVideoProductActivity");
        // Asks for storage, camera and microphone permissions with request code 0x0004. Nothing
        // waits for the answer before the recorder or importer is launched below.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,}, 0x0004);
        mVideoPath = getIntent().getStringExtra(KEY_UPLOAD_VIDEO);
        mThumbnailPath = getIntent().getStringExtra(KEY_UPLOAD_THUMBNAIL);
        mDesc = getIntent().getStringExtra(KEY_UPLOAD_DESC);
        mComposeClient = ComposeFactory.INSTANCE.getAliyunVodCompose();
        /*
          调用初始化接口
         */
        mComposeClient.init(this);
        // With no draft and no video path, the recorder or importer opens at once. With a video
        // path, the thumbnail is shown and the uploads start.
        if (StringUtil.isEmpty(draftId)) {
            if (StringUtil.isEmpty(mVideoPath)) {
                if (selected) {
                    onClickSelectVideo();
                } else {
                    onClickUploadImage();
                }
            } else {
                Glide.with(serviceImage.getContext())
                        .load(mThumbnailPath).diskCacheStrategy(DiskCacheStrategy.NONE)  //禁用磁盘缓存
                        .skipMemoryCache(true)
                        .into(serviceImage);
                uploadTuImage();

            }
        } else {
            // A draft's video and cover are already on the server, so the upload is marked done.
            // The shared publish flag is set so that onStart does not finish this screen on a
            // later return, and the upload spinner is hidden.
            uploadSuccess = true;
            PublishActivity.clickedPublish = true;
            loadCircleView.setVisibility(View.GONE);
        }


        Gson gson = new Gson();
        Type type = new TypeToken<List<Topic>>() {
        }.getType();
        // Parses the topic list passed as JSON. A missing extra leaves selectedTopics null.
        selectedTopics = gson.fromJson(getIntent().getStringExtra("selectedTopics"), type);


        String topicJson = getIntent().getStringExtra("TOPIC");
        // A single "TOPIC" extra replaces any list parsed above with a one-element list.
        if (!StringUtil.isEmpty(topicJson)) {
            Gson gson1 = new Gson();
            Topic topic = gson1.fromJson(topicJson, Topic.class);
            selectedTopics = new ArrayList<>();
            selectedTopics.add(topic);
        }

        if (selectedTopics != null) {
            String textContent = "";
            for (Topic topic : selectedTopics) {
                // Each topic title becomes one "#"-prefixed line. For example, topics titled A and
                // B give "#A\n#B\n".
                textContent += "#" + topic.getTitle() + "\n";
            }
            selectedTopicTv.setText(textContent);
        }

        String tip = "介绍详细的菜式有机会被【加精】，可获得50厨值奖励哟！";
        tipLayout.setText(tip);
        contentEt.addTextChangedListener(new TextWatcher() {
            // mBefore and mCursor record the text and the change position before each edit, so an
            // edit that goes over the limit can be undone exactly.
            private String mBefore;
            private int mCursor;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mBefore = s.toString();
                mCursor = start;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When both the field and the edited text are empty, the Editable is cleared.
                if (StringUtil.isEmpty(contentEt.getText()) && StringUtil.isEmpty(s)) {
                    s.clear();
                }
                if (StringUtil.isEmpty(contentEt.getText())) {
                    countTv.setText("0" + "/" + 1000);
                } else {
                    //1000字以内
                    int count = ZR.count_word_hanzi(contentEt.getText().toString());
                    if (count > 1000) {
                        // The listener is removed while the text is reset. Otherwise setText would
                        // call this watcher again on its own change.
                        contentEt.removeTextChangedListener(this);
                        contentEt.setText(mBefore);
                        contentEt.addTextChangedListener(this);
                        contentEt.setSelection(mCursor);
                        count = 1000;
                    }
                    countTv.setText(count + "/" + 1000);
                }
                updateLoginButtonStatus();
            }
        });
        titleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each title edit logs an input event carrying the current title length, with 0
                // when the text is null.
                ZApplication.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074",
                        "Input", "A::报上菜名_B::菜名:" + (s == null ? 0 : s.toString().length()) + "_C::_D::_E::_F::");
                updateLoginButtonStatus();
            }
        });
        contentEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the description loses focus, an input event with its length is logged.
                if (!hasFocus) {
                    Editable s = contentEt.getText();
                    ZApplication.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074",
                            "Input", "A::介绍一下_B::描述:" + (s == null ? 0 : s.toString().length()) + "_C::_D::_E::_F::");

                }
            }
        });
        titleEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    ZApplication.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074",
                            "Input", "A::报上菜名_B::菜名:" + (titleEt.getText() == null ? 0 : titleEt.getText().toString().length()) + "_C::_D::_E::_F::");
                }
            }
        });

        selectedTopicTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null selects the "join topic" analytics label in onClickJoinHuati rather
                // than the label for a non-null view.
                onClickJoinHuati(null);
            }
        });

        updateLoginButtonStatus();

        if (!StringUtil.isEmpty(draftId)) {
            DraftIdRequest req = new DraftIdRequest();
            req.setDraftId(draftId);
            // Fetches the draft and fills the title, description, topics, cover, video URL, video
            // id and cuisine tag. The tag list is loaded only after this succeeds, so the saved
            // tag is already set when the chips are first drawn.
            APIClient.getInstance().apiInterface.draftDetail(req).enqueue(new ZCallBack<RespBody<ProductDetail>>() {
                @Override
                public void callBack(RespBody<ProductDetail> response) {
                    // If the draft detail fails, the fields stay empty and the tag list is not
                    // loaded for this draft.
                    if (fail) {
                        return;
                    }
                    ProductDetail productDetail = response.data;
                    titleEt.setText(productDetail.getTitle());
                    contentEt.setText(productDetail.getIntroduce());
                    selectedTopics = productDetail.getTopics();

                    if (productDetail.getProductImage() != null && !productDetail.getProductImage().isEmpty()) {
                        // The first draft image becomes the cover URL.
                        mImageUrl = productDetail.getProductImage().get(0);
                    }
                    videoUrl = productDetail.getVideoUrl();
                    if (selectedTopics != null) {
                        String textContent = "";
                        for (Topic topic : selectedTopics) {
                            textContent += "#" + topic.getTitle() + "\n";
                        }
                        selectedTopicTv.setText(textContent);
                    }
                    if (!StringUtil.isEmpty(productDetail.getProductType())) {
                        userTag = new ChildNode();
                        // The draft stores the tag id as a string, for example "12", which is
                        // parsed to 12. A non-numeric value would throw NumberFormatException.
                        userTag.setTagId(Long.parseLong(productDetail.getProductType()));
                    }
                    // For a draft, mVideoPath holds the server URL instead of a local path. It
                    // makes updateLoginButtonStatus see a video, and the play button streams this
                    // URL.
                    mVideoPath = productDetail.getVideoUrl();
                    videoId = productDetail.getVideoId();
                    if (productDetail.getProductImage() != null && !productDetail.getProductImage().isEmpty()) {
                        Glide.with(serviceImage.getContext())
                                .load(productDetail.getProductImage().get(0))
                                .diskCacheStrategy(DiskCacheStrategy.NONE)  //禁用磁盘缓存
                                .skipMemoryCache(true).into(serviceImage);
                        productImage = productDetail.getProductImage();
                    }
                    updateLoginButtonStatus();


                    APIClient.getInstance().apiInterface.getTagList(ZR.getDataMap()).enqueue(new ZCallBackWithProgress<RespBody<List<TagList>>>() {
                        @Override

                        public void callBack(RespBody<List<TagList>> response) {
                            if (fail) {
                                return;
                            }
                            List<TagList> tagList = response.data;
                            for (TagList tagList1 : tagList) {
                                // Only the category whose name equals "菜系" fills the tag chips,
                                // and other categories are ignored.
                                if (tagList1.getCatName().equals("菜系")) {
                                    updateAllTags(tagList1.getChildNode());
                                }
                            }
                        }
                    });
                }
            });
        } else {
            // A new post loads the cuisine tags straight away, since no saved tag needs to be
            // restored first.
            APIClient.getInstance().apiInterface.getTagList(ZR.getDataMap()).enqueue(new ZCallBackWithProgress<RespBody<List<TagList>>>() {
                @Override

                public void callBack(RespBody<List<TagList>> response) {
                    if (fail) {
                        return;
                    }
                    List<TagList> tagList = response.data;
                    for (TagList tagList1 : tagList) {
                        if (tagList1.getCatName().equals("菜系")) {
                            updateAllTags(tagList1.getChildNode());
                        }
                    }
                }
            });
        }


    }

    private void updateAllTags(List<ChildNode> tagList) {
        // The list is kept so the click listener can map a chip position back to its tag.
        userTags = tagList;
        flowLayout.setAdapter(new TagAdapter<ChildNode>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, ChildNode s) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.home_tag, flowLayout, false);
                tv.setText(s.getTagName());
                return tv;
            }

            @Override
            public boolean setSelected(int position, ChildNode t) {

                // A chip is drawn as selected when its tag id equals the id of userTag.
                return userTag != null && userTag.getTagId() == t.getTagId();
            }
        });

        flowLayout.setOnTagClickListener((view, i, layout) -> {

            ChildNode selectedUserTag = tagList.get(i);
            // Works as a single choice with a toggle: tapping the chosen tag clears the choice,
            // and tapping any other tag replaces it.
            if (userTag != null && selectedUserTag.getTagId() == userTag.getTagId()) {
                userTag = null;
            } else {
                userTag = selectedUserTag;

            }
            ZApplication.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074",
                    "Click", "A::菜系标签_B::_C::_D::_E::_F::_G::" + selectedUserTag.getTagName());
            updateLoginButtonStatus();
            // Redraws the chips so that setSelected is asked again and the highlight moves to the
            // new choice.
            flowLayout.getAdapter().notifyDataChanged();
            return true;
        });
    }

    public void onClickJoinHuati(final View v) {
        // Before leaving for the picker, the lengths of the focused title or description are
        // logged, since their focus-loss events will not fire.
        if (contentEt.hasFocus()) {
            Editable s = contentEt.getText();
            ZApplication.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074",
                    "Input", "A::介绍一下_B::描述:" + (s == null ? 0 : s.toString().length()) + "_C::_D::_E::_F::");
        }
        if (titleEt.hasFocus()) {
            ZApplication.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074",
                    "Input", "A::报上菜名_B::菜名:" + (titleEt.getText() == null ? 0 : titleEt.getText().toString().length()) + "_C::_D::_E::_F::");
        }
        // A null view logs the "join topic" label. Any non-null view logs the label for a click on
        // the selected-topics list.
        if (v == null) {
            ZApplication.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074",
                    "Click", "A::参与话题_B::_C::_D::_E::_F::_G::参与话题可获得更多点赞哦");

        } else {
            ZApplication.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074",
                    "Click", "A::参与话题_B::_C::_D::_E::_F::_G::已选话题列表点击");

        }
        Intent intent = new Intent(PublishVideoProductActivity.this, JoinHuatiActivity.class);
        intent.putExtra("selectedTopics", new Gson().toJson(selectedTopics));
        // Request code 1 sends the picker's result to the topic branch of onActivityResult. The
        // current choices go along as JSON so the picker can show them.
        startActivityForResult(intent, 1);
    }

    public void onClickSuggest(final View v) {
        if (contentEt.hasFocus()) {
            Editable s = contentEt.getText();
            ZApplication.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074",
                    "Input", "A::介绍一下_B::描述:" + (s == null ? 0 : s.toString().length()) + "_C::_D::_E::_F::");
        }
        if (titleEt.hasFocus()) {
            ZApplication.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074",
                    "Input", "A::报上菜名_B::菜名:" + (titleEt.getText() == null ? 0 : titleEt.getText().toString().length()) + "_C::_D::_E::_F::");
        }
        Intent intent = new Intent(PublishVideoProductActivity.this, SuggestListActivity.class);
        startActivity(intent);

    }

    public void onClickUploadVideo(final View v) {
        // Uploading a video goes through the recorder, just as onClickUploadImage does.
        onClickUploadImage();
    }

    public void onClickUploadImage() {
        // Recording is limited to a length between 5000 and 60 * 1000 milliseconds, at SD quality.
        AlivcRecordInputParam param = new AlivcRecordInputParam.Builder()
                .setResolutionMode(3)
                .setRatioMode(0)
                .setMaxDuration(60 * 1000)
                .setMinDuration(5000)
                .setVideoQuality(VideoQuality.SD)
                .setVideoCodec(mVideoCodec)
                .build();
        AlivcSvideoRecordActivity.startRecord(this, param);
    }

    public void onClickSelectVideo() {
        AlivcEditInputParam param = new AlivcEditInputParam.Builder()
                .setScaleMode(VideoDisplayMode.FILL)
                .setVideoQuality(VideoQuality.SD)
                .setResolutionMode(3)
                .setRatio(3)
                .setHasTailAnimation(false)
                .setVideoCodec(mVideoCodec)
                .build();
        // Opens the media importer with fill scaling, SD quality and no tail animation.
        EditorMediaActivity.startImport(this, param);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the topic picker, request code 1, replaces the selected
        // topics. A null "selectedTopics" extra leaves the old text in the view, but
        // selectedTopics becomes null.
        if (requestCode != REQUEST_CODE_CHOOSE && requestCode == 1 && resultCode == RESULT_OK) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<Topic>>() {
            }.getType();
            selectedTopics = gson.fromJson(data.getStringExtra("selectedTopics"), type);
            if (selectedTopics != null) {
                String textContent = "";
                for (Topic topic : selectedTopics) {
                    textContent += "#" + topic.getTitle() + "\n";
                }
                selectedTopicTv.setText(textContent);
            }
        }
        // The button state is recomputed after any result, including cancelled ones.
        updateLoginButtonStatus();

    }

    @BindView(R.id.tip_layout)
    TextView tipLayout;

    public void updateLoginButtonStatus() {
        // All of these must hold: a non-empty video path, a title of at least 3 characters after
        // trimming, a description of at least 20 characters after trimming, and a chosen cuisine
        // tag. For example, a title of "  ab " trims to 2 characters and keeps the button grey.
        enabled = !StringUtil.isEmpty(mVideoPath);
        Editable name = titleEt.getText();
        if (StringUtil.isEmpty(name)) {
            enabled = false;
        }
        if (name.toString().trim().length() < 3) {
            enabled = false;
        }
        Editable description = contentEt.getText();
        if (StringUtil.isEmpty(description)) {
            enabled = false;
        }
        if (description.toString().trim().length() < 20) {
            enabled = false;
        }
        if (userTag == null) {
            enabled = false;
        }
        if (enabled) {
            publishButton.setBackgroundResource(R.drawable.publish_button_background);
        } else {
            publishButton.setBackgroundResource(R.drawable.publish_button_c8c8c8_background);
        }
    }

    public void onClickPublish(final View v) {
        // Rapid repeat taps are dropped first, and then any tap while a request is in flight.
        if(NoDoubleClickUtils.isDoubleClick()){return; }
        if (publishing) {
            return ;
        }
        ZApplication.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074",
                "Click", "A::FooterButton_B::_C::_D::_E::_F::_G::发布");
        // Same checks as the button state, each with its own toast. The last check tests
        // uploadSuccess instead of the video path.
        Editable name = titleEt.getText();
        if (StringUtil.isEmpty(name)) {
            Toast.makeText(this, "请输入菜名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (name.toString().trim().length() < 3) {
            Toast.makeText(this, "菜名最少三个字", Toast.LENGTH_SHORT).show();
            return;
        }
        Editable description = contentEt.getText();
        if (StringUtil.isEmpty(description)) {
            Toast.makeText(this, "请输入描述", Toast.LENGTH_SHORT).show();
            return;
        }
        if (description.toString().trim().length() < 20) {
            Toast.makeText(this, "描述最少20个字", Toast.LENGTH_SHORT).show();
            return;
        }
        if (userTag == null) {
            Toast.makeText(this, "请选择菜系", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!uploadSuccess) {
            Toast.makeText(this, "视频还在上传中", Toast.LENGTH_SHORT).show();
            return;
        }
        // Set before uploadProduct, so a second tap is ignored even if uploadProduct's own checks
        // return early.
        publishing = true;
        uploadProduct();

    }

    public void onClickSaveDraft(final View v) {
        ZApplication.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074",
                "Click", "A::FooterButton_B::_C::_D::_E::_F::_G::存草稿");
        // The request is built from the values at the moment the dialog opens. Edits made while
        // the dialog is showing are not saved.
        Editable name = titleEt.getText();
        Editable description = contentEt.getText();
        PublishProductRequest productReq = new PublishProductRequest();
        productReq.setTitle(name == null ? "" : name.toString().trim());
        productReq.setIntroduce(description == null ? "" : description.toString().trim());
        if (userTag != null) {
            productReq.setProductType(userTag.getTagId());
        }
        if (selectedTopics != null) {
            productReq.setTopics(selectedTopics);
        }
        productReq.setDraftId(draftId);
        productReq.setVideoId(videoId);
        if (!StringUtil.isEmpty(videoUrl)) {
            productReq.setVideoUrl(videoUrl);
        }
        // A draft's full image list is sent when present. Otherwise a one-element list holding
        // mImageUrl is sent.
        if (productImage != null) {
            productReq.setProductImage(productImage);
        } else {
            List<String> images = new ArrayList<>();
            images.add(mImageUrl);
            productReq.setProductImage(images);
        }
        Dialog dialog = new Dialog(this);

        ZApplication.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074",
                "View", "A::保存草稿弹窗_B::_C::_D::_E::_F::_G::View");
        dialog.setContentView(R.layout.dialog_save_draftcustom);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancel_bt);
        Button confirmButton = (Button) dialog.findViewById(R.id.confirm_bt);
        cancelButton.setOnClickListener(view -> {
            ZApplication.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074",
                    "Click", "A::保存草稿弹窗_B::_C::_D::_E::_F::_G::取消");
            // A null view means the user was leaving through back, so cancelling finishes without
            // saving. When opened from a view, cancelling only closes the dialog.
            if (v == null) {
                finish();
            } else {
                dialog.dismiss();
            }

        });
        confirmButton.setOnClickListener(view -> {
            ZApplication.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074",
                    "Click", "A::保存草稿弹窗_B::_C::_D::_E::_F::_G::确认");
            // Confirm does nothing while another publish or save request is running.
            if (publishing) {
                return;
            }
            publishing = true;
            if (titleEt.hasFocus()) {
                ZApplication.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074",
                        "Input", "A::报上菜名_B::菜名:" + (titleEt.getText() == null ? 0 : titleEt.getText().toString().length()) + "_C::_D::_E::_F::");
            }
            if (contentEt.hasFocus()) {
                Editable s = contentEt.getText();
                ZApplication.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074",
                        "Input", "A::介绍一下_B::描述:" + (s == null ? 0 : s.toString().length()) + "_C::_D::_E::_F::");
            }
            dialog.dismiss();
            // The activity finishes after the response whether or not saving failed. The success
            // toast appears only when the call did not fail.
            APIClient.getInstance().apiInterface.saveDraftProduct(productReq).enqueue(new ZCallBackWithProgress<RespBody>() {
                @Override
                public void callBack(RespBody response) {
                    publishing = false;
                    if (!fail) {
                        ZToast.toast("草稿保存成功");
                    }
                    finish();
                }
            });
        });

        dialog.show();
    }

    /**
     * Repeats the same field checks as onClickPublish before building the request. An early return
     * here leaves publishing true.
     */
    void uploadProduct() {
        Editable name = titleEt.getText();
        if (StringUtil.isEmpty(name)) {
            Toast.makeText(this, "请输入菜名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (name.toString().trim().length() < 3) {
            Toast.makeText(this, "菜名最少三个字", Toast.LENGTH_SHORT).show();
            return;
        }
        Editable description = contentEt.getText();
        if (StringUtil.isEmpty(description)) {
            Toast.makeText(this, "请输入描述", Toast.LENGTH_SHORT).show();
            return;
        }
        if (description.toString().trim().length() < 20) {
            Toast.makeText(this, "描述最少20个字", Toast.LENGTH_SHORT).show();
            return;
        }
        if (userTag == null) {
            Toast.makeText(this, "请选择菜系", Toast.LENGTH_SHORT).show();
            return;
        }
        if (contentEt.hasFocus()) {
            Editable s = contentEt.getText();
            ZApplication.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074",
                    "Input", "A::介绍一下_B::描述:" + (s == null ? 0 : s.toString().length()) + "_C::_D::_E::_F::");
        }
        if (titleEt.hasFocus()) {
            ZApplication.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074",
                    "Input", "A::报上菜名_B::菜名:" + (titleEt.getText() == null ? 0 : titleEt.getText().toString().length()) + "_C::_D::_E::_F::");
        }
        PublishProductRequest productReq = new PublishProductRequest();
        productReq.setMusicId(musicId);
        productReq.setTitle(name.toString().trim());
        productReq.setIntroduce(description.toString().trim());
        List<String> images = new ArrayList<>();
        images.add(mImageUrl);
        productReq.setProductImage(images);
        productReq.setProductType(userTag.getTagId());
        if (!StringUtil.isEmpty(videoUrl)) {
            productReq.setVideoUrl(videoUrl);
        }
        // A non-null draft image list replaces the one-element list built from mImageUrl.
        if (productImage != null) {
            productReq.setProductImage(productImage);
        }
        if (selectedTopics != null) {
            productReq.setTopics(selectedTopics);
        }
        publishing = true;
        productReq.setDraftId(draftId);
        if (!StringUtil.isEmpty(videoUrl)) {
            productReq.setVideoUrl(videoUrl);
        }
        productReq.setVideoId(videoId);
        // On success the screen shows the server's extra toast message if there is one and opens
        // the product detail with the new product id. It also sends a "DELETE" broadcast both
        // locally and system-wide, then finishes. On failure only the publishing flag is reset.
        APIClient.getInstance().apiInterface.publishProduct(productReq).enqueue(new ZCallBackWithProgress<RespBody<PublishProductResponse>>() {
            @Override
            public void callBack(RespBody<PublishProductResponse> response) {
                publishing = false;
                if (fail) {
                    return ;
                }
                ZToast.toast("发布成功");
                if (!StringUtil.isEmpty(response.data.getToastMessage())) {
                    ZToast.toast(response.data.getToastMessage());
                }
                Intent intent = new Intent(PublishVideoProductActivity.this, ZuoPinXiangQingActivity.class);
                intent.putExtra("PRODUCT_ID", response.data.getProductId());
                if (!StringUtil.isEmpty(draftId)) {
                    // The detail screen is told the product came from a draft only when draftId is
                    // non-empty.
                    intent.putExtra("fromDraft", true);
                }
                startActivity(intent);
                LocalBroadcastManager.getInstance(PublishVideoProductActivity.this).sendBroadcast(new Intent("DELETE"));
                sendBroadcast(new Intent("DELETE"));
                finish();
            }
        });
    }

    VidAuth aliyunPlayAuth;
    /**
     * Requests new STS credentials for the video id in PlayParameter. The listener holds only a
     * weak reference to this activity.
     */
    private void onTimExpiredError() {
        // 重新请求sts
        VidStsUtil.getVidSts(PlayParameter.PLAY_PARAM_VID, new RetryExpiredSts(this));
    }

    boolean playing;

    private void hideDownloadDialog(boolean from, AliyunScreenMode currentMode) {
    }

    private void hideShowMoreDialog(boolean from, AliyunScreenMode currentMode) {
    }

    private void onStsRetrySuccess() {
    }

    /**
     * Forwards player orientation changes to the two dialog-hiding methods through a weak
     * reference, so the player does not keep the activity alive.
     */
    private static class MyOrientationChangeListener implements AliyunVodPlayerView.OnOrientationChangeListener {

        private final WeakReference<PublishVideoProductActivity> weakReference;

        public MyOrientationChangeListener(PublishVideoProductActivity activity) {
            weakReference = new WeakReference<PublishVideoProductActivity>(activity);
        }

        @Override
        public void orientationChange(boolean from, AliyunScreenMode currentMode) {
            PublishVideoProductActivity activity = weakReference.get();
            activity.hideDownloadDialog(from, currentMode);
            activity.hideShowMoreDialog(from, currentMode);
        }
    }

    /**
     * Receives the result of the STS refresh. On success it calls onStsRetrySuccess only while the
     * activity still exists, and on failure it does nothing.
     */
    private static class RetryExpiredSts implements VidStsUtil.OnStsResultListener {

        private WeakReference<PublishVideoProductActivity> weakReference;

        public RetryExpiredSts(PublishVideoProductActivity activity) {
            weakReference = new WeakReference<PublishVideoProductActivity>(activity);
        }

        @Override
        public void onSuccess(String vid, String akid, String akSecret, String token) {
            PublishVideoProductActivity activity = weakReference.get();
            if (activity != null) {
                activity.onStsRetrySuccess();
            }
        }

        @Override
        public void onFail() {
        }
    }

    /**
     * Forwards the player's time-expired error to onTimExpiredError while the activity still
     * exists, which starts the STS refresh.
     */
    public static class MyOnTimeExpiredErrorListener implements AliyunVodPlayerView.OnTimeExpiredErrorListener{

        WeakReference<PublishVideoProductActivity> weakReference;

        public MyOnTimeExpiredErrorListener(PublishVideoProductActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onTimeExpiredError() {
            PublishVideoProductActivity activity = weakReference.get();
            if (activity != null) {
                activity.onTimExpiredError();
            }
        }
    }
}
