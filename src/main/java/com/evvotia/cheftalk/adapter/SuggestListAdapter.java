/*
 * Renders a paged list of suggested users to follow. Each row shows an avatar, a level badge, a
 * chef badge, the name, a restaurant name, occupation tags split on "/", a follow button, and a
 * strip of thumbnails from the user's posts. Tapping the follow button goes through ZR.isLogin and
 * then posts memberFollow. The server's returned status is written back into the item and redraws
 * the button. setData appends later pages to the held list, while setDataByRefresh replaces it.
 * Analytics events are sent through Application with the category field.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.MemberFollow;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.resp.RecipeProduct;
import com.evvotia.cheftalk.resp.SuggestFollowResp;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ImageLoader;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.viewholder.SuggestListViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class SuggestListAdapter extends RecyclerView.Adapter<SuggestListViewHolder> {

    /**
     * The first list given to setData is kept by reference, and later pages are appended into that
     * same list object.
     */
    List<SuggestFollowResp> list;

    /**
     * Analytics category shared by every event sent from this list.
     */
    String category = "PersonalCenter_RecommandFriendsList_ChefApp_900074";

    public SuggestListAdapter() {

    }

    @NonNull
    @Override
    public SuggestListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggest_list_viewholder, parent, false);

        return new SuggestListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestListViewHolder holder, int position) {

        // p indexes list directly, so the list must hold at least p + 1 items when binding.
        final int p = holder.getAdapterPosition();

        final SuggestFollowResp suggestFollower = list.get(p);

        ZR.setCircleImage(holder.userIcon, suggestFollower.getAvatar(), -1);
        ImageLoader.INSTANCE.displayImage(suggestFollower.getLevelImg(),holder.levelIv);
        ImageLoader.INSTANCE.displayImage(suggestFollower.getIdentifyChefImg(),holder.titleIv);

        holder.nameTv.setText(suggestFollower.getNickname());

        holder.titleTv.setText(suggestFollower.getRstName());

        // The tag layout is cleared on every bind because holders are recycled. Tags are only
        // re-added when an occupation name exists.
        holder.tagFl.removeAllViews();

        if (!StringUtil.isEmpty(suggestFollower.getOccupationName())) {
            // Selection is turned off here and by setSelected returning false, so the tags are
            // display-only.
            holder.tagFl.setMaxSelectCount(0);

            List<String> tagList = new ArrayList<>();

            // An occupation such as "A/B" becomes two tags, "A" and "B".
            String[] splits = suggestFollower.getOccupationName().split("/");
            for (String split : splits
            ) {
                tagList.add(split);
            }

            holder.tagFl.setAdapter(new TagAdapter<String>(tagList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tvTag = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.suggest_tag_tv, holder.tagFl, false);
                    //设置内容
                    tvTag.setText(s);
                    return tvTag;
                }

                @Override
                public boolean setSelected(int position, String t) {
                    return false;
                }
            });
        }


        // Tapping the avatar logs the user's nickname and aid, then opens their profile with
        // USER_ID.
        holder.userIcon.setOnClickListener(view -> {
            Application.APP.get().sentEvent(category, "Click", "A::好友列表_B::_C::_D::_E::" + suggestFollower.getNickname() + "_F::" + suggestFollower.getAid() + "_G::厨师头像");
            Intent i = new Intent(view.getContext(), UserActivity.class);
            i.putExtra("USER_ID", suggestFollower.getAid());
            view.getContext().startActivity(i);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });


        // isFollow == 1 means already followed; any other value gets the orange "follow" style.
        holder.followButton.setText(suggestFollower.getIsFollow() == 1 ? "已关注" : "关注");

        if (suggestFollower.getIsFollow() == 1) {
            holder.followButton.setBackgroundResource(R.drawable.rounded_f3f3f3_4dp);
            holder.followButton.setTextColor(holder.followButton.getContext().getColor(R.color.color_8F8F8F));
            holder.followButton.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_yiguanzhu, 0, 0, 0);

        } else {
            holder.followButton.setBackgroundResource(R.drawable.rounded_fa6e3d_4dp_border);
            holder.followButton.setTextColor(holder.followButton.getContext().getColor(R.color.color_FA6E3D));
            holder.followButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        }


        holder.followButton.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            // The analytics event and the request are both made inside the callback handed to
            // ZR.isLogin.
            ZR.isLogin(view.getContext(), () -> {

                if (suggestFollower.getIsFollow() == 1) {
                    Application.APP.get().sentEvent(category, "CancelFollow", "A::好友列表_B::_C::_D::_E::" + suggestFollower.getNickname() + "_F::" + suggestFollower.getAid());
                } else {
                    Application.APP.get().sentEvent(category, "Follow", "A::好友列表_B::_C::_D::_E::" + suggestFollower.getNickname() + "_F::" + suggestFollower.getAid());
                }


                // No target state is sent, only followerAid, and the button is redrawn from the
                // status the server returns.
                Map<String, Object> objectMap = ZR.getDataMap();
                objectMap.put("followerAid", suggestFollower.getAid());
                APIClient.getInstance().apiInterface.memberFollow(objectMap).enqueue(new ZCallBackWithProgress<RespBody<MemberFollow>>() {
                    @Override
                    public void callBack(RespBody<MemberFollow> memberFollowRespBody) {
                        try {
                            // fail comes from ZCallBackWithProgress. On failure or a missing body,
                            // neither the item nor the button changes.
                            if (!fail && memberFollowRespBody.data != null) {

                                // The stored status keeps later rebinds, and the next click's
                                // event name, in step with the server.
                                suggestFollower.setIsFollow(memberFollowRespBody.data.getStatus());
//                                status 0:没有关注1：关注
                                if (memberFollowRespBody.data.getStatus() == 1) {
                                    holder.followButton.setText("已关注");
                                    holder.followButton.setBackgroundResource(R.drawable.rounded_f3f3f3_4dp);
                                    holder.followButton.setTextColor(holder.followButton.getContext().getColor(R.color.color_8F8F8F));
                                    holder.followButton.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_yiguanzhu, 0, 0, 0);
                                    // A toast is shown after following only when the response is
                                    // not marked first. After unfollowing the toast is always
                                    // shown.
                                    if (!memberFollowRespBody.data.isFirst()) {
                                        ZToast.toast(memberFollowRespBody.data.getToastMessage());
                                    }

                                } else {
                                    holder.followButton.setText("关注");
                                    holder.followButton.setBackgroundResource(R.drawable.rounded_fa6e3d_4dp_border);
                                    holder.followButton.setTextColor(holder.followButton.getContext().getColor(R.color.color_FA6E3D));
                                    holder.followButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                                    ZToast.toast(memberFollowRespBody.data.getToastMessage());
                                }


                            }
                        } catch (Exception e) {
                            // Any exception while applying the response is printed and swallowed,
                            // leaving the button as it was.
                            e.printStackTrace();
                        }

                    }
                });

            });
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Tapping anywhere else on the row also opens the profile, but sends no custom event.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                Intent i = new Intent(view.getContext(), UserActivity.class);
                i.putExtra("USER_ID", suggestFollower.getAid());
                view.getContext().startActivity(i);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // The thumbnail strip is hidden for users without posts.
        if (suggestFollower.getPostBo() == null || suggestFollower.getPostBo().isEmpty()) {
            holder.imageLinearLayout.setVisibility(View.GONE);
        } else {
            holder.imageLinearLayout.setVisibility(View.VISIBLE);
            LayoutInflater inflater = (LayoutInflater) holder.imageLinearLayout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            String avatar;
            // Old thumbnails are removed before adding new ones, so a recycled row shows no
            // duplicates.
            holder.imageLinearLayout.removeAllViews();
            for (int p2 = 0; p2 < suggestFollower.getPostBo().size(); p2++) {

                RecipeProduct recipeProduct = suggestFollower.getPostBo().get(p2);


                // Each post uses its first image, otherwise its video cover. A post with neither
                // adds no thumbnail.
                if (recipeProduct.getImagesList() != null && !recipeProduct.getImagesList().isEmpty() && recipeProduct.getImagesList().size() > 0) {
                    avatar = recipeProduct.getImagesList().get(0);
                } else if (!StringUtil.isEmpty(recipeProduct.getVideoImage())) {
                    avatar = recipeProduct.getVideoImage();
                } else {
                    avatar = "";
                }

                if (!StringUtil.isEmpty(avatar)) {
                    View view = inflater.inflate(R.layout.image_item, null);


                    // Three thumbnails share the screen width minus 55dp. For example, if 55dp is
                    // 165px on a 1080px screen, each is (1080 − 165) / 3 = 305px square.
                    int width = (int) ((ScreenUtils.getWidth(view.getContext()) - ZR.convertDpToPx(55)) / 3.0);

                    ImageView imageView = view.findViewById(R.id.user_icon1);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, width);
                    layoutParams.setMarginEnd((int) ZR.convertDpToPx(4));
                    imageView.setLayoutParams(layoutParams);
                    ZR.setImageViewWithRoundCorder(imageView, avatar);


                    holder.imageLinearLayout.addView(view);
                }

            }

        }

    }

    @Override
    public int getItemCount() {
        // A null list means no rows until data arrives.
        if (list == null) {
            return 0;
        } else {


            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for the last position. onCreateViewHolder ignores the type and always inflates
        // the same layout.
        if (position == getItemCount() - 1) {
            return 1;
        } else {
            return 0;
        }
    }

    public void setData(List<SuggestFollowResp> list) {
        // Pages are appended and only the new range is announced. For example, 10 held plus 5 new
        // inserts 5 rows starting at index 10.
        if (this.list != null){
            int size = this.list.size();
            this.list.addAll(list);
            notifyItemRangeInserted(size, list.size());

        }else {
            this.list = list;
            notifyDataSetChanged();
        }

    }

    public void setDataByRefresh(List<SuggestFollowResp> list) {
        // Replaces the list reference and rebinds everything, for pull-to-refresh.
        this.list = list;
        notifyDataSetChanged();
    }
}
