// Stand-in for AndroidPicker (not served): only the members this app calls.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

/** A city and its counties (JSON key counties). */
public class City extends Area {
    private List<County> counties = new ArrayList<>();

    public List<County> getCounties() { return counties; }

    public void setCounties(List<County> counties) { this.counties = counties; }
}
