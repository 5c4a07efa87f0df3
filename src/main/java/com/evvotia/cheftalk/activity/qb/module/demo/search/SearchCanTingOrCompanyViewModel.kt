/*
 * Backs a search-and-pick screen. Its list shows either nearby places or keyword matches, and the
 * KEY_25 intent extra picks a canteen flow or a company flow throughout. An empty edit text drives
 * localSearch with a category filter. A non-empty one drives canTingSearch or ealerSearch. The
 * refresh and load-more commands reset or advance the page of whichever of the three request
 * objects is active. Each callback writes refreshStatus, clears items on page one and appends row
 * models that all share the onClick lambda. Tapping a row turns it into a
 * QBSearchResponse.Records, posts it on the default EventBus and closes the screen.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.CreateCanTingNewActivity
import com.evvotia.cheftalk.activity.CreateCanTingctivity
import com.evvotia.cheftalk.activity.qb.BaseViewModel
import com.evvotia.cheftalk.activity.qb.extension.BindingAction
import com.evvotia.cheftalk.activity.qb.module.demo.items.ItemDemoSearchModel
import com.evvotia.cheftalk.activity.qb.module.demo.msg.ChooseCanTingMsg
import com.evvotia.cheftalk.activity.qb.module.demo.search.response.QBSearchCompanyResponse
import com.evvotia.cheftalk.activity.qb.module.demo.search.response.QBSearchResponse
import com.evvotia.cheftalk.activity.qb.view.global.ItemSpaceModel
import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.request.DianMingSearch
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.Logger
import com.evvotia.cheftalk.util.MyPermissionUtil
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import org.greenrobot.eventbus.EventBus
import java.util.Locale
import java.util.regex.Pattern

/**
 * getIntent() is read afresh in each branch and callback rather than cached. The KEY_25 flag
 * therefore decides the flow at every call, not once at creation.
 */
class SearchCanTingOrCompanyViewModel : BaseViewModel() {
    /**
     * Mixed row list. Clear and add happen inside network callbacks, so it holds the last
     * successful first page plus any pages appended after it.
     */
    val items = ObservableArrayList<Any?>()
    /**
     * Maps each row class to its layout, and both bind through variable id 1. A row of any other
     * class added to items has no layout in this binding.
     */
    val rvItems: OnItemBindClass<Any> = OnItemBindClass<Any>()
        .map(ItemSpaceModel::class.java, 1, R.layout.qb_item_space)
        .map(ItemDemoSearchModel::class.java, 1, R.layout.qb_demo_search_item)
    /**
     * Shared by every row model and the bottom create button, it dispatches on the clicked view's
     * id and ignores ids not listed. The trailing Unit discards the value of the when expression.
     */
    val onClick: (Any, View) -> Unit = { item: Any, view: View ->
        when (view.id) {
            // The create screen opens only when context is an Activity and judgePermission reports
            // the CONST.permissionLocation permissions as granted. Otherwise this click does
            // nothing here.
            R.id.bottom_layout -> context?.apply {
                if (this is Activity) {
                    if (MyPermissionUtil.getPermissionUtil().judgePermission(this, 2, *CONST.permissionLocation)) {
                        startCreate(this)
                    }/** 跳转新的建立餐厅*/
                }
            }
            R.id.searchRootView -> {
                if (item is ItemDemoSearchModel<*>) {

                    // Company rows are copied field by field into a QBSearchResponse.Records, so
                    // the posted message always carries one record type. Company city, province
                    // and district names and ids map to their canteen-style fields, and each null
                    // becomes an empty string.
                    val data =
                        if (item.data is QBSearchCompanyResponse.Records) QBSearchResponse.Records().apply {
                            name = item.data?.name ?: ""
                            tencentPoi = item.data?.tencentPoi ?: ""
                            address = item.data?.address ?: ""
                            cityName = item.data?.city ?: ""
                            provinceName = item.data?.province ?: ""
                            countyName = item.data?.district ?: ""
                            province = item.data?.provinceId ?: ""
                            city = item.data?.cityId ?: ""
                            county = item.data?.districtId ?: ""
                        }
                        else item.data as QBSearchResponse.Records

                    // The receiver gets the chosen record plus the same KEY_25 flag this screen
                    // was opened with. That flag tells it which flow produced the record, and
                    // finish() then closes the screen right after posting.
                    EventBus.getDefault().post(
                        ChooseCanTingMsg(
                            data,
                            getIntent().getBooleanExtra(
                                CONST.IntentKey.KEY_25,
                                false
                            )
                        )
                    )
                    finish()
                }
            }

            // Clearing resets both the visible text and the stored nearby keyword. The refresh
            // command then sees an empty edit text and reloads nearby results from page one.
            R.id.clear -> {
                editText.set("")
                dianMingSearch.keyword = ""
                onRefreshCommand.call()
            }
        }
        Unit
    }

