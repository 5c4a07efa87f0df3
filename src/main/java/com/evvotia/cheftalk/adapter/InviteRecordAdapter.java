/*
 * Lists invite records (avatar, nickname, creation time) in the FansViewHolder layout, supporting
 * both paged appends and full refreshes. `type` decides the button text.
 */
package com.evvotia.cheftalk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.resp.InviteRecordResponse;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.viewholder.FansViewHolder;

import java.util.List;

public class InviteRecordAdapter extends RecyclerView.Adapter<FansViewHolder> {
    /**
     * Starts null, so the first setData takes the given list instead of appending to it.
     */
    List<InviteRecordResponse> list;

    /**
     * Set by the owner; 0 sets the button text on each bind, and other values leave the layout's
     * own text.
     */
    public int type;

    @NonNull
    @Override
    public FansViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invite_record_viewholder, parent, false);
        return new FansViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FansViewHolder holder, int position) {
        // Reads the row at the holder's current adapter position.
        int position1 = holder.getAdapterPosition();
        InviteRecordResponse response = list.get(position1);
        ZR.setCircleImage(holder.userIcon, response.getAvatar());
        holder.nameTv.setText(response.getNickname());
        holder.timeTv.setText(response.getCreateTime());
        if (type == 0) {
            holder.followButton.setText("未签到");
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setData(List<InviteRecordResponse> lst) {
        // Appends a page and tells the view only about the new range. For example, with 10 rows, a
        // page of 5 gives notifyItemRangeInserted(10, 5).
        if (list != null) {
            int size = list.size();
            list.addAll(lst);
            notifyItemRangeInserted(size, lst.size());
        } else {
            list = lst;
            notifyDataSetChanged();
        }
    }


    public void setDataByRefresh(List<InviteRecordResponse> lst) {
        // Replaces the list with the caller's one, so a later setData appends into that same list
        // object.
        list = lst;
        notifyDataSetChanged();
    }
}
