/*
 * Lets the user choose topics for a post and returns them to the caller. The incoming
 * "selectedTopics" list seeds subjects, the one record of the current choice. Picks from search
 * results, calls to the contract's setSelectTag and removals by tapping a chip all change
 * subjects, and then the chip row is redrawn. Typing in the search box asks the presenter to
 * search, and it answers through setSearchData or setNoSearchData. goneHint and onBackPressed
 * switch between the search box, the chip row and the result views, and the complete button hands
 * subjects back as the result.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.Subject;
import com.evvotia.cheftalk.di.component.DaggerParticipateInTheTopicComponent;
import com.evvotia.cheftalk.mvp.contract.ParticipateInTheTopicContract;
import com.evvotia.cheftalk.mvp.presenter.ParticipateInTheTopicPresenter;
import com.evvotia.cheftalk.mvp.ui.adapter.TopicListAdapter;
import com.evvotia.cheftalk.mvp.ui.adapter.TopicTagAdapter;
import com.evvotia.cheftalk.util.SoftKeyBoardListener;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/***
 *
 * 添加话题页面
 */

@NBSInstrumented
public class ParticipateInTheTopicActivity extends BaseActivity<ParticipateInTheTopicPresenter> implements ParticipateInTheTopicContract.View {
    @BindView(R.id.mLeftRecyclerView)
    RecyclerView mLeftRecyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tf_selectFlow)
    TagFlowLayout tfSelectFlow;
    @BindView(R.id.mRightRecyclerView)
    RecyclerView mRightRecyclerView;
    @BindView(R.id.search_recyclerView)
    RecyclerView searchRecyclerView;
    @BindView(R.id.empty_layout)
    FrameLayout emptyLayout;
    /**
     * True while the selection still matches what the page opened with; any add or remove sets it
     * false, and then back asks for confirmation before the changes are discarded.
     */
    private boolean dialogCloseType=true;
    @Inject
    TopicListAdapter mRightAdapter;
    @Inject
    TopicTagAdapter tagAdapter;
    /**
     * Set when a search runs; goneHint consumes it once to keep the search box showing instead of
     * the chip row, and a keyboard hide with no search text resets it.
     */
    private boolean isSearch=false;
    /**
     * Last non-empty search text; emptying the box does not reset it, so the keyboard search
     * action and the highlighting in setSearchData keep using this value.
     */
    private String condition;
    /**
     * Current selection, null until topics are passed in or the first one is picked; the chip row,
     * the returned result and the three-topic limit all read it.
     */
    private List<Subject> subjects;

    /**
     * Builds the component with this activity as the contract view and fills mPresenter,
     * tagAdapter and mRightAdapter, which initData relies on.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerParticipateInTheTopicComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_participate_in_the_topic;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Unchecked cast: the caller must put a Serializable List of Subject under this key, and a
        // missing extra yields null.
        List<Subject> retrievedArray = (List<Subject>) getIntent().getSerializableExtra("selectedTopics");
        this.subjects = retrievedArray;
        // Only a non-empty incoming list marks topics in the presenter and shows the chip row;
        // otherwise the search box stays as the entry view.
        if (subjects != null && !subjects.isEmpty()) {
            dialogCloseType=true;
            mPresenter.setSelects(subjects);
            initFlowLayout();
        }
        //----左侧-------------------------
        mLeftRecyclerView.setAdapter(tagAdapter);
        mLeftRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each left-hand item gets 12 dp above and below, with the values passed through
                // ZR.convertDpToPx.
                outRect.set(0, (int) ZR.convertDpToPx(12), 0, (int) ZR.convertDpToPx(12));
            }
        });

        //----右侧---------------------------
        mRightRecyclerView.setAdapter(mRightAdapter);
        mRightRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Right-hand items get 12 dp on the left, 8 on top, 16 on the right and 4 below.
                outRect.set((int) ZR.convertDpToPx(12), (int) ZR.convertDpToPx(8), (int) ZR.convertDpToPx(16), (int) ZR.convertDpToPx(4));
            }
        });
        // Starts the presenter's category request only after both adapters are attached.
        mPresenter.getListByCategory();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A search runs on each edit that leaves text in the box; an emptied box starts no
                // search and leaves condition at its previous value.
                if (editable != null && !StringUtil.isEmpty(editable)) {
                    condition = StringUtil.isEmpty(editable)?null:editable.toString();
                    isSearch=true;
                    mPresenter.searchTopics(condition);
                }
            }
        });
        // On the keyboard search key the current condition is searched again and the keyboard is
        // hidden; returning false lets the default editor handling continue.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                isSearch=true;
                mPresenter.searchTopics(condition);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            }
            return false;
        });

        // An analytics event is sent each time the search box gains focus.
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus){
                Application.APP.get().sentEvent("ChefTalk_ArticlePublish_AddTheme_ChefApp_900074","Input","A::发布:添加话题_B::_C::_D::_E::_F::_G::输入话题");
            }
        });
        SoftKeyBoardListener.setListener(getWindow().getDecorView(),new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // When the keyboard closes without an active search that has text, the flag is
                // cleared and goneHint picks the view: chips if any topic is chosen, else the
                // search box.
                if(!isSearch || condition == null){
                    isSearch = false;
                    goneHint();
                }

            }
        });
        // Tapping the chip row swaps it for an empty, focused search box and toggles the soft
        // keyboard open.
        tfSelectFlow.setOnClickListener(v -> {
            etSearch.setText("");
            etSearch.setVisibility(View.VISIBLE);
            tfSelectFlow.setVisibility(View.GONE);
            etSearch.setFocusable(true);
            etSearch.setFocusableInTouchMode(true);
            etSearch.requestFocus();
            InputMethodManager inputManager = (InputMethodManager)  getSystemService(INPUT_METHOD_SERVICE);
            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves search mode: while results or the empty view show, it restores the
        // chip row, or the search box if nothing is chosen, clears the text and refreshes the
        // right list instead of closing.
        if(searchRecyclerView.getVisibility()==View.VISIBLE ||emptyLayout.getVisibility()==View.VISIBLE){
            if(subjects ==null ||subjects.size()==0){
                etSearch.setVisibility(View.VISIBLE);
                tfSelectFlow.setVisibility(View.GONE);
            }else{
                etSearch.setVisibility(View.GONE);
                tfSelectFlow.setVisibility(View.VISIBLE);
            }
            etSearch.setText("");
            searchRecyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            mRightAdapter.notifyDataSetChanged();
        }else{
            // With unsaved changes a give-up dialog asks first; its confirm button finishes
            // without setting a result, so the caller receives no selection.
            if(!dialogCloseType){
                Dialog dialog = new Dialog(this,R.style.custom_dialog_style);
                dialog.setContentView(R.layout.dialog_give_up);
                TextView cancel = dialog.findViewById(R.id.dialogCancel);
                TextView ok = dialog.findViewById(R.id.dialogOk);
                cancel.setOnClickListener(v -> {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    Application.APP.get().sentEvent("ChefTalk_ArticlePublish_AddTheme_ChefApp_900074","Click","A::发布:添加话题:退出弹窗_B::_C::_D::_E::_F::_G::取消");
                    dialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                ok.setOnClickListener(v -> {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    Application.APP.get().sentEvent("ChefTalk_ArticlePublish_AddTheme_ChefApp_900074","Click","A::发布:添加话题:退出弹窗_B::_C::_D::_E::_F::_G::确认");
                    dialog.dismiss();
                    finish();
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                try {
                    Application.APP.get().sentEvent("ChefTalk_ArticlePublish_AddTheme_ChefApp_900074","View","A::发布:添加话题:退出弹窗_B::_C::_D::_E::_F::_G::展示");
                    dialog.show();
                }catch (Exception e){

                }
            }else{
                // With no changes made the page closes at once, without a dialog.
                Application.APP.get().sentEvent("ChefTalk_ArticlePublish_AddTheme_ChefApp_900074","Click","A::发布:添加话题_B::_C::_D::_E::_F::_G::关闭");
                //从APP icon进入页面 点击返回时 跳转至首页
                if(isTaskRoot()){
                    startActivity(new Intent(this, MainActivity.class));
                }

                finish();
            }
        }

    }

    @OnClick({R.id.tv_back, R.id.tv_complete})
    public void onViewClicked(View view) {
        // The back button reuses onBackPressed, so both paths share the search exit and the
        // confirmation step.
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_complete:
                Application.APP.get().sentEvent("ChefTalk_ArticlePublish_AddTheme_ChefApp_900074","Click","A::发布:添加话题_B::_C::_D::_E::_F::_G::完成");
                Intent intent = new Intent();
                Bundle b = new Bundle();
                // Returns the selection under the same "selectedTopics" key it was read from.
                // subjects is still null if the page opened with no topics and none were picked.
                b.putSerializable("selectedTopics",(Serializable) subjects);
                intent.putExtras(b);
                // This is the only place a result is set; every other way out of the page leaves
                // the default cancelled result.
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Adds or removes data by title and redraws the chips, and any call counts as a change for the
     * back dialog. data.isSelect() picks the branch, so callers set it first. Example: with [A, B]
     * and a deselected B, k becomes 1 and B is removed; a selected A is found and not added twice.
     */
    @Override
    public void setSelectTag(Subject data) {
        dialogCloseType=false;
        boolean bool = true;
        if (subjects == null) {
            subjects =  new ArrayList<>();
        }
        // k stays -1 when no title matches; a deselect expects its title to be present, since k is
        // the index removed.
        int k = -1;
        for (int i = 0; i < subjects.size(); i++) {
            Subject subject = subjects.get(i);
            if (data.getTitle().equals(subject.getTitle())) {
                k = i;
                bool = false;
                break;
            }
        }
        if (data.isSelect()) {
            if (bool)
                subjects.add(data);
        } else {
            subjects.remove(k);
        }
        initFlowLayout();
    }

    /**
     * Rebuilds the chip row from subjects with a new adapter and listener on each call, then lets
     * goneHint choose whether the chips or the search box show.
     */
    private void initFlowLayout() {
        tfSelectFlow.removeAllViews();
        TagAdapter<Subject> tagAdapter = new TagAdapter<Subject>(subjects) {
            @Override
            public View getView(FlowLayout parent, int position, Subject subject) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.tf_select_item,
                    tfSelectFlow, false);
                tv.setText(subject.getTitle());
                return tv;
            }
        };
        tfSelectFlow.setAdapter(tagAdapter);
        // Tapping a chip deselects that topic: the change flag is cleared and the presenter is
        // told before the entry leaves subjects, then the chips redraw and goneHint shows the
        // search box if the list is now empty.
        tfSelectFlow.setOnTagClickListener((view, position, parent) -> {
            dialogCloseType=false;
            Subject subject=subjects.get(position);
            subject.setSelect(false);
            if(position>=0){
                Application.APP.get().sentEvent("ChefTalk_ArticlePublish_AddTheme_ChefApp_900074","Click","A::发布:添加话题_B::话题:"+subject.getTitle()+"_C::"+subject.getId()+"_D::"+position+"_E::_F::_G::删除");
            }
            mPresenter.refreshData(subject);
            subjects.remove(position);
            tfSelectFlow.getAdapter().notifyDataChanged();
            goneHint();
            return true;
        });
        goneHint();
    }

    /**
     * Chooses the visible input. An empty selection always shows the search box; otherwise a
     * pending search keeps the search box once and clears the flag, and with no search the text is
     * cleared and the chips replace both the box and the result list.
     */
    private void goneHint(){
        if(subjects == null || subjects.size()==0){
            etSearch.setVisibility(View.VISIBLE);
            tfSelectFlow.setVisibility(View.GONE);
        }else{
            if(isSearch){
                isSearch = false;
                etSearch.setVisibility(View.VISIBLE);
                tfSelectFlow.setVisibility(View.GONE);
            }else{
                etSearch.setText("");
                etSearch.setVisibility(View.GONE);
                tfSelectFlow.setVisibility(View.VISIBLE);
                searchRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Number of chosen topics for the contract, 0 while subjects is null.
     */
    @Override
    public int getTotalSize() {
        return subjects!=null?subjects.size():0;
    }

    @Override
    public void setSearchData(List<Subject> mData) {
        // Each result set gets a fresh adapter and hides the empty view, replacing an earlier
        // no-result state.
        emptyLayout.setVisibility(View.GONE);
        searchRecyclerView.setVisibility(View.VISIBLE);
        searchRecyclerView.setAdapter(new BaseQuickAdapter<Subject, BaseViewHolder>(R.layout.topic_search_item,mData) {
            @Override
            protected void convert(BaseViewHolder helper, Subject item) {
                if(item!=null && !StringUtil.isEmpty(item.getTitle())){
                    SpannableString str = new SpannableString(item.getTitle());
                    // Colours the first match of condition; for example, the title "Spicy pork
                    // bun" with condition "pork" gives offset 6 and a span from 6 to 10. A title
                    // without a match is shown plain.
                    int offset = item.getTitle().indexOf(condition);
                    //字符串中有搜索条件时用setSpan处理字体
                    if(offset>=0){
                        ForegroundColorSpan span = new ForegroundColorSpan(getColor(R.color.color_B4B4B4));
                        str.setSpan(span,offset,offset+condition.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        helper.setText(R.id.mContentTextView,str);
                    }else{
                        helper.setText(R.id.mContentTextView,str);
                    }
                }
                // The reward icon shows only when the sign equals "REWARD".
                helper.setVisible(R.id.iv_reward,item.getRewardSign().equals("REWARD"));
                helper.itemView.setOnClickListener(v -> {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Three chosen topics is the limit here; a further tap only shows a toast.
                    if(subjects != null && subjects.size()>=3){
                        ZToast.showToast(ParticipateInTheTopicActivity.this,"最多只能添加3个话题",164);
                    }else{
                        Application.APP.get().sentEvent("ChefTalk_ArticlePublish_AddTheme_ChefApp_900074","Click","A::发布:添加话题_B::_C::_D::_E::_F::_G::"+item.getTitle());
                        // isSelect must be true before setSelectTag so it takes the add branch;
                        // then the presenter refreshes and the view returns to the chip row.
                        item.setSelect(true);
                        setSelectTag(item);
                        mPresenter.refreshData(item);
                        etSearch.setText("");
                        etSearch.setVisibility(View.GONE);
                        tfSelectFlow.setVisibility(View.VISIBLE);
                        searchRecyclerView.setVisibility(View.GONE);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        });
    }

    @Override
    public void setNoSearchData() {
        searchRecyclerView.setVisibility(View.GONE);
        // Only the result list is hidden here; the empty view is hidden again by back or new results.
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSelectClassName(String name){
        // Sends only the chosen category name to analytics.
        Application.APP.get().sentEvent("ChefTalk_ArticlePublish_AddTheme_ChefApp_900074","Click","A::发布:添加话题_B::_C::_D::_E::_F::_G::"+name);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch event goes to the gesture instrumentation before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
    public NBSTraceUnit _nbs_trace;
    @Override
    public void onCreate(Bundle bundle){
        // Tracing starts before super.onCreate so the base creation work falls inside the trace,
        // and the end marker follows it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onStart(){
        // The monitor is told of the start before the base class runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop(){
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    protected void onResume(){
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Each resume sends a screen view to both analytics services after super.onResume.
        Application.APP.get().sentScreenEvent("ChefTalk_ChefApp","ChefTalk_PostPublish_AddTheme_ChefApp_900074","群厨会_帖子发布_添加话题");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onRestart(){
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

}
