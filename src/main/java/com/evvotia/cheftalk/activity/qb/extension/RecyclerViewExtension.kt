/*
 * Both functions keep the last reported state in a closure and recompute it in a check lambda.
 * They call block only for differences. The check is wired to view-tree layout and scroll events,
 * which fire for changes anywhere in the window.
 */
package com.evvotia.cheftalk.activity.qb.extension

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Exposure tracking: callbacks for when views come into sight on screen and leave it again.
 */

/**
 * Calls block(itemView, adapterPosition, true) when at least half of an item comes into sight,
 * and block(itemView, adapterPosition, false) when it drops below that. Checked on the list's own
 * scrolling, on every layout (new data) and on any scrolling of an enclosing view, so a list
 * inside a NestedScrollView is tracked as well. Items are reported in adapter order.
 */
fun RecyclerView.onItemVisibilityChange(block: (itemView: View, adapterIndex: Int, isVisible: Boolean) -> Unit) {
    // Holds the positions reported visible at the last check, with their views, so the next check
    // can tell what entered and what left.
    val shown = LinkedHashMap<Int, View>()
    val rect = Rect()
    // When the list is detached or hidden, now stays empty, so every shown item is reported as
    // gone. Entries are reported before exits, and each group comes in ascending position order.
    val check = {
        val now = sortedMapOf<Int, View>()
        if (isAttachedToWindow && isShown) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val position = getChildAdapterPosition(child)
                // The half rule holds in both directions: a 300 px tall child counts with 150 px
                // showing (150 × 2 ≥ 300) but not with 149. Children whose adapter position is
                // gone are skipped.
                if (position != RecyclerView.NO_POSITION && child.getLocalVisibleRect(rect)
                    && rect.height() * 2 >= child.height && rect.width() * 2 >= child.width
                ) {
                    now[position] = child
                }
            }
        }
        val left = shown.filterKeys { !now.containsKey(it) }
        now.forEach { (position, view) ->
            if (!shown.containsKey(position)) block(view, position, true)
        }
        left.forEach { (position, view) -> block(view, position, false) }
        shown.clear()
        shown.putAll(now)
    }
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            check()
        }
    })
    viewTreeObserver.addOnGlobalLayoutListener { check() }
    viewTreeObserver.addOnScrollChangedListener { check() }
}

/**
 * Calls block(view, true) when any part of this view comes into sight on screen and
 * block(view, false) when it is gone again (hidden, scrolled away, clipped or detached). Checked
 * on every layout and, with needScrollListener, on any scrolling; viewGroups names extra
 * containers whose layout changes (such as swapped fragments) should trigger a check too.
 */
fun View.onVisibilityChange(
    viewGroups: List<ViewGroup>? = null,
    needScrollListener: Boolean = true,
    block: (view: View, isVisible: Boolean) -> Unit
) {
    // Starts false, so the first check that finds the view visible reports true, and a first check
    // that finds it hidden reports nothing.
    var visible = false
    val rect = Rect()
    // getLocalVisibleRect is false only when no part of the view is visible, so a sliver of 1 px
    // already counts as visible.
    val check = {
        val now = isAttachedToWindow && isShown && getLocalVisibleRect(rect)
        if (now != visible) {
            visible = now
            block(this, now)
        }
    }
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // Deferred with post so the check runs after the pending layout rather than before it.
            post { check() }
        }

        override fun onViewDetachedFromWindow(v: View) {
            // Still counted as attached while this runs, so the change is reported directly.
            if (visible) {
                visible = false
                block(this@onVisibilityChange, false)
            }
        }
    })
    viewTreeObserver.addOnGlobalLayoutListener { check() }
    if (needScrollListener) {
        viewTreeObserver.addOnScrollChangedListener { check() }
    }
    // Layout changes in these containers run the same check; a trigger that finds no change calls
    // nothing.
    viewGroups?.forEach { group ->
        group.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> check() }
    }
}
