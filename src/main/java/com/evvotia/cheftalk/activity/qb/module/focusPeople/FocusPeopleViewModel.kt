/*
 * Holds the follow-guide list and its actions. onRefresh turns the serialized user list from the
 * intent into RecommendUserBoModel items and gives each one mOnFocusPeople as its click handler. A
 * single click sends a memberFollow request that FocusPeopleFollowCallback applies to the item.
 * The onClick lambda handles the skip, done and follow-all views. Skip and done, and follow-all
 * once its request succeeds, all end in getAD.
 */
package com.evvotia.cheftalk.activity.qb.module.focusPeople

import android.text.TextUtils
import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean

import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.MainActivity
import com.evvotia.cheftalk.activity.qb.BaseViewModel
import com.evvotia.cheftalk.activity.qb.RecommendUserBoModel
import com.evvotia.cheftalk.activity.qbOther.login.RecommendUserBo
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.ZR

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

class FocusPeopleViewModel : BaseViewModel() {

    /**
     * 全部关注按钮颜色状态
     * */
     val confirmButtonColor = ObservableBoolean(false)

    /**
     * Binds every RecommendUserBoModel to qb_item_focus_people through binding variable 1.
     */
    val rvItems = OnItemBindClass<Any>().apply {
        map(RecommendUserBoModel::class.java, 1, R.layout.qb_item_focus_people)
    }
    val items: ObservableArrayList<RecommendUserBoModel> = ObservableArrayList()
    override fun onRefresh() {
        super.onRefresh()

        // The extra must be present: casting null to the non-null List type throws. The entries
        // are appended to items.
        val list: List<RecommendUserBo> = getIntent()
                .getSerializableExtra(CONST.IntentKey.KEY_2)
                as List<RecommendUserBo>
        items.addAll(RecommendUserBoModel.covert(list, ::mOnFocusPeople))

    }

    /**
     * The event action depends on the state at click time, before the response: follow 0 sends
     * "Follow", anything else "CancelFollow". D carries the list position, so the third item gives
     * "_D::2".
     */
    private fun mOnFocusPeople(item: RecommendUserBoModel, view: View) {
        val dataMap = ZR.getDataMap()

        //Login_FollowGuide_ChefApp_900074
        //关注 取消关注
        Application.APP.get()!!.sentEvent("Login_FollowGuide_ChefApp_900074",
                if (item.follow.get() == 0) "Follow" else "CancelFollow",
                "A::关注引导"+"_B::"+"_C::"+"_D::"+items.indexOf(item)+"_E::"+"_F::"+item.aid)

        dataMap["followerAid"] = item.aid
        APIClient.getInstance().apiInterface
                .memberFollow(dataMap)
                .enqueue(FocusPeopleFollowCallback(item, this))
    }

    /**
     * The onClick label lets the follow-all branch return early from the lambda.
     */
    val onClick: (View) -> Unit = onClick@{
        when (it.id) {
            R.id.tv_jumpOver -> {

                //组件ID_900074
                //A::HeaderButton_B::_C::_D::_E::_F::_G::关闭
                Application.APP.get()!!.sentEvent("Login_FollowGuide_ChefApp_900074",
                        "Close","A::HeaderButton_B::_C::_D::_E::_F::_G::"
                        + "关闭")
                getAD()
            }
            R.id.view_done -> {

                //组件ID_900074
                //A::FooterButton_B::_C::_D::_E::_F::_G::确认
                Application.APP.get()!!.sentEvent("Login_FollowGuide_ChefApp_900074",
                        "Click","A::FooterButton_B::_C::_D::_E::_F::_G::"
                        + "确认")
                getAD()
            }
            R.id.tv_define -> {

                //组件ID_900074
                //A::FooterButton_B::_C::_D::_E::_F::_G::关注全部
                Application.APP.get()!!.sentEvent("Login_FollowGuide_ChefApp_900074",
                        "Click","A::FooterButton_B::_C::_D::_E::_F::_G::"
                        + "关注全部")

                // Only unfollowed users are sent. With aids a1 (follow 0), a2 (follow 1) and a3
                // (follow 0), join is "a1,a3".
                val itemFilter = items.filter { backingExpression -> (backingExpression.follow.get() == 0) }
                val aid = itemFilter.map { it -> it.aid }

                val join = aid.joinToString(separator = ",")
                // When every item is already followed, join is empty, so no request is sent and
                // the screen is left at once.
                if (TextUtils.isEmpty(join)) {
                    getAD()
                    return@onClick
                }

                val dataMap = ZR.getDataMap()
                dataMap["followerAid"] = join
                APIClient.getInstance().apiInterface
                        .memberFollowAll(dataMap)
                        .enqueue(FocusPeopleAllCallback(this))
            }
        }
    }

    /**
     * Finishing after the start removes this screen, so going back from MainActivity does not
     * return here.
     */
    fun getAD() {
        startActivity(MainActivity::class.java)
        finish()
    }
}
