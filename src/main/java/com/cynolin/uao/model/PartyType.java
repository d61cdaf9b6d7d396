/*
 * Pairs each kind of party, individual or company, with the drawable resource used as its icon.
 */
package com.cynolin.uao.model;

import com.cynolin.uao.R;

public enum PartyType {

    Individual(R.drawable.ic_person_black_24dp),
    Company(R.drawable.ic_business_black_24dp);

    private int resourceId;

    PartyType(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
