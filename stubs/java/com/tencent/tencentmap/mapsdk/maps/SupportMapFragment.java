// Stand-in for the Tencent map SDK's SupportMapFragment (the served SDK draws with a native
// engine that does not load off the device): a fragment holding one TencentMap whose camera
// and my-location state it keeps; nothing is drawn.
package com.tencent.tencentmap.mapsdk.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    private final TencentMap map = new TencentMap();

    public TencentMap getMap() {
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onDestroy() {
        map.setMyLocationEnabled(false);
        super.onDestroy();
    }
}
