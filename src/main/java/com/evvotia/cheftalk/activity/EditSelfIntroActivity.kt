/*
 * Lets the user edit a self-introduction of at most 50 characters and hands the text back to the
 * calling screen. Starting text can arrive in the "SelfIntroContent" extra. Confirming returns the
 * field's text under "result" with RESULT_OK. A text watcher keeps the confirm button enabled only
 * while the trimmed text is non-empty, and an input filter caps the length. Lifecycle and touch
 * overrides wrap the superclass calls with tracing hooks, and clicks and focus send analytics
 * events.
 */
package com.evvotia.cheftalk.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.app.Application

@NBSInstrumented
class EditSelfIntroActivity:ZBaseActivity() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun onClickBack(view: View?) {
        (Application.APP.get() as Application).sentEvent("PersonalCenter_SelfIntroduction_ChefApp_900074", "Click", "A::个人介绍_B::_C::_D::_E::_F::_G::返回")
        super.onClickBack(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(this::class.java.name)
        super.onCreate(savedInstanceState)
        (Application.APP.get() as Application).sentScreenEvent("PersonalCenter_ChefApp", "PersonalCenter_Settings_个人介绍_ChefApp_900074", "我的_设置_个人资料_个人介绍")
        setContentView(R.layout.activity_self_intro)
        // initView must run after setContentView, because each findViewById in it looks up views
        // of this layout.
        initView()
        NBSAppInstrumentation.activityCreateEndIns()
    }
    private fun initView() {
        findViewById<TextView>(R.id.title_tv).text = "个人简介"
        findViewById<View>(R.id.viewToolbarDivider).visibility =View.GONE
        findViewById<EditText>(R.id.etSelfIntroActivity).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Trimming means text of only spaces, such as "   ", leaves the confirm button
            // disabled.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<Button>(R.id.btSelfIntroActivity).isEnabled = findViewById<EditText>(
                    R.id.etSelfIntroActivity
                ).text.toString().trim().isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        findViewById<EditText>(R.id.etSelfIntroActivity).onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    (Application.APP.get() as Application).sentEvent("PersonalCenter_SelfIntroduction_ChefApp_900074", "Click", "A::个人介绍_B::_C::_D::_E::_F::_G::输入个人介绍")
                }
            }

        val editText = findViewById<EditText>(R.id.etSelfIntroActivity)
        // Limits the text to 50 characters
        editText.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            val keep: Int = 50 - (dest.length - (dend - dstart))
            if ((keep < end - start)) {
                ToastUtils.showShort("个人简介最多50个字")
            }
            // Returning null accepts the input as typed, and returning an empty string drops all
            // of it, as when 50 characters already lie outside the edited range.
            if (keep <= 0) "" else if ((keep >= end - start)) null else source.subSequence(start, start + keep)
        })
        val content = intent.getStringExtra("SelfIntroContent")
        if (content!= null) {
           // setText passes through the filter and the watcher, so a longer text is cut to 50
           // characters and the button state follows it.
           findViewById<EditText>(R.id.etSelfIntroActivity).setText(content)
       }
        // Covers the case where no text was set: the watcher has not fired yet, so the button
        // would otherwise keep its layout state.
        if (findViewById<EditText>(R.id.etSelfIntroActivity).getText().toString().length == 0) {
            findViewById<Button>(R.id.btSelfIntroActivity).setEnabled(false)
        }
        findViewById<Button>(R.id.btSelfIntroActivity).setOnClickListener(View.OnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            (Application.APP.get() as Application).sentEvent("PersonalCenter_SelfIntroduction_ChefApp_900074", "Click", "A::个人介绍_B::_C::_D::_E::_F::_G::确认")
            val intent = Intent()
            intent.putExtra("result", findViewById<EditText>(R.id.etSelfIntroActivity).text.toString())
            // The result is set before onBackPressed so it is already in place when the screen
            // closes.
            setResult(RESULT_OK,intent)
            onBackPressed()
            NBSActionInstrumentation.onClickEventExit()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        // Each lifecycle override brackets the superclass call with tracing begin and end hooks,
        // and onStart and onStop also report to the application state monitor.
        NBSAppInstrumentation.activityRestartBeginIns(this::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this::class.java.name)
        super.onStop()
    }
}
