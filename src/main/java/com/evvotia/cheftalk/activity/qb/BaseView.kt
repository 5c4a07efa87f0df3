package com.evvotia.cheftalk.activity.qb

interface BaseView {
    fun initView()
    //使用 DataBinding 的 布局 id
    fun getLayoutId(): Int
    /**
     * DataBinding 变量绑定 br
     */
    fun getBR(): Int
}
