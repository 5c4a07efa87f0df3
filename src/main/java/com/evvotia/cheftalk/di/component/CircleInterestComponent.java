/*
 * Builds the dependency graph for the circle-interest activity from CircleInterestModule plus
 * AppComponent; view and appComponent must both be set before build(), then inject populates the
 * activity's fields.
 */
package com.evvotia.cheftalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.evvotia.cheftalk.di.module.CircleInterestModule;
import com.evvotia.cheftalk.mvp.contract.CircleInterestContract;
import com.evvotia.cheftalk.mvp.ui.activity.CircleInterestActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CircleInterestModule.class)
public interface CircleInterestComponent {
    void inject(CircleInterestActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as it is, so any class in this graph that asks for
         * CircleInterestContract.View gets this exact object.
         */
        @BindsInstance
        Builder view(CircleInterestContract.View view);

        Builder appComponent(AppComponent appComponent);

        CircleInterestComponent build();
    }
}
