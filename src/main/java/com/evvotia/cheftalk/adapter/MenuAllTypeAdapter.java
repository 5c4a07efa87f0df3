/*
 * Renders each MenuList entry as a tag button showing its tag name. The button's text color and
 * background show whether the entry is selected. Taps on the button are handled through the
 * adapter's child-click listener rather than here.
 */
package com.evvotia.cheftalk.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.resp.MenuList;

import java.util.List;

public class MenuAllTypeAdapter extends BaseQuickAdapter<MenuList, MenuAllTypeAdapter.MenuTypeViewHolder> {

    public MenuAllTypeAdapter(int layoutResId, @Nullable List<MenuList> data) {
        super(layoutResId, data);
        // Registered before any holder is made, so clicks on bt_content reach the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.bt_content);
    }

    @Override
    protected void convert(MenuTypeViewHolder menuTypeViewHolder, MenuList menuList) {
        menuTypeViewHolder.btContent.setText(menuList.getTag_name());
        // A selected value of 0 gets the plain look. Any other value, such as 1, gets the
        // highlight color and background.
        if (menuList.getSelected() == 0) {
            menuTypeViewHolder.btContent.setTextColor(getContext().getColor(R.color.color_1C1C1E));
            menuTypeViewHolder.btContent.setBackground(getContext().getDrawable(R.drawable.tag_select_un_bg));
        } else {
            menuTypeViewHolder.btContent.setTextColor(getContext().getColor(R.color.color_FA6E3D));
            menuTypeViewHolder.btContent.setBackground(getContext().getDrawable(R.drawable.tag_select_bg));
        }
    }

    /**
     * Looks up bt_content once per holder, so convert does not search the view tree on every bind.
     */
    class MenuTypeViewHolder extends BaseViewHolder {

        TextView btContent;

        public MenuTypeViewHolder(View itemView) {
            super(itemView);
            btContent = itemView.findViewById(R.id.bt_content);
        }
    }
}