    /**
     * Opens CreateCanTingctivity in the canteen flow and CreateCanTingNewActivity otherwise. Both
     * get the same three extras copied from this screen's intent: KEY_20 as a string, and KEY_19
     * and KEY_28 as booleans defaulting to false.
     */
    fun startCreate(context: Context) {
        if (getIntent().getBooleanExtra(CONST.IntentKey.KEY_25, false)) {
            Intent(context, CreateCanTingctivity::class.java).apply {
                putExtra(CONST.IntentKey.KEY_20, getIntent().getStringExtra(CONST.IntentKey.KEY_20))
                putExtra(CONST.IntentKey.KEY_19, getIntent().getBooleanExtra(CONST.IntentKey.KEY_19, false))
                putExtra(CONST.IntentKey.KEY_28, getIntent().getBooleanExtra(CONST.IntentKey.KEY_28, false))
            }.also {
                context.startActivity(it)
            }
        } else {
            Intent(context, CreateCanTingNewActivity::class.java).apply {
                putExtra(CONST.IntentKey.KEY_20, getIntent().getStringExtra(CONST.IntentKey.KEY_20))
                putExtra(CONST.IntentKey.KEY_19, getIntent().getBooleanExtra(CONST.IntentKey.KEY_19, false))
                putExtra(CONST.IntentKey.KEY_28, getIntent().getBooleanExtra(CONST.IntentKey.KEY_28, false))
            }.also {
                context.startActivity(it)
            }
        }
    }

    /**
     * Set to 0 when a request starts and 1 when any response arrives, including failures. It
     * becomes 2 after a successful response with no records.
     */
    val refreshStatus = ObservableField(
        0
    )//Rv加载状态
    /**
     * Restarts the active search at page 1: nearby search when the edit text is empty, else the
     * keyword search for the current flow. The keyword search reuses the keyword stored on its
     * request object by the previous search.
     */
    val onRefreshCommand = BindingAction {
        Logger.i("${javaClass.simpleName};onRefreshCommand method ")
        refreshStatus.set(0)
        if (editText.get().isNullOrEmpty()) {
            dianMingSearch.page = 1
            localSearch(dianMingSearch.longitude, dianMingSearch.latitude)
        } else {

            if (getIntent().getBooleanExtra(CONST.IntentKey.KEY_25, false)) {
                canTingSearch.page = 1
                canTingSearch(canTingSearch.keyword)
            } else {
                dealerSearch.page = 1
                ealerSearch(dealerSearch.keyword)
            }
        }
    }//下拉刷新命令

    /**
     * Uses the same branching as refresh but first advances the page by one. If that request
     * fails, its callback rolls the page back, so the next load-more asks again: page 3 fails,
     * page returns to 2, and the next call requests 3.
     */
    val onLoadMoreCommand = BindingAction {
        Logger.i("${javaClass.simpleName};onLoadMoreCommand method ")
        refreshStatus.set(0)
        if (editText.get().isNullOrEmpty()) {
            dianMingSearch.page = dianMingSearch.page + 1
            localSearch(dianMingSearch.longitude, dianMingSearch.latitude)
        } else {
            if (getIntent().getBooleanExtra(CONST.IntentKey.KEY_25, false)) {
                canTingSearch.page = canTingSearch.page + 1
                canTingSearch(canTingSearch.keyword)
            } else {
                dealerSearch.page = dealerSearch.page + 1
                ealerSearch(dealerSearch.keyword)
            }
        }
    }//上拉加载命令

