/*
 * Shows a paged list of posts for one circle id taken from the fragment arguments, and lets the
 * user open a post or comment on it inline. Loading starts only when refreshData runs while
 * isFirstLoad is true. After that, each load-more gesture increments currentPage and calls
 * loadData, which builds a CirclePostRequest and passes it to requestOtherList. Its callback
 * replaces the adapter list on page 1, appends on later pages, or rolls the page back. Scroll
 * depth in the list is added to the parent offset and sent as an analytics event in onPause. A
 * clicked post's position is kept so that a later PostBo event can replace that item in the
 * adapter.
 */
package com.evvotia.cheftalk.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.MenuPostAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.bean.CommentPostBo;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.BottomDialog;
import com.evvotia.cheftalk.fragment.base.ZBaseFragment;
import com.evvotia.cheftalk.interf.OnItemClickListener;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.evvotia.cheftalk.request.CirclePostRequest;
import com.evvotia.cheftalk.resp.PostBo;
import com.evvotia.cheftalk.resp.RecipeProduct;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * detail下的帖子
 */
@NBSInstrumented
public class CirclePostFragment extends ZBaseFragment  {

    /**
     * Implemented by the host to react when the adapter reports an exposure click; the adapter
     * listener set in onViewCreated forwards to it only when one has been set.
     */
    public interface CirclePostListener {
        void onExposureClick();
    }

