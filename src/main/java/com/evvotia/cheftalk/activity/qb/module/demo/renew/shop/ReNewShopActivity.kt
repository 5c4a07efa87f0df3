/*
 * Screen for editing a shop's details. It makes the header draw behind a transparent status bar
 * and fades it in as the page scrolls. It fills the upload list from the shop photo in the
 * launching intent, then lets the user pick one image, which is compressed and uploaded with live
 * progress. The server's URL for the image goes to the view model, and map picks arriving as
 * EventBus messages are passed on to the view model too. All upload state sits in
 * publishImageStrings, whose ImageString entries have their loading, fail and progres fields
 * changed by async callbacks before the adapter is told to redraw. initView must run first,
 * because it creates the lateinit adapter that every later method uses.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.renew.shop

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.QBasePermissionActivity
import com.evvotia.cheftalk.activity.qb.extension.Callback
import com.evvotia.cheftalk.activity.qb.extension.JavaCompressor
import com.evvotia.cheftalk.activity.qb.module.tencentMap.PickMapPoiEventMsg
import com.evvotia.cheftalk.activity.qb.module.tencentMap.TencentMapCreateCanTingActivity
import com.evvotia.cheftalk.activity.qb.util.FileUtils
import com.evvotia.cheftalk.activity.qb.util.GlideEngine
import com.evvotia.cheftalk.bean.ImageString
import com.evvotia.cheftalk.callback.UploadCallbacks
import com.evvotia.cheftalk.resp.NewCanTingRequest
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.retrofit.ProgressRequestBody
import com.evvotia.cheftalk.util.Logger
import com.evvotia.cheftalk.util.MyPermissionUtil
import com.evvotia.cheftalk.util.StringUtil
import com.evvotia.cheftalk.util.Util
import com.evvotia.cheftalk.util.ZPreference
import com.evvotia.cheftalk.util.ZToast
import com.evvotia.cheftalk.util.newFindProvinceCityDistrictId
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Response
import java.io.File
import kotlin.math.abs

@NBSInstrumented
class ReNewShopActivity : QBasePermissionActivity<ReNewShopViewModel>() {

    /**
     * Trace handle exposed as a plain Java field for the NBS tracing calls made in the lifecycle
     * overrides below.
     */
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun getBR(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.qb_re_new_shop_activity
    }

    override fun initView() {
        // Together with the two layout flags on the next line, this lets content draw under the
        // status bar, so the header views below must add the top inset themselves.
        window.statusBarColor = Color.TRANSPARENT
        mBinding.root.findViewById<ConstraintLayout>(R.id.rootView).systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Pushes the header down by the status-bar height each time insets are applied; the insets
        // are returned rather than consumed, so head1 and head2 still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.root.findViewById<ConstraintLayout>(R.id.head)) { v, insets ->
            val layoutParams = v.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = insets.systemWindowInsetTop
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.root.findViewById<ConstraintLayout>(R.id.head1)) { v, insets ->
            val layoutParams = v.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = insets.systemWindowInsetTop
            insets
        }
        mBinding.root.findViewById<ConstraintLayout>(R.id.head2).apply {
            ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
                val layoutParams = v.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = insets.systemWindowInsetTop
                insets
            }
        }
        // Geo info is fetched only when the GEOINFODATA preference is still empty, so it is not
        // requested again on later visits.
        if (StringUtil.isEmpty(ZPreference.pref.getString("GEOINFODATA",""))) {
            Util.getGenInfoData()
        }
        // Header alpha grows in step with scroll: scrollY 100 gives 100 / 200.0 = 0.5, scrollY 200
        // gives 1.0, and anything past 200 is fixed at 1.0 instead of going above it; scrolling
        // back to the top sets both views to 0.
        mBinding.root.findViewById<NestedScrollView>(R.id.scrollView)
            .setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                lastScrollY = scrollY
                // Fade the header in over the first 200px of scrolling
                if (scrollY > 0) {
                    var alpha = abs(scrollY) / 200.0
                    if (lastScrollY > 200) {
                        alpha = 1.0
                    }
                    val a = alpha.toFloat()
                    mBinding.root.findViewById<View>(R.id.headBg).alpha = a
                    mBinding.root.findViewById<ConstraintLayout>(R.id.head2).alpha = a
                } else {
                    mBinding.root.findViewById<View>(R.id.headBg).alpha = 0f
                    mBinding.root.findViewById<ConstraintLayout>(R.id.head2).alpha = 0f
                }
            })

        // Must run before the adapter is created because the view model may load data first; the
        // adapter is assigned on the next line, so anything that touches
        // reNewCompanyUploadImgAdapter must come after it.
        mViewModel?.onRefresh()
        reNewCompanyUploadImgAdapter = ReNewShopUploadImgAdapter(this)

        mBinding.root.findViewById<RecyclerView>(R.id.uploadImg).apply {
            adapter = reNewCompanyUploadImgAdapter
        }
        // The launching intent must carry a NewCanTingRequest under NEW_CANTING; if the extra is
        // missing or of another type, the non-null cast throws and the screen fails to open.
        val newCanTingRequest = intent.getSerializableExtra("NEW_CANTING") as NewCanTingRequest
        // An existing shop photo is shown as an already finished entry (loading false, remote URL
        // only, no local Uri) and is reported to the view model at once, as if it had just been
        // uploaded.
        if (!TextUtils.isEmpty(newCanTingRequest.shop_photo)) {
            val imageString = ImageString()
            imageString.loading = false
            imageString.imageUrl = newCanTingRequest.shop_photo
            publishImageStrings.add(imageString)
            reNewCompanyUploadImgAdapter.setData(publishImageStrings)
            mViewModel?.uploadImg(imageString.imageUrl)
        }
    }

    /**
     * Shared by initView, the upload callbacks, onRetryItem and removeItem; any call before
     * initView throws because the property is still uninitialised.
     */
    lateinit var reNewCompanyUploadImgAdapter: ReNewShopUploadImgAdapter

    /**
     * Opens the map screen; the chosen place returns later as a PickMapPoiEventMsg handled by
     * onShowMenuFragment, not as an activity result.
     */
    override fun onLocation() {
        startActivity(
            Intent(
                this,
                TencentMapCreateCanTingActivity::class.java
            )
        )
    }

    override fun onPicture() {
        selectImg()
    }

    /**
     * The gallery opens right away only when judgePermission returns true for the picture
     * permissions; otherwise this method does nothing more.
     */
    public fun uploadImage() {
        if (MyPermissionUtil.getPermissionUtil().judgePermission(this, PERMISSION_REQUEST_PICTURE_CODE, *CONST.permissionPicture)) {
            selectImg()
        }
    }

    /**
     * Single-image gallery picker loading thumbnails through Glide; its result is validated and
     * passed to qbUploadImage.
     */
    private fun selectImg() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine()).setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    Logger.i("${javaClass.simpleName}_PictureSelector.onResult_result:" + Gson().toJson(result))
                    // A zero-length file anywhere in the result stops the whole batch at the
                    // return, so no file from that selection is uploaded.
                    if (!result.isNullOrEmpty()) {
                        val files = ArrayList<File>(result.size)
                        for (media in result) {
                            if (File(media.realPath).length() <= 0) {
                                ZToast.toast("图片大小为空，请检查图片并重新上传")
                                return
                            }
                            files.add(File(media.realPath))
                        }
                        qbUploadImage(files)
                    } else {
                        ZToast.toast("选择图片数据为空，请重新选择图片")
                    }
                }

                // Cancelling the picker leaves the list and view model unchanged.
                override fun onCancel() {

                }
            })

    }

    /**
     * Backing list for the upload grid, handed to the adapter through setData; entries are found
     * by identity with indexOf, so the same ImageString object must stay in the list for its
     * progress updates to reach the right row.
     */
    var publishImageStrings = mutableListOf<ImageString>()

    /**
     * Each file gets an entry added and shown in the loading state before compression starts.
     * Compression, upload and the server response then update that same entry through closures
     * that capture imageString.
     */
    private fun qbUploadImage(files: List<File>) {
        for (file in files) {
            val uri = Uri.fromFile(file)
            val imageString = ImageString()
            imageString.loading = true
            imageString.imageUri = uri
            publishImageStrings.add(imageString)
            reNewCompanyUploadImgAdapter.setData(publishImageStrings
            )
            JavaCompressor.compress(
                this,
                file,
                object : Callback {
                    // status false means compression failed; that branch marks the entry as failed
                    // and shows a toast, and no request is sent.
                    override fun onComplete(status: Boolean, compressedFile: File?) {
                        if (status) {
                            // 创建 RequestBody 来包装文件数据

                            val requestFile: RequestBody =
                                ProgressRequestBody(
                                    compressedFile,
                                    FileUtils.getMimeType(compressedFile),
                                    object : UploadCallbacks {
                                        override fun onError() {
                                        }

                                        // The index is looked up again on each update instead of
                                        // being captured, because removing earlier items shifts
                                        // positions while the upload runs.
                                        override fun onProgressUpdate(percentage: Int) {
                                            runOnUiThread {
                                                imageString.progres = percentage
                                                reNewCompanyUploadImgAdapter.notifyItemChanged(
                                                    publishImageStrings.indexOf(
                                                        imageString
                                                    )
                                                )
                                            }
                                        }

                                        override fun onFinish() {
                                        }
                                    })

                            // 创建 MultipartBody.Part 用于提交表单数据
                            val body = MultipartBody.Part.createFormData(
                                "file",
                                compressedFile!!.name,
                                requestFile
                            )
                            APIClient.getInstance()
                                .postProductImage(
                                    body,
                                    object : retrofit2.Callback<RespBody<String>> {
                                        override fun onResponse(
                                            call: Call<RespBody<String>>,
                                            response: Response<RespBody<String>>
                                        ) {
                                            imageString.loading = false
                                            // Success needs all three: HTTP 200, a non-null body,
                                            // and a body code of 200. Any other combination, such
                                            // as HTTP 200 with body code 500, marks the entry as
                                            // failed.
                                            if (response.code() == 200 && response.body() != null && response.body()!!.code == 200L) {
                                                // The server-returned URL replaces the local preview
                                                // source for this entry, and the same URL is passed
                                                // to the view model as the current image.
                                                imageString.setImageUrl(response.body()!!.data)
                                                reNewCompanyUploadImgAdapter.setData(
                                                    publishImageStrings
                                                )
                                                mViewModel?.uploadImg(
                                                    imageString.getImageUrl()
                                                )
                                            } else {
                                                imageString.fail = true
                                                runOnUiThread {
                                                    reNewCompanyUploadImgAdapter.notifyDataSetChanged()
                                                }
                                            }
                                        }

                                        // Network or conversion errors reach this method; the
                                        // entry stops loading and is shown as failed so the user
                                        // can retry it.
                                        override fun onFailure(
                                            call: Call<RespBody<String>>,
                                            t: Throwable
                                        ) {
                                            imageString.fail = true
                                            imageString.loading = false
                                            runOnUiThread {
                                                reNewCompanyUploadImgAdapter.notifyDataSetChanged()
                                            }
                                        }

                                    })
                        } else {
                            imageString.fail = true
                            imageString.loading = false
                            runOnUiThread { reNewCompanyUploadImgAdapter.notifyDataSetChanged() }
                            ZToast.toast("压缩失败")
                        }
                    }
                })
        }
    }

    /**
     * Retries one entry by compressing its original local file again from imageUri, so it relies
     * on the entry having been created by qbUploadImage with a Uri set. The flags are reset and
     * the row redrawn before the slow work starts, so the row leaves the failed state at once.
     */
    fun onRetryItem(view: View, position: Int, imageString: ImageString) {
        imageString.loading = true
        imageString.fail = false
        reNewCompanyUploadImgAdapter.notifyItemChanged(position)
        val file = File(imageString.imageUri.path)
        JavaCompressor.compress(
            this,
            file,
            object : Callback {
                override fun onComplete(status: Boolean, compressedFile: File?) {
                    // From here the path matches qbUploadImage: same multipart field, same success
                    // test and same failure handling, all applied to the passed-in entry.
                    if (status) {
                        val requestFile: RequestBody =
                            ProgressRequestBody(
                                compressedFile,
                                FileUtils.getMimeType(compressedFile),
                                object : UploadCallbacks {
                                    override fun onError() {}

                                    override fun onProgressUpdate(percentage: Int) {
                                        runOnUiThread {
                                            imageString.progres = percentage
                                            reNewCompanyUploadImgAdapter.notifyItemChanged(
                                                publishImageStrings.indexOf(
                                                    imageString
                                                )
                                            )
                                        }
                                    }

                                    override fun onFinish() {}
                                })
                        val body = MultipartBody.Part.createFormData(
                            "file",
                            compressedFile!!.name,
                            requestFile
                        )
                        APIClient.getInstance()
                            .postProductImage(
                                body,
                                object : retrofit2.Callback<RespBody<String>> {
                                    override fun onResponse(
                                        call: Call<RespBody<String>>,
                                        response: Response<RespBody<String>>
                                    ) {
                                        imageString.loading = false
                                        // The same three-part success check as in qbUploadImage;
                                        // on success the view model's image is replaced by this
                                        // entry's new URL.
                                        if (response.code() == 200 && response.body() != null && response.body()!!.code == 200L) {
                                            imageString.setImageUrl(response.body()!!.data)
                                            reNewCompanyUploadImgAdapter.setData(
                                                publishImageStrings
                                            )
                                            mViewModel?.uploadImg(
                                                imageString.getImageUrl()
                                            )
                                        } else {
                                            imageString.fail = true
                                            runOnUiThread {
                                                reNewCompanyUploadImgAdapter.notifyDataSetChanged()
                                            }
                                        }
                                    }

                                    override fun onFailure(
                                        call: Call<RespBody<String>>,
                                        t: Throwable
                                    ) {
                                        imageString.fail = true
                                        imageString.loading = false
                                        runOnUiThread {
                                            reNewCompanyUploadImgAdapter.notifyDataSetChanged()
                                        }
                                    }

                                })
                    } else {
                        imageString.fail = true
                        imageString.loading = false
                        runOnUiThread { reNewCompanyUploadImgAdapter.notifyDataSetChanged() }
                        ZToast.toast("压缩失败")
                    }
                }
            })
    }

    /**
     * Removes the entry by identity and sends an empty string to uploadImg, so the view model no
     * longer holds an image from this list; the adapter is not notified in this method.
     */
    fun removeItem(string: ImageString) {
        publishImageStrings.remove(string)
        mViewModel?.uploadImg("")
    }


    /**
     * Delivered on the main thread by EventBus; events whose move flag is true are ignored, so
     * only a confirmed pick updates the form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowMenuFragment(event: PickMapPoiEventMsg) {
        if (!event.move) {
            var area = event.province
            // Every 省 is stripped from the province and every 市 from the city, for display only:
            // 广东省, 广州市, 天河区 becomes "广东 广州 天河区". The ID lookup on the next statement uses the
            // unstripped names.
            if (event.province.contains("省")) area = event.province.replace("省", "")
            var province = event.city
            if (event.city.contains("市")) province = event.city.replace("市", "")
            val info =
                newFindProvinceCityDistrictId(event.province, event.city, event.district)
            mViewModel?.onPickMapPoi(info, "$area $province ${event.district}", event.address)
        }
    }

    /**
     * Latest vertical scroll offset, written by the scroll listener in initView before the alpha
     * clamp reads it.
     */
    var lastScrollY = 0

    /**
     * Passes every touch to the gesture tracker before normal dispatch, leaving the return value
     * unchanged.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    public override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate so that the base class's setup, including initView,
        // falls inside the traced span.
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Only delegates to the base class, so key handling is unchanged.
     */
    override fun onKeyDown(i: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(i, event)
    }

    /**
     * Each lifecycle override wraps the super call in begin and end tracker calls, so the reported
     * time covers the base class's work for that step.
     */
    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }
}
