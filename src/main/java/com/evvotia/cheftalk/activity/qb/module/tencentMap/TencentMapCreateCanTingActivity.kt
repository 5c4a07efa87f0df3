/*
 * Shows a Tencent map for picking a place: each location fix and each finished camera move run a
 * nearby POI search in the view model, and text typed in the search box turns that into a keyword
 * search around the current map centre. A MotionLayout at progress 0 shows the collapsed search
 * box and at 1 the expanded search panel. Tapping the box animates 0 to 1, while close(), a back
 * press and a picked POI animate back to 0. Picks arrive as PickMapPoiEventMsg on the main thread:
 * with the panel open the map moves to the pick, otherwise the pick is re-posted with move false
 * and the screen finishes.
 */
package com.evvotia.cheftalk.activity.qb.module.tencentMap

import android.animation.ValueAnimator
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.QBaseActivity
import com.evvotia.cheftalk.util.Logger
import com.evvotia.cheftalk.util.ZR
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TencentMapCreateCanTingActivity :
    QBaseActivity<TencentMapCreateCanTingViewModel>() {
    override fun getLayoutId(): Int
        = R.layout.qb_activity_create_can_ting_tencent_map
    override fun getBR(): Int
        = 1

    private lateinit var mMap: TencentMap

    override fun initView() {
        // Consent is recorded before the location helper below makes any request.
        TencentLocationManager.setUserAgreePrivacy(true)
        (supportFragmentManager.findFragmentById(R.id.fragmentMap) as? SupportMapFragment)?.let {
            mMap = it.map
            mMap.uiSettings.isMyLocationButtonEnabled = true

            mMap.setOnCameraChangeListener(object : TencentMap.OnCameraChangeListener {
                override fun onCameraChange(p0: CameraPosition?) {
                    Logger.i("${javaClass.simpleName};onCameraChange callback;p0=$p0")
                }

                override fun onCameraChangeFinished(p0: CameraPosition?) {
                    Logger.i("${javaClass.simpleName};onCameraChangeFinished callback;p0=$p0")
                    p0 ?: return
                    // No search runs until the result list has an adapter, so camera moves before
                    // the list is ready are dropped.
                    if (mBinding.root.findViewById<RecyclerView>(R.id.recyclerView).adapter == null) return
                    mViewModel?.searchPoi(p0.target)
                }

            })

            val helper = TencentLocationHelper(this)
            // The helper is both the map's location source and the target of the callback below,
            // where onStatus turns on the my-location layer only when status is true.
            mMap.setLocationSource(helper)
            helper.startLocation(object : TencentLocationHelper.LocationCallback {
                override fun onStatus(status: Boolean, source: String?) {
                    Logger.i("${javaClass.simpleName};startLocation onStatus callback;status=$status source=$source")
                    if (status) {
                        mMap.isMyLocationEnabled = true
                        val style = MyLocationStyle()
                            .myLocationType(2)
                        mMap.setMyLocationStyle(style)
                    }
                }

                override fun onLocation(latlng: LatLng?) {
                    Logger.i("${javaClass.simpleName};startLocation onLocation callback;latlng=$latlng;mViewModel=${mViewModel.toString()}")
                    latlng ?: return
                    // Each fix recentres the map and searches at the fix; the camera move can then
                    // end in onCameraChangeFinished, which searches again at the new centre.
                    mMap.animateCamera(CameraUpdateFactory.newLatLng(latlng))
                    mViewModel?.searchPoi(latlng)
                }

            })

        }

        val act = this
        val backEditText = mBinding.root.findViewById<BackEditText>(R.id.editText)
        backEditText.setListener(object : BackEditText.BackListener {
            override fun back() {
                close()
            }
            override fun search() {
                // The keyboard search action calls jumpOne instead of running a search here.
                mViewModel?.jumpOne()
            }
        })
        backEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                s ?: return
                val key = s.toString()
                // An empty key, for example after close() clears the text, falls back to the plain
                // nearby search at the map centre.
                if (TextUtils.isEmpty(key)) {
                    mViewModel?.searchPoi(mMap.cameraPosition.target)
                } else {
                    mViewModel?.searchPoi(mMap.cameraPosition.target, key)
                }
            }

        })
        val motionLayout = mBinding.root.findViewById<MotionLayout>(R.id.constraintLayout5)
        // Tapping the collapsed search box expands the search panel
        backEditText.setOnClickListener {
            // Only the fully collapsed state reacts, so taps during the animation or while the
            // panel is expanded do nothing.
            if (motionLayout.progress == 0f) {
                backEditText
                    .apply {
                        isCursorVisible = true
                        isFocusable = true
                        isFocusableInTouchMode = true
                        requestFocus()
                    }
                ZR.showSoftkeyboard(act, backEditText)
                // The animator uses its default duration and drives MotionLayout progress from 0
                // to 1 on each frame.
                val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
                valueAnimator.addUpdateListener { valueAnimator ->
                    motionLayout.progress = valueAnimator.animatedValue as Float
                }
                valueAnimator.start()
                mViewModel?.topItem = null
            }
        }
    }

    override fun onBackPressed() {
        // When the panel is fully expanded, back collapses it instead of leaving the screen.
        if (mBinding.root.findViewById<MotionLayout>(R.id.constraintLayout5).progress == 1f) {
            close()
            return
        }
        super.onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowMenuFragment(msg: PickMapPoiEventMsg) {
        // Messages with move false are ignored, including the copy this handler re-posts below, so
        // the re-post does not loop back into this branch.
        if (msg.move) {
            if (mBinding.root.findViewById<MotionLayout>(R.id.constraintLayout5).progress == 1f) {
                close()
                mMap.animateCamera(CameraUpdateFactory.newLatLng(LatLng(msg.lat, msg.lng)))
            } else {
                // The same place is sent on with move false before the screen finishes, so
                // subscribers receive it as a final choice rather than as a move request.
                EventBus.getDefault().post(
                    PickMapPoiEventMsg(
                        msg.province, msg.city, msg.district, msg.address,
                        msg.lat, msg.lng, false
                    )
                )
                finish()
            }
        }
    }

    private fun close() {
        val backEditText = mBinding.root.findViewById<BackEditText>(R.id.editText)
        val et = backEditText as EditText
        val motionLayout =
            mBinding.root.findViewById<MotionLayout>(R.id.constraintLayout5)
        // close() does nothing unless the panel is fully expanded at progress 1, so calls made
        // mid-animation are ignored.
        if (motionLayout.progress == 1f) {
            ZR.hideSoftkeyboard(this)
            // Clearing the text fires afterTextChanged with an empty key, which runs a plain
            // nearby search at the map centre.
            mBinding.root.findViewById<BackEditText>(R.id.editText)
                .setText("")
            et.apply {
                isCursorVisible = false
                isFocusable = false
                isFocusableInTouchMode = false
                clearFocus()
            }
            // The collapse from 1 to 0 starts 600 ms after the keyboard is hidden and focus is
            // cleared.
            et.postDelayed({
                val valueAnimator = ValueAnimator.ofFloat(1f, 0f)
                valueAnimator.addUpdateListener { valueAnimator ->
                    motionLayout.progress = valueAnimator.animatedValue as Float
                }
                valueAnimator.start()
            }, 600L)

        }
    }

}
