/*
 * Region filter column for provinces, typed to RegionEntity; all its behaviour comes from
 * RegionAdapter.
 */
package com.caltelix.home.citypicker.adapter;

import com.caltelix.home.citypicker.RegionEntity;

import java.util.List;

public class ProvinceAdapter extends RegionAdapter<RegionEntity> {

    public ProvinceAdapter(List<RegionEntity> data) {
        super(data);
    }
}
