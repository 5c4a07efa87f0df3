/*
 * Holds the release notes screen's model and view through BasePresenter and adds no behaviour of
 * its own; Dagger builds one per activity scope with both injected.
 */
package com.evvotia.cheftalk.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.evvotia.cheftalk.mvp.contract.ReleaseNotesContract;

import javax.inject.Inject;

/**
 * Presenter of the release notes screen. The screen loads nothing (its model makes no requests),
 * so the presenter only holds the model and the view until the activity is destroyed.
 */
@ActivityScope
public class ReleaseNotesPresenter extends BasePresenter<ReleaseNotesContract.Model, ReleaseNotesContract.View> {

    @Inject
    public ReleaseNotesPresenter(ReleaseNotesContract.Model model, ReleaseNotesContract.View rootView) {
        // BasePresenter keeps the model and view; this class reads neither of them itself.
        super(model, rootView);
    }
}
