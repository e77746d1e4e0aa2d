package com.zq.caraunt.model;

public class ScanRedirectResult {
    private ScanConfigResult scconfig;
    private String resultText;

    public ScanConfigResult getScconfig() {
        return scconfig;
    }

    public void setScconfig(ScanConfigResult scconfig) {
        this.scconfig = scconfig;
    }

    public String getResultText() {
        return resultText;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }
}
