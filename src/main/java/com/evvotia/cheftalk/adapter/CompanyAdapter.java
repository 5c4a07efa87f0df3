/*
 * Shows search results as a list of entries, each with a name and an address, and colors every
 * case-insensitive match of the search keyword in the name orange. Callers set the keyword with
 * setHighLightedKeyword and load rows with setDataByRefresh (replace) or setData (append); rows
 * read the keyword when they are bound. Tapping a row hides the soft keyboard, sends an analytics
 * event carrying searchContent, and opens one of two activities with the tapped entry attached. A
 * stored PERFECT_INFO flag picks the activity.
 */
package com.evvotia.cheftalk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.EditInfoActivity;
import com.evvotia.cheftalk.activity.PerfectInfoActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.request.CanTing;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.viewholder.CanTingHolder;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CompanyAdapter extends RecyclerView.Adapter<CanTingHolder> {

    /**
     * Null until data is first set, and getItemCount reports zero rows while it is null. setData
     * appends into this same list object, so a list passed to setDataByRefresh is changed in place
     * by later appends.
     */
    List<CanTing> list;
    public Activity activity;
    public String searchContent;
    private String highLightText = "";

    @Override
    public CanTingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_canting_viewholder, parent, false);
        return new CanTingHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CanTingHolder holder, int position) {
        // Looks up the entry by the holder's current adapter position rather than the position
        // argument.
        position = holder.getAdapterPosition();
        CanTing canTing = list.get(position);
        holder.desTv.setVisibility(View.GONE);
        // Lowercasing both sides makes both the check and the matching below case-insensitive.
        if (canTing.getName().toLowerCase().contains(highLightText.toLowerCase())) {
            Spannable spannable = Spannable.Factory.getInstance().newSpannable(canTing.getName());
            // the keyword is plain text, not a regular expression
            Pattern pattern = Pattern.compile(Pattern.quote(highLightText.toLowerCase()));
            // Matching runs on a lowercased copy, but the offsets are applied to the spannable
            // built from the original name. For example, the name "Sun Cafe" with the keyword
            // "caf" matches at 4, giving an orange span from 4 to 7.
            Matcher matcher = pattern.matcher(canTing.getName().toLowerCase());
            while (matcher.find()){
                // Each occurrence gets its own color span. With SPAN_EXCLUSIVE_EXCLUSIVE, text
                // inserted at either edge of a span is not colored.
                spannable.setSpan(new ForegroundColorSpan(holder.nameTv.getContext().getResources().getColor(R.color.orange_color)),matcher.start(),matcher.start()+highLightText.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.nameTv.setText(spannable);
        } else {
            holder.nameTv.setText(canTing.getName());
        }
        holder.addressTv.setText(canTing.getAddress());
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                Application.APP.get().sentEvent("PersonalCenter_Settings_\u516c\u53f8\u540d\u79f0\u5217\u8868_ChefApp_900074", "Click","A::Search_B::_C::_D::_E::_F::_G::"+ searchContent);

                ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity());
                Intent intent;
                // The flag works once: when it is true, the tap opens PerfectInfoActivity and
                // clears it, so later taps open EditInfoActivity.
                if(ZPreference.pref.getBoolean("PERFECT_INFO",false)) {
                    intent = new Intent(view.getContext(), PerfectInfoActivity.class);
                    ZPreference.put("PERFECT_INFO", false);
                }
                else
                    intent = new Intent(view.getContext(), EditInfoActivity.class);
                // Passing the entry as an extra requires CanTing to be Serializable or Parcelable.
                intent.putExtra("CompanyResponse",canTing);
                view.getContext().startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null?0:list.size();
    }


    public void setDataByRefresh(List<CanTing> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    /**
     * Appends when a list already exists and notifies only the new range. For example, with 20
     * rows, adding 10 calls notifyItemRangeInserted(20, 10).
     */
    public void setData(List<CanTing> list){
        if(this.list != null){
           int prepos =  this.list.size();

            this.list.addAll(list);
            this.notifyItemRangeInserted(prepos,list.size());
        }else{
            this.list = list;
            notifyDataSetChanged();
        }
    }

    public void setHighLightedKeyword(String keyword) {
        this.highLightText = keyword;
    }
}
