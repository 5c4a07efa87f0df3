/*
 * Lists restaurants from a search or nearby query, colours each occurrence of a search keyword in
 * the name, and opens a profile-editing screen for the tapped restaurant. The keyword from
 * setHighLightedKeyword is read on every bind, while setData appends pages and setDataByRefresh
 * replaces them. On tap the adapter logs an event whose label depends on category and hides the
 * keyboard. It then picks PerfectInfoActivity or EditInfoActivity using a one-shot PERFECT_INFO
 * preference.
 */
package com.evvotia.cheftalk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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

public class CanTingsAdapter extends RecyclerView.Adapter<CanTingHolder> {
    List<CanTing> list;
    /**
     * Matched case-insensitively against names; it must not be null, because binding lowercases
     * it.
     */
    private String highLightText = "";
    public Activity activity;
    /**
     * Selects the analytics label on tap: the exact nearby-restaurant value gets its own label,
     * and any other value, including empty, gets the search-list label.
     */
    public String category = "";

    public CanTingsAdapter() {
    }


    @NonNull
    @Override
    public CanTingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new CanTingHolder(inflater.inflate(R.layout.search_canting_viewholder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CanTingHolder holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        CanTing canTing = list.get(adapterPosition);
        // With the default empty keyword, every name contains it. Every name then takes this
        // branch.
        if (canTing.getName().toLowerCase().contains(highLightText.toLowerCase())) {
            Spannable spannable = Spannable.Factory.getInstance()
                    .newSpannable(canTing.getName());
            // The keyword is quoted so regex characters in it match literally, and both sides are
            // lowercased. Keyword "ab" on name "Abcab" finds offsets 0 and 3 and colours ranges 0
            // to 2 and 3 to 5 of the original-case text.
            Pattern p = Pattern.compile(Pattern.quote(highLightText.toLowerCase()));
            Matcher m = p.matcher(canTing.getName().toLowerCase());
            while (m.find()) {
                // Each span ends at the match start plus the keyword's length. An empty keyword
                // matches at every offset with zero length, so no characters get coloured.
                spannable.setSpan(new ForegroundColorSpan(
                                holder.nameTv
                                        .getContext()
                                        .getResources()
                                        .getColor(R.color.orange_color)),
                        m.start(),
                        m.start() + highLightText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.nameTv.setText(spannable);
        } else {
            holder.nameTv.setText(canTing.getName());
        }

        holder.desTv.setText(canTing.getCanteenType());
        holder.addressTv.setText(canTing.getAddress());

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if(category.equals("PersonalCenter_NearbyRest_ChefApp_900074")){
                    //附近餐厅
                    Application.APP.get().sentEvent(category,"Click","A::附近餐厅_B::_C::_D::_E::_F::_G::"+canTing.getName());
                }else {
                    Application.APP.get().sentEvent(category,"Click","A::餐厅列表_B::_C::_D::_E::_F::_G::搜索选择-"+canTing.getName());
                }
                // The keyboard is hidden on the activity that ZActivityManager reports as current,
                // before the next screen starts.
                ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity());
                Intent intent;
                // PERFECT_INFO is reset as soon as it is read true, so only the first tap after it
                // is set opens PerfectInfoActivity; later taps open EditInfoActivity.
                if(ZPreference.pref.getBoolean("PERFECT_INFO",false)){
                    intent = new Intent(v.getContext(), PerfectInfoActivity.class);
                    ZPreference.put("PERFECT_INFO",false);
                }else {
                    intent = new Intent(v.getContext(), EditInfoActivity.class);
                }
                // putExtra with an object compiles only if CanTing is Serializable or Parcelable;
                // the restaurant travels under the key canting.
                intent.putExtra("canting", canTing);
                v.getContext().startActivity(intent);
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
     * Replaces the rows and redraws everything; passing null shows no rows.
     */
    public void setDataByRefresh(List<CanTing> searchProductList) {
        list = searchProductList;
        notifyDataSetChanged();
    }

    /**
     * On the first call it adopts the given list object. Later calls add into that object and
     * notify only the new range, starting at the old size.
     */
    public void setData(List<CanTing> productList) {
        if (list != null) {
            int oldSize = list.size();
            list.addAll(productList);
            notifyItemRangeInserted(oldSize, productList.size());
        } else {
            list = productList;
            notifyDataSetChanged();
        }
    }


    //设置需要高亮显示的搜索关键词
    public void setHighLightedKeyword(String keyword) {
        // Does not notify: rows already on screen keep their old highlighting until they are bound
        // again, so set the keyword before setData or setDataByRefresh.
        this.highLightText = keyword;
    }
}
