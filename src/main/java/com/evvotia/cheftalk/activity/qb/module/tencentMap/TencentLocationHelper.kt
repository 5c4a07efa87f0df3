/*
 * startLocation requests updates every INTERVAL on the main looper and reports the outcome at
 * once. onLocationChanged then forwards each good fix to the map listener set by activate, and
 * reports the first fix of each start. deactivate, which the map calls, clears the listener and
 * stops updates, as stopLocation does.
 */
package com.evvotia.cheftalk.activity.qb.module.tencentMap

import android.content.Context
import android.location.Location
import android.os.Looper
import com.evvotia.cheftalk.util.Logger
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * Runs Tencent location updates for the map screen. It is the map's LocationSource, so every fix
 * moves the my-location dot, and it tells its LocationCallback whether updates started and where
 * the first fix is.
 */
class TencentLocationHelper(context: Context) : LocationSource, TencentLocationListener {

    interface LocationCallback {
        /** status is true when location updates started; source names the outcome. */
        fun onStatus(status: Boolean, source: String?)

        /** The first fix of this run. */
        fun onLocation(latlng: LatLng?)
    }

    /**
     * The application context is kept, so this helper holds no screen's context.
     */
    private val context: Context = context.applicationContext ?: context
    private var manager: TencentLocationManager? = null
    private var callback: LocationCallback? = null
    private var mapListener: LocationSource.OnLocationChangedListener? = null
    /**
     * Reset by each startLocation, so every run reports at most one first fix.
     */
    private var located = false

    fun startLocation(callback: LocationCallback) {
        this.callback = callback
        located = false
        val request = TencentLocationRequest.create()
            .setInterval(INTERVAL)
            .setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA)
            .setAllowGPS(true)
        val code = try {
            // One manager is created on first use and reused by later starts.
            val m = manager ?: TencentLocationManager.getInstance(context)
            manager = m
            m.requestLocationUpdates(request, this, Looper.getMainLooper())
        } catch (e: Throwable) {
            // Any throw from the SDK, Errors included, is logged and turned into code -1, which is
            // reported as a failed start.
            Logger.i("TencentLocationHelper startLocation failed: $e")
            -1
        }
        // onStatus runs once per start, and its source text carries the code, such as
        // requestLocationUpdates:0 on success.
        callback.onStatus(code == 0, "requestLocationUpdates:$code")
    }

    fun stopLocation() {
        manager?.removeUpdates(this)
    }

    override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
        // A failed fix is dropped and leaves located false, so the next good fix still counts as
        // the first.
        if (error != TencentLocation.ERROR_OK || location == null) {
            Logger.i("TencentLocationHelper onLocationChanged error=$error reason=$reason")
            return
        }
        // The fix is rebuilt as an android.location.Location for the map's my-location dot; this
        // step is skipped while the map has not activated this source.
        mapListener?.onLocationChanged(Location(location.provider).apply {
            latitude = location.latitude
            longitude = location.longitude
            accuracy = location.accuracy
            bearing = location.bearing
            time = location.time
        })
        if (!located) {
            located = true
            callback?.onLocation(LatLng(location.latitude, location.longitude))
        }
    }

    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
        Logger.i("TencentLocationHelper onStatusUpdate name=$name status=$status desc=$desc")
    }

    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        mapListener = listener
    }

    override fun deactivate() {
        mapListener = null
        stopLocation()
    }

    private companion object {
        /**
         * Milliseconds between updates.
         */
        const val INTERVAL = 3000L
    }
}
