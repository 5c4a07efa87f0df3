/*
 * Turns a choice in a post's more/share dialog into an action: indices up to 5 log a share click
 * and pass the post to Shareutils.shareMyOwn, 6 opens MainActivity, 8 and 9 log and then start
 * report or feedback through DiscoverFragment, and 22 only logs a close. Every event goes through
 * Application.APP with the fragment's mCategory and a label built from the adapter item at the
 * captured position. onItemDislike removes that item from the adapter instead.
 */
package com.evvotia.cheftalk.fragment

import android.content.Intent
import com.evvotia.cheftalk.activity.MainActivity
import com.evvotia.cheftalk.adapter.TabDiscoverAdapter
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.dialog.QuestionDetailShareDialog
import com.evvotia.cheftalk.resp.RemmendProductList
import com.evvotia.cheftalk.util.Shareutils
import com.evvotia.cheftalk.util.StringUtil

/**
 * Handles the more/share dialog for the post at position. Every event label reads that adapter
 * item.
 */
class DiscoverTabShareDialogListener(
    private val discoverFragment: DiscoverFragment,
    private val adapter: TabDiscoverAdapter,
    private val abTest: String?, private val position: Int
) :
    QuestionDetailShareDialog.OnSelectConfirm {
    override fun onItemSeletec(i: Int) {
        // Stays empty for 0, 5 and any index outside 1 to 4, so their share event ends in a bare
        // G:: segment.
        var shareType = ""
        when (i) {
            0 -> {
            }
            1 -> {
                shareType = "微信"
            }
            2 -> {
                shareType = "朋友圈"
            }
            3 -> {
                shareType = "QQ"
            }
            4 -> {
                shareType = "空间"
            }
            5 -> {
            }
            6 -> {
                // Carries less=recommend to MainActivity; FLAG_ACTIVITY_NEW_TASK lets
                // startActivity succeed even when mContext is not an Activity.
                val intent = Intent()
                intent.setClass(discoverFragment.mContext, MainActivity::class.java)
                intent.putExtra("less", "recommend")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                discoverFragment.mContext.startActivity(intent)
            }
            8 -> {
                // Label example: tag 美食, abTest null, title 面条, post id 7 and position 3 give
                // A::社区:美食-null:更多弹窗_B::帖子:面条_C::7_D::3_E::_F::G::举报. An empty title leaves B::帖子:
                // bare, and a null postBo prints null for the id.
                Application.APP.get()?.sentEvent(
                    discoverFragment.mCategory,
                    "Click",
                    "A::社区:" + adapter.mTagName + "-" + abTest + ":更多弹窗_B::帖子:" + (if (StringUtil.isEmpty(adapter.data[position].postBo?.title))
                        "" else adapter.data[position].postBo?.title) + "_C::" + adapter.data[position].postBo?.id + "_D::" + position + "_E::_F::G::举报"
                )
                // A new, empty RemmendProductList is passed, not the post at position.
                discoverFragment.jubao(discoverFragment.mContext, RemmendProductList())
            }
            9 -> {
                Application.APP.get()?.sentEvent(
                    discoverFragment.mCategory,
                    "Click",
                    "A::社区:" + adapter.mTagName + "-" + abTest + ":更多弹窗_B::帖子:" + (if (StringUtil.isEmpty(adapter.data[position].postBo?.title))
                        "" else adapter.data[position].postBo?.title) + "_C::" + adapter.data[position].postBo?.id + "_D::" + position + "_E::_F::G::意见反馈"
                )
                discoverFragment.feedback(discoverFragment.mContext, RemmendProductList())
            }
            22 -> {
                // Uses the same label as the other actions, but with the Close action and no
                // follow-up call.
                Application.APP.get()?.sentEvent(
                    discoverFragment.mCategory,
                    "Close",
                    "A::社区:" + adapter.mTagName + "-" + abTest + ":更多弹窗_B::帖子:" + (if (StringUtil.isEmpty(adapter.data[position].postBo?.title))
                        "" else adapter.data[position].postBo?.title) + "_C::" + adapter.data[position].postBo?.id + "_D::" + position + "_E::_F::G::关闭"
                )
            }
        }
        // Positions up to 5 are share targets; the event and share run even without a share type
        if (i <= 5) {
            Application.APP.get()?.sentEvent(
                discoverFragment.mCategory,
                "Click",
                "A::社区:" + adapter.mTagName + "-" + abTest + ":更多弹窗_B::帖子:" + (if (StringUtil.isEmpty(adapter.data[position].postBo?.title))
                    "" else adapter.data[position].postBo?.title) + "_C::" + adapter.data[position].postBo?.id + "_D::" + position + "_E::_F::G::" + shareType
            )
            // The post comes from discoverFragment.recommendList, not adapter.data, so both lists
            // must line up at position for the logged post and the shared post to match.
            Shareutils.shareMyOwn(
                discoverFragment.context,
                discoverFragment.recommendList[position].postBo,
                i
            )
        }
    }

    override fun onItemDislike() {
        // position was fixed when the listener was built, so after this removal it points at
        // whichever item moved into that slot.
        adapter.removeAt(position)
    }

}
