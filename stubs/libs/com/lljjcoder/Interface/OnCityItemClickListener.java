// Stand-in for citypickerview 4.x (com.lljjcoder, not served): only the members this app calls.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

/** Told what the city picker ended with; override what is needed. */
public abstract class OnCityItemClickListener {

    /** A full choice; district is null for a city that has no districts. */
    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
    }

    public void onCancel() {
    }
}
