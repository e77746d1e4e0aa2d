/*
 * Data holder for one dialog row that can travel in a Parcel. writeToParcel and the private Parcel
 * constructor handle the five fields in one fixed order, and checked travels as an int.
 */
package com.zq.common.dialog;

import android.os.Parcel;
import android.os.Parcelable;

public class DialogEntity implements Parcelable {

    private String id;
    private String value;
    private boolean checked;
    private String usetype;
    private String frequency;

    public DialogEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side alone
     * shifts every later field.
     */
    private DialogEntity(Parcel in) {
        id = in.readString();
        value = in.readString();
        // Stored as 1 or 0. Any other int reads as false.
        checked = in.readInt() == 1;
        usetype = in.readString();
        frequency = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * usetype and frequency have no setters, so they only get values from a Parcel.
     */
    public String getUsetype() {
        return usetype;
    }

    public String getFrequency() {
        return frequency;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(value);
        dest.writeInt(checked ? 1 : 0);
        dest.writeString(usetype);
        dest.writeString(frequency);
    }

    /**
     * Required by the Parcelable contract. createFromParcel defers to the private constructor, and
     * newArray only allocates.
     */
    public static final Parcelable.Creator<DialogEntity> CREATOR = new Parcelable.Creator<DialogEntity>() {
        @Override
        public DialogEntity createFromParcel(Parcel in) {
            return new DialogEntity(in);
        }

        @Override
        public DialogEntity[] newArray(int size) {
            return new DialogEntity[size];
        }
    };
}
