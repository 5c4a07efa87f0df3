/*
 * Shows a paged list of one member's posts inside an outer scroll container, with an optional
 * draft-box row and a dialog for adding a comment. The constructor stores the member, the draft
 * flag and a weak reference to the outer refresh layout. onViewCreated builds the adapter and the
 * listeners. firstLoadData, refreshData and loadMore each set currentPage and then call loadData,
 * whose callback replaces or appends adapter rows and finishes both the inner and the outer
 * refresh layouts. Tapping a post opens the detail screen and records the row's index, so a later
 * PostBo event on the main thread can replace that row. On pause, the deepest scroll reached plus
 * the parent offset is sent as an analytics event.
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
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.MyDraftActivity;
import com.evvotia.cheftalk.adapter.MenuPostAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.bean.CommentPostBo;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.BottomDialog;
import com.evvotia.cheftalk.fragment.base.ZBaseFragment;
import com.evvotia.cheftalk.interf.OnItemClickListener;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.evvotia.cheftalk.resp.Member;
import com.evvotia.cheftalk.resp.PostBo;
import com.evvotia.cheftalk.resp.RecipeProduct;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class MyPostFragment extends ZBaseFragment {


    /**
     * Outer refresh layout set by the constructor or setSmartRefresh and held weakly; loadData's
     * callback finishes it together with the inner refreshLayout.
     */
    public WeakReference<SmartRefreshLayout> smartRefreshLayout;
    MenuPostAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;
    @BindView(R.id.draft_num_tv)
    TextView draftNumTv;
    @BindView(R.id.draft_layout)
    View draftLayout;
    @BindView(R.id.draft_rl)
    RelativeLayout draftRl;
    @BindView(R.id.empty_layout)
    FrameLayout empty;
    @BindView(R.id.tv_empty)
    TextView emptyTv;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Own-posts mode holds only when this is true and the member's aid equals the stored user id.
     */
    private boolean showDraft;
    /**
     * isClick and clickIndex record which row opened the detail screen, so onSignEvent updates
     * only that row, and only once per click.
     */
    private boolean isClick;
    private int clickIndex;
    /**
     * Set after the first successful response; onResume redraws the list only when this is set.
     */
    private boolean isLoaded = false;
    private Member member;
    /**
     * One-based page number. loadMore raises it before the request, and the callback lowers it
     * again when that page fails or comes back empty, so the next load-more asks for the same page
     * again.
     */
    private int currentPage = 1;
    private String mCategory = "";
    private boolean isFirstLoad = true;
    /**
     * Largest scrollY seen in the nested scroll view; onPause adds it to parentOffset.
     */
    private int maxScroll = 0;
    private int parentOffset = 0;

    /**
     * With this constructor member stays null, so onViewCreated skips all of its setup.
     */
    public MyPostFragment() {
    }

    /**
     * Only stores the arguments; no view is touched until onViewCreated.
     */
    public MyPostFragment(Member member, boolean showDraft, WeakReference<SmartRefreshLayout> smartRefreshLayout) {
        this.member = member;
        this.smartRefreshLayout = smartRefreshLayout;
        this.showDraft = showDraft;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.MyPostFragment", container);
        View mView = inflater.inflate(R.layout.fragment_account_my_answer, container, false);
        ButterKnife.bind(this, mView);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MyPostFragment");
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            if (member != null) {
                // The same own-posts test decides the adapter flag and the analytics category. In
                // the other case the empty-state text is replaced and adapter.isUserClick is
                // cleared.
                adapter = new MenuPostAdapter(getContext(), member.getAid().equals(ZPreference.getUserId()) && showDraft);
                if (member.getAid().equals(ZPreference.getUserId()) && showDraft) {
                    mCategory = "PersonalCenter_MyPost_ChefApp_900074";
                } else {
                    mCategory = "ChefTalk_Ta_ChefApp_900074";
                    emptyTv.setText("Ta还没有发布内容~");
                    adapter.isUserClick = false;
                }
                adapter.category = mCategory;
                adapter.setOnItemClickListener((OnItemClickListener<RecipeProduct>) (view1, mDetail, position) -> {
                    // A tap on the comment button of a post with zero comments opens the comment
                    // dialog. Every other tap opens the detail screen, with commentClick set to 1
                    // when the comment button was tapped.
                    if (mDetail.getCommentNum() == 0 && view1.getId() == R.id.tv_comment) {
                        pingLun(mDetail, position);
                    } else {
                        this.clickIndex = position;
                        this.isClick = true;
                        Intent gotoDetail = new Intent(ZActivityManager.getInstance().getCurrentActivity(), PostDetailsActivity.class);
                        if (view1.getId() == R.id.tv_comment) {
                            gotoDetail.putExtra("commentClick", 1);
                        }
                        gotoDetail.putExtra("TOPIC_ID", mDetail.getId());

                        // The detail screen gets both the post id and the post converted to a
                        // PostBo.
                        gotoDetail.putExtra(CONST.IntentKey.POSTBOKEY, PostBo.Companion.recipeProductConvertPostBo(mDetail));

                        startActivity(gotoDetail);
                    }
                });
                // Sends a click event carrying the user id, then opens the draft list for this
                // member.
                draftRl.setOnClickListener(view12 -> {
                    Application.APP.get().sentEvent("PersonalCenter_My_ChefApp_900074", "Click", "A::Button_B::_C::_D::_E::_F::" + ZPreference.getUserId() + "_G::草稿箱");

                    Intent gotoDetail = new Intent(getContext(), MyDraftActivity.class);
                    gotoDetail.putExtra("USER_ID", member.getAid());
                    startActivity(gotoDetail);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view12);
                });
                // The draft row shows only when the count is positive and showDraft is set; see
                // setDraftNumber.
                setDraftNumber(member.getDraftNum());
                moreRecyclerView.setAdapter(adapter);
                // Load-more on the inner layout moves to the next page and fetches it.
                refreshLayout.setOnLoadMoreListener(refreshLayout1 -> loadMore());
                // Only the maximum is kept, so scrolling back up does not lower the depth that is
                // reported.
                nestedScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                        maxScroll = Math.max(scrollY, maxScroll)
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs inside the callback passed to ZR.isLogin. It opens a bottom dialog prefilled with text
     * cached under "post_detail_" plus the post id. On confirm with non-empty text it posts the
     * comment, and on success it clears that cache entry, raises the local comment count and
     * redraws the list.
     */
    private void pingLun(RecipeProduct mDetail, int position) {
        ZR.isLogin(getContext(), () -> {
            if (mDetail == null) {
                return;
            }
            final Dialog dialog = new BottomDialog(getContext());
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_add_tag);
            final EditText mEditText = dialog.findViewById(R.id.edit_text);
            mEditText.setText(Application.APP.get().mInputCache.get("post_detail_" + mDetail.getId()));
            ((Button) dialog.findViewById(R.id.confirm_bt)).setOnClickListener(v -> {
                final InputMethodManager m = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                m.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
                ZR.hideSoftkeyboard(getActivity());
                ZR.hideSoftkeyboard(getActivity(), mEditText);
                // With empty input the dialog stays open and a toast is shown; the keyboard was
                // already hidden above.
                if (StringUtil.isEmpty(mEditText.getText())) {
                    ZToast.toast("请输入评论内容");
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Dismissing fires the dismiss listener, which caches the text still in the field;
                // the success callback later overwrites that entry with an empty string.
                dialog.dismiss();
                String content = mEditText.getText().toString();

                Map map = ZR.getDataMap();
                map.put("content", content);
                map.put("contentId", mDetail.getId());
                map.put("createdFrom", 1);
                APIClient.getInstance().apiInterface.commentTopic(map).enqueue(new ZCallBackWithProgress<RespBody<CommentPostBo>>() {
                    @Override
                    public void callBack(RespBody<CommentPostBo> respBody) {
                        try {
                            if (!fail) {
                                Application.APP.get().mInputCache.put("post_detail_" + mDetail.getId(), "");
                                ZToast.toast("评论成功");
                                // The count is raised locally with no reload, so the next tap on
                                // this row's comment button opens the detail screen instead of the
                                // dialog.
                                mDetail.setCommentNum(mDetail.getCommentNum() + 1);
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Each dismissal, whether by confirm or by a touch outside, saves the current text, so
            // reopening the dialog for the same post restores it.
            dialog.setOnDismissListener(dialogInterface -> {
                Application.APP.get().mInputCache.put("post_detail_" + mDetail.getId(), mEditText.getText().toString());
                final InputMethodManager m = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                m.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
                ZR.hideSoftkeyboard(getActivity());
                ZR.hideSoftkeyboard(getActivity(), mEditText);
            });
            // The keyboard is requested before show, and the window's soft-input mode then keeps
            // it visible.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
            dialog.show();
            mEditText.requestFocus();
            Window dialogWindow = dialog.getWindow();

            if (dialogWindow != null) {
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            // Copies the window's current attributes, so only the width (full) and the height
            // (wrap content) change.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            if (dialogWindow != null) {
                lp.copyFrom(dialogWindow.getAttributes());
            }
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            if (dialogWindow != null) {
                dialogWindow.setAttributes(lp);
            }

        });
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.MyPostFragment");
        super.onResume();
        // Redraws the existing rows on return, but only once data has arrived.
        if (isLoaded) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MyPostFragment");
    }

    /**
     * Runs the first page load once per fragment instance; later calls do nothing. Load-more stays
     * disabled until a non-empty response turns it on.
     */
    public void firstLoadData() {
        try {
            if (isFirstLoad) {
                isFirstLoad = false;
                refreshLayout.setEnableLoadMore(false);
                currentPage = 1;
                loadData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns with no change while draftNumTv is null, which is the case before binding and after
     * unbind. Example: cnt 3 with showDraft set shows the row with the formatted count; cnt 0
     * hides it.
     */
    public void setDraftNumber(int cnt) {
        if (draftNumTv == null)
            return;
        if (cnt > 0 && showDraft) {
            draftNumTv.setText(getContext().getResources().getString(R.string.draft_box_number_string, cnt));
            draftLayout.setVisibility(View.VISIBLE);
        } else {
            draftLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSmartRefresh(WeakReference<SmartRefreshLayout> refreshLayout) {
        smartRefreshLayout = refreshLayout;
    }

    /**
     * Goes back to page 1, clears the no-more-data state on both refresh layouts and disables
     * load-more until the response turns it on again.
     */
    @Override
    public void refreshData() {
        try {
            currentPage = 1;
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setNoMoreData(false);
            smartRefreshLayout.get().setNoMoreData(false);
            loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadMore() {
        try {
            currentPage++;
            loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the parent's scroll offset so onPause can report the total depth.
     */
    @Override
    public void parentScrollOffer(int top) {
        parentOffset = top;
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this);
        super.onPause();
        try {
            // Example: parentOffset 200 and maxScroll 850 send "1050" as the event value, under
            // the category with a fixed suffix.
            int scrollTop = parentOffset + maxScroll;
            Logger.i("devlog", getClass().getSimpleName() + ";onPause method;parentOffset" + parentOffset + ";maxScroll=" + maxScroll + ";total=" + scrollTop + " ;mCategory=" + mCategory + "::帖子");
            Application.APP.get().sentEvent(mCategory + "::帖子", "Scroll", scrollTop + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the request from ZR.getDataMap with pageNum and a nested param map. aid is always the
     * logged-in user; when viewing another member, otherAid carries that member's aid.
     */
    public void loadData() {
        Map map = ZR.getDataMap();
        Map<String, Object> param = new HashMap<>();
        map.put("pageNum", currentPage);
        if (member.getAid().equals(ZPreference.getUserId()) && showDraft) {
            param.put("aid", ZPreference.getUserId());
        } else {
            param.put("aid", ZPreference.getUserId());
            param.put("otherAid", member.getAid());
        }
        map.put("param", param);
        APIClient.getInstance().apiInterface.getMyContent(map).enqueue(new ZCallBackWithProgress<RespBody<List<RecipeProduct>>>() {
            @Override
            public void callBack(RespBody<List<RecipeProduct>> respBody) {
                try {
                    // If the outer layout is gone, the callback returns before touching any view,
                    // and neither layout is finished.
                    if (smartRefreshLayout == null || smartRefreshLayout.get() == null)
                        return;
                    smartRefreshLayout.get().finishRefresh();
                    smartRefreshLayout.get().finishLoadMore();
                    refreshLayout.finishLoadMore();
                    // On failure only the page counter is rolled back, and page 1 stays 1; the
                    // list keeps its rows.
                    if (fail) {
                        if (currentPage != 1)
                            currentPage--;
                    } else {
                        isLoaded = true;
                        // An empty page after the first steps currentPage back (3 becomes 2) and
                        // keeps load-more enabled. An empty first page shows the empty view and
                        // clears the adapter. In both cases both layouts are then marked as having
                        // no more data.
                        if (respBody.data == null || respBody.data.isEmpty()) {
                            if (currentPage != 1) {
                                currentPage--;
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                empty.setVisibility(View.VISIBLE);
                                moreRecyclerView.setVisibility(View.GONE);
                                if (adapter != null) {
                                    adapter.setDataByRefresh(new ArrayList<>());
                                }
                            }
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            smartRefreshLayout.get().finishLoadMoreWithNoMoreData();
                        } else {
                            if (adapter != null) {
                                refreshLayout.setEnableLoadMore(true);
                                // Page 1 replaces the list and swaps the empty view for it; later
                                // pages are appended through setData.
                                if (currentPage == 1) {
                                    empty.setVisibility(View.GONE);
                                    moreRecyclerView.setVisibility(View.VISIBLE);
                                    adapter.setDataByRefresh(respBody.data);
                                } else {
                                    adapter.setData(respBody.data);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Replaces the row at clickIndex with the received PostBo. Events that arrive when no row was
     * clicked are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignEvent(PostBo model) {
        try {
            if (model != null && isClick) {
                adapter.setItemIndex(clickIndex, model);
                isClick = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Each instrumentation call is placed around the super call: the begin call before it and the
     * end call after it. onCreateView and onResume follow the same order.
     */
    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.evvotia.cheftalk.fragment.MyPostFragment", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MyPostFragment");
    }

    public NBSTraceUnit _nbs_trace;
}
