/*
 * Builds a bottom-sheet recipe filter from server tag lists and keeps a recipe-count preview on
 * its confirm button as tags are checked. The tag fetch started in init fills `items` with section
 * headers, sub-headers, tag cells and expand toggles, which a three-column grid shows. Each tag
 * click goes to `onClick`, which keeps one checked tag per group and calls `requestFilter` to ask
 * for the matching count. `show` snapshots the checked tags. `dismiss` restores that snapshot
 * unless confirm or reset was pressed, then passes the final selection to the listener.
 */
package com.evvotia.cheftalk.activity.qb.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.vodplayerview.utils.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.extension.CatchGridLayoutManager
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.callback.ZCallBack
import com.evvotia.cheftalk.databinding.QbDialogRecipeFilterNewBinding
import com.evvotia.cheftalk.request.RecipeCountRequest
import com.evvotia.cheftalk.request.base.BaseRequest
import com.evvotia.cheftalk.resp.FilterTag
import com.evvotia.cheftalk.resp.ReciptFilterTagList
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.convertNumToStrUnit
import com.xiasuhuei321.loadingdialog.view.SizeUtils
import java.util.concurrent.atomic.AtomicBoolean
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

/**
 * `title` picks which two tag groups are loaded; `category` is sent with every analytics event
 * this dialog fires.
 */
