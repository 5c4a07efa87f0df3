/*
 * Shows either the posts and recipes a member has liked (type 0) or those they have favorited
 * (type 1), each in its own tab inside a profile page that supplies an outer SmartRefreshLayout.
 * onViewCreated fills the count labels, builds both adapters and starts with a two-column recipe
 * grid. The host then drives loading through firstLoadData, refreshData and loadMore. Each of
 * these resets or advances the shared paging counters and calls loadData, which picks one of four
 * request methods by currentTab and type; their callbacks fill the adapter or show the empty
 * layout. Tab clicks swap the layout manager and adapter, and the post list also supports inline
 * commenting, live item updates through EventBus and a scroll-depth analytics event on pause.
 */
package com.evvotia.cheftalk.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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

public class AccountUserCollectionFragment extends ZBaseFragment implements View.OnClickListener {

    /**
     * Becomes true the first time any loader gets a response that did not fail, even an empty one.
     * Until then onResume does nothing.
     */
    private boolean isLoaded = false;
    /**
     * One-based page number, sent as pageNum by the liked-post, favorite-recipe and favorite-post
     * loaders. loadMore increments it, and those loaders step it back by one when a later page
     * fails or comes back empty.
     */
    private int currentPage = 1;
    private MenuDishesAdapter mRecipeAdapter;
    /**
     * Zero-based page counter, sent as "index" only by reloadZanRecipe. That loader rolls it back
     * on failure or an empty page, the same way the other loaders roll back currentPage.
     */
    private int index = 0;
    /*
     * 0 表示赞
     * 1 表示收藏
     * */
    private int type = 0;
    @BindView(R.id.tv_recipe)
    TextView recipeTv;
    @BindView(R.id.tv_post)
    TextView postTv;
    /**
     * 0 selects the recipe tab and 1 the post tab. Only onClick changes it, and loadData reads it
     * to choose the request.
     */
    private int currentTab = 0;

