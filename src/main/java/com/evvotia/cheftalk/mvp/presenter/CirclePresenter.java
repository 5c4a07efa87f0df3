/*
 * Drives the community circles screen. It loads a banner, the category tags, a paged list of
 * circles for the selected tag, and the user's joined circles, then pushes the results into
 * injected lists and adapters and tells the view what to show. Loading the tags sets the category
 * id and tag name that getCircleList reads, so getTagList has to come before the first list load.
 * getCircleList and getHotList share one page counter, and the list click handlers are attached
 * again after each load. clickPosition and joinPosition carry a tapped row from a click to the
 * later join reply or to setRightAdapterJoinChanged, where the isJoin preference decides that
 * row's joined state.
 */
package com.evvotia.cheftalk.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxUtils;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.CircleDetailActivity;
import com.evvotia.cheftalk.callback.PacteraSubscriber;
import com.evvotia.cheftalk.mvp.contract.CircleContract;
import com.evvotia.cheftalk.mvp.ui.adapter.CircleTagAdapter;
import com.evvotia.cheftalk.mvp.ui.adapter.MyCircleAdapter;
import com.evvotia.cheftalk.mvp.ui.adapter.RightCircleAdapter;
import com.evvotia.cheftalk.resp.Circle;
import com.evvotia.cheftalk.resp.CircleTagList;
import com.evvotia.cheftalk.resp.JoinCircleResponse;
import com.evvotia.cheftalk.resp.ShowAdCoverBo;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Scoped to a fragment. Apart from the constructor arguments, every dependency below arrives by
 * field injection after construction, so all of them are still null inside the constructor.
 */
