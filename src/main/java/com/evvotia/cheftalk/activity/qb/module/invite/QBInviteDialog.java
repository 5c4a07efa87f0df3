/*
 * Shows a full-height bottom sheet with three swipeable invitation posters, each with the user's
 * avatar, name, a caption and the qrcode image. From it the user can save the selected poster to
 * the gallery or share it as an image through Wechat.INSTANCE. The constructor wires up the
 * layout, the horizontal snapping RecyclerView and an inline adapter. A shared selected index
 * decides which poster's root view is stored in view, and onClick later renders that view to a
 * Bitmap. show() sets show1 and show2 so the next bind reloads the images, and each dismiss clears
 * the share event handlers.
 */
package com.evvotia.cheftalk.activity.qb.module.invite;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.evvotia.cheftalk.activity.qb.util.share.WXScene;
import com.evvotia.cheftalk.activity.qb.util.share.Wechat;
import com.evvotia.cheftalk.activity.qb.util.share.qq.QQShare;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.resp.MemberInfo;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.MyPermissionUtil;
import com.evvotia.cheftalk.util.StatusbarUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;

import java.io.File;
import java.util.Random;

@NBSInstrumented
public class QBInviteDialog extends BottomSheetDialog implements View.OnClickListener {
    public static final int PERMISSION_REQUEST_CODE = 1000;
    public String qrcode;
    /**
     * Stays 0 until the first show() measures the first child, so the peek setup runs only once.
     */
    int peekHeight = 0;
    /**
     * Last reported poster number, one-based, so that a page which settles twice in the same place
     * is reported only once.
     */
    int i = 0;

