/*
 * Declares the view and model sides of a screen that lists circles with an ad banner and tags.
 * Each model method takes a raw parameter Map and returns an Observable of a RespBody envelope;
 * CircleModel implements them by forwarding to CircleService, and only the ad list goes through a
 * cache. The view side exposes the calls that show or hide the recommended-circle header, set the
 * banner and tag, and start a refresh.
 */
package com.evvotia.cheftalk.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.evvotia.cheftalk.resp.Circle;
import com.evvotia.cheftalk.resp.CircleTagList;
import com.evvotia.cheftalk.resp.JoinCircleResponse;
import com.evvotia.cheftalk.resp.ShowAdCoverBo;
import com.evvotia.cheftalk.resp.base.RespBody;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * ================================================
 * 展示 {@link IView} 的用法
 *
 * ================================================
 */
public interface CircleContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        //隐藏推荐圈子
        void hideTopView();

        //显示推荐圈子
        void showTopView();

        //返回头部view
        android.view.View getHeaderView();

        //显示广告图
        void setBannerImg(ShowAdCoverBo showAdCoverBo);

        //显示广告标签
        void showBannerImg(int status);

        void setTag(String tagId);


        void autoRefresh();
    }

    //Model为当前Activity的公共类,用于giek与p层的交互,例如:提交数据给服务器等
    interface Model extends IModel {
        //获得广告列表
        Observable<RespBody<List<ShowAdCoverBo>>> getAdList(Map mData);

        //获得标签
        Observable<RespBody<List<CircleTagList>>> getTagList(Map mData);

        //圈子列表
        Observable<RespBody<List<Circle>>> getCircleList(Map mData);

        Observable<RespBody<List<Circle>>> getHotList(Map mData);

        //获得用户已加入的列表
        Observable<RespBody<List<Circle>>> getjoinList(Map mData);

        /**
         * CircleInterestContract.Model declares the same call, and both models forward to
         * CircleService.joinCircle.
         */
        Observable<RespBody<JoinCircleResponse>> joinCircle(Map mData);

        Observable<RespBody<Object>> circleClick(Map mData);

    }
}
