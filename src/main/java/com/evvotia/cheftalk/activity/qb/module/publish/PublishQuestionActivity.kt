/*
 * Shows the publishing instructions screen. It sets the header title and resizes two images so
 * their height follows the screen width. The base activity supplies mBinding from the layout and
 * variable id returned below.
 */
package com.evvotia.cheftalk.activity.qb.module.publish

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.aliyun.vodplayerview.utils.ScreenUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.QBaseActivity

@NBSInstrumented
class PublishQuestionActivity : QBaseActivity<PublishQuestionViewModel>() {
    override fun initView() {
        mBinding.root.findViewById<View>(R.id.includedLayout).findViewById<TextView>(R.id.title_tv).text = "发布说明"
        val screenWidth = ScreenUtils.getWidth(this).toDouble()
        val haocaiImageView = mBinding.root.findViewById<AppCompatImageView>(R.id.haocaiImageView)
        val  params1 = haocaiImageView.layoutParams
        // Height is width divided by 0.436; a 1080 px screen gives 2477 px.
        params1.height = (screenWidth / 0.436).toInt()
        haocaiImageView.layoutParams=params1

        val jinghuaImageView = mBinding.root.findViewById<AppCompatImageView>(R.id.jinghuaImageView)
        val  params = jinghuaImageView.layoutParams
        // Width divided by 0.664; 1080 px gives 1626 px.
        params.height = (screenWidth / 0.664).toInt()
        jinghuaImageView.layoutParams=params

    }

    override fun getLayoutId(): Int {
        return R.layout.qb_activity_publish_question
    }

    override fun getBR(): Int {
        return 1
    }
}
