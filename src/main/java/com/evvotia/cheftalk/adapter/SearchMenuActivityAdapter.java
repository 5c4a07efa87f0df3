/*
 * Shows a single-column list of activity banners, one image and title per entry. Binding and item
 * count come from a private activityList, not the base adapter's data. setDataByRefresh replaces
 * that list and setData appends to it while also feeding the base adapter. A tap logs a click
 * event and then opens a circle or topic screen chosen by the entry's type.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.CircleDetailActivity;
import com.evvotia.cheftalk.activity.HuaTiXiangQingActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.resp.RecipeProduct;
import com.evvotia.cheftalk.util.ImageLoader;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.viewholder.SuggestViewHolder;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class SearchMenuActivityAdapter extends BaseQuickAdapter<RecipeProduct,SuggestViewHolder> {
    /**
     * Source for both onBindViewHolder and getItemCount. Once a list is set, the rows shown follow
     * this list even if the base adapter's data differs.
     */
    private List<RecipeProduct> activityList=new ArrayList<>();

    public SearchMenuActivityAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SearchMenuActivityAdapter(int layoutResId, @Nullable List<RecipeProduct> data) {
        super(layoutResId, data);
    }


    //首次初始化数据或者刷新数据
    public void setDataByRefresh(List<RecipeProduct> list){
        // Stores the caller's list itself, so a later setData appends into that same object.
        this.activityList =list;
        setList(list);

    }

    public void setData(List<RecipeProduct> list){
        // Appends only when both lists exist; a null current list or null page replaces the list
        // instead.
        if(activityList != null && list != null){
            activityList.addAll(list);
            addData(list);
        }else {
            activityList =list;
            setList(list);
        }
    }



    /**
     * Left empty because onBindViewHolder is overridden and does all the binding.
     */
    @Override
    protected void convert(SuggestViewHolder holder, RecipeProduct item) {

    }

    @NonNull
    @Override
    public SuggestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Always inflates menu_activity_viewholder, ignoring the layout id given to the
        // constructor and the viewType.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_activity_viewholder,parent,false);
        return new SuggestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestViewHolder holder, int position) {
        RecipeProduct data = activityList.get(position);
        // The banner spans the screen less 64dp, with height 0.42 of the width. For example, at
        // 1080px and density 3: 1080 − 192 = 888 and (888/10) × 4.2 = 372px.
        int width = (int) (ScreenUtils.getWidth(getContext())-ZR.convertDpToPx(64));
        ViewGroup.LayoutParams layoutParams = holder.mImageView.getLayoutParams();
        layoutParams.width=width;
        layoutParams.height = (int) ((width/10d)*4.2);
        holder.mImageView.setLayoutParams(layoutParams);

        ImageLoader.INSTANCE.displayImage(holder.mImageView.getContext(), StringUtil.spliceHttpsUrl(data.getImages()),holder.mImageView);
        holder.titleTv.setText(data.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The logged position is the one captured at bind time, not re-read at click time.
                Application.APP.get().sentEvent("Search_Home_ChefApp_900074","Click_Topic","A::"+"最新活动"+"_"+"B::"+"专题:"+data.getTitle()+"_"+"C::"+data.getId()+"_"+"D::"+position+""+"_"+"E::"+""+"_"+"F::"+""+"_"+"G::"+"专题详情点击"+"");

                // CATEGORY opens the circle screen with the id narrowed to int, and SUBJECT opens
                // the topic screen with the id as is. Any other type only logs the click.
                if("CATEGORY".equals(data.getType())){
                    Intent intent = new Intent(v.getContext(), CircleDetailActivity.class);
                    intent.putExtra("CONDITION", new Long(data.getId()).intValue());
                    getContext().startActivity(intent);
                }else if("SUBJECT".equals(data.getType())){
                    Intent intent = new Intent(v.getContext(), HuaTiXiangQingActivity.class);
                    intent.putExtra("TOPIC_ID",data.getId());
                    getContext().startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, which setData or setDataByRefresh can store, shows as an empty list.
        return activityList==null? 0 : activityList.size();
    }
}
