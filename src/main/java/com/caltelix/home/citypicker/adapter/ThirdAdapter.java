/*
 * Third region filter column, holding a city's areas; binding and first-row reporting come from
 * RegionAdapter.
 */
package com.caltelix.home.citypicker.adapter;

import com.caltelix.home.citypicker.RegionEntity;

import java.util.List;

public class ThirdAdapter extends RegionAdapter<RegionEntity.CityBean.AreaBean> {

    public ThirdAdapter(List<RegionEntity.CityBean.AreaBean> data) {
        super(data);
    }
}
