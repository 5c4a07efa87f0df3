/*
 * Holds one recommended-user row for data binding. It is built by covert from RecommendUserBo
 * values. The follow state is wrapped in an ObservableInt so bound views refresh when it is
 * changed, and every item from one covert call shares the same click callback.
 */
package com.evvotia.cheftalk.activity.qb

import android.view.View
import androidx.databinding.ObservableInt
import com.evvotia.cheftalk.activity.qbOther.login.RecommendUserBo

class RecommendUserBoModel(
    var aid: String? = null,
    var avatar: String? = null,
    var id: Int? = null,
    var image: String? = null,
    var follow: ObservableInt,
    var nickname: String? = null,
    var title: String? = null,
    var onClick: (RecommendUserBoModel, view: View) -> Unit) {

    companion object {
        fun covert(
            list: List<RecommendUserBo>,
            onClick: (RecommendUserBoModel, view: View) -> Unit
        ): List<RecommendUserBoModel> {
            // Keeps the input order, and an empty input gives an empty list.
            val result = arrayListOf<RecommendUserBoModel>()
            list.forEach {
                result.add(
                    RecommendUserBoModel(
                        it.aid,
                        it.avatar,
                        it.id,
                        it.image,
                        ObservableInt(it.isFollow),
                        it.nickname,
                        it.title,
                        onClick
                    )
                )
            }
            return result
        }
    }
}
