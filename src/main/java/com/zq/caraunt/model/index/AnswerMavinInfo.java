/*
 * Holds two lists side by side, one of ApparticleInfo and one of ProficeientInfo, with plain
 * getters and setters and no logic that links one list to the other.
 */
package com.zq.caraunt.model.index;

import java.util.List;

public class AnswerMavinInfo {
    /**
     * Stays null until the setter is called; the getter hands back the stored reference itself, so
     * a caller that edits the list changes this object too.
     */
    private List<ApparticleInfo>  apparticleInfos;
    private List<ProficeientInfo> proficeientInfos;

    public List<ApparticleInfo> getApparticleInfos() {
        return apparticleInfos;
    }

    public void setApparticleInfos(List<ApparticleInfo> apparticleInfos) {
        this.apparticleInfos = apparticleInfos;
    }

    public List<ProficeientInfo> getProficeientInfos() {
        return proficeientInfos;
    }

    public void setProficeientInfos(List<ProficeientInfo> proficeientInfos) {
        this.proficeientInfos = proficeientInfos;
    }
}
