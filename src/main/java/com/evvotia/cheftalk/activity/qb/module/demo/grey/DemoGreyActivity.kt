/*
 * Drives an account-exception screen with three parts: a header that fades in as the page scrolls,
 * customer-service entries that open a live-chat page, and a one-image upload flow. Support taps
 * all go through toKeFuCheck, which checks login and permission and then calls toKeFu to fetch a
 * chat URL and open WebviewActivity. Image upload runs from selectImg to qbUploadImage, which
 * compresses the file, posts it as multipart with progress, and writes the outcome into
 * ImageString entries. Those entries live in publishImageStrings, which the adapter also shows.
 * Retries repeat the same pipeline for one entry, and the event-bus subscribers only send
 * analytics and log.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.grey

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.WebviewActivity
import com.evvotia.cheftalk.activity.qb.QBasePermissionActivity
import com.evvotia.cheftalk.activity.qb.extension.Callback
import com.evvotia.cheftalk.activity.qb.extension.JavaCompressor
import com.evvotia.cheftalk.activity.qb.module.demo.msg.ChooseCanTingMsg
import com.evvotia.cheftalk.activity.qb.module.demo.msg.ChooseCreateCanTingMsg
import com.evvotia.cheftalk.activity.qb.util.FileUtils
import com.evvotia.cheftalk.activity.qb.util.GlideEngine
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.bean.ImageString
import com.evvotia.cheftalk.callback.UploadCallbacks
import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.request.ProductRequest
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.retrofit.ProgressRequestBody
import com.evvotia.cheftalk.util.Logger
import com.evvotia.cheftalk.util.MyPermissionUtil
import com.evvotia.cheftalk.util.SpannableStringUtils
import com.evvotia.cheftalk.util.ZR
import com.evvotia.cheftalk.util.ZToast
import okhttp3.MultipartBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Response
import java.io.File

/**
 * Screen bound to NewDemoGreyViewModel; upload results are handed to the ViewModel through
 * uploadImg, and the permission base class calls back into onLocation, onVideo and onPicture.
 */
class DemoGreyActivity : QBasePermissionActivity<NewDemoGreyViewModel>() {
  /**
   * Holds the latest vertical offset reported by the scroll listener, which uses it to cap header
   * opacity.
   */
  var lastScrollY = 0
  /**
   * Must be assigned in initView before qbUploadImage or onRetryItem run, or lateinit access
   * throws.
   */
  lateinit var uploadTuDemoGreyAdapter: UploadTuDemoGreyAdapter
  /**
   * Upload entries shared with the adapter; callbacks change entries in place and find them again
   * with indexOf, so each instance must stay in this list while it uploads.
   */
  var publishImageStrings: MutableList<ImageString> = ArrayList()

