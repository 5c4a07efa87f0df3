/*
 * Lists members with avatar, nickname, level and certification images, plus a follow button styled
 * from Member.isFollow and isLoginUser. Tapping the button runs, inside ZR.isLogin's callback, one
 * memberFollow request keyed by the member's aid. The response status then sets the row to
 * followed (status 1) or unfollowed, updates the Member so later rebinds agree, may show a toast,
 * and posts UpdateMineEvent. Tapping the user area opens UserActivity with the aid. setData
 * appends pages and setDataByRefresh replaces the list.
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
import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Map;

@NBSInstrumented
public class FansAdapter extends RecyclerView.Adapter<FansViewHolder> {

    /**
     * Null until the first setData or setDataByRefresh call.
     */
    List<Member> list;

    String category = "PersonalCenter_FansList_ChefApp_900074";

    @NonNull
    @NotNull
    @Override
    public FansViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View seller = LayoutInflater.from(parent.getContext()).inflate(R.layout.fans_viewholder, parent, false);
        return new FansViewHolder(seller);
    }

    /**
     * Set by the owner. When true, a followed member shows the mutual-follow label and icon;
     * otherwise the plain followed ones. The follow callback reads it again, so a change affects
     * later responses too.
     */
    public boolean isLoginUser;

    @Override
    public void onBindViewHolder(@NonNull @NotNull FansViewHolder holder, int position) {
        // Captured by the listeners below. The bound Member m, not this index, is what they act
        // on.
        int adapterPosition = holder.getAdapterPosition();
        final Member m = list.get(adapterPosition);
        ZR.setCircleImage(holder.userIcon, m.getAvatar());
        holder.nameTv.setText(m.getNickname());
        ImageLoader.INSTANCE.displayImage(m.getLevelImg(), holder.levelIcon);
        ImageLoader.INSTANCE.displayImage(m.getIdentifyChefImg(), holder.titleIv);//认证
        // For example, followed with isLoginUser true gives "互相关注", followed with isLoginUser
        // false gives "已关注", and not followed gives "关注".
        holder.followTv.setText(m.isFollow() ? (isLoginUser ? "互相关注" : "已关注") : "关注");
        // Each branch sets background, text color and icon together, so a recycled row carries no
        // styling from its previous member.
        if (m.isFollow()) {
            holder.followTv.setBackgroundResource(R.drawable.rounded_f3f3f3_4dp);
            holder.followTv.setTextColor(holder.followTv.getContext().getColor(R.color.color_8F8F8F));
            if (isLoginUser) {
                holder.followTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_hxguanzhu, 0, 0, 0);
            } else {
                holder.followTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_yiguanzhu, 0, 0, 0);
            }
        } else {
            holder.followTv.setBackgroundResource(R.drawable.rounded_fa6e3d_4dp_border);
            holder.followTv.setTextColor(holder.followTv.getContext().getColor(R.color.color_FA6E3D));
            holder.followTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_guanzhu, 0, 0, 0);
        }

        holder.followTv.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            ZR.isLogin(v.getContext(), () -> {

                // The event name is chosen from the state before the request: CancelFollow when
                // currently followed, Follow otherwise.
                if (m.isFollow()) {
                    Application.APP.get().sentEvent(category, "CancelFollow", "A::厨师列表_B::_C::_D::_E::" + m.getNickname() + "_F::" + m.getAid());
                } else {
                    Application.APP.get().sentEvent(category, "Follow", "A::厨师列表_B::_C::_D::_E::" + m.getNickname() + "_F::" + m.getAid());
                }

                // The same request is sent to follow and to unfollow. Only followerAid identifies
                // the member, and the response status decides the resulting state.
                Map dataMap = ZR.getDataMap();
                dataMap.put("followerAid", m.getAid());
                APIClient.getInstance().apiInterface.memberFollow(dataMap).enqueue(new ZCallBackWithProgress<RespBody<MemberFollow>>() {

                    @Override
                    public void callBack(RespBody<MemberFollow> response) {
                        try {
                            // fail is inherited from ZCallBackWithProgress. When it is set or data
                            // is null, the row is left unchanged and no event is posted.
                            if (!fail && response.data != null) {
                                if (response.data.getStatus() == 1) {
                                    m.setFollow(true);
                                    // This styling mirrors the followed branch in
                                    // onBindViewHolder; keep the two in step when changing either.
                                    holder.followTv.setText(isLoginUser ? "互相关注" : "已关注");
                                    holder.followTv.setBackgroundResource(R.drawable.rounded_f3f3f3_4dp);
                                    holder.followTv.setTextColor(holder.followTv.getContext().getColor(R.color.color_8F8F8F));
                                    if (isLoginUser) {
                                        holder.followTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_hxguanzhu, 0, 0, 0);
                                    } else {
                                        holder.followTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_yiguanzhu, 0, 0, 0);
                                    }
                                    // In the followed case, the toast is shown only when isFirst
                                    // is false.
                                    if (!response.data.isFirst()) {
                                        //添加showtoast
                                        ZToast.toast(response.data.getToastMessage());
                                    }
                                } else {
                                    // Any status other than 1 is treated as unfollowed, and the
                                    // server's toast message is always shown.
                                    m.setFollow(false);
                                    holder.followTv.setText("关注");
                                    holder.followTv.setBackgroundResource(R.drawable.rounded_fa6e3d_4dp_border);
                                    holder.followTv.setTextColor(holder.followTv.getContext().getColor(R.color.color_FA6E3D));
                                    holder.followTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_guanzhu, 0, 0, 0);
                                    //添加showtoast
                                    ZToast.toast(response.data.getToastMessage());
                                }
                                // Posted after both outcomes so UpdateMineEvent subscribers can
                                // refresh.
                                EventBus.getDefault().post(new UpdateMineEvent());
                            }
                        } catch (Exception e) {
                            // The exception is printed, and any UI changes made before it stay
                            // applied.
                            e.printStackTrace();
                        }
                    }

                });
            });
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        holder.userLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                //添加埋点
                Application.APP.get().sentEvent(category, "Click", "A::厨师列表_B::_C::_D::_E::"+m.getNickname()+"_F::"+m.getAid()+"_G::厨师头像");

                Intent intent = new Intent(v.getContext(), UserActivity.class);
                // UserActivity must read the same "USER_ID" key.
                intent.putExtra("USER_ID", m.getAid());
                v.getContext().startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * With an existing list, the new page is appended. For example, 20 rows plus 10 new ones
     * notifies an insert at 20 with count 10. Without one, the adapter keeps the caller's list
     * object itself, so later appends also change that list.
     */
    public void setData(List<Member> data) {
        if (this.list != null) {
            int start = this.list.size();
            this.list.addAll(data);
            notifyItemRangeInserted(start, data.size());
        } else {
            this.list = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the list reference and redraws every row; the caller's list is shared, not copied.
     */
    public void setDataByRefresh(List<Member> data) {
        list = data;
        notifyDataSetChanged();
    }
}
