/*
 * Shows cuisine tag groups for ChooseCaixiActivity, each as a title over a flow layout with three
 * tags to a line, and keeps at most one tag selected across all groups. The activity's
 * selectedTags list holds the shared selection: setSelected reads it when a group is bound, and
 * the tag click handler toggles it and updates each group's selected flag. When a new tag is
 * chosen, the handler also rebinds every row so other groups drop their highlight. Each click ends
 * by asking the activity to update its login button.
 */
package com.evvotia.cheftalk.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.ChooseCaixiActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.resp.ChildNode;
import com.evvotia.cheftalk.resp.TagList;
import com.evvotia.cheftalk.util.ZR;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ChooseCaixiTagAdapter extends RecyclerView.Adapter<ChooseCaixiTagAdapter.MyViewHolder> {
    List<TagList> mGroup;

    static final int TITLE_TYPE = 0;
    static final int CONTENT_TYPE = 1;

    ChooseCaixiActivity editorTagsActivity;

    public ChooseCaixiTagAdapter(ChooseCaixiActivity editTagPhoneActivity) {
        this.editorTagsActivity = editTagPhoneActivity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new MyViewHolder(inflater.inflate(R.layout.caixi_tittle, parent, false));
    }

    public void setData(List<TagList> groups) {
        mGroup = groups;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        TagList topicListDTO = mGroup.get(adapterPosition);
        List<ChildNode> child = topicListDTO.getChildNode();
        holder.tittle.setText(topicListDTO.getCatName());
        // Limits each flow layout to one selected tag; keeping a single tag across groups is left
        // to the click handler.
        holder.tagFlowLayout.setMaxSelectCount(1);
        holder.tagFlowLayout.setAdapter(new TagAdapter<ChildNode>(child) {
            @Override
            public View getView(FlowLayout parent, int position, ChildNode tag) {
                Resources r = holder.tagFlowLayout.getResources();
                int screenWidth = r.getDisplayMetrics().widthPixels;

                // Tag width is the screen width minus ZR.convertDpToPx(45), split three ways. If
                // that call returns 135 on a 1080 px screen, each tag is 315 px wide.
                float noMarginWidth = screenWidth - ZR.convertDpToPx(45.0f);
                int tagWidth = (int) (noMarginWidth / 3.0f);
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.caixi_tv, holder.tagFlowLayout, false);
                ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
                layoutParams.width = tagWidth;
                tv.setText(tag.getTagName());
                return tv;
            }

            // A tag starts out selected when a group is bound only if it is in selectedTags.
            @Override
            public boolean setSelected(int position, ChildNode childNode) {


                // contains uses ChildNode.equals, which compares identity unless ChildNode
                // overrides it.
                return editorTagsActivity.selectedTags.contains(childNode);
            }
        });
        // child is the list captured for this bind, so pos indexes the group the tapped layout
        // shows.
        holder.tagFlowLayout.setOnTagClickListener((view, pos, parent) -> {
            final ChildNode data = child.get(pos);
            Application.APP.get().sentEvent("ChefTalk_RecipeLabel_ChefApp_900074","Click","A::菜系_B::_C::_D::_E::_F::_G::菜系:" + data.getTagName());
            // Tapping the tag that is already selected removes it and clears this group's flag; no
            // rebind is requested on this path.
            if ( editorTagsActivity.selectedTags.contains(data)) {
                editorTagsActivity.selectedTags.remove(data);
                topicListDTO.setSelected(false);
            } else {
                // Choosing a new tag drops any previous one in any group and resets every group's
                // flag before setting this group's.
                editorTagsActivity.selectedTags.clear();
                for (TagList group : mGroup) {
                    group.setSelected(false);
                }
                topicListDTO.setSelected(true);
                editorTagsActivity.selectedTags.add(data);
                // Rebinding all rows makes each group's setSelected re-read selectedTags, which
                // clears the highlight in the group that held the old tag.
                notifyDataSetChanged();
            }
            // Runs on both paths, after selectedTags has changed.
            editorTagsActivity.updateLoginButtonStatus();

            return true;
        });

    }

    @Override
    public int getItemCount() {
        if (mGroup == null) {
            return 0;
        }
        return mGroup.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TagFlowLayout tagFlowLayout;
        TextView tittle;

        public MyViewHolder(View itemView) {
            super(itemView);
            tagFlowLayout = itemView.findViewById(R.id.flowlayout);
            tittle = itemView.findViewById(R.id.tv_good);
        }
    }
}
