/*
 * Shows a full-height bottom sheet with three swipeable invitation posters and lets the user save
 * or share the selected one. Each poster carries the user's avatar and name, a fixed caption and a
 * QR image. The constructor builds the sheet, a snapping horizontal list and its adapter. The
 * adapter records the selected poster's root in the view field, and the save and share actions
 * render that view to a bitmap. show() and closing clicks set show1 and show2 so the next bind
 * reloads images, and analytics events report poster selection and closing.
 */
package com.evvotia.cheftalk.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.util.share.ShareImageObject;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.resp.MemberInfo;
import com.evvotia.cheftalk.util.MyPermissionUtil;
import com.evvotia.cheftalk.util.StatusbarUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.viewholder.ImageViewHolder;

import java.io.File;
import java.util.List;
import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@NBSInstrumented
public class ChooseServerStatusDialog extends BottomSheetDialog  implements View.OnClickListener {

    public static final int PERMISSION_REQUEST_CODE = 1000;
    @BindView(R.id.we_share)
    View weShare;


    @BindView(R.id.we_moments)
    View weMoments;
    @BindView(R.id.download)
    public View download;

    @BindView(R.id.delete_button)
    View deleteButton;

    /**
     * Root of the selected poster, set in onBindViewHolder when the bound position matches the
     * selection. Save and share render this view, so it stays null until a poster has been bound.
     */
    View view;
    public interface OnSelectConfirm {

        void onItemSeletec(int position, String item);

    }

    /**
     * Zero means show() has not yet run its one-time sheet setup.
     */
    int peekHeight = 0;
    /**
     * One-based number of the last poster reported by the scroll listener. It starts at 0, so the
     * first settled page always differs from it.
     */
    int currentPage = 0;
    RecyclerView recyclerView;



