/*
 * Shows a report dialog once the list of report reasons arrives, and sends the chosen reason with
 * optional text as a complaint against a topic or one of its comments. The reasons fill a
 * TagFlowLayout through GuanZhuFragmentAdapter$26$1. Tapping a tag toggles the selection held in
 * the outer adapter's selectedTag, which both listeners share. The confirm button checks that
 * selection and the text, builds a ProductRequest, sends it with communityCommentComplain and
 * closes the dialog. A failed fetch is ignored.
 */
package com.evvotia.cheftalk.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.resp.KeyValue;
import com.evvotia.cheftalk.resp.QuestionDetail;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZToast;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GuanZhuFragmentAdapter$26 implements Callback<RespBody<List<KeyValue>>> {
    final GuanZhuFragmentAdapter outer;
    final Context context;
    /**
     * The topic being reported; its topic id goes into the complaint request.
     */
    final QuestionDetail data;
    /**
     * May be null; only when it is set does the request carry a comment id, so a null value
     * reports the topic itself.
     */
    final QuestionDetail comment;

    GuanZhuFragmentAdapter$26(final GuanZhuFragmentAdapter outer, final Context context, final QuestionDetail data, final QuestionDetail comment) {
        this.outer = outer;
        this.context = context;
        this.data = data;
        this.comment = comment;
    }

    @Override
    public void onResponse(final Call<RespBody<List<KeyValue>>> call, final Response<RespBody<List<KeyValue>>> response) {
        // With no body, no dialog is shown and nothing can be reported.
        if (response.body() == null) {
            return;
        }
        // This local list shadows the field of the same name: the tag listener's
        // data.get(position) reads this list, while this.data in the confirm listener still means
        // the QuestionDetail field.
        final List<KeyValue> data = (List<KeyValue>) response.body().data;
        final Dialog dialog = new Dialog(this.context);
        dialog.setContentView(R.layout.dialog_report);
        final TagFlowLayout flowLayout = (TagFlowLayout) dialog.findViewById(R.id.flowlayout);
        final EditText des_et = (EditText) dialog.findViewById(R.id.des_et);
        flowLayout.setAdapter(new GuanZhuFragmentAdapter$26$1(this, data, flowLayout));
        flowLayout.setOnTagClickListener((TagFlowLayout.OnTagClickListener) ((view, position, parent) -> {
            final KeyValue keyValue2 = data.get(position);
            ZApplication.APP.get().sentEvent("ChefTalk_ChefApp_900074", "Click", "A::举报弹窗_B::_C::_D::_E::_F::_G::" + keyValue2.getKey());
            // Tags are matched by value, so tapping another reason replaces the selection and
            // tapping the selected one again clears it.
            if (outer.selectedTag == null || !outer.selectedTag.getValue().equals(keyValue2.getValue())) {
                outer.selectedTag = keyValue2;
            }
            else {
                outer.selectedTag = null;
            }
            // Returning true marks the tap as handled by this listener.
            return true;
        }));
        dialog.findViewById(R.id.close_button).setOnClickListener(new GuanZhuFragmentAdapter$26$2(this, dialog));
        dialog.findViewById(R.id.confirm_bt).setOnClickListener(view -> {
            // The event label carries the selected key, or an empty string when nothing is chosen.
            ZApplication.APP.get().sentEvent("ChefTalk_ChefApp_900074", "Click", "A::举报弹窗:" + (outer.selectedTag != null ? outer.selectedTag.getKey() : "") + "_B::_C::_D::_E::_F::_G::确定");
            final Editable text = des_et.getText();
            if (outer.selectedTag == null) {
                ZToast.toast("请选择举报理由");
            }
            else if (outer.selectedTag.getKey().contains("其") && StringUtil.isEmpty(text)) {
                ZToast.toast("请输入举报原因");
            }
            else {
                final ProductRequest productRequest = new ProductRequest(this.data.getTopicId());
                productRequest.setTopicId(this.data.getTopicId());
                if (comment != null) {
                    productRequest.setCommentId(comment.getCommentId());
                }
                productRequest.setMsg(text.toString());
                productRequest.setCompalinType(outer.selectedTag.getValue());
                // The dialog is dismissed as soon as the call is queued; the result is handled by
                // GuanZhuFragmentAdapter$26$3.
                APIClient.getInstance().apiInterface.communityCommentComplain(productRequest).enqueue(new GuanZhuFragmentAdapter$26$3(this));
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void onFailure(final Call<RespBody<List<KeyValue>>> call, final Throwable t) {
    }
}
