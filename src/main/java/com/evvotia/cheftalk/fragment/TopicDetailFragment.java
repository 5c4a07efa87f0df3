/*
 * Shows one topic's posts as a paged list, fetched from one of three endpoints chosen by the topic
 * title, with load-more paging and an empty view when the first page is empty. Title and id come
 * from the arguments, read in onCreateView and again on the first onResume, which also loads page
 * 1; later resumes only redraw. currentPage is shared by every request path: it is raised before a
 * load-more and lowered when that page fails or is empty. Tapping a post opens its detail screen,
 * or, for an uncommented post tapped on its comment view, a bottom dialog for writing a comment;
 * scroll depth is sent as an analytics event on pause.
 */
package com.evvotia.cheftalk.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.TopicDetailAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.CommentPostBo;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.BottomDialog;
import com.evvotia.cheftalk.fragment.base.ZBaseFragment;
import com.evvotia.cheftalk.interf.OnItemClickListener;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.evvotia.cheftalk.resp.PostBo;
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

@NBSInstrumented
public class TopicDetailFragment extends ZBaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty)
    LinearLayout emptyLl;


    /**
     * Replaced by the TOPIC_TITLE argument when arguments exist; if that key is missing the title
     * becomes null and loadData falls through to the latest-posts endpoint.
     */
    private String title = "推荐";
    /**
     * Sent as param.id; Bundle.getLong gives 0 when the key is missing.
     */
    private long id;

    private int currentPage = 1;
    /**
     * Set by the first callback that did not fail; onResume uses it to choose between a first load
     * and a plain redraw.
     */
    private boolean isLoaded = false;


    private TopicDetailAdapter mPostAdapter;
    /**
     * tempMaxScroll is the running sum of vertical deltas, the current list offset, and maxScroll
     * the largest value it has reached: scrolling down 300, up 100, then down 50 leaves them at
     * 250 and 300. Neither is ever reset, so maxScroll is the deepest point since the view was
     * created.
     */
    private int maxScroll = 0;
    private int tempMaxScroll = 0;
    /**
     * Analytics category given to the adapter and used as the prefix of the scroll event name in
     * onPause.
     */
    private String mCategory = "ChefTalk_ThemeDetail_ChefApp_900074";
    /**
     * Offset reported by the parent through parentScrollOffer and added to maxScroll in onPause.
     */
    private int parentOffset = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The NBS begin and end calls bracket view creation, so the end call must stay just before
        // the return.
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.evvotia.cheftalk.fragment.TopicDetailFragment", container);
        View root = inflater.inflate(R.layout.fragment_topic_detail, container, false);
        ButterKnife.bind(this, root);

        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("TOPIC_TITLE");
            id = bundle.getLong("TOPIC_ID");
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.evvotia.cheftalk.fragment.TopicDetailFragment");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is off; the layout offers only load-more, and a full reload goes through
        // refreshData.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request; the callbacks lower it again if that page
            // fails or is empty, so a retry asks for the same page.
            currentPage++;
            loadData();
        });

        mPostAdapter = new TopicDetailAdapter(getContext());
        mPostAdapter.category = mCategory;

        mPostAdapter.onCommentClickListener(new TopicDetailAdapter.OnCommentClick() {
            @Override
            public void onExposureClick() {
                // Forwards to the listener from setTopicDetailListener, which has to be set before
                // the adapter reports an exposure click.
                mListener.onExposureClick();
            }

            @Override
            public void onCommentClick(PostBo item, int clickIndex) {
            }
        });

        mPostAdapter.setOnItemClickListener((OnItemClickListener<PostBo>) (view1, bo, clickIndex) -> {

            // Only a post with zero comments tapped on its comment view opens the dialog; any
            // other tap, including a comment tap on a commented post, opens the detail screen.
            if (bo.getCommentNum() == 0 && view1.getId() == R.id.tv_comment) {
                //跳转评论
                pingLun(bo, clickIndex);
            } else {
                // Remembers the opened row so onSignEvent can replace it with the updated post
                // that arrives later.
                this.clickIndex = clickIndex;
                isClick = true;
                Intent intent = new Intent(getContext(), PostDetailsActivity.class);
                intent.putExtra("TOPIC_ID", bo.getId());
                intent.putExtra(CONST.IntentKey.POSTBOKEY, bo);
                startActivity(intent);
            }
        });

        recyclerView.setAdapter(mPostAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                tempMaxScroll += dy;
                maxScroll = Math.max(tempMaxScroll, maxScroll);
            }
        });
    }

    /**
     * Requires onViewCreated to have run, since the adapter is created there; label "x" with title
     * "y" gives "A::x:y-".
     */
    public void setLabel(String label) {
        mPostAdapter.label = "A::" + label + ":" + title + "-";
    }

    @Override
    public void refreshData() {
        // Clears the no-more-data state set by an empty page, so load-more works again after
        // reloading from page 1.
        refreshLayout.setNoMoreData(false);
        currentPage = 1;
        loadData();
    }

    @Override
    public void parentScrollOffer(int h) {
        this.parentOffset = h;
    }


    public void loadMoreData() {
        currentPage++;
        loadData();
    }

    public void loadData() {
        // The request map from ZR.getDataMap must already hold a Map under "param", because the
        // cast and put that add the topic id would fail otherwise.
        Map<String, Object> map = ZR.getDataMap();
        map.put("pageNum", currentPage);
        Map paramMap = (Map) map.get("param");
        paramMap.put("id", id);
        map.put("param", paramMap);
        // The recommend string resource selects the recommended list, the literal hot title the
        // hot list, and anything else, null included, the latest list; getContext() here requires
        // the fragment to be attached.
        if (getContext().getResources().getString(R.string.recommend).equals(title)) {
            requestDiList(map);
        } else if (TextUtils.equals("热门", title)) {
            requestHotList(map);
        } else {
            requestNewList(map);
        }
    }

    /**
     * Its result handling is shared with requestDiList and requestNewList; only the endpoint
     * differs.
     */
    private void requestHotList(Map<String, Object> map) {
        APIClient.getInstance().apiInterface.hotContent(map).enqueue(new ZCallBack<RespBody<List<PostBo>>>() {
            @Override
            public void callBack(RespBody<List<PostBo>> response) {
                try {
                    // Both indicators stop first, whatever the outcome, so the footer never stays
                    // loading.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();

                    // fail comes from the ZCallBack base; a failed later page is rolled back so
                    // the next load-more retries it, while page 1 stays at 1.
                    if (fail) {
                        if (currentPage != 1) {
                            currentPage--;
                        }
                        return;
                    } else {
                        isLoaded = true;

                        // An empty later page rolls the page back, so an empty page 3 leaves
                        // currentPage at 2; an empty first page clears the list and shows the
                        // empty view. Either way load-more ends until refreshData resets it.
                        if (response.data == null || response.data.isEmpty()) {
                            if (currentPage != 1) {
                                currentPage--;
                            } else {
                                mPostAdapter.setDataByRefresh(new ArrayList<>());
                                emptyLl.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            }
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }

                        // Page 1 replaces the adapter data and brings the list back over the empty
                        // view; later pages go through setData.
                        if (currentPage == 1) {
                            mPostAdapter.setDataByRefresh(response.data);
                            emptyLl.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        } else {
                            mPostAdapter.setData(response.data);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same result handling as requestHotList, against the recommended endpoint.
     */
    private void requestDiList(Map<String, Object> map) {
        APIClient.getInstance().apiInterface.recommended(map).enqueue(new ZCallBack<RespBody<List<PostBo>>>() {
            @Override
            public void callBack(RespBody<List<PostBo>> response) {
                try {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();

                    if (fail) {
                        if (currentPage != 1) {
                            currentPage--;
                        }
                        return;
                    } else {
                        isLoaded = true;

                        if (response.data == null || response.data.isEmpty()) {
                            if (currentPage != 1) {
                                currentPage--;
                            } else {
                                mPostAdapter.setDataByRefresh(new ArrayList<>());
                                emptyLl.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            }
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }

                        if (currentPage == 1) {
                            mPostAdapter.setDataByRefresh(response.data);
                            emptyLl.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        } else {
                            mPostAdapter.setData(response.data);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same result handling as requestHotList, against the latest-posts endpoint.
     */
    private void requestNewList(Map<String, Object> params) {
        APIClient.getInstance().apiInterface.latest(params).enqueue(new ZCallBack<RespBody<List<PostBo>>>() {
            @Override
            public void callBack(RespBody<List<PostBo>> response) {
                try {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();

                    if (fail) {
                        if (currentPage != 1) {
                            currentPage--;
                        }
                        return;
                    } else {
                        isLoaded = true;

                        if (response.data == null || response.data.isEmpty()) {
                            if (currentPage != 1) {
                                currentPage--;
                            } else {
                                mPostAdapter.setDataByRefresh(new ArrayList<>());
                                emptyLl.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            }
                            refreshLayout.finishLoadMoreWithNoMoreData();

                            return;
                        }

                        if (currentPage == 1) {
                            mPostAdapter.setDataByRefresh(response.data);
                            emptyLl.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        } else {
                            mPostAdapter.setData(response.data);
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
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.evvotia.cheftalk.fragment.TopicDetailFragment");
        super.onResume();

        // After the first load, a resume only redraws, so changes such as a raised comment count
        // show without a new request.
        if (isLoaded) {
            if (mPostAdapter != null) {
                mPostAdapter.notifyDataSetChanged();
            }
            NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.evvotia.cheftalk.fragment.TopicDetailFragment");
            return;
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("TOPIC_TITLE");
            id = bundle.getLong("TOPIC_ID");
        }
        currentPage = 1;
        loadData();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.evvotia.cheftalk.fragment.TopicDetailFragment");
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this);
        super.onPause();
        // maxScroll 1200 with parentOffset 300 sends "1500" under the name category::title with
        // action "Scroll".
        int total = maxScroll + parentOffset;

        Logger.i(getClass().getSimpleName() + ";onPause method;parentOffset" + parentOffset + ";maxScroll=" + maxScroll + ";total=" + total + " ;mCategory="+mCategory+"::"+title);

        Application.APP.get().sentEvent(mCategory + "::" + title, "Scroll", total + "");
    }


    private void pingLun(PostBo mDetail, int Index) {
        // The dialog is built inside the block passed to ZR.isLogin; a null post ends it before
        // anything is shown.
        ZR.isLogin(getContext(), () -> {
            if (null == mDetail) {
                return;
            }

            final Dialog dialog = new BottomDialog(getContext());
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_add_tag);

            final EditText mEditText = (EditText) dialog.findViewById(R.id.edit_text);

            // Restores the unsent draft for this post from the app-wide input cache, keyed by
            // "post_detail_" plus the post id.
            mEditText.setText(Application.APP.get().mInputCache.get("post_detail_" + mDetail.getId()));

            dialog.findViewById(R.id.confirm_bt).setOnClickListener(v -> {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);

                ZR.hideSoftkeyboard(getActivity());
                ZR.hideSoftkeyboard(getActivity(), mEditText);


                // Empty input shows a toast and keeps the dialog open; this exit also calls both
                // click-exit hooks.
                if (StringUtil.isEmpty(mEditText.getText())) {
                    ZToast.toast("请输入评论内容");
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Dismissing runs the dismiss listener, which saves the text as the draft; only a
                // successful reply clears it, so a failed send keeps the text.
                dialog.dismiss();
                String content = mEditText.getText().toString();
                Map<String, Object> map = ZR.getDataMap();
                map.put("content", content);
                map.put("contentId", mDetail.getId());
                map.put("createdFrom", 1);
                APIClient.getInstance().apiInterface.commentTopic(map).enqueue(new ZCallBackWithProgress<RespBody<CommentPostBo>>() {
                    @Override
                    public void callBack(RespBody<CommentPostBo> response) {
                        try {
                            if (fail) {
                            } else {
                                Application.APP.get().mInputCache.put("post_detail_" + mDetail.getId(), "");
                                ZToast.toast("评论成功");
                                // The raised local count also stops later comment taps on this
                                // post from opening the dialog.
                                mDetail.setCommentNum(mDetail.getCommentNum() + 1);
                                mPostAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Runs on every dismiss, confirm or touch outside, saving the draft and hiding the
            // keyboard.
            dialog.setOnDismissListener(dialog1 -> {
                Application.APP.get().mInputCache.put("post_detail_" + mDetail.getId(), mEditText.getText().toString());
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
                ZR.hideSoftkeyboard(getActivity());
                ZR.hideSoftkeyboard(getActivity(), mEditText);
            });
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
            dialog.show();
            mEditText.requestFocus();

            // Each window use is null-guarded; the dialog becomes full width and content height
            // with the keyboard kept visible, starting from a copy of the current attributes.
            Window window = dialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            if (window != null) {
                params.copyFrom(window.getAttributes());
            }
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            if (window != null) {
                window.setAttributes(params);
            }
        });
    }


    private int clickIndex;
    private boolean isClick;
    private TopicDetailListener mListener;

    public void setTopicDetailListener(TopicDetailListener topicDetailListener) {
        this.mListener = topicDetailListener;
    }

    /**
     * Acts only after a post was opened from this list, writing the event into the remembered row;
     * clearing isClick keeps a later event from overwriting it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignEvent(PostBo event) {
        try {
            if (event == null || !isClick) {
                return;
            }
            mPostAdapter.setItemIndex(clickIndex, event);
            isClick = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface TopicDetailListener {
        void onExposureClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.evvotia.cheftalk.fragment.TopicDetailFragment", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.evvotia.cheftalk.fragment.TopicDetailFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    public NBSTraceUnit _nbs_trace;
}
