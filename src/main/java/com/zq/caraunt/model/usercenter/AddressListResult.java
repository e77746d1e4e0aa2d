/*
 * Wraps a list of AddressInfo entries, and the setter keeps the very list it is given.
 */
package com.zq.caraunt.model.usercenter;

import java.util.List;

public class AddressListResult {
    private List<AddressInfo> addrlist;

    public List<AddressInfo> getAddrlist() {
        return addrlist;
    }

    public void setAddrlist(List<AddressInfo> addrlist) {
        this.addrlist = addrlist;
    }
}
