/*
 * Shows the user's saved drafts, one row each, with a rounded cover image, the draft date as the
 * title, and a play icon only when the draft has a video URL. Tapping a row's user icon opens a
 * confirm-delete dialog. Confirming sends a delete request with the draft id; its callback removes
 * that Product from the shared list and redraws all rows. Tapping the row itself opens
 * PublishProductActivity with the draft id. setDataByRefresh replaces the list and setData appends
 * a page.
 */
package com.evvotia.cheftalk.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.PublishProductActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.request.DraftIdRequest;
import com.evvotia.cheftalk.resp.Product;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.viewholder.SuggestViewHolder;

import java.util.List;

/**
 * Owns productList, which may be null until data arrives. getItemCount treats null as empty, so
 * the adapter can be attached before loading.
 */
public class DraftFragmentAdapter extends RecyclerView.Adapter<SuggestViewHolder> {
    List<Product> productList;
    /**
     * Event category sent with every tracking event from this adapter.
     */
    public String category = "PersonalCenter_My_Drafts_ChefApp_900074";
    public String labelA = "A::";

    @NonNull
    @Override
    public SuggestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.draft_product_viewholder, parent, false);
        SuggestViewHolder viewHolder = new SuggestViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestViewHolder holder, int position) {
        // The click listeners below capture this position, so their event labels carry the index
        // the row had when bound. For example, the third row sends "D::2".
        int adapterPosition = holder.getAdapterPosition();
        Product product = productList.get(adapterPosition);
        ZR.setImageViewWithRoundCorder(holder.mImageView, product.getPicture());
        holder.titleTv.setText(product.getDraftDate());
        // Both branches set visibility because a recycled holder keeps its previous state. GONE
        // also removes the icon's space from the layout.
        if (StringUtil.isEmpty(product.getVideoUrl())) {
            holder.playIcon.setVisibility(View.GONE);
        } else {
            holder.playIcon.setVisibility(View.VISIBLE);
        }

        holder.userIconIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                //添加埋点
                Application.APP.get().sentEvent(category, "Click", "A::作品_B::_C::_D::"
                        + adapterPosition + "_E::_F::_G::删除作品");
                Application.APP.get().sentEvent(category, "View", "A::确定删除弹窗_B::_C::_D::_E::_F::_G::View");

                // The dialog is built on the activity ZActivityManager reports as current, not on
                // the row's context.
                Dialog builder = new Dialog(ZActivityManager.getInstance().getCurrentActivity(), R.style.custom_dialog_style);
                builder.setContentView(R.layout.dialog_custom);
                TextView title = builder.findViewById(R.id.title_tv);
                Button cancelBt = builder.findViewById(R.id.cancel_bt);
                Button sureBt = builder.findViewById(R.id.confirm_bt);

                title.setText("确定删除吗？");
                cancelBt.setOnClickListener(view -> {
                    NBSActionInstrumentation.onClickEventEnter(view);
                    builder.dismiss();
                    //添加埋点
                    Application.APP.get().sentEvent(category, "Click", "A::确定删除弹窗_B::_C::_D::_E::_F::_G::取消");
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                sureBt.setOnClickListener(view -> {
                    // The dialog is dismissed before the request, so it closes whatever the
                    // response is.
                    builder.dismiss();
                    //添加埋点
                    Application.APP.get().sentEvent(category, "Click", "A::确定删除弹窗_B::_C::_D::_E::_F::_G::确认");

                    DraftIdRequest productIdRequest = new DraftIdRequest();
                    productIdRequest.setDraftId(product.getDraftId());
                    // The request runs asynchronously and callBack fires later, when the row may
                    // have moved. That is why the Product object, not a position, is removed.
                    APIClient.getInstance().apiInterface.deleteDraft(productIdRequest).enqueue(new ZCallBack<RespBody>() {
                        @Override
                        public void callBack(RespBody response) {
                            try {
                                // remove(Object) drops the first equal element.
                                // notifyDataSetChanged then rebinds every row, so each listener
                                // captures its new position.
                                productList.remove(product);
                                notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                builder.show();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                //添加埋点
                Application.APP.get().sentEvent(category, "Click", "A::作品_B::_C::_D::"
                        + adapterPosition + "_E::_F::_G::继续发布作品");

                // The publish screen receives the draft id under CONST.DRAFT_Id.
                Intent intent = new Intent(v.getContext(), PublishProductActivity.class);
                intent.putExtra(CONST.DRAFT_Id, product.getDraftId());
                v.getContext().startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return productList == null ? 0 : productList.size();
    }

    /**
     * Replaces the list outright, so passing null empties the view.
     */
    public void setDataByRefresh(List<Product> list) {
        this.productList = list;
        notifyDataSetChanged();
    }

    /**
     * Appends only when both lists exist. For example, 10 rows plus 5 new ones notifies an insert
     * at 10 with count 5, so only new rows animate. Otherwise it adopts the given list, and a null
     * page clears the view.
     */
    public void setData(List<Product> list) {
        if (this.productList != null && list != null) {
            int start = this.productList.size();
            this.productList.addAll(list);
            notifyItemRangeInserted(start, list.size());
        } else {
            this.productList = list;
            notifyDataSetChanged();
        }
    }

    public long productId;
}
