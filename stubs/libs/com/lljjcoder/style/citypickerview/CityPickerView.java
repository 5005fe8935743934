// Stand-in for citypickerview 4.x (com.lljjcoder, not served): only the members this app calls.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks a province, then one of its cities, then one of its districts, each from a list dialog,
 * over the region data in /com/lljjcoder/regions.json. Cancelling any step calls onCancel.
 */
public class CityPickerView {

    private static final String TAG = "CityPickerView";
    private static final String REGIONS = "/com/lljjcoder/regions.json";

    private static List<ProvinceBean> sProvinces;

    private Context mContext;
    private CityConfig mConfig = new CityConfig.Builder().build();
    private OnCityItemClickListener mListener;

    public void init(Context context) {
        mContext = context;
    }

    public void setConfig(CityConfig config) {
        mConfig = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    public void showCityPicker() {
        final List<ProvinceBean> provinces;
        try {
            provinces = loadProvinces();
        } catch (IOException | JSONException e) {
            Log.e(TAG, "cannot read " + REGIONS, e);
            cancel();
            return;
        }
        // Each level is a separate list dialog here, where the library's picker shows a single
        // popup with province, city and district wheels side by side.
        choose(mConfig.getTitle(), provinces, new Choice<ProvinceBean>() {
            @Override
            public void chosen(final ProvinceBean province) {
                choose(province.getName(), province.getCities(), new Choice<CityBean>() {
                    @Override
                    public void chosen(final CityBean city) {
                        if (city.getDistricts().isEmpty()) {
                            select(province, city, null);
                            return;
                        }
                        choose(province.getName() + " " + city.getName(), city.getDistricts(), new Choice<DistrictBean>() {
                            @Override
                            public void chosen(DistrictBean district) {
                                select(province, city, district);
                            }
                        });
                    }
                });
            }
        });
    }

    private interface Choice<T> {
        void chosen(T item);
    }

    private <T> void choose(String title, final List<T> items, final Choice<T> choice) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).toString();
        }
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        choice.chosen(items.get(which));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        cancel();
                    }
                })
                .show();
    }

    private void select(ProvinceBean province, CityBean city, DistrictBean district) {
        if (mListener != null) {
            mListener.onSelected(province, city, district);
        }
    }

    private void cancel() {
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    private synchronized List<ProvinceBean> loadProvinces() throws IOException, JSONException {
        if (sProvinces == null) {
            sProvinces = parse(readRegions());
        }
        return sProvinces;
    }

    private String readRegions() throws IOException {
        InputStream in = getClass().getResourceAsStream(REGIONS);
        if (in == null) {
            throw new IOException(REGIONS + " is not on the classpath");
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /** [{id, name, cities: [{id, name, districts: [{id, name}]}]}] */
    private static List<ProvinceBean> parse(String json) throws JSONException {
        JSONArray provinceArray = new JSONArray(json);
        List<ProvinceBean> provinces = new ArrayList<>();
        for (int p = 0; p < provinceArray.length(); p++) {
            JSONObject province = provinceArray.getJSONObject(p);
            JSONArray cityArray = province.getJSONArray("cities");
            List<CityBean> cities = new ArrayList<>();
            for (int c = 0; c < cityArray.length(); c++) {
                JSONObject city = cityArray.getJSONObject(c);
                JSONArray districtArray = city.optJSONArray("districts");
                List<DistrictBean> districts = new ArrayList<>();
                for (int d = 0; districtArray != null && d < districtArray.length(); d++) {
                    JSONObject district = districtArray.getJSONObject(d);
                    districts.add(new DistrictBean(district.getString("id"), district.getString("name")));
                }
                cities.add(new CityBean(city.getString("id"), city.getString("name"), districts));
            }
            provinces.add(new ProvinceBean(province.getString("id"), province.getString("name"), cities));
        }
        return provinces;
    }
}
