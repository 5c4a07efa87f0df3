/*
 * Shows a weekly ranking of chuzhi scores. After the views are bound, onViewCreated wires the
 * click and scroll listeners and calls loadData. loadData fetches the ranking with renqiRequest
 * and fills the top three, ranks 4 to 7, a memberSix block, a top product block and the current
 * user's own score. The shangzhouPaihangTv toggle flips shangzhou and the request type, then
 * reloads. checkMoreButton appends every entry past the seventh from the renqiTasks list kept by
 * the last load. The owner must assign the public refreshLayout before a load completes, because
 * the callback calls finishRefresh and finishLoadMore on it.
 */
package com.evvotia.cheftalk.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.MyChuzhiActivity;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.activity.ZuoPinXiangQingActivity;
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.RenqiRequest;
import com.evvotia.cheftalk.request.base.BaseRequest;
import com.evvotia.cheftalk.resp.Member;
import com.evvotia.cheftalk.resp.Product;
import com.evvotia.cheftalk.resp.RenqiResponse;
import com.evvotia.cheftalk.resp.RenqiTask;
import com.evvotia.cheftalk.resp.TaskResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;

import java.util.List;

import org.joda.time.DateTime;

public class RenQiZhouBangFragment extends Fragment {
    public SmartRefreshLayout refreshLayout;
    /**
     * Analytics category passed to every sentEvent call in this fragment. The screen event in
     * onResume uses its own literal instead.
     */
    String category = "PersonalCenter_WeekList_ChefApp_900074";
    RenqiRequest renqiRequest = new RenqiRequest();
    /**
     * True while last week's ranking is shown. The toggle sets it, and every click event reads it
     * to label the event as this week or last week.
     */
    boolean shangzhou = false;
    /**
     * Latch so the hot product impression event is sent once each time the block scrolls into
     * view. The scroll listener clears it when the visible height drops below 1.
     */
    boolean sentga;
    /**
     * Top product from the last successful load. It stays null until then, so the scroll listener
     * skips the impression event before any data arrives.
     */
    Product hotTask;
    /**
     * Ranked list from the last response, null before the first load. loadData replaces it on
     * every reply that is not a failure, and checkMoreButton reads it to add the entries past the
     * seventh.
     */
    List<RenqiTask> renqiTasks;

    @BindView(R.id.distance_tv)
    TextView distanceTv;
    @BindView(R.id.nested_scrool_view)
    NestedScrollView nestedScrollView;

    @BindView(R.id.chuzhi1)
    TextView chuzhi1;
    @BindView(R.id.chuzhi2)
    TextView chuzhi2;
    @BindView(R.id.chuzhi3)
    TextView chuzhi3;
    @BindView(R.id.zan_number_tv6)
    TextView chuzhi6;
    @BindView(R.id.zan_number_tv7)
    TextView chuzhi7;
    @BindView(R.id.chuzhi_paihang)
    TextView chuzhiPaihang;
    @BindView(R.id.shangchou_panhang_tv)
    TextView shangzhouPaihangTv;

    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    /**
     * The ids and field suffixes for 1 and 2 are crossed here and in userIcon1/userIcon2. loadData
     * writes the first entry's name and avatar into the user_name2 and user_icon2 views, and the
     * second entry's into user_name1 and user_icon1.
     */
    @BindView(R.id.user_name2)
    TextView userName1;
    @BindView(R.id.user_name1)
    TextView username2;
    @BindView(R.id.user_name3)
    TextView userName3;
    @BindView(R.id.user_name6)
    TextView userName6;
    @BindView(R.id.user_name7)
    TextView userName7;
    @BindView(R.id.address2)
    TextView address2;
    @BindView(R.id.address1)
    TextView address1;
    @BindView(R.id.address3)
    TextView address3;
    @BindView(R.id.time_tv6)
    TextView timeTv6;
    @BindView(R.id.check_more_button)
    View checkMoreButton;

    @BindView(R.id.number_tv)
    TextView numberTv;
    @BindView(R.id.level_tv)
    View levelTv;
    @BindView(R.id.grade_iv)
    ImageView gradeIv;
    @BindView(R.id.item_layout)
    LinearLayout itemLayout;
    @BindView(R.id.user_iv)
    ImageView userAvatar;
    @BindView(R.id.user_icon2)
    ImageView userIcon1;
    @BindView(R.id.user_icon1)
    ImageView userIcon2;
    @BindView(R.id.user_icon3)
    ImageView userIcon3;
    @BindView(R.id.user_icon6)
    ImageView userIcon6;
    @BindView(R.id.user_icon7)
    ImageView userIcon7;
    @BindView(R.id.level_iv6)
    ImageView leveIv6;
    @BindView(R.id.level_iv7)
    ImageView leveIv7;
    @BindView(R.id.user_layout1)
    View zuiliu;
    @BindView(R.id.zuire_haocai)
    View zuireHaocai;
    @BindView(R.id.product_des_tv)
    TextView productDesTv;
    @BindView(R.id.product_title)
    TextView productTitle;
    @BindView(R.id.product_iv)
    ImageView prductIv;

