/*
 * Shows a group's QR code and ID, passed in as a serialized Grade, lets the user copy the ID to
 * the clipboard, and saves the QR image as a JPEG in the public Pictures folder. onCreate reads
 * the Grade from the intent extras and fills the views, and onViewClicked, wired by the generated
 * binding, handles the copy and save clicks. A save uses the remote image loaded through Glide, or
 * the bundled drawable when the Grade has no QR code. Both paths end in saveImageToGallery, which
 * writes the file and asks the media scanner to index it. The remaining lifecycle overrides only
 * wrap the base calls with tracing hooks.
 */
package com.evvotia.cheftalk.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.resp.Grade;
import com.evvotia.cheftalk.util.MyPermissionUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@NBSInstrumented
public class JoinCommunityActivity extends ZBaseActivity {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.tvQh)
    TextView tvQh;
    @BindView(R.id.tvCopy)
    TextView tvCopy;
    @BindView(R.id.imgQrcode)
    ImageView imgQrcode;
    @BindView(R.id.linBc)
    LinearLayout linBc;

    /**
     * Set once in onCreate from the extras and read again on every click. Its getAddQRcode() may
     * be null, and both click paths check for that.
     */
    Grade mGrade;

    /**
     * Fallback image that is saved when the Grade carries no QR code.
     */
    @BindDrawable(R.mipmap.wx_qrcode)
    Drawable qrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /** Trace **/
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_community);
        // Binding must follow setContentView because the generated binding searches the window's
        // decor view.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        mGrade = (Grade) bundle.getSerializable("mGrade");
        // Without a QR code the views keep their layout defaults. The trace end mark is still
        // recorded before returning, so both exits close the trace.
        if (mGrade.getAddQRcode() == null) {
            /** Trace **/
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        tvQh.setText("群ID：" + mGrade.getAddQRcode().getName());
        // Loads the Grade's image value as given, without center crop.
        ZR.setImageViewWithOutCenterCropAndPreview(imgQrcode, mGrade.getAddQRcode().getImage());
        /** Trace **/
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @OnClick({R.id.linBc, R.id.tvCopy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCopy:
                if (mGrade != null && mGrade.getAddQRcode() != null) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText(mGrade.getAddQRcode().getName(), mGrade.getAddQRcode().getName()));
                    ZToast.toast("复制成功");
                }
                break;
            case R.id.linBc:
                // Saving only goes ahead when judgePermission reports the storage permissions from
                // CONST as held; 10000 is the request code passed along with them. Otherwise the
                // click does nothing more here.
                if (MyPermissionUtil.getPermissionUtil().judgePermission(this, 10000, CONST.permissionStorage)) {
                    if (mGrade != null && mGrade.getAddQRcode() != null) {
                        // Glide decodes asynchronously, so the save runs later in onResourceReady
                        // rather than before this click handler returns.
                        Glide.with(this).asBitmap().load(mGrade.getAddQRcode().getImage()).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                saveImageToGallery(JoinCommunityActivity.this, resource);
                            }
                        });
                    } else {
                        // The cast requires the mipmap resource to decode to a BitmapDrawable.
                        saveImageToGallery(this, ((BitmapDrawable) qrCode).getBitmap());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 保存图片到相册
     *
     * @param context 用于发送图库更新广播
     * @param bmp     图片对象
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile(), "ufs");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // Names the file after the current clock in milliseconds, so a clock reading of 1234567
        // gives 1234567.jpg inside the ufs folder.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
        // Reached only when opening and writing threw nothing, and only after the scanner
        // broadcast has been sent so the picture can show up in the gallery.
        ZToast.toast("图片已保存至手机相册");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The gesture is reported to tracing before normal dispatch, and the return value comes
        // from the base class alone.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end marks bracket the super call so tracing covers the base class's restart
        // work. onResume follows the same pattern.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // onStart and onStop report the activity's start and stop, by class name, to the
        // application state monitor.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
