/*
 * Wraps a list of ConfirmCompanyObj so it can travel inside a Parcel. writeToParcel writes the
 * list, and CREATOR rebuilds the object through the private Parcel constructor, which reads the
 * list back.
 */
package com.zq.caraunt.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单对象；
 */

public class ConfirmOrderObj  implements Parcelable{
    private static final long serialVersionUID = 1098465386175858314L;

    public static final Creator<ConfirmOrderObj> CREATOR = new Creator<ConfirmOrderObj>() {

        public ConfirmOrderObj createFromParcel(Parcel in) {
            return new ConfirmOrderObj(in);
        }

        public ConfirmOrderObj[] newArray(int size) {
            return new ConfirmOrderObj[size];
        }
    };

    private List<ConfirmCompanyObj> companys;

    public ConfirmOrderObj() {

    }

    /**
     * Reads into a fresh ArrayList and passes the ConfirmCompanyObj class loader so readList can
     * rebuild the elements as that type.
     */
    private ConfirmOrderObj(Parcel in) {
        companys = new ArrayList<ConfirmCompanyObj>();
        in.readList(companys, ConfirmCompanyObj.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Anything added to this class must be written here and read back in the same order in the
        // Parcel constructor.
        out.writeList(companys);
    }

    public List<ConfirmCompanyObj> getCompanys() {
        return companys;
    }

    public void setCompanys(List<ConfirmCompanyObj> companys) {
        this.companys = companys;
    }
}
