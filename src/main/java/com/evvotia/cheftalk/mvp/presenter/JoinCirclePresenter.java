/*
 * Loads the user's joined circles one page at a time and keeps the injected mDataList and its
 * adapter in step. getJoinList builds a request map holding the next page number, a page size of
 * 10 and the current user id. It sends the map through the model, then either replaces or extends
 * mDataList with the result and notifies mAdapter. Before adding, any circle in selects whose
 * title matches an incoming item takes that item's place. refreshData swaps a single adapter row
 * by title. Dagger fills the fields after the constructor has run, so they are still null inside
 * it.
 */
package com.evvotia.cheftalk.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxUtils;
import com.evvotia.cheftalk.callback.PacteraSubscriber;
import com.evvotia.cheftalk.mvp.contract.JoinCircleContract;
import com.evvotia.cheftalk.mvp.ui.adapter.JoinCircleAdapter;
import com.evvotia.cheftalk.resp.Circle;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class JoinCirclePresenter extends BasePresenter<JoinCircleContract.Model, JoinCircleContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Inject
    JoinCircleAdapter mAdapter;
    /**
     * getJoinList changes this list and then only notifies mAdapter. It never hands the list to
     * the adapter itself.
     */
    @Inject
    List<Circle> mDataList;
    //参加的圈子
    List<Circle> selects;
    //当前已加入圈子页号
    private int joinPageNum = 1;

    @Inject
    public JoinCirclePresenter(JoinCircleContract.Model model, JoinCircleContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Only these four references are cleared. mAdapter, mDataList and selects still refer to their
     * objects after destroy.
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
     * 刷新数据
     */
    public void refreshData(Circle circleBean) {
        // Searches from the top and replaces only the first row whose title equals circleBean's
        // title. When no row matches, nothing changes. circleBean's title must not be null,
        // because equals is called on it.
        List<Circle> dataList = mAdapter.getData();
        for (int i = 0; i < dataList.size(); i++) {
            if (circleBean.getTitle().equals(dataList.get(i).getTitle())) {
                mAdapter.setData(i, circleBean);
                break;
            }
        }
    }


    public void setSelectCircles(List<Circle> selects) {
        this.selects = selects;
    }

    /**
     * 获取已加入的圈子
     */
    public void getJoinList(boolean isRefresh) {
        Map map = ZR.getDataMap();
        if (isRefresh) {
            joinPageNum = 1;
        }
        // Example: a refresh sends pageNum 1 and leaves the counter at 2. The next load sends 2
        // and leaves it at 3. If page 2 comes back empty, the callback brings the counter back to
        // 2.
        map.put("pageNum", joinPageNum++);
        map.put("pageSize", 10);
        Map param = new HashMap();
        param.put("aid", ZPreference.getUserId());
        map.put("param", param);
        mModel.getJoinList(map)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new PacteraSubscriber<RespBody,List<Circle>>(mErrorHandler) {

                    @Override
                    public void callBack(List<Circle> response) {
                        // An empty or null page steps the counter back, so the next call asks for
                        // the same page again. On a refresh an empty page (not a failed one,
                        // which onError also brings here as null) clears the old list as well.
                        if (null==response||response.isEmpty()){
                            joinPageNum--;
                            if (isRefresh && response != null) {
                                mDataList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        if (isRefresh) {
                            mDataList.clear();
                        }
                        // This size is taken after any clear and before addAll, so it is where the
                        // new rows start. Example: with 10 rows held and 10 new ones arriving,
                        // rows 10 to 19 are reported as inserted.
                        int size=mDataList.size();
                        //匹配之前有修改的圈子
                        if (selects != null) {
                            // Every entry in selects is compared with every item in the page. All
                            // matches are replaced, not only the first, so the cost grows as
                            // selects.size() times response.size().
                            for (Circle select : selects) {
                                for (int i = 0; i < response.size(); i++) {
                                    if (select.getTitle().equals(response.get(i).getTitle())) {//filter掉服务器返回的列表，拿我本地的
                                        response.set(i, select);
                                    }
                                }
                            }
                        }
                        mDataList.addAll(response);
                        // A refresh cleared the old rows, so the whole list must be redrawn. A
                        // range insert would not match what the adapter shows.
                        if (isRefresh){
                            mAdapter.notifyDataSetChanged();
                        }else {
                            mAdapter.notifyItemRangeInserted(size,response.size());
                        }
                    }

                    // Gives the parser the full List<Circle> type. A class literal cannot carry
                    // this, because Java erases generic type arguments at runtime.
                    @Override
                    public Type getTypeToken() {
                        return new TypeToken<List<Circle>>() {}.getType();
                    }
                });
    }
}
