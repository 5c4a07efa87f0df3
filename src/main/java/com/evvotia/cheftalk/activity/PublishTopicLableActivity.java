/*
 * A screen for writing a topic post with a title, a description, up to three images, question tags
 * and topic labels, which can be published or saved as a draft. Intent extras supply the first
 * topic label and, optionally, a JSON draft that refills every field. Text watchers limit the
 * lengths and call updateLoginButtonStatus after each edit. Picked images go into
 * publishImageStrings, and each is compressed and uploaded, with the returned URL written back
 * into its entry. onActivityResult replaces the topics (request 1) or the tags (request 3).
 * Publish and save-draft both build a NewAnswerRequest from this shared state, and the publishing
 * flag blocks a second request while one is pending.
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
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.extension.JavaCompressor;
import com.evvotia.cheftalk.activity.qb.util.FileUtils;
import com.evvotia.cheftalk.activity.qb.util.GlideEngine;
import com.evvotia.cheftalk.adapter.PublishTopicLableAdapter;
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
import java.util.Iterator;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Permission results arrive through the onLocation, onPicture, onVideo and onStorage overrides; of
 * these only onPicture does anything, opening the image picker.
 */
@NBSInstrumented
public class PublishTopicLableActivity extends PermissionBaseActivity {
    public NBSTraceUnit _nbs_trace;
    /**
     * Shows the description length as "n/1000", kept current by the description watcher.
     */
    @BindView(R.id.count_tv)
    TextView countTv;
    /**
     * 标题
     */
    @BindView(R.id.title_description_et)
    EditText title_description_et;
    /**
     * 描述
     */
    @BindView(R.id.service_description_et)
    EditText contentEt;

    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;


    @BindView(R.id.publish_button)
    TextView publishButton;


    /**
     * Shows the title length as "n/50", kept current by the title watcher.
     */
    @BindView(R.id.title_count_tv)
    TextView title_count_tv;

    /**
     * Lists each selected topic on its own line as "# title"; tapping it reopens the topic picker
     * with request code 1.
     */
    @BindView(R.id.select_topic_tv)
    TextView selectedTopicTv;

    /**
     * Prompt under the topic list, switched in onActivityResult according to how many topics were
     * picked.
     */
    @BindView(R.id.tv_topicCountPrompt)
    TextView tvTopicCountPrompt;

    /**
     * Title of the topic label this screen was opened with; it is shown as the first topic and
     * passed to the picker as topicLableTitle.
     */
    private String title;
    /**
     * Its text becomes "重新选择" once at least one tag is shown.
     */
    @BindView(R.id.choose_tv)
    TextView choose_tv;

    /**
     * Holds one inflated quest_type_item per selected tag, and is cleared before each refill so
     * tags are not duplicated.
     */
    @BindView(R.id.tag_layout)
    LinearLayout tag_layout;

    /**
     * Placeholder that is hidden once real tags fill tag_layout.
     */
    @BindView(R.id.default_tag)
    View default_tag;


    /**
     * Adapter for the image grid; it is handed publishImageStrings and refreshed after each upload
     * state change.
     */
    PublishTopicLableAdapter uploadImageAdapter;

    /**
     * One entry per image in display order; each entry carries its local Uri, loading/fail flags,
     * progress and, once uploaded, the server URL that publishing sends.
     */
    public List<ImageString> publishImageStrings=new ArrayList<>();
    int REQUEST_CODE_CHOOSE=22;

    private String artId;

