/* Stand-in for lljjcoder citypicker's CustomCityData, written from this app's calls; not the library's code. */
package com.lljjcoder.bean;

import java.util.List;

/** One place (province, city or district) and the places under it. */
public class CustomCityData {

    private String id;
    private String name;
    private List<CustomCityData> list;

    public CustomCityData() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CustomCityData> getList() {
        return list;
    }

    public void setList(List<CustomCityData> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return name == null ? "" : name;
    }
}
