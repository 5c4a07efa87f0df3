/*
 * Shows searched users in a RecyclerView list, tints the first match of the search keyword in each
 * nickname, and lets the viewer follow a user or open their profile. The adapter keeps its own
 * userList alongside the base adapter's data, and its row count comes from userList alone. Each
 * bind resets every view of the recycled holder. It then attaches a follow-button handler and a
 * row handler, and both send an analytics event under the caller-set category before they act.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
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
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class MenuUserAdapter extends BaseQuickAdapter<Member, MenuUserAdapter.MenuUserViewHolder> {

    /**
     * Drives getItemCount, so it must stay in step with the base adapter's data. setDataByRefresh
     * replaces it and setData appends to it.
     */
    private List<Member> userList = new ArrayList<>();

    /**
     * Search text that convert highlights and that goes into every analytics event. Starts as ""
     * until setKeyword is called.
     */
    String keyword = "";
    /**
     * Event category passed as the first argument of every sentEvent call in this adapter. The
     * caller sets it, and it stays "" if never set.
     */
    public String category = "";

    public MenuUserAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MenuUserAdapter(int layoutResId, List<Member> data) {
        super(layoutResId, data);
    }

    @Override
    public void onViewAttachedToWindow(MenuUserViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.getLayoutPosition();
    }



    /**
     * Binds one member row. Because holders are recycled, every view whose state varies by member
     * is set explicitly on both branches.
     */
    @Override
    protected void convert(MenuUserViewHolder helper, Member item) {

        String nickname = item.getNickname();
        SpannableString spannableString = new SpannableString(nickname);
        // Only the first occurrence is tinted. For nickname "Chef Li" and keyword "Li", indexStart
        // is 5 and the span covers 5 to 7.
        int indexStart = nickname.indexOf(keyword);
        if (indexStart >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_FA6E3D)), indexStart, indexStart + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.nameTv.setText(spannableString);
        } else {
            helper.nameTv.setText(nickname);
        }

        ZR.setCircleImage(helper.userIv, item.getAvatar());
        ImageLoader.INSTANCE.displayImage(item.getLevelImg(),helper.levelIv);
        ImageLoader.INSTANCE.displayImage(item.getIdentifyChefImg(),helper.titleIv);
        // Hidden by default and shown only for a non-empty occupation. INVISIBLE keeps the row
        // height steady, and the reset stops a recycled row from keeping an earlier member's text.
        helper.desTv.setVisibility(View.INVISIBLE);
        if (!"".equals(StringUtil.getEmptyStr(item.getOccupation()))) {
            helper.desTv.setVisibility(View.VISIBLE);
            helper.desTv.setText(item.getOccupation());
        }
        helper.addressTv.setText(StringUtil.getEmptyStr(item.getRstName()));
        // getAid() is dereferenced here, so a member with a null aid would throw while the viewer
        // is logged in.
        if (ZPreference.isLogin() && item.getAid().equals(ZPreference.getUserId())) {
            // 登录用户不可以关注自己
            helper.gzTv.setVisibility(View.INVISIBLE);
            helper.gzTv.setClickable(false);
        } else {
            helper.gzTv.setVisibility(View.VISIBLE);
            helper.gzTv.setClickable(true);
        }

        // Text, background, colour and icon all follow isFollow. The response callback below
        // repeats the same two styles, so a style change must be made in both places.
        helper.gzTv.setText(item.isFollow() ? "已关注" : "关注");
        if (item.isFollow()) {
            helper.gzTv.setBackgroundResource(R.drawable.rounded_f3f3f3_4dp);
            helper.gzTv.setTextColor(helper.gzTv.getContext().getColor(R.color.color_B4B4B4));
            helper.gzTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_yiguanzhu, 0, 0, 0);
        } else {
            helper.gzTv.setBackgroundResource(R.drawable.rounded_fa6e3d_4dp);
            helper.gzTv.setTextColor(helper.gzTv.getContext().getColor(R.color.color_FA6E3D));
            helper.gzTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_guanzhu, 0, 0, 0);
        }

        // Wrapped in the click instrumentation enter and exit calls. The follow logic runs inside
        // the block given to ZR.isLogin.
        helper.gzTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                ZR.isLogin(getContext(), () -> {
                        if (item.isFollow()) {
                            // The event name reflects the state before the click. The payload
                            // fields are A for list name and keyword, D for row position and F for
                            // member aid, and the other fields are empty.
                            Application.APP.get().sentEvent(category,
                                    "CancelFollow",
                                    "A::"
                                            + "用户列表" + "-搜索词:" + keyword
                                            + "_B::"
                                            + ""
                                            + "_C::"
                                            + ""
                                            + "_D::"
                                            + helper.getLayoutPosition()
                                            + "_E::"
                                            + ""
                                            + "_F::"
                                            + item.getAid()
                            );
                        } else {
                            Application.APP.get().sentEvent(category,
                                    "Follow",
                                    "A::"
                                            + "用户列表" + "-搜索词:" + keyword
                                            + "_B::"
                                            + ""
                                            + "_C::"
                                            + ""
                                            + "_D::"
                                            + helper.getLayoutPosition()
                                            + "_E::"
                                            + ""
                                            + "_F::"
                                            + item.getAid()
                            );
                        }

                        // The same request is sent whether the member is followed or not. The new
                        // state is not flipped locally; it is taken from the response status.
                        Map<String, Object> followMap = ZR.getDataMap();
                        followMap.put("followerAid", item.getAid());
                        APIClient.getInstance().apiInterface.memberFollow(followMap).enqueue(
                                new ZCallBackWithProgress<RespBody<MemberFollow>>() {
                                    @Override
                                    public void callBack(RespBody<MemberFollow> response) {
                                        try {
                                            // Nothing changes when the call failed or data is
                                            // null. Exceptions while updating the views are
                                            // printed and swallowed.
                                            if (!fail) {
                                                if (null != response.data) {
                                                    // A status of 1 means the member is now followed,
                                                    // and any other status is treated as not followed.
                                                    // The item flag and the button are updated together,
                                                    // so a later rebind shows the same state.
                                                    if (response.data.getStatus() == 1) {
                                                        item.setFollow(true);
                                                        helper.gzTv.setText("已关注");
                                                        helper.gzTv.setBackgroundResource(R.drawable.rounded_f3f3f3_4dp);
                                                        helper.gzTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_yiguanzhu, 0, 0, 0);
                                                        helper.gzTv.setTextColor(helper.gzTv.getContext().getColor(R.color.color_B4B4B4));
                                                        // After a follow, the server's toast is shown only
                                                        // when isFirst is false. After an unfollow, it is
                                                        // always shown.
                                                        if (!response.data.isFirst()) {
                                                            ZToast.toast(response.data.getToastMessage());
                                                        }
                                                    } else {
                                                        item.setFollow(false);
                                                        helper.gzTv.setText("关注");
                                                        helper.gzTv.setBackgroundResource(R.drawable.rounded_fa6e3d_4dp);
                                                        helper.gzTv.setTextColor(helper.gzTv.getContext().getColor(R.color.color_FA6E3D));
                                                        helper.gzTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_guanzhu, 0, 0, 0);
                                                        ZToast.toast(response.data.getToastMessage());
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                        );
                });
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // A tap on the row sends a Click event with an extra G field and then opens the profile.
        helper.itemView.setOnClickListener(v -> {
            Application.APP.get().sentEvent(category,
                    "Click",
                    "A::"
                            + "用户列表" + "-搜索词:" + keyword
                            + "_B::"
                            + ""
                            + "_C::"
                            + ""
                            + "_D::"
                            + helper.getLayoutPosition()
                            + "_E::"
                            + ""
                            + "_F::"
                            + item.getAid()
                            + "_G::"
                            + "厨师头像点击"
            );
            // UserActivity receives the member's aid under the "USER_ID" key.
            Intent intent = new Intent(getContext(), UserActivity.class);
            intent.putExtra("USER_ID", item.getAid());
            getContext().startActivity(intent);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Overrides the base count, so only userList decides how many rows exist. A null list gives 0.
     */
    @Override
    public int getItemCount() {
        return userList == null ? 0 : userList.size();
    }

    /**
     * Replaces the list for a fresh load. Passing null makes the count 0.
     */
    public void setDataByRefresh(List<Member> data) {
        this.userList = data;
        setList(userList);
    }

    /**
     * Appends a page when both lists exist. For example, 10 rows plus 5 gives 15. If either list
     * is null, it falls back to replacing the list, so a null page empties the adapter.
     */
    public void setData(List<Member> data) {
        if (userList != null && data != null) {
            userList.addAll(data);
            addData(data);
        } else {
            userList = data;
            setList(userList);
        }
    }

    /**
     * Rebinds all rows so highlights and event payloads use the new keyword.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        this.notifyDataSetChanged();
    }

    /**
     * Looks up each row view once when the holder is created, so convert can reach them through
     * fields.
     */
    class MenuUserViewHolder extends BaseViewHolder {
        ImageView userIv;
        TextView nameTv;
        ImageView levelIv;
        ImageView titleIv;
        TextView desTv;
        TextView addressTv;
        TextView gzTv;

        public MenuUserViewHolder(View itemView) {
            super(itemView);
            userIv = itemView.findViewById(R.id.tv_user_header);
            nameTv =itemView.findViewById(R.id.tv_user_name);
            levelIv = itemView.findViewById(R.id.iv_user_level);
            titleIv = itemView.findViewById(R.id.iv_user_title);
            gzTv = itemView.findViewById(R.id.tv_user_gz);
            addressTv = itemView.findViewById(R.id.tv_user_address);
            desTv =itemView.findViewById(R.id.tv_user_des);
        }
    }
}
