/*
 * Edits a member's profile through EditInfoActivity and its child screens, then checks what the
 * store received. The child screens are driven by hand. The intro screen opens from the captured
 * intent, and its result goes back through receiveResult. The area picker is set through its
 * private pvOptions field, and the album's pick goes through AlbumActivity.sResult with a real PNG
 * in the cache dir. Save is tapped twice: first refused for want of a restaurant, then accepted
 * once one is searched for and picked. A second test checks that confirming the delete-info dialog
 * sends an account request.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.EditInfoActivity;
import com.evvotia.cheftalk.activity.EditSelfIntroActivity;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.qb.module.demo.search.SearchCanTingOrCompanyActivity;
import com.evvotia.cheftalk.databinding.QbDemoSearchItemBinding;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.JsonObject;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * 我的 → avatar → 个人资料: a new photo, name, self-introduction, a new area and the restaurant there picked
 * by search are saved with one tap on 保存 (an earlier tap, refused for want of a restaurant, does not swallow
 * it), and the screen opened again shows them.
 */
public class EditProfileTest extends MyPageHarness {

    @Test
    public void editNameIntroAndRestaurant_savesTheProfile() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CONST.permissionLocation);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CONST.permissionPicture);
        MainActivity main = openMyPage();
        click(main, R.id.user_iv);
        EditInfoActivity edit = follow(EditInfoActivity.class);
        // Waits until the member's current profile has loaded before anything is changed.
        until(() -> text(edit, R.id.name_et).equals("周建国"));
        assertEquals("老周川菜馆", text(edit, R.id.canting_tv));
        ((EditText) edit.findViewById(R.id.name_et)).setText("周国强");

        click(edit, R.id.rlEditInfoActivitySelfIntroParent);
        // The started intent is kept so the intro screen's result can be routed back to edit.
        Intent toIntro = waitForStarted();
        EditSelfIntroActivity intro = open(EditSelfIntroActivity.class, toIntro);
        ((EditText) intro.findViewById(R.id.etSelfIntroActivity)).setText("专注川菜三十年");
        click(intro, R.id.btSelfIntroActivity);
        // Robolectric does not pass results between these activities by itself, so the intro
        // screen's result code and intent are given to edit by hand.
        shadowOf(edit).receiveResult(toIntro, shadowOf(intro).getResultCode(), shadowOf(intro).getResultIntent());

        // He moves to Guangzhou: the new area clears the restaurant, and 保存 asks for one first.
        click(edit, R.id.address_tv);
        ((OptionsPickerView<?>) ReflectionHelpers.getField(edit, "pvOptions")).setSelectOptions(1, 0, 1);   // 广东省 广州市 天河区
        // Submitting the picker set to options 1, 0, 1 changes the area, which clears the
        // restaurant.
        dialogWith(R.id.btnSubmit).findViewById(R.id.btnSubmit).performClick();
        click(edit, R.id.tv_save);
        // Save is refused with this prompt, because the new area left no restaurant.
        shown(edit, "请选择餐厅");
        click(edit, R.id.canting_tv);
        SearchCanTingOrCompanyActivity search = follow(SearchCanTingOrCompanyActivity.class);
        ((EditText) search.findViewById(R.id.editText)).setText("茶楼");
        // Takes the first bound search result, whatever it is.
        QbDemoSearchItemBinding found = row(search.findViewById(R.id.recyclerView), QbDemoSearchItemBinding.class, b -> true);
        // The address shows that the result lies in the newly chosen district.
        assertEquals("天河区体育西路 3 号", found.address.getText().toString());
        found.searchRootView.performClick();
        // idle lets the picked restaurant reach edit before the photo step.
        idle();

        // a new photo, handed back by the album as it does for the one chosen
        click(edit, R.id.user_icon_iv);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "zhou.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8×8 PNG is written to a real file, so the upload gets a readable image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AlbumFile chosen = new AlbumFile();
        chosen.setPath(photo.getPath());
        // The album's result callback is called directly, without opening AlbumActivity.
        AlbumActivity.sResult.onAction(new ArrayList<>(List.of(chosen)));
        // The test waits for the loading view to hide before tapping save.
        until(() -> edit.findViewById(R.id.lcv_circleload).getVisibility() == View.GONE);

        click(edit, R.id.tv_save);   // one tap, seconds after the first: it saves
        // The screen finishes only after a save is accepted.
        until(edit::isFinishing);
        JsonObject zhou = store().member(ZHOU);
        assertEquals("周国强", zhou.get("name").getAsString());
        assertEquals("专注川菜三十年", zhou.get("intro").getAsString());
        // poi-1002 is the id stored with the picked restaurant.
        assertEquals("poi-1002", zhou.get("tencent_poi").getAsString());
        assertEquals("阿梅茶楼", zhou.get("shop_name").getAsString());
        // The avatar now points at a path under /files/upload/.
        assertTrue(zhou.get("avatar").getAsString().contains("/files/upload/"));

        // Reopening the screen loads the profile again, so the new values must come from the saved
        // member.
        click(main, R.id.user_iv);
        EditInfoActivity again = follow(EditInfoActivity.class);
        until(() -> text(again, R.id.name_et).equals("周国强"));
        assertEquals("阿梅茶楼", text(again, R.id.canting_tv));
    }

    @Test
    public void deletePersonalInfo_isSentOnConfirm() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CONST.permissionLocation);
        click(openMyPage(), R.id.user_iv);
        EditInfoActivity edit = follow(EditInfoActivity.class);
        click(edit, R.id.tv_delete_user);
        // Confirm in the alert dialog sends the request, and the first request stored must carry
        // cancelType 1.
        dialogWith(R.id.tvDialogAlertTitle).findViewById(R.id.confirm_bt).performClick();
        until(() -> !store().list("accountRequests").isEmpty());
        assertEquals(1, store().list("accountRequests").get(0).get("cancelType").getAsInt());
    }
}
