/*
 * Pairs a view that exposes its Activity, updates a button from a changed flag and loads ad data
 * with a model whose single call joins a circle. CircleInterestModel implements that call by
 * forwarding the map to CircleService.
 */
package com.evvotia.cheftalk.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.evvotia.cheftalk.resp.JoinCircleResponse;
import com.evvotia.cheftalk.resp.base.RespBody;

import io.reactivex.Observable;

import java.util.Map;

/**
 * ================================================
 * 展示 {@link IView} 的用法
 *
 * ================================================
 */
public interface CircleInterestContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        void upDataButtonStatus(boolean isChange);

        void getAdData();
    }

    //Model为当前Activity的公共类,用于giek与p层的交互,例如:提交数据给服务器等
    interface Model extends IModel {
        Observable<RespBody<JoinCircleResponse>> joinCircle(Map mData);
    }
}
