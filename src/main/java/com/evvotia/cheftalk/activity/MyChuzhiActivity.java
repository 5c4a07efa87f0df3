/*
 * Runs the chuzhi level screen, which shows the member's score, a seven-step level track and,
 * below it, one page of records per week. loadData fetches the member's own grade, every grade and
 * the baoji figures. It paints the track, then hands a grade to setGrade, which fills the header.
 * setGrade also decides whether the join and reward buttons apply, and repaints the track around
 * the grade on show. Tapping a level icon fetches that grade's details and shows it through
 * setGrade. The reward button opens showPrizeDialog, which sets the shared defaultPrize and opens
 * one of several form dialogs by prize type. Each form posts gradeSave, shows lingquchenggong on
 * success and reloads. Pull to refresh and load-more on the shared SmartRefreshLayout are
 * forwarded to the current week fragment held by MyViewPagerAdapter.
 */
package com.evvotia.cheftalk.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvotia.cheftalk.CONST;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;
import com.lljjcoder.style.citycustome.CustomCityPicker;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.fragment.ChuzhiRecordsFragment;
import com.evvotia.cheftalk.fragment.MessageHuoZanFragment;
import com.evvotia.cheftalk.request.BaseDataRequest;
import com.evvotia.cheftalk.request.GradeRequest;
import com.evvotia.cheftalk.request.UfsGradePrizeRecord;
import com.evvotia.cheftalk.request.base.BaseRequest;
import com.evvotia.cheftalk.resp.Baoji;
import com.evvotia.cheftalk.resp.GeoInfo;
import com.evvotia.cheftalk.resp.Grade;
import com.evvotia.cheftalk.resp.KeyValue;
import com.evvotia.cheftalk.resp.Member;
import com.evvotia.cheftalk.resp.MyChuzhiResponse;
import com.evvotia.cheftalk.resp.PrizesItem;
import com.evvotia.cheftalk.resp.WeekResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.view.PickBankDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All network work goes through Retrofit enqueue, and every callback updates views or fields
 * directly. Nothing here orders the requests started in onCreate against each other, so each
 * callback works only with the fields it needs and checks those that might still be null.
 */
public class MyChuzhiActivity extends ZBaseActivity {
    @BindView(R.id.my_chuzhi_tv)
    TextView myChuzhiTv;
    @BindView(R.id.level_code_tv)
    TextView levelCodeTv;
    @BindView(R.id.level_icon)
    ImageView levelIcon;
    @BindView(R.id.level_tv)
    TextView levelTv;
    @BindView(R.id.baoji_tv)
    TextView baoji_tv;
    @BindView(R.id.jiaru_kecheng_tv)
    TextView jiaruKechengTv;

