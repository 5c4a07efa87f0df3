/*
 * Composes and submits a community question made of a title (5 to 50 characters), a description
 * (up to 1000 characters), up to three images, question-type tags and topic labels. Tags come back
 * from ChooseQuestionFeileiActivity (request 3) and topics from JoinTopicLableActivity (request
 * 1), both as JSON in onActivityResult. A "draft" JSON extra restores an earlier draft into the
 * same fields. Each picked image is compressed and uploaded on its own, and its ImageString tracks
 * loading, failure and the returned URL. Publishing is blocked until every image has a URL. The
 * publishing flag is shared by the draft save and the publish call so only one request runs at a
 * time, and updateLoginButtonStatus is rerun after every text change or returned selection to gate
 * the publish button.
 */
package com.evvotia.cheftalk.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.extension.JavaCompressor;
import com.evvotia.cheftalk.activity.qb.util.FileUtils;
import com.evvotia.cheftalk.activity.qb.util.GlideEngine;
import com.evvotia.cheftalk.adapter.PublishQuestionAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.ImageString;
import com.evvotia.cheftalk.bean.TopicLableSearchBean;
import com.evvotia.cheftalk.callback.UploadCallbacks;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.evvotia.cheftalk.request.NewAnswerRequest;
import com.evvotia.cheftalk.resp.ChildNode;
import com.evvotia.cheftalk.resp.PublishTopicSuccess;
import com.evvotia.cheftalk.resp.QuestionDetail;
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
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Of the four permission callbacks overridden below, only onPicture has a body, and it opens the
 * gallery picker.
 */
