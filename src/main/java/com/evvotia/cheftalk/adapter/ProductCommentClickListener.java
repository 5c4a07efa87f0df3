/*
 * Lets the user comment on a recommended product from its row. onClick logs an analytics event,
 * opens a bottom dialog with a text field, and wires its confirm button to check the input, close
 * the dialog and enqueue an add-comment request keyed by the product id. Unlike
 * CommentClickListener, no local list is edited. On success a toast is shown and adapter.loadData
 * reloads the product's comments into the holder's recycler view and "more" button.
 */
package com.evvotia.cheftalk.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.BottomDialog;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.resp.RemmendProductList;
import com.evvotia.cheftalk.resp.ShareResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.viewholder.GuanzhuViewHolder;

import retrofit2.Call;

class ProductCommentClickListener implements View.OnClickListener{
    final GuanZhuFragmentAdapter adapter;
    /**
     * Supplies the product id for both the request and the reload, and the title, nickname and aid
     * for analytics.
     */
    final RemmendProductList data;


    final GuanzhuViewHolder holder;

    ProductCommentClickListener(GuanZhuFragmentAdapter adapter, RemmendProductList data, GuanzhuViewHolder holder) {
        this.adapter = adapter;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        // The D field stays empty because no row position is held here.
        ZApplication.APP.get().sentEvent("ChefTalk_Follow_ChefApp_900074","Comment",
                "A::作品介绍_B::作品:" + data.getTitle() +"_C::" + data.getProductId() + "_D::"+
                        "_E::"+data.getNickname()+"_F::" + data.getAid());


        final Dialog tagsDialog = new BottomDialog(v.getContext());
        tagsDialog.setCanceledOnTouchOutside(true);
        tagsDialog.setContentView(R.layout.dialog_add_tag);
        final EditText editText = tagsDialog.findViewById(R.id.edit_text);
        final Button confirmBt = tagsDialog.findViewById(R.id.confirm_bt);
        // The keyboard is hidden before validation, so a rejected tap still closes it.
        confirmBt.setOnClickListener(tagv->{
            InputMethodManager imm = (InputMethodManager) tagv.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity());
            ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity(),editText);
            // Empty input leaves the dialog open and sends nothing.
            if(StringUtil.isEmpty(editText.getText())){
                ZToast.toast("请输入评论内容");
                return;
            }
            // Dismissing runs the dismiss listener below, which hides the keyboard a second time
            // through the same calls.
            tagsDialog.dismiss();
            String content = editText.getText().toString();
            // The product id goes in through the constructor, and the typed text is the only other
            // field set.
            ProductRequest request = new ProductRequest(data.getProductId());
            request.setContent(content);
            Call<RespBody<ShareResponse>> call = APIClient.getInstance().apiInterface.addProductComment(request);
            call.enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>() {
                @Override
                public void callBack(RespBody<ShareResponse> respBody) {
                    // A failed call shows no toast and does not reload.
                    if(fail)
                        return;
                    // When the server returns a non-empty toast message, that text is shown
                    // instead of the default success text.
                    if(respBody.data == null || StringUtil.isEmpty(respBody.data.getToastMessage()))
                        ZToast.toast("评论成功");
                    else
                        ZToast.toast(respBody.data.getToastMessage());
                    // The preview is refreshed by reloading from the server, so the new comment's
                    // position and the counts come from the server's answer.
                    adapter.loadData(data.getProductId(), holder.moreCommentButton, holder.commentRecyclerView,adapter.guanzhu);
                }
            });
        });


        tagsDialog.setOnDismissListener(dialog -> {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity());
            ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity(),editText);


        });

        // The keyboard is asked for before the dialog is visible; the focus request and the
        // ALWAYS_VISIBLE input mode after show keep it up once the window exists.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);


        tagsDialog.show();
        editText.requestFocus();
        Window window = tagsDialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        // The window's current attributes are copied so that only the size changes to full width
        // and wrapped height; a null window skips the copy and the apply.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
        }
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (window != null) {
            window.setAttributes(lp);
        }
    }
}