    @BindView(R.id.lingqu_jiangli_tv)
    TextView lingqujiangliTv;
    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.icon2)
    ImageView icon2;
    @BindView(R.id.icon3)
    ImageView icon3;
    @BindView(R.id.icon4)
    ImageView icon4;
    @BindView(R.id.icon5)
    ImageView icon5;
    @BindView(R.id.icon6)
    ImageView icon6;
    @BindView(R.id.icon7)
    ImageView icon7;
    @BindView(R.id.divider1)
    View divider1;
    @BindView(R.id.divider2)
    View divider2;
    @BindView(R.id.divider2s)
    View divider2s;
    @BindView(R.id.divider3)
    View divider3;
    @BindView(R.id.divider3s)
    View divider3s;
    @BindView(R.id.divider4s)
    View divider4s;
    @BindView(R.id.divider4)
    View divider4;
    @BindView(R.id.divider5s)
    View divider5s;
    @BindView(R.id.divider5)
    View divider5;
    @BindView(R.id.divider6s)
    View divider6s;
    @BindView(R.id.divider6)
    View divider6;
    @BindView(R.id.divider7s)
    View divider7s;
    @BindView(R.id.red1)
    View red1;
    @BindView(R.id.red2)
    View red2;
    @BindView(R.id.red3)
    View red3;
    @BindView(R.id.red4)
    View red4;
    @BindView(R.id.red5)
    View red5;
    @BindView(R.id.red6)
    View red6;
    @BindView(R.id.red7)
    View red7;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.chakan_dengji_tequan_tv)
    TextView chakanDengjiTequanTv;
    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Week list from getDateList in tab order. onPageSelected reads the title at the selected
     * index for its analytics label, so the callback assigns this field before the adapter is
     * attached and a page can be selected.
     */
    List<WeekResponse> weekResponses;

    /**
     * One picker serves every address form. selectAddress replaces its config and its listener on
     * each call, so only the latest form's text view and dialog receive a selection.
     */
    CustomCityPicker cityPicker = new CustomCityPicker(this);
    /**
     * Last successful response from loadData. setGrade reads its baoji figures and its grade list,
     * so setGrade must not run before the first load has succeeded.
     */
    MyChuzhiResponse myChuzhiResponse;

    /**
     * Size options for the clothing form in showYifuDialog, filled by selectData in onCreate. It
     * stays null if that call fails or returns no body; the size row then ignores taps.
     */
    List<KeyValue> addressSize;

    /**
     * Grade currently shown in the header, replaced by each setGrade call. It can differ from
     * grade after the user taps another level icon. onClickDengjiTeQuan reads it and does nothing
     * while it is null.
     */
    Grade currentGrade;
    /**
     * The member's own grade from the last loadData. setGrade compares the shown grade and every
     * track level with it to decide the reached and passed states, and onClickJiaruKecheng reads
     * its QR data.
     */
    Grade grade;

    /**
     * Whether the last saveImageToGallery call wrote its file.
     */
    private boolean imageSaved;

    /**
     * Asks for coarse location and external storage read and write in a single request with code
     * 1. It runs on every onCreate, before the layout is set. The write permission matters for
     * saveImageToGallery, which writes into the public Pictures folder.
     */
    private void requestPermission() {
        int REQUEST = 1;
        String[] permissions = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        ActivityCompat.requestPermissions(this, permissions, REQUEST);
    }

    /**
     * Created only after getDateList succeeds. Until then the refresh and load-more listeners skip
     * the fragment step, so a pull to refresh only reloads the level data.
     */
    MyViewPagerAdapter zViewPagerAdapter;
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Views are bound before loadData and before the listeners are registered, because every
     * callback below touches bound views. The three requests started here run in parallel, and
     * their callbacks can arrive in any order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermission();
        setContentView(R.layout.activity_my_chuzhi);
        ButterKnife.bind(this);
        // Analytics category shared by the sentEvent calls of this screen. It is set before any
        // click or network callback can fire.
        category = "PersonalCenter_PrivilegeLevel_ChefApp_900074";
        MessageHuoZanFragment messageFragment = new MessageHuoZanFragment();
        MessageHuoZanFragment renqiFragment = new MessageHuoZanFragment();
        fragments.add(messageFragment);
        fragments.add(renqiFragment);
        loadData();

        // Ends any load-more state left on the layout and turns on auto load-more, so reaching the
        // bottom of a week list triggers the load-more listener below without an extra pull.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.setEnableAutoLoadMore(true);
        // A pull first hands the shared layout to the current week's fragment and asks that
        // fragment to reload its own list. It then also reloads the level header and track through
        // loadData.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (zViewPagerAdapter != null) {
                zViewPagerAdapter.getCurrentFragment(mViewPager.getCurrentItem()).smartRefreshLayout = smartRefreshLayout;
                zViewPagerAdapter.getCurrentFragment(mViewPager.getCurrentItem()).refreshData();
            }
            loadData();
        });
        // Load-more is forwarded only to the current week's fragment, since the level header has
        // no paging. The layout reference is handed over again because the current page may have
        // changed since the last call.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (zViewPagerAdapter != null) {
                zViewPagerAdapter.getCurrentFragment(mViewPager.getCurrentItem()).smartRefreshLayout = smartRefreshLayout;
                zViewPagerAdapter.getCurrentFragment(mViewPager.getCurrentItem()).loadMore();
            }
        });
        // Fetches the size options used by the clothing form. A failure is ignored, and
        // addressSize keeps whatever it held before, which after a first failure is null.
        APIClient.getInstance().apiInterface.selectData(new BaseDataRequest()).enqueue(new Callback<RespBody<List<KeyValue>>>() {
            @Override
            public void onResponse(Call<RespBody<List<KeyValue>>> call, Response<RespBody<List<KeyValue>>> response) {
                if (response.body() != null) {
                    addressSize = response.body().data;
                }
            }

            @Override
            public void onFailure(Call<RespBody<List<KeyValue>>> call, Throwable t) {

            }
        });
        // Fetches the week list and builds one records page per week. On failure it returns early:
        // no adapter is created, the pager stays empty and the tab layout gets no tabs.
        APIClient.getInstance().apiInterface.getDateList(new BaseRequest()).enqueue(new ZCallBackWithProgress<RespBody<List<WeekResponse>>>() {
            @Override
            public void callBack(RespBody<List<WeekResponse>> response) {
                if (fail) {
                    return;
                }
                weekResponses = response.data;
                // The pager opens on the first week whose isWeek flag is true, or on index 0 if
                // none is. For example, flags false, true, true give index 1, because the loop
                // breaks at the first match.
                int currentItem = 0;
                for (int i = 0; i < response.data.size(); i++) {
                    if (response.data.get(i).isWeek()) {
                        currentItem = i;
                        break;
                    }
                }
                zViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, response.data, smartRefreshLayout);
                mViewPager.setAdapter(zViewPagerAdapter);
                // The limit equals the page count, so every week page stays attached while the
                // user switches tabs. This keeps each fragment's loaded list and canLoadMore
                // state, which onPageSelected reads on each switch.
                mViewPager.setOffscreenPageLimit(response.data.size());
                tabLayout.setupWithViewPager(mViewPager);
                // Set just before the jump so that the selection event it causes is not reported
                // as a tab click. onPageSelected clears the flag after skipping one event.
                noNeedGA = true;
                mViewPager.setCurrentItem(currentItem);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only selections made while noNeedGA is false are reported, with the week's title
                // as the label. A skipped selection resets the flag, so the next switch is
                // reported.
                if (!noNeedGA) {
                    ZApplication.APP.get().sentEvent(category, "Click", "A::TabButton_B::_C::_D::_E::_F::_G::" + weekResponses.get(position).getTitle() );
                } else {
                    noNeedGA = false;
                }
                // All pages share one refresh layout, so its no-more-data footer is restored or
                // set from the newly selected fragment's canLoadMore on every page change.
                // Otherwise a finished list on one week would block loading on another.
                if (zViewPagerAdapter.getCurrentFragment(mViewPager.getCurrentItem()).canLoadMore) {
                    smartRefreshLayout.resetNoMoreData();
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Starts true, so the first page selection after the pager is set up is not reported. The
     * getDateList callback sets it again before its own jump.
     */
    boolean noNeedGA = true;

    /**
     * Reports the screen view on every start, so returning from the web pages opened here reports
     * it again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        ZApplication.APP.get().sentScreenEvent("PersonalCenter_ChefApp", "PersonalCenter_PrivilegeLevel_ChefApp_900074", "我的_等级特权");
    }

    /**
     * Opens the join dialog for the member's own grade, read from grade rather than from the grade
     * shown in the header. When that grade has no QR data the method returns before show, so the
     * tap only sends its two analytics events.
     */
    public void onClickJiaruKecheng(final View view) {
        ZApplication.APP.get().sentEvent(category, "Click", "A::Button_B::_C::_D::_E::_F::_G::加入厨师社群");
        ZApplication.APP.get().sentEvent(category, "View", "A::加入厨师社群弹窗_B::_C::_D::_E::_F::_G::View");
        Dialog dialog = new Dialog(this);
        // The window background is set to transparent so only the dialog layout's own drawing is
        // visible around its content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_jiaru_kecheng);
        TextView textView = dialog.findViewById(R.id.name);
        if (grade.getAddQRcode() == null) {
            return;
        }
        textView.setText(grade.getAddQRcode().getName());
        dialog.findViewById(R.id.baocun).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZApplication.APP.get().sentEvent(category, "Click", "A::加入厨师社群弹窗_B::_C::_D::_E::_F::_G::保存图片");
                // Loads the QR image as a bitmap at its original size, because
                // Target.SIZE_ORIGINAL turns off scaling, and saves it once it is ready. The
                // dialog closes right after the load starts, so a successful save is reported
                // through a Snackbar on the activity's own view.
                Glide.with(v.getContext())
                        .asBitmap()
                        .load(grade.getAddQRcode().getImage())
                        .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                saveImageToGallery(MyChuzhiActivity.this, resource);
                                // This message follows only a completed load whose image was
                                // written.
                                if (imageSaved) {
                                    Snackbar.make(jiaruKechengTv, "二维码保存成功", Snackbar.LENGTH_SHORT).show();
                                }
                            }
                        });
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.fuzhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The QR name is used both as the clip label and as the copied text, so pasting
                // gives the name exactly as shown in the dialog.
                cmb.setPrimaryClip(ClipData.newPlainText(grade.getAddQRcode().getName(), grade.getAddQRcode().getName()));
                ZToast.toast("复制成功");
                ZApplication.APP.get().sentEvent(category, "Click", "A::加入厨师社群弹窗_B::_C::_D::_E::_F::_G::复制");
            }
        });
        ZR.setImageViewWithOutCenterCropAndPreview(dialog.findViewById(R.id.web_view), grade.getAddQRcode().getImage());
        dialog.show();
    }

    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        // Writes into a ufs folder under the public Pictures directory. The result of mkdirs is
        // not read; if the folder cannot be created, the stream opening below throws
        // FileNotFoundException and the save counts as failed.
        appDir = new File(appDir, "ufs");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The name is the current time in milliseconds plus .jpg, so each save gets its own file
        // unless two saves fall within the same millisecond.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        // The flag is reset before the attempt, so a failure here cannot leave it true from an
        // earlier save. It becomes true only once compress and flush have run without an
        // exception.
        imageSaved = false;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the top of the 0 to 100 JPEG scale, so the QR image is written with
            // the least compression loss.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            imageSaved = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether or not the write succeeded. A failure to close is only
            // logged and does not change imageSaved.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 最后通知图库更新
        if (imageSaved) {
            // The scan broadcast is sent only when the file was written, so the gallery indexes
            // the new image and no broadcast names a file that does not exist.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
        }
    }

    /**
     * Prize currently chosen in showPrizeDialog. It starts as the grade's first prize and is
     * switched by the prize cards. The form dialogs and lingquchenggong read it for the label, the
     * prize id and the analytics text, so it must be set before any of them opens.
     */
    PrizesItem defaultPrize;

    /**
     * Form for prize type 5, which asks only for a phone number. The record carries the phone,
     * defaultPrize's id and the grade id. After the request, the level data is reloaded whether or
     * not the claim failed.
     */
    private void showClasssDialog(Grade grade) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_show_system_notice);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView levelTv = dialog.findViewById(R.id.level_tv);
        TextView className = dialog.findViewById(R.id.class_name_tv);
        TextInputEditText phone = dialog.findViewById(R.id.edit_text);
        View confirmBt = dialog.findViewById(R.id.confirm_bt);
        // Grade codes get a dot after Lv for display. For example, Lv5 becomes Lv.5; a code
        // without Lv is shown unchanged.
        levelTv.setText(grade.getCode().replace("Lv", "Lv."));
        className.setText(defaultPrize.getName());
        confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty phone field stops the submission with a toast and keeps the dialog
                // open, so the number can be entered without starting over.
                if (StringUtil.isEmpty(phone.getText())) {
                    ZToast.toast("请输入手机号码");
                    return;
                }
                UfsGradePrizeRecord record = new UfsGradePrizeRecord();
                record.setMobile(phone.getText().toString());
                record.setPrizeId(defaultPrize.getPrizeId());
                record.setGradeId(grade.getGradeId());
                ZApplication.APP.get().sentEvent(category, "Input", "A::等级奖励弹窗:Lv." + grade.getGradeId() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::手机号码");
                ZApplication.APP.get().sentEvent(category, "Click", "A::等级奖励弹窗:Lv." + grade.getGradeId() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::领取奖励");
                APIClient.getInstance().apiInterface.gradeSave(record).enqueue(new ZCallBackWithProgress<RespBody>() {
                    @Override
                    public void callBack(RespBody response) {
                        // The dialog closes before the outcome is checked. A failed claim
                        // therefore shows only the alert, and another attempt starts again from
                        // the reward button.
                        dialog.dismiss();
                        if (fail) {
                            ZToast.alertDialog("领奖失败");
                        } else {
                            lingquchenggong(grade);
                        }
                        // Reloading refreshes each grade's used flag, which controls the reward
                        // button and the red dots on the track.
                        loadData();
                    }
                });
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Same phone-only layout and record as showClasssDialog, but it sends no analytics events and
     * reloads the level data only after a successful claim.
     */
    private void showClothDialog(Grade grade) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_show_system_notice);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView levelTv = dialog.findViewById(R.id.level_tv);
        TextView className = dialog.findViewById(R.id.class_name_tv);
        TextInputEditText phone = dialog.findViewById(R.id.edit_text);
        View confirmBt = dialog.findViewById(R.id.confirm_bt);
        levelTv.setText(grade.getCode().replace("Lv", "Lv."));
        className.setText(defaultPrize.getName());
        confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isEmpty(phone.getText())) {
                    ZToast.toast("请输入手机号码");
                    return;
                }
                UfsGradePrizeRecord record = new UfsGradePrizeRecord();
                record.setMobile(phone.getText().toString());
                record.setPrizeId(defaultPrize.getPrizeId());
                record.setGradeId(grade.getGradeId());
                APIClient.getInstance().apiInterface.gradeSave(record).enqueue(new ZCallBackWithProgress<RespBody>() {
                    @Override
                    public void callBack(RespBody response) {
                        dialog.dismiss();
                        if (fail) {
                            ZToast.alertDialog("领奖失败");
                        } else {
                            lingquchenggong(grade);
                            loadData();
                        }
                    }
                });
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Form for prize type 4, which collects phone, recipient name, city and street address. The
     * city comes from address, which hides this dialog while the picker is open. selectAddress
     * shows the same Dialog instance again after a pick, so text already typed is kept.
     */
    private void showDaojuDialog(Grade grade) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_show_daoju);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView levelTv = dialog.findViewById(R.id.level_tv);
        TextView className = dialog.findViewById(R.id.class_name_tv);
        TextInputEditText phone = dialog.findViewById(R.id.edit_text);
        TextInputEditText name = dialog.findViewById(R.id.name_edit_text);
        TextView selectAddress = dialog.findViewById(R.id.address_tv);
        TextInputEditText address = dialog.findViewById(R.id.address_edit_text);
        View selectView = dialog.findViewById(R.id.address_select);
        View confirmBt = dialog.findViewById(R.id.confirm_bt);

        levelTv.setText(grade.getCode().replace("Lv", "Lv."));
        className.setText(defaultPrize.getName());
        // Each field reports an Input event when it loses focus, which happens once the user moves
        // on from it.
        phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!phone.hasFocus()) {
                    ZApplication.APP.get().sentEvent(category, "Input", "A::等级奖励弹窗:Lv." + grade.getGradeId() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::手机号码");
                }
            }
        });
        name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!name.hasFocus()) {
                    ZApplication.APP.get().sentEvent(category, "Input", "A::等级奖励弹窗:Lv." + grade.getGradeId() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::收货人姓名");
                }
            }
        });
        address.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!address.hasFocus()) {
                    ZApplication.APP.get().sentEvent(category, "Input", "A::等级奖励弹窗:Lv." + grade.getGradeId() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::收货地址");
                }
            }
        });
        // The dialog is dismissed rather than recreated. The picker's listener later shows this
        // same instance with the chosen city written into selectAddress.
        selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                address(dialog, selectAddress, "A::等级奖励弹窗:Lv." + grade.getGradeId() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::收货城市");
            }
        });
        confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in form order and stop at the first empty field, so one tap shows
                // at most one toast.
                if (StringUtil.isEmpty(phone.getText())) {
                    ZToast.toast("请输入手机号码");
                    return;
                }
                if (StringUtil.isEmpty(name.getText())) {
                    ZToast.toast("请输入收货人姓名");
                    return;
                }
                if (StringUtil.isEmpty(selectAddress.getText())) {
                    ZToast.toast("请选择收货城市");
                    return;
                }
                if (StringUtil.isEmpty(address.getText())) {
                    ZToast.toast("请输入收货地址");
                    return;
                }
                // The field that still holds focus has not lost it, so its blur event never fired.
                // Its Input event is sent here, before the claim event.
                if (name.hasFocus()) {
                    ZApplication.APP.get().sentEvent(category, "Input", "A::等级奖励弹窗:Lv." + grade.getGradeId() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::收货人姓名");
                } if (address.hasFocus()) {
                    ZApplication.APP.get().sentEvent(category, "Input", "A::等级奖励弹窗:Lv." + grade.getGradeId() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::收货地址");
                } if (phone.hasFocus()) {
                    ZApplication.APP.get().sentEvent(category, "Input", "A::等级奖励弹窗:Lv." + grade.getGradeId() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::手机号码");
                }
                ZApplication.APP.get().sentEvent(category, "Click", "A::等级奖励弹窗:Lv." + grade.getGradeId() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::领取奖励");
                UfsGradePrizeRecord record = new UfsGradePrizeRecord();
                record.setMobile(phone.getText().toString());
                record.setPrizeId(defaultPrize.getPrizeId());
                record.setGradeId(grade.getGradeId());
                // selectAddress builds this text as province, city and area joined by single
                // spaces. For example, 'P C A' splits into P, C and A for the province, city and
                // country fields. The indexing relies on exactly that shape, with no spaces inside
                // the names.
                String[] split = selectAddress.getText().toString().split(" ");
                record.setProvince(split[0]);
                record.setCity(split[1]);
                record.setCountry(split[2]);
                record.setAddress(address.getText().toString());
                record.setRecipients(name.getText().toString());
                // On success the confirmation opens and the level data reloads. On failure only
                // the alert appears and nothing is reloaded.
                APIClient.getInstance().apiInterface.gradeSave(record).enqueue(new ZCallBackWithProgress<RespBody>() {
                    @Override
                    public void callBack(RespBody response) {
                        dialog.dismiss();
                        if (fail) {
                            ZToast.alertDialog("领奖失败");
                        } else {
                            lingquchenggong(grade);
                            loadData();
                        }
                    }
                });
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Provides the province tree and then opens the picker. The tree is fetched once and cached as
     * JSON in preferences under GEOOADD; after the first success every later call reads the cache
     * and sends no request.
     */
    void address(Dialog dialog, TextView selectAddress, String ga) {
        ZR.hideSoftkeyboard(this);
        // An empty or missing cache triggers the fetch. The picker opens only from the callback,
        // so a failed request or a null body leaves it unopened.
        if (StringUtil.isEmpty(ZPreference.pref.getString("GEOOADD", ""))) {
            APIClient.getInstance().apiInterface.getAllProvince(new BaseRequest()).enqueue(new ZCallBackWithProgress<RespBody<ArrayList<GeoInfo>>>() {
                @Override
                public void callBack(RespBody<ArrayList<GeoInfo>> response) {
                    if (fail) {
                        return;
                    }
                    if (response == null || response.data == null) {
                        return;
                    }
                    // The province list is wrapped in a GeoInfo as its districts, so the cache has
                    // the same shape that selectAddress parses back.
                    GeoInfo geoInfo = new GeoInfo();
                    geoInfo.setDistricts(response.data);
                    ZPreference.put("GEOOADD", new Gson().toJson(geoInfo));
                    selectAddress(dialog, selectAddress, ga);
                }
            });
        } else {
            selectAddress(dialog, selectAddress, ga);
        }
    }

    /**
     * Turns the cached tree into the picker's three-level data and shows the picker. The cached
     * GeoInfo holds provinces as districts, each with cities, each with areas. Each node keeps its
     * name and its addressId, converted to a string.
     */
    void selectAddress(Dialog dialog, TextView selectAddress, String ga) {
        String geoCache = ZPreference.pref.getString("GEOOADD", "");
        GeoInfo geoInfo = new Gson().fromJson(geoCache, GeoInfo.class);
        List<GeoInfo> geoInfos = geoInfo.getDistricts();

        ArrayList<CustomCityData> optionsItems = new ArrayList<>();

        // Provinces, their cities and the cities' areas are copied in the cached order, so the
        // wheels list them in the same order.
        for (GeoInfo info : geoInfos) {
            CustomCityData customCityData = new CustomCityData();
            customCityData.setId(String.valueOf(info.getAddressId()));
            customCityData.setName(info.getName());
            List<CustomCityData> cityData = new ArrayList<>();
            for (GeoInfo info1 : info.getDistricts()) {
                CustomCityData customCityData1 = new CustomCityData();
                customCityData1.setId(String.valueOf(info1.getAddressId()));
                customCityData1.setName(info1.getName());

                List<CustomCityData> area = new ArrayList<>();
                for (GeoInfo info2 : info1.getDistricts()) {
                    CustomCityData customCityData2 = new CustomCityData();
                    customCityData2.setId(String.valueOf(info2.getAddressId()));
                    customCityData2.setName(info2.getName());
                    area.add(customCityData2);
                }
                customCityData1.setList(area);
                cityData.add(customCityData1);
            }
            customCityData.setList(cityData);

            optionsItems.add(customCityData);
        }

        // Each wheel shows seven rows, and the province wheel stops at its ends instead of
        // wrapping around.
        CustomConfig config = new CustomConfig.Builder().build();
        config.setCityDataList(optionsItems);
        config.setVisibleItems(7);//显示item条数
        config.setCityCyclic(false);//省份滚轮禁止循环滚动，
        config.setLineHeigh(5);
        cityPicker.setCustomConfig(config);
        //监听选择点击事件及返回结果
        cityPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
            /**
             * 监听选择点击事件及返回结果
             * @param data 滚轮选择的省、市、区
             */
            @Override
            public void onSelected(CustomCityData data, CustomCityData city, CustomCityData area) {
                // The Input event uses the label that the calling form passed in, so the selection
                // is reported under that form's prize and grade.
                ZApplication.APP.get().sentEvent(category, "Input", ga);
                // The three names are joined with single spaces; the confirm handlers split on
                // that space to fill province, city and country.
                selectAddress.setText(data.getName() + " " + city.getName() + " " + area.getName());
                // Shows again the form dialog that was dismissed before the picker opened, with
                // the city now filled in.
                dialog.show();
            }
        });
        cityPicker.showCityPicker();
    }

    /**
     * Form for prize type 2. It has its own layout but the same fields, order of checks, record
     * and outcome handling as showDaojuDialog.
     */
    private void showBookDialog(Grade grade) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_show_book);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView levelTv = dialog.findViewById(R.id.level_tv);
        TextView className = dialog.findViewById(R.id.class_name_tv);
        TextInputEditText phone = dialog.findViewById(R.id.edit_text);
        TextInputEditText name = dialog.findViewById(R.id.name_edit_text);
        TextView selectAddress = dialog.findViewById(R.id.address_tv);
        TextInputEditText address = dialog.findViewById(R.id.address_edit_text);
        View selectView = dialog.findViewById(R.id.address_select);
        View confirmBt = dialog.findViewById(R.id.confirm_bt);
        levelTv.setText(grade.getCode().replace("Lv", "Lv."));
        className.setText(defaultPrize.getName());
        name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (name.hasFocus()) {
                    ZApplication.APP.get().sentEvent(category, "Input", "A::等级奖励弹窗:Lv." + grade.getGradeId() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::收货人姓名");
                }
            }
        });
        address.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!address.hasFocus()) {
                    ZApplication.APP.get().sentEvent(category, "Input", "A::等级奖励弹窗:Lv." + grade.getGradeId() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::收货地址");
                }
            }
        });
        phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!phone.hasFocus()) {
                    ZApplication.APP.get().sentEvent(category, "Input", "A::等级奖励弹窗:Lv." + grade.getGradeId() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::手机号码");
                }
            }
        });
        // This dialog is also hidden while the picker is open; the picker's listener shows it
        // again after a pick.
        selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                address(dialog, selectAddress, "A::等级奖励弹窗:Lv." + grade.getGradeId() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::收货城市");
            }
        });
        confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isEmpty(phone.getText())) {
                    ZToast.toast("请输入手机号码");
                    return;
                }
                if (StringUtil.isEmpty(name.getText())) {
                    ZToast.toast("请输入收货人姓名");
                    return;
                }
                if (StringUtil.isEmpty(selectAddress.getText())) {
                    ZToast.toast("请选择收货城市");
                    return;
                }
                if (StringUtil.isEmpty(address.getText())) {
                    ZToast.toast("请输入收货地址");
                    return;
                }
                if (name.hasFocus()) {
                    ZApplication.APP.get().sentEvent(category, "Input", "A::等级奖励弹窗:Lv." + grade.getGradeId() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::收货人姓名");
                } if (address.hasFocus()) {
                    ZApplication.APP.get().sentEvent(category, "Input", "A::等级奖励弹窗:Lv." + grade.getGradeId() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::收货地址");
                } if (phone.hasFocus()) {
                    ZApplication.APP.get().sentEvent(category, "Input", "A::等级奖励弹窗:Lv." + grade.getGradeId() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::手机号码");
                }
                ZApplication.APP.get().sentEvent(category, "Click", "A::等级奖励弹窗:Lv." + grade.getGradeId() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::领取奖励");
                UfsGradePrizeRecord record = new UfsGradePrizeRecord();
                record.setMobile(phone.getText().toString());
                record.setPrizeId(defaultPrize.getPrizeId());
                record.setGradeId(grade.getGradeId());
                String[] split = selectAddress.getText().toString().split(" ");
                record.setProvince(split[0]);
                record.setCity(split[1]);
                record.setCountry(split[2]);
                record.setAddress(address.getText().toString());
                record.setRecipients(name.getText().toString());
                // On success the confirmation opens and the level data reloads. On failure only
                // the alert is shown.
                APIClient.getInstance().apiInterface.gradeSave(record).enqueue(new ZCallBackWithProgress<RespBody>() {
                    @Override
                    public void callBack(RespBody response) {
                        dialog.dismiss();
                        if (fail) {
                            ZToast.alertDialog("领奖失败");
                        } else {
                            lingquchenggong(grade);
                            loadData();
                        }
                    }
                });
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Confirms a successful claim. Its analytics carry the grade code and the name of
     * defaultPrize, so it has to run while defaultPrize still holds the prize that was just
     * claimed. The category passed here is the same string that onCreate stores in category.
     */
    private void lingquchenggong(Grade grade) {
        ZApplication.APP.get().sentEvent("PersonalCenter_PrivilegeLevel_ChefApp_900074", "View", "A::领取成功弹窗:" + grade.getCode() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::View");
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_lingqu_zhenggong);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        dialog.findViewById(R.id.confirm_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZApplication.APP.get().sentEvent("PersonalCenter_PrivilegeLevel_ChefApp_900074", "Click", "A::领取成功弹窗:" + grade.getCode() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::确定");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Form for prize type 3, which adds a custom name and a size to the delivery data. It collects
     * phone, the name to customise, the recipient, city, address and size. name goes into the
     * record's name and name1 into its recipients.
     */
    private void showYifuDialog(Grade grade) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_show_cloth);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView levelTv = dialog.findViewById(R.id.level_tv);
        TextView className = dialog.findViewById(R.id.class_name_tv);
        TextInputEditText phone = dialog.findViewById(R.id.edit_text);
        TextInputEditText name = dialog.findViewById(R.id.name_edit_text);
        TextInputEditText name1 = dialog.findViewById(R.id.mail_name_edit_text);
        TextView selectAddress = dialog.findViewById(R.id.address_tv);
        TextView sizeTv = dialog.findViewById(R.id.size_tv);
        TextInputEditText address = dialog.findViewById(R.id.address_edit_text);
        View selectView = dialog.findViewById(R.id.address_select);
        View sizeLayout = dialog.findViewById(R.id.select_size_layout);
        name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!name.hasFocus()) {
                    ZApplication.APP.get().sentEvent(category, "Input", "A::等级奖励弹窗:Lv." + grade.getGradeId() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::定制姓名");
                }
            }
        });
        address.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!address.hasFocus()) {
                    ZApplication.APP.get().sentEvent(category, "Input", "A::等级奖励弹窗:Lv." + grade.getGradeId() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::收货地址");
                }
            }
        });
        phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!phone.hasFocus()) {
                    ZApplication.APP.get().sentEvent(category, "Input", "A::等级奖励弹窗:Lv." + grade.getGradeId() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::手机号码");
                }
            }
        });
        name1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!name1.hasFocus()) {
                    ZApplication.APP.get().sentEvent(category, "Input", "A::等级奖励弹窗:Lv." + grade.getGradeId() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::收货人姓名");
                }
            }
        });

        // The size choices are the values from addressSize, copied in order, so picker position 0
        // is the first option returned by selectData. If that data has not arrived, the tap does
        // nothing.
        sizeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressSize == null) {
                    return;
                }
                String[] strings = new String[addressSize.size()];
                for (int i = 0; i < addressSize.size(); i++) {
                    strings[i] = addressSize.get(i).getValue();
                }
                PickBankDialog pickBankDialog = new PickBankDialog(MyChuzhiActivity.this, strings, new PickBankDialog.OnSelected() {
                    @Override
                    public void onSelected(String t) {
                        ZApplication.APP.get().sentEvent(category, "Input", "A::等级奖励弹窗:Lv." + grade.getGradeId() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::尺码");
                        sizeTv.setText(t);
                    }
                });
                pickBankDialog.show();
            }
        });
        View confirmBt = dialog.findViewById(R.id.confirm_bt);
        levelTv.setText(grade.getCode().replace("Lv", "Lv."));
        className.setText(defaultPrize.getName());
        selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Hides the keyboard for the custom name field before the picker opens; address
                // then hides it again for the activity.
                ZR.hideSoftkeyboard(MyChuzhiActivity.this, name);
                address(dialog, selectAddress, "A::等级奖励弹窗:Lv." + grade.getGradeId() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::收货城市");
            }
        });
        confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Six checks run in order: phone, custom name, recipient, city, address, size. The
                // first empty field stops submission with its own toast.
                if (StringUtil.isEmpty(phone.getText())) {
                    ZToast.toast("请输入手机号码");
                    return;
                }
                if (StringUtil.isEmpty(name.getText())) {
                    ZToast.toast("请输入定制人姓名");
                    return;
                }
                if (StringUtil.isEmpty(name1.getText())) {
                    ZToast.toast("请输入收货人姓名");
                    return;
                }
                if (StringUtil.isEmpty(selectAddress.getText())) {
                    ZToast.toast("请选择收货城市");
                    return;
                }
                if (StringUtil.isEmpty(address.getText())) {
                    ZToast.toast("请输入收货地址");
                    return;
                }
                if (StringUtil.isEmpty(sizeTv.getText())) {
                    ZToast.toast("请选择尺码");
                    return;
                }
                if (name.hasFocus()) {
                    ZApplication.APP.get().sentEvent(category, "Input", "A::等级奖励弹窗:Lv." + grade.getGradeId() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::定制姓名");
                } if (name1.hasFocus()) {
                    ZApplication.APP.get().sentEvent(category, "Input", "A::等级奖励弹窗:Lv." + grade.getGradeId() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::收货人姓名");
                }
                ZApplication.APP.get().sentEvent(category, "Input", "A::等级奖励弹窗:Lv." + grade.getGradeId() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::收货地址");
                if (phone.hasFocus()) {
                    ZApplication.APP.get().sentEvent(category, "Input", "A::等级奖励弹窗:Lv." + grade.getGradeId() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::手机号码");
                }
                if (address.hasFocus()) {
                    ZApplication.APP.get().sentEvent(category, "Input", "A::等级奖励弹窗:Lv." + grade.getGradeId() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::收货地址");
                }
                ZApplication.APP.get().sentEvent(category, "Click", "A::等级奖励弹窗:Lv." + grade.getGradeId() +  ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::领取奖励");
                UfsGradePrizeRecord record = new UfsGradePrizeRecord();
                record.setMobile(phone.getText().toString());
                record.setPrizeId(defaultPrize.getPrizeId());
                record.setGradeId(grade.getGradeId());
                // The size is stored exactly as the text picked from the size dialog.
                record.setSize(sizeTv.getText().toString());
                String[] split = selectAddress.getText().toString().split(" ");
                record.setProvince(split[0]);
                record.setCity(split[1]);
                record.setCountry(split[2]);
                record.setAddress(address.getText().toString());
                record.setName(name.getText().toString());
                record.setRecipients(name1.getText().toString());
                APIClient.getInstance().apiInterface.gradeSave(record).enqueue(new ZCallBackWithProgress<RespBody>() {
                    @Override
                    public void callBack(RespBody response) {
                        dialog.dismiss();
                        if (fail) {
                            ZToast.alertDialog("领奖失败");
                        } else {
                            lingquchenggong(grade);
                            loadData();
                        }
                    }
                });
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Lets the user choose one of up to two prizes for a grade and continue to the matching form.
     * It reads the first prize unconditionally, so it needs at least one prize. setGrade checks
     * for that before wiring the button that calls this method.
     */
    private void showPrizeDialog(Grade grade) {
        ZApplication.APP.get().sentEvent(category, "View", "A::等级奖励弹窗:Lv." + grade.getGradeId() + ":选择奖品_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::View");
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_jiangli);
        TextView levelTv = dialog.findViewById(R.id.level_tv);
        ImageView bg1 = dialog.findViewById(R.id.image1);
        TextView text1 = dialog.findViewById(R.id.text1);
        TextView desc1 = dialog.findViewById(R.id.desc1);

        ImageView bg2 = dialog.findViewById(R.id.image2);
        TextView text2 = dialog.findViewById(R.id.text2);

        View prize1Layout = dialog.findViewById(R.id.prize1_layout);
        View prize2Layout = dialog.findViewById(R.id.prize2_layout);
        View chuzhiLayout = dialog.findViewById(R.id.chuzhi_layout);

        // The first prize is the default, so continuing without tapping a card claims it.
        defaultPrize = grade.getPrizes().get(0);
        // A grade that has already been claimed only shows a toast. The listeners below are still
        // attached, but the dialog is never shown.
        if (!grade.isUse()) {
            levelTv.setText(grade.getCode().replace("Lv", "Lv."));
            // Index 0 fills the first card with image, name and description. Index 1 fills the
            // second card with image and name, and then the loop stops. For example, three prizes
            // fill both cards and the third is not shown.
            for (int i = 0; i < grade.getPrizes().size(); i++) {
                PrizesItem prizesItem = grade.getPrizes().get(i);
                if (i == 0) {
                    ZR.setImageViewWithRoundCorder(bg1, prizesItem.getImage());
                    text1.setText(prizesItem.getName());
                    desc1.setText(prizesItem.getContent());
                } else {
                    ZR.setImageViewWithRoundCorder(bg2, prizesItem.getImage());
                    text2.setText(prizesItem.getName());
                    break;
                }
            }
            // With exactly one prize the second card is hidden; with two or more it is visible.
            if (grade.getPrizes().size() == 1) {
                prize2Layout.setVisibility(View.GONE);
            } else {
                prize2Layout.setVisibility(View.VISIBLE);
            }
            dialog.show();
        } else {
            ZToast.toast("当前等级领取过了");
        }

        // Continue closes the chooser and opens the form for defaultPrize's type: 5 asks for a
        // phone, 4 and 2 for delivery data, 3 for delivery data with size. Any other type only
        // sends the two events.
        chuzhiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                int prizeType = defaultPrize.getPrizeType();
                ZApplication.APP.get().sentEvent(category, "Click", "A::等级奖励弹窗:Lv." + grade.getGradeId() + ":选择奖品:" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::领取奖励");
                ZApplication.APP.get().sentEvent(category, "View", "A::等级奖励弹窗:Lv." + grade.getGradeId() + ":" + defaultPrize.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::View");
                if (prizeType == 5) {
                    showClasssDialog(grade);
                } else if (prizeType == 4) {
                    showDaojuDialog(grade);
                } else if (prizeType == 2) {
                    showBookDialog(grade);
                } else if (prizeType == 3) {
                    showYifuDialog(grade);
                }
            }
        });
        prize1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a card makes its prize defaultPrize, shows that prize's content in the
                // shared description and highlights its image. Background 0 removes the highlight
                // from the other card.
                defaultPrize = grade.getPrizes().get(0);
                ZApplication.APP.get().sentEvent(category, "Click", "A::等级奖励弹窗:Lv." + grade.getGradeId() + ":选择奖品_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::" + defaultPrize.getName());
                desc1.setText(defaultPrize.getContent());
                bg1.setBackgroundResource(R.drawable.rounded_primary_6dp_color_background);
                bg2.setBackgroundResource(0);
            }
        });
        prize2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defaultPrize = grade.getPrizes().get(1);
                ZApplication.APP.get().sentEvent(category, "Click", "A::等级奖励弹窗:Lv." + grade.getGradeId() + ":选择奖品_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::" + defaultPrize.getName());
                desc1.setText(defaultPrize.getContent());
                bg2.setBackgroundResource(R.drawable.rounded_primary_6dp_color_background);
                bg1.setBackgroundResource(0);
            }

        });

    }

    /**
     * Opens the description page in WebviewActivity, which receives the page URL and its title
     * through the WEB_URL and ACTIVITY_NAME extras.
     */
    public void onClickShuoming(final View view) {
        ZApplication.APP.get().sentEvent(category, "Click", "A::Button_B::_C::_D::_E::_F::_G::厨值说明");
        ZApplication.APP.get().sentScreenEvent("PersonalCenter_ChefApp", "PersonalCenter_PrivilegeLevel_ScoreGuide_ChefApp_900074", "我的_等级特权_厨值说明");
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("WEB_URL", CONST.BASE_URL_WITHOUT_API + "h5/#/description");
        intent.putExtra("ACTIVITY_NAME", "厨值说明");
        startActivity(intent);
    }

    /**
     * Shows the content link of the grade currently in the header, in a dialog containing a
     * WebView with JavaScript enabled. It returns at once while no grade has loaded, so no events
     * are sent then.
     */
    public void onClickDengjiTeQuan(final View view) {
        if (currentGrade == null) {
            return;
        }
        ZApplication.APP.get().sentEvent(category, "Click", "A::Button_B::_C::_D::_E::_F::_G::查看等级特权");
        ZApplication.APP.get().sentEvent(category, "View", "A::查看等级特权弹窗:" + currentGrade.getCode() + ":" + currentGrade.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::View");
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_web_view);
        dialog.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZApplication.APP.get().sentEvent(category, "Close", "A::查看等级特权弹窗:" + currentGrade.getCode() + ":" + currentGrade.getName() + "_B::"+ "_C::"+ "_D::"+ "_E::"+ "_F::"+ "_G::Close");
                dialog.dismiss();
            }
        });
        WebView webView = dialog.findViewById(R.id.web_view);
        webView.loadUrl(currentGrade.getContentLink());
        webView.getSettings().setJavaScriptEnabled(true);
        dialog.show();
    }

    /**
     * Fetches the member's score, own grade, all grades and the baoji figures, then repaints the
     * track and the header. Both grade fields are reset to the member's own grade, so a header
     * that showed another level returns to the own level after every reload.
     */
    private void loadData() {
        APIClient.getInstance().apiInterface.myChuzhi(new BaseRequest()).enqueue(new ZCallBackWithProgress<RespBody<MyChuzhiResponse>>() {
            @Override
            public void callBack(RespBody<MyChuzhiResponse> response) {
                if (fail) {
                    return;
                }
                myChuzhiResponse = response.data;
                Member member = myChuzhiResponse.getMember();
                grade = myChuzhiResponse.getGrade();
                currentGrade = myChuzhiResponse.getGrade();
                myChuzhiTv.setText("我的厨值 " + member.getChuzhi());
                List<Grade> gradeList = myChuzhiResponse.getGrades();
                // Paints each level by comparing its id with the member's own: lower ids are
                // passed, the equal id is current, higher ids are not reached. Example: with own
                // grade 3, levels 1 and 2 get cc2 and cc5, level 3 gets cc6, and levels 4 to 7 get
                // their unreached icons with grey dividers.
                for (Grade gradesItem : gradeList) {
                    boolean use = gradesItem.isUse();
                    boolean passed = grade.getGradeId() > gradesItem.getGradeId();
                    boolean isCurrentGrade = grade.getGradeId() == gradesItem.getGradeId();
                    // Only ids 1 to 7 have views; any other id matches no case and is not drawn.
                    switch (gradesItem.getGradeId()) {
                        case 1:
                            if (isCurrentGrade) {
                                icon1.setImageResource(R.mipmap.cc0);
                                divider1.setBackgroundResource(R.color.colorPrimary);
                            } else {
                                if (passed) {
                                    icon1.setImageResource(R.mipmap.cc2);
                                    divider1.setBackgroundResource(R.color.colorPrimary);
                                } else {
                                    divider1.setBackgroundResource(R.color.color_e2e2e2);
                                    icon1.setImageResource(R.mipmap.cc1);
                                }
                            }
                            // The red dot is shown for every level whose reward has not been used,
                            // whether or not that level has been reached.
                            if (use) {
                                red1.setVisibility(View.GONE);
                            } else {
                                red1.setVisibility(View.VISIBLE);
                            }
                            // Tapping a level fetches its full details by id and shows them
                            // through setGrade. A failed fetch leaves the header unchanged. Each
                            // reload replaces the listener, which keeps the grade item of that
                            // pass.
                            icon1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    APIClient.getInstance().apiInterface.getGradeDetails(new GradeRequest(gradesItem.getGradeId())).enqueue(new ZCallBackWithProgress<RespBody<Grade>>() {
                                        @Override
                                        public void callBack(RespBody<Grade> response) {
                                            if (fail) {
                                                return;
                                            }
                                            setGrade(response.data);
                                        }
                                    });
                                }
                            });
                            break;
                        case 2:
                            // Level 2's current state paints both divider2 and divider2s. For
                            // levels 3 to 6 the current state paints only the main divider, while
                            // their passed and unreached states paint both views.
                            if (isCurrentGrade) {
                                icon2.setImageResource(R.mipmap.cc3);
                                divider2.setBackgroundResource(R.color.colorPrimary);
                                divider2s.setBackgroundResource(R.color.colorPrimary);
                            } else {
                                if (passed) {
                                    icon2.setImageResource(R.mipmap.cc5);
                                    divider2.setBackgroundResource(R.color.colorPrimary);
                                    divider2s.setBackgroundResource(R.color.colorPrimary);
                                } else {
                                    divider2.setBackgroundResource(R.color.color_e2e2e2);
                                    divider2s.setBackgroundResource(R.color.color_e2e2e2);
                                    icon2.setImageResource(R.mipmap.cc4);
                                }
                            }
                            if (use) {
                                red2.setVisibility(View.GONE);
                            } else {
                                red2.setVisibility(View.VISIBLE);
                            }
                            icon2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    APIClient.getInstance().apiInterface.getGradeDetails(new GradeRequest(gradesItem.getGradeId())).enqueue(new ZCallBackWithProgress<RespBody<Grade>>() {
                                        @Override
                                        public void callBack(RespBody<Grade> response) {
                                            if (fail) {
                                                return;
                                            }
                                            setGrade(response.data);
                                        }
                                    });
                                }
                            });
                            break;
                        case 3:
                            if (isCurrentGrade) {
                                icon3.setImageResource(R.mipmap.cc6);
                                divider3.setBackgroundResource(R.color.colorPrimary);
                            } else {
                                if (passed) {
                                    icon3.setImageResource(R.mipmap.cc8);
                                    divider3.setBackgroundResource(R.color.colorPrimary);
                                    divider3s.setBackgroundResource(R.color.colorPrimary);
                                } else {
                                    divider3.setBackgroundResource(R.color.color_e2e2e2);
                                    divider3s.setBackgroundResource(R.color.color_e2e2e2);
                                    icon3.setImageResource(R.mipmap.cc7);
                                }
                            }
                            if (use) {
                                red3.setVisibility(View.GONE);
                            } else {
                                red3.setVisibility(View.VISIBLE);
                            }
                            icon3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    APIClient.getInstance().apiInterface.getGradeDetails(new GradeRequest(gradesItem.getGradeId())).enqueue(new ZCallBackWithProgress<RespBody<Grade>>() {
                                        @Override
                                        public void callBack(RespBody<Grade> response) {
                                            if (fail) {
                                                return;
                                            }
                                            setGrade(response.data);
                                        }
                                    });
                                }
                            });
                            break;
                        case 4:
                            if (isCurrentGrade) {
                                icon4.setImageResource(R.mipmap.cc9);
                                divider4.setBackgroundResource(R.color.colorPrimary);
                            } else {
                                if (passed) {
                                    icon4.setImageResource(R.mipmap.cc11);
                                    divider4.setBackgroundResource(R.color.colorPrimary);
                                    divider4s.setBackgroundResource(R.color.colorPrimary);
                                } else {
                                    divider4.setBackgroundResource(R.color.color_e2e2e2);
                                    divider4s.setBackgroundResource(R.color.color_e2e2e2);
                                    icon4.setImageResource(R.mipmap.cc10);
                                }
                            }
                            if (use) {
                                red4.setVisibility(View.GONE);
                            } else {
                                red4.setVisibility(View.VISIBLE);
                            }
                            icon4.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    APIClient.getInstance().apiInterface.getGradeDetails(new GradeRequest(gradesItem.getGradeId())).enqueue(new ZCallBackWithProgress<RespBody<Grade>>() {
                                        @Override
                                        public void callBack(RespBody<Grade> response) {
                                            if (fail) {
                                                return;
                                            }
                                            setGrade(response.data);
                                        }
                                    });
                                }
                            });
                            break;
                        case 5:
                            if (isCurrentGrade) {
                                icon5.setImageResource(R.mipmap.cc12);
                                divider5.setBackgroundResource(R.color.colorPrimary);
                            } else {
                                if (passed) {
                                    icon5.setImageResource(R.mipmap.cc14);
                                    divider5.setBackgroundResource(R.color.colorPrimary);
                                    divider5s.setBackgroundResource(R.color.colorPrimary);
                                } else {
                                    divider5.setBackgroundResource(R.color.color_e2e2e2);
                                    divider5s.setBackgroundResource(R.color.color_e2e2e2);
                                    icon5.setImageResource(R.mipmap.cc13);
                                }
                            }
                            if (use) {
                                red5.setVisibility(View.GONE);
                            } else {
                                red5.setVisibility(View.VISIBLE);
                            }
                            icon5.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    APIClient.getInstance().apiInterface.getGradeDetails(new GradeRequest(gradesItem.getGradeId())).enqueue(new ZCallBackWithProgress<RespBody<Grade>>() {
                                        @Override
                                        public void callBack(RespBody<Grade> response) {
                                            if (fail) {
                                                return;
                                            }
                                            setGrade(response.data);
                                        }
                                    });
                                }
                            });
                            break;
                        case 6:
                            if (isCurrentGrade) {
                                icon6.setImageResource(R.mipmap.cc15);
                                divider6.setBackgroundResource(R.color.colorPrimary);
                            } else {
                                if (passed) {
                                    icon6.setImageResource(R.mipmap.cc17);
                                    divider6.setBackgroundResource(R.color.colorPrimary);
                                    divider6s.setBackgroundResource(R.color.colorPrimary);
                                } else {
                                    divider6s.setBackgroundResource(R.color.color_e2e2e2);
                                    divider6.setBackgroundResource(R.color.color_e2e2e2);
                                    icon6.setImageResource(R.mipmap.cc16);
                                }
                            }
                            if (use) {
                                red6.setVisibility(View.GONE);
                            } else {
                                red6.setVisibility(View.VISIBLE);
                            }
                            icon6.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    APIClient.getInstance().apiInterface.getGradeDetails(new GradeRequest(gradesItem.getGradeId())).enqueue(new ZCallBackWithProgress<RespBody<Grade>>() {
                                        @Override
                                        public void callBack(RespBody<Grade> response) {
                                            if (fail) {
                                                return;
                                            }
                                            setGrade(response.data);
                                        }
                                    });
                                }
                            });
                            break;
                        // Level 7's passed and unreached states colour divider7s; its current
                        // state colours divider6.
                        case 7:
                            if (isCurrentGrade) {
                                icon7.setImageResource(R.mipmap.cc18);
                                divider6.setBackgroundResource(R.color.colorPrimary);
                            } else {
                                if (passed) {
                                    icon7.setImageResource(R.mipmap.cc20);
                                    divider7s.setBackgroundResource(R.color.colorPrimary);
                                } else {
                                    icon7.setImageResource(R.mipmap.cc19);
                                    divider7s.setBackgroundResource(R.color.color_e2e2e2);
                                }
                            }
                            if (use) {
                                red7.setVisibility(View.GONE);
                            } else {
                                red7.setVisibility(View.VISIBLE);
                            }
                            icon7.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    APIClient.getInstance().apiInterface.getGradeDetails(new GradeRequest(gradesItem.getGradeId())).enqueue(new ZCallBackWithProgress<RespBody<Grade>>() {
                                        @Override
                                        public void callBack(RespBody<Grade> response) {
                                            if (fail) {
                                                return;
                                            }
                                            setGrade(response.data);
                                        }
                                    });
                                }
                            });
                            break;
                    }
                }
                // Finally the header shows the member's own grade. setGrade also repaints the
                // track relative to it.
                setGrade(grade);
            }
        });
    }

    /**
     * Jumps to page 0. The selection listener reports it as a tab click unless noNeedGA is set,
     * and it updates the load-more footer.
     */
    public void onClickRenwu(final View view) {
        mViewPager.setCurrentItem(0);
    }
    public void onClickRenqi(final View view) {
        mViewPager.setCurrentItem(1);
    }

    /**
     * Opens the same description page as onClickShuoming, but with a different title.
     */
    public void onClickAboutBaoji(final View view) {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("WEB_URL", CONST.BASE_URL_WITHOUT_API + "h5/#/description");
        intent.putExtra("ACTIVITY_NAME", "保级说明");
        startActivity(intent);
    }

    /**
     * Shows a grade in the header and repaints the track around it. The parameter is the grade to
     * show, this.grade is the member's own, and currentGrade takes the shown one. It needs
     * myChuzhiResponse to be loaded, because the baoji line and the grade list come from it.
     */
    private void setGrade(Grade grade) {
        currentGrade = grade;
        ZR.setImageView(levelIcon, grade.getMedalImg());
        levelTv.setText(grade.getName());
        levelCodeTv.setText(grade.getCode().replace("Lv", "Lv."));
        Baoji baoji = myChuzhiResponse.getBaoji();
        // At the top grade, the code line becomes a message with the code and name in orange
        // through Html.fromHtml. Otherwise it gives the next grade's name and the chuzhi still
        // missing, for example a name and 120.
        if (baoji.isMaxGrade()) {
            String s = "恭喜您达最高等级：<font color=#FF8000>" + grade.getCode().replace("Lv", "Lv.") + myChuzhiResponse.getGrade().getName() + "</font>";
            levelCodeTv.setText(Html.fromHtml(s));
        } else {
            String s = "距离 <font color=#FF8000>" + baoji.getNextGradeName() + "</font> 还差 <font color=#FF8000>" + baoji.getNextGradeChuzhi() + "</font> 厨值";
            levelCodeTv.setText(Html.fromHtml(s));
        }
        // Shows the yearly chuzhi against the baoji target, then the next time value. For example,
        // 300 of 500 reads 300/500.
        baoji_tv.setText("保级厨值 " + baoji.getYearChuzhi() + "/" + baoji.getBaojiChuzhi() + "  下次清算 " + baoji.getNextTime());

        // A grade counts as reached when its id is at most the member's own. Example: own grade 5
        // makes shown grade 6 unreached and shown grade 4 reached.
        boolean reach = grade.getGradeId() <= this.grade.getGradeId();

        // The join button appears only for a reached grade with id 4 or more whose QR data has a
        // non-empty image. Every other case hides it.
        if (reach && grade.getAddQRcode() != null && !StringUtil.isEmpty(grade.getAddQRcode().getImage())) {
            if (grade.getGradeId() >= 4) {
                jiaruKechengTv.setVisibility(View.VISIBLE);
            } else {
                jiaruKechengTv.setVisibility(View.GONE);
            }
        } else {
            jiaruKechengTv.setVisibility(View.GONE);
        }
        // The reward button is hidden for grade ids up to 4. Above 4 it is active when the shown
        // grade is reached, unused and has at least one prize. Otherwise it is shown greyed
        // and inert. The listener is cleared in the inactive branches so a stale closure cannot
        // fire.
        if (grade.getGradeId() <= 4) {
            lingqujiangliTv.setVisibility(View.GONE);
            lingqujiangliTv.setClickable(false);
            lingqujiangliTv.setEnabled(false);
            lingqujiangliTv.setOnClickListener(null);
        } else if (reach && !grade.isUse() && grade.getPrizes() != null && !grade.getPrizes().isEmpty()) {
            lingqujiangliTv.setVisibility(View.VISIBLE);
            lingqujiangliTv.setBackgroundResource(R.drawable.rounded_primary_solid_background);
            lingqujiangliTv.setClickable(true);
            lingqujiangliTv.setEnabled(true);
            lingqujiangliTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZApplication.APP.get().sentEvent(category, "Click", "A::Button_B::_C::_D::_E::_F::_G::领取奖励");
                    showPrizeDialog(grade);
                }
            });
        } else {
            lingqujiangliTv.setVisibility(View.VISIBLE);
            lingqujiangliTv.setBackgroundResource(R.drawable.rounded_c8c8c8_solid_background);
            lingqujiangliTv.setClickable(false);
            lingqujiangliTv.setEnabled(false);
            lingqujiangliTv.setOnClickListener(null);
        }

        // In this second pass, isCurrentGrade refers to the shown grade and passed includes the
        // member's own level. Example: with own grade 3 and shown grade 5, level 5 is current but
        // unreached and gets big_icon4 with a grey divider, while level 3 counts as passed and
        // gets cc8. Only the main dividers change here; level 7's divider is left alone.
        for (Grade gradesItem : myChuzhiResponse.getGrades()) {
            boolean use = gradesItem.isUse();
            boolean passed = this.grade.getGradeId() >= gradesItem.getGradeId();
            boolean isCurrentGrade = grade.getGradeId() == gradesItem.getGradeId();
            switch (gradesItem.getGradeId()) {
                case 1:
                    if (isCurrentGrade) {
                        // A shown grade at or below the member's own uses the normal current icon
                        // and a primary divider. A shown grade above it uses the big_icon variant
                        // and a grey divider.
                        if (this.grade.getGradeId() >= gradesItem.getGradeId()) {
                            icon1.setImageResource(R.mipmap.cc0);
                            divider1.setBackgroundResource(R.color.colorPrimary);
                        } else {
                            icon1.setImageResource(R.mipmap.big_icon0);
                            divider1.setBackgroundResource(R.color.color_e2e2e2);
                        }
                    } else {
                        if (passed) {
                            icon1.setImageResource(R.mipmap.cc2);
                            divider1.setBackgroundResource(R.color.colorPrimary);
                        } else {
                            divider1.setBackgroundResource(R.color.color_e2e2e2);
                            icon1.setImageResource(R.mipmap.cc1);
                        }
                    }
                    if (use) {
                        red1.setVisibility(View.GONE);
                    } else {
                        red1.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    if (isCurrentGrade) {
                        if (this.grade.getGradeId() >= gradesItem.getGradeId()) {
                            icon2.setImageResource(R.mipmap.cc3);
                            divider2.setBackgroundResource(R.color.colorPrimary);
                        } else {
                            icon2.setImageResource(R.mipmap.big_icon1);
                            divider2.setBackgroundResource(R.color.color_e2e2e2);
                        }
                    } else {
                        if (passed) {
                            icon2.setImageResource(R.mipmap.cc5);
                            divider2.setBackgroundResource(R.color.colorPrimary);
                        } else {
                            divider2.setBackgroundResource(R.color.color_e2e2e2);
                            icon2.setImageResource(R.mipmap.cc4);
                        }
                    }
                    if (use) {
                        red2.setVisibility(View.GONE);
                    } else {
                        red2.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    if (isCurrentGrade) {
                        if (this.grade.getGradeId() >= gradesItem.getGradeId()) {
                            icon3.setImageResource(R.mipmap.cc6);
                            divider3.setBackgroundResource(R.color.colorPrimary);
                        } else {
                            icon3.setImageResource(R.mipmap.big_icon2);
                            divider3.setBackgroundResource(R.color.color_e2e2e2);
                        }

                    } else {
                        if (passed) {
                            icon3.setImageResource(R.mipmap.cc8);
                            divider3.setBackgroundResource(R.color.colorPrimary);
                        } else {
                            divider3.setBackgroundResource(R.color.color_e2e2e2);
                            icon3.setImageResource(R.mipmap.cc7);
                        }
                    }
                    if (use) {
                        red3.setVisibility(View.GONE);
                    } else {
                        red3.setVisibility(View.VISIBLE);
                    }

                    break;
                case 4:
                    if (isCurrentGrade) {
                        if (this.grade.getGradeId() >= gradesItem.getGradeId()) {
                            icon4.setImageResource(R.mipmap.cc9);
                            divider4.setBackgroundResource(R.color.colorPrimary);
                        } else {
                            icon4.setImageResource(R.mipmap.big_icon3);
                            divider4.setBackgroundResource(R.color.color_e2e2e2);
                        }
                    } else {
                        if (passed) {
                            icon4.setImageResource(R.mipmap.cc11);
                            divider4.setBackgroundResource(R.color.colorPrimary);
                        } else {
                            divider4.setBackgroundResource(R.color.color_e2e2e2);
                            icon4.setImageResource(R.mipmap.cc10);
                        }
                    }
                    if (use) {
                        red4.setVisibility(View.GONE);
                    } else {
                        red4.setVisibility(View.VISIBLE);
                    }
                    break;
                case 5:
                    if (isCurrentGrade) {
                        if (this.grade.getGradeId() >= gradesItem.getGradeId()) {
                            icon5.setImageResource(R.mipmap.cc12);
                            divider5.setBackgroundResource(R.color.colorPrimary);
                        } else {
                            icon5.setImageResource(R.mipmap.big_icon4);
                            divider5.setBackgroundResource(R.color.color_e2e2e2);
                        }
                    } else {
                        if (passed) {
                            icon5.setImageResource(R.mipmap.cc14);
                            divider5.setBackgroundResource(R.color.colorPrimary);
                        } else {
                            divider5.setBackgroundResource(R.color.color_e2e2e2);
                            icon5.setImageResource(R.mipmap.cc13);
                        }
                    }
                    if (use) {
                        red5.setVisibility(View.GONE);
                    } else {
                        red5.setVisibility(View.VISIBLE);
                    }
                    break;
                case 6:
                    if (isCurrentGrade) {
                        if (this.grade.getGradeId() >= gradesItem.getGradeId()) {
                            icon6.setImageResource(R.mipmap.cc15);
                            divider6.setBackgroundResource(R.color.colorPrimary);
                        } else {
                            icon6.setImageResource(R.mipmap.big_icon5);
                            divider6.setBackgroundResource(R.color.color_e2e2e2);
                        }
                    } else {
                        if (passed) {
                            icon6.setImageResource(R.mipmap.cc17);
                            divider6.setBackgroundResource(R.color.colorPrimary);
                        } else {
                            divider6.setBackgroundResource(R.color.color_e2e2e2);
                            icon6.setImageResource(R.mipmap.cc16);
                        }
                    }
                    if (use) {
                        red6.setVisibility(View.GONE);
                    } else {
                        red6.setVisibility(View.VISIBLE);
                    }
                    break;
                case 7:
                    if (isCurrentGrade) {
                        if (this.grade.getGradeId() >= gradesItem.getGradeId()) {
                            icon7.setImageResource(R.mipmap.cc18);
                        } else {
                            icon7.setImageResource(R.mipmap.big_icon6);
                        }
                    } else {
                        if (passed) {
                            icon7.setImageResource(R.mipmap.cc20);
                        } else {
                            icon7.setImageResource(R.mipmap.cc19);
                        }
                    }
                    if (use) {
                        red7.setVisibility(View.GONE);
                    } else {
                        red7.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    /**
     * Pager adapter holding one ChuzhiRecordsFragment per week. All fragments are created up front
     * and kept in its own list, so the activity can reach the fragment at any position.
     */
    static class MyViewPagerAdapter extends FragmentStatePagerAdapter {
        List<ChuzhiRecordsFragment> fragments = new ArrayList<>();
        List<WeekResponse> weeks;
        public MyViewPagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        /**
         * Every page fragment gets the refresh layout that the activity owns, in the same order as
         * the weeks, so position n holds week n.
         */
        public MyViewPagerAdapter(@NonNull FragmentManager fm, int behavior, List<WeekResponse> data, SmartRefreshLayout smartRefreshLayout) {
            this(fm, behavior);
            weeks = data;
            for (WeekResponse weekResponse : data) {
                ChuzhiRecordsFragment chuzhiRecordsFragment = new ChuzhiRecordsFragment(weekResponse, smartRefreshLayout);
                fragments.add(chuzhiRecordsFragment);
            }

        }

        /**
         * Returns the fragment prebuilt for the position, never a new one.
         */
        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * The count follows the week list, which matches the fragment list one to one.
         */
        @Override
        public int getCount() {
            return weeks.size();
        }

        /**
         * Returns the instance built in the constructor, the same object that getItem hands to the
         * pager.
         */
        public ChuzhiRecordsFragment getCurrentFragment(int p) {
            return fragments.get(p);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return weeks.get(position).getTitle();
        }

        /**
         * POSITION_NONE makes the pager treat every page as changed when notifyDataSetChanged is
         * called, so all pages are rebuilt.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        /**
         * Returning null stores no page state in the activity's saved state, so this adapter
         * restores nothing for its pages.
         */
        @Nullable
        @Override
        public Parcelable saveState() {
            return null;
        }
    }
}
