package com.evvotia.cheftalk.fragment.base;

import androidx.fragment.app.Fragment;

/**
 * Common base for fragments. newApi and draft are public and false until set.
 */
public abstract class BaseFragment extends Fragment implements BaseFragmentInterface {

    public boolean newApi;

    public boolean draft;
}
