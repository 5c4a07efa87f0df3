package com.evvotia.cheftalk.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.view.RadiuImageView;

public class SignInSuccessDialog_ViewBinding implements Unbinder {
  private SignInSuccessDialog target;

  @UiThread
  public SignInSuccessDialog_ViewBinding(SignInSuccessDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInSuccessDialog_ViewBinding(SignInSuccessDialog target, View source) {
    this.target = target;

    target.weShare = Utils.findRequiredView(source, R.id.we_share, "field 'weShare'");
    target.weMoments = Utils.findRequiredView(source, R.id.we_moments, "field 'weMoments'");
    target.view = Utils.findRequiredView(source, R.id.root_view, "field 'view'");
    target.tvDialogSignInMonth = Utils.findRequiredViewAsType(source, R.id.tvDialogSignInMonth, "field 'tvDialogSignInMonth'", TextView.class);
    target.tvDialogSignInYear = Utils.findRequiredViewAsType(source, R.id.tvDialogSignInYear, "field 'tvDialogSignInYear'", TextView.class);
    target.tvDialogSignInChineseMonthDate = Utils.findRequiredViewAsType(source, R.id.tvDialogSignInChineseMonthDate, "field 'tvDialogSignInChineseMonthDate'", TextView.class);
    target.tvDialogSignInDate = Utils.findRequiredViewAsType(source, R.id.tvDialogSignInDate, "field 'tvDialogSignInDate'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.ivDialogSignInBigImage, "field 'imageView'", RadiuImageView.class);
    target.qrcodeView = Utils.findRequiredViewAsType(source, R.id.ivDialogSignInQrcode, "field 'qrcodeView'", ImageView.class);
    target.download = Utils.findRequiredView(source, R.id.download, "field 'download'");
    target.tvBottomSheetMissionCancelBtn = Utils.findRequiredViewAsType(source, R.id.tvBottomSheetMissionCancelBtn, "field 'tvBottomSheetMissionCancelBtn'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.ivDialogSignInUserIcon, "field 'avatar'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.tvDialogSignInUserName, "field 'user_name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.tvDialogSignInContinueSignInDays, "field 'desc'", TextView.class);
    target.viewSmallVerticalLine = Utils.findRequiredView(source, R.id.viewSmallVerticalLine, "field 'viewSmallVerticalLine'");
    target.tvDialogSignInDays = Utils.findRequiredViewAsType(source, R.id.tvDialogSignInDays, "field 'tvDialogSignInDays'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weShare = null;
    target.weMoments = null;
    target.view = null;
    target.tvDialogSignInMonth = null;
    target.tvDialogSignInYear = null;
    target.tvDialogSignInChineseMonthDate = null;
    target.tvDialogSignInDate = null;
    target.imageView = null;
    target.qrcodeView = null;
    target.download = null;
    target.tvBottomSheetMissionCancelBtn = null;
    target.avatar = null;
    target.user_name = null;
    target.desc = null;
    target.viewSmallVerticalLine = null;
    target.tvDialogSignInDays = null;
  }
}
