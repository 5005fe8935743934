// Stand-in for citypickerview 4.x (com.lljjcoder, not served): only the members this app calls.
package com.lljjcoder.bean;

import java.util.List;

/** A city of a province, with its districts. */
public class CityBean {

    private final String id;
    private final String name;
    private final List<DistrictBean> districts;

    public CityBean(String id, String name, List<DistrictBean> districts) {
        this.id = id;
        this.name = name;
        this.districts = districts;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<DistrictBean> getDistricts() {
        return districts;
    }

    @Override
    public String toString() {
        return name;
    }
}
