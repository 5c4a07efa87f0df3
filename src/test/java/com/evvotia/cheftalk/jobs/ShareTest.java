/*
 * Opens the detail of product 1 as ZHOU and uses its share sheet three times. QQ records a share
 * row. The WeChat button shows only a toast, because that client is not installed here. 下载 inserts
 * the product picture into MediaStore. Each use reopens the sheet, and shareSheet picks the latest
 * ShareDialog still showing.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.provider.MediaStore;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailActivity;
import com.evvotia.cheftalk.dialog.ShareDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A product shared to QQ is recorded for the member; WeChat, not installed here, is refused
 * with the app's message; 下载 saves the product's picture.
 */
public class ShareTest extends AppHarness {

    @Test
    public void productSharedToQQIsRecorded_weChatNeedsItsApp() {
        signIn(ZHOU);
        QbYouLiaoDetailActivity detail = open(QbYouLiaoDetailActivity.class, SampleApplyTest.productDetail(1L, "yl1"));
        shown(detail, "特级生抽 1.9L");

        click(detail, R.id.share_button);
        shareSheet().findViewById(R.id.qq).performClick();
        until(() -> store().list("shares").size() == 1);
        JsonObject share = store().list("shares").get(0);
        assertEquals(ZHOU, share.get("aid").getAsString());
        // A QQ share is stored as channel 2 and a product share as module 4. The link is p-
        // followed by the product id.
        assertEquals(2, share.get("channel").getAsInt());
        assertEquals(4, share.get("module").getAsInt());
        assertEquals("p-1", share.get("link").getAsString());

        click(detail, R.id.share_button);
        shareSheet().findViewById(R.id.we_share).performClick();
        until(() -> "分享需先安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        // The refused WeChat share adds no row, so the count stays at 1.
        assertEquals(1, store().list("shares").size());

        click(detail, R.id.share_button);
        shareSheet().findViewById(R.id.download).performClick();
        until(() -> "图片已保存".equals(ShadowToast.getTextOfLatestToast()));
        // The saved file is named after the product id. Robolectric's content resolver shadow
        // records the insert that is read here.
        assertEquals("product_1.png", shadowOf(detail.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
    }

    private static Dialog shareSheet() {
        // Earlier sheets stay in the list of shown dialogs, so the filter keeps only ShareDialogs
        // still showing and reduce takes the last one. get throws if no sheet is open.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ShareDialog && d.isShowing()).reduce((a, b) -> b).get();
    }
}
