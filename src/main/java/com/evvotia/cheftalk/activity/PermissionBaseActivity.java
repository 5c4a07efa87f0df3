/*
 * A base activity that shares touch, cache, navigation, event and permission handling across
 * screens. A touch that starts outside the focused EditText hides the soft keyboard. Finishing,
 * the back button and destruction clear Glide's memory cache. The activity stays registered on the
 * default EventBus from onStart until onDestroy. A permission result calls one of four abstract
 * callbacks, chosen by request code, only when every requested permission was granted. Activity
 * results go to each pending QQ share listener, and the list is then emptied.
 */
package com.evvotia.cheftalk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.evvotia.cheftalk.activity.qb.EmptyEventMsg;
import com.evvotia.cheftalk.activity.qb.util.share.qq.QQShare;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.swipeback.ActivityLifecycleHelper;
import com.evvotia.cheftalk.swipeback.SlideActivityCallback;
import com.evvotia.cheftalk.swipeback.SwipeBackHelper;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.view.FirstTaskDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public abstract class PermissionBaseActivity extends AppCompatActivity implements SwipeBackHelper.SlideBackManager {


  /**
   * When this is non-empty, onClickBack sends an analytics click event under it. Null or empty
   * skips the event.
   */
  public String category;

  /**
   * Set in onCreate, so hideOrShowSoftInput must not be called before onCreate has run.
   */
  protected InputMethodManager imm;//软件盘

  /**
   * onRequestPermissionsResult matches these codes; a permission request must use one of them for
   * its callback to run. The VOID code leads to onVideo.
   */
  public final int PERMISSION_REQUEST_STORAGE_CODE = 1;
  public final int PERMISSION_REQUEST_PICTURE_CODE = 2;
  public final int PERMISSION_REQUEST_VOID_CODE = 3;
  public final int PERMISSION_REQUEST_LOCATION_CODE = 4;

  public int pushType = -1;

  /**
   * Each callback runs only after a request with its code comes back with every permission
   * granted.
   */
  public abstract void onStorage();

  public abstract void onPicture();

  public abstract void onVideo();

  public abstract void onLocation();


  @Override
  protected void onCreate( Bundle savedInstanceState ) {
    super.onCreate(savedInstanceState);
    imm = ( InputMethodManager ) getSystemService( Context.INPUT_METHOD_SERVICE );
    Logger.i("当前启动的Activity名称为: " + this.getClass().getSimpleName());
  }

  @Override
  public boolean dispatchTouchEvent( MotionEvent ev ) {
    // The check happens only on ACTION_DOWN, once at the start of each gesture. The event still
    // goes on to super either way, so the touched view receives it.
    if ( ev.getAction() == MotionEvent.ACTION_DOWN ) {
      View v = getCurrentFocus();
      if ( isShouldHideInput( v, ev ) ) {
        hideOrShowSoftInput( false, v );
      }
    }
    return super.dispatchTouchEvent( ev );
  }

  /**
   * 隐藏或显示软盘
   */
  public void hideOrShowSoftInput( boolean isShow, View editText ) {
    if ( isShow ) {
      imm.showSoftInput( editText, 0 );
    } else {
      // HIDE_NOT_ALWAYS leaves the keyboard up if it was explicitly forced open.
      imm.hideSoftInputFromWindow( editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS );
    }
  }

  @Override
  public void finish() {
    Glide.get(this).clearMemory();
    super.finish();
  }

  public void onClickBack( final View view ) {
    // The event is skipped when no category was set.
    if (!StringUtil.isEmpty(category)) {
      Application.APP.get().sentEvent(category, "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::返回");
    }
    Glide.get(this).clearMemory();
    onBackPressed();
  }

  @Override
  public void onBackPressed() {
    // When this activity is the task's root, MainActivity is started before going back, so the
    // user lands on the main screen instead of leaving the app.
    if (isTaskRoot()) {
      startActivity(new Intent(this, MainActivity.class));
    }
    super.onBackPressed();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // EventBus throws if the same subscriber registers twice, so the check lets onStart run again
    // after onStop. Registration lasts until onDestroy, so events also arrive while the activity
    // is stopped.
    if( !EventBus.getDefault().isRegistered( this ) ) {
      EventBus.getDefault().register( this );
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if( EventBus.getDefault().isRegistered( this ) ) {
      EventBus.getDefault().unregister( this );
    }
    Glide.get(this).clearMemory();
  }

  public void isShowFirstDialog() {
    // When the stored ISFIRST key is missing, the default is false and no dialog is shown.
    boolean isFirst = ( boolean ) ZPreference.getObject("ISFIRST", false);
    if (isFirst){
      FirstTaskDialog dialog = new FirstTaskDialog(this);
      dialog.show();
    }
  }

  @Subscribe( threadMode = ThreadMode.MAIN )
  public void emptyMsg( EmptyEventMsg msg ) {

  }

  public boolean isShouldHideInput( View v, MotionEvent event ) {
    if ( v != null ) {
      if ( v instanceof EditText ) {
        // Example: an EditText at window position (100,200) with size 300x50 spans x 100 to 400
        // and y 200 to 250. A touch at (150,220) returns false and keeps the keyboard. A touch at
        // (150,300) returns true. The comparisons are strict, so a touch exactly on an edge counts
        // as outside.
        int[] leftTop = { 0, 0 };
        //获取输入框当前的location位置
        v.getLocationInWindow( leftTop );
        int left = leftTop[0];
        int top = leftTop[1];
        int bottom = top + v.getHeight();
        int right = left + v.getWidth();
        if ( event.getX() > left && event.getX() < right
            && event.getY() > top && event.getY() < bottom ) {
          // 点击的是输入框区域，保留点击EditText的事件
          return false;
        } else {
          return true;
        }
      }
    }
    // Returns false when nothing has focus or the focused view is not an EditText, so the keyboard
    // is left alone.
    return false;
  }

  private void trackAppInstall(){
    try {
      JSONObject properties = new JSONObject();
      // Every permission result sends the install event with this fixed channel property. Errors
      // are printed and ignored.
      properties.put("DownloadChannel", "oppo");
      SensorsDataAPI.sharedInstance().trackAppInstall(properties);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Override
  public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults ) {
    super.onRequestPermissionsResult( requestCode, permissions, grantResults );
    trackAppInstall();
    // The flag starts false when grantResults is empty, as with a cancelled request, so no
    // callback runs. The first denial also clears it.
    boolean isAllGranted = grantResults.length > 0;
    // 判断是否所有的权限都已经授予了
    for ( int grant : grantResults ) {
      if ( grant != PackageManager.PERMISSION_GRANTED ) {
        isAllGranted = false;
        break;
      }
    }
    if ( isAllGranted ) {
      // Request codes other than the four constants are ignored.
      switch ( requestCode ) {
        case PERMISSION_REQUEST_STORAGE_CODE:
          onStorage();
          break;
        case PERMISSION_REQUEST_PICTURE_CODE:
          onPicture();
          break;
        case PERMISSION_REQUEST_VOID_CODE:
          onVideo();
          break;
        case PERMISSION_REQUEST_LOCATION_CODE:
          onLocation();
          break;
        default:
          break;
      }
    }
  }

  @Override
  protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
    super.onActivityResult( requestCode, resultCode, data );
    // Each pending QQ listener receives the result. The list is cleared afterwards so the same
    // listeners do not receive later results.
    for (IUiListener uiListener : QQShare.INSTANCE.getEventHandlers()) {
      Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
    }
    QQShare.INSTANCE.getEventHandlers().clear();

  }

  private static class SlideActivityAdapter implements SlideActivityCallback {
    @Override
    public Activity getPreviousActivity() {
      // Gives the previous activity as tracked by ActivityLifecycleHelper.
      return ActivityLifecycleHelper.getPreviousActivity();
    }
  }

  /**
   * Both methods return true, so every subclass that does not override them takes part in
   * swipe-back.
   */
  @Override
  public boolean canBeSlideBack() {
    return true;
  }

  @Override
  public boolean supportSlideBack() {
    return true;
  }

}
