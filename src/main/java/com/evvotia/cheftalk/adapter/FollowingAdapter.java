/*
 * Binds the user's followed-chef list to RecyclerView rows with avatar, name, level and title
 * images and a follow toggle, and logs follow, unfollow and profile clicks under one analytics
 * category. The list grows by appending pages through setData and is replaced wholesale through
 * setDataByRefresh. A follow click sends memberFollow; on reply it updates the Member's follow
 * flag, restyles the holder's button and posts UpdateMineEvent on the default EventBus.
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
import com.evvotia.cheftalk.receiver.UpdateMineEvent;
import com.evvotia.cheftalk.resp.Member;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ImageLoader;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.viewholder.FansViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

/**
 * 我的关注列表
 */
@NBSInstrumented
public class FollowingAdapter extends RecyclerView.Adapter<FansViewHolder> {

    /**
     * Backing list; it stays null until the first setData or setDataByRefresh, and getItemCount
     * treats null as empty.
     */
    List<Member> list;

    /**
     * Analytics category shared by every event this adapter sends.
     */
    String category = "PersonalCenter_FollowList_ChefApp_900074";

    @NonNull
    @Override
    public FansViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fans_viewholder,
                parent, false);
        FansViewHolder viewHolder = new FansViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FansViewHolder holder, int position) {
        // The item is looked up by the holder's adapter position rather than the position
        // argument; the listeners below capture this Member object, so their state changes land on
        // the item itself.
        int adapterPosition = holder.getAdapterPosition();
        Member m = list.get(adapterPosition);

        ZR.setCircleImage(holder.userIcon, m.getAvatar());
        holder.nameTv.setText(m.getNickname());
        ImageLoader.INSTANCE.displayImage(m.getLevelImg(), holder.levelIcon);
        ImageLoader.INSTANCE.displayImage(m.getIdentifyChefImg(), holder.titleIv);

        // Followed rows get the grey style and the followed icon; unfollowed rows get the bordered
        // orange style and the follow icon.
        holder.followTv.setText(m.isFollow() ? "已关注" : "关注");
        if (m.isFollow()) {
            holder.followTv.setBackgroundResource(R.drawable.rounded_f3f3f3_4dp);
            holder.followTv.setTextColor(holder.followTv.getContext().getColor(R.color.color_8F8F8F));
            holder.followTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_yiguanzhu, 0, 0, 0);
        } else {
            holder.followTv.setBackgroundResource(R.drawable.rounded_fa6e3d_4dp_border);
            holder.followTv.setTextColor(holder.followTv.getContext().getColor(R.color.color_FA6E3D));
            holder.followTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_guanzhu, 0, 0, 0);
        }

        holder.followTv.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            ZR.isLogin(view.getContext(), () -> {
                // The event name is chosen from the local flag before the request is sent: a
                // followed chef logs CancelFollow, any other logs Follow.
                if (m.isFollow()) {
                    Application.APP.get().sentEvent(category, "CancelFollow",
                            "A::厨师列表_B::_C::_D::_E::" + m.getNickname() + "_F::" + m.getAid());
                } else {
                    Application.APP.get().sentEvent(category, "Follow",
                            "A::厨师列表_B::_C::_D::_E::" + m.getNickname() + "_F::" + m.getAid());
                }
                Map dataMap = ZR.getDataMap();
                dataMap.put("followerAid", m.getAid());
                // One endpoint toggles the relation; the reply's status decides the new state.
                APIClient.getInstance().apiInterface.memberFollow(dataMap).enqueue(new ZCallBackWithProgress<RespBody<MemberFollow>>() {
                    @Override
                    public void callBack(RespBody<MemberFollow> response) {
                        try {
                            // When the call fails or the reply has no data, nothing changes and no
                            // event is posted.
                            if (!fail) {
                                if (response.data != null) {
                                    if (response.data.getStatus() == 1) {
                                        m.setFollow(true);
                                        holder.followTv.setText("已关注");
                                        holder.followTv.setBackgroundResource(R.drawable.rounded_f3f3f3_4dp);
                                        holder.followTv.setTextColor(holder.followTv.getContext().getColor(R.color.color_8F8F8F));
                                        holder.followTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_yiguanzhu, 0, 0, 0);
                                        // After a follow, the toast shows only when the reply is
                                        // not marked first; after an unfollow the toast always
                                        // shows.
                                        if (!response.data.isFirst()) {
                                            ZToast.toast(response.data.getToastMessage());
                                        }
                                    } else {
                                        m.setFollow(false);
                                        holder.followTv.setText("关注");
                                        holder.followTv.setBackgroundResource(R.drawable.rounded_fa6e3d_4dp_border);
                                        holder.followTv.setTextColor(holder.followTv.getContext().getColor(R.color.color_FA6E3D));
                                        holder.followTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_guanzhu, 0, 0, 0);
                                        ZToast.toast(response.data.getToastMessage());
                                    }
                                    // Posted after either outcome so subscribers to
                                    // UpdateMineEvent can refresh.
                                    EventBus.getDefault().post(new UpdateMineEvent());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            });
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Tapping the user area logs the click and opens the profile, passing the aid as USER_ID.
        holder.userLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                Application.APP.get().sentEvent(category, "Click",
                        "A::厨师列表_B::_C::_D::_E::" + m.getNickname() + "_F::" + m.getAid() + "_G::厨师头像");
                Intent intent = new Intent(view.getContext(), UserActivity.class);
                intent.putExtra("USER_ID", m.getAid());
                view.getContext().startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setData(List<Member> data) {
        // Appends a page: the new items are added into the existing list object and only the new
        // range is announced; e.g. 20 held plus 10 new inserts positions 20 to 29.
        if (list != null) {
            int oldCount = list.size();
            list.addAll(data);
            notifyItemRangeInserted(oldCount, data.size());
        } else {
            // The first page is kept by reference, so later appends also modify the list the
            // caller passed in.
            list = data;
            notifyDataSetChanged();
        }
    }

    public void setDataByRefresh(List<Member> data) {
        // Replaces the list by reference, discarding all appended pages, and redraws every row.
        list = data;
        notifyDataSetChanged();
    }
}
