/*
 * Lets the user write a question about an item, attach images and submit it. Picked images become
 * ImageString entries in publishImageStrings, which the adapter shows; each entry is compressed
 * and uploaded on its own, and its loading, fail, progress and URL fields are updated as the
 * callbacks arrive. onClickPublish reads that same list, refuses to send while any entry is failed
 * or still loading, and otherwise posts the text, artId and uploaded URLs, closing the screen with
 * RESULT_OK on success. The publish button's look and clickability follow whether the text field
 * is empty, and analytics events record input, clicks and the screen.
 */
package com.evvotia.cheftalk.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.extension.JavaCompressor;
import com.evvotia.cheftalk.activity.qb.util.FileUtils;
import com.evvotia.cheftalk.activity.qb.util.GlideEngine;
import com.evvotia.cheftalk.adapter.AskQuestionAdapter;
import com.evvotia.cheftalk.bean.ImageString;
import com.evvotia.cheftalk.callback.UploadCallbacks;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.YouLiaoAskRequest;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.retrofit.ProgressRequestBody;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.MyPermissionUtil;
import com.evvotia.cheftalk.util.NoDoubleClickUtils;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Response;

@NBSInstrumented
public class AskProductActivity extends PermissionBaseActivity {
    public NBSTraceUnit _nbs_trace;


    /**
     * Recomputed from scratch on every updateLoginButtonStatus call; true means the text field is
     * not empty.
     */
    boolean enabled = true;
    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;
    @BindView(R.id.service_description_et)
    EditText contentEt;
    @BindView(R.id.publish_button)
    TextView publishButton;
    @BindView(R.id.count_tv)
    TextView countTv;

    /**
     * Shared with uploadImageAdapter through setData, so state changes on an entry show up once
     * the adapter is notified; new entries are appended in selection order.
     */
    public List<ImageString> publishImageStrings = new ArrayList<>();

