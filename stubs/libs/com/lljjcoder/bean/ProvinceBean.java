// Stand-in for citypickerview 4.x (com.lljjcoder, not served): only the members this app calls.
package com.lljjcoder.bean;

import java.util.List;

/** A province-level area, with its cities. */
public class ProvinceBean {

    private final String id;
    private final String name;
    private final List<CityBean> cities;

    public ProvinceBean(String id, String name, List<CityBean> cities) {
        this.id = id;
        this.name = name;
        this.cities = cities;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCities() {
        return cities;
    }

    @Override
    public String toString() {
        return name;
    }
}
