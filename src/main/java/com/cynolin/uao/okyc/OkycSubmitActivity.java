/*
 * Displays an offline KYC record received as JSON and, on confirmation, submits it to the account
 * application. onCreate keeps the raw "kycData" extra in responseData, parses it into kyc and
 * calls setKycData to fill the views and wire both buttons. Select sends the untouched raw string
 * inside a wrapper with application and party IDs. Success either finishes with
 * GET_OFFLINE_KYC_CLOSE at once or, when an objection is raised, first runs
 * resolveAddressObjection, which finishes with that same result only if it also succeeds.
 */
package com.cynolin.uao.okyc;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import network.ConnectionRequest;

import com.cynolin.uao.CommonActivity;
import com.cynolin.uao.Constants;
import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.databinding.ActivityOkycSubmitBinding;
import com.cynolin.uao.interfaces.UIDialogListener;
import com.cynolin.uao.manager.AppNetworkManager;
import com.cynolin.uao.model.ApplicationStepper;
import com.cynolin.uao.util.InternetUtils;
import com.cynolin.uao.util.ViewUtils;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import ipo.ui.StringHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class OkycSubmitActivity extends CommonActivity {

    private ActivityOkycSubmitBinding binding;
    public ApplicationStepper stepper;
    private OfflinePaperlessKyc kyc;
    /**
     * Raw JSON from the intent extra; replaced in onCreate, so it is null when the extra is
     * absent, and it is what gets submitted.
     */
    private String responseData = "";
    /**
     * Checks connectivity before showing the progress dialog; every later path, both callbacks and
     * the catch, dismisses it, so a new early return must do the same.
     */
    private void submitOKYC(String kyc) {
        if(InternetUtils.getInstance(getContext()).available()) {
            showProgressDialog();
            String url = DIYConfig.API_END_POINT+ "api/AccountApplication/SubmitOKyc_SK";
            try {
                // Parsing here means a payload that is not a JSON object throws before any request
                // goes out, landing in the outer catch with the server-error message; nesting it
                // as an object sends structured details rather than an escaped string.
                JSONObject okycJSONObject = new JSONObject(kyc);


                JSONObject obj = new JSONObject();
                obj.put("applicationId", DIYGlobals.getApplication().getID());
                obj.put("partyId", DIYGlobals.user.getPartyPersonID());
                obj.put("oKycAadhaarDetails", okycJSONObject);
                obj.put("UpdateCompliant", "false");

                // post returns before the server answers; the progress dialog stays up until one
                // of the two callbacks runs.
                NetworkRepository.getInstance(getContext()).post(url, obj.toString(), new IConnectionListener() {
                    @Override
                    public void onFailure(ConnectionRequest req, NetworkResponse response) {
                        dismissProgressDialog();

                        try {
                            // The error body is expected to be JSON; a plain-text body makes this
                            // throw and the exception message is shown instead.
                            JSONObject errorJson = new JSONObject(response.getErrorMsg());
                            if (errorJson.has("Error")){
                                String msg= errorJson.optString("Error");
                                // Html.fromHtml drops markup, so a message such as
                                // "<b>Invalid</b>" shows as "Invalid"; both dialog buttons only
                                // dismiss, leaving the screen open for another try.
                                Spanned htmlMsg=Html.fromHtml(msg);
                                final String errorMsg=String.valueOf(htmlMsg);
                                showErrorDailog(errorMsg, new UIDialogListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        dialog.dismiss();
                                    }
                                    @Override
                                    public void onSuccess(DialogInterface dialog) {
                                        dialog.dismiss();
                                    }
                                });
                            }else{
                                shortMsg(DIY.getInstance().getContext().getResources().getString(R.string.lang_try_again));
                            }
                        }
                        catch (Exception e){
                            shortMsg(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ConnectionRequest req, NetworkResponse response) {
                        dismissProgressDialog();
                        // A response can arrive here and still be unsuccessful; that branch shows
                        // the Error text as a toast, without the HTML stripping used in onFailure.
                        if (response.isSuccess()) {
                            // The objection is only resolved after the server has accepted the
                            // submission, and the screen stays open until that second call
                            // succeeds.
                            if(DIYGlobals.isObjectionRaised()){
                                resolveAddressObjection();
                            }else {
                                // GET_OFFLINE_KYC_CLOSE tells the calling screen that submission
                                // finished.
                                setResult(Constants.GET_OFFLINE_KYC_CLOSE);
                                finish();

                            }
                        } else {
                            try {
                                JSONObject errorJson = new JSONObject(response.getErrorMsg());
                                if (errorJson.has("Error")){
                                    shortMsg(errorJson.optString("Error"));
                                }else{
                                    shortMsg(DIY.getInstance().getContext().getResources().getString(R.string.lang_try_again));
                                }
                            }
                            catch (Exception e){
                                shortMsg(e.getMessage());
                            }
                        }
                    }
                });
            } catch (Exception e) {

                dismissProgressDialog();
                shortMsg(DIY.getInstance().getContext().getResources().getString(R.string.uao_alert_server_error));
            }
        }else {
            // Offline: no request is made and no progress dialog is shown.
            shortMsg(StringHelper.getAppResources().getString(R.string.uao_alert_offline));
        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setAppTheme();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_okyc_submit);
        setupToolbar();
        setTitle("");
        showBack();
        responseData=getIntent().getStringExtra("kycData");
        // kyc is the parsed copy used only for display and for the null check on the select
        // button; submission still uses responseData.
        kyc = NetworkRepository.getInstance(getApplicationContext()).getGson().fromJson(OfflinePaperlessKyc.class, responseData);
        setKycData();
    }
    /**
     * Second step after a successful submission when an address objection is pending; it finishes
     * with GET_OFFLINE_KYC_CLOSE only on success.
     */
    public void resolveAddressObjection() {
        // Returns before the progress dialog is shown, so nothing needs dismissing on this path.
        if (!InternetUtils.getInstance(getContext()).available()) {
            ViewUtils.showToast("Please connect to internet");
            return;
        }

        try {
            showProgressDialog();
            // The JSONException caught below is raised while this call runs; failures after
            // sending arrive in onFailure.
            AppNetworkManager.getInstance(getContext()).resolveAddressObjection(new IConnectionListener() {
                @Override
                public void onFailure(ConnectionRequest req, NetworkResponse response) {
                    dismissProgressDialog();
                    // Shows the server's error text as it is, without the JSON parsing used after
                    // submission.
                    shortMsg(response.getErrorMsg());
                }

                @Override
                public void onResponse(ConnectionRequest req, NetworkResponse response) {
                    dismissProgressDialog();
                    if (response.isSuccess()) {
                        // Same result code as the direct path in submitOKYC, so the caller sees
                        // one outcome whichever route was taken.
                        setResult(Constants.GET_OFFLINE_KYC_CLOSE);
                        finish();
                    } else {
                        shortMsg(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
                    }
                }
            });
        } catch (JSONException e) {
            dismissProgressDialog();
            Log.e("error", "" + e.getMessage());
        }
    }
    public void setKycData(){
        // Only the photo and its value are null-checked; uidData, its identity and its address
        // must be present or these calls throw.
        binding.textReferenceId.setText(kyc.getReferenceId());
        binding.textLast4Digit.setText(kyc.getLast4Digits());
        // For "2021-03-05T14:07:09.123" this shows "05 Mar 2021, 02:07 PM"; when parsing fails the
        // date is null and the field keeps its layout text.
        java.util.Date date= kyc.getCreatedOnDate();
        if(date!=null) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH);
            String answer = sdf.format(date);
            binding.textCreatedOn.setText(answer);
        }
        binding.textDob.setText(kyc.getUidData().getIdentity().getDateOfBirth());
        binding.textGender.setText(kyc.getUidData().getIdentity().getGender());
        binding.textName.setText(kyc.getUidData().getIdentity().getName());

        binding.textCareOf.setText(kyc.getUidData().getAddress().getCareof());
        binding.textCountry.setText(kyc.getUidData().getAddress().getCountry());
        binding.textDist.setText(kyc.getUidData().getAddress().getDistrict());
        binding.textHouse.setText(kyc.getUidData().getAddress().getHouse());
        binding.textLandmark.setText(kyc.getUidData().getAddress().getLandmark());
        binding.textLocality.setText(kyc.getUidData().getAddress().getLocality());
        binding.textPostalCode.setText(kyc.getUidData().getAddress().getPostalCode());
        binding.textPostOffice.setText(kyc.getUidData().getAddress().getPostOffice());
        binding.textState.setText(kyc.getUidData().getAddress().getState());
        binding.textStreet.setText(kyc.getUidData().getAddress().getStreet());
        binding.textSubDistrict.setText(kyc.getUidData().getAddress().getSubDistrict());
        binding.textVtc.setText(kyc.getUidData().getAddress().getVtc());

        if(kyc.getUidData().getPhoto()!=null)
        {
           final String targetString = kyc.getUidData().getPhoto().getValue();
            if(targetString!=null) {
                try {
                    // Base64.decode throws on malformed input, which the catch logs; bytes that
                    // are not an image make decodeByteArray return null, leaving the view with no
                    // image.
                    byte[] decodedString = Base64.decode(targetString, Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    Bitmap bitmap = decodedByte;
                    binding.imageProfile.setImageBitmap(bitmap);
                }
                catch (Exception ex)
                {
                    Log.e("setKycData",ex.toString());
                }
            }
        }

        binding.buttonSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a failed parse, yet submits the raw responseData rather than kyc.
                if(kyc!=null){
                   submitOKYC(responseData);
                }
            }
        });
        binding.buttonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands an empty Intent to allowFinish instead of submitting anything.
                Intent intent=new Intent();
                allowFinish(intent);
            }
        });

    }

}
