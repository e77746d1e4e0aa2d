package com.zq.caraunt.model;

import java.util.List;

public class ScanConfigResult {
    private List<ScanLiconfigs> liconfigs;

    public List<ScanLiconfigs> getLiconfigs() {
        return liconfigs;
    }

    public void setLiconfigs(List<ScanLiconfigs> liconfigs) {
        this.liconfigs = liconfigs;
    }
}
