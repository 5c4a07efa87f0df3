/*
 * A ViewPager whose swiping can be switched off: touch, intercept and key handling pass to
 * ViewPager only while isPagingEnabled is true.
 */
package com.evvotia.cheftalk.fragment

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class FragmentViewPager : ViewPager {
    /**
     * Starts false, so paging by hand stays off until setPagingEnabled(true) is called.
     */
    private var isPagingEnabled = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (isPagingEnabled) super.onTouchEvent(event) else false
    }

    override fun executeKeyEvent(event: KeyEvent): Boolean {
        return if (isPagingEnabled) super.executeKeyEvent(event) else false
    }

    /**
     * Returning false here means the pager never takes drags from child views, and the false from
     * onTouchEvent leaves those drags unhandled.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (isPagingEnabled) super.onInterceptTouchEvent(event) else false
    }

    /**
     * 设置ViewPager是否可以响应滑动事件
     *
     * @param enabled true enable paging, false indicates otherwise.
     */
    fun setPagingEnabled(enabled: Boolean) {
        isPagingEnabled = enabled
    }
}
