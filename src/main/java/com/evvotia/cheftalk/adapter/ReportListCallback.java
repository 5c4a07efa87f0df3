/*
 * Receives the list of report reasons and turns it into a bottom sheet dialog. When the sheet's
 * view is ready, the reasons fill a tag flow layout and the first one is preselected. Taps update
 * adapter.selectedTag, shared state on MenuPostAdapter that the confirm button later reads.
 * Confirm checks the selection and text, queues postTopic with the report parameters, answers
 * through ReportCallBack and dismisses the sheet.
 */
package com.evvotia.cheftalk.adapter;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.dialog.BottomReportDialog;
import com.evvotia.cheftalk.resp.KeyValue;
import com.evvotia.cheftalk.resp.RecipeProduct;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@NBSInstrumented
class ReportListCallback implements Callback<RespBody<List<KeyValue>>> {
    final MenuPostAdapter adapter;
    final RecipeProduct data;
    ReportListCallback(MenuPostAdapter adapter, RecipeProduct data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onResponse(Call<RespBody<List<KeyValue>>> call, Response<RespBody<List<KeyValue>>> response) {
        try {
            // A missing body throws here and is caught below, so the sheet is not shown.
            List<KeyValue> reasons = response.body().data;
            BottomReportDialog dialog = new BottomReportDialog();
            dialog.setOnBottomSheetListener(view -> {
                TagFlowLayout flowlayout = view.findViewById(R.id.flowlayoutBottomSheetReport);
                flowlayout.setAdapter(new ReportTagAdapter(this, reasons, view));
                flowlayout.setOnTagClickListener((view1, position, parent) -> {
                    KeyValue value = reasons.get(position);
                    // Tapping the reason that is already selected, compared by key, clears the
                    // selection; tapping any other reason replaces it.
                    if (adapter.selectedTag != null && adapter.selectedTag.getKey().equals(value.getKey())) {
                        adapter.selectedTag = null;
                    } else {
                        adapter.selectedTag = value;
                    }
                    return true;
                });
                // The visual preselection and adapter.selectedTag are both set to the first
                // reason, so a user who confirms at once reports with it.
                flowlayout.getAdapter().setSelectedList(0);
                adapter.selectedTag = reasons.get(0);

                //关闭弹窗
                View ivClose = view.findViewById(R.id.ivBottomSheetReportClose);
                ivClose.setOnClickListener(new ReportCloseClickListener(this, dialog));

                //确定按钮
                View confirmBtn = view.findViewById(R.id.tvBottomSheetReportConfirmBtn);
                confirmBtn.setOnClickListener(view2 -> {
                    NBSActionInstrumentation.onClickEventEnter(view2);
                    ZR.isLogin(view2.getContext(), () -> {
                        EditText editText = view.findViewById(R.id.etBottomSheetReportTextInput);
                        Editable editable = editText.getText();
                        // Checks run in order: no reason gives one toast, then key "5" with empty
                        // text gives another. In either case nothing is sent and the sheet stays
                        // open.
                        if (adapter.selectedTag == null) {
                            ZToast.toast("请选择举报理由");
                            return;
                        }
                        if ("5".equals(adapter.selectedTag.getKey()) && StringUtil.isEmpty(editable)) {
                            ZToast.toast("请输入举报原因");
                            return;
                        }

                        Map<String, Object> params = ZR.getDataMap();
                        params.put("reportType", adapter.selectedTag.getKey());
                        // For key "5" the content is the typed text; for any other key it is the
                        // reason's own value, and typed text is ignored. Example: key "2" with
                        // value "Spam" sends content "Spam".
                        params.put("content", "5".equals(adapter.selectedTag.getKey()) ? editable.toString() : adapter.selectedTag.getValue());
                        params.put("createdFrom", 1);
                        params.put("id", data.getId());
                        APIClient.getInstance().apiInterface.postTopic(params).enqueue(new ReportCallBack(this));
                        // The sheet is dismissed right after queuing, before the reply arrives.
                        dialog.dismiss();
                    });
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view2);
                });
            });
            // The cast requires adapter.mContext to be a FragmentActivity; otherwise the
            // ClassCastException is caught and no sheet appears.
            dialog.show(((FragmentActivity) adapter.mContext).getSupportFragmentManager(), "bottomSheet");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<RespBody<List<KeyValue>>> call, Throwable t) {

    }
}
