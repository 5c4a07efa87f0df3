/*
 * Contract for picking a topic: the model lists topics by category and searches by keyword, and
 * the view takes results, the chosen subject, an empty-search state and a class name.
 */
package com.evvotia.cheftalk.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.evvotia.cheftalk.bean.Subject;
import com.evvotia.cheftalk.bean.TopicSearchBean;
import com.evvotia.cheftalk.bean.TopicSelectBean;
import com.evvotia.cheftalk.resp.base.RespBody;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ParticipateInTheTopicContract {
    interface View extends IView {

        Activity getActivity();

        void setSearchData(List<Subject> subjects);

        void setSelectTag(Subject subject);

        int getTotalSize();

        void setNoSearchData();

        void setSelectClassName(String name);
    }

    interface Model extends IModel {


        /**
         * The three strings go as separate arguments, while searchHuaTiByType takes a Map;
         * ParticipateInTheTopicModel passes both straight to its service.
         */
        Observable<RespBody<List<TopicSelectBean>>> getListByCategory(String appid, String timestamp, String sign);


        //按关键字搜索话题
        Observable<RespBody<TopicSearchBean>> searchHuaTiByType(Map map);
    }


}