public class PublishQuestionActivity extends PermissionBaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;
    /**
     * Shows publishImageStrings; setData is handed the same list object each time, so changes to
     * an entry's state show after the next notify call.
     */
    PublishQuestionAdapter uploadImageAdapter;

    @BindView(R.id.default_tag)
    View default_tag;
    @BindView(R.id.publish_button)
    TextView publishButton;
    @BindView(R.id.service_description_et)
    EditText contentEt;

    @BindView(R.id.title_description_et)
    EditText title_description_et;

    @BindView(R.id.count_tv)
    TextView countTv;

    @BindView(R.id.title_count_tv)
    TextView title_count_tv;

    @BindView(R.id.tag_layout)
    LinearLayout tag_layout;

    @BindView(R.id.choose_tv)
    TextView choose_tv;

    /**
     * One entry per image in display order. An entry picked in this session has no URL until its
     * upload succeeds. Entries restored from a draft get their URL at once. selectImg limits the
     * total to three.
     */
    public List<ImageString> publishImageStrings = new ArrayList<>();

    /**
     * Set only when the screen is opened with a draft. When it is non-null, its topic id is sent
     * as the draft id on save and publish, and the post-details screen is told the post came from
     * a draft.
     */
    QuestionDetail questionDetail;

    @BindView(R.id.select_topic_tv)
    TextView selectedTopicTv;

    @BindView(R.id.tv_topicCountPrompt)
    TextView tvTopicCountPrompt;

    /**
     * True while a draft save or publish request is in flight. Both handlers return early while it
     * is set, and their callbacks clear it.
     */
    boolean publishing;

    /**
     * Written by updateLoginButtonStatus and read at touch time by the publish button's touch
     * listener, so the listener always sees the latest value.
     */
    boolean enabled = true;

    /**
     * Topic labels from the draft or the topic screen; their label ids are sent in list order with
     * the request.
     */
    List<TopicLableSearchBean> selectedTopics = new ArrayList<>();

    /**
     * Null until tags are restored from a draft or returned by the chooser. Whether it is null
     * decides which analytics event onClickChooseQuestion sends and whether the current selection
     * is passed to the chooser.
     */
    List<ChildNode> selectedTags;

    private String artId;

    private String sku;
    /**
     * The "title" intent extra, forwarded to the topic screen as topicLableTitle; it is separate
     * from the title input field.
     */
    private String title;

    @Override
    public void onLocation() {
    }

    @Override
    public void onPicture() {
        selectImg();
    }

    @Override
    public void onStorage() {
    }

    @Override
    public void onVideo() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_topic_lable_activity);

        // Both ids are read from the launching intent.
        artId = getIntent().getStringExtra("ARTID");
        sku = getIntent().getStringExtra("SKU");

        // Analytics category used by most events on this screen; the draft dialog and the
        // topic-join events pass their own literal category instead.
        category = "ChefTalk_PublishQuestion_ChefApp_900074";

        // Must run after setContentView and before any bound view is used below, because the bound
        // fields are null until then.
        ButterKnife.bind(this);
        String draft = getIntent().getStringExtra("draft");

        title = getIntent().getStringExtra("title");

        // Tapping the selected-topic text only logs an analytics event.
        selectedTopicTv.setOnClickListener(v -> {
            Application.APP.get().sentEvent(category, "Click", "A::提问_B::_C::_D::_E::_F::_G::已选话题列表点击");
        });

        uploadImageAdapter = new PublishQuestionAdapter(this);
        moreRecyclerView.setAdapter(uploadImageAdapter);
        // Runs while the title is still empty, so the button starts out disabled.
        updateLoginButtonStatus();
        // Title watcher: before each edit it saves the whole text and the edit start, so an edit
        // that pushes the title past 50 characters can be undone as a whole.
        title_description_et.addTextChangedListener(new TextWatcher() {
            private int mCursor;
            private String mBefore;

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
            public void afterTextChanged(Editable editable) {
                updateLoginButtonStatus();

                // Clears the editable when the field and the editable are both empty, so the
                // counter branch below always starts from an empty field.
                if (StringUtil.isEmpty(title_description_et.getText()) && StringUtil.isEmpty(editable)) {
                    editable.clear();
                }

                int contentNumber;
                if (StringUtil.isEmpty(title_description_et.getText())) {
                    contentNumber = 0;
                    title_count_tv.setText("0/50");
                } else {
                    String stringContent = title_description_et.getText().toString();
                    contentNumber = stringContent.length();

                    // The edit is rolled back rather than cut off. For example, pasting 10
                    // characters into a 45-character title gives 55, so the text returns to the
                    // saved 45 characters and the cursor goes back to where the paste started. The
                    // watcher is removed during setText so the restore does not fire this method
                    // again.
                    if (contentNumber > 50) {
                        title_description_et.removeTextChangedListener(this);
                        title_description_et.setText(mBefore);
                        title_description_et.addTextChangedListener(this);
                        title_description_et.setSelection(mCursor);
                        ZToast.toast("标题最多50字");
                        contentNumber = 50;
                    }
                    title_count_tv.setText(contentNumber + "/50");
                }
            }
        });

        // When the title loses focus, its character length is logged as an analytics event.
        title_description_et.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                Editable content = title_description_et.getText();
                int words = content == null ? 0 : content.toString().length();
                // 发布提问，标题输入事件
                Application.APP.get().sentEvent(category, "Click", "A::提问_B::问题:" + words + "_C::_D::_E::_F::");
            }
        });

        // Description watcher, built the same way as the title watcher but with a 1000-character
        // limit.
        contentEt.addTextChangedListener(new TextWatcher() {
            private int mCursor;
            private String mBefore;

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
            public void afterTextChanged(Editable editable) {
                updateLoginButtonStatus();

                if (StringUtil.isEmpty(contentEt.getText()) && StringUtil.isEmpty(editable)) {
                    editable.clear();
                }

                int contentNumber;
                if (StringUtil.isEmpty(contentEt.getText())) {
                    contentNumber = 0;
                    countTv.setText("0/1000");
                } else {
                    String stringContent = contentEt.getText().toString();
                    contentNumber = stringContent.length();

                    // Unlike the title, overflow is truncated. Pasting until the text is 1,020
                    // characters keeps the first 1,000 and puts the cursor at the end. The watcher
                    // is detached while the text is replaced so the change does not call back into
                    // it.
                    if (contentNumber > 1000) {
                        contentEt.removeTextChangedListener(this);
                        contentEt.setText(stringContent.substring(0, 1000));
                        contentEt.addTextChangedListener(this);
                        contentEt.setSelection(1000);
                        ZToast.toast("描述最多1000字");
                        contentNumber = 1000;
                    }
                    countTv.setText(contentNumber + "/1000");
                }
            }
        });

        // On focus loss, the description length is sent as an Input event.
        contentEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                Editable content = contentEt.getText();
                int words = content == null ? 0 : content.toString().length();
                Application.APP.get().sentEvent(category, "Input", "A::你的提问_B::描述:" + words + "_C::_D::_E::_F::");
            }
        });

        // Restores a draft. Each setText below fires the watchers, but selectedTags is not set yet
        // at that point, so the button is re-evaluated again at the end.
        if (!StringUtil.isEmpty(draft)) {
            Gson gson = new Gson();
            questionDetail = gson.fromJson(draft, QuestionDetail.class);
            if (questionDetail.getTopic_labels() != null && !questionDetail.getTopic_labels().isEmpty()) {
                selectedTopics = questionDetail.getTopic_labels();
                String topicText = "";
                for (TopicLableSearchBean topic : selectedTopics) {
                    topicText += "# " + topic.getTitle() + "\n";
                }
                selectedTopicTv.setText(topicText);

                // Three or more topics show the limit-reached prompt; fewer show the encouragement
                // prompt.
                if (selectedTopics.size() > 2) {
                    tvTopicCountPrompt.setText("添加话题数已达上限");
                } else {
                    tvTopicCountPrompt.setText("参与话题可获得更多点赞哦");
                }
            }
            title_description_et.setText(questionDetail.getTitle());
            contentEt.setText(questionDetail.getContent());
            // Draft images are marked loaded and already carry their URL, so they pass the upload
            // checks in onClickPublish without being uploaded again.
            for (String str : questionDetail.getImage()) {
                ImageString image = new ImageString();
                image.setLoading(false);
                image.setImageUrl(str);
                publishImageStrings.add(image);
            }
            uploadImageAdapter.setData(publishImageStrings);

            List<String> tags = questionDetail.getTags();
            if (tags != null) {
                // Draft tags exist only as names, so each is wrapped in a checked ChildNode. This
                // lets onClickChooseQuestion send them back to the chooser as the current
                // selection.
                selectedTags = new ArrayList<>();
                // 模拟tag 数据
                for (String s : tags) {
                    ChildNode tag = new ChildNode();
                    tag.setTagName(s);
                    tag.setChecked(true);
                    selectedTags.add(tag);
                }
                //选择标签
                if (selectedTags != null && !selectedTags.isEmpty()) {
                    // The placeholder is hidden and one inflated chip per tag replaces whatever
                    // chips tag_layout held before.
                    default_tag.setVisibility(View.GONE);
                    tag_layout.setVisibility(View.VISIBLE);
                    tag_layout.removeAllViews();
                    // 动态添加多个TextView
                    choose_tv.setText("重新选择");
                    LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    for (ChildNode tag : selectedTags) {
                        View topicItemView = layoutInflater.inflate(R.layout.quest_type_item, null);
                        TextView tagTextView = topicItemView.findViewById(R.id.text_tv);
                        tagTextView.setText(tag.getTagName());
                        tag_layout.addView(topicItemView);
                    }
                } else {
                    default_tag.setVisibility(View.VISIBLE);
                    tag_layout.setVisibility(View.VISIBLE);
                }
            } else {
                default_tag.setVisibility(View.VISIBLE);
                tag_layout.setVisibility(View.VISIBLE);
            }

            // Re-evaluated here because tags were only set after the text fields were filled.
            updateLoginButtonStatus();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sends a screen-view event to the app's analytics and to Sensors Data each time the
        // screen becomes visible.
        Application.APP.get().sentScreenEvent("ChefTalk_ChefApp", "ChefTalk_PublishQuestion_ChefApp_900074", "群厨会_提问发布页");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
    }

    /**
     * Opens the tag chooser with request code 3. When tags already exist, they are passed as JSON
     * under "selected" and the reselect event is logged; otherwise the first-choice event is
     * logged.
     */
    public void onClickChooseQuestion(final View view) {

        Intent intent = new Intent(this, ChooseQuestionFeileiActivity.class);
        if (selectedTags != null) {// 重新选择标签
            Application.APP.get().sentEvent(category, "Click", "A::提问_B::_C::_D::_E::_F::_G::重新选择");
            Gson gson = new Gson();
            String selectedTagsListJson = gson.toJson(selectedTags);
            intent.putExtra("selected", selectedTagsListJson);
        } else {
            Application.APP.get().sentEvent(category, "Click", "A::提问_B::_C::_D::_E::_F::_G::选择问题类型");
        }
        startActivityForResult(intent, 3);
    }

    /**
     * Builds the draft request before the dialog is shown, so it holds the title, description,
     * images, tags and topics as they were when the button was pressed. The request is sent only
     * after the user confirms in the dialog.
     */
    public void onClickSaveDraft(final View view) {
        // 草稿 当做点击一次
        Application.APP.get().sentEvent(category, "Click", "A::FooterButton_B::_C::_D::_E::_F::_G::存草稿");

        Editable content = title_description_et.getText();

        Editable desc = contentEt.getText();

        NewAnswerRequest newAnswer = new NewAnswerRequest();
        // Title and description are trimmed, and a null Editable becomes an empty string.
        newAnswer.setTitle(content == null ? "" : content.toString().trim());
        newAnswer.setContent(desc == null ? "" : desc.toString().trim());

        if (questionDetail != null) {
            // Sends the restored draft's topic id, so the save refers to the draft this screen was
            // opened from.
            newAnswer.setDraftId(questionDetail.getTopicId() + "");
        }

        // Every image entry is included in list order, whatever its upload state.
        if (publishImageStrings != null) {
            List<String> images = new ArrayList<>();
            for (ImageString image : publishImageStrings) {
                images.add(image.getImageUrl());
            }
            newAnswer.setImages(images);
        }
        if (selectedTags != null) {
            List<String> tags = new ArrayList<>();
            for (ChildNode tag : selectedTags) {
                tags.add(tag.getTagName() + "");
            }
            newAnswer.setTags(tags);
        }
        // Topic label ids are copied in list order; an empty topic list gives an empty array.
        long[] topic_labels = new long[selectedTopics.size()];
        for (int i = 0; i < selectedTopics.size(); i++) {
            topic_labels[i] = selectedTopics.get(i).getLabelId();
        }
        newAnswer.setTopic_labels(topic_labels);
        final Dialog dialog = new Dialog(this, R.style.custom_dialog_style);
        // 保存草稿弹窗View
        Application.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074", "View", "A::保存草稿弹窗_B::_C::_D::_E::_F::_G::View");
        dialog.setContentView(R.layout.dialog_save_draftcustom);
        Button cancel = dialog.findViewById(R.id.cancel_bt);
        Button sure = dialog.findViewById(R.id.confirm_bt);

        // When this method is called with a null view, cancelling finishes the screen instead of
        // only dismissing the dialog.
        cancel.setOnClickListener(v -> {
            // 保存草稿弹窗 取消 点击
            Application.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074", "Click", "A::保存草稿弹窗_B::_C::_D::_E::_F::_G::取消");

            if (view != null) {
                dialog.dismiss();
            } else {
                finish();
            }
        });
        sure.setOnClickListener(v -> {
            // 保存草稿弹窗 确认保存草稿 点击
            Application.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074", "Click", "A::保存草稿弹窗_B::_C::_D::_E::_F::_G::确认");

            // Ignores repeated confirm taps and taps made while a publish is running.
            if (publishing) {
                return;
            }

            publishing = true;
            // Before saving, the length of whichever field still has focus is logged, because its
            // focus-loss event will not fire before the screen closes.
            if (contentEt.hasFocus()) {
                Editable c = contentEt.getText();
                Application.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074", "Input", "A::介绍一下_B::描述:" + (c == null ? 0 : c.toString().length()) + "_C::_D::_E::_F::");
            }

            if (title_description_et.hasFocus()) {
                Application.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074", "Input", "A::报上菜名_B::菜名:" + (title_description_et.getText() == null ? 0 : title_description_et.getText().toString().length()) + "_C::_D::_E::_F::");
            }

            newAnswer.initSingData();
            // ZCallBackWithProgress calls callBack with its inherited fail flag set to show the
            // outcome.
            APIClient.getInstance().apiInterface.communityDraftAdd(newAnswer).enqueue(new ZCallBackWithProgress<RespBody>() {
                @Override
                public void callBack(RespBody response) {
                    try {
                        // The dialog is dismissed whether or not the save failed. The screen is
                        // finished only on success, so a failed save keeps the user's content.
                        publishing = false;
                        dialog.dismiss();
                        if (!fail) {
                            ZToast.toast("草稿保存成功");
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        });

        dialog.show();
    }

    // 选择相册图片
    public void onClickUploadImage() {
        // Checks the picture permission with request code 2. The gallery opens here only when the
        // check passes at once.
        if (MyPermissionUtil.getPermissionUtil().judgePermission(this, 2, CONST.permissionPicture)) {
            selectImg();
        }
    }

    /**
     * Retries a failed image: it marks the row as loading, compresses the file again from its
     * stored Uri, and uploads it. pos is the adapter row used for every notification in this flow.
     */
    public void onRetryItem(View v, int pos, ImageString imageString) {
        imageString.setLoading(true);
        imageString.setFail(false);
        uploadImageAdapter.notifyItemChanged(pos);
        // Compression calls back with a success flag and the compressed file; only a successful
        // result is uploaded.
        JavaCompressor.compress(this, new File(imageString.getImageUri().getPath()), (success, file) -> {
            if (success) {
                ProgressRequestBody requestFile = new ProgressRequestBody(file, FileUtils.getMimeType(file), new UploadCallbacks() {
                    @Override
                    public void onProgressUpdate(int percentage) {
                        // Progress updates are posted to the UI thread before the row is changed.
                        runOnUiThread(() -> {
                            imageString.setProgres(percentage);
                            uploadImageAdapter.notifyItemChanged(pos);
                        });
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onFinish() {
                        Log.e("UploadDebug", "onfinish");
                    }
                });

                // The compressed file is sent as the multipart part "file" under its own file
                // name.
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                APIClient.getInstance().postProductImage(body, new Callback<RespBody<String>>() {
                    @Override
                    public void onResponse(Call<RespBody<String>> call, Response<RespBody<String>> response) {
                        imageString.setLoading(false);
                        // An upload counts as successful only when the HTTP status is 200, a body
                        // is present, and the body's own code is 200. Any other response marks the
                        // entry failed so onClickPublish blocks it.
                        if (response.code() == 200 && response.body() != null && response.body().code == 200) {
                            imageString.setImageUrl(response.body().data);
                            uploadImageAdapter.notifyItemChanged(pos);
                        } else {
                            imageString.setFail(true);
                            runOnUiThread(() -> uploadImageAdapter.notifyDataSetChanged());
                        }
                    }

                    @Override
                    public void onFailure(Call<RespBody<String>> call, Throwable t) {
                        // A network failure clears loading and sets fail, so the row can be
                        // retried again.
                        imageString.setFail(true);
                        imageString.setLoading(false);
                        runOnUiThread(() -> uploadImageAdapter.notifyDataSetChanged());
                    }
                });
            } else {
                // When compression fails, nothing is uploaded and the entry is marked failed.
                ZToast.toast("压缩失败");
                imageString.setLoading(false);
                imageString.setFail(true);
                runOnUiThread(() -> uploadImageAdapter.notifyDataSetChanged());
            }
        });
    }

    /**
     * 选择相册图片
     */
    private void selectImg() {
        // Remaining slots out of three; for example, with one image already added, at most two
        // more can be picked.
        int size = 3 - publishImageStrings.size();
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(size)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {

                        Gson gson = new Gson();
                        // Logs the raw picker result as JSON.
                        Logger.i(getClass().getSimpleName() + "_PictureSelector.onResult_" + "result:" + gson.toJson(result));

                        // An empty result shows a message and adds nothing.
                        if (result == null || result.isEmpty()) {
                            ZToast.toast("选择图片数据为空，请重新选择图片");
                            return;
                        }
                        List<File> files = new ArrayList<>(result.size());
                        for (LocalMedia localMedia : result) {
                            File file = new File(localMedia.getRealPath());
                            // A zero-length file aborts the whole batch, so no file from this pick
                            // is added or uploaded.
                            if (file.length() <= 0) {
                                ZToast.toast("图片大小为空，请检查图片并重新上传");
                                return;
                            }
                            files.add(file);
                        }
                        qbUploadImage(files);
                    }

                    @Override
                    public void onCancel() {
                    }

                });
    }

    /**
     * 上传图片
     */
    private void qbUploadImage(List<File> files) {
        // Adds a loading placeholder for each file at once, then compresses and uploads each on
        // its own. Uploads finish in any order, and each updates only its own ImageString.
        for (File file : files) {
            Uri uri = Uri.fromFile(file);
            ImageString image = new ImageString();
            image.setLoading(true);
            image.setImageUri(uri);
            publishImageStrings.add(image);
            uploadImageAdapter.setData(publishImageStrings);
            // Each file is compressed asynchronously before its upload starts.
            JavaCompressor.compress(this, file, (success, f) -> {
                if (!success) {
                    ZToast.toast("压缩失败");
                    image.setLoading(false);
                    image.setFail(true);
                    runOnUiThread(() -> uploadImageAdapter.notifyDataSetChanged());
                    return;
                }

                ProgressRequestBody requestFile = new ProgressRequestBody(f, FileUtils.getMimeType(f), new UploadCallbacks() {
                    @Override
                    public void onProgressUpdate(int percentage) {
                        runOnUiThread(() -> {
                            image.setProgres(percentage);
                            // The row is found with indexOf at each update, not captured once, so
                            // the current position of this entry is notified.
                            uploadImageAdapter.notifyItemChanged(publishImageStrings.indexOf(image));
                        });
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onFinish() {

                    }
                });

                // Same multipart form and success rule as in onRetryItem.
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", f.getName(), requestFile);
                APIClient.getInstance().postProductImage(body, new Callback<RespBody<String>>() {
                    @Override
                    public void onResponse(Call<RespBody<String>> call, Response<RespBody<String>> response) {
                        image.setLoading(false);
                        if (response.code() == 200 && response.body() != null && response.body().code == 200) {
                            // Setting the URL is what makes this entry count as uploaded in
                            // onClickPublish; setData then refreshes the list.
                            image.setImageUrl(response.body().data);
                            uploadImageAdapter.setData(publishImageStrings);
                        } else {
                            image.setFail(true);
                            runOnUiThread(() -> uploadImageAdapter.notifyDataSetChanged());
                        }
                    }

                    @Override
                    public void onFailure(Call<RespBody<String>> call, Throwable t) {
                        // A failed request leaves the entry with no URL and the fail flag set, and
                        // the row can then be retried through onRetryItem.
                        image.setFail(true);
                        image.setLoading(false);
                        runOnUiThread(() -> uploadImageAdapter.notifyDataSetChanged());
                    }
                });
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Canceled returns are ignored, so the previous topic and tag selections stay as they
        // were.
        if (resultCode == RESULT_OK) {
            // Topic screen result: the returned JSON list replaces selectedTopics, and the topic
            // text and count prompt are rebuilt from it.
            if (requestCode == 1) {//处理话题相关
                Gson gson = new Gson();
                Type listType = new TypeToken<List<TopicLableSearchBean>>() {
                }.getType();
                selectedTopics = gson.fromJson(data.getStringExtra("selectedTopics"), listType);

                if (selectedTopics != null) {
                    String topicText = "";
                    for (TopicLableSearchBean topic : selectedTopics) {
                        topicText += "# " + topic.getTitle() + "\n";
                    }
                    selectedTopicTv.setText(topicText);

                    // Uses the same threshold as draft restore: more than two topics shows the
                    // limit-reached prompt.
                    if (selectedTopics.size() > 2) {
                        tvTopicCountPrompt.setText("添加话题数已达上限");
                    } else {
                        tvTopicCountPrompt.setText("参与话题可获得更多点赞哦");
                    }
                }
            } else if (requestCode == 3) {//处理问题类型选择
                Gson gson = new Gson();
                Type listType = new TypeToken<List<ChildNode>>() {
                }.getType();
                String selectedJsonData = data.getStringExtra("selectedTags");

                if (!StringUtil.isEmpty(selectedJsonData)) {
                    selectedTags = gson.fromJson(data.getStringExtra("selectedTags"), listType);

                    if (selectedTags != null && !selectedTags.isEmpty()) {
                        default_tag.setVisibility(View.GONE);
                        tag_layout.setVisibility(View.VISIBLE);
                        tag_layout.removeAllViews();
                        // 动态添加多个TextView
                        choose_tv.setText("重新选择");
                        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        for (ChildNode tag : selectedTags) {
                            View topicItemView = layoutInflater.inflate(R.layout.quest_type_item, null);
                            TextView tagTextView = topicItemView.findViewById(R.id.text_tv);
                            tagTextView.setText(tag.getTagName());
                            tag_layout.addView(topicItemView);
                        }
                    } else {
                        // An empty list or a missing string still hides the placeholder and shows
                        // tag_layout.
                        default_tag.setVisibility(View.GONE);
                        tag_layout.setVisibility(View.VISIBLE);
                    }
                } else {
                    default_tag.setVisibility(View.GONE);
                    tag_layout.setVisibility(View.VISIBLE);
                }
            }
            // Returned tags decide whether publishing is allowed, so the button is re-evaluated
            // after either result.
            updateLoginButtonStatus();
        }
    }

    /**
     * 发布
     *
     * @param view
     */
    public void onClickPublish(final View view) {
        // Skips quick repeated taps and any tap made while a request is in flight.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        if (publishing) {
            return;
        }

        // Any image whose upload failed blocks publishing until it is retried or removed, and any
        // image still uploading blocks publishing until it finishes.
        if (!publishImageStrings.isEmpty())
            for (ImageString image : publishImageStrings) {
                // Entries are checked in order, and the first problem found decides the message. A
                // failed entry gives the retry message, and an entry that is neither failed nor
                // finished gives the still-uploading message.
                if (image.isFail()) {
                    Toast.makeText(this, "图片上传失败，请重新上传", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (image.getImageUrl() == null) {
                    Toast.makeText(this, "图片上传中，请稍后", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        if (contentEt.hasFocus()) {
            Editable c = contentEt.getText();
            // This word count comes from ZR.count_word_hanzi, while the focus-loss handlers log
            // String.length, so the two events can report different numbers for the same text.
            int words = c == null ? 0 : ZR.count_word_hanzi(c.toString());
            Application.APP.get().sentEvent(category, "Input", "A::你的提问_B::描述:" + words + "_C::_D::_E::_F::");
        }

        if (title_description_et.hasFocus()) {
            Editable content = title_description_et.getText();
            int words = content == null ? 0 : ZR.count_word_hanzi(content.toString());

            // 发布提问，标题输入事件
            Application.APP.get().sentEvent(category, "Click", "A::提问_B::问题:" + words + "_C::_D::_E::_F::");
        }

        Application.APP.get().sentEvent(category, "Click", "A::FooterButton_B::_C::_D::_E::_F::_G::发布回复");

        Editable content = contentEt.getText();
        Editable title = title_description_et.getText();
        // An empty title stops publishing with a toast.
        if (StringUtil.isEmpty(title)) {
            Toast.makeText(this, "请输入您的描述内容", Toast.LENGTH_SHORT).show();
            return;
        }

        // Checks the trimmed length, so "  abc  " counts as 3 characters and is rejected, even
        // though the untrimmed text is longer.
        if (title.toString().trim().length() < 5) {
            Toast.makeText(this, "标题最少5个字", Toast.LENGTH_SHORT).show();
            return;
        }
        NewAnswerRequest request = new NewAnswerRequest();
        request.setTitle(title.toString().trim()); //问题的标题 （菜名）
        // The description has no minimum, so it may be empty.
        request.setContent(content.toString().trim());//问题描述

        if (questionDetail != null) {
            request.setDraftId(questionDetail.getTopicId() + "");//话题id
        }

        if (publishImageStrings != null) {
            List<String> images = new ArrayList<>();
            for (ImageString image : publishImageStrings) {
                images.add(image.getImageUrl());
            }
            /**问题自带的图片**/
            request.setImages(images);
        }
        // Tag names are converted to strings. Publishing depends on updateLoginButtonStatus having
        // gated the button on a non-empty tag list.
        List<String> tags = new ArrayList<>();
        for (ChildNode tag : selectedTags) {
            tags.add(tag.getTagName() + "");//选择的标签
        }
        long[] labels = new long[selectedTopics.size()];
        for (int i = 0; i < selectedTopics.size(); i++) {
            labels[i] = selectedTopics.get(i).getLabelId();
        }
        // Topic ids are sent through setLabels here, while the draft save uses setTopic_labels.
        request.setLabels(labels);// 话题标签
        request.setTags(tags);//问题自发布，添加的自定义标签
        // Set only after every check has passed, so an early return never leaves the flag stuck.
        publishing = true;
        APIClient.getInstance().apiInterface.communityTopicAdd(request).enqueue(new ZCallBackWithProgress<RespBody<PublishTopicSuccess>>() {
            @Override
            public void callBack(RespBody<PublishTopicSuccess> body) {
                try {
                    publishing = false;
                    // On success the caller receives RESULT_OK. If the response names the user's
                    // first post, the flag and message are stored in preferences; otherwise the
                    // message is shown as a toast. The post-details screen then opens with the new
                    // topic id, marked as from a draft when one was restored. The screen finishes
                    // even when the response has no data.
                    if (!fail) {
                        setResult(RESULT_OK);
                        if (body.data != null) {
                            if (body.data.isFirst()) {
                                ZPreference.put("ISFIRST", body.data.isFirst());
                                ZPreference.put("TOASTMESSAGE", body.data.getToastMessage());
                            } else {
                                ZToast.toast(body.data.getToastMessage());
                            }

                            Intent intent = new Intent(PublishQuestionActivity.this, PostDetailsActivity.class);
                            intent.putExtra("TOPIC_ID", body.data.getTopicId());
                            if (questionDetail != null) {
                                intent.putExtra("fromDraft", true);//true:表示是草稿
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
     * Enables the button only when the title is non-empty, at least one tag is chosen, and the
     * trimmed title has at least 5 characters.
     */
    public void updateLoginButtonStatus() {
        enabled = true;

        if (StringUtil.isEmpty(title_description_et.getText())) {
            enabled = false;
        }

        if (selectedTags == null || selectedTags.isEmpty()) {
            enabled = false;
        }

        // When the trimmed title is shorter than 5 characters, the method returns before restyling
        // the button or reinstalling the touch listener, so the button keeps the state from the
        // previous call.
        if (title_description_et.getText().toString().trim().length() < 5) {
            enabled = false;
            return;
        }

        if (enabled) {
            publishButton.setClickable(true);
            publishButton.setBackgroundResource(R.drawable.rounded_primary_solid_6dp_background);
        } else {
            publishButton.setClickable(false);
            publishButton.setBackgroundResource(R.drawable.publish_button_c8c8c8_background);
        }

        // The listener returns true while disabled, which consumes the touch before any click can
        // happen. It reads the enabled field at touch time, so it follows later changes to the
        // field.
        publishButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return !enabled;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        super.onRestart();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Opens the topic screen with request code 1 and passes the current topics as JSON along with
     * the intent's title extra. A null view logs the selected-list event, and a real view logs the
     * prompt-tap event.
     */
    public void onClickJoinHuati(final View view) {
        // The description length is logged here when that field has focus, because it may not lose
        // focus before this screen is left.
        if (contentEt.hasFocus()) {
            Editable c = contentEt.getText();
            Application.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074", "Input", "A::介绍一下_B::描述:" + (c == null ? 0 : c.toString().length()) + "_C::_D::_E::_F::");
        }

        if (view == null) {
            Application.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074", "Click", "A::参与话题_B::_C::_D::_E::_F::_G::已选话题列表点击");
        } else {
            Application.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074", "Click", "A::参与话题_B::_C::_D::_E::_F::_G::参与话题可获得更多点赞哦");
        }
        Intent intent = new Intent(this, JoinTopicLableActivity.class);
        Gson gson = new Gson();
        intent.putExtra("selectedTopics", gson.toJson(selectedTopics));
        intent.putExtra("isTopicLable", true);
        intent.putExtra("topicLableTitle", title);
        startActivityForResult(intent, 1);
    }

}
