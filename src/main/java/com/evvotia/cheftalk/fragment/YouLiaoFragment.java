/*
 * Shows a two-pane catalogue: a category list on one side and, on the other, a list with one row
 * per category, each row holding its own nested list of products. loadData fetches one list of
 * category responses and gives that same list to both the category adapter and the product
 * adapter, so a category's index equals its product row's index. Tapping a category scrolls the
 * product list to that index through onUpdate. Scrolling the product list moves the category
 * highlight back through the shared selectedPosition field. onResume loads the catalogue only
 * while dataLoaded is false, and it refreshes the sampling-count banner on every resume.
 */
package com.evvotia.cheftalk.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailActivity;
import com.evvotia.cheftalk.activity.qb.module.youLiao.order.QbYouLiaoOrderActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.fragment.base.ZBaseFragment;
import com.evvotia.cheftalk.receiver.SignEvent;
import com.evvotia.cheftalk.resp.QbAdamSamplingStatusCountResponse;
import com.evvotia.cheftalk.resp.YouLiaoProduct;
import com.evvotia.cheftalk.resp.YouLiaoResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.BrowserTimeCounterDown;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.TextViewKtxKt;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class YouLiaoFragment extends ZBaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView categoryRecyclerView;

    @BindView(R.id.product_recycler_view)
    RecyclerView productRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.titleTv)
    public TextView titleView;

    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.view_1_1)
    TextView view_1_1;
    @BindView(R.id.view_1_2)
    TextView view_1_2;

    /**
     * Category adapter; its selectedPosition is also written by the product list's scroll listener
     * in onViewCreated.
     */
    private MyAdapter categoryAdapter;
    /**
     * Product adapter that is given the same list instance as categoryAdapter, so row indices in
     * the two lists line up.
     */
    private ProductAdapter productAdapter;
    /**
     * Latest catalogue returned by loadData; it stays null until the first successful load.
     */
    List<YouLiaoResponse> youliaoList;
    List<String> tagNameList = new ArrayList<>();
    /**
     * Gate for loading in onResume: it is set true only after a successful, non-null reply and
     * reset to false in onViewCreated, so each view creation reloads on the next resume.
     */
    boolean dataLoaded;

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this);
        super.onPause();
        // Stops the counter that onResume starts with startTick, so the two calls stay paired
        // across pause and resume.
        BrowserTimeCounterDown.finish();
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // The adapters are built once per fragment instance, so they and their data outlive a
        // destroyed view and are attached again in onViewCreated.
        categoryAdapter = new MyAdapter(this);
        productAdapter = new ProductAdapter();
    }

    /**
     * Inflated root kept across view re-creation; onCreateView returns it instead of inflating the
     * layout again.
     */
    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.YouLiaoFragment", container);
        // Reusing the cached root skips a second ButterKnife bind, so the bound fields keep
        // pointing at the same views; the end hook still runs so the tracing begin and end calls
        // stay paired.
        if (view != null) {
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.YouLiaoFragment");
            return view;
        }
        View inflate = inflater.inflate(R.layout.fragment_contacts, container, false);
        view = inflate;
        ButterKnife.bind(this, inflate);
        titleView.setText("家乐好料");
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass()
                .getName(), "com.evvotia.cheftalk.fragment.YouLiaoFragment");
        return view;
    }

    /**
     * Called from the category click handler. Because both adapters share one list, category index
     * p is also the product row index: tapping the third category scrolls to product row 2.
     */
    public void onUpdate(int position) {
        Logger.d("onUpdate: " + position);
        productRecyclerView.scrollToPosition(position);
    }

    private void loadData() {
        Map<String, Object> params = ZR.getDataMap();
        params.put("campaignCode", "900074");
        // The reply arrives in ZCallBack's callBack, where fail reports whether the request
        // failed.
        APIClient.getInstance().apiInterface.qbProductListStatus(params).enqueue(new ZCallBack<RespBody<List<YouLiaoResponse>>>() {
            @Override
            public void callBack(RespBody<List<YouLiaoResponse>> body) {
                try {
                    // Both refresh indicators are stopped before fail is checked, so a failed or
                    // empty reply still ends the pull-to-refresh animation.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (!fail) {
                        // A null payload leaves the previous list and dataLoaded unchanged, so the
                        // next onResume tries again.
                        if (body.data != null) {
                            dataLoaded = true;
                            youliaoList = body.data;
                            categoryAdapter.setData(body.data);
                            // setDataByRefresh replaces the list rather than appending to it, so a
                            // refresh shows exactly the new reply.
                            productAdapter.setDataByRefresh(body.data);
                        }
                    }
                } catch (Exception e) {
                    // Any exception raised while updating the views is printed and swallowed, so
                    // it does not escape the callback.
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * 指定数量分组
     */
    private List<List<YouLiaoProduct>> splitList(List<YouLiaoProduct> list, int num) {
        int maxSize = list.size();

        // Ceiling division: with 7 items and num 3, groupNum is (7+3-1)/3 = 3, giving the groups
        // [0,3), [3,6) and [6,7). An empty list gives zero groups, and num 0 throws
        // ArithmeticException here.
        int groupNum = (maxSize + num - 1) / num;

        List<List<YouLiaoProduct>> newList = new ArrayList<>(groupNum);

        for (int i = 0; i < groupNum; i++) {
            int fromIndex = i * num;
            // The end index is clamped to maxSize, so only the last group can be shorter than num.
            int toIndex = (i + 1) * num >= maxSize ? maxSize : (i + 1) * num;

            // subList returns views backed by the input list, so the groups follow later changes
            // to that list.
            List<YouLiaoProduct> sublist = list.subList(fromIndex, toIndex);
            newList.add(sublist);
        }

        return newList;
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.YouLiaoFragment");
        super.onResume();
        // Started here and stopped in onPause.
        BrowserTimeCounterDown.startTick();
        // Skips the catalogue request once a load has succeeded for the current view;
        // pull-to-refresh still reloads it.
        if (!dataLoaded) {
            loadData();
        }
        Application.APP.get().sentScreenEvent("BrandProduct_ChefApp", "BrandProductList_ChefApp_900074", "有料_主页");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        // Unlike loadData, this sampling-status request runs on every resume, so the banner
        // reflects the latest counts.
        Map<String, Object> params = ZR.getDataMap();
        params.put("campaignCode", "900074");
        APIClient.getInstance().apiInterface.qbAdamSamplingStatusCount(params)
                .enqueue(new ZCallBack<RespBody<QbAdamSamplingStatusCountResponse>>() {
            @Override
            public void callBack(RespBody<QbAdamSamplingStatusCountResponse> body) {
                if (!fail) {
                    if (body.data != null) {
                        // The banner hides only when the count is empty and the order link is not
                        // to be shown; either one alone keeps it visible.
                        if (TextUtils.isEmpty(body.data.getSamplingCount()) && !body.data.isShow()) {
                            view1.setVisibility(View.GONE);
                        } else {
                            view1.setVisibility(View.VISIBLE);
                        }
                        // With no count, the text view keeps whatever it showed before.
                        if (!TextUtils.isEmpty(body.data.getSamplingCount())) {
                            view_1_1.setText("本月剩余试样次数 " + body.data.getSamplingCount() + "/" + body.data.getAllCount() + " 次");
                        }

                        if (body.data.isShow()) {
                            view_1_2.setVisibility(View.VISIBLE);
                            // setOnClickListener replaces the earlier listener, so repeated
                            // resumes do not stack click handlers.
                            view_1_2.setOnClickListener(v -> {
                                Application.APP.get().sentEvent("BrandProductList_ChefApp_900074", "Click", "A::RightsideBar_B::_C::_D::_E::_F::_G::领样订单");
                                Intent intent = new Intent(v.getContext(), QbYouLiaoOrderActivity.class);
                                startActivity(intent);
                                NBSActionInstrumentation.onClickEventExit();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                        } else {
                            view_1_2.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.YouLiaoFragment");
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching the adapters here rather than in onCreateView reattaches them every time a
        // view is created, including when the cached root is returned.
        categoryRecyclerView.setAdapter(categoryAdapter);
        productRecyclerView.setAdapter(productAdapter);
        // Keeps the selected category in step with the scrolled product list
        productRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs on each scroll-state change. Only a LinearLayoutManager gives first and
                // last visible positions, so any other manager is ignored.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager == null || !(layoutManager instanceof LinearLayoutManager))
                    return;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                Logger.d("firstPosition" + firstVisibleItemPosition);

                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // When the final product row is visible, it is selected even if an earlier row is
                // first visible. With 5 rows, first visible 2 and last visible 4, category 4 is
                // selected, so the last category can become selected even when its row never
                // reaches the top.
                if (lastVisibleItemPosition == productAdapter.getItemCount() - 1) {
                    // Returning when the selection is unchanged avoids rebinding every category
                    // row on each scroll stop.
                    if (categoryAdapter.selectedPosition == lastVisibleItemPosition) {
                        return;
                    }
                    categoryAdapter.selectedPosition = lastVisibleItemPosition;
                } else {
                    if (firstVisibleItemPosition == categoryAdapter.selectedPosition) {
                        return;
                    }
                    categoryAdapter.selectedPosition = firstVisibleItemPosition;
                }
                // A full rebind repaints both the previously selected row and the new one.
                categoryAdapter.notifyDataSetChanged();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads regardless of dataLoaded.
                loadData();
            }
        });
        // Forces the next onResume to fetch the catalogue again for this newly created view.
        dataLoaded = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignEvent(SignEvent event) {

    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView titleTv;
        ImageView imageView;
        View divider;
        View rootView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            rootView = itemView.findViewById(R.id.root_view);
            titleTv = itemView.findViewById(R.id.titleTv);
            divider = itemView.findViewById(R.id.divider);
        }
    }

    public static class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {

        /**
         * Index of the highlighted category. It is written by clicks here and by the fragment's
         * scroll listener, and it takes effect on the next bind.
         */
        int selectedPosition = 0;

        List<YouLiaoResponse> list;
        /**
         * Held weakly so the adapter never keeps the fragment alive; the onUpdate call is skipped
         * if the fragment has been collected.
         */
        WeakReference<YouLiaoFragment> fragmentWeak;

        public MyAdapter(YouLiaoFragment categoryFragment) {
            fragmentWeak = new WeakReference<>(categoryFragment);
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // The position is read at bind time, and the click listener below captures this value.
            int p = holder.getAdapterPosition();
            YouLiaoResponse data = list.get(p);
            holder.titleTv.setText(data.getTagName());
            // Rows without an icon hide the image view, so a recycled holder does not show another
            // category's icon.
            if (StringUtil.isEmpty(data.getTagIcon())) {
                holder.imageView.setVisibility(View.GONE);
            } else {
                holder.imageView.setVisibility(View.VISIBLE);
                ZR.setImageView(holder.imageView, data.getTagIcon());
            }
            // Each branch sets the colour, typeface, background and divider, so a recycled holder
            // never keeps the selected styling.
            if (p == selectedPosition) {
                holder.titleTv.setTextColor(ZR.getColor(R.color.color_FA6E3D));
                holder.titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.titleTv.setBackgroundResource(R.drawable.rectangle_top_bottom_right_rounded_corner);
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.titleTv.setTextColor(ZR.getColor(R.color.color_1C1C1E));
                holder.titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.titleTv.setBackgroundResource(0);
                holder.divider.setVisibility(View.GONE);
            }
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    Application.APP.get().sentEvent("BrandProductList_ChefApp_900074", "Click", "A::LeftsideBar_B::_C::_D::_E::_F::_G::" + data.getTagName());
                    // Highlights the tapped row, then asks the fragment to scroll the product list
                    // to the same index.
                    selectedPosition = p;
                    notifyDataSetChanged();
                    if (fragmentWeak != null) {
                        YouLiaoFragment fragment = fragmentWeak.get();
                        if (fragment != null) {
                            fragment.onUpdate(p);
                        }
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        public void setData(List<YouLiaoResponse> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public int getItemCount() {
            // A null list before the first setData gives zero rows.
            return list == null ? 0 : list.size();
        }
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView titleTv;
        RecyclerView recyclerView;
        View rootView;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.root_view);
            titleTv = itemView.findViewById(R.id.titleTv);
            recyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }

    public static class ProductAdapter extends RecyclerView.Adapter<ProductViewHolder> {

        /**
         * Starts as an empty list; setDataByRefresh later replaces it with the reply list itself.
         */
        List<YouLiaoResponse> list = new ArrayList<>();

        public ProductAdapter() {
        }

        @NonNull
        @Override
        public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_youliao_item, parent, false);
            return new ProductViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
            int p = holder.getAdapterPosition();
            YouLiaoResponse data = list.get(p);
            holder.titleTv.setText(data.getTagName());
            // A new nested adapter is built on every bind, so no product-list state carries over
            // when a holder is recycled; the reported-impression flags live on the product
            // objects, not on this adapter.
            YouliaoAdapter adapter = new YouliaoAdapter();
            // Only the last category row flags its adapter, which then shows a spacer under its
            // final product.
            if (p == getItemCount() - 1) {
                adapter.lastItem = true;
            } else {
                adapter.lastItem = false;
            }
            adapter.tagName = data.getTagName();
            holder.recyclerView.setAdapter(adapter);
            // setData appends into the nested adapter's fresh empty list, so that adapter holds
            // its own ArrayList of the same product objects.
            adapter.setData(data.getProductList());
        }

        @SuppressLint("NotifyDataSetChanged")
        public void setDataByRefresh(List<YouLiaoResponse> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        /**
         * Appends to the current list and notifies only the inserted range: 4 existing rows plus 3
         * new ones notify positions 4 to 6.
         */
        public void setData(List<YouLiaoResponse> list) {
            if (this.list != null) {
                int size = this.list.size();
                this.list.addAll(list);
                notifyItemRangeInserted(size, list.size());
            } else {
                this.list = list;
                notifyDataSetChanged();
            }

        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public int getItemCount() {
            // A null list gives zero rows.
            return list == null ? 0 : list.size();
        }
    }

    static class YouliaoViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTv;
        public TextView wantTv;
        public TextView descTv;
        public ImageView imageView;
        public ImageView image;
        View rootView;
        View spaceView;

        public YouliaoViewHolder(View itemView) {
            super(itemView);
            spaceView = itemView.findViewById(R.id.space_view);
            wantTv = itemView.findViewById(R.id.number_tv);
            titleTv = itemView.findViewById(R.id.titleTv);
            descTv = itemView.findViewById(R.id.desc_tv);
            imageView = itemView.findViewById(R.id.service_image);
            image = itemView.findViewById(R.id.image);
            rootView = itemView.findViewById(R.id.root_view);
        }
    }


    public static class YouliaoAdapter extends RecyclerView.Adapter<YouliaoViewHolder> {

        List<YouLiaoProduct> list = new ArrayList<>();
        /**
         * Set by ProductAdapter before setData; it is true only for the nested list in the last
         * category row.
         */
        public boolean lastItem;
        /**
         * Category name used as the first field of the analytics labels below.
         */
        public String tagName;

        public YouliaoAdapter() {
        }

        @NonNull
        @Override
        public YouliaoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_product_item, parent, false);

            return new YouliaoViewHolder(view);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull YouliaoViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            int p = holder.getAdapterPosition();
            YouLiaoProduct product = list.get(p);
            // isFirst is stored on the product object, so each product is reported at most once
            // while that object lives, and only for logged-in users. An attach while logged out
            // leaves the flag unset, so a later attach after login still reports the product.
            if (!product.isFirst && ZPreference.isLogin()) {
                list.get(p).isFirst = true;
                Map<String, Object> params = ZR.getDataMap();
                params.put("productIds", product.getProductId() + "");
                // The browse-record reply is ignored.
                APIClient.getInstance().apiInterface.browseProduct(params).enqueue(new ZCallBack<RespBody>() {
                    @Override
                    public void callBack(RespBody body) {

                    }
                });

                Application.APP.get().sentEvent("BrandProductList_ChefApp_900074", "Impression", "A::" + tagName + "_B::产品:" + product.getName() + "_C::" + product.getSku() + "_D::" + p);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull YouliaoViewHolder holder, int p) {
            // This adapter position is captured by the click listener and sent as the D field of
            // the click event.
            int position = holder.getAdapterPosition();
            YouLiaoProduct product = list.get(position);
            holder.titleTv.setText(product.getName());
            if (product.getThumbnails() != null) {
                ZR.setImageView(holder.imageView, product.getThumbnails());
            }
            String tips = product.getFreeProductIcon();
            // An empty badge URL hides the badge, so a recycled holder does not keep another
            // product's badge.
            if (StringUtil.isEmpty(tips)) {
                holder.image.setVisibility(View.GONE);
            } else {
                holder.image.setVisibility(View.VISIBLE);
                ZR.setImageView(holder.image, tips);
            }
            holder.descTv.setText(product.getContent());
            // wantNum is cast to int before it is formatted with the given pattern.
            holder.wantTv.setText(TextViewKtxKt.convertNumToStrUnit((int) product.getWantNum(), "%s人想要"));
            // The spacer appears only under the final product of the final category row.
            if (lastItem && p == getItemCount() - 1) {
                holder.spaceView.setVisibility(View.VISIBLE);
            } else {
                holder.spaceView.setVisibility(View.GONE);
            }
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    Application.APP.get().sentEvent("BrandProductList_ChefApp_900074", "Click_Product", "A::" + tagName + "_B::产品:" + product.getName() + "_C::" + product.getSku() + "_D::" + position + "_E::_F::_G::产品详情点击");
                    Intent intent = new Intent(v.getContext(), QbYouLiaoDetailActivity.class);
                    intent.putExtra("PRODUCT_ID", product.getProductId());
                    intent.putExtra("ARTID", product.getArtId());
                    v.getContext().startActivity(intent);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        @SuppressLint("NotifyDataSetChanged")
        public void setDataByRefresh(List<YouLiaoProduct> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        public void setData(List<YouLiaoProduct> list) {
            // list starts non-null, so setData normally appends: with 0 existing items and 5 new
            // ones, positions 0 to 4 are notified as inserted.
            if (this.list != null) {
                int size = this.list.size();
                this.list.addAll(list);
                notifyItemRangeInserted(size, list.size());
            } else {
                this.list = list;
                notifyDataSetChanged();
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public int getItemCount() {
            // A null list gives zero rows.
            return list == null ? 0 : list.size();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Forwards the visibility change to the tracing session before the superclass call.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onStart() {
        // The tracing start and end hooks surround the superclass onStart.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.evvotia.cheftalk.fragment.YouLiaoFragment", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.YouLiaoFragment");
    }
}
