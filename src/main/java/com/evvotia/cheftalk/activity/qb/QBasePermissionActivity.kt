/*
 * Base activity that, when a subclass supplies a nonzero layout id, gets a view model of the class
 * of the object VMUtil.getVM returns, inflates a data-binding layout, binds the view model to the
 * variable getBR returns, and then calls initView. mBinding is lateinit and only assigned after
 * that check, so reading it when getLayoutId returns 0 throws. Resources are scaled to a 750-unit
 * design width. The activity is registered with the default EventBus from onStart to onDestroy,
 * and its permission callbacks are empty defaults.
 */
package com.evvotia.cheftalk.activity.qb

import android.content.res.Resources
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.AdaptScreenUtils
import com.evvotia.cheftalk.activity.PermissionBaseActivity
import org.greenrobot.eventbus.EventBus

abstract class QBasePermissionActivity<VM : BaseViewModel> : PermissionBaseActivity(), BaseView {

    var mViewModel: VM? = null

    fun startFragment(fragment: Fragment?, container: Int) {
        // A null fragment leaves the container unchanged.
        if (null == fragment) return
        supportFragmentManager.beginTransaction()
            .replace(container, fragment).commit()
    }

    lateinit var mBinding: ViewDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutId = getLayoutId()
        // With layout id 0, mViewModel stays null, mBinding is never set and initView is not
        // called.
        if (layoutId == 0) {
            return
        }
        // ViewModelProvider keeps the instance across configuration changes of this activity.
        mViewModel = VMUtil.getVM<VM>(this)?.let {
            ViewModelProvider(this).get(it::class.java)
        }
        // Set on every onCreate, so the context follows the current activity instance.
        mViewModel?.context = this
        mBinding = DataBindingUtil.setContentView(this, layoutId)
        mBinding.setVariable(getBR(), mViewModel)
        // Lets LiveData used in the layout push updates to the views.
        mBinding.lifecycleOwner = this
        initView()
    }

    override fun getResources(): Resources {
        return AdaptScreenUtils.adaptWidth(super.getResources(), 750)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again after every stop, and registering twice would throw.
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

    override fun onLocation() {
    }

    override fun onPicture() {
    }

    override fun onVideo() {
    }

    override fun onStorage() {
    }
}
