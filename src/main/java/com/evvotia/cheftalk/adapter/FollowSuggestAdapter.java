/*
 * Binds a list of suggested chefs to RecyclerView rows, each showing avatar, name, title, city,
 * first occupation and a follow button, and reports impressions and clicks as analytics events.
 * setData supplies the list that every other method reads. onViewAttachedToWindow logs one
 * impression per item by flipping that item's isFirst flag, and onBindViewHolder wires the follow
 * and avatar listeners. A follow click sends a memberFollow request; on reply it writes the
 * server's follow status back into the item and restyles the same holder's button.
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
import com.evvotia.cheftalk.resp.SuggestFollowResp;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.viewholder.SuggestListViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 推荐关注的厨师适配器
 */
@NBSInstrumented
public class FollowSuggestAdapter extends RecyclerView.Adapter<SuggestListViewHolder> {

    /**
     * Items shown by the adapter; assigned only by setData and read without a null check by
     * getItemCount and the bind and attach callbacks, so setData has to run before the
     * RecyclerView asks for the count.
     */
    List<SuggestFollowResp> list;

    @NonNull
    @Override
    public SuggestListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_suggest_viewholder,
                parent, false);
        SuggestListViewHolder holder = new SuggestListViewHolder(view);
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull SuggestListViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The size check skips the impression when the holder's layout position is not a valid
        // index into the current list.
        int position = holder.getLayoutPosition();
        if (list.size()>position) {
            SuggestFollowResp resp = list.get(position);
            // isFirst is set once an impression has been logged for this item, so scrolling the
            // row off and back on screen sends the Impression event only once per item object;
            // items passed in through setData keep whatever flag they already carry.
            if (!resp.isFirst) {
                list.get(position).isFirst = true;
                Application.APP.get().sentEvent("ChefTalk_Community_ChefApp_900074", "Impression",
                        "A::你可能感兴趣_B::_C::_D::" + position + "_E::_F::" + resp.getAid() + "_G::厨师展示");
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestListViewHolder holder, int position) {
        SuggestFollowResp resp = list.get(position);
        // 填充头像
        ZR.setCircleImage(holder.userIcon, resp.getAvatar(), -1);
        // 填充姓名
        holder.nameTv.setText(resp.getNickname());
        // 填充头衔
        holder.titleTv.setText(resp.getRstName());

        // An empty city hides the view with GONE so the row collapses that space, while an empty
        // occupation below uses INVISIBLE, which keeps its space.
        if (StringUtil.isEmpty(resp.getCity())) {
            holder.cityTv.setVisibility(View.GONE);
        } else {
            holder.cityTv.setVisibility(View.VISIBLE);
            holder.cityTv.setText(resp.getCity());
        }
        if (StringUtil.isEmpty(resp.getOccupationName())) {
            holder.oppcTv.setVisibility(View.INVISIBLE);
        } else {
            holder.oppcTv.setVisibility(View.VISIBLE);
            List<String> chefTypeNames = new ArrayList<>();
            // Only the first slash-separated segment is shown, e.g. a value "A/B/C" displays "A".
            String[] types = resp.getOccupationName().split("/");
            for (String type : types) {
                chefTypeNames.add(type);
            }
            // The check matters when the value holds only slashes: "/" splits to an empty array,
            // and the text is then left as it was.
            if (chefTypeNames.size()>0) {
                holder.oppcTv.setText(chefTypeNames.get(0));
            }
        }
        // 1 means followed; any other value draws the unfollowed style.
        if (resp.getIsFollow() == 1) {
            holder.followButton.setText("已关注");
            holder.followButton.setBackgroundResource(R.drawable.rounded_f3f3f3_4dp);
            holder.followButton.setTextColor(holder.followButton.getContext().getColor(R.color.grey_B4));
            holder.followButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_subscribe, 0, 0, 0);
        } else {
            holder.followButton.setText("关注");
            holder.followButton.setBackgroundResource(R.drawable.rounded_fa6e3d_4dp);
            holder.followButton.setTextColor(holder.followButton.getContext().getColor(R.color.orange_color));
            holder.followButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_not_subscribe, 0, 0, 0);
        }

        // The same memberFollow call serves both follow and unfollow; the reply's status, not the
        // button's current look, decides which style is drawn afterwards.
        holder.followButton.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            ZR.isLogin(view.getContext(), () -> {
                Application.APP.get().sentEvent("ChefTalk_Community_ChefApp_900074", "Click",
                        "A::你可能感兴趣_B::_C::_D::" + position + "_E::_F::" + resp.getAid() + "_G::关注");
                // ZR.getDataMap supplies the request map; only the target chef's aid is added
                // here.
                Map dataMap = ZR.getDataMap();
                dataMap.put("followerAid", resp.getAid());
                APIClient.getInstance().apiInterface.memberFollow(dataMap).enqueue(new ZCallBackWithProgress<RespBody<MemberFollow>>() {
                    @Override
                    public void callBack(RespBody<MemberFollow> response) {
                        try {
                            // fail comes from ZCallBackWithProgress and is checked first; a failed
                            // call or a reply without data changes nothing.
                            if (!fail) {
                                if (response.data != null) {
                                    // The raw status is stored first, then overwritten with
                                    // exactly 1 or 0 in the branches below, so a status of 2 ends
                                    // up as 0 and the item matches what onBindViewHolder draws.
                                    resp.setIsFollow(response.data.getStatus());
                                    if (response.data.getStatus() == 1) {
                                        resp.setIsFollow(1);
                                        holder.followButton.setText("已关注");
                                        holder.followButton.setBackgroundResource(R.drawable.rounded_f3f3f3_4dp);
                                        holder.followButton.setTextColor(holder.followButton.getContext().getColor(R.color.grey_B4));
                                        holder.followButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_subscribe, 0, 0, 0);
                                        // After a follow, the toast shows only when the reply is
                                        // not marked first; after an unfollow the toast always
                                        // shows.
                                        if (!response.data.isFirst()) {
                                            ZToast.toast(response.data.getToastMessage());
                                        }
                                    } else {
                                        resp.setIsFollow(0);
                                        holder.followButton.setText("关注");
                                        holder.followButton.setBackgroundResource(R.drawable.rounded_fa6e3d_4dp);
                                        holder.followButton.setTextColor(holder.followButton.getContext().getColor(R.color.orange_color));
                                        holder.followButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_not_subscribe, 0, 0, 0);
                                        ZToast.toast(response.data.getToastMessage());
                                    }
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

        // Opens the chef's profile, passing the aid under the USER_ID extra, after logging the
        // avatar click with the bound position.
        holder.userIcon.setOnClickListener(view -> {
            Application.APP.get().sentEvent("ChefTalk_Community_ChefApp_900074", "Click",
                    "A::你可能感兴趣_B::_C::_D::" + position + "_E::_F::" + resp.getAid() + "_G::厨师头像点击");
            Intent intent = new Intent(view.getContext(), UserActivity.class);
            intent.putExtra("USER_ID", resp.getAid());
            view.getContext().startActivity(intent);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    @Override
    public int getItemViewType(int position) {
        // The last row gets type 1 and every other row type 0; e.g. with 5 items, position 4 is
        // type 1. onCreateViewHolder inflates the same layout for both types.
        if (getItemCount() == 0) {
            return 1;
        } else if (position == getItemCount() - 1) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps a reference to the caller's list rather than a copy and redraws every row.
     */
    public void setData(List<SuggestFollowResp> followList) {
        list = followList;
        notifyDataSetChanged();
        Logger.d("list" + list.size());
    }

}
