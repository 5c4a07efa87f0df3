/*
 * Sets up injection for the release-notes activity from ReleaseNotesModule plus the shared
 * AppComponent; ActivityScope bindings are cached for the life of each built component, so every
 * component holds its own set of scoped objects.
 */
package com.evvotia.cheftalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.evvotia.cheftalk.di.module.ReleaseNotesModule;
import com.evvotia.cheftalk.mvp.contract.ReleaseNotesContract;
import com.evvotia.cheftalk.mvp.ui.activity.ReleaseNotesActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ReleaseNotesModule.class)
public interface ReleaseNotesComponent {
    void inject(ReleaseNotesActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ReleaseNotesContract.View view);

        Builder appComponent(AppComponent appComponent);

        ReleaseNotesComponent build();
    }
}
