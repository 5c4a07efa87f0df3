/*
 * Dagger module for the topic details screen that maps the contract's Model to TopicDetailsModel
 * and supplies the list adapter and layout manager the activity receives.
 */
package com.evvotia.cheftalk.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qbOther.recipeThemeDetail.RecipeThemeDetailAdapter;
import com.evvotia.cheftalk.mvp.contract.TopicDetailsContract;
import com.evvotia.cheftalk.mvp.model.TopicDetailsModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * <pre>
 *     desc   : 主题详情
 * </pre>
 */

@Module
public abstract class TopicDetailsModule {
    @Binds
    abstract TopicDetailsContract.Model bindTopicDetailsModel(TopicDetailsModel model);

    /**
     * ActivityScope keeps one adapter per component instance, so every injection site in that
     * activity shares it.
     */
    @ActivityScope
    @Provides
    static RecipeThemeDetailAdapter provideTopicDetailAdapter() {
        return new RecipeThemeDetailAdapter(R.layout.recipe_theme_detail_viewholder);
    }

    /**
     * Uses the injected view's activity as the context; a LinearLayoutManager built this way lays
     * items out vertically.
     */
    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(TopicDetailsContract.View view) {
        return new LinearLayoutManager(view.getActivity());
    }
}
