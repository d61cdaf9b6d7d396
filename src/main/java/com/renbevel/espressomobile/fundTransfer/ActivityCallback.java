/*
 * Wraps a FundTransferActivity so the JavaScript bridge can reach and finish it through the
 * FundTransferListener type.
 */
package com.renbevel.espressomobile.fundTransfer;

public final class ActivityCallback implements FundTransferJsBridge.FundTransferListener {

    public final FundTransferActivity activity;
    
    public ActivityCallback (FundTransferActivity activity) {
        this.activity = activity;
        
    }
}
