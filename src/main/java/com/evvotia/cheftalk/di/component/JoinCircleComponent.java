/*
 * Graph for the join-circle activity: the builder collects the view and AppComponent, build()
 * yields a component whose ActivityScope bindings live as long as that component does, and inject
 * hands them to the activity.
 */
package com.evvotia.cheftalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.evvotia.cheftalk.di.module.JoinCircleModule;
import com.evvotia.cheftalk.mvp.contract.JoinCircleContract;
import com.evvotia.cheftalk.mvp.ui.activity.JoinCircleActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = JoinCircleModule.class)
public interface JoinCircleComponent {
    void inject(JoinCircleActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(JoinCircleContract.View view);

        Builder appComponent(AppComponent appComponent);

        JoinCircleComponent build();
    }
}
