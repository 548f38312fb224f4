package com.caltelix.home.citypicker;

/**
 * What every level of the region file has: its id, its name and whether it is picked.
 */
public class Place {
    private int _id;
    private String name;
    private boolean check;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
