/*
 * Shows a bottom sheet with two swipeable poster pages, each built from the qrcode field's
 * restaurant image (or default image) plus its QR code, and lets the user share the highlighted
 * poster with one of two share types or save it to the gallery. The pager's scroll listener and
 * adapter share a one-element selected array: snapping or tapping changes it, and rebinding
 * highlights that page and stores its root view in the view field. The click handler turns that
 * view into a bitmap. The qrcode field must be set before the first bind, and show() re-arms the
 * show1/show2 flags so the images reload each time the sheet opens.
 */
package com.evvotia.cheftalk.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.util.share.ShareImageObject;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.bean.QRCode;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.MyPermissionUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.viewholder.ImageViewHolder;

import java.io.File;
import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@NBSInstrumented
public class ChooseServerStatusDialog2 extends BottomSheetDialog implements View.OnClickListener {

    @BindView(R.id.download)
    public View download;

    @BindView(R.id.we_share)
    View weShare;

    @BindView(R.id.we_moments)
    View weMoments;

    @BindView(R.id.delete_button)
    View deleteButton;

    /**
     * Must be assigned before the pages are bound, because onBindViewHolder reads its restaurant
     * images and QR code when loading each page.
     */
    public QRCode qrcode;

    /**
     * Zero means the setup block in show() has not run yet; afterwards it holds the measured
     * height of first_child, which is only used as that run-once flag.
     */
    int peekHeight = 0;

    /**
     * One-based number of the page last reported in the scroll analytics event; it starts at 0, so
     * the first idle scroll always reports a page.
     */
    int pageIndex = 0;

    RecyclerView recyclerView;

    public interface OnSelectConfirm {
        void onItemSeletec(int type, String text);
    }