    val subTitleVisible = ObservableInt(View.VISIBLE)
    val subTitle = ObservableField("")
    val clearVisible = ObservableInt(View.INVISIBLE)
    val editText = ObservableField("")
    val editHint = ObservableField("")
    /**
     * Holds the current coordinates and the nearby page counter. ealerSearch copies its latitude
     * and longitude, so company keyword results use whatever location the last localSearch stored.
     */
    val dianMingSearch = DianMingSearch()//search
    /**
     * Separate request object for canteen keyword search, so its page counter never moves the
     * nearby one.
     */
    val canTingSearch = DianMingSearch()//search
    /**
     * Request object for company keyword search, with its own page counter.
     */
    val dealerSearch = QBDealerSearch()//search
    val title = ObservableField("")
    val createStr = ObservableField("")

    /**
     * Called on each text change, and every non-empty change restarts the keyword search at page 1
     * and hides the nearby subtitle. The clear button is shown first and hidden again only in the
     * empty branch, which also restores the subtitle and reloads nearby results.
     */
    fun onEditTextChange(text: CharSequence) {
        clearVisible.set(View.VISIBLE)
        Logger.i("onEditTextChange === ${editText.get()}")
        if (text.isNotEmpty()) {
            Logger.i("onEditTextChange === notempty")
            subTitleVisible.set(View.GONE)
            if (getIntent().getBooleanExtra(CONST.IntentKey.KEY_25, false)) {
                canTingSearch.page = 1
                canTingSearch(text.toString())
            } else {
                dealerSearch.page = 1
                ealerSearch(text.toString())
            }
        } else {
            Logger.i("onEditTextChange === isempty")
            subTitleVisible.set(View.VISIBLE)
            clearVisible.set(View.INVISIBLE)
            dianMingSearch.page = 1
            localSearch(dianMingSearch.longitude, dianMingSearch.latitude)
        }
    }


    /**
     * Stores the given coordinates into dianMingSearch after initSingData, so callers passing its
     * own fields keep the same location. The keyword is blanked and the category set to a fixed
     * comma-separated list that differs between the canteen and company flows.
     */
    fun localSearch(longitude: Double, latitude: Double) {
        dianMingSearch.initSingData()
        dianMingSearch.latitude = latitude
        dianMingSearch.longitude = longitude
        dianMingSearch.keyword = ""
        val isCanTing = getIntent().getBooleanExtra(CONST.IntentKey.KEY_25, false)
        if (isCanTing) {
            dianMingSearch.category =
                "美食,酒店宾馆,KTV,酒吧,咖啡厅,夜总会,茶馆,电影院"
        } else {
            dianMingSearch.category =
                "综合商场,便利店,超市,农贸市场,公司企业"
        }
        // Captures the page this request asked for, so the callback can tell whether a later
        // refresh or load-more has changed it since.
        val requestedPage = dianMingSearch.page
        APIClient.getInstance().apiInterface.qbNearCanting(dianMingSearch)
            .enqueue(object : ZCallBackWithProgress<RespBody<QBSearchResponse>>() {
                override fun callBack(mData: RespBody<QBSearchResponse>?) {
                    refreshStatus.set(1)
                    // On failure the page is stepped back only when this was a later page and the
                    // page has not moved since. A failed first page stays at 1 and items are left
                    // untouched.
                    if (fail) {
                        if (requestedPage > 1 && dianMingSearch.page == requestedPage) dianMingSearch.page--
                        return//请求失败
                    }
                    // Clearing waits for a successful response, so a failed refresh keeps the old
                    // rows. A successful first page with no records still empties the list before
                    // status becomes 2.
                    if (dianMingSearch.page == 1) {//刷新第一页清空数据
                        items.clear()
                    }
                    Logger.i("localSearch")
                    // Row text is the plain name with no highlighting. The type column shows the
                    // canteen type only in the canteen flow and is empty for companies.
                    if (mData != null && mData.data != null && !mData.data!!.records.isNullOrEmpty()) {
                        mData.data?.records?.let {
                            it.forEach { records ->
                                items.add(
                                    ItemDemoSearchModel(
                                        records, Spannable.Factory.getInstance().newSpannable(records.name)
                                        , if (isCanTing) records.canteenType else "",
                                        records.address,
                                        onClick
                                    )
                                )
                            }
                        }
                    } else refreshStatus.set(2)
                }
            })
    }

