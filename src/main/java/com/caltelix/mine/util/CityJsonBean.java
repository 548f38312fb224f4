/*
 * Three-level region tree for the picker: provinces hold cities, cities hold areas, each with a
 * code and a name. The province supplies the picker text, and the nested getters return an empty
 * list when a level is missing.
 */
package com.caltelix.mine.util;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * A province of asset region1.json, with its cities and their areas; _id is the area code.
 */
public class CityJsonBean implements IPickerViewData {
    private String _id;
    private String name;
    private List<City> city;

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public List<City> getCity() {
        // The empty list is new on each call and not stored, so it only serves reading.
        return city == null ? new ArrayList<>() : city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class City {
        private String _id;
        private String name;
        private List<Area> area;

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }

        /**
         * Same rule one level down: an area-less city yields a new empty list each time.
         */
        public List<Area> getArea() {
            return area == null ? new ArrayList<>() : area;
        }
    }

    public static class Area {
        private String _id;
        private String name;

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }
    }
}
