/*
 * Shows the tag groups fetched from the server in a vertical list. It keeps the confirm area
 * (chuzhiLayout) disabled until every group whose choice flag is 1 has a selection, then posts the
 * chosen tag ids for the current user. onCreate binds views, wires the adapter, starts the
 * tag-list request and computes the button state once; tagLists is still null at that moment, so
 * the button starts disabled. The tag callback does not re-run updateLoginButtonStatus, so the
 * state changes only when that public method is called again.
 */
package com.evvotia.cheftalk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.UserTagAdapter;
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.InsertTag;
import com.evvotia.cheftalk.resp.ChildNode;
import com.evvotia.cheftalk.resp.MemberInfo;
import com.evvotia.cheftalk.resp.TagList;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;

import java.util.ArrayList;
import java.util.List;

public class EditTagPhoneActivity extends ZBaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Tags the user has picked. Nothing in this class adds to it; onClickLogin only reads it to
     * build the id string. The capacity of 3 is a sizing hint, not a limit.
     */
    public List<ChildNode> selectedTags = new ArrayList<>(3);
    private UserTagAdapter adapter;
    /**
     * Null until the tag-list request succeeds; updateLoginButtonStatus treats null as disabled.
     */
    private List<TagList> tagLists;
    @BindView(R.id.chuzhi_layout)
    FrameLayout chuzhiLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_tag);
        ButterKnife.bind(this);
        setRecyclerView();
        // The request is asynchronous; on failure neither tagLists nor the adapter is touched.
        APIClient.getInstance().apiInterface.getTagList(ZR.getDataMap()).enqueue(new ZCallBackWithProgress<RespBody<List<TagList>>>() {
            @Override
            public void callBack(RespBody<List<TagList>> tagLists) {
                if (!fail) {
                    EditTagPhoneActivity.this.tagLists = tagLists.data;
                    adapter.setData(EditTagPhoneActivity.this.tagLists);
                }
            }
        });
        // Runs before any response can arrive, so tagLists is null here and the confirm area
        // starts grey and unclickable.
        updateLoginButtonStatus();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ZApplication.APP.get().sentScreenEvent("Login_ChefApp", "Login_ChooseLabel_ChefApp_900074", "兴趣标签");
    }

    private void setRecyclerView() {
        adapter = new UserTagAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Read by the touch listener at touch time, so it must change together with the clickable flag
     * and the background.
     */
    boolean enabled;

    /**
     * Enabled only when tags have loaded and no group with choice == 1 is unselected. For example,
     * [choice 1 selected, choice 1 unselected] gives false at the second group, while [choice 1
     * selected, choice 0 unselected] gives true because groups with other choice values are
     * skipped.
     */
    public void updateLoginButtonStatus() {
        enabled = true;
        if (tagLists != null) {
            for (TagList it : tagLists) {
                if (it.getChoice() == 1 && !it.isSelected()) {
                    enabled = false;
                    break;
                }
            }
        } else {
            enabled = false;
        }

        if (enabled) {
            enabled = true;
            chuzhiLayout.setClickable(true);
            chuzhiLayout.setBackgroundResource(R.drawable.zhuanqu_chuzhi_background);
        } else {
            enabled = false;
            chuzhiLayout.setClickable(false);
            chuzhiLayout.setBackgroundResource(R.drawable.rounded_c8c8c8_solid_background);
        }
        // Returning true consumes every touch while disabled, so no click reaches the view;
        // returning false lets normal click handling run. Each call replaces the previous
        // listener.
        chuzhiLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (enabled) {
                    return false;
                } else {
                    return true;
                }
            }
        });
    }


    public void onClickLogin(View view) {
        ZApplication.APP.get().sentEvent("Login_ChooseLabel_ChefApp_900074", "Click", "A::FooterButton_B::_C::_D::_E::_F::_G::确认");
        // Repeats the required-group check so that a click which gets through still cannot submit.
        // Only the first missing group is reported.
        for (TagList tag : tagLists) {
            if (tag.getChoice() == 1 && !tag.isSelected()) {
                ZToast.toast("请选择" + tag.getCatName());
                return;
            }
        }

        InsertTag insertTag = new InsertTag();
        // Joins the ids with semicolons: tags 5, 12 and 40 give "5;12;40". With no selected tags
        // the value stays null and is sent as null.
        String tagIds = null;
        for (ChildNode node : selectedTags) {
            if (tagIds == null) {
                tagIds = node.getTagId() + "";
            } else
                tagIds = tagIds + ";" + node.getTagId();
        }
        insertTag.setAid(ZPreference.getUserId());
        insertTag.setTagIds(tagIds);
        APIClient.getInstance().apiInterface.insertTag(insertTag).enqueue(new ZCallBackWithProgress<RespBody>() {
            @Override
            public void callBack(RespBody respBody) {
                // On success the stored member is flagged as having chosen tags before
                // MainActivity opens with FLAG_ACTIVITY_CLEAR_TOP, and finish() removes this
                // screen from the back stack.
                if (!fail) {
                    MemberInfo member = ZPreference.getUser();
                    member.setTagSelected(true);
                    ZPreference.saveUser(member);
                    Intent intent = new Intent(EditTagPhoneActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }
}
