/*
 * Base for data-binding screens. onCreate builds the subclass's view model, hands it this activity
 * as context, binds the layout from getLayoutId with the model under getBR, and then calls
 * initView. Resources are scaled so the screen width counts as 750 units. The activity stays
 * registered on the default EventBus from its first onStart until onDestroy.
 */
package com.evvotia.cheftalk.activity.qb

import android.content.res.Resources
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.AdaptScreenUtils
import com.evvotia.cheftalk.activity.ZBaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description：MVVM - BaseActivity + BaseViewModel
 */
abstract class QBaseActivity<VM : BaseViewModel?> : ZBaseActivity(), BaseView {
    lateinit var mBinding:ViewDataBinding
    var mViewModel: VM?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutId = getLayoutId()
        // A layout id of 0 stops here, with no view model, binding or initView.
        if (layoutId == 0) {
            return
        }

        // 1、创建 viewModel
        val vm: BaseViewModel? = VMUtil.getVM(this)
        if (vm != null) {
            // Only the class of VMUtil's instance is used: the provider returns the model stored
            // for that class or creates one, so it outlives configuration changes.
            mViewModel = ViewModelProvider(this).get(vm::class.java as Class<VM>)
        }
        if (mViewModel != null) {
            mViewModel!!.context = this@QBaseActivity
        }
        mBinding = DataBindingUtil.setContentView(this, layoutId)
        mBinding.setVariable(getBR(), mViewModel)
        mBinding.lifecycleOwner = this
        initView()
    }


    fun startFragment(fragment: Fragment?, container: Int) {
        if (fragment == null) {
            return
        }
        supportFragmentManager.beginTransaction().replace(container, fragment).commit()
    }

    override fun getResources(): Resources {
        return AdaptScreenUtils.adaptWidth(super.getResources(), 750)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun emptyMsg(message: EmptyEventMsg?) { }

    override fun onStart() {
        super.onStart()
        // onStart runs again on each return to the foreground and registering twice throws, hence
        // the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
