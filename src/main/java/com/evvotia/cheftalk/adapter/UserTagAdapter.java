/*
 * A RecyclerView adapter in which each row is one tag category: a title, a marker shown for some
 * categories, and a TagFlowLayout of that category's ChildNode tags. Which tags are selected is
 * not stored in the rows. It lives in the owning EditTagPhoneActivity's selectedTags collection,
 * which all rows share. Rows read that collection to pre-select tags, and tag clicks change it and
 * then call updateLoginButtonStatus so the activity can refresh its button.
 */
package com.evvotia.cheftalk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.EditTagPhoneActivity;
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.resp.ChildNode;
import com.evvotia.cheftalk.resp.TagList;
import com.evvotia.cheftalk.util.ZR;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class UserTagAdapter extends RecyclerView.Adapter<UserTagAdapter.MyViewHolder>{
    /**
     * Holds the activity whose selectedTags collection every row reads and writes.
     */
    EditTagPhoneActivity editorTagsActivity;


    List<TagList> mGroup;
    static final int TITLE_TYPE = 0;
    static final int CONTENT_TYPE = 1;

    public UserTagAdapter(EditTagPhoneActivity editorTagsActivity) {
        this.editorTagsActivity = editorTagsActivity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same layout, whatever viewType is passed.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_tittle, parent, false);
        return new MyViewHolder(view);
    }

    public void setData(List<TagList> data) {
        this.mGroup = data;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
         TextView tittle;
        TagFlowLayout tagFlowLayout;
        View bixuan;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            bixuan = itemView.findViewById(R.id.bixuan);
            tagFlowLayout = (TagFlowLayout) itemView.findViewById(R.id.flowlayout);
            tittle = (TextView) itemView.findViewById(R.id.title_tv);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        int adapterPosition = holder.getAdapterPosition();
        TagList itemViewData = mGroup.get(adapterPosition);
        List<ChildNode> tagList = itemViewData.getChildNode();
        holder.tittle.setText(itemViewData.getCatName());

        // The bixuan view is shown only when getChoice() returns 1.
        if (itemViewData.getChoice() == 1) {
            holder.bixuan.setVisibility(View.VISIBLE);
        } else {
            holder.bixuan.setVisibility(View.GONE);
        }
        // A getIsmulti() value of 1 allows any number of selections, since TagFlowLayout treats -1
        // as no limit. Any other value limits the row to one.
        if(itemViewData.getIsmulti() ==1){
            holder.tagFlowLayout.setMaxSelectCount(-1);
        }else{
            holder.tagFlowLayout.setMaxSelectCount(1);
        }

        holder.tagFlowLayout.setAdapter(new TagAdapter<ChildNode>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, ChildNode childNode) {
                // Each tag is a third of the screen width after 45dp of spacing is taken off, so
                // three tags fit on a line. For example, on a 1080px screen at density 3, 45dp is
                // 135px, so each tag is (1080 - 135) / 3 = 315px.
                int width = (int) ((holder.tagFlowLayout.getResources().getDisplayMetrics().widthPixels - ZR.convertDpToPx(45)) / 3f);
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.tv, holder.tagFlowLayout, false);
                ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
                layoutParams.width = width;
                tv.setText(childNode.getTagName());
                return tv;
            }

            @Override
            public boolean setSelected(int position, ChildNode s) {
                // Pre-selection depends on ChildNode equality, because contains is checked against
                // the shared collection.
                return editorTagsActivity.selectedTags.contains(s);
            }
        });

        holder.tagFlowLayout.setOnTagClickListener((view, tagPosition, parent) -> {
            ChildNode tag = tagList.get(tagPosition);
            // Categories whose name equals that literal send no analytics; the others log the
            // category as A and the tag name as G, with B to F left empty.
            if(!itemViewData.getCatName().equals("菜式")) {
                ZApplication.APP.get().sentEvent("Login_ChooseLabel_ChefApp_900074", "Click", "A::" + itemViewData.getCatName() + "_B::" +
                        "" + "_C::" + "" + "_D::" + "" + "_E::" + "" + "_F::" + "" + "_G::" + tag.getTagName());
            }
            if (editorTagsActivity.selectedTags.contains(tag)) {
                editorTagsActivity.selectedTags.remove(tag);
                itemViewData.setSelected(false);
            } else {
                // In a single-choice category, every tag of the same category is removed before
                // the new one is added. This keeps at most one of them in the shared collection,
                // while other categories stay untouched.
                if (itemViewData.getIsmulti() != 1) {
                    for (ChildNode other : tagList) {
                        editorTagsActivity.selectedTags.remove(other);
                    }
                }
                itemViewData.setSelected(true);
                editorTagsActivity.selectedTags.add(tag);
            }
            // Runs after every toggle, whichever way it went, so the activity sees the updated
            // selection.
            editorTagsActivity.updateLoginButtonStatus();


            return true;
        });
    }

    @Override
    public int getItemCount() {
        // A null group list counts as empty.
        return mGroup == null ? 0 : mGroup.size();
    }


}
