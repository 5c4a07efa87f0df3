/*
 * Assembles injection for the topic-participation activity from ParticipateInTheTopicModule and
 * the shared AppComponent.
 */
package com.evvotia.cheftalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.evvotia.cheftalk.di.module.ParticipateInTheTopicModule;
import com.evvotia.cheftalk.mvp.contract.ParticipateInTheTopicContract;
import com.evvotia.cheftalk.mvp.ui.activity.ParticipateInTheTopicActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ParticipateInTheTopicModule.class)
public interface ParticipateInTheTopicComponent {
    void inject(ParticipateInTheTopicActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ParticipateInTheTopicContract.View view);

        /**
         * AppComponent is a required dependency; under Dagger's builder rules, calling build()
         * without it throws IllegalStateException, as does leaving the view unset.
         */
        Builder appComponent(AppComponent appComponent);

        ParticipateInTheTopicComponent build();
    }
}
