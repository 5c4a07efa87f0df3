/* Stand-in for qfxl Banner's Banner, written from this app's calls; not the library's code. */
package com.qfxl.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * An image carousel: a {@link BannerViewPager} filling this RelativeLayout, with a row of dots at
 * the bottom centre marking the page shown. {@link #autoReady} fills it from a list through an
 * {@link IBannerImageLoader} and, with more than one item, starts paging on its own.
 */
public class Banner extends RelativeLayout {

    private final BannerViewPager viewPager;
    private final LinearLayout indicator;
    private boolean autoLoop = true;
    private boolean defaultIndicator = true;
    private int indicatorNormalResId;
    private int indicatorSelectResId;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new BannerViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markIndicator();
            }
        });
    }

    /** Shows {@code items} as pages loaded by {@code loader}; a tap on a page reports its index and item. */
    public void autoReady(List<?> items, IBannerImageLoader loader, BannerDefaultAdapter.OnBannerClickListener listener) {
        BannerDefaultAdapter adapter = new BannerDefaultAdapter(items, loader, listener);
        viewPager.stopLoop();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(adapter.getStartPosition(), false);
        buildIndicator(adapter.getRealCount());
        if (autoLoop && adapter.getRealCount() > 1) {
            viewPager.startLoop();
        }
    }

    /** Uses the caller's own pages; each page is one dot. */
    public void setAdapter(PagerAdapter adapter) {
        viewPager.stopLoop();
        viewPager.setAdapter(adapter);
        int count = adapter == null ? 0 : adapter.getCount();
        buildIndicator(count);
        if (autoLoop && count > 1) {
            viewPager.startLoop();
        }
    }

    public BannerViewPager getViewPager() {
        return viewPager;
    }

    /** Whether autoReady/setAdapter start paging on their own; looping itself is started and stopped on the pager. */
    public void setAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
    }

    public void setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    public int getOffscreenPageLimit() {
        return viewPager.getOffscreenPageLimit();
    }

    /** Shows or hides the built-in dots. */
    public void setIsDefaultIndicator(boolean isDefaultIndicator) {
        defaultIndicator = isDefaultIndicator;
        indicator.setVisibility(isDefaultIndicator && indicator.getChildCount() > 1 ? VISIBLE : GONE);
    }

    public void setIndicatorNormalResId(int resId) {
        indicatorNormalResId = resId;
        markIndicator();
    }

    public void setIndicatorSelectResId(int resId) {
        indicatorSelectResId = resId;
        markIndicator();
    }

    private void buildIndicator(int count) {
        indicator.removeAllViews();
        int size = dp(6);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = lp.rightMargin = size / 2;
            dot.setMinimumWidth(size);
            dot.setMinimumHeight(size);
            indicator.addView(dot, lp);
        }
        indicator.setVisibility(defaultIndicator && count > 1 ? VISIBLE : GONE);
        markIndicator();
    }

    private void markIndicator() {
        int selected = viewPager.getCurrentRealItem();
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ImageView dot = (ImageView) indicator.getChildAt(i);
            boolean isSelected = i == selected;
            int resId = isSelected ? indicatorSelectResId : indicatorNormalResId;
            if (resId != 0) {
                dot.setImageResource(resId);
            } else {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setSize(dp(6), dp(6));
                circle.setColor(isSelected ? Color.WHITE : 0x80FFFFFF);
                dot.setImageDrawable(circle);
            }
        }
    }

    private int dp(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
