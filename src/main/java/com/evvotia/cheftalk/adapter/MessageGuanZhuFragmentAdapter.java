/*
 * Shows a list of follow notifications, one row per sender, with avatar, nickname, level and chef
 * badges, relative time, message title and a follow button. The list field is shared by the binder
 * and the two loaders: setDataByRefresh replaces it, setData appends a page to it, and
 * getItemCount treats null as empty. Tapping the sender area opens that user's profile. Tapping
 * the button first passes a login check, then sends a follow request and repaints the button from
 * the server's reply. The new state is written back into the row's item so later rebinds match.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.MemberFollow;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.resp.MessageList;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ImageLoader;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.viewholder.GuanzhuMessageViewHolder;

import java.util.List;
import java.util.Map;

@NBSInstrumented
public class MessageGuanZhuFragmentAdapter extends RecyclerView.Adapter<GuanzhuMessageViewHolder> {
    /**
     * Backing rows, null until the first load; setData appends into this same list object, so a
     * list passed in must accept addAll.
     */
    List<MessageList> list;

    @Override
    public GuanzhuMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_guanzhu_viewholder, parent, false);
        return new GuanzhuMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GuanzhuMessageViewHolder holder, int position) {
        // The row index comes from the holder, and the item is captured final so both click
        // handlers below act on this row's item.
        final int pos = holder.getAdapterPosition();
        final MessageList data = list.get(pos);
        ImageLoader.INSTANCE.displayCircleImage(data.getSendAvatar(), holder.userIcon);
        holder.nameTv.setText(data.getSendNickname());
        ImageLoader.INSTANCE.displayImage(data.getSendLevelImg(), holder.levelIv);
        ImageLoader.INSTANCE.displayImage(data.getSendIdentifyChefImg(), holder.titleIv);
        holder.timeTv.setText(ZR.getCommentTime(data.getCreatedTime()));
        holder.descTv.setText(data.getMessageTitle());

        // The button has two looks keyed on isFollow: followed uses the grey background, grey text
        // and no icon; not followed uses the other drawable and color plus the follow icon on the
        // left. The server callback below repeats these exact settings, so a change to either look
        // must be made in both places.
        holder.followButton.setText(data.isFollow() ? "互相关注" : "关注");
        if (data.isFollow()) {
            holder.followButton.setBackgroundResource(R.drawable.rounded_f3f3f3_4dp);
            holder.followButton.setTextColor(holder.followButton.getContext().getColor(R.color.color_B4B4B4));
            holder.followButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            holder.followButton.setBackgroundResource(R.drawable.rounded_fa6e3d_4dp);
            holder.followButton.setTextColor(holder.followButton.getContext().getColor(R.color.color_FA6E3D));
            holder.followButton.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_guanzhu, 0, 0, 0);
        }

        // Logs a click event tagged with the sender id, then opens UserActivity with that id under
        // USER_ID.
        View.OnClickListener userLister = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                Application.APP.get().sentEvent("Message_Fans_ChefApp_900074","Click", "A::粉丝:被关注_B::_C::_D::_E::_F::"+data.getSendAid()+"_G::厨师头像点击");
                Intent intent = new Intent(v.getContext(), UserActivity.class);
                intent.putExtra("USER_ID", data.getSendAid());
                v.getContext().startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        holder.userLayout.setOnClickListener(userLister);

        // The request runs only inside the ZR.isLogin callback. The event name (CancelFollow or
        // Follow) is chosen from the row's state before the request, but the resulting state comes
        // from the server's status.
        holder.followButton.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            ZR.isLogin(v.getContext(), () -> {
                if (data.isFollow()){
                    Application.APP.get().sentEvent("Message_Fans_ChefApp_900074","CancelFollow","A::粉丝:被关注_B::_C::_D::_E::_F::" +data.getSendAid());
                } else {
                    Application.APP.get().sentEvent("Message_Fans_ChefApp_900074","Follow","A::粉丝:被关注_B::_C::_D::_E::_F::" +data.getSendAid());
                }
                // The request map starts from ZR.getDataMap and adds the sender as followerAid;
                // the same memberFollow call is made whether the row is followed or not.
                Map map = ZR.getDataMap();
                map.put("followerAid", data.getSendAid());
                APIClient.getInstance().apiInterface.memberFollow(map).enqueue(new ZCallBackWithProgress<RespBody<MemberFollow>>() {
                    @Override
                    public void callBack(RespBody<MemberFollow> response) {
                        try {
                            // Nothing changes when the callback's fail flag is set or the reply
                            // has no data. Status 1 means now followed; any other status means not
                            // followed, e.g. status 0 resets the button to the follow look and
                            // always shows the server's toast.
                            if (!fail && response.data != null) {
                                if (response.data.getStatus() == 1) {
                                    data.setFollow(true);
                                    holder.followButton.setText("互相关注");
                                    holder.followButton.setBackgroundResource(R.drawable.rounded_f3f3f3_4dp);
                                    holder.followButton.setTextColor(holder.followButton.getContext().getColor(R.color.color_B4B4B4));
                                    holder.followButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                    // After a follow, the server's toast is shown only when
                                    // isFirst is false.
                                    if (!response.data.isFirst()) {
                                        ZToast.toast(response.data.getToastMessage());
                                    }
                                } else {
                                    data.setFollow(false);
                                    holder.followButton.setText("关注");
                                    holder.followButton.setBackgroundResource(R.drawable.rounded_fa6e3d_4dp);
                                    holder.followButton.setTextColor(holder.followButton.getContext().getColor(R.color.color_FA6E3D));
                                    holder.followButton.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_guanzhu, 0, 0, 0);
                                    ZToast.toast(response.data.getToastMessage());
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while updating the views is printed and not rethrown.
                            e.printStackTrace();
                        }
                    }
                });
            });
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives.
        return list == null ? 0 : list.size();
    }

    /**
     * Takes the given list object itself as the backing list and redraws every row.
     */
    public void setDataByRefresh(List<MessageList> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    /**
     * With an existing list, the page is added to its end and only that range is announced, e.g.
     * 20 rows plus 10 gives an insert at 20 of 10 items; an empty page inserts nothing. With no
     * list yet, the page itself becomes the list.
     */
    public void setData(List<MessageList> data) {
        if (list != null) {
            int insert = list.size();
            list.addAll(data);
            notifyItemRangeInserted(insert, data.size());
        } else {
            list = data;
            notifyDataSetChanged();
        }
    }
}
