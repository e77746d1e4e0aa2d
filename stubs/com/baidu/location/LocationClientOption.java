// Stand-in for the Baidu location request options (the stand-in fix has no GPS and is always bd09ll).
package com.baidu.location;

public class LocationClientOption {
    int scanSpan;
    String addrType;

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }
}
