/*
 * Drives a horizontal list of cook grades and compares each grade's gradeId with the current
 * grade's gradeId. A lower gradeId counts as passed, an equal one as current, and a higher one as
 * not yet reached. That state picks the icons, the divider colors and the tag for each item.
 * Binding draws the resting look. The horizontal view calls onViewSelected as items become large
 * or small, which swaps in big or small icons from four parallel arrays and reports the selected
 * grade through the callback. setCurrentLevel and setClickCallback must be called before rows bind
 * or are selected, since both fields are used without null checks. The last item always shows a
 * fixed placeholder label instead of its grade name.
 */
package com.evvotia.cheftalk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.callback.AdapterClickCallback;
import com.evvotia.cheftalk.resp.Grade;
import com.evvotia.cheftalk.util.ImageLoader;
import com.evvotia.cheftalk.view.AutoLocateHorizontalView;
import com.evvotia.cheftalk.viewholder.CookLevelViewHolder;

import java.util.List;

/**
 * Description : 等级列表适配器
 */
@NBSInstrumented
public class CookLevelAdapter extends RecyclerView.Adapter<CookLevelViewHolder> implements AutoLocateHorizontalView.IAutoLocateHorizontalView {
    /**
     * Grades in display order; onViewSelected indexes the icon arrays by position in this list,
     * not by gradeId.
     */
    private List<Grade> mGrades;
    /**
     * Receives moveTo on icon taps and refreshData when an item is shown large.
     */
    private AdapterClickCallback<Grade> mClickCallback;
    /**
     * The grade used as the reference for the passed and current checks. setCurrentLevel does not
     * redraw, so it should be set before setDatas.
     */
    private Grade currentLevel;
    /**
     * Holds only the most recently inflated item view, which getItemView returns to the horizontal
     * view.
     */
    private View itemView;

    /**
     * Large icons for grades not yet reached, one per position 0 to 7, used when an item is
     * selected.
     */
    private int[] notBigMeet = new int[]{
            R.mipmap.big_icon0,
            R.mipmap.big_icon1,
            R.mipmap.big_icon2,
            R.mipmap.big_icon3,
            R.mipmap.big_icon4,
            R.mipmap.big_icon5,
            R.mipmap.big_icon6,
            R.mipmap.big_gray_level8};

    /**
     * Small icons for grades not yet reached, one per position, used when an item is shown small.
     */
    private int[] notMeet = new int[]
            {R.mipmap.cc1, R.mipmap.cc4, R.mipmap.cc7, R.mipmap.cc10,
                    R.mipmap.cc13, R.mipmap.cc16, R.mipmap.cc19, R.mipmap.gray_level8};

    /**
     * Large icons for passed or current grades, one per position.
     */
    private int[] bigMeet = new int[]
            {R.mipmap.cc0, R.mipmap.cc3, R.mipmap.cc6, R.mipmap.cc9,
                    R.mipmap.cc12, R.mipmap.cc15, R.mipmap.cc18, R.mipmap.big_gray_level8};

    /**
     * Small icons for passed or current grades, one per position.
     */
    private int[] meet = new int[]
            {R.mipmap.cc2, R.mipmap.cc5, R.mipmap.cc8, R.mipmap.cc11,
                    R.mipmap.cc14, R.mipmap.cc17, R.mipmap.cc20, R.mipmap.gray_level8};


    public void setClickCallback(AdapterClickCallback<Grade> clickCallback) {
        mClickCallback = clickCallback;
    }

