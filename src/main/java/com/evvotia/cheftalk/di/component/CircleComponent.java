/*
 * Wires the circle fragment into the dependency graph: the builder takes the fragment's view and
 * the app-wide AppComponent, build() creates the component, and inject fills the fragment's fields
 * from CircleModule, caching FragmentScope bindings per built component.
 */
package com.evvotia.cheftalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.evvotia.cheftalk.di.module.CircleModule;
import com.evvotia.cheftalk.mvp.contract.CircleContract;
import com.evvotia.cheftalk.mvp.ui.fragment.CircleFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CircleModule.class)
public interface CircleComponent {
    void inject(CircleFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CircleContract.View view);

        Builder appComponent(AppComponent appComponent);

        CircleComponent build();
    }
}
