/*
 * Pairs a nominee with an optional guardian and the nominee's share, in a shape Gson reads from
 * either capitalised or camel-case keys. getCopy duplicates a detail so that it can be edited
 * apart from the source. The nominee and guardian go through Nominee.getCopy, while the share and
 * the flag are copied by value.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NomineeDetail {
    /**
     * Gson reads either AllShares or allShares but writes AllShares; each field below follows the
     * same pattern.
     */
    @SerializedName(value = "AllShares", alternate = "allShares")
    private List<Double> allShares;

    @SerializedName(value = "DistributeEqually", alternate = "distributeEqually")
    private boolean distributeEqually;

    @SerializedName(value = "Guardian", alternate = "guardian")
    private Nominee guardian;

    @SerializedName(value = "Nominee", alternate = "nominee")
    private Nominee nominee;

    @SerializedName(value = "Share", alternate = "share")
    private double share;

    public List<Double> getAllShares() {
        return allShares;
    }

    public void setAllShares(List<Double> allShares1) {
        this.allShares = allShares1;
    }

    public boolean getDistributeEqually() {
        return distributeEqually;
    }

    public void setDistributeEqually(boolean distributeEqually1) {
        this.distributeEqually = distributeEqually1;
    }

    public Nominee getGuardian() {
        return guardian;
    }

    public void setGuardian(Nominee guardian1) {
        this.guardian = guardian1;
    }

    public Nominee getNominee() {
        return nominee;
    }

    public void setNominee(Nominee nominee1) {
        this.nominee = nominee1;
    }

    public double getShare() {
        return share;
    }

    public void setShare(double share1) {
        this.share = share1;
    }

    public NomineeDetail getCopy() {
        NomineeDetail copyData = new NomineeDetail();
        copyData.setShare(this.getShare());
        copyData.setDistributeEqually(this.getDistributeEqually());
        // Only the list reference is copied, so the copy and the original share one list and any
        // change to it shows in both.
        copyData.setAllShares(this.getAllShares());
        if (this.getNominee() != null) {
            copyData.setNominee(this.getNominee().getCopy());
        }
        // A missing guardian stays null in the copy, as does a missing nominee.
        if (this.getGuardian() != null) {
            copyData.setGuardian(this.getGuardian().getCopy());
        }
        return copyData;
    }
}
