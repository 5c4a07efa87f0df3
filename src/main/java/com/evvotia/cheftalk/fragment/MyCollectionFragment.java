/*
 * Shows one member's liked (type 0) or favorited (type 1) content in a single list with two tabs,
 * recipes in a two-column grid and posts in a linear list, and pages through them from the server.
 * A host is expected to call firstLoadData or refreshData and to pass the parent refresh layout;
 * loadMore is driven by either refresh layout, and loadData routes to one of four request methods
 * by tab and type. Each request callback stops both refresh layouts, rolls back the page counter
 * on failure or an empty page, and toggles the empty view. Post items can be commented on in place
 * through a bottom dialog, or opened in a detail screen whose edited post comes back over
 * EventBus. On pause the deepest scroll reached is sent as an analytics event.
 */
package com.evvotia.cheftalk.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.MenuDishesAdapter;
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
import com.evvotia.cheftalk.resp.Member;
import com.evvotia.cheftalk.resp.PostBo;
import com.evvotia.cheftalk.resp.RecipeProduct;
import com.evvotia.cheftalk.resp.ReciptRecommendList;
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
 * Fragment for the liked/favorites area of a personal page; the views are bound by ButterKnife in
 * onCreateView, so no bound field may be touched before that.
 */
@NBSInstrumented
public class MyCollectionFragment extends ZBaseFragment implements View.OnClickListener {

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    @BindView(R.id.iv_empty)
    ImageView emptyIv;

    @BindView(R.id.tv_empty)
    TextView emptyTv;

    @BindView(R.id.tag_ll)
    LinearLayout tagLl;

    @BindView(R.id.empty_layout)
    FrameLayout empty;

    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;

    @BindView(R.id.tv_post)
    TextView postTv;

    @BindView(R.id.tv_recipe)
    TextView recipeTv;

    @BindView(R.id.draft_layout)
    View draftLayout;

    @BindView(R.id.draft_num_tv)
    TextView draftNumTv;

    /**
     * Adapter for the posts tab; it is also updated from the comment dialog callback, from
     * onResume and from onSignEvent.
     */
    MenuPostAdapter mPostAdapter;
    /**
     * Adapter for the recipes tab, shown by default because currentTab starts at 0.
     */
    private MenuDishesAdapter mRecipeAdapter;
    /**
     * Set after the first successful response of any request; until then onResume does not redraw
     * the post list.
     */
    private boolean isLoaded = false;
    /**
     * One-based page number used by every request except reloadZanRecipe; refresh and tab switch
     * reset it to 1, loadMore adds 1, and a failed or empty later page takes the 1 back.
     */
    private int currentPage = 1;
    /**
     * Zero-based counterpart of currentPage, read only by reloadZanRecipe; loadMore advances it
     * together with currentPage so the two stay offset by one.
     */
    private int index = 0;
    /**
     * Member whose content is shown; its aid is compared with the signed-in user id to tell own
     * content from someone else's.
     */
    private Member member;

    @BindView(R.id.refreshLayout)
    com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Weak handle on the parent page's refresh layout; every request callback returns early when
     * it is null or cleared.
     */
    public WeakReference<com.scwang.smart.refresh.layout.SmartRefreshLayout> smartRefreshLayout;
    private int type = 0;  //0：赞过，1：收藏
    private boolean isMine;//是否是自己的个人中心
    //菜谱
    private int currentTab = 0;
    /**
     * Guards firstLoadData so only its first call requests data.
     */
    private boolean isFirstLoad = true;
    /**
     * Largest scrollY seen on the inner NestedScrollView, reported in onPause.
     */
    private int maxScroll = 0;
    /**
     * Analytics category chosen in onViewCreated and passed to both adapters; it is also the first
     * half of the onPause event name.
     */
    private String mCategory = "";
    /**
     * Tag passed by the host, appended after "::" to the onPause event name.
     */
    private String mTagName = "";
    /**
     * Scroll offset of the parent container, pushed in through parentScrollOffer and added to
     * maxScroll in onPause.
     */
    private int parentOffset = 0;

    /**
     * Set when a post is opened from this list, so that only the next PostBo event is applied and
     * only to that row.
     */
    private boolean isClick;
    /**
     * Adapter position of the post last opened; onSignEvent replaces the item at this position.
     */
    private int clickIndex;