    public QBInviteDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.qb_invite_dialog_content, null);
        View first_child = view.findViewById(R.id.qb_first_child);
        // Tapping the first child dismisses the dialog, wrapped in the same instrumentation
        // enter/exit and click tracking calls used by the other click handlers.
        first_child.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        setCanceledOnTouchOutside(false);
        setContentView(view);
        // Binds the four @BindView fields through QBInviteDialog_ViewBinding, which searches the
        // decor view. It must come after setContentView and before the setOnClickListener calls
        // below, which would otherwise hit null fields.
        ButterKnife.bind(this);

        // Drops the handlers registered on the QQShare and Wechat singletons on every dismiss, so
        // their callbacks do not outlive the dialog.
        setOnDismissListener(di -> {
            QQShare.INSTANCE.getEventHandlers().clear();
            Wechat.INSTANCE.getEventHandlers().clear();
        });

        weShare.setOnClickListener(this);
        weMoments.setOnClickListener(this);
        download.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        // The content's parent is the sheet container that wraps it. Making that container
        // transparent lets the layout's own background show, and any failure is only printed.
        try {
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Screen height minus status bar height, e.g. 2340 - 80 = 2260 px, so the first child
        // fills the space below the status bar.
        first_child.getLayoutParams().height = ScreenUtils.getHeight(getContext()) - StatusbarUtil.getStatusBarHeight(getContext());

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new HomeSpaceItemDecoration(46));
        // One-element array so the scroll listener and the adapter, both inner classes, can share
        // and change the selected index.
        final int[] selected = new int[]{0};
        // The first poster is reported as selected once at construction, because no scroll has
        // settled yet.
        Application.APP.get().sentEvent("MyInvitation_Home_ChefApp_900074", "Click", "A::分享海报弹窗_B::海报1_C::_D::_E::_F::_G::选中");
        InvitePagerSnapHelper helper = new InvitePagerSnapHelper();
        helper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged( RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findFirstCompletelyVisibleItemPosition gives -1 when no item is fully
                    // visible, which would make i equal 0.
                    selected[0] = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                   // Poster numbers are one-based: settling on index 1 reports 海报2. Settling again
                   // on the same index returns before reporting or rebinding.
                   if(selected[0] + 1 == i){
                       return;
                   }
                    i = selected[0] + 1;
                    Application.APP.get().sentEvent("MyInvitation_Home_ChefApp_900074", "Click", "A::分享海报弹窗_B::海报" + i + "_C::_D::_E::_F::_G::选中");
                    // Rebinding every item lets onBindViewHolder store the newly selected poster's
                    // root in view.
                    recyclerView.getAdapter().notifyDataSetChanged();
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        MemberInfo userInfo = ZPreference.getUser();
        recyclerView.setAdapter(new RecyclerView.Adapter<QBInviteImageViewHolder>() {
            @Override
            public QBInviteImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.qb_invite_image_viewholder, parent, false);
                return new QBInviteImageViewHolder(itemView);
            }

            @Override
            public void onViewAttachedToWindow(QBInviteImageViewHolder holder) {
                super.onViewAttachedToWindow(holder);

            }

            @Override
            public void onBindViewHolder(QBInviteImageViewHolder holder, int position) {
                // Only the selected poster's root is kept in view, because that is the one onClick
                // renders to a bitmap.
                if (position == selected[0]) {
                    QBInviteDialog.this.view = holder.root_view;
                }
                ZR.setCircleImageWithOutPreview(holder.userIcon, userInfo.getAvatar());
                holder.userName.setText(userInfo.getName());
                int p = holder.getAdapterPosition();
                Logger.i("p = " + p + ";" + "position = " + position + ";" + "curr = " + selected[0]);
                String descStr = "";
                // The caption is chosen by adapter position: 0, 1, or any other position.
                if (p == 0) {
                    descStr = "来群厨会App，有好菜就能火！C位出道，你也能行！";
                } else if (p == 1) {
                    descStr = "这是我的私藏灵感库，出新菜很容易！";
                } else {
                    descStr = "兄弟，快来下载App！真的能拿厨师服！";
                }
                holder.desc.setText(descStr);
                holder.root_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        // Tapping a poster selects its bound position and rebinds all items, so
                        // that view points at the tapped poster.
                        selected[0] = position;
                        notifyDataSetChanged();
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                // The QR image is reloaded when show1 was set by show() or onClick, or when the
                // current drawable is missing or less than 10 px tall. show1 clears after the
                // first such bind, so later items reload only on the drawable checks.
                if (show1 || holder.qrcode_view.getDrawable() == null || holder.qrcode_view.getDrawable().getIntrinsicHeight() < 10) {
                    show1 = false;
                    ZR.setImageView(holder.qrcode_view, qrcode);
                }
                // The poster artwork follows the same reload rule as the QR image, with the
                // resource chosen by position 0, 1 or 2.
                if (show2 || holder.image_view.getDrawable() == null || holder.image_view.getDrawable().getIntrinsicHeight() < 10) {
                    show2 = false;
                    if (p == 0) {
                        holder.image_view.setBackgroundResource(R.mipmap.qb_invite_viewholder_img_1);
                    } else if (p == 1) {
                        holder.image_view.setBackgroundResource(R.mipmap.qb_invite_viewholder_img_2);
                    } else if (p == 2) {
                        holder.image_view.setBackgroundResource(R.mipmap.qb_invite_viewholder_img_3);
                    }

                }
            }

            @Override
            public int getItemCount() {
                // Fixed at three posters, matching the three captions and three artwork resources
                // above.
                return 3;
            }

            @Override
            public int getItemViewType(int position) {
                // Position 0 gets view type 1 and the others the default type. onCreateViewHolder
                // ignores the type, so every item inflates the same layout.
                if (position == 0) {
                    return 1;
                }
                return super.getItemViewType(position);
            }
        });
    }

    RecyclerView recyclerView;


    @BindView(R.id.download)
    public View download;

    @BindView(R.id.we_share)
    View weShare;

    @BindView(R.id.we_moments)
    View weMoments;


    @BindView(R.id.delete_button)
    View deleteButton;
    /**
     * Force flags: while true, the next bind reloads the QR image (show1) or the poster artwork
     * (show2).
     */
    boolean show1;
    boolean show2;

    @Override
    public void show() {
        super.show();
        show1 = true;
        show2 = true;
        // On the first show only, measure the first child and set the sheet's peek height to the
        // full screen height. The sheet container exists only after super.show().
        if (peekHeight == 0) {
            View first_child = findViewById(R.id.qb_first_child);
            first_child.measure(0, 0);
            peekHeight = first_child.getMeasuredHeight();
            BottomSheetBehavior.from((FrameLayout) findViewById(R.id.design_bottom_sheet)).setPeekHeight(ScreenUtils.getHeight(getContext()));
        }
    }

    /**
     * Root view of the selected poster, set during binding; it stays null until a poster binds.
     */
    View view;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        switch (v.getId()) {

            case R.id.download:
                // requestPermission returns true when storage permission is missing. The click
                // then ends here without saving or dismissing.
                if (requestPermission()) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                Bitmap bitmap = ZR.getBitmapFromView(view);
                // Saves the rendered selected poster under "ufs" followed by a random int, e.g.
                // "ufs-1234".
                ZR.saveBmp2Gallery(QBInviteDialog.this.getContext(), bitmap, "ufs" + new Random().nextInt());
                ZToast.toast("图片已经保存到相册");
                break;
            case R.id.we_moments:
                if (requestPermission()) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                Bitmap bitmap1 = ZR.getBitmapFromView(view);
                File file1 = ZR.generateFile(bitmap1);
                // Timeline scene. After the break, the shared tail below dismisses the dialog.
                Wechat.INSTANCE.shareImage(file1.getAbsolutePath(), WXScene.Timeline, null);
                break;
            case R.id.we_share:
                if (requestPermission()) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                Bitmap bitmap2 = ZR.getBitmapFromView(view);
                File file2 = ZR.generateFile(bitmap2);
                // Session scene. This case returns here, so it leaves the dialog open, unlike the
                // other cases.
                Wechat.INSTANCE.shareImage(file2.getAbsolutePath(), WXScene.Session, null);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;

            case R.id.delete_button:
                show1 = true;
                show2 = true;
                Application.APP.get().sentEvent("MyInvitation_Home_ChefApp_900074", "Close", "A::分享海报弹窗_B::_C::_D::_E::_F::_G::Close");
                dismiss();

                break;
        }
        // Reached after the download, we_moments and delete_button cases: it resets the force
        // flags and dismisses the dialog.
        show1 = true;
        show2 = true;
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private boolean requestPermission() {
        // Checks storage permission against the current activity with code 10000. The result is
        // inverted, so true means the permission is not yet granted.
        boolean b = MyPermissionUtil.getPermissionUtil().judgePermission(ZActivityManager.getInstance().getCurrentActivity(), 10000, CONST.permissionStorage);
        return !b;
    }

}
