/*
 * Holds a VIP option and writes it to and reads it from a Parcel, so it can travel in an Intent or
 * Bundle. The Parcel constructor must read fields in the same order writeToParcel writes them:
 * grade_id, open_time, amount, then selected as one byte.
 */
package com.caltelix.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A VIP option: grade, months (open_time) and price; selected marks the chosen row.
 */
public class VipNotOpenEntity implements Parcelable {
    private int grade_id;
    private String open_time;
    private String amount;
    private boolean selected;

    public VipNotOpenEntity() {
    }

    protected VipNotOpenEntity(Parcel in) {
        grade_id = in.readInt();
        open_time = in.readString();
        amount = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        selected = in.readByte() != 0;
    }

    /**
     * CREATOR always builds this base class, so a DetailBean read back from a Parcel comes out as
     * a plain VipNotOpenEntity.
     */
    public static final Creator<VipNotOpenEntity> CREATOR = new Creator<VipNotOpenEntity>() {
        @Override
        public VipNotOpenEntity createFromParcel(Parcel in) {
            return new VipNotOpenEntity(in);
        }

        @Override
        public VipNotOpenEntity[] newArray(int size) {
            return new VipNotOpenEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(grade_id);
        dest.writeString(open_time);
        dest.writeString(amount);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public int getGrade_id() {
        return grade_id;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getAmount() {
        return amount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
