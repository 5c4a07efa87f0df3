/* Stand-in for qfxl Banner's BannerDefaultAdapter, written from this app's calls; not the library's code. */
package com.qfxl.view.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a {@link Banner} filled by autoReady: one ImageView per item, loaded through the
 * {@link IBannerImageLoader}. With more than one item the pages repeat the list many times over so
 * the banner can keep paging forward; {@link #getRealPosition} maps a page back to its item.
 */
public class BannerDefaultAdapter extends PagerAdapter {

    public interface OnBannerClickListener {
        void onBannerClick(int position, Object item);
    }

    /** How many times the list repeats when it holds more than one item. */
    static final int LOOP_ROUNDS = 1000;

    private final List<Object> items;
    private final IBannerImageLoader loader;
    private final OnBannerClickListener clickListener;

    public BannerDefaultAdapter(List<?> items, IBannerImageLoader loader, OnBannerClickListener clickListener) {
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
        this.loader = loader;
        this.clickListener = clickListener;
    }

    int getRealCount() {
        return items.size();
    }

    int getRealPosition(int position) {
        int real = getRealCount();
        return real == 0 ? 0 : position % real;
    }

    /** The page where paging starts: the first item, in the middle of the repeats. */
    int getStartPosition() {
        int real = getRealCount();
        return real <= 1 ? 0 : real * (LOOP_ROUNDS / 2);
    }

    @Override
    public int getCount() {
        int real = getRealCount();
        return real <= 1 ? real : real * LOOP_ROUNDS;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final int realPosition = getRealPosition(position);
        final Object item = items.get(realPosition);
        ImageView imageView = loader == null ? null : loader.createImageViewView(container.getContext());
        if (imageView == null) {
            imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (imageView.getParent() instanceof ViewGroup) {
            ((ViewGroup) imageView.getParent()).removeView(imageView);
        }
        container.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (loader != null) {
            loader.displayImage(container.getContext(), imageView, item);
        }
        if (clickListener != null) {
            imageView.setOnClickListener(v -> clickListener.onBannerClick(realPosition, item));
        }
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
