/*
 * Handles the response that lists complaint reasons for a product and opens a report dialog built
 * from them. Each reason is shown as a tag labelled by its key. Tapping a tag toggles
 * adapter.selectedTag, which is kept on the adapter and read later by the confirm handler. Confirm
 * checks that a reason is chosen, and for some reasons that a description is given. It then
 * enqueues a complaint request carrying the reason's value and the description, and closes the
 * dialog without waiting for the result.
 */
package com.evvotia.cheftalk.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.resp.KeyValue;
import com.evvotia.cheftalk.resp.RemmendProductList;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZToast;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProductComplaintCallback implements Callback<RespBody<List<KeyValue>>>{
    final GuanZhuFragmentAdapter adapter;
    final Context context;
    final RemmendProductList data;

    ProductComplaintCallback(GuanZhuFragmentAdapter adapter, Context context, RemmendProductList data) {
        this.adapter = adapter;
        this.context = context;
        this.data = data;
    }

    @Override
    public void onResponse(Call<RespBody<List<KeyValue>>> call, Response<RespBody<List<KeyValue>>> response) {
        // With no body, no dialog is opened.
        if (response.body() == null) {
            return;
        }
        // This local list shadows the data field, so the product is reached through this.data in
        // the confirm handler.
        final List<KeyValue> data = response.body().data;


        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_report);

        final TagFlowLayout layout = dialog.findViewById(R.id.flowlayout);
        final EditText editText = dialog.findViewById(R.id.des_et);
        // The key is the visible label, while the value is what gets compared and sent.
        layout.setAdapter(new TagAdapter<KeyValue>(data) {

            @Override
            public View getView(FlowLayout parent, int position, KeyValue s) {
                TextView tv = (TextView) LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.report_tv,
                        layout, false);
                tv.setText(s.getKey());
                return tv;

            }

            // Returning false means no tag starts out selected.
            @Override
            public boolean setSelected(int position, KeyValue t) {

                return false;
            }
        });

        // Tapping the selected reason again, matched by value, clears it; tapping another one
        // replaces it. Returning true marks the tap as handled.
        layout.setOnTagClickListener((view, i, vvv) -> {

            KeyValue tag = data.get(i);
            ZApplication.APP.get().sentEvent("ChefTalk_ChefApp_900074","Click","A::举报弹窗_B::_C::_D::_E::_F::_G::"+ tag.getKey());

            if(adapter.selectedTag!=null&&adapter.selectedTag.getValue().equals(tag.getValue())){
                adapter.selectedTag = null;
            }else {
                adapter.selectedTag = tag;
            }
            return true;
        });

        dialog.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZApplication.APP.get().sentEvent("ChefTalk_ChefApp_900074","Close","A::举报弹窗_B::_C::_D::_E::_F::_G::Close");
                dialog.dismiss();
            }
        });

        // The analytics event fires before validation, so rejected taps are logged as well.
        dialog.findViewById(R.id.confirm_bt).setOnClickListener(v->{
            ZApplication.APP.get().sentEvent("ChefTalk_ChefApp_900074","Click","A::举报弹窗:"+(adapter.selectedTag == null ? "" : adapter.selectedTag.getKey())+"_B::_C::_D::_E::_F::_G::确定");

            Editable des = editText.getText();
            if(adapter.selectedTag==null){
                ZToast.toast("请选择举报理由");
                return;
            }
            // Reasons whose key contains this character need a description; for the others an
            // empty field is sent as an empty message.
            if(adapter.selectedTag.getKey().contains("其") && StringUtil.isEmpty(des)){
                ZToast.toast("请输入举报原因");
                return;
            }

            ProductRequest request = new ProductRequest(this.data.getProductId());
            request.setMsg(des.toString());
            // The complaint type is the tag's value, not its displayed key.
            request.setCompalinType(adapter.selectedTag.getValue());
            Call<RespBody> reportBodyCall = APIClient.getInstance().apiInterface.productComplain(request);
            reportBodyCall.enqueue(new ZCallBackWithProgress<RespBody>() {
                @Override
                public void callBack(RespBody respBody) {
                    if(fail)
                        return;
                    ZToast.toast("举报成功");
                }
            });
            // The dialog closes as soon as the request is queued, and the result is reported only
            // by toast.
            dialog.dismiss();
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void onFailure(Call<RespBody<List<KeyValue>>> call, Throwable t) {

    }
}
