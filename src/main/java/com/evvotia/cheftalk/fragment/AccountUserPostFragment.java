/*
 * Shows a member's posts as a paged list inside a pull-to-refresh layout, with an optional drafts
 * row and an inline comment dialog. The constructor supplies the member, the draft flag and a weak
 * reference to an outer refresh layout; onViewCreated then builds the adapter, picks the analytics
 * category and wires the clicks. Data comes through firstLoadData, refreshData and loadMore, which
 * each set currentPage and call loadData, whose callback replaces or appends adapter rows and
 * steps the page back when nothing arrives. isClick and clickIndex tie an opened post to the
 * PostBo event that later rewrites that row, and onPause reports the scroll depth.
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

/**
 * 账户页  我的内容
 */

@NBSInstrumented
public class AccountUserPostFragment extends ZBaseFragment {

    public NBSTraceUnit _nbs_trace;
    /**
     * Set once a page request succeeds; onResume only redraws rows after that.
     */
    private boolean isLoaded = false;
    /**
     * 1-based page number sent as pageNum; loadMore raises it before the request and the callback
     * lowers it again when that page fails or comes back empty.
     */
    private int currentPage=1;
    /**
     * Analytics category chosen in onViewCreated; it is handed to the adapter and prefixes the
     * scroll event sent in onPause.
     */
    private String mCategory = "";
    /**
     * Guards firstLoadData so the first fetch runs only once per instance.
     */
    private boolean isFirstLoad=true;
    /**
     * Combined with the member being the logged-in user, selects owner mode: own-post adapter,
     * personal-centre category and aid-only query; on its own it decides whether the drafts row
     * may show.
     */
    private boolean showDraft;

    /**
     * Largest scrollY seen on the inner scroll view; it only grows.
     */
    private int maxScroll=0;
    /**
     * Last offset passed in through parentScrollOffer, added to maxScroll for the scroll depth
     * event.
     */
    private int parentOffset=0;
    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;

