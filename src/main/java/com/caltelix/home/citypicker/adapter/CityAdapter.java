/*
 * Region filter column for cities; it uses RegionAdapter's row binding and first-row reporting
 * unchanged.
 */
package com.caltelix.home.citypicker.adapter;

import com.caltelix.home.citypicker.RegionEntity;

import java.util.List;

public class CityAdapter extends RegionAdapter<RegionEntity.CityBean> {

    public CityAdapter(List<RegionEntity.CityBean> data) {
        super(data);
    }
}
