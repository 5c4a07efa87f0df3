/*
 * Retrofit callback that takes the list of report reasons and opens a BottomReportDialog wired to
 * a ReportSheetListener for the given product. The dialog is shown through the hosting
 * FragmentActivity's fragment manager. If the body is null, the context is not a FragmentActivity,
 * or any other exception occurs, the exception is printed and no dialog appears.
 */
package com.evvotia.cheftalk.fragment

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.evvotia.cheftalk.dialog.BottomReportDialog
import com.evvotia.cheftalk.resp.KeyValue
import com.evvotia.cheftalk.resp.RemmendProductList
import com.evvotia.cheftalk.resp.base.RespBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReportDialogCallback(
    private val context: Context?,
    private val fragment: DiscoverFragment,
    private val data: RemmendProductList
) : Callback<RespBody<List<KeyValue>>> {
    override fun onResponse(call: Call<RespBody<List<KeyValue>>>, response: Response<RespBody<List<KeyValue>>>) {
        try {
            val tags = response.body()!!.data
            val dialog = BottomReportDialog()
            dialog.setOnBottomSheetListener(ReportSheetListener(fragment, tags, dialog, data))
            dialog.show((context as FragmentActivity).supportFragmentManager, "bottomSheet")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A network failure shows no dialog and no message.
     */
    override fun onFailure(call: Call<RespBody<List<KeyValue>>>, t: Throwable) {}
}
