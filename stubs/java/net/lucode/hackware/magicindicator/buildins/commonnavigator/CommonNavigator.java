/* Stand-in for MagicIndicator's CommonNavigator, written from this app's calls; not the library's code. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontally scrolling row of tabs from a {@link CommonNavigatorAdapter}, with the adapter's
 * indicator laid over the row. A MagicIndicator passes it the pager's page changes; it then
 * restyles the tabs, moves the indicator and scrolls the selected tab into view.
 */
public class CommonNavigator extends FrameLayout {

    private final HorizontalScrollView scrollView;
    private final FrameLayout content;
    private final LinearLayout titleContainer;
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private boolean attached;
    private int selected = -1;

    public CommonNavigator(Context context) {
        super(context);
        // The tab row always sits in a scroll view here; the library's CommonNavigator also has
        // setAdjustMode, which spreads the tabs over the width without scrolling, and this stub
        // has no such mode.
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        content = new FrameLayout(context);
        scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        titleContainer.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> provideTitleBounds());
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (attached) {
            build();
        }
    }

    /** The row holding the tab views. */
    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    /** Called by MagicIndicator.setNavigator: builds the tabs. */
    public void onAttachToMagicIndicator() {
        attached = true;
        build();
    }

    private void build() {
        content.removeAllViews();
        titleContainer.removeAllViews();
        titles.clear();
        indicator = null;
        selected = -1;
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        IPagerIndicator pagerIndicator = adapter.getIndicator(context);
        if (pagerIndicator instanceof View) {
            indicator = pagerIndicator;
            content.addView((View) pagerIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        content.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            titles.add(title);
            if (title instanceof View) {
                titleContainer.addView((View) title, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    private void provideTitleBounds() {
        if (indicator == null) {
            return;
        }
        List<Rect> bounds = new ArrayList<>();
        List<Rect> contentBounds = new ArrayList<>();
        int dx = titleContainer.getLeft();
        int dy = titleContainer.getTop();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View child = titleContainer.getChildAt(i);
            Rect r = new Rect(child.getLeft() + dx, child.getTop() + dy, child.getRight() + dx, child.getBottom() + dy);
            bounds.add(r);
            // The library takes content edges only from titles that implement
            // IMeasurablePagerTitleView and otherwise uses the whole tab; this stub always takes
            // the tab less its padding.
            contentBounds.add(new Rect(r.left + child.getPaddingLeft(), r.top + child.getPaddingTop(),
                    r.right - child.getPaddingRight(), r.bottom - child.getPaddingBottom()));
        }
        // The library hands indicators PositionData objects through onPositionDataProvided; this
        // stub passes two lists of Rect instead.
        indicator.onTitleBoundsProvided(bounds, contentBounds);
        if (selected >= 0) {
            scrollToTitle(selected);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = titles.size();
        if (positionOffset > 0 && position >= 0 && position + 1 < count) {
            // The library picks the leaving and entering tab and the direction flag from the
            // scroll direction, and uses 1 - offset when scrolling back; this stub always leaves
            // position, enters position + 1 and passes true.
            titles.get(position).onLeave(position, count, positionOffset, true);
            titles.get(position + 1).onEnter(position + 1, count, positionOffset, true);
        }
    }

    public void onPageSelected(int position) {
        selected = position;
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                titles.get(i).onSelected(i, count);
            } else {
                titles.get(i).onDeselected(i, count);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        scrollToTitle(position);
    }

    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    private void scrollToTitle(int position) {
        if (position < 0 || position >= titleContainer.getChildCount()) {
            return;
        }
        View title = titleContainer.getChildAt(position);
        int center = titleContainer.getLeft() + (title.getLeft() + title.getRight()) / 2;
        scrollView.smoothScrollTo(Math.max(0, center - scrollView.getWidth() / 2), 0);
    }
}