  override fun initView() {
    // A transparent status bar plus the LAYOUT_FULLSCREEN flag lets content draw under the status
    // bar, so the headers below push themselves down by the inset.
    window.statusBarColor = Color.TRANSPARENT
    mBinding.root.findViewById<ConstraintLayout>(R.id.rootView).systemUiVisibility =
      View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    // Each header gets a top margin equal to the status-bar height, and the insets are returned
    // without being consumed.
    ViewCompat.setOnApplyWindowInsetsListener(mBinding.root.findViewById<ConstraintLayout>(R.id.head)) { v: View, insets: WindowInsetsCompat ->
      val mlp = v.layoutParams as ConstraintLayout.LayoutParams
      mlp.topMargin = insets.systemWindowInsetTop
      insets
    }
    ViewCompat.setOnApplyWindowInsetsListener(mBinding.root.findViewById<ConstraintLayout>(R.id.head1)) { v: View, insets: WindowInsetsCompat ->
      val mlp = v.layoutParams as ConstraintLayout.LayoutParams
      mlp.topMargin = insets.systemWindowInsetTop
      insets
    }
    val head2 = mBinding.root.findViewById<ConstraintLayout>(R.id.head2)
    ViewCompat.setOnApplyWindowInsetsListener(head2) { v: View, insets: WindowInsetsCompat ->
      val mlp = v.layoutParams as ConstraintLayout.LayoutParams
      mlp.topMargin = insets.systemWindowInsetTop
      insets
    }
    // The empty listener takes taps on the dialog background so they do not reach the views behind
    // it.
    mBinding.root.findViewById<View>(R.id.viewDialogBg).setOnClickListener { }


    // Builds a two-part label in which only the appended segment gets the accent colour.
    mBinding.root.findViewById<TextView>(R.id.view1).text = SpannableStringUtils
      .getBuilder("您的账户")
      .append("异常")
      .setForegroundColor(ContextCompat.getColor(this, R.color.color_FA6E3D))
      .create()
    // Header opacity follows scroll position: scrollY 100 gives alpha 0.5, scrollY 200 gives 1.0,
    // and scrollY 250 would give 1.25 but is capped at 1 because lastScrollY was just set to the
    // same value.
    mBinding.root.findViewById<NestedScrollView>(R.id.scrollView).setOnScrollChangeListener(View.OnScrollChangeListener { _: View, _: Int, scrollY: Int, _: Int, _: Int ->
      lastScrollY = scrollY
      if (scrollY > 0) {
        var alpha = Math.abs(scrollY).toFloat() / 200
        if (lastScrollY > 200) {
          alpha = 1f
        }
        mBinding.root.findViewById<View>(R.id.headBg).alpha = alpha
        head2.alpha = alpha
      } else {
        mBinding.root.findViewById<View>(R.id.headBg).alpha = 0f
        head2.alpha = 0f
      }
    })
    // Asks the ViewModel to load page data once the views are wired.
    mViewModel?.onRefresh()


    uploadTuDemoGreyAdapter = UploadTuDemoGreyAdapter(this)
    mBinding.root.findViewById<RecyclerView>(R.id.uploadImg).adapter = uploadTuDemoGreyAdapter

    // Each of the three support entry points logs the same event id, with different labels, and
    // then enters the shared login and permission gate.
    mBinding.root.findViewById<TextView>(R.id.view14).setOnClickListener {
      (Application.APP.get() as Application).sentEvent(
        "ChefTalk_AccountException_ChefApp_900074",
        "Click",
        "A::账户异常页_B::_C::_D::_E::_F::_G::人工客服"
      )
      toKeFuCheck()
    }
    mBinding.root.findViewById<AppCompatImageView>(R.id.view15).setOnClickListener {
      (Application.APP.get() as Application).sentEvent(
        "ChefTalk_AccountException_ChefApp_900074",
        "Click",
        "A::账户异常页_B::_C::_D::_E::_F::_G::人工客服"
      )
      toKeFuCheck()
    }
    mBinding.root.findViewById<AppCompatTextView>(R.id.kefu).setOnClickListener {
      (Application.APP.get() as Application).sentEvent(
        "ChefTalk_AccountException_ChefApp_900074",
        "Click",
        "A::账户异常页:修改手机号弹窗_B::_C::_D::_E::_F::_G::联系客服修改"
      )
      toKeFuCheck()
    }
  }


  /**
   * Runs only for a logged-in user, and goes on to toKeFu only when judgePermission returns true;
   * onVideo also calls this method, so the check runs again from that path.
   */
  private fun toKeFuCheck() {
    ZR.isLogin(this) {
      if (MyPermissionUtil.getPermissionUtil().judgePermission(this@DemoGreyActivity, PERMISSION_REQUEST_VOID_CODE, *CONST.permissionVideo)) {
        toKeFu()
      }
    }
  }

