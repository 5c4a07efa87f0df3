/*
 * Plays one video URL in a full-screen dialog built around an Aliyun player view. The constructor
 * inflates the layout, configures the player and hands it the URL, but autoplay is off, so nothing
 * plays until the caller invokes videoStart. Callers then drive playback through videoStart,
 * videoStop, seekTo and getVideoPosition. Dismissing the dialog, or tapping the player's
 * screen-mode button, pauses and stops the player. The companion field always points weakly at the
 * most recently constructed dialog.
 */
package com.evvotia.cheftalk.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.source.UrlSource
import com.aliyun.vodplayerview.widget.AliyunScreenMode
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.util.Logger
import com.evvotia.cheftalk.util.StringUtil
import java.lang.ref.WeakReference

@NBSInstrumented
class VideoDialog(
    mContext: Context,
    val path: String,
) :
    Dialog(mContext, R.style.my_dialog) {

    companion object {
        /**
         * Overwritten by every construction, so it refers only to the newest dialog; being weak,
         * it does not keep that dialog alive and may read as null once the dialog is collected.
         */
        var loginDialogWeakReference: WeakReference<VideoDialog>? = null
    }

    init {
        loginDialogWeakReference = WeakReference(this)
        // The layout must be set before the two calls below, because both look up the player by
        // id; without it, the unchecked lookups in initAliyunPlayerView would fail.
        setContentView(R.layout.dialog_video)
        setCanceledOnTouchOutside(false)
        initAliyunPlayerView()
        // The source is attached here, but with autoplay disabled playback waits for videoStart.
        setPlaySource()
    }

    override fun show() {
        // 通过代码设置全屏
        val window = window
        if (null != window) {
            // Window flags and attributes are set before super.show so that the dialog opens
            // already full screen.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.decorView.setPadding(0, 0, 0, 0)
            window.decorView.setBackgroundColor(Color.WHITE)
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            //只支持android：9 及以上，刘海屏、水滴屏或者打孔屏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                //延伸到刘海区
                params.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                // On Android 9 and above the attributes are applied early so that the cutout mode
                // takes effect together with the system UI flags below.
                window.attributes = params
                val decorView = window.decorView
                // Lays the content out behind the status bar with stable insets, so the video can
                // reach into the cutout area.
                val option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                decorView.systemUiVisibility = option
            }
            // Applies the MATCH_PARENT size on every API level, including those below Android 9
            // that skip the block above.
            window.attributes = params
        }
        super.show()
    }

    override fun dismiss() {
        // The dialog is closed first, and then the player is paused and stopped, which is the same
        // sequence videoStop uses.
        super.dismiss()
        if (findViewById<AliyunVodPlayerView>(R.id.mAliyunVodPlayerView) != null) {
            findViewById<AliyunVodPlayerView>(R.id.mAliyunVodPlayerView).pause()
            // 销毁播放器
            findViewById<AliyunVodPlayerView>(R.id.mAliyunVodPlayerView).onStop()
        }
    }

    /**
     * 初始化播放器
     */
    private fun initAliyunPlayerView() {
        findViewById<AliyunVodPlayerView>(R.id.mAliyunVodPlayerView).mControlView.mTitlebarBackBtn.visibility =
            View.GONE
        findViewById<AliyunVodPlayerView>(R.id.mAliyunVodPlayerView).mControlView.mTitlebarText.visibility =
            View.GONE
        findViewById<AliyunVodPlayerView>(R.id.mAliyunVodPlayerView).keepScreenOn = true
        // Replaces the player's own full-screen toggle: tapping the button closes the dialog
        // instead of changing screen mode. The analytics calls wrap the handler's body.
        findViewById<AliyunVodPlayerView>(R.id.mAliyunVodPlayerView).mControlView.mScreenModeBtn.setOnClickListener(
            View.OnClickListener { v: View? ->
                NBSActionInstrumentation.onClickEventEnter(v)
                //取消正常的点击，自己处理全屏到小屏
                if (findViewById<AliyunVodPlayerView>(R.id.mAliyunVodPlayerView) != null) {
                    this.dismiss()
                    findViewById<AliyunVodPlayerView>(R.id.mAliyunVodPlayerView).pause()
                }
                NBSActionInstrumentation.onClickEventExit()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            })
        //边播边存功能（关闭）
        val cachePath = Environment.getExternalStorageDirectory().absolutePath + "/test_save_cache"
        // The first argument, false, leaves play-while-saving disabled; the directory and the two
        // limits are still passed along with it.
        findViewById<AliyunVodPlayerView>(R.id.mAliyunVodPlayerView).setPlayingCache(
            false,
            cachePath,
            60 * 60,
            300
        )
        //设置播放皮肤
        findViewById<AliyunVodPlayerView>(R.id.mAliyunVodPlayerView).setTheme(AliyunVodPlayerView.Theme.Orange)

        // Looping keeps the video replaying once started, while autoplay stays off so that the
        // prepared source waits for videoStart.
        findViewById<AliyunVodPlayerView>(R.id.mAliyunVodPlayerView).setCirclePlay(true)
        findViewById<AliyunVodPlayerView>(R.id.mAliyunVodPlayerView).setAutoPlay(false)

        findViewById<AliyunVodPlayerView>(R.id.mAliyunVodPlayerView).changeScreenMode(
            AliyunScreenMode.Small, false
        )
        findViewById<AliyunVodPlayerView>(R.id.mAliyunVodPlayerView).pause();

        // Errors are only logged, as the code immediately followed by the message with no
        // separator; playback state is not changed.
        findViewById<AliyunVodPlayerView>(R.id.mAliyunVodPlayerView).setOnErrorListener { errorInfo: ErrorInfo ->
            Logger.d("${errorInfo.code}${errorInfo.msg}")
        }
        // Scales the video to fit inside the view while keeping its aspect ratio, so the whole
        // frame stays visible.
        findViewById<AliyunVodPlayerView>(R.id.mAliyunVodPlayerView).setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT)
    }

    //播放源
    private fun setPlaySource() {
        // All calls are skipped if the layout has no player view.
        if (findViewById<AliyunVodPlayerView>(R.id.mAliyunVodPlayerView) != null) {
            findViewById<AliyunVodPlayerView>(R.id.mAliyunVodPlayerView).visibility = View.VISIBLE
            val source = UrlSource()
            // The path is passed through unchecked, so an empty path is still set here; only
            // videoStart refuses to play it.
            source.uri = path
            findViewById<AliyunVodPlayerView>(R.id.mAliyunVodPlayerView).setVideoUrl(source)
        }
    }


    //播放 - 开始
    fun videoStart() {
        // Starts playback only when the player exists and the path is non-empty as judged by
        // StringUtil.isEmpty.
        if (findViewById<AliyunVodPlayerView>(R.id.mAliyunVodPlayerView) != null && !StringUtil.isEmpty(
                path
            )
        )
            findViewById<AliyunVodPlayerView>(R.id.mAliyunVodPlayerView).start()
    }

    //播放 - 停止
    fun videoStop() {
        if (findViewById<AliyunVodPlayerView>(R.id.mAliyunVodPlayerView) != null) {
            findViewById<AliyunVodPlayerView>(R.id.mAliyunVodPlayerView).pause()
            findViewById<AliyunVodPlayerView>(R.id.mAliyunVodPlayerView).onStop()
        }
    }

    //销毁
    fun videoDestroy() {
        // Performs exactly the same pause-then-stop steps as videoStop.
        if (findViewById<AliyunVodPlayerView>(R.id.mAliyunVodPlayerView) != null) {
            findViewById<AliyunVodPlayerView>(R.id.mAliyunVodPlayerView).pause()
            findViewById<AliyunVodPlayerView>(R.id.mAliyunVodPlayerView).onStop()
        }
    }

    //播放视频定位
    fun seekTo(videoPosition: Int) {
        findViewById<AliyunVodPlayerView>(R.id.mAliyunVodPlayerView).seekTo(videoPosition)
    }

    //获取视频时间点
    fun getVideoPosition(): Int {
        var position = 0
        if (findViewById<AliyunVodPlayerView>(R.id.mAliyunVodPlayerView) != null)
            // The position is read from the control view rather than the player itself; it stays 0
            // when the view is absent.
            position = findViewById<AliyunVodPlayerView>(R.id.mAliyunVodPlayerView).mControlView.videoPosition

        return position
    }
}
