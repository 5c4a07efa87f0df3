/*
 * Static helpers that show short toasts and modal dialogs over whichever activity ZActivityManager
 * reports as current. Each dialog helper first checks that this activity exists and is neither
 * finishing nor destroyed. It then builds a Dialog with custom_dialog_style and a layout, wires
 * each button to dismiss the dialog before calling the caller's listener, and ignores any
 * exception from show(). toast() moves the work onto the main looper and keeps one shared Toast,
 * cancelling the previous one so that messages replace each other instead of queuing. The draft
 * dialogs also report display and click analytics through Application.sentEvent, and
 * alertDialog(String) falls back to a toast when no focused activity is available.
 */
package com.evvotia.cheftalk.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.PublishProductActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.util.dialog.GeneralUtil;

import java.lang.ref.WeakReference;
import java.util.List;

@NBSInstrumented
public class ZToast {
    /**
     * The most recent toast, kept only so the next message can cancel it; it is read and written
     * from the main thread alone, because toast() posts there first.
     */
    static Toast t;
    static WeakReference<Dialog> dialogWeakRefrence;


    /**
     * Null or empty messages are dropped; a call from a background thread posts to a new Handler
     * on the main looper, so the Toast is always created and shown on the UI thread.
     */
    public static void toast(final String message) {
        if (StringUtil.isEmpty(message)) {
            return;
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast(message);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showToast(message));
        }
    }

    private static void showToast(final String message) {
        // Any exception is printed and swallowed, so a failed toast never propagates to the
        // caller.
        try {

            if (!TextUtils.isEmpty(message)) {
                if (t != null) {
                    t.cancel();
                }
                // Built from the application context in Application.APP, so the static field never
                // holds an activity; the text is set after creation because null is passed to
                // makeText.
                t = Toast.makeText(Application.APP.get(), null, Toast.LENGTH_SHORT);

                t.setText(message);
                t.show();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a custom-layout toast anchored to the bottom edge, offset by bottomMarginDp converted
     * to pixels (80 dp, for example, becomes the screen's pixel equivalent). The context must be
     * an Activity, because it is cast for the conversion, and a non-Activity context throws
     * ClassCastException. This toast bypasses the shared field and so does not cancel earlier
     * ones.
     */
    public static void showToast(Context context, String content, int bottomMarginDp) {
        Toast toast = new Toast(context);
        View view = View.inflate(context, R.layout.dialog_toast, null);
        toast.setView(view);
        toast.setGravity(Gravity.BOTTOM, 0, GeneralUtil.getPixelsFromDp((Activity) context, bottomMarginDp));
        toast.setDuration(Toast.LENGTH_SHORT);
        TextView tvContent = view.findViewById(R.id.tvContent);
        tvContent.setText(content);
        toast.show();
    }


    /**
     * Single-button alert; the listener is also registered as the dialog's dismiss listener, so it
     * also runs when the dialog closes by back press or outside touch. It must be non-null because
     * the confirm click calls it directly.
     */
    public static void alertDialog(String message, DialogInterface.OnDismissListener onDismissListener) {

        // When this guard fails, nothing is shown and no listener is called, so callers must not
        // rely on a callback ever arriving; a dialog attached to a finishing or destroyed activity
        // would fail when its window is added.
        if (ZActivityManager.getInstance().getCurrentActivity() != null
                && !ZActivityManager.getInstance().getCurrentActivity().isFinishing() && !ZActivityManager.getInstance().getCurrentActivity().isDestroyed()) {

            Logger.d("show dialog 2");

            Dialog dialog = new Dialog(ZActivityManager.getInstance().getCurrentActivity(), R.style.custom_dialog_style);
            dialog.setContentView(R.layout.dialog_alert);
            TextView titleTv = dialog.findViewById(R.id.tvDialogAlertTitle);
            titleTv.setText(message);
            View confirmView = dialog.findViewById(R.id.confirm_bt);
            confirmView.setOnClickListener(v -> {
                dialog.dismiss();
                onDismissListener.onDismiss(dialog);
            });

            dialog.setOnDismissListener(onDismissListener);

            // show() is still wrapped because the activity can change state between the check and
            // the call, and a failure leaves the dialog silently unshown.
            try {
                dialog.show();
            } catch (Exception e) {

            }

        }
    }


    /**
     * Draft dialog with the layout's default text; the OK button dismisses the dialog and then
     * passes the clicked view to the listener.
     */
    public static void showDraftDialog(View.OnClickListener onOkClickListener) {

        if (ZActivityManager.getInstance().getCurrentActivity() != null
                && !ZActivityManager.getInstance().getCurrentActivity().isFinishing() && !ZActivityManager.getInstance().getCurrentActivity().isDestroyed()) {

            Dialog dialog = new Dialog(ZActivityManager.getInstance().getCurrentActivity(), R.style.custom_dialog_style);
            dialog.setContentView(R.layout.draft_dialog);

            View confirmView = dialog.findViewById(R.id.confirm_bt);
            confirmView.setOnClickListener(v -> {
                dialog.dismiss();
                onOkClickListener.onClick(v);
            });


            try {
                dialog.show();
            } catch (Exception e) {

            }


        }

    }


    /**
     * Variant for the post editor: it logs a view event when shown and a click event on confirm,
     * replaces the tip text with a styled string naming the draft box locations, and on confirm
     * finishes postEdit if one was given, while null just closes the dialog.
     */
    public static void showDraftDialog(PublishProductActivity postEdit) {

        if (ZActivityManager.getInstance().getCurrentActivity() != null
                && !ZActivityManager.getInstance().getCurrentActivity().isFinishing() && !ZActivityManager.getInstance().getCurrentActivity().isDestroyed()) {


                //埋点
                Application.APP.get().sentEvent("ChefTalk_PostPublish_ChefApp_900074", "View","A::帖子发布:草稿保存成功弹窗_B::_C::_D::_E::_F::_G::展示");

            Dialog dialog = new Dialog(ZActivityManager.getInstance().getCurrentActivity(), R.style.custom_dialog_style);
            dialog.setContentView(R.layout.draft_dialog);

            TextView textView = dialog.findViewById(R.id.tv_successTips);

            SpannableStringBuilder spannableStringBuilder = SpannableStringUtils.getBuilder("可在")
                    .append(" [发布] - [草稿箱] ").setBold() .append("或\n")
                    .append(" [我的] - [草稿箱] ").setBold()
                    .append("中继续编辑").create();
            textView.setText(spannableStringBuilder);

            View confirmView = dialog.findViewById(R.id.confirm_bt);
            confirmView.setOnClickListener(v -> {
                //埋点
                Application.APP.get().sentEvent("ChefTalk_PostPublish_ChefApp_900074", "Click","A::帖子发布:草稿保存成功弹窗_B::_C::_D::_E::_F::_G::我知道了");

                dialog.dismiss();
                   if (postEdit!=null){
                       postEdit.finish();
                   }
            });


            try {
                dialog.show();
            } catch (Exception e) {

            }


        }

    }


    /**
     * Exit prompt: the confirm button logs its click and hands control to the caller's listener,
     * while the cancel button logs its own event and finishes the current activity itself without
     * calling any listener.
     */
    public static void showDraftPromptDialog(View.OnClickListener onCancelClickListener) {

        if (ZActivityManager.getInstance().getCurrentActivity() != null
                && !ZActivityManager.getInstance().getCurrentActivity().isFinishing() && !ZActivityManager.getInstance().getCurrentActivity().isDestroyed()) {

            //埋点
            Application.APP.get().sentEvent("ChefTalk_PostPublish_ChefApp_900074", "View","A::帖子发布:退出提示弹窗_B::_C::_D::_E::_F::_G::展示");


            Dialog dialog = new Dialog(ZActivityManager.getInstance().getCurrentActivity(), R.style.custom_dialog_style);
            dialog.setContentView(R.layout.dialog_save_draft);
            Button canceButton = dialog.findViewById(R.id.cancel_bt);

            View confirmView = dialog.findViewById(R.id.confirm_bt);
            confirmView.setOnClickListener(v -> {

                //埋点
                Application.APP.get().sentEvent("ChefTalk_PostPublish_ChefApp_900074", "Click","A::帖子发布:退出提示弹窗_B::_C::_D::_E::_F::_G::不保存");


                dialog.dismiss();
                onCancelClickListener.onClick(v);
            });
            canceButton.setOnClickListener(view -> {

                //埋点
                Application.APP.get().sentEvent("ChefTalk_PostPublish_ChefApp_900074", "Click","A::帖子发布:退出提示弹窗_B::_C::_D::_E::_F::_G::保存草稿箱");

                dialog.dismiss();
                // The current activity is looked up again at click time, so this finishes
                // whichever activity is current then, which may not be the one that showed the
                // dialog.
                ZActivityManager.getInstance().getCurrentActivity().finish();
            });


            try {
                dialog.show();
            } catch (Exception e) {

            }


        }

    }



    /**
     * Reuses the save-draft layout but overrides the title and the confirm button label; confirm
     * runs onSaveClickListener and cancel runs onCleanClickListener, each after dismissing.
     */
    public static void showSavePromptDialog(View.OnClickListener onSaveClickListener,View.OnClickListener onCleanClickListener) {

        if (ZActivityManager.getInstance().getCurrentActivity() != null
                && !ZActivityManager.getInstance().getCurrentActivity().isFinishing() && !ZActivityManager.getInstance().getCurrentActivity().isDestroyed()) {

            Dialog dialog = new Dialog(ZActivityManager.getInstance().getCurrentActivity(), R.style.custom_dialog_style);
            dialog.setContentView(R.layout.dialog_save_draft);
            Button canceButton = dialog.findViewById(R.id.cancel_bt);
            TextView tile = dialog.findViewById(R.id.tvDialogAlertTitle);
            Button save = dialog.findViewById(R.id.confirm_bt);
            tile.setText("离开前需要保存修改内容吗？");
            save.setText("保存");
            save.setOnClickListener(v -> {

                dialog.dismiss();
                onSaveClickListener.onClick(v);
            });
            canceButton.setOnClickListener(view -> {

                dialog.dismiss();
                onCleanClickListener.onClick(view);
            });

            try {
                dialog.show();
            } catch (Exception e) {

            }


        }

    }

    /**
     * Two-button confirmation: cancel only dismisses the dialog, and confirm dismisses it and then
     * calls the listener.
     */
    public static void showDialog(String message, View.OnClickListener onOkClickListener) {

        if (ZActivityManager.getInstance().getCurrentActivity() != null
                && !ZActivityManager.getInstance().getCurrentActivity().isFinishing() && !ZActivityManager.getInstance().getCurrentActivity().isDestroyed()) {

            Dialog dialog = new Dialog(ZActivityManager.getInstance().getCurrentActivity(), R.style.custom_dialog_style);
            dialog.setContentView(R.layout.dialog_custom);
            TextView titleTv = dialog.findViewById(R.id.title_tv);
            Button canceButton = dialog.findViewById(R.id.cancel_bt);
            Button confirmButton = dialog.findViewById(R.id.confirm_bt);
            titleTv.setText(message);

            canceButton.setOnClickListener(view -> {
                dialog.dismiss();
            });

            confirmButton.setOnClickListener(view -> {
                dialog.dismiss();
                onOkClickListener.onClick(view);
            });


            try {
                dialog.show();
            } catch (Exception e) {

            }


        }

    }


    /**
     * Delete-style confirmation with a fixed cancel label and a caller-supplied confirm label;
     * each button dismisses the dialog before calling the listener.
     */
    public static void showDialogForUser(String message, String confirmStr, View.OnClickListener onOkClickListener) {

        if (ZActivityManager.getInstance().getCurrentActivity() != null
                && !ZActivityManager.getInstance().getCurrentActivity().isFinishing() && !ZActivityManager.getInstance().getCurrentActivity().isDestroyed()) {

            Dialog dialog = new Dialog(ZActivityManager.getInstance().getCurrentActivity(), R.style.custom_dialog_style);
            dialog.setContentView(R.layout.dialog_alert_delete_info);
            TextView titleTv = dialog.findViewById(R.id.tvDialogAlertTitle);
            Button canceButton = dialog.findViewById(R.id.cancel_bt);
            Button confirmButton = dialog.findViewById(R.id.confirm_bt);
            canceButton.setText("取消");
            confirmButton.setText(confirmStr);
            titleTv.setText(message);

            canceButton.setOnClickListener(v -> {
                dialog.dismiss();
                onOkClickListener.onClick(v);
            });

            confirmButton.setOnClickListener(v -> {
                dialog.dismiss();
                onOkClickListener.onClick(v);
            });


            try {
                dialog.show();
            } catch (Exception e) {

            }


        }

    }


    /**
     * Single-action alert whose label goes into a separate TextView (confirm_tv), while the
     * clickable area is the confirm_bt view; the window background is made transparent so only the
     * layout's own shape is drawn.
     */
    public static void alertDialogForUser(String message, String confirmStr, View.OnClickListener onOkClickListener) {

        if (ZActivityManager.getInstance().getCurrentActivity() != null
                && !ZActivityManager.getInstance().getCurrentActivity().isFinishing() && !ZActivityManager.getInstance().getCurrentActivity().isDestroyed()) {

            Dialog dialog = new Dialog(ZActivityManager.getInstance().getCurrentActivity(), R.style.custom_dialog_style);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.dialog_alert_delete_days_validation);
            TextView titleTv = dialog.findViewById(R.id.tvDialogAlertDeleteTitleDaysValidation);
            View confirmView = dialog.findViewById(R.id.confirm_bt);
            TextView confirm_tv = dialog.findViewById(R.id.confirm_tv);
            confirm_tv.setText(confirmStr);
            titleTv.setText(message);
            confirmView.setOnClickListener(v -> {
                dialog.dismiss();
                onOkClickListener.onClick(v);
            });


            try {
                dialog.show();
            } catch (Exception e) {

            }


        }

    }

    public static void showCommonDialog(String message, String confirmStr, View.OnClickListener onOkClickListener) {

        if (ZActivityManager.getInstance().getCurrentActivity() != null
                && !ZActivityManager.getInstance().getCurrentActivity().isFinishing() && !ZActivityManager.getInstance().getCurrentActivity().isDestroyed()) {

            Dialog dialog = new Dialog(ZActivityManager.getInstance().getCurrentActivity(), R.style.custom_dialog_style);
            dialog.setContentView(R.layout.dialog_common_confirm);
            TextView titleTv = dialog.findViewById(R.id.tvDialogAlertTitle);
            Button canceButton = dialog.findViewById(R.id.cancel_bt);
            Button confirmButton = dialog.findViewById(R.id.confirm_bt);
            titleTv.setText(message);
            confirmButton.setText(confirmStr);

            canceButton.setOnClickListener(v -> {
                dialog.dismiss();
                onOkClickListener.onClick(v);
            });

            confirmButton.setOnClickListener(v -> {
                dialog.dismiss();
                onOkClickListener.onClick(v);
            });


            try {
                dialog.show();
            } catch (Exception e) {

            }


        }

    }

    /**
     * Looks only at fragments added directly to the activity's support FragmentManager, not at
     * child fragments, and returns true for the first DialogFragment it finds; plain Dialogs built
     * by this class are not fragments, so they are never counted.
     */
    public static boolean hasOpenedDialogs(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof DialogFragment) {
                    return true;
                }
            }
        }

        return false;
    }

    public static void alertDialog(String message) {
        Logger.d("alert dialog");

        // The window-focus check runs first, so an activity covered by another window, or one that
        // is not yet focused, falls through to a toast instead of a dialog.
        if (ZActivityManager.getInstance().getCurrentActivity() != null && ZActivityManager.getInstance().getCurrentActivity().hasWindowFocus()) {

            if (ZActivityManager.getInstance().getCurrentActivity() != null
                    && !ZActivityManager.getInstance().getCurrentActivity().isFinishing() && !ZActivityManager.getInstance().getCurrentActivity().isDestroyed()) {


                // Posted with runOnUiThread so this overload can be called from any thread; the
                // runnable looks up the current activity again when it runs, and that activity may
                // differ from the one checked above.
                ZActivityManager.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Dialog dialog = new Dialog(ZActivityManager.getInstance().getCurrentActivity(), R.style.custom_dialog_style);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.setContentView(R.layout.dialog_alert);
                        TextView titleTv = dialog.findViewById(R.id.tvDialogAlertTitle);
                        View confirmView = dialog.findViewById(R.id.confirm_bt);
                        titleTv.setText(message);
                        confirmView.setOnClickListener(v -> {
                            dialog.dismiss();
                        });
                        try {
                            dialog.show();
                        } catch (Exception e) {

                        }

                        Logger.d("show wechat");

                    }
                });


            } else {
                // Finishing or destroyed activities fall back to a toast, so the message is still
                // shown without attaching a window to them.
                toast(message);
            }
        } else {
            toast(message);
        }
    }

    public static void toastEmpty() {
    }
}
