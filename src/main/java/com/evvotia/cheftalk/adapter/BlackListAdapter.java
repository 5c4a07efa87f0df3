/*
 * Shows blocked members as rows with avatar, nickname, level and chef-title images, and lets the
 * user open a member's profile or unblock them. Rows come in through setData (append) or
 * setDataByRefresh (replace) and live in the list field, which onBindViewHolder reads and
 * cancelBlack changes. Unblocking runs from the row's cancel button, through ZR.isLogin, to a
 * confirmation dialog, then to the memberFollow request. Only a response without the fail flag
 * removes the row from the list and animates it out.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.MemberFollow;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.resp.Member;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ImageLoader;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.viewholder.BlackListViewHolder;

import java.util.List;
import java.util.Map;

@NBSInstrumented
public class BlackListAdapter extends RecyclerView.Adapter<BlackListViewHolder> {
    /**
     * Backing rows; null until the first setData or setDataByRefresh, and getItemCount reports
     * zero rows while it is null.
     */
    List<Member> list;
    public boolean isLoginUser;

    /**
     * Event category sent when a row's user area is tapped.
     */
    String category = "PersonalCenter_FansList_ChefApp_900074";
    public BlackListAdapter() {

    }
    @NonNull
    @Override
    public BlackListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new BlackListViewHolder(inflater.inflate(R.layout.black_list_viewholder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BlackListViewHolder holder, int position) {
        // Reads the holder's current adapter position rather than the bind argument; both click
        // listeners below capture the member found here.
        int adapterPosition = holder.getAdapterPosition();
        Member member = list.get(adapterPosition);
        ZR.setCircleImage(holder.userIcon, member.getAvatar());
        holder.nameTv.setText(member.getNickname());
        ImageLoader.INSTANCE.displayImage(member.getLevelImg(), holder.levelIcon);
        ImageLoader.INSTANCE.displayImage(member.getIdentifyChefImg(), holder.titleIv);
        holder.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                ZR.isLogin(v.getContext(), () ->{
                    // The layout position is read at click time, not at bind time, so it reflects
                    // where the row sits when tapped.
                    cancelBlack(member, holder.getLayoutPosition());
                });
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.userLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The event label places the member's nickname and aid between fixed A:: to G::
                // slots.
                Application.APP.get().sentEvent(category,"Click","A::厨师列表_B::_C::_D::_E::"+ member.getNickname() +"_F::"+member.getAid()+"_G::厨师头像");
                Intent intent = new Intent(v.getContext(), UserActivity.class);
                // UserActivity receives the member's aid under the USER_ID key.
                intent.putExtra("USER_ID", member.getAid());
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
     * Appends when a list is already held: with 20 rows and a page of 10, inserts are notified at
     * positions 20 to 29. On the first call it keeps the passed list object itself, so later pages
     * are added into that same object.
     */
    public void setData(List<Member> productList) {
        if (list != null) {
            int oldSize = list.size();
            list.addAll(productList);
            notifyItemRangeInserted(oldSize, productList.size());
        } else {
            list = productList;
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the list wholesale, so earlier pages are dropped; passing null leaves zero rows.
     */
    public void setDataByRefresh(List<Member> searchProductList) {
        list = searchProductList;
        notifyDataSetChanged();
    }



    /**
     * The same listener receives clicks from the dialog's buttons; only the confirm_bt id sends
     * the request, and any other button just records the click.
     */
    private void cancelBlack(Member data, int pos){
            ZToast.showCommonDialog("确定要取消拉黑吗？", "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    int id = v.getId();
                    if (id == R.id.confirm_bt) {
                        Map<String, Object> dataMap = ZR.getDataMap();
                        // followerAid carries the member's aid to the memberFollow endpoint, and
                        // its response decides whether the row is removed.
                        dataMap.put("followerAid", data.getAid());
                        APIClient.getInstance().apiInterface.memberFollow(dataMap).enqueue(new ZCallBackWithProgress<RespBody<MemberFollow>>() {
                            @Override
                            public void callBack(RespBody<MemberFollow> response) {
                                try {
                                    // fail comes from the callback base class; when it is set, the
                                    // list and the row stay unchanged.
                                    if (!fail) {
                                        ZToast.toast("取消拉黑成功");

                                        // pos is the index captured when cancel was tapped.
                                        // Removing from the list and notifying with the same index
                                        // keeps the data and the view in step.
                                        list.remove(pos);
                                        notifyItemRemoved(pos);
                                        if (pos != 0) {
                                            // Re-binds the row just above the removed one with a
                                            // false payload; index 0 has no row above it, so it
                                            // skips this.
                                            notifyItemChanged(pos - 1, false);
                                        }
                                    }
                                } catch (Exception e) {
                                    // An exception from the removal or notify calls is printed and
                                    // not rethrown, so the callback returns normally.
                                    e.printStackTrace();
                                }

                            }
                        });

                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

    }



}
