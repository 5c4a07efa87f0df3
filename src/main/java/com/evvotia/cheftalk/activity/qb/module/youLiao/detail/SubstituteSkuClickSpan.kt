/*
 * Turns a substitute SKU into a tappable text span that opens the detail screen for that product
 * and hides the view model's dialog3.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.detail

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.response.QbYouLiaoDetailStockPop

class SubstituteSkuClickSpan(private val item: QbYouLiaoDetailStockPop.SubstituteSkus, private val viewModel: QbYouLiaoDetailViewModel) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(widget.context, QbYouLiaoDetailActivity::class.java)
        intent.putExtra("PRODUCT_ID", item.productId?.toLong())
        widget.context.startActivity(intent)
        viewModel.dialog3Observable.set(View.GONE)
    }

    /**
     * Uses the paint's link color and turns off the underline that ClickableSpan draws by default.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }
}
