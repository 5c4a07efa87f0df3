/* Stand-in for BigImageViewPager's ImagePreview, written from this app's calls; not the library's code. */
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Full-screen image viewer: {@link #start} opens a full-screen dialog (no activity, so no manifest
 * entry) paging through the image list from the given index, with an "n/total" counter. Images are
 * loaded by Glide from the given addresses as they are; a tap closes the viewer.
 */
public class ImagePreview {

    /** How images are loaded; the stand-in always loads the address it is given. */
    public enum LoadStrategy {
        AlwaysOrigin
    }

    /** The one viewer; Kotlin callers read it as ImagePreview.instance, Java ones through getInstance(). */
    public static final ImagePreview instance = new ImagePreview();

    private Context context;
    private List<String> imageList = new ArrayList<>();
    private int index;

    public static ImagePreview getInstance() {
        return instance;
    }

    private ImagePreview() {
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = imageList == null ? new ArrayList<>() : new ArrayList<>(imageList);
        return this;
    }

    public ImagePreview setImage(String image) {
        return setImageList(Collections.singletonList(image));
    }

    /** Every strategy loads the given address itself (there are no separate thumbnails here). */
    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        return this;
    }

    public void start() {
        Context ctx = context;
        final List<String> images = imageList;
        // An index below 0 or past the last image is clamped here, so 5 with 3 images opens the
        // third; the library throws for an index past the end.
        int start = Math.max(0, Math.min(index, images.size() - 1));
        reset();
        // A missing context or an empty list returns here without showing anything, where the
        // library throws IllegalArgumentException.
        if (ctx == null || images.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(ctx, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        FrameLayout root = new FrameLayout(ctx);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(ctx);
        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView counter = new TextView(ctx);
        counter.setTextColor(Color.WHITE);
        int pad = Math.round(16 * ctx.getResources().getDisplayMetrics().density);
        counter.setPadding(pad, pad, pad, pad);
        root.addView(counter, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        counter.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> dialog.dismiss());
                container.addView(imageView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Glide.with(imageView).load(images.get(position)).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + "/" + images.size());
            }
        });
        pager.setCurrentItem(start, false);
        counter.setText((start + 1) + "/" + images.size());

        dialog.setContentView(root);
        dialog.show();
    }

    /** Each start begins from a clean builder, and the context is not kept. */
    private void reset() {
        context = null;
        imageList = new ArrayList<>();
        index = 0;
    }
}
