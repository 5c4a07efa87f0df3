/* Stand-in for lljjcoder citypicker's CustomConfig, written from this app's calls; not the library's code. */
package com.lljjcoder.citywheel;

import com.lljjcoder.bean.CustomCityData;

import java.util.ArrayList;
import java.util.List;

/** The data and look of a CustomCityPicker. */
public class CustomConfig {

    private List<CustomCityData> cityDataList = new ArrayList<>();
    private boolean cityCyclic = true;
    private int lineHeigh = 1;

    public static class Builder {
        public CustomConfig build() {
            return new CustomConfig();
        }
    }

    private CustomConfig() {
    }

    public List<CustomCityData> getCityDataList() {
        return cityDataList;
    }

    /** The provinces, each holding its cities, each holding its districts. */
    public void setCityDataList(List<CustomCityData> cityDataList) {
        this.cityDataList = cityDataList;
    }

    /** How many rows the wheels show; the stand-in's wheels (NumberPicker) always show three. */
    public void setVisibleItems(int visibleItems) {
    }

    public boolean isCityCyclic() {
        return cityCyclic;
    }

    /** Whether the province wheel wraps around. */
    public void setCityCyclic(boolean cityCyclic) {
        this.cityCyclic = cityCyclic;
    }

    public int getLineHeigh() {
        return lineHeigh;
    }

    /** Thickness, in pixels, of the lines around the chosen row. */
    public void setLineHeigh(int lineHeigh) {
        this.lineHeigh = lineHeigh;
    }
}