    /**
     * Keyword search for canteens, limited by the city and district ids from the KEY_22 and KEY_23
     * extras. Category is blanked so the nearby category list is not sent with it.
     */
    private fun canTingSearch(keyword: String) {
        canTingSearch.initSingData()
        canTingSearch.category = ""
        canTingSearch.keyword = keyword
        canTingSearch.city_id = getIntent().getStringExtra(CONST.IntentKey.KEY_22)
        canTingSearch.district_id =
            getIntent().getStringExtra(CONST.IntentKey.KEY_23)
        val requestedPage = canTingSearch.page
        APIClient.getInstance().apiInterface.qbSearchCanting(canTingSearch)
            .enqueue(object : ZCallBackWithProgress<RespBody<QBSearchResponse>>() {
                override fun callBack(mData: RespBody<QBSearchResponse>?) {
                    refreshStatus.set(1)
                    if (fail) {
                        if (requestedPage > 1 && canTingSearch.page == requestedPage) canTingSearch.page--
                        return//请求失败
                    }
                    // If the text was cleared while this request was in flight, the response is
                    // dropped. It then cannot overwrite the nearby list that the clear started
                    // loading.
                    if (editText.get().isNullOrEmpty()) {
                        return
                    }

                    if (canTingSearch.page == 1) {//刷新第一页清空数据
                        items.clear()
                    }
                    Logger.i("canTingSearch keyword = $keyword")
                    if (mData != null && mData.data != null && !mData.data!!.records.isNullOrEmpty()) {
                        mData.data?.records?.let { searchKey ->
                            searchKey.forEach { records ->

                                if (!keyword.isNullOrEmpty()) {
                                    // Highlighting is case-insensitive because both name and
                                    // keyword are lowercased with the default locale.
                                    // Pattern.quote makes dots, brackets and other regex
                                    // characters in the keyword match literally.
                                    val factory = Spannable.Factory.getInstance()

                                    val style = factory.newSpannable(
                                        records.name.lowercase(
                                            Locale.getDefault()
                                        )
                                    )
                                    val pattern = Pattern.compile(
                                        Pattern.quote(
                                            keyword.lowercase(
                                                Locale.getDefault()
                                            )
                                        )
                                    )
                                    val matcher = pattern.matcher(
                                        records.name.lowercase(
                                            Locale.getDefault()
                                        )
                                    )
                                    // Each match is coloured from its start over the keyword's
                                    // length. For example, keyword "ab" in "xAbyab" lowercases to
                                    // "xabyab", matching at 1 and 4, which gives orange spans
                                    // [1,3) and [4,6). A span whose end would pass the name's
                                    // length is skipped.
                                    while (matcher.find()) {

                                        val start = matcher.start() + keyword.length
                                        if (start > 0 && start <= records.name.length) {
                                            style.setSpan(
                                                ForegroundColorSpan(
                                                    ContextCompat.getColor(
                                                        context!!,
                                                        R.color.orange_color
                                                    )
                                                ),
                                                matcher.start(),
                                                start,
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )
                                        }
                                    }
                                    items.add(
                                        ItemDemoSearchModel(
                                            records,
                                            style,
                                            records.canteenType,
                                            records.address,
                                            onClick
                                        )
                                    )
                                } else {
                                    dianMingSearch.page = 1
                                    localSearch(
                                        dianMingSearch.longitude,
                                        dianMingSearch.latitude
                                    )
                                }
                            }
                        }
                    } else refreshStatus.set(2)
                }
            })
    }