    /**
     * Lets firstLoadData run only once per member. resetMember sets it back to true.
     */
    private boolean isFirstLoad = true;
    /**
     * Outer refresh layout owned by the host page. Every load callback finishes its refresh and
     * load-more states, and returns before touching anything if the reference is null or cleared.
     */
    public WeakReference<SmartRefreshLayout> smartRefreshLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_layout)
    FrameLayout empty;
    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;
    @BindView(R.id.iv_empty)
    ImageView emptyIv;
    @BindView(R.id.tv_empty)
    TextView emptyTv;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    /**
     * Combined with "member's aid equals the stored user id" to decide whether the page is the
     * viewer's own. That choice affects the empty text, the analytics category and the recipe tag.
     */
    private boolean isMine;

    /**
     * Used when the framework recreates the fragment. All fields then keep their defaults (member
     * null, type 0, isMine false, no outer layout), so onViewCreated leaves the labels as laid
     * out.
     */
    public AccountUserCollectionFragment() {
    }

    @BindView(R.id.draft_layout)
    View draftLayout;
    @BindView(R.id.tag_ll)
    LinearLayout tagLl;
    @BindView(R.id.draft_num_tv)
    TextView draftNumTv;
    MenuPostAdapter mPostAdapter;

    /**
     * Deepest scrollY seen in the nested scroll view. onPause adds it to parentOffset to report
     * total scroll depth.
     */
    private int maxScroll = 0;
    /**
     * Analytics category shared by both adapters and the onPause event key. It is chosen once in
     * onViewCreated from the own-page test.
     */
    private String mCategory = "";
    private String mTagName = "";

    /**
     * Normal entry point. The host passes the member whose likes or favorites are listed, the type
     * (0 likes, 1 favorites), and the outer refresh layout that load callbacks report to.
     */
    public AccountUserCollectionFragment(Member member, int type, boolean isMine,
                                         WeakReference<SmartRefreshLayout> smartRefreshLayout, String tagName) {
        this.member = member;
        this.smartRefreshLayout = smartRefreshLayout;
        this.type = type;
        this.isMine = isMine;
        this.mTagName = tagName;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.d(this + "onCreateView");
        // ButterKnife binds every @BindView field here, so onViewCreated and the callbacks can
        // only use those views after this runs.
        View view = inflater.inflate(R.layout.fragment_account_my_answer, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private Member member;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // A null member leaves the empty text, icon and tab labels as the layout defines them;
            // the adapters are still built below.
            if (member != null) {
                //0 是赞，1 是收藏
                if (type == 0) {
                    // The "you" wording needs both a matching user id and isMine; any other case
                    // gets the "Ta" wording.
                    this.emptyTv.setText(ZPreference.getUserId().equals(member.getAid()) && isMine ? "您还没有赞过~" : "Ta还没有赞过~");
                    this.emptyIv.setImageResource(R.mipmap.empty_zan);
                    recipeTv.setText("菜谱 " + this.member.getReceipeZanNum());
                    postTv.setText("帖子 " + this.member.getContentZanNum());
                } else {
                    this.emptyTv.setText(member.getAid().equals(ZPreference.getUserId()) && isMine
                            ? "您还没有收藏过~" : "Ta还没有收藏过~");
                    this.emptyIv.setImageResource(R.mipmap.empty_collect);
                    recipeTv.setText("菜谱 " + this.member.getReceipeFavoriteNum());
                    postTv.setText("帖子 " + this.member.getContentFavoriteNum());
                }
            }
            recipeTv.setOnClickListener(this);
            postTv.setOnClickListener(this);
            mPostAdapter = new MenuPostAdapter(getContext());
            // Own liked page, own favorite page, and anyone else's page each get a different
            // category.
            if (member != null && member.getAid().equals(ZPreference.getUserId()) && isMine) {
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
            // The post adapter reports the clicked view along with the item and its position, so a
            // single listener handles both the row and its comment button.
            mPostAdapter.setOnItemClickListener((OnItemClickListener<RecipeProduct>) (v, mRecipeProduct, position) -> {
                // A post with no comments opens the quick comment dialog when its comment button
                // is tapped. Any other tap, including the comment button on a post that already
                // has comments, opens the details screen.
                if (mRecipeProduct.getCommentNum() == 0 && v.getId() == R.id.tv_comment) {
                    pingLun(mRecipeProduct, position);
                } else {
                    // Remembered so that onSignEvent can replace this row when the details screen
                    // posts an updated PostBo.
                    clickIndex = position;
                    isClick = true;
                    Intent intent = new Intent(ZActivityManager.getInstance().getCurrentActivity(), PostDetailsActivity.class);
                    if (v.getId() == R.id.tv_comment) {
                        // Marks that the details screen was reached through the comment button
                        // rather than the row itself.
                        intent.putExtra("commentClick", 1);
                    }
                    intent.putExtra("TOPIC_ID", mRecipeProduct.getId());
                    intent.putExtra(CONST.IntentKey.POSTBOKEY, PostBo.Companion.recipeProductConvertPostBo(mRecipeProduct));
                    startActivity(intent);
                }
            });

            mRecipeAdapter = new MenuDishesAdapter(R.layout.menu_dishes_viewholder);
            // The "-赞过" tag is set only for liked lists that are not the viewer's own page.
            // Favorite lists and the viewer's own pages keep the adapter's default tag.
            if (member == null || !member.getAid().equals(ZPreference.getUserId()) || !isMine) {
                if (type == 0) {
                    mRecipeAdapter.tagName = "-赞过";
                }
            }
            mRecipeAdapter.category = mCategory;
            tagLl.setVisibility(View.VISIBLE);
            draftLayout.setVisibility(View.GONE);
            // Pages that are not marked as mine get an extra 16dp below the tab row.
            if (!isMine) {
                LinearLayout.LayoutParams paramsTag = (LinearLayout.LayoutParams) tagLl.getLayoutParams();
                paramsTag.setMargins(0, 0, 0, (int) ZR.convertDpToPx(16));
            }
            // Starts on the recipe tab: a two-column grid with 12dp side padding. onClick rebuilds
            // the same setup when the user switches back to recipes.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            moreRecyclerView.setLayoutManager(gridLayoutManager);
            moreRecyclerView.setPadding((int) ZR.convertDpToPx(12), 0, (int) ZR.convertDpToPx(12), 0);
            moreRecyclerView.setAdapter(mRecipeAdapter);

            // Pull-up on the inner layout advances the page counters and loads the next page for
            // the current tab.
            refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
            nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Keeps the maximum rather than the current value, so scrolling back up does
                    // not lower the reported depth.
                    AccountUserCollectionFragment.this.maxScroll = Math.max(scrollY, AccountUserCollectionFragment.this.maxScroll);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a bottom dialog for commenting on a post. The block is handed to ZR.isLogin, and a
     * null item makes it return without showing anything.
     */
    private void pingLun(RecipeProduct mDetail, int position) {
        ZR.isLogin(getContext(), () -> {
            if (mDetail == null) {
                return;
            }
            final Dialog bottomDialog = new BottomDialog(getContext());
            bottomDialog.setCanceledOnTouchOutside(true);
            bottomDialog.setContentView(R.layout.dialog_add_tag);
            EditText translation = bottomDialog.findViewById(R.id.edit_text);
            // Restores any unsent draft for this post. Drafts are keyed by "post_detail_" plus the
            // post id in the app-wide input cache.
            translation.setText(Application.APP.get().mInputCache.get("post_detail_" + mDetail.getId()));
            bottomDialog.findViewById(R.id.confirm_bt).setOnClickListener(v -> {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(translation.getWindowToken(), 0);
                ZR.hideSoftkeyboard(getActivity());
                ZR.hideSoftkeyboard(getActivity(), translation);
                //关闭软键盘后弹框消失
                if (StringUtil.isEmpty(translation.getText())) {
                    ZToast.toast("请输入评论内容");
                    return;
                }
                // An empty input keeps the dialog open with a toast. Otherwise the dialog is
                // dismissed before sending, so the dismiss listener saves the text as a draft
                // first. A successful reply then overwrites that draft with "", while a failed
                // reply leaves it to be restored next time.
                bottomDialog.dismiss();

                String data = translation.getText().toString();
                // Request body: the comment text, the post id as contentId, and createdFrom set to
                // 1, added to the map that ZR.getDataMap returns.
                Map dataMap = ZR.getDataMap();
                dataMap.put("content", data);
                dataMap.put("contentId", mDetail.getId());
                dataMap.put("createdFrom", 1);

                APIClient.getInstance().apiInterface.commentTopic(dataMap).enqueue(new ZCallBackWithProgress<RespBody<CommentPostBo>>() {
                    @Override
                    public void callBack(RespBody<CommentPostBo> response) {
                        try {
                            if (!this.fail) {
                                Application.APP.get().mInputCache.put("post_detail_" + mDetail.getId(), "");
                                ZToast.toast("评论成功");
                                // The count is updated on the local item and the whole post list
                                // is redrawn, so the item shows the new count without reloading
                                // the page.
                                mDetail.setCommentNum(mDetail.getCommentNum() + 1);
                                mPostAdapter.notifyDataSetChanged();//刷新列表
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            });

            // Runs on every dismissal, whether sent, cancelled or touched outside. It stores the
            // current text as the draft and hides the keyboard.
            bottomDialog.setOnDismissListener(dialog -> {
                Application.APP.get().mInputCache.put("post_detail_" + mDetail.getId(), translation.getText().toString());
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(translation.getWindowToken(), 0);
                ZR.hideSoftkeyboard(getActivity());
                ZR.hideSoftkeyboard(getActivity(), translation);
            });
            // Requests the keyboard for the input field, and below forces it visible through the
            // dialog window's soft-input mode, so typing can start at once.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(translation, InputMethodManager.SHOW_IMPLICIT);
            bottomDialog.show();
            translation.requestFocus();
            Window dialogWindow = bottomDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            // Copies the dialog window's existing attributes and only overrides the size: full
            // width, height fitted to the content.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            if (dialogWindow != null) {
                lp.copyFrom(dialogWindow.getAttributes());  //获取对话框当前的参数值
            }
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //宽度占满
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //按照内容适应
            if (dialogWindow != null) {
                dialogWindow.setAttributes(lp);
            }
        });

    }


    /**
     * Updates the two count labels for the current type. The list, loaded for the old counts, loads
     * again the next time the page is shown (firstLoadData).
     */
    public void resetMember(Member member) {
        this.member = member;
        isFirstLoad = true;
        if (type == 0) {
            recipeTv.setText("菜谱 " + member.getReceipeZanNum());
            postTv.setText("帖子 " + member.getContentZanNum());
        } else {
            recipeTv.setText("菜谱 " + member.getReceipeFavoriteNum());
            postTv.setText("帖子 " + member.getContentFavoriteNum());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Does nothing until some load has succeeded. After that, each resume redraws the post
            // rows so edits made to their items, for example comment counts, become visible.
            if (!isLoaded) {
                return;
            }
            if (mPostAdapter != null) mPostAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads on the first call, and on the first after resetMember. Other calls do nothing;
     * refreshData reloads.
     */
    public void firstLoadData() {
        if (isFirstLoad) {
            isFirstLoad = false;
            currentPage = 1;
            index = 0;
            loadData();
        }
    }

    @Override
    public void setSmartRefresh(WeakReference<SmartRefreshLayout> smartRefreshLayout) {
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    public void refreshData() {
        try {
            currentPage = 1;
            index = 0;
            refreshLayout.setNoMoreData(false);
            // Clears the no-more-data flag on both the inner and the outer layout so paging can
            // resume. If the outer reference is unset, the exception is caught here and no load
            // starts.
            this.smartRefreshLayout.get().setNoMoreData(false);
            loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadMore() {
        try {
            // Both counters advance, although each loader sends only one of them. For example,
            // after a reset, the first loadMore sends index 1 for liked recipes and pageNum 2 for
            // the other three lists.
            currentPage++;
            index++;
            loadData();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void parentScrollOffer(int parentScrollY) {
        // Scroll offset of the parent page, supplied by the host and added to this fragment's own
        // depth in onPause.
        this.parentOffset = parentScrollY;
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Example: mCategory "ChefTalk_Ta_ChefApp_900074", a tag name of "X", parentOffset 300
            // and maxScroll 1200 send a "Scroll" event keyed "ChefTalk_Ta_ChefApp_900074::X" with
            // the value "1500".
            String key = mCategory + "::" + mTagName;
            int sumScroll = parentOffset + maxScroll;
            Logger.i(this.getClass().getSimpleName() + ";onPause method;parentOffset" + parentOffset + ";maxScroll=" + maxScroll + ";total=" + sumScroll + " ;mCategory=" + key);
            Application.APP.get().sentEvent(key, "Scroll", "" + sumScroll);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int clickIndex;
    private boolean isClick;
    private int parentOffset = 0;

    public void loadData() {
        // Tab 0 with type 0 loads liked recipes, tab 0 with type 1 loads favorite recipes, tab 1
        // with type 0 loads liked posts, and tab 1 with type 1 loads favorite posts.
        if (currentTab == 0) {//菜谱
            if (type == 0) {
                reloadZanRecipe();
            } else {
                reloadFavoriteRecipe();
            }
        } else {//帖子
            if (type == 0) {
                reloadZanPost();
            } else {
                reloadFavoritePost();
            }
        }
    }

    /**
     * Liked recipes are paged by the zero-based index rather than pageNum. The other member's aid
     * goes at the top level of the body and is omitted for the viewer's own list.
     */
    private void reloadZanRecipe() {
        Map dataMap = ZR.getDataMap();

        //用户中心 菜谱 赞 列表
        dataMap.put("index", index);
        //不传参数，默认查询自己的，传对方的aid,则查询对方的
        if (!member.getAid().equals(ZPreference.getUserId())) {
            // Sent only when the member is someone other than the stored user.
            dataMap.put("otherAid", member.getAid());
        }

        APIClient.getInstance().apiInterface.getMyZanRecipes(dataMap).enqueue(new ZCallBack<RespBody<List<ReciptRecommendList>>>() {
            @Override
            public void callBack(RespBody<List<ReciptRecommendList>> response) {
                try {
                    // With no outer layout the response is dropped entirely: the list and the
                    // counters stay as they were.
                    if (smartRefreshLayout == null || smartRefreshLayout.get() == null) {
                        return;
                    }
                    smartRefreshLayout.get().finishRefresh();
                    smartRefreshLayout.get().finishLoadMore();
                    refreshLayout.finishLoadMore();

                    // A failed page is undone, so a retry asks for the same page. For example,
                    // index 2 fails, drops back to 1, and the next loadMore requests 2 again. A
                    // failure on page 0 changes nothing.
                    if (fail) {
                        if (index != 0) {
                            index--;
                        }
                    } else {
                        isLoaded = true;
                        // An empty or null result on a later page steps the counter back. On the
                        // first page it shows the empty layout and clears the grid. Either way,
                        // both layouts are marked as having no more data.
                        if (response.data == null || response.data.isEmpty()) {
                            if (index != 0) {
                                index--;
                            } else {
                                empty.setVisibility(View.VISIBLE);
                                moreRecyclerView.setVisibility(View.GONE);
                                if (mRecipeAdapter != null)
                                    mRecipeAdapter.setDataByRefresh(new ArrayList<>());
                            }
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            smartRefreshLayout.get().finishLoadMoreWithNoMoreData();
                        } else {
                            if (mRecipeAdapter != null) {
                                // The first page replaces the adapter's rows and swaps the empty
                                // layout for the list; later pages are passed to setData.
                                if (index == 0) {
                                    mRecipeAdapter.setDataByRefresh(response.data);
                                    empty.setVisibility(View.GONE);
                                    moreRecyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    mRecipeAdapter.setData(response.data);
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
     * Favorite recipes are paged by the one-based currentPage. The query is nested under "param"
     * in the request body.
     */
    private void reloadFavoriteRecipe() {
        Map dataMap = ZR.getDataMap();

        //我的收藏-收藏菜谱列表 ，默认查询自己的
        Map map = new HashMap();
        dataMap.put("pageNum", currentPage);
        // aid is always the stored user id. otherAid is added only when the member is someone
        // else, which switches the query to that member's favorites.
        if (member.getAid().equals(ZPreference.getUserId())) {
            map.put("aid", ZPreference.getUserId());
        } else {//查询对方
            map.put("aid", ZPreference.getUserId());
            map.put("otherAid", member.getAid());
        }

        dataMap.put("param", map);

        APIClient.getInstance().apiInterface.getMyFavoriteRecipes(dataMap).enqueue(new ZCallBack<RespBody<List<ReciptRecommendList>>>() {
            @Override
            public void callBack(RespBody<List<ReciptRecommendList>> response) {
                try {
                    if (smartRefreshLayout == null || smartRefreshLayout.get() == null) {
                        return;
                    }
                    smartRefreshLayout.get().finishRefresh();
                    smartRefreshLayout.get().finishLoadMore();
                    refreshLayout.finishLoadMore();

                    if (fail) {
                        // Rolls back a failed later page, for example from 3 to 2, so the next
                        // loadMore asks for page 3 again. Page 1 is never lowered.
                        if (currentPage != 1) {
                            currentPage--;
                        }
                    } else {
                        isLoaded = true;
                        if (response.data == null || response.data.isEmpty()) {
                            // Same empty-page rule as the liked-recipe loader, keyed on
                            // currentPage 1 instead of index 0.
                            if (currentPage != 1) {
                                currentPage--;
                            } else {
                                empty.setVisibility(View.VISIBLE);
                                moreRecyclerView.setVisibility(View.GONE);
                                if (mRecipeAdapter != null) {
                                    mRecipeAdapter.setDataByRefresh(new ArrayList<>());
                                }
                            }
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            smartRefreshLayout.get().finishLoadMoreWithNoMoreData();
                        } else {
                            if (mRecipeAdapter != null) {
                                if (currentPage == 1) {
                                    mRecipeAdapter.setDataByRefresh(response.data);
                                    empty.setVisibility(View.GONE);
                                    moreRecyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    mRecipeAdapter.setData(response.data);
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
     * Liked posts are paged by currentPage and filled into the post adapter. Unlike the favorite
     * loaders, the nested "param" map is built with ZR.getDataMap instead of a new empty HashMap.
     */
    public void reloadZanPost() {
        Map dataMap = ZR.getDataMap();

        //用户中心 帖子 赞 列表
        dataMap.put("pageNum", currentPage);

        Map map = ZR.getDataMap();
        //不传参数，默认查询自己的，传对方的aid,则查询对方的

        if (member.getAid().equals(ZPreference.getUserId())) {
            map.put("aid", ZPreference.getUserId());
        } else {//查询对方
            map.put("aid", ZPreference.getUserId());
            map.put("otherAid", member.getAid());
        }

        dataMap.put("param", map);

        APIClient.getInstance().apiInterface.getMyZanContent(dataMap).enqueue(new ZCallBack<RespBody<List<RecipeProduct>>>() {
            @Override
            public void callBack(RespBody<List<RecipeProduct>> response) {
                try {
                    if (smartRefreshLayout == null || smartRefreshLayout.get() == null) {
                        return;
                    }
                    smartRefreshLayout.get().finishRefresh();
                    smartRefreshLayout.get().finishLoadMore();
                    refreshLayout.finishLoadMore();

                    // Failure and empty-page handling matches reloadFavoriteRecipe, except that
                    // rows go to mPostAdapter.
                    if (fail) {
                        if (currentPage != 1) {
                            currentPage--;
                        }
                    } else {
                        isLoaded = true;
                        if (response.data == null || response.data.isEmpty()) {
                            if (currentPage != 1) {
                                currentPage--;
                            } else {
                                empty.setVisibility(View.VISIBLE);
                                moreRecyclerView.setVisibility(View.GONE);
                                if (mPostAdapter != null) {
                                    mPostAdapter.setDataByRefresh(new ArrayList<>());
                                }
                            }
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            smartRefreshLayout.get().finishLoadMoreWithNoMoreData();
                        } else {
                            if (mPostAdapter != null) {
                                if (currentPage == 1) {
                                    empty.setVisibility(View.GONE);
                                    moreRecyclerView.setVisibility(View.VISIBLE);
                                    mPostAdapter.setDataByRefresh(response.data);
                                } else {
                                    mPostAdapter.setData(response.data);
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
     * Favorite posts use the same request shape as favorite recipes: pageNum at the top level, and
     * aid and optional otherAid inside "param".
     */
    public void reloadFavoritePost() {
        Map dataMap = ZR.getDataMap();

        //我的收藏-收藏帖子列表 ，默认查询自己的
        Map map = new HashMap();
        dataMap.put("pageNum", currentPage);
        if (member.getAid().equals(ZPreference.getUserId())) {
            map.put("aid", ZPreference.getUserId());
        } else {//查询对方
            map.put("aid", ZPreference.getUserId());
            map.put("otherAid", member.getAid());
        }

        dataMap.put("param", map);

        APIClient.getInstance().apiInterface.getMyFavoriteContent(dataMap).enqueue(new ZCallBack<RespBody<List<RecipeProduct>>>() {
            @Override
            public void callBack(RespBody<List<RecipeProduct>> response) {
                try {
                    if (smartRefreshLayout == null || smartRefreshLayout.get() == null) {
                        return;
                    }
                    smartRefreshLayout.get().finishRefresh();
                    smartRefreshLayout.get().finishLoadMore();
                    refreshLayout.finishLoadMore();
                    // Failure and empty-page handling matches reloadFavoriteRecipe, except that
                    // rows go to mPostAdapter.
                    if (fail) {
                        if (currentPage != 1) {
                            currentPage--;
                        }
                    } else {
                        isLoaded = true;
                        if (response.data == null || response.data.isEmpty()) {
                            if (currentPage != 1) {
                                currentPage--;
                            } else {
                                empty.setVisibility(View.VISIBLE);
                                moreRecyclerView.setVisibility(View.GONE);
                                if (mPostAdapter != null) {
                                    mPostAdapter.setDataByRefresh(new ArrayList<>());
                                }
                            }
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            smartRefreshLayout.get().finishLoadMoreWithNoMoreData();
                        } else {
                            if (mPostAdapter != null) {
                                if (currentPage == 1) {
                                    empty.setVisibility(View.GONE);
                                    moreRecyclerView.setVisibility(View.VISIBLE);
                                    mPostAdapter.setDataByRefresh(response.data);
                                } else {
                                    mPostAdapter.setData(response.data);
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

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                // Tapping the tab that is already selected does nothing, so it neither logs a
                // click nor reloads.
                case R.id.tv_recipe: {
                    if (currentTab == 0) {
                        return;
                    }

                    // Logs the tab click under the own-page category for the current type, or
                    // under the shared other-user category. This needs a non-null member;
                    // otherwise the exception is caught below and the tab does not switch.
                    if (member.getAid().equals(ZPreference.getUserId()) && isMine) {
                        String category = type == 0 ? "PersonalCenter_MyVote_ChefApp_900074" : "PersonalCenter_MyCollection_ChefApp_900074";
                        Application.APP.get().sentEvent(category, "Click", "A::TabButton_B::_C::_D::_E::_F::_G::菜谱");
                    } else {
                        Application.APP.get().sentEvent("ChefTalk_Ta_ChefApp_900074", "Click", "A::TabButton_B::_C::_D::_E::_F::_G::菜谱");
                    }

                    // Switching tabs restarts paging from the first page for both counters.
                    currentTab = 0;
                    index = 0;
                    currentPage = 1;
                    recipeTv.setTextColor(getContext().getResources().getColor(R.color.lsq_color_white, null));
                    recipeTv.setBackgroundResource(R.drawable.rounded_fa6e3d_4dp_background);
                    recipeTv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                    postTv.setTextColor(getContext().getResources().getColor(R.color.color_8F8F8F, null));
                    postTv.setBackgroundResource(R.drawable.rounded_efefef_4dp);
                    postTv.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                    // Rebuilds the two-column grid with 12dp side padding used for recipes in
                    // onViewCreated.
                    moreRecyclerView.setLayoutManager(null);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                    moreRecyclerView.setLayoutManager(gridLayoutManager);
                    moreRecyclerView.setPadding((int) ZR.convertDpToPx(12), 0, (int) ZR.convertDpToPx(12), 0);
                    // The old rows are cleared before the adapter is attached, so the list stays
                    // empty until loadData's first page arrives.
                    mRecipeAdapter.clearData();
                    moreRecyclerView.setAdapter(mRecipeAdapter);
                    // Only the inner layout's no-more-data flag is reset here; the outer layout's
                    // flag is reset by refreshData.
                    refreshLayout.setNoMoreData(false);
                    loadData();
                    break;
                }
                case R.id.tv_post: {
                    if (currentTab == 1) {
                        return;
                    }

                    if (member.getAid().equals(ZPreference.getUserId()) && isMine) {
                        String category = type == 0 ? "PersonalCenter_MyVote_ChefApp_900074" : "PersonalCenter_MyCollection_ChefApp_900074";
                        Application.APP.get().sentEvent(category, "Click", "A::TabButton_B::_C::_D::_E::_F::_G::帖子");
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
                    // Posts use a single-column list with no side padding, in place of the recipe
                    // grid.
                    moreRecyclerView.setLayoutManager(null);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    moreRecyclerView.setLayoutManager(linearLayoutManager);
                    moreRecyclerView.setPadding(0, 0, 0, 0);
                    // The post adapter is emptied before it is attached so that no rows from
                    // before are shown while the first page loads.
                    mPostAdapter.clearData();
                    moreRecyclerView.setAdapter(mPostAdapter);
                    refreshLayout.setNoMoreData(false);
                    loadData();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives a PostBo on the main thread. It replaces the row at clickIndex only if a post was
     * opened from this list, and then clears isClick so later events of this type are ignored
     * until the next tap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignEvent(PostBo mPostBo) {
        try {
            if (mPostBo != null && isClick) {
                mPostAdapter.setItemIndex(clickIndex, mPostBo);
                isClick = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
