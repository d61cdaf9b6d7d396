/*
 * Checks after login whether the signed-in user still has to accept the agreement policy and, if
 * so, records that acceptance on the server. It fetches the policies from a URL built for the
 * user's ID and looks only at the first one. When that policy needs consent, it builds a
 * UserPolicyAgreement from the user and policy and posts it to the OData endpoint. Every outcome
 * is only logged.
 */
package com.cynolin.uao.sync;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.cynolin.uao.Constants;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.model.AgreementPolicy;
import com.cynolin.uao.model.TableEnum;
import com.cynolin.uao.model.UserPolicyAgreement;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import java.util.Calendar;
import java.util.List;

public class TermsConditionIntentService extends IntentService {
    private static final String TAG = "TermsConditionIntentService";


    public TermsConditionIntentService() {
        super(TAG);
    }

    @Override
    public void onHandleIntent(Intent intent) {

        // Without a signed-in user the service does nothing.
        if(DIYGlobals.user == null)
            return;

        String url = Constants.termsConditionUrl(DIYGlobals.user.getID());
        // Posts go to the OData endpoint for the entity set named after
        // TableEnum.UserPolicyAgreement.
        String postUrl = DIYConfig.ODATA_END_POINT + TableEnum.UserPolicyAgreement.name();

        NetworkResponse response = NetworkRepository.getInstance(getApplicationContext()).getAll(AgreementPolicy.class, url);
        if (response.isSuccess()) {
            List<AgreementPolicy> agreementPolicyList = (List<AgreementPolicy>) response.getResponse();
            // A failed request or an empty list ends the work silently; only the first policy is
            // ever considered.
            if (agreementPolicyList.size() > 0) {
                AgreementPolicy policy = agreementPolicyList.get(0);
                if (policy.needConsentSubmitted()) {
                    UserPolicyAgreement userPolicyAgreement = new UserPolicyAgreement();
                    userPolicyAgreement.setID(0);
                    userPolicyAgreement.setUserID(DIYGlobals.user.getID());
                    userPolicyAgreement.setAgreementPolicyID(policy.getID());
                    // The policy must have at least one content entry, because get(0) on an empty
                    // list throws out of onHandleIntent.
                    userPolicyAgreement.setCulture(policy.getAgreementPolicyContents().get(0).getCulture());
                    userPolicyAgreement.setCreatedBy(DIYGlobals.user.getUsername());
                    userPolicyAgreement.setModifiedBy(DIYGlobals.user.getUsername());
                    // One Calendar instance gives identical created and modified times.
                    Calendar d = Calendar.getInstance();
                    userPolicyAgreement.setCreatedOn(d.getTime());
                    userPolicyAgreement.setModifiedOn(d.getTime());

                    NetworkRepository networkRepositorys = NetworkRepository.getInstance(getApplicationContext());
                    NetworkResponse networkResponse = networkRepositorys.post(UserPolicyAgreement.class, postUrl, userPolicyAgreement);
                    // The result is only logged; an unsent agreement is not retried here.
                    if (networkResponse.isSuccess()) {
                        Log.i(getClass().getSimpleName(), "Agreement Submitted");
                    } else {
                        Log.i(getClass().getSimpleName(), "Agreement Not Submitted");
                    }
                }
            }
        }
    }
}