    /**
     * Non-null only when the screen was opened with a draft; its topicId becomes the draftId on
     * save and publish, and it sets fromDraft on the details screen.
     */
    QuestionDetail questionDetail;
    /**
     * Stays null until draft tags or a tag-picker result arrive; a null or empty list keeps
     * publishing disabled.
     */
    List<ChildNode> selectedTags;
    private String sku;
    /**
     * Recomputed by updateLoginButtonStatus and read by the publish button's touch listener on
     * every touch.
     */
    boolean enabled=true;//false不可点击
    /**
     * Starts with the label from the intent and is replaced as a whole by topic-picker results;
     * its label ids are sent with both drafts and posts.
     */
    List<TopicLableSearchBean> selectedTopics = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_topic_lable_activity);

        artId = getIntent().getStringExtra("ARTID");
        sku = getIntent().getStringExtra("SKU");
        // Event category used by every sentEvent call in this screen except those from the
        // save-draft dialog.
        category = "ChefTalk_PublishQuestion_ChefApp_900074";

        // Binding must happen before any @BindView field is touched; everything below, including
        // updateLoginButtonStatus, depends on it.
        ButterKnife.bind(this);

        String draft = getIntent().getStringExtra("draft");
        title = getIntent().getStringExtra("title");

        String topicLableInfoBean = getIntent().getStringExtra("topicLableInfoBean");

        // Turns the JSON extra into the first topic so both the list and the request start with
        // the label this screen was opened for.
        TopicLableSearchBean bean = new Gson().fromJson(topicLableInfoBean, TopicLableSearchBean.class);
        selectedTopics.add(bean);

        if (!StringUtil.isEmpty(title)) {
            // Uses the same "# title\n" line format that onActivityResult builds for picked
            // topics.
            selectedTopicTv.setText("# "+title + "\n");
        }

        uploadImageAdapter=new PublishTopicLableAdapter(this);
        moreRecyclerView.setAdapter(uploadImageAdapter);

        // Sets the starting state: the title is empty and there are no tags, so the button begins
        // greyed out and swallows touches.
        updateLoginButtonStatus();
        title_description_et.addTextChangedListener(new TextWatcher() {
            private String mBefore;
            private int mCursor;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int i1, int i2) {
                // Keeps the text and the edit's start offset from before the change so an edit
                // that goes over the limit can be undone whole.
                mBefore=charSequence.toString();
                mCursor=start;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                updateLoginButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateLoginButtonStatus();
                if (StringUtil.isEmpty(title_description_et.getText())) {
                    if (StringUtil.isEmpty(editable)) {
                        editable.clear();
                    }
                }

                if (StringUtil.isEmpty(title_description_et.getText())) {
                    title_count_tv.setText("0/50");
                } else {
                    String des = title_description_et.getText().toString();
                    int length = des.length();
                    // An edit that pushes the title past 50 is rejected whole rather than cut off.
                    // For example, pasting 3 characters into a 50-character title gives 53, so the
                    // 50-character snapshot is restored and the counter shows 50/50.
                    if (length>50) {
                        // The watcher is detached around setText because otherwise the restore
                        // would re-enter this watcher.
                        title_description_et.removeTextChangedListener(this);
                        title_description_et.setText(mBefore);//复原
                        title_description_et.addTextChangedListener(this);
                        title_description_et.setSelection(mCursor);
                        ZToast.toast("标题最多50字");
                        length=50;
                    }
                    title_count_tv.setText(length+"/50");
                }
            }
        });

        // Reports the title length once, when the field loses focus; onClickPublish covers the
        // case where focus is never lost.
        title_description_et.setOnFocusChangeListener((view, hasFocus) -> {
            if(!hasFocus){
                Editable text = title_description_et.getText();
                int length=0;
                if(text!=null){
                    length = text.toString().length();
                }
                Application.APP.get().sentEvent(category, "Click", "A::提问_B::问题:" + length + "_C::_D::_E::_F::");
            }
        });

        contentEt.addTextChangedListener(new TextWatcher() {
            private String mBefore;
            private int mCursor;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int i1, int i2) {
                mBefore = charSequence.toString();
                mCursor = start;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateLoginButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateLoginButtonStatus();
                if (StringUtil.isEmpty(contentEt.getText())) {
                    if (StringUtil.isEmpty(editable)) {
                        editable.clear();
                    }
                }

                if (StringUtil.isEmpty(contentEt.getText())) {
                    countTv.setText("0/" + 1000);
                } else {
                    String des = contentEt.getText().toString();
                    int length = des.length();
                    // Unlike the title, the description is cut to its first 1000 characters. For
                    // example, pasting to 1005 keeps characters 0–999, puts the cursor at 1000 and
                    // shows 1000/1000.
                    if (des.length() > 1000) {
                        contentEt.removeTextChangedListener(this);
                        des = des.substring(0,1000);
                        contentEt.setText(des);//复原
                        contentEt.addTextChangedListener(this);
                        contentEt.setSelection(1000);
                        ZToast.toast("描述最多1000字");
                        length=1000;
                    }
                    countTv.setText(length + "/" + 1000);
                }

            }
        });

        // Reports the description length when the field loses focus.
        contentEt.setOnFocusChangeListener((view, hasFocus) -> {
            if(!hasFocus){
                Editable text = contentEt.getText();
                int length=0;
                if(text!=null){
                    length = text.toString().length();
                }
                Application.APP.get().sentEvent(category, "Input", "A::你的提问_B::描述:" + length + "_C::_D::_E::_F::");
            }
        });


        if (!StringUtil.isEmpty(draft)) {
            // Refilling the fields with setText fires the watchers, so the counters update without
            // extra code.
            questionDetail = new Gson().fromJson(draft, QuestionDetail.class);
            title_description_et.setText(questionDetail.getTitle());
            contentEt.setText(questionDetail.getContent());
            // Draft images are added as finished entries (not loading, URL set) so the upload
            // checks in onClickPublish let them through.
            for (String imgUrl : questionDetail.getImage()) {
                ImageString imageString = new ImageString();
                imageString.setLoading(false);
                imageString.setImageUrl(imgUrl);
                publishImageStrings.add(imageString);
            }
            uploadImageAdapter.setData(publishImageStrings);

            List<String> tags = questionDetail.getTags();
            if (tags != null) {
                selectedTags = new ArrayList<>();
                for (String tag : tags) {
                    // Draft tags are rebuilt as checked ChildNodes so they have the same shape as
                    // picker results and can be sent back to the picker as "selected".
                    ChildNode childNode = new ChildNode();
                    childNode.setTagName(tag);
                    childNode.setChecked(true);
                    selectedTags.add(childNode);
                }


                if (selectedTags != null && !selectedTags.isEmpty()) {
                    default_tag.setVisibility(View.GONE);
                    tag_layout.setVisibility(View.VISIBLE);
                    choose_tv.setText("重新选择");
                    // Clears the layout, then inflates one item view per tag name.
                    tag_layout.removeAllViews();
                    LayoutInflater mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    for (ChildNode childNode : selectedTags) {
                        View view = mInflater.inflate(R.layout.quest_type_item, null);
                        TextView textView = view.findViewById(R.id.text_tv);
                        textView.setText(childNode.getTagName());
                        tag_layout.addView(view);
                    }
                } else {
                    default_tag.setVisibility(View.VISIBLE);
                    tag_layout.setVisibility(View.VISIBLE);
                }
            } else {
                default_tag.setVisibility(View.VISIBLE);
                tag_layout.setVisibility(View.VISIBLE);
            }


            // The watchers fired by setText ran while selectedTags was still null, so the button
            // state has to be worked out again now that tags exist.
            updateLoginButtonStatus();
        }


        // Sends the current topics as JSON along with the first label's title; the reply is
        // handled under request code 1, the same as onClickJoinHuati.
        selectedTopicTv.setOnClickListener(view -> {
            Application.APP.get().sentEvent(category, "Click", "A::提问_B::_C::_D::_E::_F::_G::已选话题列表点击");
            Intent intent =new Intent(this, JoinTopicLableActivity.class);
            intent.putExtra("selectedTopics",new Gson().toJson(selectedTopics));
            intent.putExtra("isTopicLable",true);
            intent.putExtra("topicLableTitle",title);
            startActivityForResult(intent, 1);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onLocation() {

    }

    /**
     * Called for the picture permission and opens the gallery directly.
     */
    @Override
    public void onPicture() {
        selectImg();
    }

    @Override
    public void onVideo() {

    }

    @Override
    public void onStorage() {

    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        // Logs a screen view each time the activity becomes visible, including when it returns
        // from the pickers.
        Application.APP.get().sentScreenEvent("ChefTalk_ChefApp", "ChefTalk_PublishQuestion_ChefApp_900074", "群厨会_提问发布页");
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Opens the tag picker with request code 3, passing the current tags as "selected" when any
     * exist; the event label tells a first choice apart from a re-choice.
     */
    public void onClickChooseQuestion(final View view) {
        Intent intent = new Intent(this, ChooseQuestionFeileiActivity.class);

        if (selectedTags != null) {

            Application.APP.get().sentEvent(category, "Click", "A::提问_B::_C::_D::_E::_F::_G::重新选择");
            String selected = new Gson().toJson(selectedTags);
            intent.putExtra("selected", selected);
        } else {
            Application.APP.get().sentEvent(category, "Click", "A::提问_B::_C::_D::_E::_F::_G::选择标签");
        }
        startActivityForResult(intent, 3);
    }

    /**
     * The request is built when the user taps, before the dialog opens; the dialog then only
     * decides whether to send it. Trimmed text is used, and a null Editable becomes "".
     */
    public void onClickSaveDraft(final View view) {
        Application.APP.get().sentEvent(category, "Click", "A::FooterButton_B::_C::_D::_E::_F::_G::存草稿");
        Editable titleEditable = title_description_et.getText();
        Editable contentEditable = contentEt.getText();
        NewAnswerRequest newAnswerRequest = new NewAnswerRequest();
        newAnswerRequest.setTitle(titleEditable == null ? "" : titleEditable.toString().trim());
        newAnswerRequest.setContent(contentEditable == null ? "" : contentEditable.toString().trim());

        // Links the save to the draft being edited, using the draft's topicId.
        if (questionDetail != null) {
            newAnswerRequest.setDraftId(questionDetail.getTopicId() + "");
        }

        if (publishImageStrings != null) {
            List<String> imageUrl = new ArrayList<>();
            // Collects each entry's server URL in display order.
            for (ImageString image : publishImageStrings) {
                imageUrl.add(image.getImageUrl());
            }
            newAnswerRequest.setImages(imageUrl);
        }

        if (selectedTags != null) {
            List<String> imageUrl = new ArrayList<>();
            for (ChildNode image : selectedTags) {
                imageUrl.add(image.getTagName() + "");
            }
            newAnswerRequest.setTags(imageUrl);
        }

        // The topic ids keep the order of selectedTopics; drafts send them through
        // setTopic_labels, while publishing uses setLabels.
        long[] selectedTopicsIds = new long[selectedTopics.size()];
        for (int i = 0; i < selectedTopics.size(); i++) {
            selectedTopicsIds[i] = selectedTopics.get(i).getLabelId();
        }
        newAnswerRequest.setTopic_labels(selectedTopicsIds);


        final Dialog dialog = new Dialog(this, R.style.custom_dialog_style);
        Application.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074", "View", "A::保存草稿弹窗_B::_C::_D::_E::_F::_G::" + "View");
        dialog.setContentView(R.layout.dialog_save_draftcustom);
        Button cancelButton = dialog.findViewById(R.id.cancel_bt);
        Button confirmButton = dialog.findViewById(R.id.confirm_bt);
        cancelButton.setOnClickListener(view1 -> {
            NBSActionInstrumentation.onClickEventEnter(view1);
            Application.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074", "Click", "A::保存草稿弹窗_B::_C::_D::_E::_F::_G::" + "取消");
            // When the method is called with a null view, cancelling closes the whole screen;
            // otherwise it only dismisses the dialog.
            if (view == null) {
                finish();
            } else {
                dialog.dismiss();
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
        confirmButton.setOnClickListener(view12 -> {
            NBSActionInstrumentation.onClickEventEnter(view12);
            Application.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074", "Click", "A::保存草稿弹窗_B::_C::_D::_E::_F::_G::" + "确认");
            // Shares the publishing flag with onClickPublish, so no second request starts while
            // one is pending; the flag is reset only in the network callback.
            if(publishing){
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view12);
                return;
            }
            publishing=true;
            // A field that still has focus never fired its focus-lost event, so its length is
            // reported here instead.
            if (contentEt.hasFocus()) {
                Editable text = contentEt.getText();
                int length=0;
                if(text!=null){
                    length = text.toString().length();
                }
                Application.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074", "Input", "A::介绍一下_B::描述:" + length + "_C::_D::_E::_F::");
            }
            if (title_description_et.hasFocus()) {
                int length=0;
                if(title_description_et.getText()!=null){
                    length = title_description_et.getText().toString().length();
                }
                Application.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074", "Input", "A::报上菜名_B::菜名:" + length + "_C::_D::_E::_F::");
            }
            newAnswerRequest.initSingData();

            APIClient.getInstance().apiInterface
                    .communityDraftAdd(newAnswerRequest)
                    .enqueue(new ZCallBackWithProgress<RespBody>() {
                        // fail is a member of ZCallBackWithProgress. The success toast appears
                        // only when it is false, but the dialog is dismissed and the activity
                        // finishes in both cases.
                        @Override
                        public void callBack(RespBody body) {
                            try {
                                publishing = false;
                                if (!fail) {
                                    ZToast.toast("草稿保存成功");
                                }
                                dialog.dismiss();
                                finish();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view12);
        });
        dialog.show();
    }


    /**
     * Checks the picture permission with request code 2 and opens the gallery only if the
     * permission is already granted.
     */
    public void onClickUploadImage() {
        if (MyPermissionUtil.getPermissionUtil().judgePermission(this,2,CONST.permissionPicture)){
            selectImg();
        }
    }

    private void selectImg(){
        // Limits the total to three images. For example, with one image already present the picker
        // allows up to 2 more, and with three it allows 0.
        int count = 3 - publishImageStrings.size();
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(count)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        Gson gson = new Gson();
                        Logger.i(getClass().getSimpleName() + "_PictureSelector.onResult_result:" + gson.toJson(result));
                        // A single zero-length file stops the whole batch before anything is
                        // queued, because the return leaves onResult.
                        if (result != null && !result.isEmpty()) {
                            List<File> files = new ArrayList<>(result.size());
                            for (LocalMedia localMedia : result) {
                                File srcFile = new File(localMedia.getRealPath());
                                long length = srcFile.length();
                                if (length > 0) {
                                    files.add(srcFile);
                                } else {
                                    ZToast.toast("图片大小为空，请检查图片并重新上传");
                                    return;
                                }
                            }
                            // Only files that passed the size check in this loop are compressed
                            // and uploaded.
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
     * Retries an entry created by qbUploadImage, using the local Uri stored there, and refreshes
     * the row at the given adapter position.
     */
    public void onRetryItem(View view,int position,ImageString imageString){
        // Resets the flags before compressing so the row shows loading again and onClickPublish
        // treats it as still in progress.
        imageString.setLoading(true);
        imageString.setFail(false);
        uploadImageAdapter.notifyItemChanged(position);

        // The callback reports whether compression finished and gives the compressed output file,
        // which is what gets uploaded.
        JavaCompressor.compress(this, new File(imageString.getImageUri().getPath()), (compressFinish, outFile) -> {
            if (compressFinish) {
                UploadCallbacks uploadCallbacks = new UploadCallbacks() {
                    @Override
                    public void onProgressUpdate(int percentage) {
                        // Progress is posted through runOnUiThread before it changes the entry and
                        // the adapter.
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
                        Log.e("uploader","onfinish");
                    }
                };
                // Wraps the compressed file so upload progress reaches uploadCallbacks, then sends
                // it as the "file" part under its own name.
                ProgressRequestBody fileBody = new ProgressRequestBody(outFile, FileUtils.getMimeType(outFile), uploadCallbacks);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", outFile.getName(), fileBody);
                APIClient.getInstance().postProductImage(body, new Callback<RespBody<String>>() {
                    @Override
                    public void onResponse(Call<RespBody<String>> call, Response<RespBody<String>> response) {
                        imageString.setLoading(false);
                        // Success needs both HTTP 200 and a body code of 200; the body's data is
                        // the image URL that publishing later sends.
                        if (response.code() == 200 && response.body() != null && response.body().code == 200) {
                            imageString.setImageUrl(response.body().data);
                            uploadImageAdapter.notifyItemChanged(position);
                        } else {
                            // A failed entry blocks onClickPublish until a retry succeeds.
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

            } else {
                ZToast.toast("压缩失败");
                imageString.setFail(true);
                imageString.setLoading(false);
                runOnUiThread(() -> uploadImageAdapter.notifyDataSetChanged());
            }
        });
    }

    /**
     * For each file, adds a loading entry at once so a placeholder appears, then compresses and
     * uploads it on its own; the uploads may finish in any order.
     */
    private void qbUploadImage(List<File> files) {
        for (File srcFile : files) {
            Uri selectUri = Uri.fromFile(srcFile);
            ImageString imageString = new ImageString();
            imageString.setLoading(true);
            imageString.setImageUri(selectUri);
            publishImageStrings.add(imageString);
            uploadImageAdapter.setData(publishImageStrings);

            // Each file is compressed before upload. If compression fails, the entry is marked
            // failed so it can be retried.
            JavaCompressor.compress(this, srcFile, (compressFinish, outFile) -> {
                if (compressFinish) {
                    UploadCallbacks uploadCallbacks = new UploadCallbacks() {
                        @Override
                        public void onProgressUpdate(int percentage) {
                            runOnUiThread(() -> {
                                imageString.setProgres(percentage);
                                // Looks up the entry's current position with indexOf instead of
                                // capturing a loop index.
                                uploadImageAdapter.notifyItemChanged(publishImageStrings.indexOf(imageString));
                            });
                        }

                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onFinish() {
                        }
                    };
                    ProgressRequestBody fileBody = new ProgressRequestBody(outFile, FileUtils.getMimeType(outFile), uploadCallbacks);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", outFile.getName(), fileBody);
                    APIClient.getInstance().postProductImage(body, new Callback<RespBody<String>>() {
                        @Override
                        public void onResponse(Call<RespBody<String>> call, Response<RespBody<String>> response) {
                            imageString.setLoading(false);
                            if (response.code() == 200 && response.body() != null && response.body().code == 200) {
                                imageString.setImageUrl(response.body().data);
                                // Hands the whole list to the adapter again so the finished image
                                // is shown.
                                uploadImageAdapter.setData(publishImageStrings);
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

                } else {
                    ZToast.toast("压缩失败");
                    imageString.setFail(true);
                    imageString.setLoading(false);
                    runOnUiThread(() -> uploadImageAdapter.notifyDataSetChanged());
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling a picker leaves the topics and
        // tags as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<TopicLableSearchBean>>() {}.getType();
                String selectedTopicsString = data.getStringExtra("selectedTopics");
                // The picker's list replaces the topics entirely, including the one the screen was
                // opened with.
                selectedTopics = gson.fromJson(selectedTopicsString, type);
                if (selectedTopics != null) {
                    //数据更新
                    String select="";
                    for (TopicLableSearchBean topicLableSearchBean : selectedTopics) {
                        select = select + "# "+topicLableSearchBean.getTitle() + "\n";
                    }
                    selectedTopicTv.setText(select);
                    // Three or more topics show the limit-reached prompt. For example, 3 picked
                    // gives "添加话题数已达上限", and 2 picked gives the encouragement text.
                    if(selectedTopics.size()>2){
                        tvTopicCountPrompt.setText("添加话题数已达上限");
                    }else{
                        tvTopicCountPrompt.setText("参与话题可获得更多点赞哦");
                    }
                }
            } else if(requestCode==3){
                Type type = new TypeToken<List<ChildNode>>() {
                            }.getType();
                    if (!StringUtil.isEmpty(data.getStringExtra("selectedTags"))) {
                        // Replaces the tags with the picker's JSON list and rebuilds tag_layout
                        // from it.
                        selectedTags = new Gson().fromJson(data.getStringExtra("selectedTags"), type);
                        if (selectedTags != null && !selectedTags.isEmpty()) {
                            default_tag.setVisibility(View.GONE);
                            tag_layout.setVisibility(View.VISIBLE);
                            choose_tv.setText("重新选择");
                            tag_layout.removeAllViews();

                            LayoutInflater mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                            for (ChildNode childNode : selectedTags) {
                                View view = mInflater.inflate(R.layout.quest_type_item, null);
                                TextView textView = view.findViewById(R.id.text_tv);
                                textView.setText(childNode.getTagName());
                                tag_layout.addView(view);

                            }
                        } else {

                            default_tag.setVisibility(View.GONE);
                            tag_layout.setVisibility(View.VISIBLE);
                        }
                    } else {

                        default_tag.setVisibility(View.GONE);
                        tag_layout.setVisibility(View.VISIBLE);
                    }

            }

            // Works out the button state again after either picker result, because tags affect
            // whether the button is enabled.
            updateLoginButtonStatus();

        }
    }

    /**
     * The checks run in order: double-tap guard, pending request, image upload state, then the
     * title. Only after all pass is the request built and sent.
     */
    public void onClickPublish(final View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        if(publishing){
            return;
        }

        if (!publishImageStrings.isEmpty()) {
            // The first failed or still-uploading image stops the check, shows a toast, and
            // returns.
            for (ImageString image : publishImageStrings) {
                if (image.isFail()) {
                    Toast.makeText(PublishTopicLableActivity.this, "图片上传失败，请重新上传", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An image without an uploaded address yet also blocks publishing.
                if (image.getImageUrl() == null) {
                    Toast.makeText(PublishTopicLableActivity.this, "图片上传中，请稍候", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

        }

        if (contentEt.hasFocus()) {
            Editable text = contentEt.getText();
            int length=0;
            if(text!=null){
                // Here the length comes from ZR.count_word_hanzi, while the focus listeners in
                // onCreate use String.length.
                length = ZR.count_word_hanzi(text.toString());
            }
            Application.APP.get().sentEvent(category, "Input", "A::你的提问_B::描述:" + length + "_C::_D::_E::_F::");
        }
        if (title_description_et.hasFocus()) {
            Editable text = title_description_et.getText();
            int length=0;
            if(text!=null){
                length = ZR.count_word_hanzi(text.toString());
            }
            Application.APP.get().sentEvent(category, "Click", "A::提问_B::问题:" + length + "_C::_D::_E::_F::");
        }

        Application.APP.get().sentEvent(category, "Click", "A::FooterButton_B::_C::_D::_E::_F::_G::发布回复");

        Editable contentEditable = contentEt.getText();
        Editable titleEditable = title_description_et.getText();

        if (StringUtil.isEmpty(titleEditable)) {
            Toast.makeText(PublishTopicLableActivity.this, "请输入您的描述内容", Toast.LENGTH_SHORT).show();
            return;
        }


        // The title is checked after trimming. For example, "  ab c  " trims to "ab c", which is 4
        // characters, so it is rejected.
        if(titleEditable.toString().trim().length()<5){
            Toast.makeText(PublishTopicLableActivity.this, "标题最少5个字", Toast.LENGTH_SHORT).show();
            return;
        }



        NewAnswerRequest newAnswerRequest = new NewAnswerRequest();
        newAnswerRequest.setTitle(titleEditable.toString().trim());
        newAnswerRequest.setContent(contentEditable.toString().trim());

        if (questionDetail != null) {
            newAnswerRequest.setDraftId(questionDetail.getTopicId() + "");
        }

        if(publishImageStrings!=null){
            List<String> imageUrl = new ArrayList<>();
            for (ImageString image : publishImageStrings) {
                imageUrl.add(image.getImageUrl());
            }
            newAnswerRequest.setImages(imageUrl);
        }

        // The list is named imageUrl but holds tag names, in the same order as selectedTags.
        List<String> imageUrl = new ArrayList<>();
        for (ChildNode image : selectedTags) {
            imageUrl.add(image.getTagName() + "");
        }

        long[] selectedTopicsIds = new long[selectedTopics.size()];
        for (int i = 0; i < selectedTopics.size(); i++) {
            selectedTopicsIds[i] = selectedTopics.get(i).getLabelId();
        }

        newAnswerRequest.setLabels(selectedTopicsIds);
        newAnswerRequest.setTags(imageUrl);


        // Set just before enqueueing so taps during the request return early; the callback resets
        // it.
        publishing = true;
        APIClient.getInstance().apiInterface
                .communityTopicAdd(newAnswerRequest)
                .enqueue(new ZCallBackWithProgress<RespBody<PublishTopicSuccess>>() {
                    @Override
                    public void callBack(RespBody<PublishTopicSuccess> body) {
                        try {
                            publishing = false;
                            // On success the result is marked OK, the post opens in
                            // PostDetailsActivity when the server returns data, and the screen
                            // finishes.
                            if (!fail) {

                                setResult(RESULT_OK);

                                if (body.data != null) {
                                    // When isFirst is false the server's message is shown as a
                                    // toast; when it is true, the flag and the message are stored
                                    // in ZPreference under ISFIRST and TOASTMESSAGE instead.
                                    if (!body.data.isFirst()) {
                                        ZToast.toast(body.data.getToastMessage());

                                    }else {
                                        ZPreference.put("ISFIRST", body.data.isFirst());
                                        ZPreference.put("TOASTMESSAGE", body.data.getToastMessage());
                                    }

                                    Intent intent = new Intent(PublishTopicLableActivity.this, PostDetailsActivity.class);
                                    intent.putExtra("TOPIC_ID", body.data.getTopicId());
                                    if (questionDetail!=null){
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
     * Publishing is enabled only when the title is non-empty, at least one tag is selected, and
     * the trimmed title has at least 5 characters.
     */
    public void updateLoginButtonStatus() {
        enabled=true;
        if (StringUtil.isEmpty(title_description_et.getText())) {
            enabled=false;
        }

        if ( selectedTags==null||selectedTags.isEmpty()) {
            enabled=false;
        }

        if(title_description_et.getText().toString().trim().length()<5){
            enabled=false;
            return;
        }

       if(enabled){

           publishButton.setClickable(true);
           publishButton.setBackgroundResource(R.drawable.rounded_primary_solid_6dp_background);
       }else {
           publishButton.setClickable(false);
           publishButton.setBackgroundResource(R.drawable.publish_button_c8c8c8_background);
       }

        // While enabled is false the listener returns true, which consumes every touch so the
        // click handler never runs. It reads the field on each touch, so the latest state applies.
        publishButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(!enabled){
                    return true;
                }
                return false;
            }
        });


    }



    /**
     * Shared by save-draft and publish; it is true from enqueue until the server callback runs.
     */
    boolean publishing;

    /**
     * Opens the topic picker the same way as tapping selectedTopicTv, and the result is handled
     * under request code 1.
     */
    public void onClickJoinHuati(final View view) {
        Application.APP.get().sentEvent(category, "Click", "A::提问_B::_C::_D::_E::_F::_G::参与话题");
        Intent intent =new Intent(this, JoinTopicLableActivity.class);
        intent.putExtra("selectedTopics",new Gson().toJson(selectedTopics));
        intent.putExtra("isTopicLable",true);
        intent.putExtra("topicLableTitle",title);
        startActivityForResult(intent, 1);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passes every touch to the gesture instrumentation before normal dispatch; the return
        // value comes only from the standard dispatch.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

}
