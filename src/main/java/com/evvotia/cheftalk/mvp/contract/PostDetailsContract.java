/*
 * Contract for a post detail screen. The model loads the post detail plus related-SKU and
 * recommended-post lists, each as an Observable of a RespBody built from a raw Map. The view
 * covers feedback, reporting, like state, sharing, permission checks and scrolling, and exposes
 * its Context and SmartRefreshLayout.
 */
package com.evvotia.cheftalk.mvp.contract;

import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.bean.CommentPostBo;
import com.evvotia.cheftalk.bean.PostDetail;
import com.evvotia.cheftalk.resp.PostBo;
import com.evvotia.cheftalk.resp.base.RespBody;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface PostDetailsContract {
    interface View extends IView {

        void feedback(PostBo postBo);

        void extracted(PostBo postBo);

        boolean isExist();

        void jubao(PostBo postData);

        void toReport(CommentPostBo replyBo);

        /**
         * Overload of jubao that also receives a position alongside the post.
         */
        void jubao(PostBo postData,int position);

        void successfulOperation();

        void isLike(boolean isLike);

        void judgePermission(String title, String contents, String topicId);

        void onShare(int postion, PostBo body);

        Context getActivity();

        void initPostBo(PostBo body);

        void scrollTo();

        SmartRefreshLayout getSmartRefreshLayout();

    }

    interface Model extends IModel {
        Observable<RespBody<PostDetail>> postDetail(Map hashMap);

        Observable<RespBody<List<PostDetail>>> relatedSku(Map map);

        Observable<RespBody<List<PostDetail>>> recommendedPost(Map map);

    }

}
