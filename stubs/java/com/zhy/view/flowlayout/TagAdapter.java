/* Stand-in for zhy FlowLayout's TagAdapter, written from this app's calls; not the library's code. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tags of a {@link TagFlowLayout}: one view per item, made by {@link #getView}.
 * A tag starts out selected when {@link #setSelected} says so or when its position was given to
 * {@link #setSelectedList}.
 */
public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> mTagDatas;
    private final Set<Integer> mPreCheckedList = new HashSet<>();
    private OnDataChangedListener mListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public TagAdapter(T[] datas) {
        mTagDatas = datas == null ? null : new ArrayList<>(Arrays.asList(datas));
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Whether the tag at this position starts out selected. */
    public boolean setSelected(int position, T t) {
        return false;
    }

    /** Marks these positions selected and redraws the tags. */
    public void setSelectedList(int... poses) {
        mPreCheckedList.clear();
        for (int pos : poses) {
            mPreCheckedList.add(pos);
        }
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return Collections.unmodifiableSet(mPreCheckedList);
    }

    /** Rebuilds the tag views of the layout this adapter is set on. */
    public void notifyDataChanged() {
        if (mListener != null) {
            mListener.onChanged();
        }
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mListener = listener;
    }
}
