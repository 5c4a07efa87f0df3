/*
 * Shows a scrolling list of tag categories, each row holding a title and a flow of tag chips, and
 * keeps the host activity's selectedTags collection in step with taps. setData supplies the
 * categories. onBindViewHolder gives each row a TagAdapter whose setSelected reads selectedTags,
 * so chips are drawn with the shared selection. Tapping a chip adds or removes its ChildNode in
 * selectedTags, first dropping the row's other tags in single-choice categories, then asks the
 * activity to update its login button. The activity owns the selection and this adapter changes it
 * in place.
 */
package com.evvotia.cheftalk.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.ChooseQuestionFeileiActivity;
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.resp.ChildNode;
import com.evvotia.cheftalk.resp.TagList;
import com.evvotia.cheftalk.util.ZR;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ChooseQuestionTypeAdapter extends RecyclerView.Adapter<ChooseQuestionTypeAdapter.MyViewHolder> {

    /**
     * Stays null until setData is called, so getItemCount reports zero rows until then.
     */
    List<TagList> mGroup;
    /**
     * Owner of the shared selectedTags collection that binding reads and clicks change, and of
     * updateLoginButtonStatus.
     */
    ChooseQuestionFeileiActivity editorTagsActivity;

    public ChooseQuestionTypeAdapter(ChooseQuestionFeileiActivity editTagPhoneActivity) {
        editorTagsActivity=editTagPhoneActivity;
    }

    static final int TITLE_TYPE = 0;
    static final int CONTENT_TYPE = 1;

    class MyViewHolder extends RecyclerView.ViewHolder{

        TagFlowLayout tagFlowLayout;
        TextView tittle;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tagFlowLayout=itemView.findViewById(R.id.flowlayout);
            tittle=itemView.findViewById(R.id.title_tv);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,int viewType) {
        // Every row inflates the same layout whatever viewType is passed.
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.caixi_tittle,viewGroup,false);
        return new MyViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<TagList> map){
        mGroup=map;
        notifyDataSetChanged();
    }



    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        MyViewHolder holder=myViewHolder;

        int position= holder.getAdapterPosition();
        TagList tagList=mGroup.get(position);
        List<ChildNode> childNode= tagList.getChildNode();
        myViewHolder.tittle.setText(tagList.getCatName());

        // An ismulti value of 1 lifts the selection limit with -1. Any other value allows one chip
        // per row.
        if(tagList.getIsmulti()==1){
            myViewHolder.tagFlowLayout.setMaxSelectCount(-1);
        }else {
            myViewHolder.tagFlowLayout.setMaxSelectCount(1);
        }


        myViewHolder.tagFlowLayout.setAdapter(new TagAdapter<ChildNode>(childNode) {
            @Override
            public View getView(FlowLayout parent, int position, ChildNode str) {
                // Three chips fit across the screen after ZR.convertDpToPx(45) is subtracted. For
                // example, on a 1080-pixel-wide screen, if that call returns 135, each chip is
                // (1080-135)/3 = 315 pixels wide.
                int itemWidth= (int) ((holder.tagFlowLayout.getResources().getDisplayMetrics().widthPixels- ZR.convertDpToPx(45))/3);

                TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.caixi_tv,holder.tagFlowLayout,false);
                view.getLayoutParams().width = itemWidth;

                view.setText(str.getTagName());
                return view;
            }

            @Override
            public boolean setSelected(int position, ChildNode t) {
                // Tags already in selectedTags are drawn as selected when a row is bound.
                return editorTagsActivity.selectedTags.contains(t);
            }
        });

        // Toggles the tapped chip in the shared selection. Only rows whose title differs from the
        // literal also send a click event.
        myViewHolder.tagFlowLayout.setOnTagClickListener((view, position1, parent) -> {
            ChildNode cn=childNode.get(position1);

            if(!tagList.getCatName().equals("菜式")) ZApplication.APP.get().sentEvent("Login_ChooseLabel_ChefApp_900074","Click",
                    "A::"+tagList.getCatName()+"_B::_C::_D::_E::_F::_G::"+cn.getTagName());

            //判断一下是否包含
            if(editorTagsActivity.selectedTags.contains(cn)){
                editorTagsActivity.selectedTags.remove(cn);
                tagList.setSelected(false);
            }else{
                tagList.setSelected(true);
                // In single-choice rows this clears any sibling first. For example, with A
                // selected, tapping B removes A and then adds B.
                if(tagList.getIsmulti()!=1) editorTagsActivity.selectedTags.removeAll(childNode);
                editorTagsActivity.selectedTags.add(cn);
            }
            // Runs after every tap, removal or addition, so the button follows the current
            // selection.
            editorTagsActivity.updateLoginButtonStatus();
            return true;
        });
    }



    @Override
    public int getItemCount() {
        // Keeps RecyclerView at zero rows before data arrives.
        return mGroup==null? 0:mGroup.size();
    }
}