    private String artId;
    AskQuestionAdapter uploadImageAdapter;
    int REQUEST_CODE_CHOOSE = 22;
    private String sku;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_activity);
        // Both extras may be absent and then stay null; artId is sent with the question, while sku
        // only labels the screen event.
        artId = this.getIntent().getStringExtra("ARTID");
        sku = this.getIntent().getStringExtra("SKU");
        // category is the event category used by every sentEvent call in this class.
        category = "BrandProduct_PublishAsk_ChefApp_900074";
        // Must follow setContentView and come before any use of the bound fields, or the adapter
        // and listeners below would hit null views.
        ButterKnife.bind(this);
        uploadImageAdapter = new AskQuestionAdapter(this);
        moreRecyclerView.setAdapter(uploadImageAdapter);
        // Sets the initial button state; with an empty field the button starts grey and not
        // clickable.
        updateLoginButtonStatus();
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateLoginButtonStatus();
                // Text that is only whitespace is wiped; clearing edits the field again, so this
                // listener runs once more and then sees an empty field.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    contentEt.getEditableText().clear();
                }
                // counter ignores spaces
                if (StringUtil.isEmpty(contentEt.getText())) {
                    countTv.setText("0/50");
                } else {
                    // Only plain space characters are removed, so tabs and line breaks still
                    // count; for example "a b c" is shown as 3/500.
                    String content = contentEt.getText().toString().replaceAll(" ", "");
                    countTv.setText(content.length() + "/500");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Losing focus logs one Input event carrying the length computed from the current text; a
        // null text is reported as 0.
        contentEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    int length = 0;
                    Editable text = contentEt.getText();
                    if (text != null) {
                        length = ZR.count_word_hanzi(text.toString());
                    }
                    com.evvotia.cheftalk.app.Application.APP.get().sentEvent(category, "Input", "A::你的提问_B::问题:" + length + "_C::_D::_E::_F::");
                }
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        // A missing ACTIVITY_NAME or SKU extra appears as the word null inside these labels, since
        // string concatenation turns null into that text.
        com.evvotia.cheftalk.app.Application.APP.get().sentScreenEvent("BrandProduct_ChefApp", "BrandProduct_PublishAsk_ChefApp_900074", "BrandProduct_PublishAsk_" + getIntent().getStringExtra("ACTIVITY_NAME") + "_ChefApp_900074", "有料_问答发布_" + sku);
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Opens the picker straight away from this permission callback override.
     */
    @Override
    public void onPicture() {
        selectImg();
    }

    public void onClickUploadImage() {
        // Opens the picker only when the check passes right away; otherwise nothing happens here,
        // and onPicture is the other path that reaches selectImg.
        boolean flag = MyPermissionUtil.getPermissionUtil().judgePermission(this, 2, CONST.permissionPicture);
        if (flag) {
            selectImg();
        }
    }

    private void selectImg() {
        // Failed and still-loading entries count toward the cap; with one image already listed,
        // max is 4 - 1 = 3.
        int max = 4 - publishImageStrings.size();
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(max)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        Gson gson = new Gson();
                        Logger.i(getClass().getSimpleName() + "_PictureSelector.onResult_result:" + gson.toJson(result));
                        // An empty or null result shows a toast and adds nothing.
                        if (result == null || result.isEmpty()) {
                            ZToast.toast("选择图片数据为空，请重新选择图片");
                            return;
                        }
                        List<File> files = new ArrayList<>(result.size());
                        for (LocalMedia media : result) {
                            File tempFile = new File(media.getRealPath());
                            // A single zero-length file stops the whole batch before qbUploadImage
                            // runs, so none of the picked files is added.
                            if (tempFile.length() <= 0) {
                                ZToast.toast("图片大小为空，请检查图片并重新上传");
                                return;
                            }
                            files.add(tempFile);
                        }
                        qbUploadImage(files);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Retries one entry by compressing its original local file again and uploading the result. It
     * uses the position passed in for every adapter refresh, so the entry must still be at that
     * position when the callbacks arrive. Loading is set and fail cleared first so the item shows
     * as in progress straight away.
     */
    public void onRetryItem(View v, int position, ImageString imageString) {
        imageString.setLoading(true);
        imageString.setFail(false);
        uploadImageAdapter.notifyItemChanged(position);
        // Compression reports through a callback; on failure the entry is marked failed and no
        // longer loading, and a toast is shown.
        JavaCompressor.compress(AskProductActivity.this, new File(imageString.getImageUri().getPath()), (isSuccess, compressedFile) -> {
            if (isSuccess) {
                ProgressRequestBody fileBody = new ProgressRequestBody(compressedFile, FileUtils.getMimeType(compressedFile), new UploadCallbacks() {
                    @Override
                    public void onProgressUpdate(int percentage) {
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
                        Log.e("quanbin", "onfinish");
                    }
                });
                // The upload part is named file and carries the compressed file's name, not the
                // original's.
                MultipartBody.Part friendImg = MultipartBody.Part.createFormData("file", compressedFile.getName(), fileBody);
                APIClient.getInstance().postProductImage(friendImg, new retrofit2.Callback<RespBody<String>>() {
                    @Override
                    public void onResponse(Call<RespBody<String>> call, Response<RespBody<String>> response) {
                        imageString.setLoading(false);
                        // Success needs HTTP 200, a body, and a body code of 200; an HTTP 200
                        // whose body code is 500 still marks the entry failed.
                        if (response.code() == 200 && response.body() != null && response.body().code == 200) {
                            imageString.setImageUrl(response.body().data);
                            uploadImageAdapter.notifyItemChanged(position);
                        } else {
                            // A failed entry blocks publishing until a retry succeeds, because
                            // onClickPublish rejects any entry with fail set.
                            imageString.setFail(true);
                            runOnUiThread(() -> {
                                uploadImageAdapter.notifyDataSetChanged();
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<RespBody<String>> call, Throwable t) {
                        imageString.setFail(true);
                        imageString.setLoading(false);
                        runOnUiThread(() -> {
                            uploadImageAdapter.notifyDataSetChanged();
                        });
                    }
                });
            } else {
                imageString.setFail(true);
                imageString.setLoading(false);
                runOnUiThread(() -> {
                    uploadImageAdapter.notifyDataSetChanged();
                });
                ZToast.toast("压缩失败");
            }
        });
    }

    /**
     * Adds one loading entry per file and hands the list to the adapter at once, so placeholders
     * appear before any upload finishes. Each file is then compressed and uploaded independently,
     * so completions may come back in any order.
     */
    private void qbUploadImage(List<File> files) {
        for (File pic : files) {
            Uri uri = Uri.fromFile(pic);
            ImageString imageString = new ImageString();
            imageString.setLoading(true);
            imageString.setImageUri(uri);
            publishImageStrings.add(imageString);
            uploadImageAdapter.setData(publishImageStrings);
            // The lambda captures its own imageString, so each callback updates the right entry
            // however the uploads interleave.
            JavaCompressor.compress(AskProductActivity.this, pic, (isSuccess, compressedFile) -> {
                if (!isSuccess) {
                    imageString.setFail(true);
                    imageString.setLoading(false);
                    runOnUiThread(() -> {
                        uploadImageAdapter.notifyDataSetChanged();
                    });
                    ZToast.toast("压缩失败");
                    return;
                }
                ProgressRequestBody fileBody = new ProgressRequestBody(compressedFile, FileUtils.getMimeType(compressedFile), new UploadCallbacks() {
                    @Override
                    public void onProgressUpdate(int percentage) {
                        runOnUiThread(() -> {
                            imageString.setProgres(percentage);
                            // The position is looked up with indexOf at each update rather than
                            // fixed when the entry was added.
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
                MultipartBody.Part friendImg = MultipartBody.Part.createFormData("file", compressedFile.getName(), fileBody);
                APIClient.getInstance().postProductImage(friendImg, new retrofit2.Callback<RespBody<String>>() {
                    @Override
                    public void onResponse(Call<RespBody<String>> call, Response<RespBody<String>> response) {
                        imageString.setLoading(false);
                        if (response.code() == 200 && response.body() != null && response.body().code == 200) {
                            imageString.setImageUrl(response.body().data);
                            // Passing the whole list again refreshes the adapter with the new URL.
                            uploadImageAdapter.setData(publishImageStrings);
                        } else {
                            imageString.setFail(true);
                            runOnUiThread(() -> {
                                uploadImageAdapter.notifyDataSetChanged();
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<RespBody<String>> call, Throwable t) {
                        imageString.setFail(true);
                        imageString.setLoading(false);
                        runOnUiThread(() -> {
                            uploadImageAdapter.notifyDataSetChanged();
                        });
                    }
                });

            });
        }
    }


    @Override
    public void onVideo() {

    }

    @Override
    public void onStorage() {

    }

    @Override
    public void onLocation() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Set just before the question request is sent and cleared in its callback; while true,
     * further publish taps return early.
     */
    boolean publishing;

    /**
     * Runs its checks in a fixed order inside the lambda given to ZR.isLogin: double-tap guard,
     * in-flight guard, analytics, empty text, failed images, uploading images; only then is the
     * request built and sent.
     */
    public void onClickPublish(View v) {
        ZR.isLogin(AskProductActivity.this, () -> {
            if (NoDoubleClickUtils.isDoubleClick()) return;
            if (publishing) return;
            // Sends the same Input event as the focus listener when the field still has focus at
            // publish time.
            if (contentEt.hasFocus()) {
                int length = 0;
                Editable text = contentEt.getText();
                if (text != null) {
                    length = ZR.count_word_hanzi(text.toString());
                }
                com.evvotia.cheftalk.app.Application.APP.get().sentEvent(category, "Input", "A::你的提问_B::问题:" + length + "_C::_D::_E::_F::");
            }
            com.evvotia.cheftalk.app.Application.APP.get().sentEvent(category, "Click", "A::FooterButton_B::_C::_D::_E::_F::_G::发布回复");
            Editable content = contentEt.getText();
            if (StringUtil.isEmpty(content)) {
                Toast.makeText(this, "请输入您的提问内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // Failed entries are checked before loading ones, so with one failed and one uploading
            // image the user sees the failure message.
            if (!publishImageStrings.isEmpty()) {
                for (ImageString imageString : publishImageStrings) {
                    if (imageString.isFail()) {
                        Toast.makeText(this, "图片上传失败，请重新上传", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            if (!publishImageStrings.isEmpty()) {
                for (ImageString imageString : publishImageStrings) {
                    if (imageString.isLoading()) {
                        Toast.makeText(this, "图片上传中，请稍后", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            // Content is trimmed; by this point no entry is loading or failed, so each contributes
            // its imageUrl in list order, and with no images the list sent is empty.
            YouLiaoAskRequest youLiaoAskRequest = new YouLiaoAskRequest();
            youLiaoAskRequest.setArtId(artId);
            youLiaoAskRequest.setContent(content.toString().trim());
            if (publishImageStrings != null) {
                List<String> images = new ArrayList<>();
                for (ImageString imageString : publishImageStrings) {
                    images.add(imageString.getImageUrl());
                }
                youLiaoAskRequest.setCommentImages(images);
            }
            publishing = true;
            APIClient.getInstance().apiInterface.askQuestion(youLiaoAskRequest).enqueue(new ZCallBackWithProgress<RespBody>() {
                @Override
                public void callBack(RespBody result) {
                    try {
                        publishing = false;
                        if (!fail) {
                            ZToast.toast("提问成功");
                            AskProductActivity.this.setResult(Activity.RESULT_OK);
                            AskProductActivity.this.finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        publishing = false;
                        updateLoginButtonStatus();
                    }
                }
            });
        });

    }

    /**
     * Called on create, on each text change and after each publish callback; an empty field greys
     * the button and makes it unclickable, and any text restores the primary style.
     */
    public void updateLoginButtonStatus() {
        enabled = true;
        if (StringUtil.isEmpty(contentEt.getText())) {
            enabled = false;
        }
        if (enabled) {
            publishButton.setTextColor(ContextCompat.getColor(AskProductActivity.this, R.color.white));
            publishButton.setClickable(true);
            publishButton.setBackgroundResource(R.drawable.rounded_primary_solid_6dp_background);
        } else {
            publishButton.setTextColor(ContextCompat.getColor(AskProductActivity.this, R.color.color_B4B4B4));
            publishButton.setClickable(false);
            publishButton.setBackgroundResource(R.drawable.rounded_ffefefef_solid_6dp_background);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch is reported to the gesture instrumentation before normal dispatch, and the
        // normal result is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }



    /**
     * The begin and end instrumentation calls surround super.onRestart, as they surround
     * super.onResume below.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported to the state monitor before super runs, mirroring the started
        // report in onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