  //人工客服
  private fun toKeFu() {
    // entrance falls back to 0 when the extra is missing, and sku may be null; both are passed on
    // unchanged.
    val entrance = intent.getLongExtra(CONST.IntentKey.KEY_21, 0)
    val sku = intent.getStringExtra(CONST.IntentKey.KEY_24)
    val request = ProductRequest(entrance)
    // On a non-failed response, hides the mobile layout and opens WebviewActivity with the
    // returned URL, or with an empty string when the response has no data.
    APIClient.getInstance().apiInterface.liveChatUrl(request).enqueue(object : ZCallBackWithProgress<RespBody<String>>() {
      override fun callBack(mData: RespBody<String>?) {
        try {
          if (!fail) {
            mViewModel?.mobileLayoutObservable?.set(View.GONE)
            val intent = Intent(this@DemoGreyActivity, WebviewActivity::class.java)
            val data = mData?.data ?: ""
            intent.putExtra("WEB_URL", data)
            intent.putExtra("ACTIVITY_NAME", "客服")
            intent.putExtra("SKU", sku)
            startActivity(intent)
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    })
  }

  /**
   * The default back handling runs first, and then the click is logged.
   */
  override fun onClickBack(v: View) {
    super.onClickBack(v)
    (Application.APP.get() as Application).sentEvent(
      "ChefTalk_AccountException_ChefApp_900074",
      "Click",
      "A::HeaderButton_B::_C::_D::_E::_F::_G::返回上一页/返回主页"
    )
  }

  override fun onResume() {
    super.onResume()
    (Application.APP.get() as Application).sentScreenEvent(
      "ChefTalk_ChefApp",
      "ChefTalk_AccountException_ChefApp_900074",
      "\u7fa4\u53a8\u4f1a_\u8d26\u6237\u5f02\u5e38\u9875"
    )
    // Also records a page view with the Sensors Data SDK on every resume.
    SensorsDataAPI.sharedInstance().trackViewScreen(this)
  }

  /**
   * Passes this activity to the ViewModel to start the search screen.
   */
  override fun onLocation() {
    mViewModel?.activityStartDemoSearch(this)
  }

  override fun onVideo() {
    toKeFuCheck()
  }

  /**
   * Opens the picker directly, without the permission check that uploadImage performs.
   */
  override fun onPicture() {
    selectImg()
  }

  fun uploadImage() {
    // Opens the picker only when the picture permission check passes right now.
    if (MyPermissionUtil.getPermissionUtil().judgePermission(this, PERMISSION_REQUEST_PICTURE_CODE, *CONST.permissionPicture)) {

      //进入图片选择器
      selectImg()
    }
  }

  /**
   * Logs an input event and then opens a gallery limited to one image.
   */
  private fun selectImg() {
    (Application.APP.get() as Application).sentEvent(
      "ChefTalk_Sampling_ChefApp_900074",
      "Input",
      "A::基本信息_B::_C::_D::_E::_F::_G::食品经营许可证"
    )

    PictureSelector.create(this)
      .openGallery(SelectMimeType.ofImage())
      .setImageEngine(GlideEngine.createGlideEngine())
      .setMaxSelectNum(1)
      .forResult(object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
          Logger.i(
            javaClass.simpleName + "_PictureSelector.onResult_result:" + Gson().toJson(result)
          )
          // A single empty file stops the whole batch with a toast, so nothing in the result is
          // uploaded.
          if (result.isNotEmpty()) {
            val files = ArrayList<File>(result.size)
            for (media in result) {
              val file = File(media.realPath)
              if (file.length() <= 0) {
                ZToast.toast("图片大小为空，请检查图片并重新上传")
                return
              }
              files.add(file)
            }
            qbUploadImage(files)
          } else {
            ZToast.toast("选择图片数据为空，请重新选择图片")
          }
        }

        override fun onCancel() {

        }
      })
  }

  /**
   * For each file, adds a loading entry and refreshes the adapter before compression starts, so a
   * placeholder appears at once.
   */
  private fun qbUploadImage(files: List<File>) {
    for (file in files) {
      val uri = Uri.fromFile(file)
      val imageString = ImageString()
      imageString.loading = true
      imageString.imageUri = uri
      publishImageStrings.add(imageString)
      uploadTuDemoGreyAdapter.setData(publishImageStrings)
      // When compression fails, the entry is marked failed and not loading, and no request is
      // sent.
      JavaCompressor.compress(
        this,
        file,
        object : Callback {
          override fun onComplete(status: Boolean, compressedFile: File?) {
            // 将文件转换为 RequestBody
            if (!status) {
              ZToast.toast("压缩失败")
              imageString.fail = true
              imageString.loading = false
              // Adapter refreshes from these callbacks are posted with runOnUiThread.
              runOnUiThread { uploadTuDemoGreyAdapter.notifyDataSetChanged() }
              return
            }
            // Upload progress updates the entry's percentage and refreshes only that row, found by
            // its current index in publishImageStrings.
            val body = ProgressRequestBody(
              compressedFile,
              FileUtils.getMimeType(compressedFile),
              object : UploadCallbacks {
                override fun onProgressUpdate(percentage: Int) {
                  runOnUiThread {
                    imageString.progres = percentage
                    uploadTuDemoGreyAdapter.notifyItemChanged(publishImageStrings.indexOf(imageString))
                  }
                }

                override fun onError() {
                }

                override fun onFinish() {
                }
              })

            // 创建 Multipart 请求体
            val part = MultipartBody.Part.createFormData(
              "file",
              compressedFile!!.name,
              body
            )
            APIClient.getInstance().postProductImage(
              part,
              object : retrofit2.Callback<RespBody<String>> {
                override fun onResponse(
                  call: Call<RespBody<String>>,
                  response: Response<RespBody<String>>
                ) {
                  imageString.loading = false
                  val body = response.body()
                  // Success needs both HTTP 200 and a body code of 200L; for example, HTTP 200
                  // with body code 500 takes the inner else branch and marks the entry failed.
                  if (response.code() == 200 && body != null) {
                    if (body.code == 200L) {
                      // 处理成功响应
                      imageString.imageUrl = body.data as String
                      uploadTuDemoGreyAdapter.setData(publishImageStrings)
                      mViewModel?.uploadImg(imageString.imageUrl)
                    } else {
                      // 处理失败响应
                      imageString.fail = true
                      runOnUiThread { uploadTuDemoGreyAdapter.notifyDataSetChanged() }
                    }
                  } else {
                    imageString.fail = true
                    runOnUiThread { uploadTuDemoGreyAdapter.notifyDataSetChanged() }

                  }
                }

                // A network failure clears loading and marks the entry failed so that the row can
                // offer a retry.
                override fun onFailure(call: Call<RespBody<String>>, t: Throwable) {
                  // 处理网络请求失败
                  imageString.fail = true
                  imageString.loading = false
                  runOnUiThread { uploadTuDemoGreyAdapter.notifyDataSetChanged() }
                }
              })
          }
        })
    }
  }

  /**
   * Retries one entry in place: its flags are reset and its row refreshed, then the same
   * compress-and-upload steps run, so the entry keeps its position in the list.
   */
  fun onRetryItem(view: View, position: Int, imageString: ImageString) {
    imageString.loading = true
    imageString.fail = false
    uploadTuDemoGreyAdapter.notifyItemChanged(position)
    // imageUri was built with Uri.fromFile, so its path is the file picked at first.
    val file = File(imageString.imageUri.path)
    JavaCompressor.compress(this, file, object : Callback {
      override fun onComplete(status: Boolean, compressedFile: File?) {
        if (!status) {
          ZToast.toast("压缩失败")
          imageString.fail = true
          imageString.loading = false
          runOnUiThread { uploadTuDemoGreyAdapter.notifyDataSetChanged() }
          return
        }
        val body = ProgressRequestBody(
          compressedFile,
          FileUtils.getMimeType(compressedFile),
          object : UploadCallbacks {
            override fun onProgressUpdate(percentage: Int) {
              runOnUiThread {
                imageString.progres = percentage
                uploadTuDemoGreyAdapter.notifyItemChanged(publishImageStrings.indexOf(imageString))
              }
            }

            override fun onError() {}
            override fun onFinish() {}
          })
        val part = MultipartBody.Part.createFormData("file", compressedFile!!.name, body)
        APIClient.getInstance()
          .postProductImage(part, object : retrofit2.Callback<RespBody<String>> {
            override fun onResponse(
              call: Call<RespBody<String>>,
              response: Response<RespBody<String>>
            ) {
              imageString.loading = false
              val body = response.body()
              if (response.code() == 200 && body != null) {
                if (body.code == 200L) {
                  // 处理成功响应
                  imageString.imageUrl = body.data as String
                  uploadTuDemoGreyAdapter.setData(publishImageStrings)
                  mViewModel?.uploadImg(imageString.imageUrl)
                } else {
                  // 处理失败响应
                  imageString.fail = true
                  runOnUiThread { uploadTuDemoGreyAdapter.notifyDataSetChanged() }
                }
              } else {
                imageString.fail = true
                runOnUiThread { uploadTuDemoGreyAdapter.notifyDataSetChanged() }
              }
            }

            override fun onFailure(call: Call<RespBody<String>>, t: Throwable) {
              imageString.fail = true
              imageString.loading = false
              runOnUiThread { uploadTuDemoGreyAdapter.notifyDataSetChanged() }
            }
          })
      }
    })
  }

  /**
   * Both subscribers run on the main thread and only log an input event chosen by isCanting, then
   * log the message as JSON.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun chooseCanTing(msg: ChooseCanTingMsg) {
    if (msg.isCanting) {
      // 餐厅
      (Application.APP.get() as Application).sentEvent(
        "ChefTalk_AccountException_ChefApp_900074",
        "Input",
        "A::基本信息_B::_C::_D::_E::_F::_G::餐厅名称"
      )
    } else {
      (Application.APP.get() as Application).sentEvent(
        "ChefTalk_AccountException_ChefApp_900074",
        "Input",
        "A::基本信息_B::_C::_D::_E::_F::_G::门店名称"
      )
    }
    Logger.i("DemoGreyActivity 选择餐厅 - " + Gson().toJson(msg))
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun chooseCreateCanTing(msg: ChooseCreateCanTingMsg) {
    if (msg.isCanting) {
      // 餐厅
      (Application.APP.get() as Application).sentEvent(
        "ChefTalk_AccountException_ChefApp_900074",
        "Input",
        "A::基本信息_B::_C::_D::_E::_F::_G::餐厅名称"
      )
    } else {
      (Application.APP.get() as Application).sentEvent(
        "ChefTalk_AccountException_ChefApp_900074",
        "Input",
        "A::基本信息_B::_C::_D::_E::_F::_G::门店名称"
      )
    }
    Logger.i("DemoGreyActivity 选择创建餐厅 - " + Gson().toJson(msg))
  }

  /**
   * Clears the image URL in the ViewModel by passing an empty string; publishImageStrings is left
   * as it is.
   */
  fun removeImg() {
    mViewModel?.uploadImg("")
  }

  override fun getBR(): Int {
    return 1
  }

  /**
   * Layout inflated for this screen; it holds the views looked up by id in initView.
   */
  override fun getLayoutId(): Int {
    return R.layout.demo_grey_activity
  }
}
