/*
 * Draws a row of indicator marks, one per theme in the list. The mark whose index equals the
 * selected id gets the highlighted rounded background, and the others get the dark one. The list
 * is used only for the count.
 */
package com.evvotia.cheftalk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.resp.ReciptThemeList;

import java.util.ArrayList;
import java.util.List;

public class IndicatorAdapter extends RecyclerView.Adapter<IndicatorAdapter.IndicatorViewHolder> {

    private List<ReciptThemeList> list = new ArrayList<>();
    /**
     * Index of the highlighted mark, starting at 0, so the first mark is lit until setSelectId is
     * called.
     */
    private int mSelectId = 0;

    public IndicatorAdapter(List<ReciptThemeList> list) {
        this.list = list;
    }

    /**
     * Holds no child views; bind changes only the item view's background.
     */
    class IndicatorViewHolder extends RecyclerView.ViewHolder {


        public IndicatorViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void setSelectId(int selectId) {
        // Rebinds every mark so the old highlight is cleared. For example, setSelectId(2) with
        // four themes lights the third mark only.
        mSelectId = selectId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public IndicatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.indicator_viewholder, parent, false);
        return new IndicatorAdapter.IndicatorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IndicatorViewHolder holder, int position) {
        if (mSelectId == position) {
            holder.itemView.setBackgroundResource(R.drawable.rounded_fa6e3d_3dp);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.rounded_1c1c1e_3dp);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


}
