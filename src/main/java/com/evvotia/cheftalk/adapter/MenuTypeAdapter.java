/*
 * Renders the menu category tabs, styling the tab whose id equals mSelectId as selected: dark bold
 * 16sp text with its underline shown. Other tabs get grey normal 15sp text with no underline. A
 * check flag controls a badge: when check is false, the "最新" tab gets a stroked gradient
 * background. Taps are passed to the listener by position, and the adapter never changes the
 * selection itself, so the caller must call setSelectId. A tap on the badged "最新" tab by a
 * logged-in user also calls updateNewList, and on success setCheck(true) removes the badge.
 */
package com.evvotia.cheftalk.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.resp.MenuList;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MenuTypeAdapter extends RecyclerView.Adapter<MenuTypeAdapter.MenuTypeViewHolder> {
    private List<MenuList> menuTypeList = new ArrayList<>();
    private Activity mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts at -1; a tab is drawn as selected only when its id equals this value.
     */
    private int mSelectId = -1;
    /**
     * True hides the "最新" badge; false, set through setCheck, shows it.
     */
    private boolean check = true;
    public MenuTypeAdapter(Activity context) {
        mContext = context;
    }

    public void setData(List<MenuList> datas) {
        // Keeps the caller's list reference without copying; a null list gives an item count of 0.
        menuTypeList = datas;
        notifyDataSetChanged();
    }

    public void setSelectId(int id){
        mSelectId = id;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MenuTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_fragment_type_with_line, parent, false);
        return new MenuTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuTypeViewHolder holder, int position) {
        MenuList menuType = menuTypeList.get(position);
        holder.typeTv.setText(menuType.getTag_name());
        // The else branch clears the background because a recycled holder may still carry the
        // badge.
        if(!check && menuType.getTag_name().equals("最新")){
            DataBindingAttributeKt.strokeGradientBackground(holder.tip,R.color.color_FA6E3D,999,1,android.R.color.white);
        }else{
            holder.tip.setBackground(null);
        }

        // Logs on every bind, so each notifyDataSetChanged writes one line per visible row.
        Logger.i("MenuTypeAdapter.class ; onBindViewHolder mSelectId = " + mSelectId);

        // Both branches set colour, typeface, size and underline together so that no style from a
        // recycled row is left behind.
        if(mSelectId==menuType.getId()){
            holder.typeTv.setTextColor(mContext.getResources().getColor(R.color.color_1C2023, null));
            holder.typeTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.typeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            holder.tabSelectedLine.setVisibility(View.VISIBLE);
        }else {
            holder.typeTv.setTextColor(mContext.getResources().getColor(R.color.grey_8, null));
            holder.typeTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.typeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            holder.tabSelectedLine.setVisibility(View.GONE);
        }


        // position is captured at bind time; every setter calls notifyDataSetChanged, which
        // rebinds rows so the captured value is refreshed.
        holder.typeTv.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // Without a listener the tap does nothing, including the server call below.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(position);
                // The request is sent only while the badge is showing and the user is logged in.
                if(!check && menuType.getTag_name().equals("最新") && ZPreference.isLogin()){
                    APIClient.getInstance().apiInterface.updateNewList(ZR.getDefaultMap())
                            .enqueue(new ZCallBack<RespBody<Object>>() {
                                @Override
                                public void callBack(RespBody<Object> response) {
                                    // fail comes from the callback; on failure check stays false
                                    // and the badge remains, so the next tap sends the request
                                    // again.
                                    if (!fail) {
                                        setCheck(true);
                                    }
                                }
                            });
                }
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        if (menuTypeList == null)
            return 0;
        return menuTypeList.size();
    }

    public void setCheck(boolean check){
        this.check = check;
        // Rebinds every row so the "最新" tab picks up or drops its badge.
        notifyDataSetChanged();
    }

    class MenuTypeViewHolder extends RecyclerView.ViewHolder {
        TextView typeTv;
        View tabSelectedLine;
        View tip;

        public MenuTypeViewHolder(View itemView) {
            super(itemView);
            typeTv = itemView.findViewById(R.id.tvMenuFragmentTab);
            tabSelectedLine = itemView.findViewById(R.id.tvMenuFragmentTab_line);
            tip = itemView.findViewById(R.id.tips);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the adapter position of a tapped tab; choosing the selected id is left to the
     * implementer.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
