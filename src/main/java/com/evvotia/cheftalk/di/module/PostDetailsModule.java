/*
 * Dagger bindings for the post details screen: the model interface is bound to PostDetailsModel,
 * and two empty ArrayLists are provided at activity scope, each one feeding one adapter. Because
 * the lists and their adapters share the activity scope, injecting a list and its adapter within
 * one activity component gives the same list instance the adapter was built over.
 */
package com.evvotia.cheftalk.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.evvotia.cheftalk.adapter.PostCommentAdapter;
import com.evvotia.cheftalk.adapter.RecommendAdapter;
import com.evvotia.cheftalk.bean.CommentPostBo;
import com.evvotia.cheftalk.bean.PostDetail;
import com.evvotia.cheftalk.mvp.contract.PostDetailsContract;
import com.evvotia.cheftalk.mvp.model.PostDetailsModel;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public abstract class PostDetailsModule {

    @Binds
    abstract PostDetailsContract.Model bindPostDetailsModel(PostDetailsModel model);
    @ActivityScope
    @Provides
    static List<PostDetail> providePostDetail() {
        return new ArrayList<>();
    }
    @ActivityScope
    @Provides
    static List<CommentPostBo> provideCommentPost() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static PostCommentAdapter providePostCommentAdapter(
            List<CommentPostBo> mData) {
        return new PostCommentAdapter(mData);
    }

    @ActivityScope
    @Provides
    static RecommendAdapter provideRecommendAdapter(
            List<PostDetail> mData) {
        return new RecommendAdapter(mData);
    }
}