    MenuPostAdapter adapter ;
    private Member member;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_layout)
    FrameLayout empty;
    /**
     * Outer refresh layout held weakly; the load callback returns before touching any view when it
     * is unset or cleared.
     */
    public WeakReference<SmartRefreshLayout> smartRefreshLayout;
    @BindView(R.id.draft_num_tv)
    TextView draftNumTv;

    @BindView(R.id.draft_layout)
    View draftLayout;
    @BindView(R.id.draft_rl)
    RelativeLayout draftRl;
    @BindView(R.id.tv_empty)
    TextView emptyTv;


    /**
     * Only constructor that sets member; with the no-argument one, member stays null and
     * onViewCreated does no setup.
     */
    public AccountUserPostFragment(Member member, boolean showDraft  , WeakReference<SmartRefreshLayout> smartRefreshLayout) {
        this.member = member;
        this.smartRefreshLayout=smartRefreshLayout;
        this.showDraft = showDraft;
    }
    public AccountUserPostFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.AccountUserPostFragment", container);
        // The layout must contain every view listed in the bindings, since binding looks each one
        // up by id and requires it.
        View view = inflater.inflate(R.layout.fragment_account_my_answer,container,false);
        ButterKnife.bind(this,view);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.AccountUserPostFragment");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Everything below needs member; without it the adapter, listeners and draft row stay
            // unset.
            if (member != null) {
                        // The second adapter argument is true only when the shown member is the
                        // logged-in user and drafts are enabled, the same test as the branch
                        // below.
                        adapter = new MenuPostAdapter(getContext(), member.getAid().equals(ZPreference.getUserId()) && showDraft);
                    if (member.getAid().equals(ZPreference.getUserId()) && showDraft) {
                        mCategory = "PersonalCenter_MyPost_ChefApp_900074";
                    } else {
                        mCategory = "ChefTalk_Ta_ChefApp_900074";
                        emptyTv.setText("Ta还没有发布内容~");
                        // Visitor mode clears the adapter's isUserClick flag and uses the visitor
                        // empty text.
                        adapter.isUserClick=false;
                    }

                adapter.category=mCategory;

                // A tap on the comment button of a post with zero comments opens the inline
                // dialog; any other tap records the position for onSignEvent and opens the detail
                // page, flagging commentClick when the comment button was hit.
                adapter.setOnItemClickListener((OnItemClickListener<RecipeProduct>) (view1, t, position) -> {
                    if (t.getCommentNum()==0 && view1.getId() == R.id.tv_comment) {
                        //回复
                        pingLun(t, position);
                        return;
                    }
                    clickIndex=position;
                    isClick=true;
                    Intent itemIntent = new Intent(ZActivityManager.getInstance().getCurrentActivity(), PostDetailsActivity.class);
                    if (view1.getId() == R.id.tv_comment) {
                        itemIntent.putExtra("commentClick", 1);
                    }
                    itemIntent.putExtra("TOPIC_ID", t.getId());
                    // Besides its id, the detail page receives the row converted to a PostBo.
                    itemIntent.putExtra(CONST.IntentKey.POSTBOKEY, PostBo.Companion.recipeProductConvertPostBo(t));
                    startActivity(itemIntent);

                });
                // Sends a click event carrying the user id, then opens the drafts list for this
                // member.
                draftRl.setOnClickListener(v -> {
                    Application.APP.get().sentEvent("PersonalCenter_My_ChefApp_900074", "Click", "A::Button_B::_C::_D::_E::_F::"+ZPreference.getUserId()+"_G::草稿箱");
                    Intent intent = new Intent(getContext(), MyDraftActivity.class);
                    intent.putExtra("USER_ID", member.getAid());
                    startActivity(intent);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                // Before any load, the draft count comes from the member object.
                setDraftNumber(member.getDraftNum());
                moreRecyclerView.setAdapter(adapter);
                // Load-more on the inner layout goes through loadMore, which raises the page
                // first.
                refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                    loadMore();
                });
                // Only the peak offset is kept, for the event sent in onPause.
                nestedScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    maxScroll=Math.max(scrollY,maxScroll);
                });
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens a bottom dialog for commenting on one post, but only inside the callback given to
     * ZR.isLogin. Unsent text is cached per post id in the app's input cache, restored on open and
     * cleared after a successful send; position is not used.
     */
    private void pingLun( RecipeProduct mDetail,int position) {
        try {
            ZR.isLogin(getContext(), () -> {

                if (mDetail == null)
                    return;
                Dialog dialog = new BottomDialog(getContext());
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.dialog_add_tag);
                EditText editText = dialog.findViewById(R.id.edit_text);
                // Restores any text left from an earlier dismissal of this post's dialog.
                String string = Application.APP.get().mInputCache.get("post_detail_" + mDetail.getId());
                editText.setText(string);
                Button submit = dialog.findViewById(R.id.confirm_bt);
                // Hides the keyboard first; empty text only shows a toast and keeps the dialog
                // open.
                submit.setOnClickListener(payView -> {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    ZR.hideSoftkeyboard(getActivity());
                    ZR.hideSoftkeyboard(getActivity(),editText);
                    if (StringUtil.isEmpty(editText.getText())) {
                        ZToast.toast("请输入评论内容");
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(payView);
                        return;
                    }
                    // Dismissing also runs the dismiss listener, which saves the current text to
                    // the cache; the success callback later overwrites that entry with an empty
                    // string.
                    dialog.dismiss();

                    String tagString = editText.getText().toString();
                    Map<String, Object> map = ZR.getDataMap();
                    map.put("content", tagString);
                    map.put("contentId", mDetail.getId());
                    map.put("createdFrom", 1);

                    APIClient.getInstance().apiInterface.commentTopic(map).enqueue(new ZCallBackWithProgress<RespBody<CommentPostBo>>() {
                        @Override
                        public void callBack(RespBody<CommentPostBo> response) {
                            try {
                                // fail comes from the callback base class; on success the row's
                                // count is raised locally, e.g. 0 becomes 1, so its comment button
                                // then opens the detail page instead of this dialog.
                                if (!fail) {
                                    Application.APP.get().mInputCache.put("post_detail_" + mDetail.getId(), "");
                                    ZToast.toast("评论成功");
                                    mDetail.setCommentNum(mDetail.getCommentNum()+1);
                                    adapter.notifyDataSetChanged();
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(payView);
                });

                // Runs on every dismissal, including a tap outside, saving the typed text and
                // hiding the keyboard.
                dialog.setOnDismissListener((dialog1)->{
                    Application.APP.get().mInputCache.put("post_detail_" + mDetail.getId(), editText.getText().toString());

                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    ZR.hideSoftkeyboard(getActivity());
                    ZR.hideSoftkeyboard(getActivity(),editText);
                });

                // The keyboard is requested before show, and afterwards the window is set to keep
                // it visible and the dialog is stretched to full width with wrapped height.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                dialog.show();
                //输入框获取焦点
                editText.requestFocus();
                //输入法始终显示
                Window window = dialog.getWindow();
                if (null != window) {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }

                // Starts from the window's current attributes so only width and height change.
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                if (null != window) {
                    params.copyFrom(window.getAttributes());
                }
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                if (null != window) {
                    window.setAttributes(params);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.AccountUserPostFragment");
        super.onResume();
        // Redraws rows on return only once data has loaded and the adapter exists.
        if(isLoaded && adapter !=null) {
            adapter.notifyDataSetChanged();
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.AccountUserPostFragment");
    }

    /**
     * Starts the first fetch once, with load-more off until a non-empty page arrives; later calls
     * do nothing.
     */
    public void firstLoadData(){
        if(isFirstLoad){
            isFirstLoad=false;
            // refreshLayout is null until views are bound, so the fetch can be started before
            // onViewCreated; loadData still needs member.
            if(refreshLayout!=null){
                refreshLayout.setEnableLoadMore(false);
            }
            currentPage=1;
            loadData();
        }
    }

    /**
     * Shows the draft row only when showDraft is set and the count is positive, e.g. 3 fills the
     * formatted string with 3, while 0 hides the row. Does nothing before views are bound.
     */
    public void setDraftNumber(int tempCount) {
        if(null == draftNumTv) {
            return;
        }
        if(tempCount<=0 || !showDraft) {
            draftLayout.setVisibility(View.GONE);
        } else {
            draftNumTv.setText(getContext().getResources().getString(R.string.draft_box_number_string, tempCount));
            draftLayout.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void setSmartRefresh(WeakReference<SmartRefreshLayout> smartRefreshLayout) {
        this.smartRefreshLayout=smartRefreshLayout;
    }

    @Override
    public void refreshData(){
        try {
            currentPage = 1;
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setNoMoreData(false);
            smartRefreshLayout.get().setNoMoreData(false);
            loadData();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void loadMore() {
        try {
            currentPage++;
            loadData();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void parentScrollOffer(int scrollY){
        parentOffset=scrollY;
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this);
        super.onPause();
        try {
            // Scroll depth is parent offset plus inner peak, e.g. 400 + 1200 sends "1600" under
            // the category with the post suffix.
            int s=parentOffset+maxScroll;
            Logger.i("postscroll",getClass().getSimpleName()+";onPause method;parentOffset"+parentOffset+";maxScroll="+maxScroll+";total="+s+" ;mCategory="+mCategory+"::帖子");
            Application.APP.get().sentEvent(mCategory+"::帖子", "Scroll", String.format( "%s", s));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fetches page currentPage of this member's content. The callback closes both layouts'
     * spinners, then replaces rows for page 1 or appends for later pages; an empty first page
     * shows the empty view and clears rows, an empty later page steps back, and both mark no more
     * data.
     */
    public void loadData() {
        Map<String, Object> dataMap = ZR.getDataMap();
        Map<String, Object> param = new HashMap<>();
        dataMap.put("pageNum", currentPage);
        // Both branches send the logged-in id as aid; only the visitor branch adds otherAid with
        // the shown member's id.
        if (member.getAid().equals(ZPreference.getUserId()) && showDraft) {
            param.put("aid", ZPreference.getUserId());
        } else {
            param.put("aid", ZPreference.getUserId());
            param.put("otherAid", member.getAid());
        }
        dataMap.put("param", param);

        APIClient.getInstance().apiInterface.getMyContent(dataMap).enqueue(new ZCallBackWithProgress<RespBody<List<RecipeProduct>>>(false) {
            @Override
            public void callBack(RespBody<List<RecipeProduct>> response) {
                try {
                    // Without the outer layout nothing is updated, neither rows nor paging state.
                    if(smartRefreshLayout==null || smartRefreshLayout.get()==null) {
                        return;
                    }
                    smartRefreshLayout.get().finishRefresh();
                    smartRefreshLayout.get().finishLoadMore();
                    refreshLayout.finishLoadMore();
                    if (!fail) {
                        isLoaded =true;
                        if (null != response.data && !response.data.isEmpty()) {
                            if (null != adapter) {

                                // Load-more is enabled only once a page has rows.
                                refreshLayout.setEnableLoadMore(true);
                                if(currentPage==1){
                                    empty.setVisibility(View.GONE);
                                    moreRecyclerView.setVisibility(View.VISIBLE);
                                    adapter.setDataByRefresh(response.data);
                                }else{
                                    adapter.setData(response.data);
                                }
                            }

                        } else {
                            // E.g. loadMore raised page 3 to 4 and it came back empty: currentPage
                            // returns to 3, so the next load-more asks for 4 again.
                            if (currentPage != 1) {
                                currentPage--;
                                refreshLayout.setEnableLoadMore(true);
                            }else{
                                empty.setVisibility(View.VISIBLE);
                                moreRecyclerView.setVisibility(View.GONE);
                                if(null != adapter) {
                                    adapter.setDataByRefresh(new ArrayList<>());
                                }
                            }

                            // Both layouts mark no more data after an empty page.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            smartRefreshLayout.get().finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        // On failure only the page counter is restored; the spinners were already
                        // closed above.
                        if (currentPage != 1) {
                            currentPage--;
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Set when a row opens the detail page and consumed by onSignEvent.
     */
    private boolean isClick;
    private int clickIndex;
    /**
     * Receives a PostBo on the main thread and writes it into the row opened from here, once;
     * events with no pending click are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignEvent(PostBo event) {
        try {
            if (event == null) return;
            if (isClick) {
                adapter.setItemIndex(clickIndex, event);
                isClick=false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(bundle);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.evvotia.cheftalk.fragment.AccountUserPostFragment", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.AccountUserPostFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

}
