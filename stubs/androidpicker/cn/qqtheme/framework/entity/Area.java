// Stand-in for AndroidPicker (not served): only the members this app calls.
package cn.qqtheme.framework.entity;

/** A named region read by Gson from JSON keys areaId and areaName. */
public abstract class Area {
    private String areaId;
    private String areaName;

    public String getAreaId() { return areaId; }

    public void setAreaId(String areaId) { this.areaId = areaId; }

    public String getAreaName() { return areaName; }

    public void setAreaName(String areaName) { this.areaName = areaName; }

    @Override
    public String toString() {
        return areaName;
    }
}
