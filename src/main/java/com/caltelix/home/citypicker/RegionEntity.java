package com.caltelix.home.citypicker;

import java.util.List;

/**
 * A province of region1.json with its cities and their areas; check marks the picked one.
 */
public class RegionEntity extends Place {
    private List<CityBean> city;

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    public static class CityBean extends Place {
        private List<AreaBean> area;

        public List<AreaBean> getArea() {
            return area;
        }

        public void setArea(List<AreaBean> area) {
            this.area = area;
        }

        public static class AreaBean extends Place {
        }
    }
}