    boolean stopped;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d(this + "onCreateView");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(R.layout.renqi_zhoubang_task, container, false);
        // Fills every @BindView field from the inflated root. This must happen before
        // onViewCreated, which uses these fields straight away.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("onResume");
        // Sends a screen event each time the fragment resumes, not only on the first show.
        ZApplication.APP.get().sentScreenEvent("PersonalCenter_ChefApp", "PersonalCenter_WeekList_ChefApp_900074", "我的_周榜");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.d("onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
        Logger.d("onStop");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Measures the fragment root's local visible rect, not the product block's, and compares
        // its height with half the height of zuireHaocai.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Rect rect = new Rect();
                int[] location = new int[2];
                zuireHaocai.getLocationInWindow(location);
                view.getLocalVisibleRect(rect);
                final int visibleHeight = rect.bottom - rect.top;
                // For example, if zuireHaocai is 400 px tall, the impression fires once the
                // visible height is over 200. It fires again only after the height has fallen
                // below 1 and the latch has been cleared.
                if (visibleHeight > zuireHaocai.getHeight() / 2) {
                    if (!sentga) {
                        sentga = true;
                        if (hotTask != null) {
                            ZApplication.APP.get().sentEvent(category, "Impression", "A::最热好菜_B::作品:" + hotTask.getTitle() + "_C::" + hotTask.getProductId() + "_D::0");
                        }
                    }
                } else if (visibleHeight < 1) {
                    sentga = false;
                }
            }
        });

        // Appends ranks 8 and up below the rows that loadData built for ranks 4 to 7.
        checkMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns before any load has stored a list, so the click does nothing and the
                // button stays visible.
                if (renqiTasks == null) return;
                ZApplication.APP.get().sentEvent(category, "Click", "A::厨值排行:" + (shangzhou ? "上周" : "本周") + "_B::_C::_D::_E::_F::_G::查看全部");

                // Hides the button so the same rows cannot be appended twice. loadData shows it
                // again and clears itemLayout on each reload.
                checkMoreButton.setVisibility(View.GONE);
                LayoutInflater inflater = getLayoutInflater();
                // lastIndex is the list size only when there are more than 7 entries, otherwise 0.
                // With 7 or fewer entries the next line returns, after the event has been sent and
                // the button hidden.
                int lastIndex = renqiTasks.size() > 7 ? renqiTasks.size() : 0;
                if (lastIndex < 7) return;
                // For example, with 10 entries the loop runs for i = 7 to 9 and adds ranks 8, 9
                // and 10.
                for (int i = 7; i < renqiTasks.size(); i++) {
                    RenqiTask task = renqiTasks.get(i);
                    View item = inflater.inflate(R.layout.renqi_item, null);
                    TextView numberTv = item.findViewById(R.id.number_tv);
                    ImageView iconIv = item.findViewById(R.id.user_icon1);
                    TextView nameIv = item.findViewById(R.id.user_name1);
                    ImageView levelIv = item.findViewById(R.id.level_iv);
                    TextView address = item.findViewById(R.id.time_tv1);
                    TextView number = item.findViewById(R.id.zan_number_tv);
                    View divider = item.findViewById(R.id.divider1);
                    // Hides the divider only on the final appended row. With 10 entries that is i
                    // = 9.
                    if (i == (lastIndex - 1)) {
                        divider.setVisibility(View.GONE);
                    } else {
                        divider.setVisibility(View.VISIBLE);
                    }
                    // The displayed rank is one-based, so index 7 shows as 8.
                    numberTv.setText(i + 1 + "");
                    ZR.setCircleImage(iconIv, task.getAvatar());
                    // Names longer than 6 characters are cut to their first 5 characters plus an
                    // ellipsis, so an 8-character name shows 5 characters and "…". Null names pass
                    // straight to setText.
                    if (task.getUsername() != null && task.getUsername().length() > 6) {
                        nameIv.setText(task.getUsername().substring(0, 5) + "…");
                    } else
                        nameIv.setText(task.getUsername());
                    ZR.setImageViewWithOutCenterCropAndPreview(levelIv, task.getGradeImage());
                    address.setText(task.getCity() + " " + task.getRstName());
                    number.setText("+" + task.getChuzhi());
                    // Unlike the rows built in loadData, this click opens the user page without
                    // sending an analytics event.
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(v.getContext(), UserActivity.class);
                            intent.putExtra("USER_ID", task.getAid());
                            item.getContext().startActivity(intent);
                        }
                    });
                    itemLayout.addView(item);
                }
            }
        });
        levelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current user's name and aid from ZPreference for the event, then opens
                // MyChuzhiActivity.
                ZApplication.APP.get().sentEvent(category, "Click", "A::厨师信息_B::_C::_D::_E::" + ZPreference.getUser().getName() + "_F::" + ZPreference.getUser().getAid() + "_G::查看详情");
                startActivity(new Intent(v.getContext(), MyChuzhiActivity.class));
            }
        });
        // Joda uses ISO weekdays, Monday = 1 through Sunday = 7. The value is captured once here
        // and reused by the toggle listener below.
        int dayOfWeek = DateTime.now().getDayOfWeek();
        // Settlement happens on Sunday at 24:00, so Sunday gets its own text. On other days the
        // count is 7 minus the weekday: Wednesday (3) shows 4 days left.
        if (dayOfWeek == 7) {
            distanceTv.setText("今日24:00点进行本周厨值结算");
        } else {
            distanceTv.setText("本周离结算还剩" + (7 - dayOfWeek) + "天");
        }
        shangzhouPaihangTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current state is last week, so this branch switches back to this week.
                if (shangzhou) {
                    checkMoreButton.setVisibility(View.VISIBLE);
                    ZApplication.APP.get().sentEvent(category, "Click", "A::厨值排行:上周_B::_C::_D::_E::_F::_G::本周排行");
                    // The code pairs type 1 with the this-week labels and type 2 with the
                    // last-week ones.
                    renqiRequest.setType(1);
                    shangzhou = false;
                    shangzhouPaihangTv.setText("上周排行");
                    chuzhiPaihang.setText("本周排行");
                    if (dayOfWeek == 7)
                        distanceTv.setText("今日24:00点进行本周厨值结算");
                    else
                        distanceTv.setText("本周离结算还剩" + (7 - dayOfWeek) + "天");
                } else {
                    checkMoreButton.setVisibility(View.VISIBLE);
                    ZApplication.APP.get().sentEvent(category, "Click", "A::厨值排行:本周_B::_C::_D::_E::_F::_G::上周排行");
                    renqiRequest.setType(2);
                    shangzhou = true;
                    shangzhouPaihangTv.setText("本周排行");
                    chuzhiPaihang.setText("上周排行");
                    // The end date is the previous Sunday and the start date is the Monday six
                    // days before it. On a Wednesday (3), the end is 3 days ago and the start is 9
                    // days ago.
                    String weekEdn = DateTime.now().minusDays(dayOfWeek).toString("yyyy.MM.dd");
                    String weekStart = DateTime.now().minusDays(dayOfWeek + 6).toString("yyyy.MM.dd");
                    distanceTv.setText(weekStart + " - " + weekEdn);
                }
                // Reloads with the new type. loadData clears and rebuilds the rows, so the two
                // weeks never mix.
                loadData();
            }
        });
        // The first load sends renqiRequest with whatever type it was constructed with, because
        // setType is only called by the toggle.
        loadData();
    }

    public void loadData() {
        // Shows the button again because a new list may hold more than seven entries, even if an
        // earlier click hid it.
        checkMoreButton.setVisibility(View.VISIBLE);
        APIClient.getInstance().apiInterface.getPopularityWeeklyList(renqiRequest).enqueue(new ZCallBackWithProgress<RespBody<RenqiResponse>>() {
            @Override
            public void callBack(RespBody<RenqiResponse> response) {
                // Stops the refresh and load-more spinners before the fail check, so they also
                // stop when the request fails.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // fail is inherited from ZCallBackWithProgress. When it is set, no view or field
                // changes.
                if (fail) return;
                // The list is stored before the empty check. A null or empty reply therefore
                // leaves the old views on screen, while checkMoreButton sees the new empty state
                // and does nothing.
                renqiTasks = response.data.getChuzhiMemberRank();
                if (null == renqiTasks || renqiTasks.isEmpty())
                    return;
                RenqiTask memberSix = response.data.getMemberSix();
                ZR.setCircleImage(userIcon6, memberSix.getAvatar());


                // The memberSix name uses a looser cut than the rows. Names over 7 characters keep
                // their first 6 characters plus an ellipsis.
                if (memberSix.getUsername() != null && memberSix.getUsername().length() > 7) {
                    userName6.setText(memberSix.getUsername().substring(0, 6) + "…");
                } else {
                    userName6.setText(memberSix.getUsername());
                }
                timeTv6.setText(memberSix.getCity() + " " + memberSix.getRstName());
                chuzhi6.setText("" + memberSix.getChuzhi());
                ZR.setImageViewWithOutCenterCropAndPreview(leveIv6, memberSix.getGradeImage());
                // A new listener replaces the old one on each load. Each click captures that
                // load's memberSix.
                zuiliu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZApplication.APP.get().sentEvent(category, "Click", "A::最6大厨:" + (shangzhou ? "上周" : "本周") + "_B::_C::_D::_E::" + memberSix.getUsername() + "_F::" + memberSix.getAid() + "_G::厨师头像");

                        Intent intent = new Intent(v.getContext(), UserActivity.class);
                        intent.putExtra("USER_ID", memberSix.getAid());
                        v.getContext().startActivity(intent);
                    }
                });
                // hotTask is stored in the field so that both the scroll impression and this click
                // use the latest product.
                hotTask = response.data.getTop1Product();

                productTitle.setText(hotTask.getTitle());
                productDesTv.setText(hotTask.getIntroduce());
                ZR.setCircleImage(userIcon7, hotTask.getAvatar());
                if (hotTask.getNickname() != null && hotTask.getNickname().length() > 6) {
                    userName7.setText(hotTask.getNickname().substring(0, 5) + "…");
                } else {
                    userName7.setText(hotTask.getNickname());
                }
                chuzhi7.setText("" + hotTask.getChuzhi());
                ZR.setImageViewWithOutCenterCropAndPreview(leveIv7, hotTask.getGradeImage());

                ZR.setImageViewWithRoundCorder(prductIv, hotTask.getPicture());
                // The event built here takes its name and aid fields from memberSix, while the
                // intent carries the product id.
                zuireHaocai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZApplication.APP.get().sentEvent(category, "Click", "A::最热好菜_B::作品:" + hotTask.getTitle() + "_C::" + hotTask.getProductId() + "_D::_E::" + memberSix.getUsername() + "_F::" + memberSix.getAid() + "_G::作品详情点击");
                        Intent intent = new Intent(v.getContext(), ZuoPinXiangQingActivity.class);
                        intent.putExtra("PRODUCT_ID", hotTask.getProductId());
                        v.getContext().startActivity(intent);
                    }
                });

                // Ranks 1 to 3 come from the first three entries. With one or two entries the
                // missing ranks are null and their places are left as they were.
                RenqiTask renqiTask2 = renqiTasks.size() > 1 ? renqiTasks.get(1) : null;
                // Reading index 0 works here because the empty list already returned above.
                RenqiTask renqiTask1 = renqiTasks.get(0);
                RenqiTask renqiTask3 = renqiTasks.size() > 2 ? renqiTasks.get(2) : null;

                if (renqiTask2 != null) {
                ZR.setCircleImage(userIcon2, renqiTask2.getAvatar());
                username2.setText(renqiTask2.getUsername());
                address2.setText(renqiTask2.getRstName());
                chuzhi2.setText("+" + renqiTask2.getChuzhi());
                userIcon2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZApplication.APP.get().sentEvent(category, "Click", "A::厨值排行:" + (shangzhou ? "上周" : "本周") + "_B::_C::_D::_E::" + renqiTask2.getUsername() + "_F::" + renqiTask2.getAid() + "_G::厨师头像");
                        Intent intent = new Intent(v.getContext(), UserActivity.class);
                        intent.putExtra("USER_ID", renqiTask2.getAid());
                        v.getContext().startActivity(intent);
                    }
                });
                }

                ZR.setCircleImage(userIcon1, renqiTask1.getAvatar());
                userName1.setText(renqiTask1.getUsername());
                address1.setText(renqiTask1.getRstName());
                chuzhi1.setText("+" + renqiTask1.getChuzhi());
                userIcon1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZApplication.APP.get().sentEvent(category, "Click", "A::厨值排行:" + (shangzhou ? "上周" : "本周") + "_B::_C::_D::_E::" + renqiTask1.getUsername() + "_F::" + renqiTask1.getAid() + "_G::厨师头像");
                        Intent intent = new Intent(v.getContext(), UserActivity.class);
                        intent.putExtra("USER_ID", renqiTask1.getAid());
                        v.getContext().startActivity(intent);
                    }
                });

                if (renqiTask3 != null) {
                ZR.setCircleImage(userIcon3, renqiTask3.getAvatar());
                userName3.setText(renqiTask3.getUsername());
                address3.setText(renqiTask3.getRstName());
                chuzhi3.setText("+" + renqiTask3.getChuzhi());
                userIcon3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZApplication.APP.get().sentEvent(category, "Click", "A::厨值排行:" + (shangzhou ? "上周" : "本周") + "_B::_C::_D::_E::" + renqiTask3.getUsername() + "_F::" + renqiTask3.getAid() + "_G::厨师头像");
                        Intent intent = new Intent(v.getContext(), UserActivity.class);
                        intent.putExtra("USER_ID", renqiTask3.getAid());
                        v.getContext().startActivity(intent);
                    }
                });
                }
                // Inflates the rows with itemLayout's own context.
                LayoutInflater inflater = LayoutInflater.from(itemLayout.getContext());
                // Removes all rows from a previous load, including ones appended by
                // checkMoreButton, so a reload or toggle does not stack them.
                itemLayout.removeAllViews();
                // Gives 7 when there are at least 7 entries, the size when there are 4 to 6, and 0
                // otherwise. For example, 5 entries build ranks 4 and 5; 3 entries build none; 12
                // entries build ranks 4 to 7 and leave the rest for checkMoreButton.
                int lastIndex = renqiTasks.size() < 7 ? renqiTasks.size() > 3 ? renqiTasks.size() : 0 : 7;
                if (lastIndex >= 3) {
                    for (int i = 3; i < lastIndex; i++) {
                        RenqiTask task = renqiTasks.get(i);
                        View item = inflater.inflate(R.layout.renqi_item, null);
                        TextView numberTv = item.findViewById(R.id.number_tv);
                        ImageView iconIv = item.findViewById(R.id.user_icon1);
                        TextView nameIv = item.findViewById(R.id.user_name1);
                        ImageView levelIv = item.findViewById(R.id.level_iv);
                        TextView address = item.findViewById(R.id.time_tv1);
                        TextView number = item.findViewById(R.id.zan_number_tv);
                        // The numberTv here is the loop's local row view, which hides the bound
                        // field of the same name inside this loop.
                        numberTv.setText(i + 1 + "");
                        ZR.setCircleImage(iconIv, task.getAvatar());
                        // Row names follow the same rule as the appended rows: more than 6
                        // characters become the first 5 plus an ellipsis.
                        if (task.getUsername() != null && task.getUsername().length() > 6) {
                            nameIv.setText(task.getUsername().substring(0, 5) + "…");
                        } else
                            nameIv.setText(task.getUsername());
                        ZR.setImageViewWithOutCenterCropAndPreview(levelIv, task.getGradeImage());
                        address.setText(task.getCity() + " " + task.getRstName());
                        number.setText("+" + task.getChuzhi());
                        // Each row's listener captures its own task, so a click opens that entry's
                        // user page and logs that entry's name and aid.
                        item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ZApplication.APP.get().sentEvent(category, "Click", "A::厨值排行:" + (shangzhou ? "上周" : "本周") + "_B::_C::_D::_E::" + task.getUsername() + "_F::" + task.getAid() + "_G::厨师头像");

                                Intent intent = new Intent(v.getContext(), UserActivity.class);
                                intent.putExtra("USER_ID", task.getAid());
                                v.getContext().startActivity(intent);
                            }
                        });
                        itemLayout.addView(item);
                    }
                }
                // The self block always comes from the same reply as the ranking, so it is only
                // refreshed when the list is not empty.
                Member selfChuzhi = response.data.getSelfChuzhi();
                ZR.setCircleImage(userAvatar, selfChuzhi.getAvatar());
                // The nickname is cut the same way as the rows: over 6 characters become 5 plus an
                // ellipsis.
                if (selfChuzhi.getNickname().length() > 6) {
                    userNameTv.setText(selfChuzhi.getNickname().substring(0, 5) + "…");
                } else {
                    userNameTv.setText(selfChuzhi.getNickname());
                }
                ZR.setImageViewWithOutCenterCropAndPreview(gradeIv, selfChuzhi.getGradeImage());
                // Outside the loop, numberTv is the bound field again, and it shows the current
                // user's own score.
                numberTv.setText(selfChuzhi.getChuzhi() + "");
            }
        });
        APIClient.getInstance().apiInterface.dailyTask(new BaseRequest()).enqueue(new ZCallBackWithProgress<RespBody<List<TaskResponse>>>() {
            @Override
            public void callBack(RespBody<List<TaskResponse>> response) {
                if (fail) return;
            }
        });
    }
}
