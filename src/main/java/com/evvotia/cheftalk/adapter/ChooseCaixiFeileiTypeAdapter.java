/*
 * Shows groups of category tags, each row a title above a four-column grid of child tags, and
 * hands one chosen tag to SearchCaixiFeileiActivity. Tapping a child tag replaces the activity's
 * selectedTags with just that tag, restyles the tapped view, logs an event and calls the
 * activity's onClickLogin. setData replaces the groups and redraws every row.
 */
package com.evvotia.cheftalk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.SearchCaixiFeileiActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.resp.ChildNode;
import com.evvotia.cheftalk.resp.TopicList;

import java.util.List;

public class ChooseCaixiFeileiTypeAdapter extends RecyclerView.Adapter<ChooseCaixiFeileiTypeAdapter.MyViewHolder> {
    List<TopicList> mGroup;

    static final int TITLE_TYPE = 0;
    static final int CONTENT_TYPE = 1;

    /**
     * Owns selectedTags, which the click handler empties and refills; the adapter keeps no
     * selection state of its own.
     */
    SearchCaixiFeileiActivity editorTagsActivity;

    public ChooseCaixiFeileiTypeAdapter(SearchCaixiFeileiActivity editTagPhoneActivity) {
        this.editorTagsActivity = editTagPhoneActivity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new MyViewHolder(inflater.inflate(R.layout.caixi_tag, parent, false));
    }

    /**
     * Replaces the groups wholesale; null gives zero rows.
     */
    public void setData(List<TopicList> groups) {
        mGroup = groups;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        TopicList topicListDTO = mGroup.get(position);
        List<ChildNode> child = topicListDTO.getChild();
        holder.tittle.setText(topicListDTO.getTagName());
        // A new grid manager and inner adapter are built on every bind, laying out four child tags
        // per line.
        holder.mRecyclerView.setLayoutManager(new GridLayoutManager(holder.mRecyclerView.getContext(),4));
        BaseQuickAdapter<ChildNode, BaseViewHolder> adapter = new BaseQuickAdapter<ChildNode, BaseViewHolder>(R.layout.caixi_tv, child) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, ChildNode o) {
                baseViewHolder.setText(R.id.tv_tag, o.getTagName());
            }
        };
        adapter.addChildClickViewIds(R.id.tv_tag);
        adapter.setOnItemClickListener((adapter1, view, pos) ->{
            // position is the outer bind argument captured by the lambda; pos is the child index
            // within that group's grid.
            ChildNode data = mGroup.get(position).getChild().get(pos);

            String key = "A::"+mGroup.get(position).getTagName();
            Application.APP.get().sentEvent("ChefTalk_Q&ACategory_ChefApp_900074","Click",key+"_B::_C::_D::_E::_F::_G::"+mGroup.get(position).getChild().get(pos).getTagName());
            // Clearing first leaves selectedTags with exactly one entry after any tap.
            editorTagsActivity.selectedTags.clear();
            editorTagsActivity.selectedTags.add(data);
            // Only the tapped view is recoloured; tags tapped earlier keep the checked styling
            // that was set directly on their views.
            TextView textView = (TextView)view;
            textView.setTextColor(editorTagsActivity.getColor(R.color.white));
            textView.setBackgroundResource(R.mipmap.tag_checked_bg);
            // onClickLogin runs after selectedTags holds the new tag, so it sees the current
            // choice.
            editorTagsActivity.onClickLogin();
        });
        holder.mRecyclerView.setAdapter(adapter);


    }

    @Override
    public int getItemCount() {
        if (mGroup == null) {
            return 0;
        }
        return mGroup.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerView;
        TextView tittle;

        public MyViewHolder(View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.recycler_view);
            tittle = itemView.findViewById(R.id.tv_good);
        }
    }
}
