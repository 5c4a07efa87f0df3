package com.evvotia.cheftalk.fragment.base;

import androidx.fragment.app.Fragment;

/**
 * Common base for fragments. newApi and draft are public and false until set.
 */
public abstract class BaseFragment extends Fragment implements BaseFragmentInterface {

    public boolean newApi;

    public boolean draft;

    /**
     * Pages that do not scroll to top, report a page view or follow the host's scroll offset
     * leave these empty.
     */
    @Override
    public void slideTop() {
    }

    @Override
    public void gaOnResume() {
    }

    @Override
    public void parentScrollOffer(int offer) {
    }
}
