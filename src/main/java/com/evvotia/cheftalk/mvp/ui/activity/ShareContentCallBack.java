/*
 * Handles the share-content response for a post. On success it opens a PostShareDialog built from
 * the returned QR code, the post and the activity's sharePosition. The dialog hands back a
 * platform code and a rendered bitmap. Code 5 saves the bitmap to the gallery. Any other code
 * writes it to a file and shares that file through ShareImageObject, whose result reaches
 * ShareResultListener. The activity's dialog1 field is the shared state that keeps dialogs from
 * stacking.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import com.evvotia.cheftalk.activity.qb.util.share.ShareImageObject;
import com.evvotia.cheftalk.bean.QbGetShareContent;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.dialog.PostShareDialog;
import com.evvotia.cheftalk.resp.PostBo;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;

import java.util.Random;

/**
 * Handles the share-content response by opening the share dialog with the returned QR code. At
 * most one dialog exists at a time.
 */
class ShareContentCallBack extends ZCallBack<RespBody<QbGetShareContent>> {
    /**
     * This activity owns dialog1 and sharePosition. ShareResultListener also reaches it through
     * this callback.
     */
    final PostDetailsActivity activity;
    final PostBo mData;
    ShareContentCallBack(final PostDetailsActivity activity, final PostBo mData) {
        this.activity = activity;
        this.mData = mData;
    }

    @Override
    public void callBack(RespBody<QbGetShareContent> result) {
        // A failed response does nothing at all, and result.data is read only on this branch.
        if (!fail) {
            // Showing a dialog on a finishing or destroyed activity fails, so a late response
            // opens nothing.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                // A non-null dialog1 means a dialog is already open. The dismiss listener below
                // resets it so a later response can open a new one.
                if (null == activity.dialog1) {
                    // The lambda receives the platform code chosen in the dialog and the bitmap to
                    // save or share.
                    activity.dialog1 = new PostShareDialog(activity, result.data.getQrcode(), mData,
                            activity.sharePosition, (platformRes, bitmap) -> {
                        // 5 means "save to gallery" instead of sharing to a platform
                        if (platformRes == 5) {
                            // The random int makes each saved file name distinct and may be
                            // negative, e.g. nextInt() = -42 gives "ufs-42".
                            ZR.saveBmp2Gallery(activity, bitmap, "ufs" + new Random().nextInt());
                            ZToast.toast("图片已经保存到相册");
                        } else {
                            // generateFile writes the bitmap out, and shareImage takes the path of
                            // that file, not the bitmap itself.
                            String absolutePath = ZR.generateFile(bitmap).getAbsolutePath();
                            ShareImageObject.INSTANCE.shareImage(activity, platformRes, absolutePath,
                                    new ShareResultListener(this));
                        }
                    });
                    activity.dialog1.show();
                    // Clearing the field on dismiss is what lets the null check above pass again.
                    activity.dialog1.setOnDismissListener(dialog -> activity.dialog1 = null);
                }
            }
        }
    }
}