    public ChooseServerStatusDialog2(Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content, null);
        setContentView(view);
        ButterKnife.bind(this);
        weShare.setOnClickListener(this);
        weMoments.setOnClickListener(this);
        download.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        try {
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        recyclerView = view.findViewById(R.id.recycler_view);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // One-element array so the anonymous scroll listener and adapter can both update the
        // selected position; starting at 0 highlights the first page on open.
        final int[] selected = {0};

        // Reports the first poster as selected at construction, since it is highlighted before any
        // scroll happens.
        Application.APP.get().sentEvent("MyInvitation_Home_ChefApp_900074","Click","A::分享海报弹窗_B::海报1_C::_D::_E::_F::_G::选中");


        // The snap helper makes each fling settle on a single page, so at idle the first
        // completely visible item is the page now shown.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When a scroll settles, the first fully visible position becomes the
                    // selection and is turned into a one-based page; settling on position 1 gives
                    // page 2 and reports poster 2 once, and settling there again sends nothing.
                    selected[0] = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    int page = selected[0] + 1;

                    if (page == pageIndex) {
                        return;
                    }
                    pageIndex = page;
                    Application.APP.get().sentEvent("MyInvitation_Home_ChefApp_900074","Click","A::分享海报弹窗_B::海报" + pageIndex + "_C::_D::_E::_F::_G::选中");

                    // Rebinding every item moves the selection marker and makes the new page's
                    // root view the one captured for sharing and saving.
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        ZPreference.getUser();

        recyclerView.setAdapter(new RecyclerView.Adapter<ImageViewHolder>() {
            @NonNull
            @Override
            public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = null;
                // Both view types inflate the same layout, so the type only keeps the two
                // positions in separate recycling pools.
                if (viewType == 1) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_viewholder_h5, parent, false);

                } else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_viewholder_h5, parent, false);
                }
                return new ImageViewHolder(view);
            }

            @Override
            public void onViewAttachedToWindow(@NonNull ImageViewHolder holder) {
                super.onViewAttachedToWindow(holder);
            }

            @Override
            public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
                // The selected page supplies the view field that onShare and the download action
                // draw into a bitmap.
                if (position == selected[0]) {
                    ChooseServerStatusDialog2.this.view = holder.root_view;
                    holder.selected.setVisibility(View.VISIBLE);
                } else {
                    holder.selected.setVisibility(View.GONE);
                }

                // currentindex, not the highlighted selection, decides which restaurant image this
                // holder loads.
                final int currentindex = holder.getAdapterPosition();
                holder.root_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        // Tapping a page selects it directly without a scroll; position is the
                        // value this bind was made with.
                        selected[0] = position;
                        notifyDataSetChanged();
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // Images load when show() or a button click has re-armed the flag, or when the
                // holder has no real image yet (no drawable, or one under 10 px tall). The first
                // bind clears the flag, so later holders load only if their own image is missing.
                if (show2 || (holder.image_view.getDrawable() == null || holder.image_view.getDrawable().getIntrinsicHeight() < 10)) {
                    show2 = false;

                    int wid = (int) ZR.convertDpToPx(300);
                    Logger.d("wid" + wid);
                    // Height keeps a 650:1075 width-to-height ratio on a 300 dp width; for
                    // example, 900 px wide gives 900 * 1075 / 650 = 1488 px after integer
                    // division.
                    int hei = wid * 1075 / 650;

                    Logger.d("height " + hei);
                    holder.image_view.getLayoutParams().height = hei;
                    // Position 0 shows the restaurant image and position 1 its default image; with
                    // getItemCount fixed at 2, no other position occurs.
                    if (currentindex == 0)
                        ZR.setImageView(holder.image_view, qrcode.getRestaurant().getImage());
                    else if (currentindex == 1)
                        ZR.setImageView(holder.image_view, qrcode.getRestaurant().getDefaultImage());
                }

                if (show1 || (holder.qrcode_view.getDrawable() == null || holder.qrcode_view.getDrawable().getIntrinsicHeight() < 10)) {
                    show1 = false;
                    ZR.setImageView(holder.qrcode_view, qrcode.getQrcode());
                }
            }

            @Override
            public int getItemCount() {
                return 2;
            }

            @Override
            public int getItemViewType(int position) {
                if (position == 0) return 1;
                return 0;
            }
        });

    }

    @Override
    public void show() {
        super.show();
        // Re-arms both image flags so the next bind reloads the poster and QR code.
        show1 = true;
        show2 = true;
        // Runs until peekHeight becomes nonzero; measure(0, 0) measures first_child with an
        // unspecified size.
        if (peekHeight == 0) {
            View child = findViewById(R.id.first_child);
            child.measure(0, 0);
            peekHeight = child.getMeasuredHeight();
            final BottomSheetBehavior from = BottomSheetBehavior.from((FrameLayout) findViewById(R.id.design_bottom_sheet));
            int height = ScreenUtils.getHeight(getContext());
            // The peek height is set to the full screen height rather than the measured height, so
            // the collapsed sheet can show up to a whole screen of content.
            from.setPeekHeight(height);
        }

    }

    /**
     * Root view of the selected page, set during binding and drawn into a bitmap for sharing and
     * saving.
     */
    View view;

    /**
     * show1 forces the QR code and show2 the poster image to reload on the next bind.
     */
    boolean show1;

    boolean show2;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Each action first checks storage permission. If it is missing, the handler closes click
        // tracking and returns with the dialog still open; otherwise it falls through to the
        // shared flag reset and dismiss below.
        switch (v.getId()) {
            case R.id.we_moments:
                if (!requestPermission()) {
                    // The moments button passes type 2 and the share button passes type 1.
                    onShare(2);
                } else {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                break;
            case R.id.we_share:
                if (!requestPermission()) {
                    onShare(1);

                } else {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                break;
            case R.id.download:
                if (!requestPermission()) {

                    Bitmap bitmapFromView = ZR.getBitmapFromView(view);
                    // The file name is "ufs" followed by a random int, which may be negative.
                    ZR.saveBmp2Gallery(getContext(), bitmapFromView, "ufs" + new Random().nextInt());
                    ZToast.toast("图片已经保存到相册");
                } else {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                break;
            case R.id.delete_button:
                show1 = true;
                show2 = true;
                Application.APP.get().sentEvent("MyInvitation_Home_ChefApp_900074","Close","A::分享海报弹窗_B::_C::_D::_E::_F::_G::Close");
                dismiss();
                break;

        }
        // Every branch that did not return ends here, re-arming the image flags and closing the
        // sheet; the two tracking calls pair with the enter call at the top.
        show1 = true;
        show2 = true;
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns true when judgePermission reports that the storage permission is not held for the
     * current activity, using request code 10000; callers treat true as "stop".
     */
    private boolean requestPermission() {
        return !MyPermissionUtil.getPermissionUtil().judgePermission(ZActivityManager.getInstance().getCurrentActivity(), 10000, CONST.permissionStorage);
    }

    /**
     * Snapshots the selected page into a bitmap, writes it to a file and passes the file's
     * absolute path with the given type to ShareImageObject; the result callback ignores its
     * value. Nothing happens when no current activity is tracked.
     */
    void onShare(int type) {
        final Activity activity = ZActivityManager.getInstance().getCurrentActivity();
        if (activity != null) {
            Bitmap bitmap = ZR.getBitmapFromView(view);
            File file = ZR.generateFile(bitmap);
            ShareImageObject.INSTANCE.shareImage(activity, type, file.getAbsolutePath(), new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer integer) {
                    return null;
                }
            });
        }
    }
}
