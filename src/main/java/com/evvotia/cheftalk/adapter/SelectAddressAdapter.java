/*
 * Lists the GeoInfo entries of one level of an address picker inside MyAddressSelectActivity and
 * routes each tap. An item with districts opens MyAddressSelectActivity again for the next level
 * through startActivityForResult with request code 2. It passes along the same type and a copy of
 * the item whose name and ids are joined to the parent's. An item without districts opens a page
 * chosen by type, carrying the joined result. The host activity's selectAddressInfo supplies the
 * parent level's values for both kinds of tap.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.CreateCanTingNewActivity;
import com.evvotia.cheftalk.activity.CreateCanTingctivity;
import com.evvotia.cheftalk.activity.EditInfoActivity;
import com.evvotia.cheftalk.activity.LevelPrivilegesActivity;
import com.evvotia.cheftalk.activity.MyAddressSelectActivity;
import com.evvotia.cheftalk.resp.GeoInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressAdapter extends RecyclerView.Adapter<SelectAddressAdapter.MyViewHolder> {

    /**
     * Starts empty, so setDataByRefresh normally appends to it; the field is public, and both
     * getItemCount and setDataByRefresh also cope with it being null.
     */
    public List<GeoInfo> list = new ArrayList<>();
    MyAddressSelectActivity myAddressSelectActivity;
    // 决定选完地址后跳转到哪个页面
    public int type;


    /**
     * type stays 0 until a caller sets it, and 0 sends a final tap to EditInfoActivity.
     */
    public SelectAddressAdapter(MyAddressSelectActivity adressSelectActivity) {
        this.myAddressSelectActivity = adressSelectActivity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_select_address_item, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Adds the new items after the current ones instead of replacing them, then redraws every row;
     * the passed list becomes the backing list only when list is null.
     */
    public void setDataByRefresh(List<GeoInfo> response1) {
        if (list != null) {
            list.addAll(response1);
        } else {
            list = response1;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The click listener below captures this item, so a later tap acts on the data bound here.
        final GeoInfo product = list.get(holder.getAdapterPosition());
        holder.addressTv.setText(product.getName());

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // A non-empty districts list marks a level with children; a null or empty list
                // counts as a final choice.
                if(product.getDistricts() != null && !product.getDistricts().isEmpty()){
                    Intent intent = new Intent(myAddressSelectActivity, MyAddressSelectActivity.class);
                    intent.putExtra("ADDRESS_TYPE", type);
                    // The next level gets a copy, so the list item keeps its own name.
                    GeoInfo next = new Gson().fromJson(new Gson().toJson(product), GeoInfo.class);
                    if(myAddressSelectActivity.selectAddressInfo != null) {
                        // Prefixes the parent level's name, so "A" above "B" gives "A B".
                        next.setName(myAddressSelectActivity.selectAddressInfo.getName() + " " + product.getName());
                        next.setAddressIdStrings(myAddressSelectActivity.selectAddressInfo.getAddressId() + " " + product.getAddressId());
                    }
                    intent.putExtra("object",next);
                    myAddressSelectActivity.startActivityForResult(intent, 2);
                }else{
                    Intent intent;
                    // Values 2, 3 and 4 each lead to their own page, and any other value,
                    // including the default 0, leads to EditInfoActivity.
                    if(type == 2){
                        intent = new Intent(myAddressSelectActivity, CreateCanTingctivity.class);
                    }else if(type == 3){
                        intent = new Intent(myAddressSelectActivity, CreateCanTingNewActivity.class);
                    }else if(type == 4){
                        intent = new Intent(myAddressSelectActivity, LevelPrivilegesActivity.class);
                    }else{
                        intent = new Intent(myAddressSelectActivity, EditInfoActivity.class);
                    }
                    // With no parent selection the tap opens nothing, but the tracking exit calls
                    // still run so the earlier onClickEventEnter is matched.
                    if(myAddressSelectActivity.selectAddressInfo == null){
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    GeoInfo picked = new Gson().fromJson(new Gson().toJson(product), GeoInfo.class);
                    // Example: a parent named "A B" and an item "C" give "A B C", and the ids are
                    // joined the same way with a space.
                    picked.setName(myAddressSelectActivity.selectAddressInfo.getName()+ " " +product.getName());
                    picked.setAddressIdStrings(myAddressSelectActivity.selectAddressInfo.getAddressIdStrings() + " " + product.getAddressId());
                    intent.putExtra("object",picked);
                    myAddressSelectActivity.startActivity(intent);
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Finds the label and the clickable root once per inflated row, so each bind reuses them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView addressTv;
        View rootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            addressTv = itemView.findViewById(R.id.address_tv);
            rootView = itemView.findViewById(R.id.root_view);

        }
    }
}
