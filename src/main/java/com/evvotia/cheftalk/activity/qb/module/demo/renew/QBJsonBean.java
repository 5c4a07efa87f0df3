/*
 * Plain getters and setters for the nested province, city and district levels, filled by JSON
 * parsing; any field absent from the JSON stays null.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.renew;

import java.util.List;

/**
 * A province of the cached region list (qbGetCityJson), with its id and its cities; each city
 * holds its districts in area. The ids are the server's address ids, used to preselect the saved
 * province, city and district.
 */
public class QBJsonBean {

    private String id;
    private String name;
    /**
     * getCity returns this list itself, not a copy, and returns null when there are no cities.
     */
    private List<QBCityBean> city;

    public String getId() {
        return id;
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

    public List<QBCityBean> getCity() {
        return city;
    }

    public void setCity(List<QBCityBean> city) {
        this.city = city;
    }

    /**
     * A city, or a district of a city (then area is unset).
     */
    public static class QBCityBean {

        private String id;
        private String name;
        /**
         * Uses the same type as the outer level, so cities and districts parse alike; walking the
         * tree needs a null check at the district level.
         */
        private List<QBCityBean> area;

        public String getId() {
            return id;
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

        public List<QBCityBean> getArea() {
            return area;
        }

        public void setArea(List<QBCityBean> area) {
            this.area = area;
        }
    }
}
