/*
 * BaseQuickAdapter calls convert once per bound row with that row's KeyValue. Text colour and
 * background are set on every bind, so a recycled row recoloured as chosen shows unselected again
 * once it is rebound.
 */
package com.evvotia.cheftalk.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.resp.KeyValue;

import java.util.List;

/**
 * Report reasons of the report dialog's grid, one reason (its key) per row in R.id.textview. Rows
 * are bound unselected; the owner's item-click listener recolours the chosen one.
 */
public class ReportDialogAdapter extends BaseQuickAdapter<KeyValue, BaseViewHolder> {

    public ReportDialogAdapter(int layoutResId, List<KeyValue> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, KeyValue item) {
        // Only the key is shown; the value is not read here.
        holder.setText(R.id.textview, item.getKey());
        holder.setTextColorRes(R.id.textview, R.color.secondaryText);
        holder.setBackgroundResource(R.id.textview, R.drawable.share_tag_bg1);
    }
}
