package com.nortavo.taxwisdom.entity;

import java.util.List;

/**
 * Province or city list response (areaRemoter getProvinces / getCities). data stays null until
 * assigned.
 */
public class CityEntity {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One area: areaId is sent back as provinceId or cityId, areaName is what the wheel shows.
     */
    public class DataBean {

        public String areaId;
        public String areaName;
    }
}
