/*
 * Screen where the user writes a short text about a product and attaches up to four images, then
 * publishes it against the article id passed in the intent. Picked images go into
 * publishImageStrings, and each entry starts as loading. Each file is then compressed and uploaded
 * on its own, and the upload callbacks update the same entries with progress, the returned image
 * URL or a failure flag, while the adapter redraws from that list. onClickPublish reads the list
 * and the text, refuses while any entry has failed or is still loading, then sends the content and
 * URLs and closes the screen on success. The publish button's look and clickability follow only
 * whether the text field is empty.
 */
package com.evvotia.cheftalk.activity;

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
import com.evvotia.cheftalk.adapter.ShowProductUploadImageAdapter;
import com.evvotia.cheftalk.app.Application;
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
import retrofit2.Callback;
import retrofit2.Response;

@NBSInstrumented
public class ShowProductActivity extends PermissionBaseActivity {

    /**
     * SKU from the launching intent. It is read in onCreate and used in the screen-view event in
     * onStart, which runs after onCreate.
     */
    private String sku;

    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;


    @BindView(R.id.service_description_et)
    EditText contentEt;

    @BindView(R.id.publish_button)
    TextView publishButton;

    ShowProductUploadImageAdapter uploadImageAdapter;
    /**
     * Shared state of the image grid: every picked image gets one entry here, in pick order, and
     * both the adapter and onClickPublish read it. Upload callbacks change entries in place rather
     * than replacing them, so a reference captured at pick time stays valid.
     */
    public List<ImageString> publishImageStrings = new ArrayList<>();
    @BindView(R.id.count_tv)
    TextView countTv;
    /**
     * Article id from the intent, sent as the target of the published show.
     */
    private String artId;
    List<Uri> mSelected;
    int REQUEST_CODE_CHOOSE = 22;

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        // Reports a screen view whose third label embeds the ACTIVITY_NAME intent extra and whose
        // last label ends with the SKU.
        Application.APP.get().sentScreenEvent("BrandProduct_ChefApp", "BrandProduct_PublishShow_ChefApp_900074", "BrandProduct_PublishShow_" + getIntent().getStringExtra("ACTIVITY_NAME") + "_ChefApp_900074", "有料_晒单发布_" + sku);
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_activity);
        artId = getIntent().getStringExtra("ARTID");
        sku = getIntent().getStringExtra("SKU");
        // category is a field of the base class; it is set here before any analytics event below
        // uses it.
        category = "BrandProduct_PublishShow_ChefApp_900074";
        // Binding must happen before the adapter is attached and before updateLoginButtonStatus,
        // because both touch the bound views. As a result the button starts disabled while the
        // text is empty.
        ButterKnife.bind(this);
        uploadImageAdapter = new ShowProductUploadImageAdapter(ShowProductActivity.this);
        moreRecyclerView.setAdapter(uploadImageAdapter);
        updateLoginButtonStatus();
        contentEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Button state is refreshed on every edit, so clearing the field disables the
                // button again.
                updateLoginButtonStatus();
                // Whitespace-only input is wiped. The clear fires this listener once more with
                // empty text, which ends the loop and shows 0/50.
                if (StringUtil.isEmpty(s.toString().trim()))
                    contentEt.getEditableText().clear();

                if (StringUtil.isEmpty(contentEt.getText())) {
                    countTv.setText("0/50");
                } else {
                    // The counter ignores spaces: "ab c" shows 3/50. Nothing here stops the text
                    // from going past 50.
                    String str = contentEt.getText().toString().replaceAll(" ", "");
                    countTv.setText(str.length() + "/50");
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
        contentEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Only when focus is lost, an input event reports the number that
                // ZR.count_word_hanzi returns for the current text; a null Editable reports 0.
                if (!b) {
                    Editable editable = contentEt.getText();
                    int hanzi_num = 0;
                    if (editable != null) {
                        String str = editable.toString();
                        hanzi_num = ZR.count_word_hanzi(str);
                    }
                    Application.APP.get().sentEvent(category, "Input", "A::你的使用体验_B::心得:"+hanzi_num+"_C::_D::_E::_F::");
                }
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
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

    @Override
    public void onPicture() {
        // The base class's picture hook opens the gallery the same way a tap on the upload control
        // does.
        selectImg();
    }

    public void onClickUploadImage() {
        // The gallery opens straight away only when judgePermission returns true for the picture
        // permission; otherwise this click does nothing more here.
        if (MyPermissionUtil.getPermissionUtil().judgePermission(this, 2, CONST.permissionPicture)) {
            selectImg();
        }
    }

    private void selectImg() {
        Application.APP.get().sentEvent(category, "Add", "A::添加作品图片_B::_C::_D::_E::_F::");

        // Caps the total at four images: with one entry already in the list, the gallery allows
        // three more.
        int selected_num = 4 - publishImageStrings.size();
        PictureSelector.create(ShowProductActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(selected_num)     // 最大图片选择数量
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        Gson gson = new Gson();
                        Logger.i(getClass().getSimpleName() + "_PictureSelector.onResult_result:" + gson.toJson(result));
                        // A single zero-length file drops the whole batch, so none of the picked
                        // images are added or uploaded.
                        if (result != null && !result.isEmpty()) {
                            List<File> files = new ArrayList<>(result.size());
                            for (LocalMedia localMedia : result) {
                                File file = new File(localMedia.getRealPath());
                                if (file.length() <= 0) {
                                    ZToast.toast("图片大小为空，请检查图片并重新上传");
                                    return;
                                }
                                files.add(file);
                            }
                            qbUploadImage(files);
                        } else {
                            ZToast.toast("选择图片数据为空，请重新选择图片");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Retries one failed entry in place. It marks the entry loading, compresses the file from its
     * stored URI again, then uploads it as qbUploadImage does, but refreshes by the position
     * passed in instead of looking the entry up.
     */
    public void onRetryItem(View v, int position, ImageString item) {
        item.setLoading(true);
        item.setFail(false);
        uploadImageAdapter.notifyItemChanged(position);
        JavaCompressor.compress(this, new File(item.getImageUri().getPath()), (success, file) -> {
            if (success) {
                ProgressRequestBody requestFile = new ProgressRequestBody(file, FileUtils.getMimeType(file), new UploadCallbacks() {
                    @Override
                    public void onProgressUpdate(int percentage) {
                        // Progress callbacks are posted to the UI thread before they touch the
                        // entry or the adapter.
                        runOnUiThread(() -> {
                            item.setProgres(percentage);
                            uploadImageAdapter.notifyItemChanged(position);
                        });
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onFinish() {
                        Log.e("jdoe", "onfinish");
                    }
                });
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                APIClient.getInstance().postProductImage(body, new Callback<RespBody<String>>() {
                    @Override
                    public void onResponse(Call<RespBody<String>> call, Response<RespBody<String>> response) {
                        item.setLoading(false);
                        // Success needs both HTTP 200 and a body whose own code is 200. The body's
                        // data becomes the image URL that onClickPublish later sends.
                        if (response.code() == 200 && response.body() != null && response.body().code == 200) {
                            item.setImageUrl(response.body().data);
                            uploadImageAdapter.notifyItemChanged(position);
                        } else {
                            item.setFail(true);
                            runOnUiThread(() -> {
                                uploadImageAdapter.notifyDataSetChanged();
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<RespBody<String>> call, Throwable t) {
                        item.setFail(true);
                        item.setLoading(false);
                        runOnUiThread(() -> {
                            uploadImageAdapter.notifyDataSetChanged();
                        });
                    }
                });
            } else {
                ZToast.toast("压缩失败");
                item.setFail(true);
                item.setLoading(false);
                runOnUiThread(() -> {
                    uploadImageAdapter.notifyDataSetChanged();
                });
            }
        });
    }

    /**
     * Appends one loading entry per file and shows it at once, then compresses and uploads each
     * file on its own. Results may arrive in any order, and each callback changes only the entry
     * captured for its own file.
     */
    private void qbUploadImage(List<File> files) {
        for (File file : files) {
            Uri uri = Uri.fromFile(file);
            ImageString imageString = new ImageString();
            imageString.setLoading(true);
            imageString.setImageUri(uri);
            publishImageStrings.add(imageString);
            uploadImageAdapter.setData(publishImageStrings);

            // If compression fails, the entry is marked failed, which blocks publishing until the
            // user retries it.
            JavaCompressor.compress(this, file, (success, newFile) -> {
                if (!success) {
                    ZToast.toast("压缩失败");
                    imageString.setFail(true);
                    imageString.setLoading(false);
                    runOnUiThread(() -> {
                        uploadImageAdapter.notifyDataSetChanged();
                    });
                    return;
                }
                ProgressRequestBody requestFile = new ProgressRequestBody(newFile, FileUtils.getMimeType(newFile), new UploadCallbacks() {
                    @Override
                    public void onProgressUpdate(int percentage) {
                        runOnUiThread(() -> {
                            imageString.setProgres(percentage);
                            // The position is looked up with indexOf at each update rather than
                            // captured, so it reflects the list as it is when the update runs.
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
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", newFile.getName(), requestFile);
                APIClient.getInstance().postProductImage(body, new Callback<RespBody<String>>() {
                    @Override
                    public void onResponse(Call<RespBody<String>> call, Response<RespBody<String>> response) {
                        imageString.setLoading(false);
                        // Same success test as in onRetryItem. On success, setData rebinds the
                        // whole list so the new URL is shown.
                        if (response.code() == 200 && response.body() != null && response.body().code == 200) {
                            imageString.setImageUrl(response.body().data);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    boolean enabled;

    /**
     * Enables the publish button only when the text field is not empty; images play no part.
     * Clickability, text colour and background change together.
     */
    public void updateLoginButtonStatus() {
        enabled = true;
        if (StringUtil.isEmpty(contentEt.getText())) {
            enabled = false;
        }

        if (enabled) {
            publishButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            publishButton.setClickable(true);
            publishButton.setBackgroundResource(R.drawable.rounded_primary_solid_6dp_background);
        } else {
            publishButton.setTextColor(ContextCompat.getColor(this, R.color.color_B4B4B4));
            publishButton.setClickable(false);
            publishButton.setBackgroundResource(R.drawable.rounded_ffefefef_solid_6dp_background);
        }
    }

    /**
     * Set just before the publish request and cleared in its callback, so taps while a request is
     * pending return early.
     */
    boolean publishing;

    /**
     * Guards run in this order: double-tap filter, pending request, any failed image, any image
     * still uploading, then empty text. Only past all of them are the analytics events sent and
     * the request built.
     */
    public void onClickPublish(final View v){
        if (NoDoubleClickUtils.isDoubleClick()){
            return;
        }

        if (publishing){
            return;
        }

        if (!publishImageStrings.isEmpty()){
            for (ImageString imageString : publishImageStrings){
                if (imageString.isFail()){
                    Toast.makeText(this, "图片上传失败，请重新上传", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        if (!publishImageStrings.isEmpty()){
            for (ImageString imageString : publishImageStrings){
                if (imageString.isLoading()){
                    Toast.makeText(this, "图片上传中，请稍后", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        Editable contentEditable = contentEt.getText();
        if (StringUtil.isEmpty(contentEditable)) {
            Toast.makeText(this, "请输入您的提问内容", Toast.LENGTH_SHORT).show();
            Application.APP.get().sentEvent(category, "Click", "A::FooterButton_B::_C::_D::_E::_F::_G::确认发布");
            return;
        }

        // While the field still has focus, the focus-loss listener has not fired yet, so the input
        // event it would send is sent here instead.
        if (contentEt.hasFocus()) {
            int hanzi_num = 0;
            Editable editable = contentEt.getText();
            if (editable != null) {
                String str = editable.toString();
                hanzi_num = ZR.count_word_hanzi(str);
            }
            Application.APP.get().sentEvent(category, "Input", "A::你的使用体验_B::心得:"+hanzi_num+"_C::_D::_E::_F::");
        }
        Application.APP.get().sentEvent(category, "Click", "A::FooterButton_B::_C::_D::_E::_F::_G::确认发布");


        YouLiaoAskRequest request = new YouLiaoAskRequest();
        request.setArtId(artId);
        request.setContent(contentEditable.toString().trim());
        // Image URLs are sent in list order, which is the order the images were picked.
        if (publishImageStrings != null) {
            List<String> images = new ArrayList<>();
            for (ImageString imageString : publishImageStrings) {
                images.add(imageString.getImageUrl());
            }
            request.setCommentImages(images);
        }

        publishing = true;
        // The fail flag checked in callBack belongs to ZCallBackWithProgress. When it is set, the
        // screen stays open with the text and images kept.
        APIClient.getInstance().apiInterface.addShow(request).enqueue(new ZCallBackWithProgress<RespBody>() {
            @Override
            public void callBack(RespBody body) {
                try {
                    publishing = false;
                    if (fail) {
                        return;
                    }
                    ZToast.toast("发布成功");
                    // RESULT_OK tells the launching screen that a show was published.
                    setResult(RESULT_OK);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally{
                    // The finally block resets the flag and the button on every path, including
                    // when an exception is thrown above.
                    publishing = false;
                    updateLoginButtonStatus();
                }
            }
        });
    }

    public NBSTraceUnit _nbs_trace;


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is passed to the gesture instrumentation before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Instrumentation markers bracket the superclass call so the restart is timed around it.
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
        // The stop is reported to the state monitor before the superclass handles it.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass()
                .getName());
        super.onStop();

    }
}