class NewRecipeFilterDialog(
    val title: String,
    val category: String,
    context: Context
) :
    BottomSheetDialog(context, R.style.BottomSheetDialog) {
    //统计筛选点击情况
    val configClick = AtomicBoolean(false)

    //标题项占满一行,标签项占一列
    private val spanSizeLookup = object :
        GridLayoutManager.SpanSizeLookup() {
        // The grid has 3 spans, so a header or sub-header (span 3) fills a row and tag cells (span
        // 1) sit three to a row.
        override fun getSpanSize(position: Int): Int {
            return when (items[position]) {
                is NewRecipeFilterDialogItem1Model, is NewRecipeFilterDialogItem2Model -> 3
                else -> 1
            }
        }
    }

    /**
     * Shared by every tag and toggle item and handles three cases: expand a toggle, collapse it,
     * or flip a selectable tag.
     */
    val onClick: (NewRecipeItemTag<*>, View) -> Unit = { item, view ->
        if (item.isExpand) {
            //展开
            val indexOf = items.indexOf(item)
            // Inserting at the toggle's own index puts the hidden tags in front of it, so the
            // toggle ends up after them.
            items.addAll(indexOf, item.items)
            item.title.set("收起")
        } else if (item.isPickUp) {
            //合上
            items.removeAll(item.items.toSet())
            item.title.set("展开")
            // Notifies the grid adapter after removing the hidden tags; the expand branch does not
            // notify.
            findViewById<RecyclerView>(R.id.view_2)!!.adapter?.notifyDataSetChanged()
        } else {
            //可选,当点击的item原状态改变再掉接口刷新当前个数
            if (item.check.get())
                // Unchecking needs no group sweep, but it still reaches `requestFilter` below.
                item.check.set(false)
            else {
                (items.asSequence().filterIsInstance<NewRecipeItemTag<*>>() + items.asSequence()
                    .filterIsInstance<NewRecipeItemTag<*>>().flatMap { it.items })
                    .filterIsInstance<NewRecipeItemTag<FilterTag>>()
                    .filter {
                        // Clears every tag in the same group, both top-level and hidden under
                        // toggles, so each group has at most one checked tag.
                        it.group == item.group
                    }.toList().forEach {
                        it.check.set(false)
                    
                }
                item.check.set(true)
                val data = item.data
                if (data is FilterTag) {
                    // The event label differs for flat tags (no catgory) and tags under a catgory
                    // sub-header.
                    if (TextUtils.isEmpty(data.catgory)) {
                        Application.APP.get()!!.sentEvent(category,"Click","A::筛选:" +category + "_B::_C::_D::_E::_F::_G::"+item.title  )
                      }else{
                        Application.APP.get()!!.sentEvent(category,"Click","A::筛选:" +item.group + "_B::_C::_D::_E::_F::_G::"+data.catgory + ":"+item.title  )
                    }
                }
                
            }
            // Runs after both checking and unchecking, so the count preview follows the current
            // selection.
            requestFilter()
        }
    }

    val rvItems: OnItemBindClass<Any> = OnItemBindClass()
    val items = ObservableArrayList<Any>()
    /**
     * Assigning a value refreshes the count at once, because the count request carries this id.
     */
    var tagId: Int = 0
        set(value) {
            field = value
            requestFilter()
        }
    /**
     * Zero means the sheet height has not been set yet; `show` sets it once.
     */
    var peekHeight: Int = 0

    init {
        //添加数据绑定
        val statusDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()),
            R.layout.qb_dialog_recipe_filter_new, null,
            false
        ) as QbDialogRecipeFilterNewBinding
        setContentView(statusDataBinding.root)
        // Binds this dialog to variable id 1 of the layout; each item class below is mapped to the
        // same variable id.
        statusDataBinding.setVariable(1, this)
        rvItems.map(
            NewRecipeFilterDialogItem1Model::class.java,
            1,
            R.layout.qb_dialog_recipe_filter_item1
        )
        rvItems.map(
            NewRecipeFilterDialogItem2Model::class.java,
            1,
            R.layout.qb_dialog_recipe_filter_item2
        )
        rvItems.map(
            NewRecipeItemTag::class.java,
            1,
            R.layout.qb_dialog_recipe_filter_item3_tag
        )
        rvItems.map(
            NewRecipeItemTag::class.java,
            1,
            R.layout.qb_dialog_recipe_filter_item3_tag
        )
        findViewById<TextView>(R.id.btn_confirm)!!.setOnClickListener {
            // Confirm keeps the current checks: with this flag set, `dismiss` skips the rollback.
            configClick.set(true)
            Application.APP.get()!!.sentEvent(category,"Close","A::筛选_B::_C::_D::_E::_F::_G::Close")
            
            dismiss()
        }
        findViewById<ImageView>(R.id.close_iv)!!.setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.btn_reset)!!.setOnClickListener {
            configClick.set(true)
            Application.APP.get()!!.sentEvent(category,"Click","A::筛选_B::_C::_D::_E::_F::_G::重置")
            
            // Puts the button in its no-results state before the checks are cleared, because no
            // count request follows a reset.
            confirmButtonEnable()
            //重置
            getCheckTags().forEach { it.check.set(false) }
        }

        APIClient.getInstance().apiInterface.getReciptRecipeTags(BaseRequest())
            .enqueue(object : ZCallBack<RespBody<ReciptFilterTagList>>() {
                override fun callBack(response: RespBody<ReciptFilterTagList>?) {
                    // A failed call or null data leaves `items` empty.
                    if (!fail) {
                        val data = response!!.data ?: return
                        val ingredientTags = data.ingredientTags
                        val cuisineTags = data.cuisineTags
                        val cuistyeTags = data.cuistyeTags
                        val locationTags = data.locationTags
                        // Loads the two groups other than the one named by `title`. A title that
                        // matches none of the three strings adds nothing.
                        when (title) {
                            context.resources.getString(R.string.shicai) -> {
                                handlerTab("菜系", cuisineTags)
                                handlerTab(
                                    "菜式",
                                    cuistyeTags
                                )
                            }
                            context.resources.getString(R.string.caixi) -> {
                                handlerTab("食材", ingredientTags)
                                handlerTab(
                                    "菜式",
                                    cuistyeTags
                                )
                            }
                            context.resources.getString(R.string.caishi) -> {
                                handlerTab("食材", ingredientTags)
                                handlerTab(
                                    "菜系",
                                    cuisineTags
                                )
                            }
                        }
                    }
                }
            })

    }

    val oldCheck = mutableListOf<NewRecipeItemTag<FilterTag>>()
    private fun getTagsPath(): String {
        val checkTags = getCheckTags()
        // Gives "" when nothing is checked, which `requestFilter` treats as no selection.
        return if (checkTags.none()) ""
        else {
            // Joins the checked tags' paths with commas, e.g. paths "a" and "b" give "a,b".
            checkTags.map {
                it.data?.path
            }.joinToString(",")
        }
    }

    private fun requestFilter() {
        val tagsPath = getTagsPath()
        // With no checked tags the server is not called, and the button goes straight to its
        // disabled look.
        if (TextUtils.isEmpty(tagsPath)) {
            confirmButtonEnable()
            return
        }
        val recipeCountRequst = RecipeCountRequest()
        recipeCountRequst.tagId = tagId
        recipeCountRequst.tags = tagsPath
        APIClient.getInstance().apiInterface.getRecipeCountByTags(recipeCountRequst)
            .enqueue(object : ZCallBack<RespBody<Int>>() {
                override fun callBack(response: RespBody<Int>?) {
                    // A null response changes nothing, so the button keeps its previous state.
                    if (response != null) {
                        // Null data counts as zero, which shows the no-results state.
                        val count = response.data ?: 0
                        if (count == 0) {
                            confirmButtonEnable()
                        } else {
                            findViewById<TextView>(R.id.btn_confirm)!!.isEnabled = true
                            val formatStr = String.format(
                                context.resources.getString(R.string.confirm_count),
                                convertNumToStrUnit(count, null)
                            )
                            val spannableString = SpannableString(formatStr)
                            // Text from index 2 to the end is drawn at 13sp in normal style, so
                            // the first two characters keep the layout's own style.
                            spannableString.setSpan(
                                AbsoluteSizeSpan(SizeUtils.sp2px(context, 13f)),
                                2,
                                formatStr.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            spannableString.setSpan(
                                StyleSpan(Typeface.NORMAL),
                                2,
                                formatStr.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            findViewById<TextView>(R.id.btn_confirm)!!.setTextColor(
                                context.resources.getColor(
                                    R.color.lsq_color_white,
                                    null
                                )
                            )
                            findViewById<TextView>(R.id.btn_confirm)!!.text = spannableString
                            findViewById<TextView>(R.id.btn_confirm)!!.setBackgroundResource(R.drawable.rounded_fa6e3d_6dp)
                        }
                    }
                }
            })
    }

    /**
     * Disables the confirm button and gives it the no-results text, grey background and grey text.
     * It is used both for an empty selection and for a zero count.
     */
    private fun confirmButtonEnable() {
        findViewById<TextView>(R.id.btn_confirm)!!.isEnabled = false
        findViewById<TextView>(R.id.btn_confirm)!!.text =
            context.resources.getString(R.string.search_nothing)
        findViewById<TextView>(R.id.btn_confirm)!!.setBackgroundResource(R.drawable.rounded_dddddd_6dp)
        findViewById<TextView>(R.id.btn_confirm)!!.setTextColor(
            context.resources.getColor(
                R.color.color_B4B4B4,
                null
            )
        )
    }

    /**
     * A header hint is added only when the group's first tag has a catgory, that is, when the
     * group is split into sub-groups. Empty lists add nothing.
     */
    private fun handlerTab(group: String, tags: List<FilterTag>) {
        if (tags.isNotEmpty()) {
            if (TextUtils.isEmpty(tags[0].catgory)) {
                items.add(NewRecipeFilterDialogItem1Model(group, ""))
            } else {
                items.add(
                    NewRecipeFilterDialogItem1Model(
                        group,
                        "只能选择一种$group"
                    )
                )
            }
            handlerTags(group, tags)
        }
    }

    /**
     * Re-checks each top-level tag and each tag under a visible toggle by comparing its title
     * field with the `show`-time snapshot. All other visible tags are unchecked.
     */
    private fun resetOldCheck() {
        (items.asSequence().filterIsInstance<NewRecipeItemTag<*>>() + items.asSequence()
            .filterIsInstance<NewRecipeItemTag<*>>()
            .filter { it.getVisible() == View.VISIBLE }.flatMap {
                it.items
            }).forEach {
            if (it is NewRecipeItemTag<*>) {
                it.check.set(oldCheck.any { oldCheckTag ->
                    oldCheckTag.title == it.title
                })
            }
        }
    }

    /**
     * The sequence is lazy, so it is re-read on each use. It returns top-level tags plus the
     * children of toggles whose `getVisible()` is VISIBLE, keeping only checked ones whose data is
     * a FilterTag. Toggle items hold "" as data and are dropped.
     */
    private fun getCheckTags(): Sequence<NewRecipeItemTag<FilterTag>> {
        return (items.asSequence().filterIsInstance<NewRecipeItemTag<*>>() + items.asSequence()
            .filterIsInstance<NewRecipeItemTag<*>>()
            .filter {
                it.getVisible() == View.VISIBLE
            }.flatMap {
                it.items
            }).filterIsInstance<NewRecipeItemTag<FilterTag>>().filter {
            it.data is FilterTag && it.check.get()
        }
    }

    override
    fun show() {
        super.show()
        configClick.set(false)
        // Binds the grid layout only on the first show.
        if (findViewById<RecyclerView>(R.id.view_2)!!.adapter == null) {
            bindAdapter()
        }
        if (peekHeight == 0) {
            // Sets the sheet to 90% of screen height, e.g. a 2000 px screen gives 1800 px. It is
            // used for both the peek height and the content height.
            peekHeight = (ScreenUtils.getHeight(context) * 0.9).toInt()
            behavior.peekHeight = peekHeight
            findViewById<ConstraintLayout>(R.id.view)!!.layoutParams.height = peekHeight
        }
        // Takes the snapshot of current checks that `dismiss` rolls back to, and refreshes the
        // count when anything is already checked.
        oldCheck.clear()
        getCheckTags().run {
            if (this.any()) {
                oldCheck.addAll(this.asIterable())
                requestFilter()
            }
        }
    }

    private fun bindAdapter() {
        val layoutManager = CatchGridLayoutManager(context, 3).apply {
            spanSizeLookup = this@NewRecipeFilterDialog.spanSizeLookup
        }
        findViewById<RecyclerView>(R.id.view_2)!!.layoutManager = layoutManager
        // Guards against stacking a second decoration if this method runs again.
        if (findViewById<RecyclerView>(R.id.view_2)!!.itemDecorationCount == 0) {
            findViewById<RecyclerView>(R.id.view_2)!!.addItemDecoration(NewRecipeFilterDecoration())
        }
    }

    override
    fun dismiss() {
        super.dismiss()
        // Rollback happens before the result is read, so a plain close reports the `show`-time
        // selection.
        if (!configClick.get()) resetOldCheck()

        val checkTags = getCheckTags().toMutableList()
        // Names are joined with "/" and ids with ",", e.g. tags "A" (id 3) and "B" (id 7) give
        // "A/B" and "3,7".
        val tagNames = checkTags.map {
            it.title.get()
        }.joinToString("/")
        val tagIds = checkTags.map {
            it.data?.id
        }.joinToString(",")
        mOnFilterChangeListener?.onFilterChange(checkTags, tagNames, tagIds)
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
    }

    /**
     * Lists of more than 6 tags show the first 5; the rest go behind a toggle item appended after
     * them, e.g. 8 tags show 5 and hide 3. A list of exactly 6 is shown flat.
     */
    private fun handlerTags(group: String, tags: List<FilterTag>) {
        if (tags.size > 6) {
            val temp = mutableListOf<NewRecipeItemTag<FilterTag>>()
            tags.forEachIndexed { index, filterTag ->
                val item = NewRecipeItemTag(
                    filterTag,
                    ObservableField(filterTag.title),
                    ObservableBoolean(false),
                    group,
                    onClick
                )
                if (index < 5) {
                    items.add(item)
                } else {
                    temp.add(item)
                }
                // Nested tags are added straight to `items` during the loop, so they land between
                // the parent's visible tags rather than behind the toggle.
                if (filterTag.tags.isNotEmpty()) {
                    handlerTags(group, filterTag.tags)
                }
            }
            // The toggle item carries "" as data, so `getCheckTags` and the analytics branch never
            // treat it as a FilterTag.
            items.add(
                NewRecipeItemTag(
                    title = ObservableField("展开"),
                    group = group,
                    items = temp,
                    onClick = onClick,
                    check = ObservableBoolean(false),
                    data = ""
                )
            )
        } else if (tags.isNotEmpty() && !TextUtils.isEmpty(tags[0].catgory)) {
            tags.forEach {
                if (!TextUtils.isEmpty(it.catgory)) {
                    items.add(NewRecipeFilterDialogItem2Model(it.catgory))
                }
                handlerTags(group, it.tags)
            }
        } else {
            // Flat case: every tag becomes a cell, with no toggle and no recursion into child
            // tags.
            tags.forEach {
                items.add(
                    NewRecipeItemTag(
                        it,
                        ObservableField(it.title),
                        ObservableBoolean(false),
                        group,
                        onClick
                    )
                )

            }
        }
    }

    private var mOnFilterChangeListener: OnFilterChangeListener? = null

    fun setOnFilterChangeListener(onFilterChangeListener: OnFilterChangeListener) {
        mOnFilterChangeListener = onFilterChangeListener
    }

    /**
     * Called from each `dismiss` with the checked tags, their "/"-joined titles and ","-joined
     * ids.
     */
    interface OnFilterChangeListener {
        fun onFilterChange(
            checkTags: List<NewRecipeItemTag<FilterTag>>,
            tagNames: String,
            tagIds: String
        )
    }
}
