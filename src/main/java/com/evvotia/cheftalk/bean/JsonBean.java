/*
 * Mutable three-level tree for an area picker: a province holds cities and each city holds plain
 * area names. Getters hand back the stored lists themselves, so a caller that changes one changes
 * this bean, and any list is null until set.
 */
package com.evvotia.cheftalk.bean;

import java.util.List;

/**
 * A province for the area picker, with its cities and each city's areas.
 */
public class JsonBean {

    private String name;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    // The text the picker shows for this province
    public String getPickerViewText() {
        return name;
    }

    /**
     * Nested statically, so a city can be built without a province instance.
     */
    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
