/*
 * Binds the discover feed rows: each RecommendTabBean becomes either a user post card (postBo) or
 * a marketing card (showAdCoverBo). When beans carry a positive itemType, the whole list instead
 * collapses into one row that hosts a nested RecyclerView grid. convert first sends an impression
 * event, at most once per bean through its isFirst flag, and then resets and fills the recycled
 * row through the View extension properties below. getDefItemCount matches the itemType branch in
 * convert by reporting a single row in grid mode. Taps open post, topic or recipe screens from
 * ZActivityManager's current activity, or follow a card's link through JumpUtil.
 */
package com.evvotia.cheftalk.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.HuaTiXiangQingActivity
import com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeDetailActivity
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.app.ZActivityManager
import com.evvotia.cheftalk.bean.PostDetailsSubAndCircle
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity
import com.evvotia.cheftalk.resp.KeyValue
import com.evvotia.cheftalk.resp.RecommendTabBean
import com.evvotia.cheftalk.util.GridSpacingItemDecoration
import com.evvotia.cheftalk.util.HtmlUtils
import com.evvotia.cheftalk.util.ImageLoader
import com.evvotia.cheftalk.util.JumpUtil
import com.evvotia.cheftalk.util.Poster
import com.evvotia.cheftalk.util.StringLengthsUtil
import com.evvotia.cheftalk.util.StringUtil
import com.evvotia.cheftalk.util.ZR
import com.evvotia.cheftalk.util.convertCountToStrUnit
import com.evvotia.cheftalk.util.htmlspanner.HtmlSpanner
import com.evvotia.cheftalk.view.CenterAlignImageSpan
import com.evvotia.cheftalk.view.RoundishImageView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import java.io.Serializable
import java.text.ParseException

// Views of only_name_view_holder and the fragment_follower_itemview_* rows, looked up by id.
private val View.mRecyclerView get() = findViewById<RecyclerView>(R.id.mRecyclerView)
/**
 * Each of these properties calls findViewById on every access, so nothing is cached between reads.
 * On holder.itemView the lookup searches the bound row. On a freshly inflated child view it
 * searches only that child, which is how the FIND_Activity branch fills its nested card with the
 * same property names.
 */
private val View.user_layout get() = findViewById<View>(R.id.user_layout)
/**
 * Used only by FIND_Activity cards. Every other normal-row bind sets it to GONE, so a recycled row
 * does not keep showing a nested card from an earlier bind.
 */
private val View.invitationChildView get() = findViewById<ViewGroup>(R.id.invitationChildView)
/**
 * The settings, subscribe and share groups are toggled as units. Post cards show all three, and
 * the subscribe group is hidden again for authors already followed. Marketing cards hide all
 * three.
 */
private val View.groupFollowerVisibilitySettings get() = findViewById<View>(R.id.groupFollowerVisibilitySettings)
private val View.groupFollowerVisibilitySubscribeButton get() = findViewById<View>(R.id.groupFollowerVisibilitySubscribeButton)
private val View.groupFollowerVisibilityShareButton get() = findViewById<View>(R.id.groupFollowerVisibilityShareButton)
private val View.tvOnlyNameViewHolderDescTitle get() = findViewById<TextView>(R.id.tvOnlyNameViewHolderDescTitle)
private val View.tvOnlyNameViewHolderCreateTime get() = findViewById<TextView>(R.id.tvOnlyNameViewHolderCreateTime)
private val View.user_icon get() = findViewById<ImageView>(R.id.user_icon)
private val View.user_name_tv get() = findViewById<TextView>(R.id.user_name_tv)
private val View.iv_levelAngle get() = findViewById<ImageView>(R.id.iv_levelAngle)
private val View.grade_iv get() = findViewById<ImageView>(R.id.grade_iv)
private val View.tvPersonalSubscribe get() = findViewById<TextView>(R.id.tvPersonalSubscribe)
private val View.iv_marrowBg get() = findViewById<View>(R.id.iv_marrowBg)
/**
 * Topic tags of a post. A new TagAdapter is built and set on every bind.
 */
private val View.tagFlowGuanzhuFragment get() = findViewById<TagFlowLayout>(R.id.tagFlowGuanzhuFragment)
/**
 * Host for the media block: images, video cover, banner, recipe list or topic view. Views are
 * added here, never replaced, so each branch that fills it calls removeAllViews first.
 */
private val View.llWithoutChildView get() = findViewById<ViewGroup>(R.id.llWithoutChildView)
private val View.tvGuanzhuFragmentFavorite get() = findViewById<TextView>(R.id.tvGuanzhuFragmentFavorite)
private val View.tvGuanzhuFragmentThumbUp get() = findViewById<TextView>(R.id.tvGuanzhuFragmentThumbUp)
private val View.tvGuanzhuFragmentComment get() = findViewById<TextView>(R.id.tvGuanzhuFragmentComment)
/**
 * Only the nested FIND_Activity card touches these two.
 */
private val View.v_find_activity_bg get() = findViewById<View>(R.id.v_find_activity_bg)
private val View.iv_find_activity_icon get() = findViewById<ImageView>(R.id.iv_find_activity_icon)
/**
 * Shared by the recipe and topic layouts. The third view holds the author name for recipes and the
 * read count for topics.
 */
private val View.tvBannerTextTitle get() = findViewById<TextView>(R.id.tvBannerTextTitle)
private val View.tvBannerTextDesc get() = findViewById<TextView>(R.id.tvBannerTextDesc)
private val View.tvBannerTextWatchCount get() = findViewById<TextView>(R.id.tvBannerTextWatchCount)

/**
 * Adapter over the bean list with only_name_view_holder as the row layout. mTagName goes into the
 * analytics labels and defaults to an empty string. In grid mode AfflatusItemAdapter receives this
 * same list, so positions in the nested grid index it directly.
 */