    public ChooseServerStatusDialog(final Context context, final List<String> items) {

        super(context);

        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content, null);
        final View first_child = view.findViewById(R.id.first_child);
        // Tapping the top child dismisses the sheet, while setCanceledOnTouchOutside(false) stops
        // outside taps from doing so.
        first_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setCanceledOnTouchOutside(false);
        setContentView(view);
        // Binding must follow setContentView, because ButterKnife looks up the ids in the dialog's
        // window and throws if one is missing.
        ButterKnife.bind(this);
        weShare.setOnClickListener(this);
        weMoments.setOnClickListener(this);
        download.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        // The parent is the container the bottom sheet wraps around the content. Clearing its
        // background lets the content's own look show through, and any null or cast failure is
        // only logged.
        try {
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sizes the top child to the screen height minus the status bar, e.g. 2340 - 80 = 2260 px,
        // so the sheet covers everything below the status bar.
        first_child.getLayoutParams().height = ScreenUtils.getHeight(getContext()) - StatusbarUtil.getStatusBarHeight(getContext());

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // A one-element array lets the anonymous listener and adapter share and change the
        // selected position, which a captured plain local could not do.
        final int[] selected = {0};

        Application.APP.get().sentEvent("MyInvitation_Home_ChefApp_900074","Click","A::分享海报弹窗_B::海报1_C::_D::_E::_F::_G::选中");

        // The snap helper settles each swipe on a single poster, so once scrolling stops the first
        // fully visible item is the one in view.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //选中当前位置
                    selected[0] = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    // Positions are zero-based but the event label counts from one: settling on
                    // position 1 gives page 2, and the label names poster 2. Settling again on the
                    // same page sends nothing.
                    int page = selected[0] +1;
                    if (page == currentPage) {
                        return;
                    }
                    currentPage = page ;
                    Application.APP.get().sentEvent("MyInvitation_Home_ChefApp_900074","Click","A::分享海报弹窗_B::海报" + currentPage +"_C::_D::_E::_F::_G::选中");
                    // Rebinding moves the selection marker and points the view field at the newly
                    // selected poster.
                    recyclerView.getAdapter().notifyDataSetChanged();

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        // Read once here, so every poster shows the same avatar and name for the dialog's
        // lifetime.
        final MemberInfo userInfo = ZPreference.getUser();
        recyclerView.setAdapter(new RecyclerView.Adapter<ImageViewHolder>() {
            @Override
            public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_viewholder, parent, false);
                ImageViewHolder imageViewHolder = new ImageViewHolder(view);
                return imageViewHolder;
            }

            @Override
            public void onViewAttachedToWindow(ImageViewHolder holder) {
                super.onViewAttachedToWindow(holder);


            }



            @Override
            public void onBindViewHolder(final ImageViewHolder holder, final int position) {
                // Only the holder at the selected position records its root as the capture target;
                // the others hide their marker.
                if (position == selected[0]) {
                    ChooseServerStatusDialog.this.view = holder.root_view;
                    holder.selected.setVisibility(View.VISIBLE);
                } else {
                    holder.selected.setVisibility(View.GONE);
                }
                ZR.setCircleImageWithOutPreview(holder.userIcon,userInfo.getAvatar());
                holder.userName.setText(userInfo.getName());
                // The caption depends on the adapter position: 0 and 1 each have their own text,
                // and any other position (here only 2) gets the third.
                int i = holder.getAdapterPosition();
                String message = "";
                if (i == 0) {
                    message = "来群厨会App，有好菜就能火！C位出道，你也能行！";
                } else if (i == 1) {
                    message = "这是我的私藏灵感库，出新菜很容易！";
                } else {
                    message = "兄弟，快来下载App！真的能拿厨师服！";
                }
                holder.desc.setText(message);


                // The listener captures this bind's position, so tapping a poster selects it
                // directly and a full rebind updates every marker.
                holder.root_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selected[0] = position;
                        notifyDataSetChanged();
                    }
                });
                // The QR image loads when a forced reload is pending, or when the current drawable
                // is missing or under 10 px tall. Clearing show1 here means only the first holder
                // bound after show() is forced to reload; later holders reload only if their image
                // is absent or tiny.
                if (show1 || holder.qrcode_view.getDrawable() == null || holder.qrcode_view.getDrawable().getIntrinsicHeight() < 10) {
                    show1 = false;
                    ZR.setImageView(holder.qrcode_view,qrcode);
                }

                // Poster art follows the same rule, mapping positions 0, 1 and 2 to the three
                // poster resources. Any other position keeps its current drawable.
                if (show2 || holder.image_view.getDrawable() == null || holder.image_view.getDrawable().getIntrinsicHeight() < 10) {
                    show2 = false;
                    if (i == 0) {
                        holder.image_view.setImageResource(R.mipmap.post1);
                    } else if (i ==1) {
                        holder.image_view.setImageResource(R.mipmap.post2);
                    } else if (i ==2) {
                        holder.image_view.setImageResource(R.mipmap.post3);
                    }
                }

            }

            @Override
            public int getItemCount() {
                // The list always holds three posters, matching the three captions and images
                // chosen in onBindViewHolder.
                return 3;
            }

            @Override
            public int getItemViewType(int position) {
                // Position 0 gets its own view type, which keeps its holder in a separate
                // recycling pool; onCreateViewHolder inflates the same layout for both types.
                if (position == 0) {
                    return 1;
                }
                return 0;
            }
        });

    }

    // force the qrcode and poster images to be reloaded on the next bind
    boolean show1 ;
    boolean show2 ;

    /**
     * Image source for the QR code on every poster, read on each QR reload. Nothing in this class
     * assigns it.
     */
    public String qrcode;


    @Override
    public void show() {
        // The sheet's views, including design_bottom_sheet, are looked up only after super.show()
        // has attached them.
        super.show();
        show1 = true;
        show2 = true;
        // The top child is measured with unspecified size specs, and storing its height makes
        // later calls skip this block. The peek height is set to the full screen height, so the
        // sheet opens fully expanded rather than partly collapsed.
        if (peekHeight == 0) {
            View view = findViewById(R.id.first_child);
            view.measure(0, 0);
            peekHeight = view.getMeasuredHeight();
            BottomSheetBehavior.from((FrameLayout) findViewById(R.id.design_bottom_sheet)).setPeekHeight(ScreenUtils.getHeight(getContext()));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.download) {
            // requestPermission returns true while storage access is not granted. The click then
            // ends here without dismissing, so the user can retry after granting.
            if (requestPermission()) {
                return;
            }
            Bitmap bitmap = ZR.getBitmapFromView(view);
            // The file name appends a random int that may be negative, e.g. ufs-123456.
            ZR.saveBmp2Gallery(getContext(),bitmap,"ufs" + new Random().nextInt());
            ZToast.toast("图片已经保存到相册");

        } else if (v.getId() == R.id.delete_button) {

            // This branch sends the Close event and dismisses, then also reaches the shared tail
            // below, which resets the flags and calls dismiss again.
            show2 = show1 = true;
            Application.APP.get().sentEvent("MyInvitation_Home_ChefApp_900074","Close","A::分享海报弹窗_B::_C::_D::_E::_F::_G::Close");
            dismiss();
        } else {
            if (v.getId() == R.id.we_share) {
                if (requestPermission()) {
                    return;
                }
                onShare(1);
            } else if (v.getId() == R.id.we_moments) {
                if (requestPermission()) {
                    return;
                }
                onShare(2);
            }
        }
        // Every path that does not return early ends here: the flags force an image reload on the
        // next bind, and the sheet closes.
        show2 = show1 = true;
        this.dismiss();
    }

    private boolean requestPermission() {
        // Checks storage permission against whichever activity is current, with request code
        // 10000. The result is negated, so true means the caller should stop.
        return !MyPermissionUtil.getPermissionUtil().judgePermission(ZActivityManager.getInstance().getCurrentActivity(), 10000, CONST.permissionStorage);
    }
    /**
     * type is passed unchanged to shareImage; this class uses 1 for the we_share button and 2 for
     * we_moments.
     */
    void onShare(int type) {
        Activity activity = ZActivityManager.getInstance().getCurrentActivity();
        if (activity ==null) return;
        // Renders the selected poster held in the view field, writes it to a file and hands the
        // file's absolute path to the sharer. The callback's integer result is ignored.
        Bitmap bitmap = ZR.getBitmapFromView(view);
        File file = ZR.generateFile(bitmap);
        ShareImageObject.INSTANCE.shareImage(activity,type,file.getAbsolutePath(), new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer integer) {
                return null;
            }
        });
    }
}
