/*
 * Shows first-level topic groups as rows, each with a header that expands or collapses a flow
 * layout of that group's second-level tags. All rows read and change one selection list,
 * selectedTags, owned by the hosting activity, so the limit of two selected tags counts across all
 * groups. From the group named "菜系" at most one tag may be chosen, which is tracked with each
 * tag's checkedCaixi flag. Each tag click updates selectedTags and the checked flags on ChildNode
 * and TopicList, then refreshes the flow layout so that setSelected reads the new state. Rows
 * appear only after setData has been called.
 */
package com.evvotia.cheftalk.adapter;

import android.annotation.SuppressLint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.ChooseQuestionFeileiActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.resp.ChildNode;
import com.evvotia.cheftalk.resp.TopicList;
import com.evvotia.cheftalk.util.ZToast;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

@NBSInstrumented
public class ChoosePublishQuestionTypeAdapter extends RecyclerView.Adapter<ChoosePublishQuestionTypeAdapter.MyViewHolder> {

    static final int TITLE_TYPE = 0;
    static final int CONTENT_TYPE = 1;

    /**
     * Stays null until setData is called, and getItemCount reports zero while it is null.
     */
    List<TopicList> mGroup;
    /**
     * The activity's selectedTags list is shared by every row, so a tag chosen in one group counts
     * against the limit in all the others.
     */
    ChooseQuestionFeileiActivity editorTagsActivity;