    @Override
    public CookLevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cook_level_item, parent, false);
        return new CookLevelViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CookLevelViewHolder holder, final int position) {
        // The first item hides its left divider and the last hides its right divider, so the line
        // runs only between items.
        holder.divider1.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.divider2.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);

        holder.levelIcon.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            // The captured bind-time position is passed so the callback can scroll the horizontal
            // list to the tapped grade.
            mClickCallback.moveTo(position);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // For example, with a current gradeId of 3, grade 1 is passed, grade 3 is current and
        // grade 5 is neither.
        int isPassed = currentLevel.getGradeId() > mGrades.get(position).getGradeId() ? 1 : 0; // 当前是否已达到  已达到颜色为橘色
        int isCurrent = currentLevel.getGradeId() == mGrades.get(position).getGradeId() ? 1 : 0; // icon2是否显示

        // The tag only shows on the current grade; INVISIBLE keeps its space so items stay
        // aligned.
        holder.currentTag.setVisibility(isCurrent != 0 ? View.VISIBLE : View.INVISIBLE);
        if(mGrades.size() - 1 == position){
            holder.tvClassName.setText("敬请期待");
        }else{
            holder.tvClassName.setText(mGrades.get(position).getName());
        }
        // The current grade shows the large icon3 and hides icon2. Other grades do the reverse,
        // and GONE drops icon3 from the layout.
        if (isCurrent != 0) {
            holder.icon3.setVisibility(View.VISIBLE);
            holder.icon2.setVisibility(View.INVISIBLE);
        } else {
            holder.icon3.setVisibility(View.GONE);
            holder.icon2.setVisibility(View.VISIBLE);
        }

        // The drawable for levelIcon. Grades 2 to 7 replace it with their colored icon, every
        // grade replaces it with a gray icon when not yet reached, and otherwise this starting
        // value stays.
        int url = R.mipmap.level_icon1;
        // Each case follows the same pattern. A current grade gets its big image on icon3, a
        // passed grade gets its colored image on icon2, and both turn the dividers color_FFD752. A
        // grade not yet reached gets gray images and color_EBEBEB dividers. A gradeId outside 1 to
        // 8 matches no case and keeps whatever images and colors the recycled holder last had.
        switch (mGrades.get(position).getGradeId()) {
            // Grade 1 only colors divider2, matching the first item, whose divider1 is hidden.
            case 1:
                if (isCurrent != 0) {
                    holder.icon3.setImageResource(R.mipmap.cc0);
                    holder.divider2.setBackgroundResource(R.color.color_FFD752);
                } else if (isPassed != 0) {
                    holder.icon2.setImageResource(R.mipmap.cc2);
                    holder.divider2.setBackgroundResource(R.color.color_FFD752);
                } else {
                    url = R.mipmap.gray_level1;
                    holder.divider2.setBackgroundResource(R.color.color_EBEBEB);
                    holder.icon2.setImageResource(R.mipmap.cc1);
                }
                break;
            case 2:
                url = R.mipmap.level_icon2;
                if (isCurrent != 0) {
                    holder.icon3.setImageResource(R.mipmap.cc3);
                    holder.divider1.setBackgroundResource(R.color.color_FFD752);
                    holder.divider2.setBackgroundResource(R.color.color_FFD752);
                } else if (isPassed != 0) {
                    holder.icon2.setImageResource(R.mipmap.cc5);
                    holder.divider1.setBackgroundResource(R.color.color_FFD752);
                    holder.divider2.setBackgroundResource(R.color.color_FFD752);
                } else {
                    url = R.mipmap.gray_level2;
                    holder.divider1.setBackgroundResource(R.color.color_EBEBEB);
                    holder.divider2.setBackgroundResource(R.color.color_EBEBEB);
                    holder.icon2.setImageResource(R.mipmap.cc4);
                }
                break;
            case 3:
                url = R.mipmap.level_icon3;
                if (isCurrent != 0) {
                    holder.icon3.setImageResource(R.mipmap.cc6);
                    holder.divider1.setBackgroundResource(R.color.color_FFD752);
                    holder.divider2.setBackgroundResource(R.color.color_FFD752);
                } else if (isPassed != 0) {
                    holder.icon2.setImageResource(R.mipmap.cc8);
                    holder.divider1.setBackgroundResource(R.color.color_FFD752);
                    holder.divider2.setBackgroundResource(R.color.color_FFD752);
                } else {
                    url = R.mipmap.gray_level3;
                    holder.divider1.setBackgroundResource(R.color.color_EBEBEB);
                    holder.divider2.setBackgroundResource(R.color.color_EBEBEB);
                    holder.icon2.setImageResource(R.mipmap.cc7);
                }
                break;
            case 4:
                url = R.mipmap.level_icon4;
                if (isCurrent != 0) {
                    holder.icon3.setImageResource(R.mipmap.cc9);
                    holder.divider1.setBackgroundResource(R.color.color_FFD752);
                    holder.divider2.setBackgroundResource(R.color.color_FFD752);
                } else if (isPassed != 0) {
                    holder.icon2.setImageResource(R.mipmap.cc11);
                    holder.divider1.setBackgroundResource(R.color.color_FFD752);
                    holder.divider2.setBackgroundResource(R.color.color_FFD752);
                } else {
                    url = R.mipmap.gray_level4;
                    holder.divider1.setBackgroundResource(R.color.color_EBEBEB);
                    holder.divider2.setBackgroundResource(R.color.color_EBEBEB);
                    holder.icon2.setImageResource(R.mipmap.cc10);
                }
                break;
            case 5:
                url = R.mipmap.level_icon5;
                if (isCurrent != 0) {
                    holder.icon3.setImageResource(R.mipmap.cc12);
                    holder.divider1.setBackgroundResource(R.color.color_FFD752);
                    holder.divider2.setBackgroundResource(R.color.color_FFD752);
                } else if (isPassed != 0) {
                    holder.icon2.setImageResource(R.mipmap.cc14);
                    holder.divider1.setBackgroundResource(R.color.color_FFD752);
                    holder.divider2.setBackgroundResource(R.color.color_FFD752);
                } else {
                    url = R.mipmap.gray_level5;
                    holder.divider1.setBackgroundResource(R.color.color_EBEBEB);
                    holder.divider2.setBackgroundResource(R.color.color_EBEBEB);
                    holder.icon2.setImageResource(R.mipmap.cc13);
                }
                break;
            case 6:
                url = R.mipmap.level_icon6;
                if (isCurrent != 0) {
                    holder.icon3.setImageResource(R.mipmap.cc15);
                    holder.divider1.setBackgroundResource(R.color.color_FFD752);
                    holder.divider2.setBackgroundResource(R.color.color_FFD752);
                } else if (isPassed != 0) {
                    holder.icon2.setImageResource(R.mipmap.cc17);
                    holder.divider1.setBackgroundResource(R.color.color_FFD752);
                    holder.divider2.setBackgroundResource(R.color.color_FFD752);
                } else {
                    url = R.mipmap.gray_level6;
                    holder.divider2.setBackgroundResource(R.color.color_EBEBEB);
                    holder.divider1.setBackgroundResource(R.color.color_EBEBEB);
                    holder.icon2.setImageResource(R.mipmap.cc16);
                }
                break;
            case 7:
                url = R.mipmap.level_icon7;
                if (isCurrent != 0) {
                    holder.icon3.setImageResource(R.mipmap.cc18);
                    holder.divider1.setBackgroundResource(R.color.color_FFD752);
                    holder.divider2.setBackgroundResource(R.color.color_FFD752);
                } else if (isPassed != 0) {
                    holder.icon2.setImageResource(R.mipmap.cc20);
                    holder.divider1.setBackgroundResource(R.color.color_FFD752);
                    holder.divider2.setBackgroundResource(R.color.color_FFD752);
                } else {
                    url = R.mipmap.gray_level7;
                    holder.icon2.setImageResource(R.mipmap.cc19);
                    holder.divider2.setBackgroundResource(R.color.color_EBEBEB);
                    holder.divider1.setBackgroundResource(R.color.color_EBEBEB);
                }
                break;
            // Grade 8 only colors divider1, matching the last item, whose divider2 is hidden.
            case 8:
                if (isCurrent != 0) {
                    holder.icon3.setImageResource(R.mipmap.big_level8);
                    holder.divider1.setBackgroundResource(R.color.color_FFD752);
                } else if (isPassed != 0) {
                    holder.icon2.setImageResource(R.mipmap.level8);
                    holder.divider1.setBackgroundResource(R.color.color_FFD752);
                } else {
                    url = R.mipmap.waiting_gray;
                    holder.icon2.setImageResource(R.mipmap.gray_level8);
                    holder.divider1.setBackgroundResource(R.color.color_EBEBEB);
                }
                break;
        }
        // Loads the chosen drawable, using the current activity as the loading context.
        ImageLoader.INSTANCE.displayImage(ZActivityManager.getInstance().getCurrentActivity(), url, holder.levelIcon);

    }

    @Override
    public int getItemCount() {
        return mGrades == null ? 0 : mGrades.size();
    }

    @Override
    public View getItemView() {
        return itemView;
    }


    @Override
    public void onViewSelected(boolean isBig, int pos, RecyclerView.ViewHolder holder, int width) {
        CookLevelViewHolder viewHolder = (CookLevelViewHolder) holder;

        int isPassed = currentLevel.getGradeId() > mGrades.get(pos).getGradeId() ? 1 : 0; // 当前是否已达到  已达到颜色为橘色
        int isCurrent = currentLevel.getGradeId() == mGrades.get(pos).getGradeId() ? 1 : 0; // icon2是否显示

        // The grade name only shows on the large item.
        viewHolder.tvClassName.setVisibility(isBig ? View.VISIBLE : View.INVISIBLE);

        if (isBig) {
            viewHolder.icon3.setVisibility(View.VISIBLE);
            viewHolder.icon2.setVisibility(View.INVISIBLE);
            // isBig is always true here, so this resolves to bigMeet[pos] for current or passed
            // grades and notBigMeet[pos] otherwise.
            viewHolder.icon3.setImageResource(isBig ? (isCurrent != 0 ? bigMeet[pos] : isPassed != 0 ? bigMeet[pos] : notBigMeet[pos]) : (isCurrent != 0 ? meet[pos] : isPassed != 0 ? meet[pos] : notMeet[pos]));

            viewHolder.currentTag.setVisibility(View.VISIBLE);
            // Chooses among three tag texts, for current, passed and not yet reached; only the
            // current grade gets the orange background.
            viewHolder.currentTag.setText(isCurrent != 0 ? "当前等级" : isPassed != 0 ? "已达到" : "待升级");

            if (isCurrent != 0) {
                viewHolder.currentTag.setBackgroundResource(R.drawable.orange_radius_8dp);
            } else {
                viewHolder.currentTag.setBackgroundResource(R.drawable.gray_radius_8dp);
            }

            // Lets the host refresh its details for the grade now shown large; this runs on every
            // selection, including the last item.
            mClickCallback.refreshData(pos,mGrades.get(pos));
            // The last item hides the tag and shows the placeholder label in place of its grade
            // name.
            if(mGrades.size() - 1 == pos){
                viewHolder.currentTag.setVisibility(View.INVISIBLE);
                viewHolder.tvClassName.setText("敬请期待");
            }else{
                viewHolder.tvClassName.setText(mGrades.get(pos).getName());
            }

        } else {
            viewHolder.currentTag.setVisibility(View.INVISIBLE);
            viewHolder.icon3.setVisibility(View.GONE);
            viewHolder.icon2.setVisibility(View.VISIBLE);
            // isBig is always false here, so this resolves to meet[pos] for current or passed
            // grades and notMeet[pos] otherwise.
            viewHolder.icon2.setImageResource(isBig ? (isCurrent != 0 ? bigMeet[pos] : isPassed != 0 ? bigMeet[pos] : notBigMeet[pos]) : (isCurrent != 0 ? meet[pos] : isPassed != 0 ? meet[pos] : notMeet[pos]));
        }
    }

    /**
     * Replaces the grade list and rebinds every row against the current currentLevel.
     */
    public void setDatas(List<Grade> grades) {
        mGrades = grades;
        notifyDataSetChanged();
    }

    public void setCurrentLevel(Grade currentLevel) {
        this.currentLevel = currentLevel;
    }
}
