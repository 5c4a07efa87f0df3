/*
 * Common base for the app's activities: it hides the soft keyboard when a touch lands outside the
 * focused text field, reports the header back action and performs it, and empties Glide's
 * in-memory image cache whenever the page is left. onCreate must run first, because it fetches the
 * input method service that the keyboard helpers use. Subclasses only set category or mCategory
 * for the back event and call the helpers they need.
 */
package com.evvotia.cheftalk.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.view.FirstTaskDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * Base of the app's plain activities (those that ask for no runtime permission; those extend
 * PermissionBaseActivity). It hides the keyboard on a touch outside the focused EditText, sends
 * the back event of the page's analytics category and frees Glide's memory cache on leaving.
 * Subclasses register with EventBus themselves.
 */
public class ZBaseActivity extends AppCompatActivity {

    /**
     * Analytics category of the page, set by the subclass; the header back button reports under it.
     */
    public String category;

    /**
     * The same category under the name most of the older pages set and send their events with.
     */
    public String mCategory;

    protected InputMethodManager imm;//软件盘

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored in imm for the keyboard helpers. Until onCreate has run it is null, and
        // hideOrShowSoftInput returns without acting.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        Logger.i("当前启动的Activity名称为: " + this.getClass().getSimpleName());
    }

    /**
     * On touch-down outside the focused EditText the keyboard is hidden. The event is still
     * dispatched, so the touched view gets it either way.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked, so moving or lifting the finger never
        // triggers another hide.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideOrShowSoftInput(false, v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 隐藏或显示软盘
     */
    public void hideOrShowSoftInput(boolean isShow, View editText) {
        if (imm == null || editText == null) {
            return;
        }
        if (isShow) {
            imm.showSoftInput(editText, 0);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * True only for an EditText touched outside its bounds in the window.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            // Bounds are taken in window coordinates. Example: a field at (100, 200) sized 300 x
            // 80 spans x 100..400 and y 200..280, so a touch at (50, 250) is outside and the
            // result is true.
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge also counts as outside. In
            // the example above, x = 100 is such a touch.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Header back button: reports the click under the page's category (when set) and goes back.
     */
    public void onClickBack(final View view) {
        // category wins when both are set; mCategory is used only when category is empty. With
        // both empty no event is sent, but the page still goes back.
        String backCategory = !StringUtil.isEmpty(category) ? category : mCategory;
        if (!StringUtil.isEmpty(backCategory)) {
            Application.APP.get().sentEvent(backCategory, "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::返回");
        }
        // The cache is emptied here before onBackPressed, and finish and onDestroy below also
        // clear it.
        Glide.get(this).clearMemory();
        onBackPressed();
    }

    /**
     * Shows the first-task dialog while the stored ISFIRST flag is true (missing counts as false).
     * The dialog shows itself when constructed.
     */
    public void isShowFirstDialog() {
        // The stored value is cast to boolean, so the ISFIRST preference has to hold a Boolean.
        boolean isFirst = (boolean) ZPreference.getObject("ISFIRST", false);
        if (isFirst) {
            new FirstTaskDialog(this);
        }
    }

    /**
     * Reports the app install (with its download channel) to analytics.
     */
    protected void trackAppInstall() {
        try {
            JSONObject properties = new JSONObject();
            // The channel is a fixed string. Any exception while building the properties or
            // tracking is only printed and never reaches the caller.
            properties.put("DownloadChannel", "oppo");
            SensorsDataAPI.sharedInstance().trackAppInstall(properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        Glide.get(this).clearMemory();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Glide.get(this).clearMemory();
    }
}
