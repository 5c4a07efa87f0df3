/*
 * Dagger component for the topic details screen: its builder takes the contract view as a bound
 * instance plus the app-wide AppComponent, and inject fills TopicDetailsActivity's fields from
 * TopicDetailsModule and that parent component.
 */
package com.evvotia.cheftalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.evvotia.cheftalk.di.module.TopicDetailsModule;
import com.evvotia.cheftalk.mvp.contract.TopicDetailsContract;
import com.evvotia.cheftalk.mvp.ui.activity.TopicDetailsActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * <pre>
 *     desc   : 主题详情
 * </pre>
 */

@ActivityScope
@Component(modules = TopicDetailsModule.class, dependencies = AppComponent.class)
public interface TopicDetailsComponent {
    void inject(TopicDetailsActivity activity);

    @Component.Builder
    interface Builder{
        /**
         * Binding the view here lets module methods such as provideLayoutManager take it as a
         * parameter.
         */
        @BindsInstance
        Builder view(TopicDetailsContract.View view);
        Builder appComponent(AppComponent appComponent);
        TopicDetailsComponent build();
    }
}