    public ChoosePublishQuestionTypeAdapter(ChooseQuestionFeileiActivity editTagPhoneActivity) {
        this.editorTagsActivity = editTagPhoneActivity;//编辑标签页
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View phoneTypeView;
        // Every row uses the same layout, whatever the viewType.
        phoneTypeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_tag, parent, false);//一级标签view
        return new MyViewHolder(phoneTypeView);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<TopicList> list) {
        // Keeps the caller's list by reference, and notifyDataSetChanged rebinds every row.
        this.mGroup = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        int groupPos = holder.getAdapterPosition();
        TopicList group = mGroup.get(groupPos);//一级标签对象

        List<ChildNode> childList = group.getChild();//子级标签集合

        // Rows are recycled, so both branches set both visibilities; otherwise a reused holder
        // would keep the expanded or collapsed state of its previous group.
        if ("其他".equals(group.getTagName())) {//“其他”分组不折叠，直接展示标签
            holder.top_layout.setVisibility(View.GONE);
            holder.tagFlowLayout.setVisibility(View.VISIBLE);
        } else {
            holder.top_layout.setVisibility(View.VISIBLE);
            holder.tagFlowLayout.setVisibility(View.GONE);
        }

        // The header toggles the tag layout open or closed and swaps the arrow icon, sending a
        // matching open or close analytics event with a fixed label.
        holder.top_layout.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (holder.tagFlowLayout.getVisibility() == View.GONE) {
                Application.APP.get().sentEvent("ChefTalk_Q&ALabel_ChefApp_900074", "Click", "A::" + ("地方菜系") + "_B::_C::_D::_E::_F::_G::" + ("Open"));
                holder.tagFlowLayout.setVisibility(View.VISIBLE);
                holder.ivBtn.setImageResource(R.mipmap.icon_up);
            } else {
                Application.APP.get().sentEvent("ChefTalk_Q&ALabel_ChefApp_900074", "Click", "A::" + ("地方菜系") + "_B::_C::_D::_E::_F::_G::" + ("Close"));
                holder.ivBtn.setImageResource(R.mipmap.icon_down);
                holder.tagFlowLayout.setVisibility(View.GONE);
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        /**
         * 设置多选
         */
        holder.tagFlowLayout.setMaxSelectCount(2);

        // A new TagAdapter over this group's children is set on every bind, with the selection
        // limit of two set just before it.
        holder.tagFlowLayout.setAdapter(new TagAdapter<ChildNode>(childList) {
            @Override
            public View getView(FlowLayout parent, int position, ChildNode childNode) {
                DisplayMetrics dm = holder.tagFlowLayout.getResources().getDisplayMetrics();
                int positions = dm.widthPixels;

                // The flow layout is passed as parent only for layout parameters; attachToRoot is
                // false because the flow layout adds the view itself.
                TextView viewTags = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.caixi_tv, holder.tagFlowLayout, false);
                viewTags.setText(childNode.getTagName());

                return viewTags;
            }


            @Override
            public boolean setSelected(int position, ChildNode childNode) {

                // A null or empty selectedTags returns false at once, so isChecked is not
                // consulted then. Otherwise a match by equals wins, and any other node falls back
                // to its own isChecked; for example, with selectedTags [A] and node B having
                // isChecked true, the loop finds no match and returns true.
                if (null == editorTagsActivity.selectedTags || editorTagsActivity.selectedTags.isEmpty()) {
                    return false;
                }

                //遍历集合，再用集合中的元素与我们给的参数做比较，如果相同则返回true，执行选中状态
                for (ChildNode selected_tagsValuesBean : editorTagsActivity.selectedTags) {
                    if (childNode.equals(selected_tagsValuesBean)) {
                        return true;
                    }
                }
                return childList.get(position).isChecked();//在此处用二级标签对象的isCheck()方法初始化弹出页面的选中状态
            }

        });

        /**
         * 添加二级标签事件，点击添加二级标签，如果没有这个二级标签页面，就会加进集合中，如果已经有了，就会从集合中删除它，并把它的checked状态设为false
         */
        holder.tagFlowLayout.setOnTagClickListener((view, childPos, parent) -> {
            // childPos indexes the same childList the TagAdapter was built from.
            ChildNode tag_values_bean_02 = childList.get(childPos);//获取你点击的二级标签对象

            //如果有，从集合中删除
            if (editorTagsActivity.selectedTags.contains(tag_values_bean_02)) {

                //集合中删除对象
                editorTagsActivity.selectedTags.remove(tag_values_bean_02);

                //删除后，将这个对象的checked状态设为false
                tag_values_bean_02.setChecked(false);//false
                // Removal clears the group's selected flag and the tag's checked flag, then
                // refreshes below.
                group.setSelected(false);

                // notifyDataChanged makes the flow layout call setSelected again for every tag, so
                // the highlight follows selectedTags.
                holder.tagFlowLayout.getAdapter().notifyDataChanged();
                return true;
            }


            //如果没有，往集合中新增
            else {
                //如果集合中的一二级标签不足两个
                if (editorTagsActivity.selectedTags.size() < 2) {
                    // In the "菜系" group a new tag is refused with a toast if any selected tag
                    // already has checkedCaixi set. For example, with X (checkedCaixi) selected,
                    // clicking Y here adds nothing and returns true.
                    if (group.getTagName().equals("菜系")) {
                        for (ChildNode v : editorTagsActivity.selectedTags) {
                            if (v.isCheckedCaixi()) {
                                tag_values_bean_02.setChecked(false);//false
                                holder.tagFlowLayout.getAdapter().notifyDataChanged();
                                ZToast.toast("该类标签最多选择一条标签");
                                return true;
                            }
                        }
                        tag_values_bean_02.setCheckedCaixi(true);
                    } else {
                        // Tags from other groups send an analytics event carrying the group name
                        // and the tag name.
                        Application.APP.get().sentEvent("ChefTalk_Q&ALabel_ChefApp_900074", "Click", "A::" + (group.getTagName()) + "_B::_C::_D::_E::_F::_G::" + (tag_values_bean_02.getTagName()));
                    }
                    //把一级标签的checked状态设为true
                    group.setSelected(true);
                    //同时点击二级标签，把二级标签的checked状态设为true
                    tag_values_bean_02.setChecked(true);
                    //二级标签数据添加进集合
                    editorTagsActivity.selectedTags.add(tag_values_bean_02);
                    holder.tagFlowLayout.getAdapter().notifyDataChanged();
                    return true;
                } else {
                    // With two tags already selected, nothing is added; the refresh keeps the
                    // display in line with selectedTags.
                    holder.tagFlowLayout.getAdapter().notifyDataChanged();
                    return false;
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty until setData is called.
        if (null == mGroup) {
            return 0;
        }
        return mGroup.size();
    }


    /**
     * Caches the row's tag layout, arrow icon and header so that binding does not look them up
     * again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TagFlowLayout tagFlowLayout;
        ImageView ivBtn;
        View top_layout;

        public MyViewHolder(View view) {
            super(view);
            tagFlowLayout = view.findViewById(R.id.flowlayout);
            ivBtn = view.findViewById(R.id.iv_img);
            top_layout = view.findViewById(R.id.top_layout);
        }
    }
}
