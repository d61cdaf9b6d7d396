package com.cynolin.uao.viewmodel;

import android.os.Bundle;

import com.cynolin.uao.CustAadhaarActivity;
import com.cynolin.uao.CustIdentificationActivity;
import com.cynolin.uao.model.EIdentification;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.mvvm.Navigator;

/**
 * Offers the address-proof choices and sends the Aadhaar option on to the Aadhaar capture screen.
 */
public class SelectAddressViewModel extends CommonViewModel {

    public void onAadharSelect() {
        Bundle bundle = new Bundle();
        bundle.putString(CustIdentificationActivity.EXTRA_IDENTIFICATION_TYPE, EIdentification.Aadhaar.toString());
        // Request code 132 identifies the Aadhaar flow's result to the screen that started it.
        navigationUtils.setValue(new Navigator(CustAadhaarActivity.class, bundle, 132));
    }
}
