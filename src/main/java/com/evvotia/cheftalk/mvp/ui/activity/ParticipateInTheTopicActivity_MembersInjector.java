/*
 * Fills the activity's injected members from three Providers. injectMembers calls get on each one,
 * assigns the presenter through the base activity's injector and then sets tagAdapter and
 * mRightAdapter. The static inject methods write the package-visible fields directly, so this
 * class must stay in the activity's package and match its field names.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.evvotia.cheftalk.mvp.presenter.ParticipateInTheTopicPresenter;
import com.evvotia.cheftalk.mvp.ui.adapter.TopicListAdapter;
import com.evvotia.cheftalk.mvp.ui.adapter.TopicTagAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParticipateInTheTopicActivity_MembersInjector implements MembersInjector<ParticipateInTheTopicActivity> {
    private final Provider<ParticipateInTheTopicPresenter> mPresenterProvider;
    private final Provider<TopicTagAdapter> tagAdapterProvider;
    private final Provider<TopicListAdapter> mRightAdapterProvider;

    /**
     * The Providers are only stored here; nothing is obtained from them until injectMembers runs.
     */
    public ParticipateInTheTopicActivity_MembersInjector(Provider<ParticipateInTheTopicPresenter> mPresenterProvider, Provider<TopicTagAdapter> tagAdapterProvider, Provider<TopicListAdapter> mRightAdapterProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.tagAdapterProvider = tagAdapterProvider;
        this.mRightAdapterProvider = mRightAdapterProvider;
    }

    public static MembersInjector<ParticipateInTheTopicActivity> create(Provider<ParticipateInTheTopicPresenter> mPresenterProvider, Provider<TopicTagAdapter> tagAdapterProvider, Provider<TopicListAdapter> mRightAdapterProvider) {
        return new ParticipateInTheTopicActivity_MembersInjector(mPresenterProvider, tagAdapterProvider, mRightAdapterProvider);
    }

    @Override
    public void injectMembers(ParticipateInTheTopicActivity instance) {
        // The presenter is set first, then the two adapters, each taken from its own Provider at
        // this moment.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectTagAdapter(instance, tagAdapterProvider.get());
        injectMRightAdapter(instance, mRightAdapterProvider.get());
    }

    public static void injectTagAdapter(ParticipateInTheTopicActivity instance, TopicTagAdapter tagAdapter) {
        instance.tagAdapter = tagAdapter;
    }

    public static void injectMRightAdapter(ParticipateInTheTopicActivity instance, TopicListAdapter mRightAdapter) {
        instance.mRightAdapter = mRightAdapter;
    }
}
