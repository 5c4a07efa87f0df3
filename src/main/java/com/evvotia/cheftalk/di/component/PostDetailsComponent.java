/*
 * Injection graph for the post-details activity: set the view and AppComponent on the builder,
 * call build(), then call inject to fill the activity's fields from PostDetailsModule.
 */
package com.evvotia.cheftalk.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.evvotia.cheftalk.di.module.PostDetailsModule;
import com.evvotia.cheftalk.mvp.contract.PostDetailsContract;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PostDetailsModule.class)
public interface PostDetailsComponent {
    void inject(PostDetailsActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binding the view here means no module has to construct it; it is supplied from outside
         * when the component is built.
         */
        @BindsInstance
        Builder view(PostDetailsContract.View view);

        Builder appComponent(AppComponent appComponent);

        PostDetailsComponent build();
    }
}
