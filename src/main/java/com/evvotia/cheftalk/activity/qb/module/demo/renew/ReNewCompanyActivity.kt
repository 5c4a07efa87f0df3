/*
 * A form screen that lets the user pick a map location and upload one image, then hands both
 * results to its view model. On start it pins three header bars below the status bar, fades one
 * header and its background in as the page scrolls, and shows any shop photo already in the
 * launching intent as a finished item. A gallery pick is compressed, uploaded as multipart with
 * progress, and its returned URL is passed to the view model. publishImageStrings is the list
 * shared by the adapter and the upload callbacks: each item starts loading, then either gains a
 * URL or is marked failed, and onRetryItem runs the same compress-and-upload steps again. The map
 * pick comes back as an event-bus message, and the lifecycle overrides wrap each super call in
 * performance-tracing calls.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.renew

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
import java.io.File
import java.util.ArrayList
import kotlin.math.absoluteValue
import okhttp3.MultipartBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Response

@NBSInstrumented
class ReNewCompanyActivity : QBasePermissionActivity<ReNewCompanyViewModel>() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null
    /**
     * Set to the current scrollY on every scroll event before the fade is computed, so the check
     * against 200 below always sees the current offset.
     */
    var lastScrollY: Int = 0
    /**
     * Assigned in initView; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var reNewCompanyUploadImgAdapter: ReNewCompanyUploadImgAdapter
    /**
     * Rows of the upload adapter, in the order they were added; progress callbacks look their item
     * up here with indexOf, so they still find the right row after a removal shifts positions.
     */
    var publishImageStrings: MutableList<ImageString> = mutableListOf()

    // 数据绑定变量 id
    override fun getBR(): Int = 1

    override fun getLayoutId(): Int = R.layout.qb_re_new_company_activity

    override fun initView() {
        // A transparent status bar plus the fullscreen-layout flags let content draw under the
        // status bar, which is why each header gets a top margin from the insets below.
        window.statusBarColor = Color.TRANSPARENT
        mBinding.root.findViewById<ConstraintLayout>(R.id.rootView).systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        // 标题栏下移状态栏的高度
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.root.findViewById<ConstraintLayout>(R.id.head)) { view, insets ->
            (view.layoutParams as ConstraintLayout.LayoutParams).topMargin = insets.systemWindowInsetTop
            // The insets are returned as received, so this listener does not consume them.
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.root.findViewById<ConstraintLayout>(R.id.head1)) { view, insets ->
            (view.layoutParams as ConstraintLayout.LayoutParams).topMargin = insets.systemWindowInsetTop
            insets
        }
        // Kept in a local so the scroll listener can fade this header along with headBg.
        val head2 = mBinding.root.findViewById<ConstraintLayout>(R.id.head2)
        ViewCompat.setOnApplyWindowInsetsListener(head2) { view, insets ->
            (view.layoutParams as ConstraintLayout.LayoutParams).topMargin = insets.systemWindowInsetTop
            insets
        }

        //本地没有地理信息数据时获取
        if (StringUtil.isEmpty(
                ZPreference.pref.getString(
                    "GEOINFODATA", ""
                )
            )
        ) {
            Util.getGenInfoData()
        }

        mBinding.root.findViewById<NestedScrollView>(R.id.scrollView)
            .setOnScrollChangeListener(object : View.OnScrollChangeListener {
                override fun onScrollChange(
                    v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int
                ) {
                    // Written before the check below, so the comparison with 200 is the same as
                    // testing scrollY.
                    this@ReNewCompanyActivity.lastScrollY = scrollY
                    if (scrollY > 0) {
                        // Alpha grows linearly over the first 200 px: scrollY 50 gives 0.25 and
                        // 100 gives 0.5; past 200 the next line clamps it to 1, so 450 also gives
                        // 1.
                        var scrollYToInt: Float = (scrollY.toDouble().absoluteValue / 200).toFloat()
                        if (lastScrollY > 200) {
                            scrollYToInt = 1F
                        }
                        mBinding.root.findViewById<View>(R.id.headBg)
                            .setAlpha(scrollYToInt)
                        head2.setAlpha(scrollYToInt)
                    } else {
                        mBinding.root.findViewById<View>(R.id.headBg)
                            .setAlpha(0F)
                        head2.setAlpha(0F)
                    }
                }
            })
        mViewModel?.onRefresh()


        reNewCompanyUploadImgAdapter = ReNewCompanyUploadImgAdapter(this)
        mBinding.root.findViewById<RecyclerView>(R.id.uploadImg).adapter =
            reNewCompanyUploadImgAdapter

        // The launching intent must carry a NewCanTingRequest under this key; if it is missing,
        // the cast of null throws and the screen fails to start.
        val newCanTing =
            intent.getSerializableExtra("NEW_CANTING") as NewCanTingRequest
        // An existing shop photo is shown as an already uploaded item (not loading, URL set), and
        // its URL is sent to the view model so the form starts with that image.
        if (!TextUtils.isEmpty(newCanTing.shop_photo)) {
            val publishImageString = ImageString()
            publishImageString.setLoading(false)
            publishImageString.imageUrl = newCanTing.shop_photo
            publishImageStrings.add(publishImageString)
            reNewCompanyUploadImgAdapter.setData(publishImageStrings)
            mViewModel?.uploadImg(publishImageString.imageUrl)
        }
    }

    override fun onLocation() {
        startActivity(
            Intent(
                this, TencentMapCreateCanTingActivity::class.java
            )
        )
    }

    override fun onPicture() {
        selectImg()
    }

    /**
     * @Description 检查权限后选择图片
     */
    fun uploadImage() {
        // selectImg runs here only when judgePermission returns true; onPicture also calls
        // selectImg.
        if (MyPermissionUtil.getPermissionUtil().judgePermission(
                this,
                PERMISSION_REQUEST_PICTURE_CODE,
                *CONST.permissionPicture
            )
        ) {
            selectImg()
        }
    }

    private fun selectImg() {
        // The gallery shows images only and allows a single pick, so result holds at most one
        // item.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine()).setMaxSelectNum(1) // 最大图片选择数量
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    val gson: Gson = Gson()
                    Logger.i(
                        javaClass.simpleName + "_PictureSelector.onResult_result:" + gson.toJson(
                            result
                        )
                    )
                    // An empty result uploads nothing and only shows a toast.
                    if (result.size > 0) {
                        val messageImages = mutableListOf<File>()
                        for (localMedia in result) {
                            val file = File(localMedia.realPath)
                            // A zero-length file aborts the whole pick with a toast, before any
                            // item is added or uploaded.
                            if (file.length() <= 0) {
                                ZToast.toast("图片大小为空，请检查图片并重新上传")
                                return
                            }
                            messageImages.add(File(localMedia.realPath))
                        }
                        qbUploadImage(messageImages)
                    } else {
                        ZToast.toast("选择图片数据为空，请重新选择图片")
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Each file gets its own ImageString and its own compress-then-upload chain; the callbacks
     * capture that instance and update it in place.
     */
    private fun qbUploadImage(messageImages: List<File>) {
        messageImages.forEachIndexed { index, file ->
            val uri = Uri.fromFile(file)
            val imageString = ImageString()
            // The item is added in the loading state before compression starts, so the adapter
            // shows a placeholder right away.
            imageString.setLoading(true)
            imageString.imageUri = uri
            publishImageStrings.add(imageString)
            //通知图片被添加
            reNewCompanyUploadImgAdapter.setData(publishImageStrings)
            JavaCompressor.compress(
                this,
                file,
                object : Callback {
                    // status false means compression failed: the item is marked failed and no
                    // longer loading, and nothing is uploaded. Adapter calls go through
                    // runOnUiThread so they run on the main thread whichever thread makes the
                    // callback.
                    override fun onComplete(status: Boolean, compressedFile: File?) {
                        if (!status) {
                            imageString.setFail(true)
                            imageString.setLoading(false)
                            runOnUiThread { reNewCompanyUploadImgAdapter.notifyDataSetChanged() }
                            ZToast.toast("压缩失败")
                            return
                        }
                        val requestBody = ProgressRequestBody(
                            compressedFile,
                            FileUtils.getMimeType(compressedFile),
                            object : UploadCallbacks {
                                // indexOf finds the item's current row each time, so progress
                                // lands on the right row even if earlier rows were removed.
                                override fun onProgressUpdate(percentage: Int) {
                                    runOnUiThread {
                                        imageString.setProgres(percentage)
                                        //通知图片状态改变
                                        reNewCompanyUploadImgAdapter.notifyItemChanged(
                                            publishImageStrings.indexOf(imageString)
                                        )
                                    }
                                }

                                override fun onError() {
                                }

                                override fun onFinish() {
                                }
                            })
                        // The compressed file is sent as a multipart part named "file", with the
                        // progress-reporting body above.
                        val body =
                            MultipartBody.Part.createFormData(
                                "file",
                                compressedFile!!.name,
                                requestBody
                            )
                        //调用接口上传
                        APIClient.getInstance().postProductImage(
                            body, object : retrofit2.Callback<RespBody<String>> {
                                override fun onResponse(
                                    call: Call<RespBody<String>>, response: Response<RespBody<String>>
                                ) {
                                    imageString.setLoading(false)
                                    // Success needs all three: HTTP 200, a non-null body, and a
                                    // code of 200 inside that body. Anything else marks the item
                                    // failed but keeps it in the list, so it can be retried.
                                    if (response.code() == 200 && response.body() != null && response.body()!!.code.toLong() == 200L) {
                                        imageString.imageUrl = response.body()!!.data
                                        //通知图片被添加
                                        reNewCompanyUploadImgAdapter.setData(
                                            publishImageStrings
                                        )
                                        // The server-returned URL, not the local file, is what the
                                        // view model receives.
                                        mViewModel?.uploadImg(imageString.imageUrl)
                                    } else {
                                        imageString.setFail(true)
                                        runOnUiThread {
                                            reNewCompanyUploadImgAdapter.notifyDataSetChanged()
                                        }
                                    }
                                }

                                // A network or conversion failure leaves the item in the list,
                                // marked failed and not loading, ready for onRetryItem.
                                override fun onFailure(
                                    call: Call<RespBody<String>>, t: Throwable
                                ) {
                                    imageString.setFail(true)
                                    imageString.setLoading(false)
                                    runOnUiThread {
                                        reNewCompanyUploadImgAdapter.notifyDataSetChanged()
                                    }
                                }
                            })
                    }
                },
            )
        }
    }

    /**
     * Runs the same compress-and-upload steps for an existing item, updating it in place rather
     * than adding a new one. It reads imageUri, which qbUploadImage sets when it adds an item.
     */
    fun onRetryItem(
        view: View, position: Int, imageString: ImageString
    ) {
        //开始再次上传
        imageString.setLoading(true)
        imageString.setFail(false)
        // Redraws the row at once, so the failed state changes back to loading before compression
        // starts.
        reNewCompanyUploadImgAdapter.notifyItemChanged(position)


        val file = File(imageString.imageUri.path)
        JavaCompressor.compress(
            this,
            file,
            object : Callback {
                // Same failure handling as the first upload: on a compression failure the item
                // goes back to failed so the user can retry again.
                override fun onComplete(status: Boolean, compressedFile: File?) {
                    if (!status) {
                        imageString.setFail(true)
                        imageString.setLoading(false)
                        runOnUiThread { reNewCompanyUploadImgAdapter.notifyDataSetChanged() }
                        ZToast.toast("压缩失败")
                        return
                    }

                    val requestBody = ProgressRequestBody(
                        compressedFile,
                        FileUtils.getMimeType(compressedFile),
                        object : UploadCallbacks {
                            override fun onProgressUpdate(percentage: Int) {
                                runOnUiThread {
                                    imageString.setProgres(percentage)
                                    //通知图片状态改变
                                    reNewCompanyUploadImgAdapter.notifyItemChanged(
                                        publishImageStrings.indexOf(
                                            imageString
                                        )
                                    )
                                }
                            }

                            override fun onError() {
                            }

                            override fun onFinish() {
                            }
                        })
                    val body =
                        MultipartBody.Part.createFormData("file", compressedFile!!.name, requestBody)
                    //调用接口上传
                    APIClient.getInstance().postProductImage(
                        body, object : retrofit2.Callback<RespBody<String>> {
                            override fun onResponse(
                                call: Call<RespBody<String>>, response: Response<RespBody<String>>
                            ) {
                                imageString.setLoading(false)
                                // The same three-part success test as the first upload; on success
                                // the view model receives the new URL.
                                if (response.code() == 200 && response.body() != null && response.body()!!.code.toLong() == 200L) {
                                    imageString.imageUrl = response.body()!!.data
                                    //通知图片被添加
                                    reNewCompanyUploadImgAdapter.setData(
                                        publishImageStrings
                                    )
                                    mViewModel?.uploadImg(imageString.imageUrl)
                                } else {
                                    imageString.setFail(true)
                                    runOnUiThread {
                                        reNewCompanyUploadImgAdapter.notifyDataSetChanged()
                                    }
                                }
                            }

                            // A network failure marks the item failed again and leaves it in
                            // place.
                            override fun onFailure(
                                call: Call<RespBody<String>>, t: Throwable
                            ) {
                                imageString.setFail(true)
                                imageString.setLoading(false)
                                runOnUiThread {
                                    reNewCompanyUploadImgAdapter.notifyDataSetChanged()
                                }
                            }
                        })
                }
            },
        )
    }

    /**
     * Sending an empty string to the view model clears the image value it holds for the form.
     */
    fun removeItem(string: ImageString) {
        publishImageStrings.remove(string)
        mViewModel?.uploadImg("")
    }

    //选择地址
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowMenuFragment(event: PickMapPoiEventMsg) {
        // Messages with move set are ignored; only a final pick updates the form.
        if (!event.move) {
            var province =  event.province//省
            // The province suffix 省 is stripped for display, so 四川省 becomes 四川; the next check
            // strips the city suffix 市 the same way.
            if ( event.province.contains("省")) {
                province = event.province.replace("省", "")
            }
            var city =  event.city//市
            if ( event.city.contains("市")) {
                city = event.city.replace("市", "")
            }
            val area =  event.district//区县
            val address =  event.address
            // The id lookup gets the unstripped names from the event, while the display text uses
            // the stripped ones.
            val s = newFindProvinceCityDistrictId(event.province, event.city, event.district)
            // The view model receives the lookup result, a space-joined "province city district"
            // label, and the detailed address.
            mViewModel?.onPickMapPoi(s,"$province $city $area",address)
        }
    }


    /**
     * Each touch event goes to the gesture instrumentation before normal dispatch; the return
     * value is the one from super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Tracing starts before super.onCreate and the end marker follows it, so the timing covers the
     * base class's creation work.
     */
    final override fun onCreate(p0: Bundle?) {
        NBSTraceEngine.startTracing(this.javaClass.name);  // 检测页面的性能问题
        super.onCreate(p0)
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Returns the super result unchanged.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val ret = super.onKeyDown(keyCode, event)
        return ret
    }

    /**
     * Begin and end markers bracket super.onRestart so the restart is timed.
     */
    final override fun onRestart() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(this.javaClass.name);
        super.onRestart()
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Begin and end markers bracket super.onResume so the resume is timed.
     */
    final override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.javaClass.name);
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * The state monitor records the start before super.onStart, and the end marker follows it.
     */
    final override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.javaClass.name);
        super.onStart()
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * The state monitor records the stop before super.onStop runs.
     */
    final override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.javaClass.name);
        super.onStop()
    }
}