    /**
     * Default title, overwritten from the TOPIC_TITLE argument; it becomes part of the adapter
     * label and of the analytics event name.
     */
    private String title = "推荐";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nsEmpty)
    NestedScrollView nsEmpty;

    MenuPostAdapter mPostAdapter;
    /**
     * 1-based page to request; bumped before each load-more and decremented again when that page
     * fails or comes back empty, so the next load-more asks for the same page.
     */
    private int currentPage = 1;
    /**
     * Set on the first successful response; once true, onResume only redraws the adapter instead
     * of re-reading the arguments.
     */
    private boolean isLoaded = false;
    /**
     * Gate for refreshData: only a true value lets it reset to page 1 and load, and setFirstLoad
     * lets the host re-arm it.
     */
    private boolean isFirstLoad = true;
    /**
     * tempMaxScroll is the running sum of dy and goes down when scrolling back, while maxScroll
     * keeps the largest sum reached; for example, scrolling +300, -100, +50 leaves tempMaxScroll
     * at 250 and maxScroll at 300.
     */
    private int maxScroll = 0;
    private int tempMaxScroll = 0;
    /**
     * Analytics category; joined with "::" and title to name the scroll event, and also passed to
     * the adapter.
     */
    private String mCategory = "ChefTalk_CircleDetail_ChefApp_900074";
    private CirclePostListener mListener;
    /**
     * parent滚动距离
     */
    private int parentOffset = 0;
    /**
     * Circle id from the CONDITION argument, 0 when absent; sent as the request param.
     */
    private int id;
    /**
     * isClick and clickIndex are set when a post is opened; onSignEvent applies an update to
     * clickIndex only while isClick is true, then clears it so later events are ignored.
     */
    private boolean isClick;
    private int clickIndex;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.CirclePostFragment", container);
        View fragment = inflater.inflate(R.layout.fragment_circle_detail, container, false);
        ButterKnife.bind(this, fragment);
        // getString without a default gives null when TOPIC_TITLE is missing, which then replaces
        // the default title.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            title = bundle.getString("TOPIC_TITLE");
            id = bundle.getInt("CONDITION", 0);
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.CirclePostFragment");
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is off, so the layout serves only load-more at the bottom of the list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is bumped before the request; requestOtherList undoes this on failure
                // or on an empty page.
                currentPage++;
                loadData();
            }
        });

        mPostAdapter = new MenuPostAdapter(getContext());
        // gaTitle is still empty if setLabel has not run yet; setLabel rebuilds this label once
        // the adapter exists.
        mPostAdapter.label = "A::" + gaTitle + ":" + title + "-";
        mPostAdapter.category = mCategory;
        mPostAdapter.showSubject = true;
        mPostAdapter.setOnItemClickListener(new OnItemClickListener<RecipeProduct>() {
            @Override
            public void onItemChildClick(View view, RecipeProduct itemEducation, int position) {
                // Tapping the comment button of a post with zero comments opens the inline comment
                // dialog instead of the detail screen.
                if (itemEducation.getCommentNum() == 0
                    && view.getId() == R.id.tv_comment) {
                    pingLun(itemEducation, position);
                    return;
                }
                // Remembers which item was opened so the PostBo event can update it in place.
                clickIndex = position;
                isClick = true;
                Intent intent = new Intent(ZActivityManager.getInstance().getCurrentActivity(), PostDetailsActivity.class);

                if (view.getId() == R.id.tv_comment) {
                    // Marks that the comment button, rather than another child view, was the
                    // tapped view.
                    intent.putExtra("commentClick", 1);
                }
                intent.putExtra("TOPIC_ID", itemEducation.getId());
                intent.putExtra(CONST.IntentKey.POSTBOKEY, PostBo.Companion.recipeProductConvertPostBo(itemEducation));
                startActivity(intent);
            }
        });

        mPostAdapter.setOnExposureClick(new MenuPostAdapter.OnExposureClick() {
            @Override
            public void onExposureClick() {
                if (mListener != null) {
                    mListener.onExposureClick();
                }
            }
        });

        recyclerView.setAdapter(mPostAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                tempMaxScroll += dy;
                maxScroll = Math.max(tempMaxScroll, maxScroll);
            }
        });
    }

    @Override
    public void parentScrollOffer(int offer) {
        this.parentOffset = offer;
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this);
        super.onPause();
        // Scroll depth is the parent offset plus the deepest list scroll; for example,
        // parentOffset 400 and maxScroll 1200 send "1600" as the event value.
        int total = this.parentOffset + this.maxScroll;
        Logger.i(getClass().getSimpleName() + ";onPause method" + ";parentOffset" + parentOffset + ";maxScroll=" + maxScroll + ";total=" + total + " ;mCategory=" + this.mCategory + "::" + title);
        Application.APP.get().sentEvent(this.mCategory + "::" + title, "Scroll", total + "");
    }

    String gaTitle = "";

    public void setLabel(String label) {
        gaTitle = label;
        if (mPostAdapter != null) {
            mPostAdapter.label = "A::" + label + ":" + title + "-";
        }
    }

    @Override
    public void refreshData() {
        // Does nothing on later calls until setFirstLoad(true) re-arms it; refreshLayout is
        // null-checked because this can run before the view exists.
        if (isFirstLoad) {
            isFirstLoad = false;
            if(refreshLayout != null){
                refreshLayout.setNoMoreData(false);
            }
            currentPage = 1;
            loadData();
        }
    }

    public void setFirstLoad(boolean firstLoad) {
        isFirstLoad = firstLoad;
    }

    /**
     * Requests the current circle id at currentPage, which the caller must already have set.
     */
    private void loadData() {
        CirclePostRequest request = new CirclePostRequest();
        CirclePostRequest.Param param = new CirclePostRequest.Param();
        param.setId(id);
        request.setParam(param);
        request.setPageNum(currentPage);
        requestOtherList(request);
    }

    private void requestOtherList(CirclePostRequest request) {
        Logger.i("requestOtherList");

        APIClient.getInstance().apiInterface.getContentByTag(request).enqueue(new ZCallBack<RespBody<List<RecipeProduct>>>() {
            @Override
            public void callBack(RespBody<List<RecipeProduct>> response) {
                try {
                    // Both finish calls run on every response, so the spinner stops whether the
                    // call failed or not.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (fail) {
                        // On failure, a later page is rolled back so the next load-more retries
                        // it; page 1 stays at 1.
                        if (currentPage != 1) {
                            currentPage--;
                        }
                    } else {
                        isLoaded = true;
                        // A non-empty page 1 replaces the list and shows it, while later pages
                        // append.
                        if (response.data != null && !response.data.isEmpty()) {
                            if (currentPage == 1) {
                                mPostAdapter.setDataByRefresh(response.data);
                                nsEmpty.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
                            } else {
                                mPostAdapter.setData(response.data);
                            }
                        } else {
                            // On a null or empty page, later pages roll back and page 1 clears the
                            // list and shows the empty view; in both cases load-more is marked as
                            // out of data until refreshData resets it.
                            if (currentPage != 1) {
                                currentPage--;
                            } else {
                                mPostAdapter.setDataByRefresh(new ArrayList<>());
                                nsEmpty.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            }
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.CirclePostFragment");
        super.onResume();
        // Once data has loaded, resume only redraws the list and ends the resume session early;
        // before that, the arguments are read again.
        if(isLoaded){
            if(mPostAdapter != null){
                mPostAdapter.notifyDataSetChanged();
            }
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.evvotia.cheftalk.fragment.CirclePostFragment");
            return;
        }
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            title = bundle.getString("TOPIC_TITLE");
            id = bundle.getInt("CONDITION", 0);
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.evvotia.cheftalk.fragment.CirclePostFragment");
    }

    private void pingLun(RecipeProduct mDetail, int position) {
        // The whole dialog setup is passed as a lambda to ZR.isLogin.
        ZR.isLogin(getContext(),()->{
            if (mDetail == null){
                return;
            }
            Dialog dialog = new BottomDialog(getContext());
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_add_tag);
            EditText editText = dialog.findViewById(R.id.edit_text);

            // Draft text is cached per post under "post_detail_" plus the post id, so reopening
            // the dialog restores what was typed.
            editText.setText(Application.APP.get().mInputCache.get("post_detail_" + mDetail.getId()));
            Button confirm = dialog.findViewById(R.id.confirm_bt);
            confirm.setOnClickListener(v -> {
                ((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
                ZR.hideSoftkeyboard(getActivity());
                ZR.hideSoftkeyboard(getActivity(),editText);
                // Empty input shows a toast and keeps the dialog open; the click-exit and tracking
                // calls are repeated on this early return so both exit paths report the click.
                if (StringUtil.isEmpty(editText.getText())){
                    ZToast.toast("请输入评论内容");
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Dismissing runs the dismiss listener, which saves the typed text to the cache;
                // the success callback later overwrites that entry with an empty string.
                dialog.dismiss();
                String commentText = editText.getText().toString();
                Map<String, Object> map = ZR.getDataMap();
                map.put("content",commentText);
                map.put("contentId",mDetail.getId());
                map.put("createdFrom",1);
                APIClient.getInstance().apiInterface.commentTopic(map).enqueue(new ZCallBackWithProgress<RespBody<CommentPostBo>>() {
                    @Override
                    public void callBack(RespBody<CommentPostBo> response) {
                        try {
                            if(!fail){
                                Application.APP.get().mInputCache.put("post_detail_"+mDetail.getId(),"");
                                ZToast.toast("评论成功");
                                // Bumping the local count means the next tap on this item opens
                                // the detail screen instead of this dialog.
                                mDetail.setCommentNum(mDetail.getCommentNum()+1);
                                mPostAdapter.notifyDataSetChanged();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Every dismissal, including a touch outside, stores the text as a draft and hides the
            // keyboard.
            dialog.setOnDismissListener(dialog1 -> {
                Application.APP.get().mInputCache.put("post_detail_"+mDetail.getId(),editText.getText().toString());
                ((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
                ZR.hideSoftkeyboard(getActivity());
                ZR.hideSoftkeyboard(getActivity(),editText);
            });
            ((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 1);
            dialog.show();
            editText.requestFocus();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            // Copies the current window attributes, then makes the dialog full width and as tall
            // as its content.
            WindowManager.LayoutParams lp= new WindowManager.LayoutParams();
            if (window != null) {
                lp.copyFrom(window.getAttributes());
            }
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            if (window != null) {
                window.setAttributes(lp);
            }

        });
    }

    public void setCirclePostListener(CirclePostListener l) {
        this.mListener = l;
    }

    /**
     * Runs on the main thread for each posted PostBo; only the first one after a click is applied,
     * at the clicked index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignEvent(PostBo mPostBo) {
        try {
            if(mPostBo != null && isClick){
                mPostAdapter.setItemIndex(clickIndex,mPostBo);
                isClick = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public NBSTraceUnit _nbs_trace;

    /**
     * Tracing starts before super.onCreate so it covers the whole creation.
     */
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
    }

    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.evvotia.cheftalk.fragment.CirclePostFragment",this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.evvotia.cheftalk.fragment.CirclePostFragment");
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
