/*
 * Lets the user write a reply to a topic, with up to three picked images, either from scratch or
 * resumed from a saved draft passed in as JSON. onCreate reads the topic (or the parsed draft that
 * replaces it), binds the views, and adds a text watcher that keeps the count within 500 and
 * updates the publish button. Picked images become loading rows in publishImageStrings; each one
 * is compressed and uploaded, and its callback either stores the returned URL or marks the row
 * failed. Publishing and saving a draft both build a NewAnswerRequest from the trimmed text and
 * the row URLs, guarded by the shared publishing flag. Publishing is refused while any row has
 * failed or has no URL yet.
 */
package com.evvotia.cheftalk.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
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
import com.evvotia.cheftalk.activity.qb.util.FileUtils;
import com.evvotia.cheftalk.activity.qb.util.GlideEngine;
import com.evvotia.cheftalk.adapter.AnswerQuestionAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.ImageString;
import com.evvotia.cheftalk.callback.UploadCallbacks;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.NewAnswerRequest;
import com.evvotia.cheftalk.resp.CommentDetail;
import com.evvotia.cheftalk.resp.PublishTopicSuccess;
import com.evvotia.cheftalk.resp.RecommendItem;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.retrofit.ProgressRequestBody;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.MyPermissionUtil;
import com.evvotia.cheftalk.util.NoDoubleClickUtils;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@NBSInstrumented
public class PublishAnswerActivity extends PermissionBaseActivity {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.service_description_et)
    EditText contentEt;


    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;
    @BindView(R.id.publish_button)
    TextView publishButton;
    /**
     * The topic being answered. onCreate reads it from the intent or replaces it with the parsed
     * draft, so onStart and both request builders rely on onCreate having run first, which the
     * activity lifecycle ensures.
     */
    RecommendItem recommendItem;
    /**
     * Shared guard for publishing and draft saving: set just before a request is enqueued and
     * cleared in its callback, so taps in between return early.
     */
    boolean publishing;

    /**
     * Non-null only when the screen was opened with a draft. Its comment id is then sent as the
     * draft id, and a successful publish adds the fromDraft extra.
     */
    CommentDetail commentDetail;


    public List<ImageString> publishImageStrings = new ArrayList<>();//为上传图片完会保持path


    /**
     * Shows publishImageStrings. Upload callbacks refresh it with setData, notifyItemChanged or
     * notifyDataSetChanged.
     */
    AnswerQuestionAdapter uploadImageAdapter;

    int REQUEST_CODE_CHOOSE = 22;


    private String sku;

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        // The screen event carries the topic id from recommendItem, which onCreate has already set
        // by the time onStart runs.
        Application.APP.get().sentScreenEvent("ChefTalk_ChefApp", "ChefTalk_PublishAnswer_ChefApp_900074", "群厨会_回复发布页_"+recommendItem.getTopicId());
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_publish_answer_activity);
        recommendItem = (RecommendItem) getIntent().getSerializableExtra("object");
        category = "ChefTalk_PublishAnswer_ChefApp_900074";

        // Binding has to come after setContentView, and every bound view used below stays null
        // until it runs.
        ButterKnife.bind(this);
        String draft = getIntent().getStringExtra("draft");
        if (!StringUtil.isEmpty(draft)) {
            // The draft JSON is parsed once as CommentDetail and assigned to both fields. The
            // assignment compiles because CommentDetail can stand in for RecommendItem, so the
            // title and topic id then come from the draft.
            recommendItem = commentDetail = new Gson().fromJson(draft, CommentDetail.class);
        }
        title_tv.setText(recommendItem.getTitle());
        uploadImageAdapter = new AnswerQuestionAdapter(this);
        moreRecyclerView.setAdapter(uploadImageAdapter);


        // Sets the starting button state for the empty editor before any watcher is attached.
        updateLoginButtonStatus();

        contentEt.addTextChangedListener(new TextWatcher() {
            // A snapshot of the text and the start of the change, taken before each edit, so an
            // edit that pushes the count over the limit can be undone.
            private int mCursor = 0;
            private String mBefore = null;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mBefore = s.toString();
                mCursor = start;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateLoginButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButtonStatus();
                if (StringUtil.isEmpty(contentEt.getText()) && StringUtil.isEmpty(s)) {
                    s.clear();
                }
                // Empty input shows 0/500 and returns before any counting.
                if (StringUtil.isEmpty(contentEt.getText())) {
                    countTv.setText("0/500");
                    return;
                }
                int wordCount = ZR.count_word_hanzi(contentEt.getText().toString());

                // 超过500字时恢复到修改前的内容
                if (wordCount > 500) {
                    // The listener is detached while the old text is restored; otherwise setText
                    // would re-enter this watcher. The caret then goes back to where the rejected
                    // edit began. For example, pasting at position 120 so the count reaches 530
                    // restores the previous text with the caret at 120.
                    contentEt.removeTextChangedListener(this);
                    contentEt.setText(mBefore);
                    contentEt.addTextChangedListener(this);
                    contentEt.setSelection(mCursor);
                    // After a revert the label shows 500 instead of recounting the restored text.
                    wordCount = 500;
                }
                countTv.setText(wordCount + "/" + 500);
            }
        });
        contentEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The current count is reported only when the editor loses focus.
                if (!hasFocus) {
                    Editable editable = contentEt.getText();
                    int length = (editable == null) ? 0 : ZR.count_word_hanzi(editable.toString());
                    Application.APP.get().sentEvent(category, "Input", "A::回答_B::回答0:" + length + "_C::_D::_E::_F::");
                }
            }
        });
        // Restoring the draft after the watcher is attached lets setText refresh the counter and
        // the button. Draft images already have URLs and are not loading, so they pass the publish
        // checks without being uploaded again.
        if (!StringUtil.isEmpty(draft)) {
            contentEt.setText(commentDetail.getContent());
            for (String string : commentDetail.getImage()) {
                ImageString imageString = new ImageString();
                imageString.setLoading(false);
                imageString.setImageUrl(string);
                publishImageStrings.add(imageString);
            }
            uploadImageAdapter.setData(publishImageStrings);
        }


        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onPicture() {
        selectImg();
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
     * Builds the request at click time from the trimmed text and each row's current URL, then
     * shows a confirm dialog that decides whether to send it. Edits made while the dialog is open
     * are not included.
     */
    public void onClickSaveDraft(final View view) {
        Application.APP.get().sentEvent(category, "Click", "A::FooterButton_B::_C::_D::_E::_F::_G::存草稿");
        final Editable editable = contentEt.getText();
        NewAnswerRequest request = new NewAnswerRequest();
        request.setTopicId(recommendItem.getTopicId());
        if (commentDetail != null) {
            request.setDraftId(commentDetail.getCommentId() + "");
        }
        request.setContent(editable == null ? "" : editable.toString().trim());
        if (publishImageStrings != null) {
            List<String> list = new ArrayList<>();
            // Unlike onClickPublish, upload state is not checked here: each row's URL is copied as
            // it stands, which is null while that row is uploading or has failed.
            for (ImageString string : publishImageStrings) {
                list.add(string.getImageUrl());
            }
            request.setImages(list);
        }

        Dialog dialog = new Dialog(this, R.style.custom_dialog_style);
        Application.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074", "View", "A::保存草稿弹窗_B::_C::_D::_E::_F::_G::"+"View");
        dialog.setContentView(R.layout.dialog_save_draftcustom);

        Button cancel = dialog.findViewById(R.id.cancel_bt);
        Button ok = dialog.findViewById(R.id.confirm_bt);

        cancel.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            Application.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074", "Click", "A::保存草稿弹窗_B::_C::_D::_E::_F::_G::取消");
            // A null view makes Cancel close the whole screen; with a view, Cancel only dismisses
            // the dialog.
            if (view == null) {
                finish();
            } else {
                dialog.dismiss();
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ok.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            Application.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074", "Click", "A::保存草稿弹窗_B::_C::_D::_E::_F::_G::确认");
            // Shares the publishing guard with onClickPublish. The early return still calls both
            // exit hooks, so every enter call stays paired.
            if (publishing) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            publishing = true;

            // An input event is sent only while the editor still has focus, since the focus-loss
            // event has not fired in that case.
            if (contentEt.hasFocus()) {
                Editable currentText = contentEt.getText();
                int length = (currentText == null) ? 0 : currentText.toString().length();
                Application.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074", "Input", "A::介绍一下_B::描述:" + length + "_C::_D::_E::_F::");
            }

            request.initSingData();
            APIClient.getInstance().apiInterface.communityDraftCommentAdd(request).enqueue(new ZCallBackWithProgress<RespBody>() {
                @Override
                public void callBack(RespBody response) {
                    try {
                        // The flag is cleared first. The success toast appears only when the
                        // callback's fail flag is false, but the dialog is dismissed and the
                        // screen finished in both cases.
                        publishing = false;
                        if (!fail) {

                            ZToast.toast("草稿保存成功");
                        }
                        dialog.dismiss();
                        PublishAnswerActivity.this.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.show();


    }

    public void onClickUploadImage() {

        // The picker opens here only when judgePermission returns true for the picture permission.
        if (MyPermissionUtil.getPermissionUtil().judgePermission(this, 2, CONST.permissionPicture)) {
            selectImg();
        }
    }


    private void selectImg() {
        // Remaining slots out of three. With one row already listed, the picker allows two more.
        int canSelect = 3 - publishImageStrings.size();
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).
                setImageEngine(GlideEngine.createGlideEngine()).
                setMaxSelectNum(canSelect)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        Gson gson = new Gson();
                        Logger.i(getClass().getSimpleName() + "_PictureSelector.onResult_result:" + gson.toJson(result));
                        if (result == null || result.isEmpty()) {
                            ZToast.toast("选择图片数据为空，请重新选择图片");
                            return;
                        }
                        // Every picked file is checked before any upload starts, so one
                        // zero-length file rejects the whole selection and no rows are added.
                        List<File> fileList = new ArrayList<>(result.size());
                        for (LocalMedia item : result) {
                            boolean isNullFile = new File(item.getRealPath()).length() <= 0;
                            if (isNullFile) {
                                ZToast.toast("图片大小为空，请检查图片并重新上传");
                                return;
                            }
                            fileList.add(new File(item.getRealPath()));
                        }
                        qbUploadImage(fileList);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Retry for a failed row: its flags are reset and the row is redrawn, then the original local
     * file (taken from imageUri) is compressed and uploaded again.
     */
    public void onRetryItem(View view, final int position, ImageString imageString) {

        imageString.setLoading(true);
        imageString.setFail(false);
        uploadImageAdapter.notifyItemChanged(position);

        // The position passed in is used for every later notification in this method, unlike
        // qbUploadImage, which looks the index up each time.
        JavaCompressor.compress(this, new File(imageString.getImageUri().getPath()), new JavaCompressor.OnCompressCallBack() {
            @Override
            public void onCompressCompleted(boolean isSuccess, final File compressedFile) {
                // A compression failure puts the row back into the failed state, so it can be
                // retried again.
                if (!isSuccess) {
                    ZToast.toast("压缩失败");
                    imageString.setLoading(false);
                    imageString.setFail(true);
                    runOnUiThread(() -> uploadImageAdapter.notifyDataSetChanged());
                } else {
                    ProgressRequestBody requestFile = new ProgressRequestBody(compressedFile, FileUtils.getMimeType(compressedFile), new UploadCallbacks() {
                        @Override
                        public void onProgressUpdate(final int percentage) {
                            runOnUiThread(() -> {
                                imageString.setProgres(percentage);
                                uploadImageAdapter.notifyItemChanged(position);
                            });

                        }

                        @Override
                        public void onError() {
                        }

                        @Override
                        public void onFinish() {
                            Log.e("devlog", "onfinish");
                        }
                    });
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", compressedFile.getName(), requestFile);

                    APIClient.getInstance().postProductImage(body, new Callback<RespBody<String>>() {
                        @Override
                        public void onResponse(Call<RespBody<String>> call, Response<RespBody<String>> response) {
                            imageString.setLoading(false);
                            // Success needs both HTTP 200 and a body code of 200. The returned
                            // string then becomes the row's URL, which is what onClickPublish
                            // requires.
                            if (response.code() == 200 && response.body() != null && response.body().code == 200) {
                                imageString.setImageUrl(response.body().data);
                                uploadImageAdapter.notifyItemChanged(position);
                            } else {
                                imageString.setFail(true);
                                runOnUiThread(() -> uploadImageAdapter.notifyDataSetChanged());
                            }
                        }

                        @Override
                        public void onFailure(Call<RespBody<String>> call, Throwable t) {
                            imageString.setFail(true);
                            imageString.setLoading(false);
                            runOnUiThread(() -> uploadImageAdapter.notifyDataSetChanged());
                        }
                    });
                }
            }
        });


    }

    /**
     * 上传图片
     */
    private void qbUploadImage(List<File> imgFileList) {
        // Each file gets its own row and upload. Rows are added and shown before compression
        // starts, so a row's null URL blocks publishing until its upload succeeds.
        for (File file : imgFileList) {
            Uri uri = Uri.fromFile(file);
            ImageString imageString = new ImageString();
            imageString.setLoading(true);
            imageString.setImageUri(uri);

            publishImageStrings.add(imageString);
            uploadImageAdapter.setData(publishImageStrings);

            JavaCompressor.compress(this, file, new JavaCompressor.OnCompressCallBack() {
                @Override
                public void onCompressCompleted(boolean isSuccess, final File compressedFile) {
                    // A failed compression marks the row failed without uploading, leaving it for
                    // onRetryItem.
                    if (!isSuccess) {
                        ZToast.toast("压缩失败");
                        imageString.setLoading(false);
                        imageString.setFail(true);
                        runOnUiThread(() -> uploadImageAdapter.notifyDataSetChanged());
                        return;
                    }

                    ProgressRequestBody requestFile = new ProgressRequestBody(compressedFile, FileUtils.getMimeType(compressedFile), new UploadCallbacks() {
                        @Override
                        public void onProgressUpdate(final int percentage) {
                            runOnUiThread(() -> {
                                imageString.setProgres(percentage);
                                // The index is looked up at each progress tick instead of being
                                // captured, so the tick refreshes the row that holds this item.
                                uploadImageAdapter.notifyItemChanged(publishImageStrings.indexOf(imageString));
                            });
                        }

                        @Override
                        public void onError() {
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", compressedFile.getName(), requestFile);

                    APIClient.getInstance().postProductImage(body, new Callback<RespBody<String>>() {
                        @Override
                        public void onResponse(Call<RespBody<String>> call, Response<RespBody<String>> response) {
                            imageString.setLoading(false);
                            if (response.code() == 200 && response.body() != null && response.body().code == 200) {
                                imageString.setImageUrl(response.body().data);
                                // Calling setData again with the same list redraws the rows, so
                                // the new URL is shown.
                                uploadImageAdapter.setData(publishImageStrings);
                            } else {
                                // A non-200 result and a transport failure both leave the row
                                // failed with loading off, which onClickPublish rejects until a
                                // retry succeeds.
                                imageString.setFail(true);
                                runOnUiThread(() -> uploadImageAdapter.notifyDataSetChanged());
                            }
                        }

                        @Override
                        public void onFailure(Call<RespBody<String>> call, Throwable t) {
                            imageString.setFail(true);
                            imageString.setLoading(false);
                            runOnUiThread(() -> uploadImageAdapter.notifyDataSetChanged());
                        }
                    });
                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    public void onClickPublish(final View view) {

        // Quick repeat taps, and taps while a request is running, are dropped before any check.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (publishing) return;
        // Items flagged as failed, or still without an uploaded URL, block publishing.
        if (!publishImageStrings.isEmpty()) {
            // The first failed row, or the first row without a URL, stops the loop with its own
            // message.
            for (ImageString string : publishImageStrings) {
                if (string.isFail()) {
                    Toast.makeText(this, "图片上传失败，请重新上传", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (string.getImageUrl() == null) {
                    Toast.makeText(this, "图片正在上传，请稍后", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        if (contentEt.hasFocus()) {
            final Editable editable = contentEt.getText();
            int wordCount = (editable == null) ? 0 : ZR.count_word_hanzi(editable.toString());
            Application.APP.get().sentEvent(category, "Input", "A::回答_B::回答"+":" + wordCount + "_C::_D::_E::_F::");
        }
        Application.APP.get().sentEvent(category, "Click", "A::FooterButton_B::_C::_D::_E::_F::_G::发布回复");
        final Editable editable = contentEt.getText();
        // Same text rule as updateLoginButtonStatus: the text must be non-empty and at least five
        // characters after trimming. For example, "  abcd " trims to four characters and is
        // refused.
        if (StringUtil.isEmpty(editable)) {
            Toast.makeText(this, "请输入您的回答内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (editable.toString().trim().length() < 5) {
            Toast.makeText(this, "描述最少5个字", Toast.LENGTH_SHORT).show();
            return;
        }

        NewAnswerRequest request = new NewAnswerRequest();

        if (commentDetail != null) {
            // Both branches set the same topic id. From a draft, recommendItem is the parsed draft
            // itself.
            request.setTopicId(recommendItem.getTopicId());
        } else {
            request.setTopicId(recommendItem.getTopicId());
        }

        if (commentDetail != null) {
            request.setDraftId(commentDetail.getCommentId() + "");
        }

        request.setContent(editable.toString().trim());
        if (publishImageStrings != null) {
            List<String> list = new ArrayList<>();
            for (ImageString string : publishImageStrings) {
                list.add(string.getImageUrl());
            }
            request.setImages(list);
        }
        // Set only after every check passes, so a refused tap never leaves the flag stuck.
        publishing = true;
        request.initSingData();
        APIClient.getInstance().apiInterface.publishAnswer(request).enqueue(new ZCallBackWithProgress<RespBody<PublishTopicSuccess>>() {
            @Override
            public void callBack(RespBody<PublishTopicSuccess> response) {
                try {
                    publishing = false;
                    // On failure the flag is already cleared and the screen stays open for another
                    // try.
                    if (!fail) {
                        setResult(RESULT_OK);
                        if (response.data != null) {
                            // A first answer stores its flag and message in preferences instead of
                            // showing a toast; otherwise the server message is shown directly.
                            if (response.data.isFirst()) {
                                ZPreference.put("ISFIRST", response.data.isFirst());
                                ZPreference.put("TOASTMESSAGE", response.data.getToastMessage());
                            } else {
                                ZToast.toast(response.data.getToastMessage());
                            }
                            // Opens the new answer by its comment id under the TOPIC_ID key, and
                            // marks it fromDraft when a draft was published. finish runs even when
                            // data is null.
                            Intent intent = new Intent(PublishAnswerActivity.this, AnswerDetailActivity.class);
                            intent.putExtra("TOPIC_ID", response.data.getCommentId());
                            if (commentDetail != null) {
                                intent.putExtra("fromDraft", true);
                            }
                            startActivity(intent);
                        }
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Current result of the publish text rule, read by the touch listener at the moment of each
     * touch.
     */
    boolean enabled = true;

    /**
     * Recomputed on every text change: the button is clickable and shows the primary background
     * only when the trimmed text has at least five characters.
     */
    public void updateLoginButtonStatus() {
        enabled = true;
        final Editable editable = contentEt.getText();
        if (StringUtil.isEmpty(editable)) {
            enabled = false;
        } else if (editable.toString().trim().length() < 5) {
            enabled = false;
        }

        if (enabled) {

            publishButton.setClickable(true);
            publishButton.setBackgroundResource(R.drawable.rounded_primary_solid_6dp_background);
        } else {
            publishButton.setClickable(false);
            publishButton.setBackgroundResource(R.drawable.publish_button_c8c8c8_background);
        }
        // Returning true while disabled consumes every touch, so the click handler never receives
        // it. A new listener is set on each call, and each one reads the current field.
        publishButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return !enabled;//如果返回false，会继续传递MotionEvent(跟onclick方法重复)如果返回true消费了知道setOnClickListener也会消费,不会响应到父控件
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Gesture tracing sees every touch event before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The tracing calls bracket the super call so they measure only the restart itself.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // The begin and end tracing calls bracket super.onResume.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();

        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported to the state monitor before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();

    }
}
