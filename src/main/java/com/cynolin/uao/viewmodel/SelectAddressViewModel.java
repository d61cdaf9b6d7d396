/*
 * Turns an Aadhaar choice into a navigation request: onAadharSelect bundles the Aadhaar
 * identification type under CustIdentificationActivity's key and posts a Navigator for
 * CustAadhaarActivity through navigationUtils, which the observing screen then carries out.
 */
package com.cynolin.uao.viewmodel;

import android.os.Bundle;

import com.cynolin.uao.Constants;
import com.cynolin.uao.CustAadhaarActivity;
import com.cynolin.uao.CustIdentificationActivity;
import com.cynolin.uao.model.EIdentification;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.mvvm.Navigator;

public class SelectAddressViewModel extends CommonViewModel {

    public void onAadharSelect() {
        Bundle bundle = new Bundle();
        bundle.putString(CustIdentificationActivity.EXTRA_IDENTIFICATION_TYPE, EIdentification.Aadhaar.toString());
        // REQUEST_CODE_PROOF_OF_ADDRESS marks the Aadhaar flow's result to its caller.
        navigationUtils.setValue(new Navigator(CustAadhaarActivity.class, bundle, Constants.REQUEST_CODE_PROOF_OF_ADDRESS));
    }
}