@FragmentScope
public class CirclePresenter extends BasePresenter<CircleContract.Model, CircleContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * Rows of the circle list. getCircleList and getHotList clear and refill it in place, and the
     * click and join handlers read it by position.
     */
    @Inject
    List<Circle> mRightDatas;
    /**
     * Tags from getTagList, indexed by the positions the tag adapter reports.
     */
    @Inject
    List<CircleTagList> mCircleTagDatas;
    @Inject
    MyCircleAdapter myCircleAdapter;
    @Inject
    CircleTagAdapter mCircleTagAdapter;
    @Inject
    RightCircleAdapter mRightAdapter;

    /**
     * Next page to request for getCircleList and getHotList, which share it. Each request sends
     * the current value and then increments it. A refresh first resets it to 1, and an empty reply
     * steps it back so the same page is requested again. Example: a refresh sends 1 and leaves 2,
     * and a null reply returns it to 1.
     */
    private int pageNum = 1;
    /**
     * When this is 1, getjoinList empties mDataCircle before loading.
     */
    private int joinPageNum = 1;
    private int pageSize = 10;
    /**
     * Id of the selected tag, sent as categoryIds in the circle list request.
     */
    private int categoryIds;
    /**
     * Index of the selected tag, starting at 0. It is kept so the previously selected row can be
     * redrawn when another tag is chosen.
     */
    private int oldPosition;
    /**
     * Row of the circle list that was last tapped or is being joined; -1 means none. The click
     * handlers set it, and the join reply or setRightAdapterJoinChanged clears it.
     */
    private int clickPosition = -1;
    /**
     * Row in the joined-circle adapter to remove on the next setRightAdapterJoinChanged; -1 means
     * none.
     */
    private int joinPosition = -1;
    private String selectTag;
    /**
     * Backing list that getjoinList hands to myCircleAdapter.
     */
    private List<Circle> mDataCircle = new ArrayList<>();


    @Inject
    public CirclePresenter(CircleContract.Model model, CircleContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Drops the injected references after the base teardown, so the presenter holds none of them
     * once destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Requests ads and shows only the first one as the banner, also recording an impression event
     * with its title or an empty string. A null or empty reply clears the banner with null. A
     * non-empty reply whose first item is null, or a detached view, changes nothing. Errors thrown
     * while building the request are printed and swallowed.
     */
    public void getAdList() {
        try {
            Map dataMap = ZR.getDataMap();
            mModel.getAdList(dataMap).compose(RxUtils.applySchedulers(mRootView)).subscribe(new PacteraSubscriber<RespBody, List<ShowAdCoverBo>>(mErrorHandler) {
                @Override
                public void callBack(List<ShowAdCoverBo> data) {
                    if (data != null && !data.isEmpty() &&data.size()>0){
                        if (null != mRootView && null != data.get(0)) {
                            com.evvotia.cheftalk.app.Application.APP.get().sentEvent("ChefTalk_Community_ChefApp_900074","Impression","A::圈子:热门圈子-Banner_B::"+(StringUtil.isEmpty(data.get(0).getTitle())?"":data.get(0).getTitle())+"_C::_D::0");
                            mRootView.setBannerImg(data.get(0));
                        }
                    } else {
                        mRootView.setBannerImg(null);
                    }
                }

                @Override
                public Type getTypeToken() {
                    return new TypeToken<List<ShowAdCoverBo>>() {
                    }.getType();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the tags, fills mCircleTagDatas and starts the first circle list load for the tag at
     * oldPosition. An empty or null reply leaves everything as it was and loads no list.
     */
    public void getTagList() {
        try {
            Map dataMap = ZR.getDataMap();
            mModel.getTagList(dataMap).compose(RxUtils.applySchedulers(mRootView)).subscribe(new PacteraSubscriber<RespBody, List<CircleTagList>>(mErrorHandler) {
                @Override
                public void callBack(List<CircleTagList> data) {
                    if (data != null && data.size() > 0) {
                        mCircleTagDatas.clear();
                        mCircleTagDatas.addAll(data);
                        mCircleTagAdapter.notifyDataSetChanged();
                        // The category id and the tag name must both be set before getCircleList
                        // runs, since it reads both.
                        categoryIds = mCircleTagDatas.get(oldPosition).getId();
                        // Selecting a tag resets paging, moves the selection, redraws the old and
                        // new rows, remembers the new position and reloads the list for that tag.
                        // Example: going from tag 0 to tag 2 redraws rows 0 and 2 and sets
                        // oldPosition to 2.
                        mCircleTagAdapter.setOnItemClickListener((adapter, view, position) -> {
                            com.evvotia.cheftalk.app.Application.APP.get().sentEvent("ChefTalk_Community_ChefApp_900074","Click","A::TabButton_B::_C::_D::_E::_F::_G::"+(StringUtil.isEmpty(mCircleTagDatas.get(position).getName())?"":mCircleTagDatas.get(position).getName()));
                            pageNum = 1;
                            categoryIds = mCircleTagDatas.get(position).getId();
                            mCircleTagAdapter.setSelectPosition(position);
                            mCircleTagAdapter.notifyItemChanged(oldPosition);
                            mCircleTagAdapter.notifyItemChanged(position);
                            oldPosition = position;
                            selectTag = mCircleTagDatas.get(position).getName();
                            getCircleList(true,false);
                        });
                        selectTag = mCircleTagDatas.get(oldPosition).getName();
                        getCircleList(true,false);
                    }
                }

                @Override
                public Type getTypeToken() {
                    return new TypeToken<List<CircleTagList>>() {
                    }.getType();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads one page of circles for categoryIds and selectTag. With pullToRefresh it restarts at
     * page 1 and replaces the rows; otherwise the page is appended. showloading is passed on to
     * the subscriber. The tag label and banner visibility are updated before the request, and the
     * banner is shown only for the tag named in the comparison below.
     */
    public void getCircleList(boolean pullToRefresh,boolean showloading) {
        try {
            mRootView.setTag(selectTag);
            if ("热门圈子".equals(selectTag)) {
                mRootView.showBannerImg(View.VISIBLE);
            } else {
                mRootView.showBannerImg(View.GONE);
            }
            if (pullToRefresh)
                pageNum = 1;
            // The request carries paging at the top level and the user id and category inside a
            // nested param map.
            Map dataMap = ZR.getDataMap();
            dataMap.put("pageNum", pageNum++);
            dataMap.put("pageSize", pageSize);
            Map param = new HashMap();
            param.put("aid", ZPreference.getUserId());
            param.put("categoryIds", categoryIds);
            dataMap.put("param", param);
            mModel.getCircleList(dataMap).compose(RxUtils.applySchedulers(mRootView)).subscribe(new PacteraSubscriber<RespBody, List<Circle>>(mErrorHandler,showloading) {
                @Override
                public void callBack(List<Circle> data) {
                    if (data != null) {
                        if (pullToRefresh) {
                            mRightDatas.clear();
                        }
                        mRightDatas.addAll(data);
                        //避免重复点击事件
                        setRightClickListener();
                        mRightAdapter.notifyDataSetChanged();
                    } else {
                        // Nothing came back, so the increment made at request time is undone.
                        pageNum--;
                    }

                }

                @Override
                public Type getTypeToken() {
                    return new TypeToken<List<Circle>>() {
                    }.getType();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a page of hot circles into the same rows and page counter as getCircleList. A
     * non-empty reply also replaces any header with the view's header before the rows change. An
     * empty or null reply adds nothing and steps the page back. Unlike the other loaders this
     * method has no try block, so an exception while building the request reaches the caller.
     */
    public void getHotList(boolean pullToRefresh) {
        if (pullToRefresh) pageNum = 1;
        Map dataMap = ZR.getDataMap();
        dataMap.put("pageNum", pageNum++);
        dataMap.put("pageSize", pageSize);
        mModel.getHotList(dataMap).compose(RxUtils.applySchedulers(mRootView)).subscribe(new PacteraSubscriber<RespBody, List<Circle>>(mErrorHandler,false) {
            @Override
            public void callBack(List<Circle> data) {
                if (data != null && !data.isEmpty()) {
                    mRightAdapter.removeAllHeaderView();
                    mRightAdapter.addHeaderView(mRootView.getHeaderView());
                    if (pullToRefresh) {
                        mRightDatas.clear();
                    }
                    if (null != data) {
                        mRightDatas.addAll(data);
                    }
                    //避免重复点击事件
                    setRightClickListener();
                    mRightAdapter.notifyDataSetChanged();
                } else {
                    pageNum--;
                }
            }

            @Override
            public Type getTypeToken() {
                return new TypeToken<List<Circle>>() {
                }.getType();
            }
        });
    }

    /**
     * Attaches both click listeners on the circle adapter again; called after each load. A row tap
     * records the position, reports the click to the server, opens the detail screen with the
     * circle id under CONDITION and records an analytics event.
     */
    private void setRightClickListener() {
        try {
            mRightAdapter.setOnItemClickListener((adapter, view, position) -> {
                clickPosition = position;
                Intent intent = new Intent(AppManager.getAppManager().getCurrentActivity(), CircleDetailActivity.class);
                Circle circle = (Circle) adapter.getItem(position);
                circleClick(circle.getId());
                intent.putExtra("CONDITION", circle.getId());
                mRootView.launchActivity(intent);
                com.evvotia.cheftalk.app.Application.APP.get().sentEvent("ChefTalk_Community_ChefApp_900074","Click","A::圈子:"+(StringUtil.isEmpty(selectTag)?"":selectTag)+"_B::圈子:"+(!StringUtil.isEmpty(circle.getTitle())?circle.getTitle():"")+"_C::"+circle.getId()+"_D::"+position+"_E::_F::_G::圈子详情点击");
            });

            // Only the join button is handled. The join runs inside the callback given to
            // ZR.isLogin and reads the circle from mRightDatas at the reported position.
            mRightAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.tv_joinCircle) {
                    //登录是否判断
                    ZR.isLogin(view.getContext(), () -> {


                        Circle circle = mRightDatas.get(position);
                        // An already joined circle is only reported, not joined again.
                        if (!circle.getJoined()) {
                            // Stored so the reply to joinCircle knows which row to mark.
                            clickPosition = position;
                            joinCircle(circle.getId());
                        }

                        com.evvotia.cheftalk.app.Application.APP.get().sentEvent("ChefTalk_Community_ChefApp_900074","Follow","A::圈子:"+(StringUtil.isEmpty(selectTag)?"":selectTag)+"_B::圈子:"+(!StringUtil.isEmpty(circle.getTitle())?circle.getTitle():"")+"_C::"+circle.getId()+"_D::"+position+"_E::_F::_G::关注");

                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a join request for a single id with the subscriber's flag set to true. The reply is
     * applied to the row in clickPosition, which must still be set and inside mRightDatas;
     * otherwise nothing happens.
     */
    public void joinCircle(int id) {
        try {
            List<Integer> ids = new ArrayList<>();
            ids.add(id);
            Map dataMap = ZR.getDataMap();
            dataMap.put("circleIds", ids);
            mModel.joinCircle(dataMap).compose(RxUtils.applySchedulers(mRootView)).subscribe(new PacteraSubscriber<RespBody, JoinCircleResponse>(mErrorHandler,true) {
                @Override
                public void callBack(JoinCircleResponse data) {
                    if (null != data && clickPosition != -1 && clickPosition < mRightDatas.size()) {
                        mRootView.showMessage("关注成功");
                        mRightDatas.get(clickPosition).setJoined(true);
                        mRightAdapter.notifyItemChanged(clickPosition);
                        // Resetting to 1 makes getjoinList rebuild the joined list from empty
                        // rather than append to it.
                        joinPageNum = 1;
                        clickPosition = -1;
                        getjoinList();
                        //关注需要重新获取新的列表 (once the join has answered: asked for alongside it, the
                        // list could come back from before the join and show the circle unjoined again)
                        getCircleList(true,false);
                    }
                }

                @Override
                public Type getTypeToken() {
                    return new TypeToken<JoinCircleResponse>() {
                    }.getType();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records which joined-circle row setRightAdapterJoinChanged should remove.
     */
    public void setJoinPosition(int joinPosition) {
        this.joinPosition = joinPosition;
    }

    /**
     * Reconciles the two lists. A pending joinPosition removes that joined row, reloads the circle
     * list, and hides the top view once no joined rows remain. A pending clickPosition removes the
     * first joined row whose title matches the tapped circle. It then sets the tapped row's joined
     * flag from the isJoin preference; only the value 2 counts as joined, and that value also
     * appends the row to the joined list and shows the top view. Both positions and the preference
     * are reset at the end, so a second call changes no rows until new values are set.
     */
    public void setRightAdapterJoinChanged() {
        try {
            if (joinPosition > -1) {
                getCircleList(true,false);
                myCircleAdapter.removeAt(joinPosition);
                if (myCircleAdapter.getData().size() == 0) {
                    mRootView.hideTopView();
                }
                joinPosition = -1;
            }
            if (clickPosition != -1) {
                String title = mRightAdapter.getItem(clickPosition).getTitle();
                List<Circle> dataCircle = myCircleAdapter.getData();
                for (int i = 0; i < dataCircle.size(); i++) {
                    // Matching is by title, and only the first match is removed.
                    if (dataCircle.get(i).getTitle().equals(title)) {
                        myCircleAdapter.removeAt(i);
                        if (myCircleAdapter.getData().size() == 0) {
                            mRootView.hideTopView();
                        }
                        break;
                    }
                }
                mRightAdapter.getItem(clickPosition).setJoined(ZPreference.pref.getInt("isJoin", 0)==2);
                mRightAdapter.notifyItemChanged(clickPosition);
                if (ZPreference.pref.getInt("isJoin", 0)==2){
                    myCircleAdapter.addData(mRightAdapter.getItem(clickPosition));
                    mRootView.showTopView();
                }
            }
            clickPosition = -1;

            // Cleared so the same value is not applied again on the next call.
            ZPreference.put("isJoin",0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads the user's joined circles, sending only the user id in param and no paging. A
     * non-empty reply is appended to mDataCircle and shows the top view. An empty or null reply
     * empties the list and hides the top view. The view is checked for null before either call.
     */
    public void getjoinList() {
        try {
            if (joinPageNum == 1) {
                mDataCircle.clear();
            }
            Map dataMap = ZR.getDataMap();
            Map param = new HashMap();
            param.put("aid", ZPreference.getUserId());
            dataMap.put("param", param);
            mModel.getjoinList(dataMap).compose(RxUtils.applySchedulers(mRootView)).subscribe(new PacteraSubscriber<RespBody, List<Circle>>(mErrorHandler,false) {
                @Override
                public void callBack(List<Circle> data) {
                    if (null != data && !data.isEmpty()) {
                        mDataCircle.addAll(data);
                        myCircleAdapter.setList(mDataCircle);
                        myCircleAdapter.notifyDataSetChanged();
                        if (mRootView != null) mRootView.showTopView();
                    } else {
                        mDataCircle.clear();
                        myCircleAdapter.setList(mDataCircle);
                        if (mRootView != null) mRootView.hideTopView();
                    }
                }

                @Override
                public Type getTypeToken() {
                    return new TypeToken<List<Circle>>(){}.getType();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reports a circle tap to the server only when a user id is stored. The request uses the
     * retrying scheduler, and its reply is ignored.
     */
    public void circleClick(int id) {
        try {
            if (!StringUtil.isEmpty(ZPreference.getUserId())) {
                List<Integer> ids = new ArrayList<>();
                ids.add(id);
                Map dataMap = ZR.getDataMap();
                dataMap.put("circleIds", ids);
                mModel.circleClick(dataMap)
                        .compose(RxUtils.applyRetryWhenSchedulers(mRootView))
                        .subscribe(new PacteraSubscriber<RespBody, Object>(mErrorHandler,false) {
                            @Override
                            public Type getTypeToken() {
                                return new TypeToken<Object>() {
                                }.getType();
                            }

                            @Override
                            public void callBack(Object data) {
                            }

                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
