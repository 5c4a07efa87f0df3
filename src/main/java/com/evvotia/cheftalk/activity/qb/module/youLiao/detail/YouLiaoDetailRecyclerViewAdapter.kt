/*
 * Customizes each bound row of the related-dishes list after the library's default binding has set
 * the data variable. Only bindings whose generated class name is
 * QbYouLiaoDetailCaiShiItemBindingImpl and whose item is a QbYouLiaoDetailCaiShiItem are changed.
 * For those rows, the first bind of an ad or a recipe records one Impression event, and the dish
 * image is made square at half the screen width less 40dp. The title and like row are then styled
 * by whether the data is an ad.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.detail

import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.aliyun.vodplayerview.utils.ScreenUtils
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.resp.MoreRelatedRecipeData
import com.evvotia.cheftalk.util.ZR
import com.evvotia.cheftalk.view.RoundishImageView

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

class YouLiaoDetailRecyclerViewAdapter<T : Any> : BindingRecyclerViewAdapter<T>() {

    /**
     * Adds nothing to the base binding creation; all per-item work happens in onBindBinding.
     */
    override fun onCreateBinding(
        inflater: LayoutInflater,
        layoutId: Int,
        viewGroup: ViewGroup
    ): ViewDataBinding {
        val mViewDataBinding = super.onCreateBinding(inflater, layoutId, viewGroup)
        return mViewDataBinding
    }

    override fun onBindBinding(
        binding: ViewDataBinding,
        variableId: Int,
        layoutRes: Int,
        position: Int,
        item: T
    ) {
        // The base call runs first so the tweaks below are applied on top of what the generated
        // binding has just set.
        super.onBindBinding(binding, variableId, layoutRes, position, item)

        if (TextUtils.equals(binding.javaClass.simpleName, "QbYouLiaoDetailCaiShiItemBindingImpl")) {
            if (getAdapterItem(position) is QbYouLiaoDetailCaiShiItem) {
                val mQbYouLiaoDetailCaiShiItem : QbYouLiaoDetailCaiShiItem = getAdapterItem(position) as QbYouLiaoDetailCaiShiItem
                // isFirst lives on the data object, so rebinding the same object when its row
                // scrolls back into view sends no second Impression; a new data object from a
                // reload will send again.
                if (mQbYouLiaoDetailCaiShiItem.data is MoreRelatedRecipeData.ShowAdBo && !mQbYouLiaoDetailCaiShiItem.data.isFirst) {
                    mQbYouLiaoDetailCaiShiItem.data.isFirst = true
                    Application.APP.get()!!.sentEvent(mQbYouLiaoDetailCaiShiItem.category, "Impression", "A::相关菜式_B::营销内容:${mQbYouLiaoDetailCaiShiItem.data.title}_C::_D::${mQbYouLiaoDetailCaiShiItem.gaIndex}")
                }
                if (mQbYouLiaoDetailCaiShiItem.data is MoreRelatedRecipeData.AdamRecipeListBoList && !mQbYouLiaoDetailCaiShiItem.data.isFirst) {
                    mQbYouLiaoDetailCaiShiItem.data.isFirst = true
                    Application.APP.get()!!.sentEvent(mQbYouLiaoDetailCaiShiItem.category, "Impression", "A::相关菜式_B::作品:${mQbYouLiaoDetailCaiShiItem.data.title}_C::${mQbYouLiaoDetailCaiShiItem.data.artId}_D::${mQbYouLiaoDetailCaiShiItem.gaIndex}")
                }
                val rivDishes : RoundishImageView = binding.root.findViewById(R.id.iv_dishes)
                // Two columns share the screen width after 40dp of spacing. For example, on a
                // 1080px screen where 40dp is 120px, (1080 - 120) / 2 = 480px, used for both width
                // and height.
                var width = (ScreenUtils.getWidth(Application.APP.get()) - ZR.convertDpToPx(40F)) / 2
                var layoutParams = rivDishes.layoutParams
                layoutParams.width = width.toInt()
                layoutParams.height = width.toInt()
                rivDishes.layoutParams = layoutParams

                val dishesTitle : TextView = binding.root.findViewById(R.id.tv_dishes_title)
                val dishesLikeLayout : View = binding.root.findViewById(R.id.hot_ll)

                // Both branches set every property they touch because a recycled row may last have
                // shown the other kind of data.
                if (mQbYouLiaoDetailCaiShiItem.data is MoreRelatedRecipeData.ShowAdBo) {
                    dishesTitle.isSingleLine = false
                    dishesTitle.setTypeface(null, Typeface.BOLD)
                    dishesLikeLayout.visibility = View.GONE
                }else {
                    dishesLikeLayout.visibility = View.VISIBLE
                    dishesTitle.isSingleLine = true
                    dishesTitle.setTypeface(null, Typeface.NORMAL)
                }

                dishesTitle.maxLines = 2
                dishesTitle.text = mQbYouLiaoDetailCaiShiItem.spannableStringUtils
            }
        }
    }
}
