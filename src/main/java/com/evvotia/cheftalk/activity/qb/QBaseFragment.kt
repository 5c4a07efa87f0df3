/*
 * Fragment counterpart of QBaseActivity. onCreateView builds the subclass's view model, gives it
 * the fragment arguments and the host activity as context, binds the layout, calls initView and
 * returns the bound root. The binding and root view are made once and reused by later onCreateView
 * calls. The ViewPager visibility hint is kept in isVisibleToUser, and lifecycle calls are wrapped
 * with tracing hooks.
 */
package com.evvotia.cheftalk.activity.qb

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.evvotia.cheftalk.fragment.base.ZBaseFragment
import java.io.Serializable

@NBSInstrumented
abstract class QBaseFragment<VM : BaseViewModel?> : ZBaseFragment(), BaseView {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null
    private var rootView: View? = null
    lateinit var mBinding:ViewDataBinding
    var mViewModel: VM?=null
    /**
     * 界面 是否 可见
     */
    protected var isVisibleToUser = false

    override fun onCreateView(inflater: LayoutInflater, container:ViewGroup?, savedInstanceState: Bundle?): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this::class.java.name, "com.evvotia.cheftalk.activity.qb.QBaseFragment", container)
        val vm = VMUtil.getVM(this) as BaseViewModel?
        if (vm != null) {
            mViewModel = ViewModelProvider(this).get(vm::class.java as Class<VM>)
        }
        // VMUtil must resolve a view model for this fragment, or these !! throw.
        mViewModel!!.arguments = arguments
        mViewModel!!.context = activity
        // Inflation happens only while no root view is cached, so mBinding and its views are kept
        // when the view is recreated, while initView still runs every time.
        if (rootView == null) {
            mBinding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                getLayoutId(),
                container,
                false
            )
            rootView = mBinding.root
            //修改控件显示变量
            mBinding.lifecycleOwner = this
            mBinding.setVariable(getBR(), mViewModel)
            if (rootView!!.parent != null) {
                val parent = rootView!!.parent as ViewGroup
                parent.removeView(rootView)
            }
        }
        initView()


        val root = mBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this::class.java.name, "com.evvotia.cheftalk.activity.qb.QBaseFragment")
        return root
    }

    /**
     * setUserVisibleHint 作用：判断Fragment是否在因ViewPager对该Fragment可见而调用
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this::class.java.name)
        super.setUserVisibleHint(isVisibleToUser)
        // Stored after the superclass has recorded the hint, and isVisibleToUser reads false until
        // the first call.
        this.isVisibleToUser = isVisibleToUser
    }

    fun isInitialized(): Boolean {
        // Callers can check this before touching mBinding, which stays unset until the first
        // onCreateView.
        return this@QBaseFragment::mBinding.isInitialized
    }

    /**
     * 刷新数据的方法
     */
    open fun refreshData(message: String?) {

    }

    override fun onCreate(bundle: Bundle?) {
        NBSTraceEngine.startTracingInFragment(this::class.java.name)
        super.onCreate(bundle)
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this::class.java.name, this)
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this::class.java.name, "com.evvotia.cheftalk.activity.qb.QBaseFragment")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(this::class.java.name, "com.evvotia.cheftalk.activity.qb.QBaseFragment")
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
            // Same extra rules as BaseViewModel.startActivity: a non-empty String under a
            // non-empty key, otherwise any Serializable, and nothing when the key is empty.
            if (value is String &&
                !TextUtils.isEmpty(value) && !TextUtils.isEmpty(key)
            ) {
                intent.putExtra(key, value)
            } else if (!TextUtils.isEmpty(key) &&
                value != null && value is Serializable
            ) {
                intent.putExtra(key, value)
            }

            // context is null when the fragment is not attached, and then nothing starts.
            mActivity.startActivity(intent)
        }
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this::class.java.name, "com.evvotia.cheftalk.activity.qb.QBaseFragment", this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this::class.java.name, "com.evvotia.cheftalk.activity.qb.QBaseFragment")
    }


}
