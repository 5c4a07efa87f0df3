/*
 * Shows records grouped by date. Each row has a date title and a container that is refilled at
 * bind time with one inflated item per record, showing a signed score and a title.
 * setDataByRefresh replaces the whole list. setData appends to the current list and notifies only
 * the inserted range, or adopts the given list if there is none yet.
 */
package com.evvotia.cheftalk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.resp.ChuZhiRecord;
import com.evvotia.cheftalk.resp.ChuzhiRecordResponse;
import com.evvotia.cheftalk.viewholder.TaskItemViewHolder;

import java.util.List;

public class ChuzhiRecordsFragmentAdapter extends RecyclerView.Adapter<TaskItemViewHolder> {

    /**
     * Holds the list passed to the first setter by reference, so later setData calls add to that
     * same list object.
     */
    List<ChuzhiRecordResponse> productList;

    @Override
    public TaskItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View vm_task;
        vm_task = LayoutInflater.from(parent.getContext()).inflate(R.layout.records_viewholder, parent, false);
        return new TaskItemViewHolder(vm_task);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskItemViewHolder holder, int position) {
        int groupPos = holder.getAdapterPosition();
        ChuzhiRecordResponse group = productList.get(groupPos);
        holder.titleTv.setText(group.getDateKey());

        LayoutInflater inflater = (LayoutInflater) holder.taskItemLayout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Recycled holders still hold the items of their previous date; without this, records
        // would pile up on each bind.
        holder.taskItemLayout.removeAllViews();

        for (ChuZhiRecord child : group.getDateVal()) {
            final View task_item_i = inflater.inflate(R.layout.chuzhi_record_item, null);
            TextView number_tv = task_item_i.findViewById(R.id.number_tv);
            TextView title_tv = task_item_i.findViewById(R.id.title_tv);
            View divider = task_item_i.findViewById(R.id.divider);

            // A score of zero or more gets a plus sign: 5 becomes "+5" and 0 becomes "+0", while
            // -3 prints as "-3".
            if (child.getScore() >= 0) {
                number_tv.setText("+" + child.getScore());
            } else {
                number_tv.setText("" + child.getScore());
            }
            title_tv.setText(child.getTitle());
            // 最后一条记录不显示分割线
            if (group.getDateVal().indexOf(child) == group.getDateVal().size() - 1) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
            holder.taskItemLayout.addView(task_item_i);
        }
    }


    @Override
    public int getItemCount() {
        if (null == productList) {
            return 0;
        }
        return productList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setDataByRefresh(List<ChuzhiRecordResponse> data) {
        this.productList = data;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<ChuzhiRecordResponse> list) {
        if (null != this.productList) {
            // Inserted rows start at the old size: with 10 existing groups and 5 new ones, this
            // notifies a range starting at 10 with a count of 5.
            int postionStart = this.productList.size();
            this.productList.addAll(list);
            notifyItemRangeInserted(postionStart, list.size());

        } else {
            this.productList = list;
            notifyDataSetChanged();
        }
    }
}
