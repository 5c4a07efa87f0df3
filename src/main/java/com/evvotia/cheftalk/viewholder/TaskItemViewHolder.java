/*
 * Caches the root, title, time and task-layout views of one task row at construction. It also
 * carries a TaskFragmentAdapter.TimeCount field that the constructor never sets, so it starts null
 * and stays on the holder while the holder is recycled.
 */
package com.evvotia.cheftalk.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.TaskFragmentAdapter;

public class TaskItemViewHolder extends RecyclerView.ViewHolder {

    public View rootView;

    public TextView titleTv;

    public TextView time;

    public LinearLayout taskItemLayout;

    public TaskFragmentAdapter.TimeCount timeCount;

    public TaskItemViewHolder(View itemView) {
        super(itemView);


        rootView = itemView.findViewById(R.id.root_view);

        titleTv = itemView.findViewById(R.id.title_tv);

        time = itemView.findViewById(R.id.time);

        taskItemLayout = itemView.findViewById(R.id.task_layout);
    }
}
