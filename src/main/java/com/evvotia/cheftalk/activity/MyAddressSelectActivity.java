/*
 * Shows a list of geographic entries (GeoInfo) to choose from. If the caller passes a parent entry
 * in the "object" extra, its districts are listed. Otherwise the top-level provinces are listed,
 * read from a locally stored JSON copy when one exists and fetched from the server and then stored
 * when it does not. The int in "ADDRESS_TYPE" is handed to the adapter unchanged.
 */
package com.evvotia.cheftalk.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.SelectAddressAdapter;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.base.BaseRequest;
import com.evvotia.cheftalk.resp.GeoInfo;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;

import java.util.ArrayList;

@NBSInstrumented
public class MyAddressSelectActivity extends ZBaseActivity {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    SelectAddressAdapter adapter;

    /**
     * The parent entry whose districts are listed, or null for the top level.
     */
    public GeoInfo selectAddressInfo;

    /**
     * Read from the "ADDRESS_TYPE" extra, defaulting to 0, and only passed on to the adapter.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("ADDRESS_TYPE", 0);
        selectAddressInfo = (GeoInfo) getIntent().getSerializableExtra("object");
        setContentView(R.layout.activity_address_selector);
        // Binding must come after setContentView, and setData uses recyclerView, so these three
        // calls must keep this order.
        ButterKnife.bind(this);
        initViews();
        setData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initViews() {
    }


    private void setData() {
        setRecyclerView();
    }

    private void setRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SelectAddressAdapter(this);
        recyclerView.setAdapter(adapter);
        // The type is set on the adapter after it is attached but before any data is loaded.
        adapter.type = type;
        loadRequirements();
    }

    private void loadRequirements() {
        if (selectAddressInfo == null) {
            // The stored value under "GEOOADD" is the province list saved by an earlier fetch. An
            // empty value means there is none yet.
            String address = ZPreference.pref.getString("GEOOADD", "");
            if (StringUtil.isEmpty(address)) {
                APIClient.getInstance().apiInterface.getAllProvince(new BaseRequest()).enqueue(new ZCallBackWithProgress<RespBody<ArrayList<GeoInfo>>>() {
                    @Override
                    public void callBack(final RespBody<ArrayList<GeoInfo>> response) {
                        try {
                            // On failure nothing is shown and nothing is stored, so the next time
                            // the screen opens it fetches again.
                            if (fail || response == null || response.data == null) return;
                            adapter.setDataByRefresh(response.data);
                            GeoInfo geoInfo = new GeoInfo();
                            // The list is wrapped as the districts of an otherwise empty GeoInfo.
                            // This lets the stored copy be read through getDistricts, the same way
                            // as a passed-in parent.
                            geoInfo.setDistricts(response.data);
                            ZPreference.put("GEOOADD", new Gson().toJson(geoInfo));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                Gson gson = new Gson();
                // The stored JSON is parsed back into the wrapper written above, and its districts
                // are the province list.
                GeoInfo geoInfo = gson.fromJson(address, GeoInfo.class);
                adapter.setDataByRefresh(geoInfo.getDistricts());//替换数据源
            }
        } else {
            // When a parent entry is given, no network call or stored value is used.
            adapter.setDataByRefresh(selectAddressInfo.getDistricts());//替换数据源
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
