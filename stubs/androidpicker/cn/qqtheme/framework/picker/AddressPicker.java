// Stand-in for AndroidPicker (not served): only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Linked province / city / county wheels; submit reports the three (county null when hidden or absent). */
public class AddressPicker extends WheelPicker {
    private final List<Province> provinces;
    private boolean hideCounty;
    private OnAddressPickListener listener;
    /**
     * The wheels here are platform NumberPickers, whereas AndroidPicker draws its own WheelView
     * wheels with their own styling.
     */
    private android.widget.NumberPicker provinceWheel, cityWheel, countyWheel;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    public void setHideCounty(boolean hide) { hideCounty = hide; }

    public void setOnAddressPickListener(OnAddressPickListener listener) { this.listener = listener; }

    @Override
    protected void makeWheels(LinearLayout row) {
        provinceWheel = addWheel(row, "");
        cityWheel = addWheel(row, "");
        countyWheel = hideCounty ? null : addWheel(row, "");
        setItems(provinceWheel, names(provinces), 0);
        fillCities();
        provinceWheel.setOnValueChangedListener((w, old, value) -> fillCities());
        cityWheel.setOnValueChangedListener((w, old, value) -> fillCounties());
    }

    private void fillCities() {
        setItems(cityWheel, names(cities()), 0);
        fillCounties();
    }

    private void fillCounties() {
        if (countyWheel != null) {
            setItems(countyWheel, names(counties()), 0);
        }
    }

    private Province province() {
        return pick(provinces, provinceWheel);
    }

    private List<City> cities() {
        Province p = province();
        return p == null || p.getCities() == null ? Collections.<City>emptyList() : p.getCities();
    }

    private List<County> counties() {
        City c = pick(cities(), cityWheel);
        return c == null || c.getCounties() == null ? Collections.<County>emptyList() : c.getCounties();
    }

    private static <T> T pick(List<T> list, android.widget.NumberPicker wheel) {
        int i = wheel.getValue();
        return list != null && i < list.size() ? list.get(i) : null;
    }

    private static List<String> names(List<? extends Area> areas) {
        List<String> names = new ArrayList<>();
        if (areas != null) {
            for (Area a : areas) {
                names.add(a.getAreaName());
            }
        }
        return names;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onAddressPicked(province(), pick(cities(), cityWheel),
                    countyWheel == null ? null : pick(counties(), countyWheel));
        }
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