@NBSInstrumented
class TabDiscoverAdapter(
    data: MutableList<RecommendTabBean>,
    val mTagName: String = ""
) :
    BaseQuickAdapter<RecommendTabBean, BaseViewHolder>(R.layout.only_name_view_holder, data) {

    var selectedTag: KeyValue? = null

    init {
        // Taps on these ids inside a row go to BaseQuickAdapter's item-child click listener, which
        // the owner of the adapter sets; none of them is handled in this class.
        addChildClickViewIds(
            R.id.share_button,
            R.id.tvPersonalSubscribe,
            R.id.iv_iconMore,
            R.id.iv_newsMore,
            R.id.share_button,
            R.id.tvGuanzhuFragmentFavorite,
            R.id.tvGuanzhuFragmentThumbUp
        )
    }

    // Binds one row in two phases. First it sends an impression event, at most once per bean
    // object. Then it binds the views, choosing grid host by itemType and, for normal rows, post
    // card or marketing card by which field is present. A bean with both postBo and showAdCoverBo
    // can send both impressions but is drawn as a post. A bean with neither gets its views reset
    // and nothing filled.
    override fun convert(holder: BaseViewHolder, item: RecommendTabBean) {
        if (item.postBo != null) {
            // isFirst is set to true before the event is sent. A row scrolled back into view with
            // the same bean object therefore does not report again. The guard lives on the bean,
            // not on the view holder.
            if (item.postBo?.isFirst == false) {
                item.postBo?.isFirst = true
                // StringUtil.getAbTestValue turns the post's abTest into the suffix joined to
                // mTagName with a dash.
                val abTestValue = StringUtil.getAbTestValue(item.postBo?.abTest)
                // Label layout: A holds mTagName and the abTest suffix, B the post title (empty
                // when StringUtil.isEmpty says so), C the post id, D the bean's index, E is empty
                // and F holds the aid. When APP.get() returns null no event is sent.
                Application.APP.get()?.sentEvent(
                    "ChefTalk_Community_ChefApp_900074",
                    "Impression",
                    "A::社区:${mTagName}-${abTestValue}_B::帖子:" +
                            "${if (StringUtil.isEmpty(item.postBo!!.title)) "" else item.postBo!!.title}" +
                            "_C::${item.postBo?.id}_D::${item.index}_E::_F::${item.postBo?.aid}"
                )
            }
        }
        if (item.showAdCoverBo != null) {
            // Marketing impressions are keyed on the card's position string. An unknown position
            // still sets isFirst but sends nothing, so it is never reported later either.
            if (item.showAdCoverBo?.isFirst == false) {
                item.showAdCoverBo?.isFirst = true
                when (item.showAdCoverBo!!.position) {
                    "FIND_Activity" -> {
                        // A FIND_Activity ad without a postBo reports an empty title.
                        Application.APP.get()?.sentEvent(
                            "ChefTalk_Community_ChefApp_900074",
                            "Impression",
                            "A::社区:${mTagName}_B::营销广告:${if (StringUtil.isEmpty(item.showAdCoverBo?.postBo?.title)) "" else item.showAdCoverBo?.postBo?.title}_C::_D::${item.showAdCoverBo?.index}"
                        )
                    }
                    "FIND_BANNER" -> {
                        // Banner impressions use a fixed Banner label in A instead of mTagName,
                        // and take title and id from the ad itself.
                        Application.APP.get()?.sentEvent(
                            "ChefTalk_Community_ChefApp_900074",
                            "Impression",
                            "A::社区:Banner_B::${if (StringUtil.isEmpty(item.showAdCoverBo?.title)) "" else item.showAdCoverBo?.title}_C::${item.showAdCoverBo?.id}_D::${item.showAdCoverBo?.index}"
                        )
                    }
                    "FIND_RECIPES" -> {
                        // Only the first cover is reported, and only when there is one.
                        if (!item.showAdCoverBo?.recipesCoverBo.isNullOrEmpty()) {
                            Application.APP.get()?.sentEvent(
                                "ChefTalk_Community_ChefApp_900074",
                                "Impression",
                                "A::社区_B::菜谱:${if (StringUtil.isEmpty(item.showAdCoverBo?.recipesCoverBo?.get(0)?.title)) "" else item.showAdCoverBo?.recipesCoverBo?.get(
                                    0
                                )?.title}_C::${item.showAdCoverBo?.recipesCoverBo?.get(0)?.art_id}_D::${item.showAdCoverBo?.index}"
                            )
                        }
                    }
                    "FIND_THEMES" -> {
                        // Same rule as the recipe case, labelled as a topic. The first
                        // recipesCoverBo entry supplies the title and art_id.
                        if (!item.showAdCoverBo?.recipesCoverBo.isNullOrEmpty()) {
                            Application.APP.get()?.sentEvent(
                                "ChefTalk_Community_ChefApp_900074",
                                "Impression",
                                "A::社区_B::专题:${if (StringUtil.isEmpty(item.showAdCoverBo?.recipesCoverBo?.get(0)?.title)) "" else item.showAdCoverBo?.recipesCoverBo?.get(
                                    0
                                )?.title}_C::${item.showAdCoverBo?.recipesCoverBo?.get(0)?.art_id}_D::${item.showAdCoverBo?.index}"
                            )
                        }
                    }
                }
            }
        }
        // A positive itemType turns the row into a grid host. getDefItemCount reports one row when
        // the first bean is of this kind, so normally only position 0 comes here, and the nested
        // grid shows every bean. If the first bean has itemType 0 but a later one is positive,
        // that later row also hosts a grid of the full list.
        if (item.itemType > 0) {
            // The decoration is added only while none exists. The recycled host row keeps its
            // RecyclerView across binds, so adding one on every bind would stack the spacing.
            if (holder.itemView.mRecyclerView.itemDecorationCount == 0) {
                holder.itemView.mRecyclerView.addItemDecoration(
                    GridSpacingItemDecoration(
                        2,
                        10,
                        false
                    )
                )
            }
            // A new AfflatusItemAdapter over the same data list is set on every bind, so the grid
            // is rebuilt rather than updated in place.
            holder.itemView.mRecyclerView.adapter =
                AfflatusItemAdapter(data, mTagName).apply {
                    // The nested position indexes data directly because both adapters share the
                    // list. Beans without postBo ignore the tap.
                    setOnItemClickListener { _, _, position ->
                        data[position].postBo?.let {
                            val abTestValue = StringUtil.getAbTestValue(it.abTest)
                            // This click label mirrors the impression label, but D is the grid
                            // position. When aid is not empty, F holds the aid followed by a G
                            // segment naming the post-detail click; otherwise F is empty and no G
                            // segment is sent.
                            Application.APP.get()?.sentEvent(
                                "ChefTalk_Community_ChefApp_900074",
                                "Click_Post",
                                "A::社区:$mTagName-${abTestValue}_B::帖子:" +
                                        "${if (StringUtil.isEmpty(it.title)) "" else it.title}" +
                                        "_C::${it.id}" +
                                        "_D::${position}_E::_F::${if (StringUtil.isEmpty(it.aid)) "" else "${it.aid}_G::帖子详情点击"}"
                            )

                            // The activity to start from comes from ZActivityManager, not from the
                            // row's context.
                            val mActivity = ZActivityManager.getInstance().currentActivity
                            val intent = Intent()
                            intent.setClass(ZActivityManager.getInstance().currentActivity, PostDetailsActivity::class.java)
                            // TOPIC_ID carries the post id. The cast to Serializable makes Kotlin
                            // pick the Serializable overload of putExtra.
                            intent.putExtra("TOPIC_ID", it.id as Serializable)
                            mActivity.startActivity(intent)
                        }
                    }
                }
            // Grid mode hides the single-post layout.
            holder.itemView.mRecyclerView.visibility = View.VISIBLE
            holder.itemView.user_layout.visibility = View.GONE
        } else {
            // Normal rows put every view a previous bind may have changed back to its default
            // before filling it, because BaseQuickAdapter reuses holders across beans of different
            // kinds.
            holder.itemView.mRecyclerView.visibility = View.GONE
            holder.itemView.user_layout.visibility = View.VISIBLE
            holder.itemView.invitationChildView.visibility = View.GONE

            // Post cards show all three groups. The marketing branch below hides them again.
            holder.itemView.groupFollowerVisibilitySettings.visibility = View.VISIBLE
            holder.itemView.groupFollowerVisibilitySubscribeButton.visibility = View.VISIBLE
            holder.itemView.groupFollowerVisibilityShareButton.visibility = View.VISIBLE
            holder.itemView.tvOnlyNameViewHolderDescTitle.visibility = View.VISIBLE
            // Cleared first so that a bean without text does not show the previous bean's text.
            holder.itemView.tvOnlyNameViewHolderDescTitle.text = ""
            // Hidden by default and shown only when postBo.levelJiao is not null.
            holder.itemView.iv_levelAngle.visibility = View.GONE
            if (item.postBo != null) {
                if (StringUtil.isEmpty(item.postBo?.avatar)) {
                    // Resource id 0 clears the image, so an empty avatar does not leave the
                    // recycled row's previous picture.
                    holder.itemView.user_icon.setImageResource(0)
                } else {
                    ImageLoader.displayImage(item.postBo?.avatar, holder.itemView.user_icon)
                }
                item.postBo?.let {
                    it.levelJiao?.let { levelAngle ->
                        ImageLoader.displayImage(levelAngle, holder.itemView.iv_levelAngle)
                        holder.itemView.iv_levelAngle.visibility = View.VISIBLE
                    }
                }
                holder.itemView.user_name_tv?.let { it.text = item.postBo?.nickname }
                // Only ParseException from ZR.getCommentTime is caught. On that error the
                // assignment never happens, and the view keeps the text from its previous bind.
                try {
                    holder.itemView.tvOnlyNameViewHolderCreateTime?.text =
                        if (!StringUtil.isEmpty(item.postBo?.createTime)) ZR.getCommentTime(item.postBo?.createTime) else ""
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                // INVISIBLE rather than GONE keeps the badge's space in the layout when the post
                // has no chef image.
                if (!item.postBo?.identifyChefImg.isNullOrEmpty()) {
                    item.postBo?.let {
                        if (it.identifyChefImg != null) {
                            ImageLoader.displayImage(it.identifyChefImg, holder.itemView.grade_iv)
                        }
                    }
                    holder.itemView.grade_iv.visibility = View.VISIBLE
                } else {
                    holder.itemView.grade_iv.visibility = View.INVISIBLE
                }
                // There are two follow models. When compatibleFollow is true, compatibleStatus ==
                // 1 means followed. Otherwise isFollow > 0 means followed, and in that case the
                // subscribe group is also hidden. isSelected is set together with the text so the
                // view's selected state matches the label.
                if (item.postBo?.let { it.compatibleFollow } == true) {
                    holder.itemView.tvPersonalSubscribe.let { tv ->
                        tv.isSelected = item.postBo?.compatibleStatus == 1
                        tv.text = if (item.postBo?.compatibleStatus == 1) "已关注" else "关注"
                    }
                } else {
                    holder.itemView.tvPersonalSubscribe.let { tv ->
                        tv.isSelected = item.postBo?.isFollow!! > 0
                        tv.text = if (item.postBo!!.isFollow > 0) "已关注" else "关注"
                        holder.itemView.groupFollowerVisibilitySubscribeButton.visibility =
                            if (item.postBo?.isFollow!! > 0) View.GONE else View.VISIBLE
                    }
                }

                // Title part that is shown in bold
                val stringTitle =
                    if (item.postBo?.isGood == 1) " " + item.postBo?.title + "  " else item.postBo?.title + "  "
                // The shown text is the title, two spaces, then the content. Featured posts
                // (isGood == 1) get extra leading spaces: one inside stringTitle and two more in
                // titleName, with index 0 kept for the icon span. Example, title "Soup", content
                // "Hot", isGood 1: stringTitle is " Soup  " (7 chars) and titleName is "   Soup
                // Hot". Not featured: stringTitle is "Soup  " (6 chars) and titleName is "Soup
                // Hot".
                val titleListName =
                    if (!StringUtil.isEmpty(stringTitle)) {
                        if (item.postBo?.isGood == 1) " " + item.postBo?.title + "  " + item.postBo?.content else item.postBo?.title + "  " + item.postBo?.content
                    } else {
                        if (item.postBo?.isGood == 1) "  " + item.postBo!!.content else item.postBo!!.content
                    }
                val titleName = if (item.postBo?.isGood == 1) "  $titleListName" else titleListName
                // iv_marrowBg follows the featured flag and is hidden again for non-featured posts
                // on recycled rows.
                if (item.postBo?.isGood == 1) {
                    holder.itemView.iv_marrowBg.visibility = View.VISIBLE
                } else {
                    holder.itemView.iv_marrowBg.visibility = View.GONE
                }
                if (!StringUtil.isEmpty(titleName)) {
                    val spanType = SpannableString(titleName)
                    if (!StringUtil.isEmpty(stringTitle)) {
                        // Bold runs from 0 to stringTitle.length within titleName. In the featured
                        // example it covers "   Soup", because titleName carries two more leading
                        // spaces than stringTitle. In the plain example it covers "Soup  ".
                        spanType.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            stringTitle.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    if (item.postBo?.isGood == 1) {
                        // The featured icon replaces character 0, which is a space. Its bounds are
                        // set to its intrinsic size first, because a drawable has empty bounds
                        // until they are set, and an image span draws it at those bounds.
                        val drawableCube = holder.itemView.context.resources.getDrawable(
                            R.mipmap.ic_jinghua,
                            null
                        )
                        drawableCube.setBounds(
                            0,
                            0,
                            drawableCube.intrinsicWidth,
                            drawableCube.intrinsicHeight
                        )
                        val centerAlignImageSpan = CenterAlignImageSpan(drawableCube)
                        spanType.setSpan(
                            centerAlignImageSpan,
                            0,
                            1,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    holder.itemView.tvOnlyNameViewHolderDescTitle.text = spanType
                    // Cut the text to five lines and append a "...全文" marker
                    holder.itemView.tvOnlyNameViewHolderDescTitle.post {
                        // post defers this check until the TextView has laid out the new text,
                        // since lineCount is not reliable right after setting it. Text of five
                        // lines or fewer keeps the spans already set above.
                        if (holder.itemView.tvOnlyNameViewHolderDescTitle.lineCount > 5) {
                            var firstTitle =
                                StringLengthsUtil.getMultipleLines(holder.itemView.tvOnlyNameViewHolderDescTitle, 5)
                            // Seven characters are removed from the five-line text before the
                            // six-character "...全文" suffix is appended. Example: 120 characters of
                            // five-line text become 113, then 119 with the suffix.
                            firstTitle = firstTitle.substring(0, firstTitle.length - 7)
                            // The shortened text is a new SpannableString without spans, so the
                            // bold and icon spans are applied again with the same offsets as
                            // before.
                            val spanTypeFirst = SpannableString(firstTitle)
                            if (!StringUtil.isEmpty(stringTitle)) {
                                spanTypeFirst.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    0,
                                    stringTitle.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                            if (item.postBo?.isGood == 1) {
                                val drawableCube = holder.itemView.context.resources.getDrawable(
                                    R.mipmap.ic_jinghua,
                                    null
                                )
                                drawableCube.setBounds(
                                    0,
                                    0,
                                    drawableCube.intrinsicWidth,
                                    drawableCube.intrinsicHeight
                                )
                                val centerAlignImageSpan = CenterAlignImageSpan(drawableCube)
                                spanTypeFirst.setSpan(
                                    centerAlignImageSpan,
                                    0,
                                    1,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                            val spanType2 = SpannableString("...全文")
                            // The colour span covers indices 3 and 4 of "...全文", the two
                            // characters after the dots. The dots keep the normal text colour.
                            spanType2.setSpan(
                                ForegroundColorSpan(holder.itemView.context.getColor(R.color.color_4D83CD)),
                                3,
                                5,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            val spannableStringBuilder = SpannableStringBuilder()
                            spannableStringBuilder.append(spanTypeFirst)
                            spannableStringBuilder.append(spanType2)
                            holder.itemView.tvOnlyNameViewHolderDescTitle.text = spannableStringBuilder
                        }
                    }
                } else {
                    holder.itemView.tvOnlyNameViewHolderDescTitle.text = ""
                }
                // Each subject becomes a PostDetailsSubAndCircle with a null circle. The tag row
                // stays hidden when the post has no subjects.
                val list = arrayListOf<PostDetailsSubAndCircle>()
                holder.itemView.tagFlowGuanzhuFragment.visibility = View.GONE
                if (item.postBo?.subject != null && item.postBo?.subject!!.isNotEmpty()) {
                    holder.itemView.tagFlowGuanzhuFragment.visibility = View.VISIBLE
                    for (subject in item.postBo?.subject!!)
                        list.add(PostDetailsSubAndCircle(subject, null))
                }
                // removeAllViews drops the tag views from the previous bind before the new adapter
                // is set.
                holder.itemView.tagFlowGuanzhuFragment.removeAllViews()
                val tagAdapter = object : TagAdapter<PostDetailsSubAndCircle>(list) {
                    override fun getView(
                        parent: FlowLayout?,
                        position: Int,
                        subjectAndCircle: PostDetailsSubAndCircle?
                    ): View {
                        // Each tag is a plain TextView holding the subject title. A null subject
                        // or title gives an empty tag.
                        val tagView = TextView(holder.itemView.context)
                        tagView.text = subjectAndCircle?.subject?.title
                        return tagView
                    }
                }
                holder.itemView.tagFlowGuanzhuFragment.adapter = tagAdapter
                // The listener reads the list built for this bind, so position matches the tags
                // created here. Taps on entries whose subject is null do nothing.
                holder.itemView.tagFlowGuanzhuFragment.setOnTagClickListener { view, position, _ ->
                    val subject = list[position].subject
                    if (subject != null) {

                        // Unlike the grid click, the post fields come from data at the holder's
                        // current layoutPosition. G holds the subject as title:id followed by the
                        // topic-detail marker.
                        val abTestValue = StringUtil.getAbTestValue(item.postBo?.abTest)
                        if (data != null)
                            Application.APP.get()?.sentEvent(
                                "ChefTalk_Community_ChefApp_900074",
                                "Click",
                                "A::${mTagName}-${abTestValue}_B::" +
                                        "帖子:${if (StringUtil.isEmpty(data[holder.layoutPosition].postBo?.title)) "" else data[holder.layoutPosition].postBo?.title}_C::${data[holder.layoutPosition].postBo?.id}" +
                                        "_D::${holder.layoutPosition}_E::_F::${if (StringUtil.isEmpty(data[holder.layoutPosition].postBo?.aid)) "" else "${data[holder.layoutPosition].postBo?.aid}" +
                                                "_G::" +
                                                "${subject.title + ":" + subject.id}" +
                                                ":话题详情点击"}"
                            )
                        // Subjects in MARKETING or MARKETEXPIRE status follow their own linkType
                        // and link through JumpUtil, with an empty fourth argument. Any other
                        // status opens HuaTiXiangQingActivity with the subject id as TOPIC_ID.
                        if (subject.status == "MARKETING" || subject.status == "MARKETEXPIRE") {
                            JumpUtil.judgeJump(
                                view,
                                subject.linkType,
                                subject.link,
                                ""
                            )
                        } else {
                            val mActivity = ZActivityManager.getInstance().currentActivity
                            val intent = Intent()
                            intent.setClass(
                                ZActivityManager.getInstance().currentActivity,
                                HuaTiXiangQingActivity::class.java
                            )
                            intent.putExtra("TOPIC_ID", subject.id)
                            mActivity.startActivity(intent)
                        }
                    }
                    return@setOnTagClickListener true
                }
                // In the media block, videos win over images. With no videos, more than one image
                // uses the multi-picture layout, exactly one uses the single-picture layout, and
                // no images leaves the block empty.
                holder.itemView.llWithoutChildView.removeAllViews()
                if (item.postBo?.pvideos.isNullOrEmpty()) {
                    if (!item.postBo?.imagesList.isNullOrEmpty()) {
                        val inflater =
                            holder.itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        // Only the first three images are shown. Example: five images fill
                        // ivImageGuanzhuOne, Two and Three with images 0, 1 and 2, and indexes 3
                        // and 4 fall into the empty else branch.
                        if (item.postBo?.imagesList!!.size > 1) {
                            // The layout is inflated with a null parent, so its root layout
                            // parameters are not applied from the XML before addView.
                            val inflate: View? = inflater.inflate(
                                R.layout.fragment_follower_itemview_multiple_pics_type,
                                null
                            )
                            for ((index, images) in item.postBo?.imagesList!!.withIndex()) {
                                when (index) {
                                    0 -> {
                                        val ivImageGuanzhuOne =
                                            inflate?.findViewById<ImageView>(R.id.ivImageGuanzhuOne) as ImageView
                                        ZR.setImageViewWithRoundCardWithoutSettingSize(
                                            ivImageGuanzhuOne,
                                            item.postBo?.imagesList?.get(index)
                                        )
                                    }
                                    1 -> {
                                        val ivImageGuanzhuTwo =
                                            inflate?.findViewById<ImageView>(R.id.ivImageGuanzhuTwo) as ImageView
                                        ZR.setImageViewWithRoundCardWithoutSettingSize(
                                            ivImageGuanzhuTwo,
                                            item.postBo?.imagesList?.get(index)
                                        )
                                    }
                                    2 -> {
                                        val ivImageGuanzhuThree =
                                            inflate?.findViewById<ImageView>(R.id.ivImageGuanzhuThree) as ImageView
                                        ZR.setImageViewWithRoundCardWithoutSettingSize(
                                            ivImageGuanzhuThree,
                                            item.postBo?.imagesList?.get(index)
                                        )
                                    }
                                    else -> {

                                    }
                                }
                            }
                            holder.itemView.llWithoutChildView.addView(inflate)
                        } else {
                            val inflate: View? = inflater.inflate(
                                R.layout.fragment_follower_itemview_single_pic_type,
                                null
                            )
                            if (inflate != null) {
                                val ivImageGuanzhuOneTwo =
                                    inflate.findViewById<ImageView>(R.id.ivImageGuanzhuOneTwo) as ImageView
                                ZR.setImageViewWithRoundCardWithoutSettingSize(
                                    ivImageGuanzhuOneTwo,
                                    item.postBo?.imagesList?.get(0)
                                )
                                holder.itemView.llWithoutChildView.addView(inflate)
                            }
                        }
                    }
                } else {
                    // A video post shows one cover view in place of the pictures.
                    val inflater =
                        holder.itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val inflate: View? = inflater.inflate(
                        R.layout.itemview_discover_video_type,
                        null
                    )
                    inflate?.let {
                        val rivVideo = it.findViewById<RoundishImageView>(R.id.riv_video_pic)
                        // The cover is chosen in order: videoImageUser, then videoImage, both
                        // passed through StringUtil.spliceHttpsUrl. Only when both are empty does
                        // ZR.loadVideoScreenshot take a frame from the first video URL with the
                        // value 1L. With none of these, the cover view stays unset.
                        when {
                            !StringUtil.isEmpty(item.postBo!!.videoImageUser) -> {
                                ImageLoader.displayImage(
                                    StringUtil.spliceHttpsUrl(item.postBo!!.videoImageUser),
                                    rivVideo
                                )
                            }
                            !StringUtil.isEmpty(item.postBo!!.videoImage) -> {
                                ImageLoader.displayImage(
                                    StringUtil.spliceHttpsUrl(item.postBo!!.videoImage),
                                    rivVideo
                                )
                            }
                            item.postBo!!.pvideos != null && item.postBo!!.pvideos.isNotEmpty() -> {
                                ZR.loadVideoScreenshot(
                                    holder.itemView.context,
                                    item.postBo!!.pvideos[0],
                                    rivVideo,
                                    1L
                                )
                            }
                            else -> {
                            }
                        }

                    }
                    holder.itemView.llWithoutChildView.addView(inflate)
                }

                // Favourite state: isCollection 0 shows the uncollected label in the dark colour
                // with icon_collection. A positive value shows the collected colour with
                // icon_collected. Any non-zero value gets the collected label, but a negative
                // value leaves colour and icon as the recycled row had them.
                holder.itemView.tvGuanzhuFragmentFavorite.text =
                    if (item.postBo?.isCollection == 0) "收藏" else "已收藏"
                if (item.postBo?.isCollection == 0) {
                    holder.itemView.tvGuanzhuFragmentFavorite.setTextColor(
                        Utils.getApp().getColor(R.color.color_1C1C1E)
                    )
                    holder.itemView.tvGuanzhuFragmentFavorite.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.icon_collection,
                        0,
                        0,
                        0
                    )
                } else if (item.postBo!!.isCollection > 0) {
                    holder.itemView.tvGuanzhuFragmentFavorite.setTextColor(
                        Utils.getApp().getColor(R.color.color_FCB351)
                    )
                    holder.itemView.tvGuanzhuFragmentFavorite.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.icon_collected,
                        0,
                        0,
                        0
                    )
                }

                // Like count: 0 shows the plain like label. Any other count is formatted by
                // convertCountToStrUnit, with the count and unit joined without a separator.
                holder.itemView.tvGuanzhuFragmentThumbUp.text =
                    if (item.postBo?.praiseNum == 0) "点赞" else item.postBo?.let {
                        convertCountToStrUnit(it.praiseNum, "") { count, unit -> "$count$unit" }
                    }
                // isPraise picks colour and icon the same way as the favourite state: 0 is not
                // liked, a positive value is liked, and a negative value leaves the previous look.
                if (item.postBo?.isPraise == 0) {
                    holder.itemView.tvGuanzhuFragmentThumbUp.setTextColor(
                        Utils.getApp().getColor(R.color.color_1C1C1E)
                    )
                    holder.itemView.tvGuanzhuFragmentThumbUp.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.thumb_up,
                        0,
                        0,
                        0
                    )
                } else if (item.postBo!!.isPraise > 0) {
                    holder.itemView.tvGuanzhuFragmentThumbUp.setTextColor(
                        Utils.getApp().getColor(R.color.color_FCB351)
                    )
                    holder.itemView.tvGuanzhuFragmentThumbUp.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.thumb_up_selected,
                        0,
                        0,
                        0
                    )
                }

                // Comment count: 0 shows the comment label and a positive count shows the
                // formatted number. A negative count leaves the text from the previous bind.
                if (item.postBo?.commentNum == 0) {
                    holder.itemView.tvGuanzhuFragmentComment.text = "评论"
                } else if (item.postBo?.commentNum!! > 0) {
                    holder.itemView.tvGuanzhuFragmentComment.text =
                        convertCountToStrUnit(item.postBo!!.commentNum, "") { count, unit -> "$count$unit" }
                }
            } else if (item.showAdCoverBo != null) {
                // Marketing cards reuse the post layout but hide the follow, share and settings
                // groups and the tag row. user_layout is shown here and hidden again for
                // FIND_Activity.
                holder.itemView.user_layout.visibility = View.VISIBLE
                holder.itemView.invitationChildView.visibility = View.GONE
                holder.itemView.groupFollowerVisibilitySettings.visibility = View.GONE
                holder.itemView.groupFollowerVisibilitySubscribeButton.visibility = View.GONE
                holder.itemView.groupFollowerVisibilityShareButton.visibility = View.GONE
                holder.itemView.tagFlowGuanzhuFragment.visibility = View.GONE
                holder.itemView.tvOnlyNameViewHolderDescTitle.visibility = View.VISIBLE
                holder.itemView.tvOnlyNameViewHolderDescTitle.text = ""
                // The whole ad title is bold. With a null title the text stays empty from the
                // reset just above.
                if (item.showAdCoverBo!!.title != null) {
                    val spanType = SpannableString(item.showAdCoverBo!!.title)
                    spanType.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        item.showAdCoverBo!!.title!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    holder.itemView.tvOnlyNameViewHolderDescTitle.text = spanType

                }
                // Author fields come from the ad itself (nickName, createTime, userImage), not
                // from a post.
                holder.itemView.user_name_tv.text = item.showAdCoverBo!!.nickName
                try {
                    holder.itemView.tvOnlyNameViewHolderCreateTime.text =
                        if (!StringUtil.isEmpty(item.showAdCoverBo!!.createTime)) ZR.getCommentTime(
                            item.showAdCoverBo!!.createTime
                        ) else ""
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                if (StringUtil.isEmpty(item.showAdCoverBo!!.userImage)) {
                    holder.itemView.user_icon.setImageResource(0)
                } else {
                    ImageLoader.displayImage(
                        item.showAdCoverBo!!.userImage,
                        holder.itemView.user_icon
                    )
                }
                // Clears any background an earlier FIND_RECIPES bind set on this container. The
                // FIND_RECIPES case sets it again for each cover it adds.
                holder.itemView.llWithoutChildView.setBackgroundResource(0)
                // The position string decides the media block. Only the banner, recipe and topic
                // cases clear llWithoutChildView before adding to it.
                when (item.showAdCoverBo!!.position) {
                    "FIND_BANNER" -> {
                        holder.itemView.llWithoutChildView.removeAllViews()
                        val inflater =
                            holder.itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val view = holder.itemView.llWithoutChildView
                        val inflate: View? =
                            inflater.inflate(R.layout.fragment_follower_itemview_banner_type, null)
                        ImageLoader.displayImage(
                            item.showAdCoverBo!!.image,
                            inflate?.findViewById<RoundishImageView>(R.id.bannerFollowerType)
                        )
                        // A banner tap sends a click event with the fixed Banner label. It then
                        // jumps only when linkType is non-null, converting it with toInt and
                        // passing link and minProgramId to JumpUtil.
                        inflate?.setOnClickListener { v: View? ->
                            Application.APP.get()?.sentEvent(
                                "ChefTalk_Community_ChefApp_900074",
                                "Click",
                                "A::社区:Banner_B::${if (StringUtil.isEmpty(item.showAdCoverBo!!.title)) "" else item.showAdCoverBo!!.title}_C::${item.showAdCoverBo!!.id}" +
                                        "_D::${item.showAdCoverBo!!.index}_E::_F::_G::Banner详情点击"
                            )
                            item.showAdCoverBo!!.linkType?.let {
                                JumpUtil.judgeJump(
                                    inflate,
                                    it.toInt(),
                                    item.showAdCoverBo!!.link,
                                    item.showAdCoverBo!!.minProgramId
                                )
                            }
                        }
                        view.addView(inflate)
                    }
                    "FIND_Activity" -> {
                        // FIND_Activity nests a complete post card inside invitationChildView. A
                        // second only_name_view_holder layout is inflated and filled from
                        // showAdCoverBo.postBo with the same steps as the post card, but every tap
                        // on it follows the ad's link.
                        holder.itemView.user_layout.visibility = View.GONE
                        holder.itemView.invitationChildView.visibility = View.VISIBLE
                        holder.itemView.invitationChildView.removeAllViews()
                        val inflater =
                            holder.itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val view = holder.itemView.invitationChildView
                        // A fresh nested card is inflated on every bind. The card from the
                        // previous bind was dropped by removeAllViews just above.
                        val inflate: View =
                            inflater.inflate(R.layout.only_name_view_holder, null)
                        // In the nested card the subscribe and share groups and the featured
                        // background are always hidden.
                        inflate?.groupFollowerVisibilitySubscribeButton?.visibility = View.GONE
                        inflate?.groupFollowerVisibilityShareButton?.visibility = View.GONE
                        inflate?.iv_marrowBg?.visibility = View.GONE

                        inflate?.v_find_activity_bg?.visibility =
                            inflate.visibility
                        inflate?.iv_find_activity_icon?.visibility =
                            inflate.visibility
                        // Tapping anywhere on the nested card sends the marketing click event.
                        // When linkType is set, it then jumps through JumpUtil with the ad's link
                        // and minProgramId.
                        inflate?.setOnClickListener {
                            Application.APP.get()?.sentEvent(
                                "ChefTalk_Community_ChefApp_900074",
                                "Click",
                                "A::社区:${mTagName}_B::营销广告:" +
                                        "${if (StringUtil.isEmpty(item.showAdCoverBo?.postBo?.title)) "" else item.showAdCoverBo?.postBo?.title}" +
                                        "_C::_D::${item.showAdCoverBo?.index}_E::_F::_G::营销点位点击"
                            )
                            item.showAdCoverBo?.linkType?.let {
                                JumpUtil.judgeJump(
                                    inflate,
                                    it.toInt(),
                                    item.showAdCoverBo?.link,
                                    item.showAdCoverBo?.minProgramId
                                )
                            }
                        }
                        // imageIcon is shown even when postBo is null. All author, text and media
                        // parts below need postBo.
                        ImageLoader.displayImage(
                            item.showAdCoverBo!!.imageIcon,
                            inflate?.iv_find_activity_icon
                        )
                        // With no postBo the nested card is added with only its icon and tap
                        // handler set.
                        if (item.showAdCoverBo!!.postBo != null) {
                            if (StringUtil.isEmpty(item.showAdCoverBo!!.postBo?.avatar)) {
                                inflate?.user_icon?.setImageResource(0)
                            } else {
                                ImageLoader.displayImage(
                                    item.showAdCoverBo?.postBo?.avatar,
                                    inflate?.user_icon
                                )
                            }
                            inflate?.user_name_tv?.let { it.text = item.showAdCoverBo?.postBo?.nickname }
                            item.showAdCoverBo?.postBo?.let {
                                it.levelJiao?.let { levelAngle ->
                                    ImageLoader.displayImage(levelAngle, inflate.iv_levelAngle)
                                    inflate.iv_levelAngle.visibility = View.VISIBLE
                                }
                            }
                            try {
                                inflate?.tvOnlyNameViewHolderCreateTime?.text =
                                    if (!StringUtil.isEmpty(item.showAdCoverBo!!.postBo?.createTime)) ZR.getCommentTime(
                                        item.showAdCoverBo?.postBo?.createTime
                                    ) else ""
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                            if (!item.showAdCoverBo?.postBo?.identifyChefImg.isNullOrEmpty()) {
                                item.showAdCoverBo?.postBo?.let {
                                    if (it.identifyChefImg != null) {
                                        ImageLoader.displayImage(
                                            it.identifyChefImg,
                                            inflate?.grade_iv
                                        )
                                    }
                                }
                                inflate?.grade_iv?.visibility = View.VISIBLE
                            } else {
                                inflate?.grade_iv?.visibility = View.INVISIBLE
                            }
                            // Title part that is shown in bold
                            val stringTitle =
                                if (item.showAdCoverBo!!.postBo!!.isGood == 1) " ${item.showAdCoverBo!!.postBo!!.title}  " else item.showAdCoverBo!!.postBo!!.title + "  "
                            // The title is laid out exactly as on the post card, so the same
                            // worked example, bold range and icon offset apply.
                            val titleListName =
                                if (!StringUtil.isEmpty(stringTitle)) {
                                    if (item.showAdCoverBo!!.postBo!!.isGood == 1) " ${item.showAdCoverBo!!.postBo!!.title}  ${item.showAdCoverBo!!.postBo!!.content}" else item.showAdCoverBo!!.postBo!!.title + "  " + item.showAdCoverBo!!.postBo!!.content
                                } else {
                                    if (item.showAdCoverBo!!.postBo!!.isGood == 1) "  ${item.showAdCoverBo!!.postBo!!.content}" else item.showAdCoverBo!!.postBo!!.content
                                }
                            val titleName =
                                if (item.showAdCoverBo!!.postBo!!.isGood == 1) "  $titleListName" else titleListName
                            if (!StringUtil.isEmpty(titleName)) {
                                val spanType = SpannableString(titleName)
                                if (!StringUtil.isEmpty(stringTitle)) {
                                    spanType.setSpan(
                                        StyleSpan(Typeface.BOLD),
                                        0,
                                        stringTitle.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                                if (item.showAdCoverBo!!.postBo!!.isGood == 1) {
                                    val drawableCube = inflate.context.resources.getDrawable(
                                        R.mipmap.ic_jinghua,
                                        null
                                    )
                                    drawableCube.setBounds(
                                        0,
                                        0,
                                        drawableCube.intrinsicWidth,
                                        drawableCube.intrinsicHeight
                                    )
                                    val centerAlignImageSpan = CenterAlignImageSpan(drawableCube)
                                    spanType.setSpan(
                                        centerAlignImageSpan,
                                        0,
                                        1,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                }
                                inflate?.tvOnlyNameViewHolderDescTitle?.text = spanType
                                // Cut the text to five lines and append a "...全文" marker
                                inflate?.tvOnlyNameViewHolderDescTitle?.post {
                                    // The same five-line cut as the post card, measured on the
                                    // nested card's own TextView.
                                    if (inflate.tvOnlyNameViewHolderDescTitle.lineCount > 5) {
                                        var firstTitle =
                                            StringLengthsUtil.getMultipleLines(
                                                inflate.tvOnlyNameViewHolderDescTitle,
                                                5
                                            )
                                        firstTitle = firstTitle.substring(0, firstTitle.length - 7)
                                        val spanTypeFirst = SpannableString(firstTitle)
                                        if (!StringUtil.isEmpty(stringTitle)) {
                                            spanTypeFirst.setSpan(
                                                StyleSpan(Typeface.BOLD),
                                                0,
                                                stringTitle.length,
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )
                                        }
                                        if (item.showAdCoverBo?.postBo?.isGood == 1) {
                                            val drawableCube =
                                                inflate.context.resources.getDrawable(
                                                    R.mipmap.ic_jinghua,
                                                    null
                                                )
                                            drawableCube.setBounds(
                                                0,
                                                0,
                                                drawableCube.intrinsicWidth,
                                                drawableCube.intrinsicHeight
                                            )
                                            val centerAlignImageSpan =
                                                CenterAlignImageSpan(drawableCube)
                                            spanTypeFirst.setSpan(
                                                centerAlignImageSpan,
                                                0,
                                                1,
                                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                            )
                                        }
                                        val spanType2 = SpannableString("...全文")
                                        spanType2.setSpan(
                                            ForegroundColorSpan(inflate.context.getColor(R.color.color_4D83CD)),
                                            3,
                                            5,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        val spannableStringBuilder = SpannableStringBuilder()
                                        spannableStringBuilder.append(spanTypeFirst)
                                        spannableStringBuilder.append(spanType2)
                                        inflate.tvOnlyNameViewHolderDescTitle.text =
                                            spannableStringBuilder
                                    }
                                }
                            } else {
                                inflate?.tvOnlyNameViewHolderDescTitle?.text = ""
                            }
                            // Tags are built from postBo.subject as on the post card, but for
                            // display only; their tap handler is replaced below.
                            val list = arrayListOf<PostDetailsSubAndCircle>()
                            inflate?.tagFlowGuanzhuFragment?.visibility = View.GONE
                            if (item.showAdCoverBo?.postBo?.subject != null && item.showAdCoverBo?.postBo?.subject!!.isNotEmpty()) {
                                inflate?.tagFlowGuanzhuFragment?.visibility = View.VISIBLE
                                for (subject in item.showAdCoverBo?.postBo?.subject!!)
                                    list.add(PostDetailsSubAndCircle(subject, null))
                            }
                            inflate?.tagFlowGuanzhuFragment?.removeAllViews()
                            val tagAdapter = object : TagAdapter<PostDetailsSubAndCircle>(list) {
                                override fun getView(
                                    parent: FlowLayout?,
                                    position: Int,
                                    subjectAndCircle: PostDetailsSubAndCircle?
                                ): View {
                                    val tagView = TextView(inflate.context)
                                    tagView.text = subjectAndCircle?.subject?.title
                                    return tagView
                                }
                            }
                            inflate?.tagFlowGuanzhuFragment?.adapter = tagAdapter
                            // Unlike on post cards, a tag tap ignores the subject and follows the
                            // ad's own link.
                            inflate?.tagFlowGuanzhuFragment?.setOnTagClickListener { v, _, _ ->
                                item.showAdCoverBo?.linkType?.let {
                                    JumpUtil.judgeJump(
                                        v,
                                        it.toInt(),
                                        item.showAdCoverBo?.link,
                                        item.showAdCoverBo?.minProgramId
                                    )
                                }
                                return@setOnTagClickListener true
                            }
                            // The nested card's media block is chosen the same way as the post
                            // card's: a video cover first, otherwise the single or multi-picture
                            // layout.
                            inflate?.llWithoutChildView?.removeAllViews()
                            if (item.showAdCoverBo?.postBo?.pvideos.isNullOrEmpty()) {
                                if (!item.showAdCoverBo?.postBo?.imagesList.isNullOrEmpty()) {
                                    val inflater =
                                        inflate!!.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                                    if (item.showAdCoverBo?.postBo?.imagesList!!.size > 1) {
                                        val inflate2: View? = inflater.inflate(
                                            R.layout.fragment_follower_itemview_multiple_pics_type,
                                            null
                                        )
                                        for ((index, images) in item.showAdCoverBo?.postBo?.imagesList!!.withIndex()) {
                                            when (index) {
                                                0 -> {
                                                    val ivImageGuanzhuOne =
                                                        inflate2?.findViewById<ImageView>(R.id.ivImageGuanzhuOne) as ImageView
                                                    ZR.setImageViewWithRoundCardWithoutSettingSize(
                                                        ivImageGuanzhuOne,
                                                        item.showAdCoverBo?.postBo?.imagesList?.get(
                                                            index
                                                        )
                                                    )
                                                }
                                                1 -> {
                                                    val ivImageGuanzhuTwo =
                                                        inflate2?.findViewById<ImageView>(R.id.ivImageGuanzhuTwo) as ImageView
                                                    ZR.setImageViewWithRoundCardWithoutSettingSize(
                                                        ivImageGuanzhuTwo,
                                                        item.showAdCoverBo?.postBo?.imagesList?.get(
                                                            index
                                                        )
                                                    )
                                                }
                                                2 -> {
                                                    val ivImageGuanzhuThree =
                                                        inflate2?.findViewById<ImageView>(R.id.ivImageGuanzhuThree) as ImageView
                                                    ZR.setImageViewWithRoundCardWithoutSettingSize(
                                                        ivImageGuanzhuThree,
                                                        item.showAdCoverBo?.postBo?.imagesList?.get(
                                                            index
                                                        )
                                                    )
                                                }
                                                else -> {

                                                }
                                            }
                                        }
                                        inflate?.llWithoutChildView?.addView(inflate2)
                                    } else {
                                        val inflate2: View? = inflater.inflate(
                                            R.layout.fragment_follower_itemview_single_pic_type,
                                            null
                                        )
                                        if (inflate2 != null) {
                                            val ivImageGuanzhuOneTwo =
                                                inflate2.findViewById<ImageView>(R.id.ivImageGuanzhuOneTwo) as ImageView
                                            ZR.setImageViewWithRoundCardWithoutSettingSize(
                                                ivImageGuanzhuOneTwo,
                                                item.showAdCoverBo?.postBo?.imagesList?.get(0)
                                            )
                                            inflate?.llWithoutChildView?.addView(inflate2)
                                        }
                                    }
                                }
                            } else {
                                val inflater =
                                    inflate!!.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                                val inflate2: View? = inflater.inflate(
                                    R.layout.itemview_discover_video_type,
                                    null
                                )
                                inflate2?.let {
                                    val rivVideo = it.findViewById<RoundishImageView>(R.id.riv_video_pic)
                                    when {
                                        !StringUtil.isEmpty(item.showAdCoverBo!!.postBo!!.videoImageUser) -> {
                                            ImageLoader.displayImage(
                                                StringUtil.spliceHttpsUrl(item.showAdCoverBo!!.postBo!!.videoImageUser),
                                                rivVideo
                                            )
                                        }
                                        !StringUtil.isEmpty(item.showAdCoverBo!!.postBo!!.videoImage) -> {
                                            ImageLoader.displayImage(
                                                StringUtil.spliceHttpsUrl(item.showAdCoverBo!!.postBo!!.videoImage),
                                                rivVideo
                                            )
                                        }
                                        item.showAdCoverBo!!.postBo!!.pvideos != null && item.showAdCoverBo!!.postBo!!.pvideos.isNotEmpty() -> {
                                            ZR.loadVideoScreenshot(
                                                inflate.context,
                                                item.showAdCoverBo!!.postBo!!.pvideos[0],
                                                rivVideo,
                                                1L
                                            )
                                        }
                                        else -> {
                                        }
                                    }
                                }
                                inflate?.llWithoutChildView?.addView(inflate2)
                            }
                            // Counters and their colours follow the same rules as on the post
                            // card, read from showAdCoverBo.postBo.
                            inflate?.tvGuanzhuFragmentFavorite?.text =
                                if (item.showAdCoverBo?.postBo?.isCollection == 0) "收藏" else "已收藏"
                            if (item.showAdCoverBo?.postBo?.isCollection == 0) {
                                inflate?.tvGuanzhuFragmentFavorite?.setTextColor(
                                    Utils.getApp().getColor(R.color.color_1C1C1E)
                                )
                                inflate?.tvGuanzhuFragmentFavorite?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    R.drawable.icon_collection,
                                    0,
                                    0,
                                    0
                                )
                            } else if (item.showAdCoverBo?.postBo!!.isCollection > 0) {
                                inflate?.tvGuanzhuFragmentFavorite?.setTextColor(
                                    Utils.getApp().getColor(R.color.color_FCB351)
                                )
                                inflate?.tvGuanzhuFragmentFavorite?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    R.drawable.icon_collected,
                                    0,
                                    0,
                                    0
                                )
                            }
                            inflate?.tvGuanzhuFragmentThumbUp?.text =
                                if (item.showAdCoverBo?.postBo?.praiseNum == 0) "点赞" else item.showAdCoverBo?.postBo?.let {
                                    convertCountToStrUnit(it.praiseNum, "") { count, unit -> "$count$unit" }
                                }
                            if (item.showAdCoverBo?.postBo?.isPraise == 0) {
                                inflate?.tvGuanzhuFragmentThumbUp?.setTextColor(
                                    Utils.getApp().getColor(R.color.color_1C1C1E)
                                )
                                inflate?.tvGuanzhuFragmentThumbUp?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    R.mipmap.thumb_up,
                                    0,
                                    0,
                                    0
                                )
                            } else if (item.showAdCoverBo?.postBo!!.isPraise > 0) {
                                inflate?.tvGuanzhuFragmentThumbUp?.setTextColor(
                                    Utils.getApp().getColor(R.color.color_FCB351)
                                )
                                inflate?.tvGuanzhuFragmentThumbUp?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    R.mipmap.thumb_up_selected,
                                    0,
                                    0,
                                    0
                                )
                            }
                            if (item.showAdCoverBo?.postBo?.commentNum == 0) {
                                inflate?.tvGuanzhuFragmentComment?.text = "评论"
                            } else if (item.showAdCoverBo?.postBo?.commentNum!! > 0) {
                                inflate?.tvGuanzhuFragmentComment?.text =
                                    convertCountToStrUnit(item.showAdCoverBo?.postBo!!.commentNum, "") { count, unit -> "$count$unit" }
                            }
                        }
                        // The nested card is added even when postBo is null.
                        view.addView(inflate)
                    }
                    "FIND_RECIPES" -> {
                        // FIND_RECIPES stacks one recipe view per cover in llWithoutChildView and
                        // gives the container the rounded background. With a null or empty list
                        // nothing is added, and the background stays cleared.
                        holder.itemView.llWithoutChildView.removeAllViews()
                        val inflater =
                            holder.itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        item.showAdCoverBo!!.recipesCoverBo?.let {
                            for (bo in it) {
                                holder.itemView.llWithoutChildView.setBackgroundResource(R.drawable.rounded_f9f9f9_8dp)
                                val view = holder.itemView.llWithoutChildView
                                val inflate: View? =
                                    inflater.inflate(R.layout.fragment_follower_itemview_recipe_type, null)
                                inflate?.tvBannerTextTitle?.text = bo.title
                                val content = bo.content
                                if (!StringUtil.isEmpty(content)) {
                                    // Non-empty content goes through HtmlUtils.space and then
                                    // HtmlSpanner.fromHtml13. The resulting text is set inside a
                                    // runnable handed to Poster, while the title, nickname and
                                    // images are set at once.
                                    val htmlSpanner = HtmlSpanner()
                                    val spannable =
                                        htmlSpanner.fromHtml13(HtmlUtils.space(content))
                                    val inflateview = inflate
                                    Poster.getInstance().post {
                                        inflateview?.tvBannerTextDesc?.text = spannable
                                    }
                                }
                                inflate?.tvBannerTextWatchCount?.text = bo.nickname
                                ImageLoader.displayImage(
                                    bo.images,
                                    inflate?.findViewById<ImageView>(R.id.ivTopicType)
                                )
                                ImageLoader.displayImage(
                                    bo.image,
                                    inflate?.findViewById<ImageView>(R.id.ivTopicFaceImage)
                                )
                                // A tap sends a click event whose D is the holder's layout
                                // position. It then opens RecipeDetailActivity with the recipe's
                                // art_id as id and its title as title.
                                inflate?.setOnClickListener { v: View? ->
                                    Application.APP.get()?.sentEvent(
                                        "ChefTalk_Community_ChefApp_900074",
                                        "Click",
                                        "A::社区_B:菜谱::${if (StringUtil.isEmpty(bo.title)) "" else bo.title}_C::${bo.art_id}" +
                                                "_D::${holder.layoutPosition}_E::_F::_G::详情点击"
                                    )
                                    val mActivity = ZActivityManager.getInstance().currentActivity
                                    val intent1 = Intent()
                                    intent1.setClass(
                                        ZActivityManager.getInstance().currentActivity,
                                        RecipeDetailActivity::class.java
                                    )
                                    intent1.putExtra("id", bo.art_id)
                                    intent1.putExtra("title", bo.title)
                                    mActivity.startActivity(intent1)
                                }
                                view.addView(inflate)
                            }
                        }
                    }
                    "FIND_THEMES" -> {
                        // FIND_THEMES hides the outer row's description and shows a single topic
                        // view. Only the first cover fills its title, its content rendered with
                        // Html.fromHtml, and its read count formatted by the topic_view_count
                        // string.
                        holder.itemView.llWithoutChildView.removeAllViews()
                        holder.itemView.tvOnlyNameViewHolderDescTitle.visibility = View.GONE
                        val inflater =
                            holder.itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val view = holder.itemView.llWithoutChildView
                        val inflate: View? =
                            inflater.inflate(R.layout.fragment_follower_itemview_topic_type, null)
                        if (item.showAdCoverBo!!.recipesCoverBo != null && item.showAdCoverBo!!.recipesCoverBo!!.isNotEmpty()) {
                            inflate?.tvBannerTextTitle?.text =
                                item.showAdCoverBo!!.recipesCoverBo!![0].title
                            inflate?.tvBannerTextDesc?.text =
                                Html.fromHtml(item.showAdCoverBo!!.recipesCoverBo!![0].content)
                            inflate?.tvBannerTextWatchCount?.text =
                                Utils.getApp().getString(
                                    R.string.topic_view_count,
                                    item.showAdCoverBo!!.recipesCoverBo!![0].readNum
                                )
                        }
                        // The topic image comes from the ad's own image, not from a cover, and is
                        // set even when there are no covers.
                        ZR.setImageViewWithRoundCardWithoutSettingSize(
                            inflate?.findViewById<ImageView>(R.id.ivTopicType),
                            item.showAdCoverBo!!.image
                        )
                        // As with the banner, the tap sends a click event and jumps through
                        // JumpUtil only when linkType is set.
                        inflate?.setOnClickListener { v: View? ->
                            Application.APP.get()?.sentEvent(
                                "ChefTalk_Community_ChefApp_900074",
                                "Click",
                                "A::社区_B::专题:${if (StringUtil.isEmpty(item.showAdCoverBo!!.title)) "" else item.showAdCoverBo!!.title}_C::" +
                                        if (item.showAdCoverBo!!.recipesCoverBo != null && item.showAdCoverBo!!.recipesCoverBo!!.isNotEmpty()) "${item.showAdCoverBo!!.recipesCoverBo!![0].art_id}" else "_D::${holder.layoutPosition}_E::_F::_G::详情点击"
                            )
                            item.showAdCoverBo!!.linkType?.let {
                                JumpUtil.judgeJump(
                                    inflate,
                                    it.toInt(),
                                    item.showAdCoverBo!!.link,
                                    item.showAdCoverBo!!.minProgramId
                                )
                            }
                        }
                        view.addView(inflate)
                    }
                }
            }
        }

    }

    // With an empty list, or a first bean of itemType 0, the count is the base count of one row
    // per bean. Otherwise the count is 1, and convert binds that single row as the grid host.
    // Example: six beans of itemType 1 give one row whose nested grid shows all six.
    override fun getDefItemCount(): Int {
        if (data.size == 0) return super.getDefItemCount()
        return if (data[0].itemType == 0)
            super.getDefItemCount()
        else
            1
    }
}