    /**
     * No-argument constructor that Android uses when it recreates a fragment; in that case member,
     * type, isMine, the parent layout and the tag keep their defaults.
     */
    public MyCollectionFragment() {
    }

    /**
     * Stores what the fragment needs; type follows the field comment (0 liked, 1 favorites), and
     * isMine marks the current user's own personal center.
     */
    public MyCollectionFragment(Member member, int type, boolean isMine, WeakReference<com.scwang.smart.refresh.layout.SmartRefreshLayout> smartRefreshLayout, String tag) {
        this.member = member;
        this.smartRefreshLayout = smartRefreshLayout;
        this.type = type;
        this.isMine = isMine;
        this.mTagName = tag;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.d(this + "onCreateView");
        View view = inflater.inflate(R.layout.fragment_account_my_answer, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Configures labels, adapters, the default recipe grid and the listeners; any exception is
     * caught and printed, so setup can stop part way without crashing the host.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            if (member != null) {
                // Sets the empty-state text and icon and the counts on both tabs, e.g. a member
                // with 3 liked recipes and 5 liked posts gets "菜谱 3" and "帖子 5".
                if (type == 0) {
                    emptyTv.setText(ZPreference.getUserId().equals(member.getAid()) && isMine ? "你还没有赞过~" : "Ta还没有赞过~");
                    emptyIv.setImageResource(R.mipmap.empty_zan);

                    recipeTv.setText("菜谱 " + member.getReceipeZanNum());
                    postTv.setText("帖子 " + member.getContentZanNum());
                } else {
                    emptyTv.setText(member.getAid().equals(ZPreference.getUserId()) && isMine ? "你还没有收藏过~" : "Ta还没有收藏过~");
                    emptyIv.setImageResource(R.mipmap.empty_collect);
                    recipeTv.setText("菜谱 " + member.getReceipeFavoriteNum());
                    postTv.setText("帖子 " + member.getContentFavoriteNum());
                }
            }

            recipeTv.setOnClickListener(this);
            postTv.setOnClickListener(this);

            mPostAdapter = new MenuPostAdapter(getContext());
            // The owner's own view uses a liked or favorites category by type; anyone else's page,
            // or isMine being false, uses the shared category.
            if (member.getAid().equals(ZPreference.getUserId()) && isMine) {
                mCategory = type == 0 ? "PersonalCenter_MyVote_ChefApp_900074" : "PersonalCenter_MyCollection_ChefApp_900074";
            } else {
                mCategory = "ChefTalk_Ta_ChefApp_900074";
            }
            mPostAdapter.category = mCategory;
            if (type == 0) {
                mPostAdapter.label = "A::赞过";
            } else {
                mPostAdapter.label = "A::帖子";
            }
            // Post clicks either open the comment dialog or open the detail screen.
            mPostAdapter.setOnItemClickListener((OnItemClickListener<RecipeProduct>) (itemView, data, position) -> {
                // The comment icon of a post with no comments opens an in-place comment dialog
                // instead of the detail screen.
                if (data.getCommentNum() == 0 && itemView.getId() == R.id.tv_comment) {
                    //写评论
                    pingLun(data, position);
                } else {
                    // Remembered so onSignEvent can write the edited post from the detail screen
                    // back into this row.
                    clickIndex = position;
                    isClick = true;
                    //跳转到详情
                    Intent intent = new Intent(ZActivityManager.getInstance().getCurrentActivity(), PostDetailsActivity.class);
                    if (itemView.getId() == R.id.tv_comment) {//帖子点击评论
                        intent.putExtra("commentClick", 1);
                    }
                    intent.putExtra("TOPIC_ID", data.getId());
                    // The detail screen gets the item both as an id and as a PostBo converted from
                    // the RecipeProduct.
                    intent.putExtra(CONST.IntentKey.POSTBOKEY, PostBo.Companion.recipeProductConvertPostBo(data));
                    startActivity(intent);
                }
            });

            mRecipeAdapter = new MenuDishesAdapter(R.layout.menu_dishes_viewholder);
            // Only on someone else's liked list, or when isMine is false, do recipe items get the
            // extra tag name.
            if (!member.getAid().equals(ZPreference.getUserId()) || !isMine) {
                if (this.type == 0) {
                    mRecipeAdapter.tagName = "-赞过";
                }
            }
            mRecipeAdapter.category = mCategory;
            tagLl.setVisibility(View.VISIBLE);
            draftLayout.setVisibility(View.GONE);

            if (!isMine) {//别人的收藏，Tab与底部的间距改为16dp
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tagLl.getLayoutParams();
                params.setMargins(0, 0, 0, (int) ZR.convertDpToPx(16));
            }

            // Recipe tab is the default: a two-column grid with 12dp side padding, the same
            // settings onClick restores for that tab.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            moreRecyclerView.setLayoutManager(gridLayoutManager);
            moreRecyclerView.setPadding((int) ZR.convertDpToPx(12), 0, (int) ZR.convertDpToPx(12), 0);
            moreRecyclerView.setAdapter(mRecipeAdapter);

            // Loading more from the inner layout runs the same loadMore as the host uses.
            refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                loadMore();
            });
            // Keeps only the deepest vertical position, so scrolling back up does not reduce the
            // reported value.
            nestedScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                maxScroll = Math.max(scrollY, maxScroll);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a bottom comment dialog for one post after the login check passes and sends the
     * comment to the server; the text is kept per post in the application's input cache so an
     * unsent draft returns the next time the dialog opens.
     */
    private void pingLun(RecipeProduct mDetail, int index) {
        // The dialog is built only inside the callback ZR.isLogin runs, so nothing happens here
        // without that callback.
        ZR.isLogin(getContext(), () -> {
            if (mDetail == null) {
                return;
            }
            //弹出提交评论
            final Dialog dialog = new BottomDialog(getContext());
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_add_tag);
            final EditText edittext = dialog.findViewById(R.id.edit_text);
            // Restores a draft for this post from the cache key "post_detail_" plus the post id.
            edittext.setText(Application.APP.get().mInputCache.get("post_detail_" + mDetail.getId()));
            // Hides the keyboard first, then refuses empty text with a toast and leaves the dialog
            // open.
            dialog.findViewById(R.id.confirm_bt).setOnClickListener((v) -> {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
                ZR.hideSoftkeyboard(getActivity());
                ZR.hideSoftkeyboard(getActivity(), edittext);
                if (StringUtil.isEmpty(edittext.getText())) {
                    ZToast.toast("请输入评论内容");
                    return;
                }
                // Dismissing here runs the dismiss listener, which saves the typed text as a
                // draft; the success callback below clears it again, so the draft survives only if
                // the request fails.
                dialog.dismiss();
                String content = edittext.getText().toString();

                Map<String, Object> data = ZR.getDataMap();
                data.put("content", content);
                data.put("contentId", mDetail.getId());
                data.put("createdFrom", 1);

                // The callback variant with progress is used for the send; fail is set by the base
                // callback class.
                APIClient.getInstance().apiInterface.commentTopic(data).enqueue(new ZCallBackWithProgress<RespBody<CommentPostBo>>() {
                    @Override
                    public void callBack(RespBody<CommentPostBo> respBody) {
                        try {
                            if (!this.fail) {
                                // Clears the draft saved by the dismiss listener, since the
                                // comment is now posted.
                                Application.APP.get().mInputCache.put("post_detail_" + mDetail.getId(), ""); //发送成功后清除记录
                                ZToast.toast("评论成功");
                                // Bumps the local count so the post shows one comment without
                                // reloading; the next click on its comment icon then opens the
                                // detail screen.
                                mDetail.setCommentNum(mDetail.getCommentNum() + 1);
                                mPostAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            });
            // Any dismissal, by confirm or by touching outside, stores the current text as the
            // post's draft and hides the keyboard.
            dialog.setOnDismissListener((d) -> {
                Application.APP.get().mInputCache.put("post_detail_" + mDetail.getId(), edittext.getText().toString());
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
                ZR.hideSoftkeyboard(getActivity());
                ZR.hideSoftkeyboard(getActivity(), edittext);
            });
            // Asks for the keyboard before show and sets the window's soft input mode to always
            // visible, so the keyboard opens with the dialog.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edittext, InputMethodManager.SHOW_IMPLICIT);
            dialog.show();
            edittext.requestFocus();
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            if (dialogWindow != null) {
                lp.copyFrom(dialogWindow.getAttributes());
            }
            // Copies the dialog window's attributes and widens it to full width with height fitted
            // to its content.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (dialogWindow != null) {
                dialogWindow.setAttributes(lp);
            }
        });

    }

    /**
     * Replaces the member and refreshes the counts in both tab labels by type; the empty-state
     * text and category set in onViewCreated are left unchanged.
     */
    public void resetMember(Member member) {
        this.member = member;
        if (type == 0) {
            recipeTv.setText("菜谱 " + member.getReceipeZanNum());
            postTv.setText("帖子 " + member.getContentZanNum());
        } else {
            recipeTv.setText("菜谱 " + member.getReceipeFavoriteNum());
            postTv.setText("帖子 " + member.getContentFavoriteNum());
        }
    }

    /**
     * Once data has loaded, redraws the post list on return so counts changed elsewhere in the
     * list's items show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isLoaded) {
            if (mPostAdapter != null) {
                mPostAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Requests the current tab from the first page on the first call only; later calls do nothing,
     * and refreshData is the way to reload.
     */
    public void firstLoadData() {
        try {
            if (isFirstLoad) {
                isFirstLoad = false;

                currentPage = 1;
                index = 0;
                loadData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the host swap the parent refresh layout that request callbacks report to.
     */
    @Override
    public void setSmartRefresh(WeakReference<SmartRefreshLayout> smartRefreshLayout) {
        this.smartRefreshLayout = smartRefreshLayout;
    }

    /**
     * Restarts paging at page 1 and index 0 and clears the no-more-data flag on both the inner and
     * the parent refresh layout before loading.
     */
    @Override
    public void refreshData() {
        try {
            currentPage = 1;
            index = 0;
            refreshLayout.setNoMoreData(false);
            smartRefreshLayout.get().setNoMoreData(false);

            loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Advances both counters, e.g. from page 2 and index 1 to page 3 and index 2; the request
     * callback takes the step back if that page fails or is empty.
     */
    @Override
    public void loadMore() {
        try {
            currentPage++;
            index++;
            loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the parent container's scroll offset for the total reported in onPause.
     */
    @Override
    public void parentScrollOffer(int scrollY) {
        this.parentOffset = scrollY;
    }

    /**
     * Sends a "Scroll" event named category plus "::" plus tag with the total depth, e.g.
     * parentOffset 300 and maxScroll 1200 give "1500".
     */
    @Override
    public void onPause() {
        super.onPause();

        try {
            String event = mCategory + "::" + mTagName;
            int total = parentOffset + maxScroll;
            Logger.i(this.getClass().getSimpleName() + ";onPause method;" + "parentOffset" + parentOffset + ";maxScroll=" + maxScroll + ";total=" + total + " ;mCategory=" + event);
            Application.APP.get().sentEvent(event, "Scroll", "" + total);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes by tab and type: recipes with type 0 use the index-based liked request, and the other
     * three cases use page numbers.
     */
    public void loadData() {
        try {
            if (currentTab == 0) {
                if (type == 0) {
                    reloadZanRecipe();
                } else {
                    reloadFavoriteRecipe();
                }
            } else {
                if (type == 0) {
                    reloadZanPost();
                } else {
                    reloadFavoritePost();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests a page of liked recipes by zero-based index; only recipe and post callbacks of this
     * shape touch the recipe adapter.
     */
    private void reloadZanRecipe() {
        Map<String, Object> data = ZR.getDataMap();
        // This request pages by index, not pageNum, so it starts at 0.
        data.put("index", index);
        // otherAid is added only when the member is not the signed-in user; otherwise the request
        // carries no member id here.
        if (!member.getAid().equals(ZPreference.getUserId())) {
            data.put("otherAid", member.getAid());
        }
        APIClient.getInstance().apiInterface.getMyZanRecipes(data).enqueue(new ZCallBack<RespBody<List<ReciptRecommendList>>>() {
            @Override
            public void callBack(RespBody<List<ReciptRecommendList>> listRespBody) {
                try {
                    // If the parent layout is gone the whole response is dropped, including
                    // stopping the inner load-more spinner and updating the list.
                    if (smartRefreshLayout == null || smartRefreshLayout.get() == null) {
                        return;
                    }

                    // Stops both spinners of the parent and the inner load-more before looking at
                    // the result, so they stop on success, failure and empty pages alike.
                    smartRefreshLayout.get().finishRefresh();
                    smartRefreshLayout.get().finishLoadMore();
                    refreshLayout.finishLoadMore();

                    // On failure a later page gives back its step, e.g. index 2 returns to 1 so
                    // the next loadMore asks for 2 again; index 0 is left as is.
                    if (fail) {
                        if (index != 0) {
                            index--;
                        }
                    } else {
                        isLoaded = true;
                        // A non-empty first page replaces the list and hides the empty view; a
                        // later page goes to setData.
                        if (listRespBody.data != null && !listRespBody.data.isEmpty()) {
                            if (mRecipeAdapter != null) {
                                if (index == 0) {
                                    mRecipeAdapter.setDataByRefresh(listRespBody.data);
                                    empty.setVisibility(View.GONE);
                                    moreRecyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    mRecipeAdapter.setData(listRespBody.data);
                                }
                            }
                        } else {
                            // An empty later page rolls the index back; an empty first page shows
                            // the empty view and clears the list.
                            if (index != 0) {
                                index--;
                            } else {
                                empty.setVisibility(View.VISIBLE);
                                moreRecyclerView.setVisibility(View.GONE);
                                if (null != mRecipeAdapter) {
                                    mRecipeAdapter.setDataByRefresh(new ArrayList<>());
                                }
                            }
                            // Any empty result, first page or not, marks both refresh layouts as
                            // having no more data until refreshData or a tab switch clears the
                            // flag.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            smartRefreshLayout.get().finishLoadMoreWithNoMoreData();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests a page of favorited recipes by one-based pageNum, with the user ids nested under
     * "param"; the result handling matches reloadZanRecipe but keyed on currentPage.
     */
    private void reloadFavoriteRecipe() {
        Map<String, Object> data = ZR.getDataMap();
        Map<String, Object> param = new HashMap<>();

        // pageNum sits in the outer map while aid and otherAid go inside the nested param map.
        data.put("pageNum", currentPage);
        if (member.getAid().equals(ZPreference.getUserId())) {
            param.put("aid", ZPreference.getUserId());
        } else {
            param.put("aid", ZPreference.getUserId());
            param.put("otherAid", member.getAid());
        }
        data.put("param", param);
        APIClient.getInstance().apiInterface.getMyFavoriteRecipes(data).enqueue(new ZCallBack<RespBody<List<ReciptRecommendList>>>() {
            @Override
            public void callBack(RespBody<List<ReciptRecommendList>> listRespBody) {
                try {
                    if (smartRefreshLayout == null || smartRefreshLayout.get() == null) {
                        return;
                    }

                    smartRefreshLayout.get().finishRefresh();
                    smartRefreshLayout.get().finishLoadMore();
                    refreshLayout.finishLoadMore();

                    // On failure, e.g. page 3 goes back to 2 so the next loadMore retries page 3;
                    // page 1 stays at 1.
                    if (fail) {
                        if (currentPage != 1) {
                            currentPage--;
                        }
                    } else {
                        isLoaded = true;
                        if (listRespBody.data != null && !listRespBody.data.isEmpty()) {
                            if (mRecipeAdapter != null) {
                                if (currentPage == 1) {
                                    mRecipeAdapter.setDataByRefresh(listRespBody.data);
                                    empty.setVisibility(View.GONE);
                                    moreRecyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    mRecipeAdapter.setData(listRespBody.data);
                                }
                            }
                        } else {
                            // An empty page after the first undoes the increment from loadMore,
                            // e.g. page 4 back to 3, and still ends load-more with no more data.
                            if (currentPage != 1) {
                                currentPage--;
                            } else {
                                empty.setVisibility(View.VISIBLE);
                                moreRecyclerView.setVisibility(View.GONE);
                                if (null != mRecipeAdapter) {
                                    mRecipeAdapter.setDataByRefresh(new ArrayList<>());
                                }
                            }
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            smartRefreshLayout.get().finishLoadMoreWithNoMoreData();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests a page of liked posts by pageNum and fills the post adapter; the empty view and
     * list visibility change before the data is set on a first page.
     */
    public void reloadZanPost() {
        Map<String, Object> data = ZR.getDataMap();
        data.put("pageNum", currentPage);

        // The nested param map here comes from ZR.getDataMap, while the two favorites requests
        // start from an empty HashMap.
        Map<String, Object> param = ZR.getDataMap();
        if (member.getAid().equals(ZPreference.getUserId())) {
            param.put("aid", ZPreference.getUserId());
        } else {
            param.put("aid", ZPreference.getUserId());
            param.put("otherAid", member.getAid());
        }

        data.put("param", param);
        APIClient.getInstance().apiInterface.getMyZanContent(data).enqueue(new ZCallBack<RespBody<List<RecipeProduct>>>() {
            @Override
            public void callBack(RespBody<List<RecipeProduct>> listRespBody) {
                try {
                    if (smartRefreshLayout == null || smartRefreshLayout.get() == null) {
                        return;
                    }
                    smartRefreshLayout.get().finishRefresh();
                    smartRefreshLayout.get().finishLoadMore();
                    refreshLayout.finishLoadMore();

                    if (fail) {
                        if (currentPage != 1) {
                            currentPage--;
                        }
                    } else {
                        isLoaded = true;
                        if (listRespBody.data != null && !listRespBody.data.isEmpty()) {
                            if (mPostAdapter != null) {
                                if (currentPage == 1) {
                                    empty.setVisibility(View.GONE);
                                    moreRecyclerView.setVisibility(View.VISIBLE);
                                    mPostAdapter.setDataByRefresh(listRespBody.data);
                                } else {
                                    mPostAdapter.setData(listRespBody.data);
                                }
                            }
                        } else {
                            if (currentPage != 1) {
                                currentPage--;
                            } else {
                                empty.setVisibility(View.VISIBLE);
                                moreRecyclerView.setVisibility(View.GONE);
                                if (null != mPostAdapter) {
                                    mPostAdapter.setDataByRefresh(new ArrayList<>());
                                }
                            }
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            smartRefreshLayout.get().finishLoadMoreWithNoMoreData();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests a page of favorited posts by pageNum; paging, rollback and empty handling are the
     * same as reloadZanPost.
     */
    public void reloadFavoritePost() {
        Map<String, Object> data = ZR.getDataMap();
        Map<String, Object> param = new HashMap<>();

        data.put("pageNum", currentPage);
        if (member.getAid().equals(ZPreference.getUserId())) {
            param.put("aid", ZPreference.getUserId());
        } else {
            param.put("aid", ZPreference.getUserId());
            param.put("otherAid", member.getAid());
        }
        data.put("param", param);
        APIClient.getInstance().apiInterface.getMyFavoriteContent(data).enqueue(new ZCallBack<RespBody<List<RecipeProduct>>>() {
            @Override
            public void callBack(RespBody<List<RecipeProduct>> listRespBody) {
                try {
                    if (smartRefreshLayout == null || smartRefreshLayout.get() == null) {
                        return;
                    }
                    smartRefreshLayout.get().finishRefresh();
                    smartRefreshLayout.get().finishLoadMore();
                    refreshLayout.finishLoadMore();

                    if (fail) {
                        if (currentPage != 1) {
                            currentPage--;
                        }
                    } else {
                        isLoaded = true;
                        if (listRespBody.data != null && !listRespBody.data.isEmpty()) {
                            if (mPostAdapter != null) {
                                if (currentPage == 1) {
                                    empty.setVisibility(View.GONE);
                                    moreRecyclerView.setVisibility(View.VISIBLE);
                                    mPostAdapter.setDataByRefresh(listRespBody.data);
                                } else {
                                    mPostAdapter.setData(listRespBody.data);
                                }
                            }
                        } else {
                            if (currentPage != 1) {
                                currentPage--;
                            } else {
                                empty.setVisibility(View.VISIBLE);
                                moreRecyclerView.setVisibility(View.GONE);
                                if (null != mPostAdapter) {
                                    mPostAdapter.setDataByRefresh(new ArrayList<>());
                                }
                            }
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            smartRefreshLayout.get().finishLoadMoreWithNoMoreData();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Switches between the recipe and post tabs: sends a tab-click event, resets paging, restyles
     * both labels, swaps layout manager and adapter, clears the old items and loads the first
     * page.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_recipe: {
                // Clicking the tab already shown does nothing, so no event is sent and no reload
                // happens.
                if (currentTab == 0) {
                    return;
                }

                // The event category follows the same own-versus-other rule as mCategory in
                // onViewCreated.
                if (member.getAid().equals(ZPreference.getUserId()) && isMine) {
                    Application.APP.get().sentEvent(type == 0 ? "PersonalCenter_MyVote_ChefApp_900074" : "PersonalCenter_MyCollection_ChefApp_900074", "Click", "A::TabButton_B::_C::_D::_E::_F::_G::菜谱");
                } else {
                    Application.APP.get().sentEvent("ChefTalk_Ta_ChefApp_900074", "Click", "A::TabButton_B::_C::_D::_E::_F::_G::菜谱");
                }

                // Both counters reset because the recipe tab may use either index or pageNum,
                // depending on type.
                currentTab = 0;
                index = 0;
                currentPage = 1;

                recipeTv.setTextColor(getContext().getResources().getColor(R.color.lsq_color_white, null));
                recipeTv.setBackgroundResource(R.drawable.rounded_fa6e3d_4dp_background);
                recipeTv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);

                postTv.setTextColor(getContext().getResources().getColor(R.color.color_8F8F8F, null));
                postTv.setBackgroundResource(R.drawable.rounded_efefef_4dp);
                postTv.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);

                // The layout manager is cleared before the grid is set; the recipe tab is a
                // two-column grid with 12dp side padding.
                moreRecyclerView.setLayoutManager(null);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                moreRecyclerView.setLayoutManager(gridLayoutManager);
                moreRecyclerView.setPadding((int) ZR.convertDpToPx(12), 0, (int) ZR.convertDpToPx(12), 0);

                // Clearing before reattaching keeps items from the previous load of this tab off
                // screen until the new first page arrives.
                mRecipeAdapter.clearData();

                moreRecyclerView.setAdapter(mRecipeAdapter);

                // Only the inner layout's no-more-data flag is cleared here; the parent's flag is
                // cleared by refreshData.
                refreshLayout.setNoMoreData(false);

                loadData();
            }
            break;
            case R.id.tv_post: {
                // Same steps as the recipe tab but with a one-column linear list, no side padding
                // and the post adapter.
                if (currentTab == 1) {
                    return;
                }
                if (member.getAid().equals(ZPreference.getUserId()) && isMine) {
                    Application.APP.get().sentEvent(type == 0 ? "PersonalCenter_MyVote_ChefApp_900074" : "PersonalCenter_MyCollection_ChefApp_900074", "Click", "A::TabButton_B::_C::_D::_E::_F::_G::帖子");
                } else {
                    Application.APP.get().sentEvent("ChefTalk_Ta_ChefApp_900074", "Click", "A::TabButton_B::_C::_D::_E::_F::_G::帖子");
                }

                currentTab = 1;
                currentPage = 1;
                index = 0;

                postTv.setTextColor(getContext().getResources().getColor(R.color.lsq_color_white, null));
                postTv.setBackgroundResource(R.drawable.rounded_fa6e3d_4dp_background);
                postTv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);


                recipeTv.setTextColor(getContext().getResources().getColor(R.color.color_8F8F8F, null));
                recipeTv.setBackgroundResource(R.drawable.rounded_efefef_4dp);
                recipeTv.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);

                moreRecyclerView.setLayoutManager(null);
                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                moreRecyclerView.setLayoutManager(manager);
                moreRecyclerView.setPadding(0, 0, 0, 0);
                // Clears earlier posts so the list starts empty until page 1 of the posts arrives.
                mPostAdapter.clearData();
                moreRecyclerView.setAdapter(mPostAdapter);

                refreshLayout.setNoMoreData(false);

                loadData();
            }
            break;
        }
    }


    /**
     * Receives an edited PostBo on the main thread, usually from the detail screen opened by an
     * item click, and writes it into the remembered row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignEvent(PostBo data) {
        try {
            // Applies the event only once per opened post, so events for posts opened elsewhere do
            // not overwrite clickIndex.
            if (data != null && isClick) {
                mPostAdapter.setItemIndex(clickIndex, data);
                isClick = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
