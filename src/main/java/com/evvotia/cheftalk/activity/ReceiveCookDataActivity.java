/*
 * Shows a screen whose bound row saves a bundled cook QR image to the shared Pictures folder, and
 * offers a dialog that shows a second QR image with its own save button. Both save paths get a
 * Bitmap from a bundled image and pass it to saveImageToGallery, which writes a JPEG and asks the
 * media scanner to index it. Views and the drawable are injected by ButterKnife.bind in onCreate,
 * so those fields are null until then. Each lifecycle override wraps its super call with NBS agent
 * hooks, and touches and clicks are reported to the same agent.
 */
package com.evvotia.cheftalk.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@NBSInstrumented
public class ReceiveCookDataActivity extends ZBaseActivity {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.imgQrcode)
    ImageView imgQrcode;
    @BindView(R.id.linBc)
    LinearLayout linBc;
    /**
     * Injected at bind time from the receive_cook mipmap; onViewClicked casts it to
     * BitmapDrawable, so that resource must load as a bitmap drawable or the cast throws
     * ClassCastException.
     */
    @BindDrawable(R.mipmap.receive_cook)
    Drawable qrCook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the agent's measurement covers base class setup;
        // activityCreateEndIns closes it after binding.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_cook);
        // Binding must follow setContentView because the injected views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Logs click and view events, then shows a dialog. The dialog displays R.mipmap.cook_data_qr,
     * and its save button writes that same image.
     */
    public void receiveCookData() {
        Application.APP.get().sentEvent(mCategory, "Click", "A::Button_B::_C::_D::_E::_F::_G::领取厨师资料包");
        Application.APP.get().sentEvent(mCategory, "View", "A::领取厨师资料包_B::_C::_D::_E::_F::_G::View");

        Dialog dialog = new Dialog(this, R.style.custom_dialog_style);
        // Replaces the default dialog window background with a transparent one, so only the
        // inflated layout is visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_receive_cook_data);
        ImageView webimg = dialog.findViewById(R.id.web_view);
        ZR.setImageViewWithOutCenterCropAndPreview(webimg, R.mipmap.cook_data_qr);
        dialog.findViewById(R.id.baocun).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                Application.APP.get().sentEvent(mCategory, "Click", "A::领取厨师资料包_B::_C::_D::_E::_F::_G::保存图片");
                // Decodes the same resource that the dialog displays.
                saveImageToGallery(ReceiveCookDataActivity.this, BitmapFactory.decodeResource(getResources(), R.mipmap.cook_data_qr));
                // The dialog is dismissed whether or not the write succeeded, because
                // saveImageToGallery reports failure by toast and returns normally.
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.show();
    }

    /**
     * Writes bmp as a quality-100 JPEG under Pictures/ufs on shared external storage, then
     * broadcasts a media scan. On a write failure a failure toast is shown and no broadcast or
     * success toast follows.
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        // The ufs subfolder is created on demand; if mkdirs fails, opening the stream below throws
        // FileNotFoundException and the method takes the failure toast path.
        File file = new File(appDir, "ufs");
        if (!file.exists()) {
            file.mkdirs();
        }

        // The name is the current epoch milliseconds, so a save at 1234567890123 ms writes
        // 1234567890123.jpg; two saves in the same millisecond get the same name and the second
        // overwrites the first.
        String fileName = System.currentTimeMillis() + ".jpg";
        File imgFile = new File(file, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imgFile);
            // Quality 100 is the highest JPEG setting, so the bitmap is compressed with the least
            // loss.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ZToast.toast("图片保存失败");
            // Returning here still runs the finally block, so a stream that was opened is closed.
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ZToast.toast("图片保存失败");
            return;
        } finally {
            if (fos != null) {
                try {
                    // A close failure is only logged; the data was already flushed, so the method
                    // goes on to the broadcast and success toast.
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        // 其次把文件插入到系统图库
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(imgFile.getPath())));
        context.sendBroadcast(intent);
        ZToast.toast("图片已保存至手机相册");
    }

    @OnClick({R.id.imgQrcode, R.id.linBc})
    public void onViewClicked(View view) {
        // Only the linBc row saves; a click on imgQrcode reaches this method through the binding
        // but matches no branch and does nothing.
        if (view.getId() == R.id.linBc) {
            // Uses the injected receive_cook bitmap directly, while the dialog path decodes
            // cook_data_qr.
            saveImageToGallery(ReceiveCookDataActivity.this, ((BitmapDrawable) qrCook).getBitmap());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The gesture agent sees every touch before normal dispatch, and the result is still that
        // of super, so touch handling is unchanged.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end hooks bracket super so the agent times the framework's restart work.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The state monitor learns of the start before super runs, and the end hook follows it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported to the state monitor before the base class stops.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
