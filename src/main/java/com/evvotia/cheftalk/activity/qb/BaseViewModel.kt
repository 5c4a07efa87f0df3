/*
 * Base view model that also carries the Context, the fragment arguments and an optional
 * SwipeRefreshLayout of the screen it serves. It uses that Context to open activities, replace
 * fragments, read the launching intent, set a result and finish. QBaseActivity and QBaseFragment
 * set context after creating the model, so the navigation helpers expect it to be set first. Calls
 * that need a real Activity find it with scanForActivity, and every use of that result forces it
 * non-null, so they throw when no Activity is found.
 */
package com.evvotia.cheftalk.activity.qb

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.evvotia.cheftalk.CONST
import java.io.Serializable

/**
 * @description：MVVM - ViewModel
 */
@NBSInstrumented
open class BaseViewModel : ViewModel(), SwipeRefreshLayout.OnRefreshListener,
    View.OnLongClickListener {
    // viewModel对应的view的上线文
    var context: Context? = null
    var arguments: Bundle? = null
    var refreshLayout: SwipeRefreshLayout? = null
    override fun onRefresh() { }
    open fun getNetworkData() {
        // Stops the refresh spinner if a refreshLayout was set, and does nothing otherwise.
        if (refreshLayout != null) {
            refreshLayout?.setRefreshing(false)
        }
    }

    open fun startActivity(cls: Class<*>) {
        startActivity(cls, null, null)
    }
    /**
     * 跳转到另一个Activity
     *
     * @param cls 目标Activity -- Class
     * @param key 参数 -- 键
     * @param value 参数 -- 值
     */
    open fun startActivity(cls: Class<*>, key: String?, value: Any?) {
        val mActivity = context
        if (mActivity != null) {
            val intent = Intent(mActivity, cls)
            // A non-empty String with a non-empty key goes in as a String extra, and any other
            // Serializable goes in as a Serializable extra. An empty String with a key fails the
            // first test but still enters through the second, since String is Serializable. A null
            // or empty key adds nothing.
            if (value is String &&
                !TextUtils.isEmpty(value) && !TextUtils.isEmpty(key)) {
                intent.putExtra(key, value)
            } else if (!TextUtils.isEmpty(key) && value != null && value is Serializable) {
                intent.putExtra(key, value)
            }

            // Starts from context directly, not from the Activity found by scanForActivity.
            mActivity.startActivity(intent)
        }
    }

    /**
     * 跳转Activity - 返回
     *
     * @param cls
     * @param requestCode 请求码
     */
    open fun startActivityForResult(cls: Class<*>, requestCode: Int) {
        startActivityForResult(cls, requestCode, null, null)
    }

    /**
     * 跳转Activity - 返回
     *
     * @param cls
     * @param requestCode 请求码
     * @param key 参数 -- 键
     * @param value 参数 -- 值
     */
    open fun startActivityForResult(cls: Class<*>,
                                            requestCode: Int,
                                            key: String?,
                                            value: Any?
    ) {
        val mContext = context
        if (mContext != null) {
            val intent = Intent(mContext, cls)
            if (value is String &&
                !TextUtils.isEmpty(value) && !TextUtils.isEmpty(key)) {
                intent.putExtra(key, value)
            } else if (!TextUtils.isEmpty(key) && value != null && value is Serializable) {
                intent.putExtra(key, value)
            }

            scanForActivity(mContext)!!.startActivityForResult(intent, requestCode)
        }
    }

    private fun scanForActivity(cont: Context?): Activity? {
        var context = cont
        // An Activity is itself a ContextWrapper, so it is returned on the first pass. Other
        // wrappers are unwrapped through baseContext until one is an Activity or the chain ends,
        // which gives null. A null context returns null at once.
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    /**
     * 跳转Activity
     *
     * @param cls 目标Activity -- Class
     * @param bundle 封装传递数据的Bundle对象
     */
    open fun startActivity(cls: Class<*>, bundle: Bundle) {
        val intent = Intent(context, cls)
        // The target reads the whole Bundle back under CONST.IntentKey.BUNDLE.
        intent.putExtra(CONST.IntentKey.BUNDLE, bundle)

        scanForActivity(context)!!.startActivity(intent)
    }

    /**
     * 跳转Activity - 返回
     *
     * @param cls
     * @param requestCode 请求码
     * @param bundle 封装传递数据的Bundle对象
     */
    open fun startActivityForResult(
        cls: Class<*>,
        requestCode: Int,
        bundle: Bundle
    ) {
        val intent = Intent(context, cls)
        intent.putExtra(CONST.IntentKey.BUNDLE, bundle)

        scanForActivity(context)!!.startActivityForResult(intent, requestCode)
    }

    fun startFragment(fragment: Fragment?, container: Int) {
        if (fragment == null) {
            return
        }
        (scanForActivity(context)as FragmentActivity?)!!.supportFragmentManager
            .beginTransaction().replace(container, fragment).commit()
    }

    /**
     * 获取Fragment的参数
     */
    open fun getFragmentArguments(): Bundle {
        // With no arguments, a fresh empty Bundle is returned on each call, so values put into it
        // are not kept.
        return arguments ?: Bundle()
    }

    /**
     * 获取页面跳转的intent
     */
    open fun getIntent(): Intent {
        return (scanForActivity(context)as Activity).intent
    }

    /**
     * 设置result_code - 如果启动页面是通过startActivityForResult()跳转的
     *
     * @param code
     */
    open fun setResult(code: Int) {
        (scanForActivity(context)as Activity).setResult(code)
    }

    /**
     * 结束页面
     */
    open fun finish() {
        (scanForActivity(context)as Activity).finish()
    }

    override fun onLongClick(view: View): Boolean {
        NBSActionInstrumentation.onLongClickEventEnter(view, this)
        NBSActionInstrumentation.onLongClickEventExit()
        // Returning true marks the long click as consumed, so no normal click follows it.
        return true
    }

}