    /**
     * Company keyword search, filtered by the KEY_22 and KEY_23 city and district extras and sent
     * with the nearby coordinates. Company names and addresses may be null and are read as empty
     * strings.
     */
    private fun ealerSearch(keyword: String) {
        dealerSearch.initSingData()
        dealerSearch.city_id = getIntent().getStringExtra(CONST.IntentKey.KEY_22)
        dealerSearch.district_id = getIntent().getStringExtra(CONST.IntentKey.KEY_23)
        dealerSearch.latitude = dianMingSearch.latitude
        dealerSearch.longitude = dianMingSearch.longitude
        dealerSearch.keyword = keyword
        val requestedPage = dealerSearch.page
        APIClient.getInstance().apiInterface.qbSearchCompany(dealerSearch)
            .enqueue(object : ZCallBackWithProgress<RespBody<QBSearchCompanyResponse>>() {
                override fun callBack(mData: RespBody<QBSearchCompanyResponse>?) {
                    refreshStatus.set(1)
                    if (fail) {
                        if (requestedPage > 1 && dealerSearch.page == requestedPage) dealerSearch.page--
                        return//请求失败
                    }
                    // As in canTingSearch, a response arriving after the text was cleared is
                    // ignored.
                    if (editText.get().isNullOrEmpty()) {
                        return
                    }
                    if (dealerSearch.page == 1) {//刷新第一页清空数据
                        items.clear()
                    }
                    Logger.i("ealerSearch")
                    if (mData != null && mData.data != null && !mData.data!!.records.isNullOrEmpty()) {
                        mData.data?.records?.let { searchKey ->
                            searchKey.forEach { records ->
                                if (!keyword.isNullOrEmpty()) {
                                    val factory = Spannable.Factory.getInstance()

                                    val style = factory.newSpannable(
                                        (records.name ?: "").lowercase(Locale.getDefault())
                                    )
                                    val pattern =
                                        Pattern.compile(Pattern.quote(keyword.lowercase(Locale.getDefault())))
                                    val matcher = pattern.matcher(
                                        (records.name ?: "").lowercase(Locale.getDefault())
                                    )
                                    // Every match is coloured orange from its start over the
                                    // keyword length, using the same lowercased, quoted pattern as
                                    // the canteen search.
                                    while (matcher.find()) {
                                        style.setSpan(
                                            ForegroundColorSpan(
                                                ContextCompat.getColor(
                                                    context!!,
                                                    R.color.orange_color
                                                )
                                            ),
                                            matcher.start(),
                                            matcher.start() + keyword.length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                    // Company rows carry an empty type text and the address, or an
                                    // empty string when it is null.
                                    items.add(
                                        ItemDemoSearchModel(
                                            records,
                                            style,
                                            "",
                                            (records.address ?: ""),
                                            onClick
                                        )
                                    )
                                } else {
                                    dianMingSearch.page = 1
                                    localSearch(
                                        dianMingSearch.longitude,
                                        dianMingSearch.latitude
                                    )
                                }
                            }
                        }
                    } else refreshStatus.set(2)
                }
            })
    }

    /**
     * After the base refresh, sets the title, subtitle, create prompt and hint texts for the flow
     * chosen by KEY_25. A non-empty KEY_26 string extra replaces the default title in either flow.
     */
    override fun onRefresh() {
        super.onRefresh()
        if (getIntent().getBooleanExtra(CONST.IntentKey.KEY_25, false)) {
            title.set("选择餐厅")
            subTitle.set("附近餐厅")
            createStr.set("没找到您的餐厅? 点击新建餐厅")
            editHint.set("输入餐厅名称")

            getIntent().getStringExtra(CONST.IntentKey.KEY_26).apply {
                if (!this.isNullOrEmpty()) {
                    title.set(this)
                }
            }
        } else {
            subTitle.set("附近公司")
            title.set("选择公司")
            createStr.set("没找到您的公司? 点击新建公司")
            editHint.set("输入公司名称")
            getIntent().getStringExtra(CONST.IntentKey.KEY_26).apply {
                if (!this.isNullOrEmpty()) {
                    title.set(this)
                }
            }
        }
    }
}
