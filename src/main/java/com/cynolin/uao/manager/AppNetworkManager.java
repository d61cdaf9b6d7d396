/*
 * Process-wide helper that turns app actions into HTTP calls through the shared NetworkRepository.
 * It sends multipart uploads of JPEG and zip files, JSON posts for stage updates and document
 * queries, an OData lookup from postal code to city and state, and an OData batch delete. The
 * stage, document-type delete, document fetch and address-objection calls build on the current
 * application ID from DIYGlobals, so an application must be set there first. Two methods only
 * start background services, and two write image bytes to temporary files in the cache directory
 * for later upload.
 */
package com.cynolin.uao.manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.cynolin.uao.Constants;
import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.model.ApplicationStage;
import com.cynolin.uao.model.ApplicationStageEnum;
import com.cynolin.uao.model.CustDocumentModel;
import com.cynolin.uao.model.Document;
import com.cynolin.uao.model.Geography;
import com.cynolin.uao.model.GeographyFlat;
import com.cynolin.uao.model.TableEnum;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.sync.SyncOnAppLaunchIntentService;
import com.cynolin.uao.sync.TermsConditionIntentService;
import com.google.gson.reflect.TypeToken;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.IConnectionListenerEx;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;
import network.ConnectionRequest;
import com.mobiliteam.networkrepo.ODataBatchRequest;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppNetworkManager {

    /**
     * Context captured by the first getInstance call and used for cache files, service starts and
     * NetworkRepository lookups.
     */
    private Context context;
    private static AppNetworkManager instance;

    private AppNetworkManager(Context context) {
        this.context = context;
    }

    /**
     * Lazily creates the single instance, and is synchronized so that concurrent first calls build
     * only one. Later calls ignore their context argument and keep the first one.
     */
    public static synchronized AppNetworkManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppNetworkManager(context);
        }
        return instance;
    }

    /**
     * Performs an OTP sign-in against the STS endpoint. The OTP and username travel as headers
     * with an otp grant, while the form body names a refresh_token grant. Only the success flag is
     * logged, and nothing is returned to the caller.
     */
    public void dummyLogin(String text, String otp) {
        LinkedHashMap<String, String> headerHashMap = new LinkedHashMap<>();
        headerHashMap.put("client_id", "YOUR_CLIENT_ID");
        headerHashMap.put("client_secret", "YOUR_CLIENT_SECRET");
        headerHashMap.put("grant_type", "otp");
        headerHashMap.put("code", otp);
        headerHashMap.put("username", text);
        headerHashMap.put("channel", "Sms");
        headerHashMap.put("scope",
                "openid profile exampleco.onboard.api exampleco.onboard.odata offline_access api.user examplesvc.services");


        LinkedHashMap<String, String> formHashMap = new LinkedHashMap<>();
        formHashMap.put("grant_type", "refresh_token");
        formHashMap.put("client_id", "YOUR_CLIENT_ID");
        formHashMap.put("client_secret", "YOUR_CLIENT_SECRET");

        NetworkRepository.getInstance(context).login(DIYConfig.STS_END_POINT, headerHashMap, formHashMap, null, new IConnectionListener() {
            @Override
            public void onResponse(ConnectionRequest call, NetworkResponse networkResponse) {
                Log.i(getClass().getSimpleName(), "" + networkResponse.isSuccess());
            }

            @Override
            public void onFailure(ConnectionRequest call, NetworkResponse networkResponse) {

            }
        });
    }

    public void setup() {
    }

    /**
     * Writes the raw bytes unchanged to a new temp file in the cache directory, named from the
     * prefix, a random part and .jpeg. File.createTempFile throws IllegalArgumentException if
     * fileName has fewer than three characters. The finally block closes the stream even when the
     * write fails.
     */
    public File toImageFile(String fileName, byte[] data) throws Exception {
        File cacheFile = File.createTempFile(fileName, ".jpeg", context.getCacheDir());
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(cacheFile));
        try {
            bos.write(data);
            bos.flush();
        } finally {
            bos.close();
        }
        return cacheFile;
    }

    /**
     * Encodes the bitmap as JPEG at quality 100 in memory, then writes those bytes to a cache temp
     * file. The source bitmap is recycled before the file is created, so the caller must not draw
     * or reuse it afterwards, even if this method then throws.
     */
    public File toImageFile(String fileName, Bitmap srcBitmap) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        srcBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        byte[] data = bos.toByteArray();
        srcBitmap.recycle();
        File cacheFile = File.createTempFile(fileName, ".jpeg", context.getCacheDir());

        BufferedOutputStream fileOut = new BufferedOutputStream(new FileOutputStream(cacheFile));
        try {
            fileOut.write(data);
            fileOut.flush();
        } finally {
            fileOut.close();
        }
        return cacheFile;
    }

    /**
     * Hands terms-and-conditions submission to TermsConditionIntentService. The method returns at
     * once, and no result is reported here.
     */
    public void submitTermsAndConditions() {
        Intent intent = new Intent(context, TermsConditionIntentService.class);
        context.startService(intent);
    }


    /**
     * Posts a multipart form with two parts: the passphrase, and the zip under the field aadhaar
     * typed application/zip. The listener receives the server response.
     */
    public void uploadKycZip(String url, String passPhrase, File zipFile, IConnectionListener listener) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // Pass phrase for the zip goes along as a plain form field
        builder.addPart(MultipartBody.Part.createFormData("passphrase", null, RequestBody.create(passPhrase, null)));

        builder.addFormDataPart("aadhaar", zipFile.getName(), RequestBody.create(MediaType.get("application/zip"), zipFile));
        NetworkRepository.getInstance(context).post(url, builder.build(), listener);
    }

    /**
     * Starts SyncOnAppLaunchIntentService to refresh master data in the background, with no
     * callback.
     */
    public void updateMasters() {
        Intent intent = new Intent(context, SyncOnAppLaunchIntentService.class);
        context.startService(intent);
    }

    /**
     * Uploads one file as a single multipart part under the given field name. The part is always
     * typed with the repository's JPEG media type, whatever the file holds.
     */
    public void uploadFile(String url, String name, File sourceFile,
                           IConnectionListener listener) throws Exception {


        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart(name, sourceFile.getName(), RequestBody.create(NetworkRepository.getInstance(context).getJpegType(), sourceFile));
        NetworkRepository.getInstance(context).post(url, builder.build(), listener);

    }

    /**
     * keys and sourceFiles are paired by index, so keys[i] names the part for sourceFiles[i]. The
     * loop runs over keys, so sourceFiles must be at least as long, and any extra files are left
     * out. Every part is typed as JPEG.
     */
    public void uploadFiles(String url, List<String> keys, List<File> sourceFiles,
                            IConnectionListener listener) throws Exception {


        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for (int i = 0; i < keys.size(); i++)
            builder.addFormDataPart(keys.get(i), sourceFiles.get(i).getName(), RequestBody.create(NetworkRepository.getInstance(context).getJpegType(), sourceFiles.get(i)));
        NetworkRepository.getInstance(context).post(url, builder.build(), listener);

    }

    /**
     * Posts the new stage for the current application together with the device position held in
     * Constants. For example, a PaymentAndBrokerage stage sends UpdateLead true and no
     * AutoSelectPlan key, while PanAndBank sends UpdateLead false and AutoSelectPlan true.
     */
    public void updateStageApi(ApplicationStage applicationStage, IConnectionListener listener) throws JSONException {
        String url = DIYConfig.API_END_POINT + "api/AccountApplication/UpdateStage/" + DIYGlobals.getApplication().getID();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("StageID", applicationStage.getID());
        jsonObject.put("StageKey", applicationStage.getKey());
        jsonObject.put("Latitude", Constants.latitude);

        jsonObject.put("Longitude", Constants.longitude);

        // UpdateLead is true only for the Upload and PaymentAndBrokerage stages, compared by key.
        if (applicationStage.getKey().equals(ApplicationStageEnum.Upload.getStage().getKey()) ||
                applicationStage.getKey().equals(ApplicationStageEnum.PaymentAndBrokerage.getStage().getKey())) {
            jsonObject.put("UpdateLead", true);
        } else {
            jsonObject.put("UpdateLead", false);
        }

        // AutoSelectPlan is added only for PanAndBank; other stages omit the key rather than send
        // false.
        if (applicationStage.getKey().equals(ApplicationStageEnum.PanAndBank.getStage().getKey())) {
            jsonObject.put("AutoSelectPlan", true);
        }


        NetworkRepository.getInstance(context).post(url, jsonObject.toString(), listener);
    }

    /**
     * Looks up a postal code through the OData Geography set and reports its ID with city and
     * state names to the listener.
     */
    public void getCityStateByPinCode(String pinCode, final GeographyFlat.IGeographyListener geographyListener) {
        // OData string literals escape a single quote by doubling it
        String safePinCode = pinCode == null ? null : pinCode.replace("'", "''");
        // Asks for at most one PostalCode row and expands three levels of Parent with ID and Name.
        // Only the first two levels are used below, read as city and then state.
        String url = DIYConfig.GATEWAY_URL + TableEnum.Geography.name() +
                "?$select=ID&$filter=Type eq 'PostalCode' and Name eq '" + safePinCode + "'&$top=1" +
                "&$expand=Parent($select=ID,Name;$expand=Parent($select=ID,Name;$expand=Parent($select=ID,Name)))";
        NetworkRepository.getInstance(context).getAll(Geography.class, url, new IConnectionListener() {
            public void onResponse(ConnectionRequest call, NetworkResponse networkResponse) {

                if (networkResponse.isSuccess()) {
                    // getAll was given Geography.class, so the response is cast to a list of
                    // Geography.
                    List<Geography> geographyList = (List<Geography>) networkResponse.getResponse();

                    // No match counts as a failure, the same as an unsuccessful response or a
                    // transport failure.
                    if (geographyList.size() > 0) {
                        Geography pinMaster = geographyList.get(0);

                        Geography cityMaster = pinMaster.getParent();
                        Geography stateMaster = null;
                        if (cityMaster != null) {
                            stateMaster = cityMaster.getParent();
                        }
                        // Success is reported even when the city or state is missing; those fields
                        // are then left unset on the flat object.
                        GeographyFlat geographyFlat = new GeographyFlat();
                        geographyFlat.setId(pinMaster.getID());
                        if (cityMaster != null)
                            geographyFlat.setCity(cityMaster.getName());
                        if (stateMaster != null)
                            geographyFlat.setState(stateMaster.getName());
                        // A null listener is allowed, because each callback is guarded.
                        if (geographyListener != null) {
                            geographyListener.onGeographySuccess(geographyFlat);
                        }
                    } else {
                        if (geographyListener != null) {
                            geographyListener.onGeographyFailed();
                        }
                    }


                } else {
                    if (geographyListener != null) {
                        geographyListener.onGeographyFailed();
                    }
                }

            }

            public void onFailure(ConnectionRequest call, NetworkResponse networkResponse) {

                System.out.println("Failed to get Error");

                if (geographyListener != null) {
                    geographyListener.onGeographyFailed();
                }

            }
        });

    }

    /**
     * Asks the server to delete one document type for the current application. The application ID
     * and doc type are appended as query parameters to DELETE_DOCUMENT, and the body is empty.
     */
    public void deleteDocument(String docName, IConnectionListener listener) throws JSONException {

        String url = DIYConfig.DELETE_DOCUMENT + "&applicationid=" + DIYGlobals.getApplication().getID() + "&doctype=" + docName;
        NetworkRepository.getInstance(context).post(url, "", listener);
    }


    /**
     * Posts the current application ID, the user's party person ID and the IDs of the chosen tags
     * as JSON to GetDocuments. The listener receives the result.
     */
    public void fetchDocuments(IConnectionListenerEx listener, List<TagData> optionData) {
        // With null or empty options no request is sent and the listener is never called, so
        // callers waiting on it must handle that case themselves.
        if (optionData == null || optionData.size() == 0) {
            return;
        }
        Integer partyID = DIYGlobals.user.getPartyPersonID();

        CustDocumentModel custDocumentModel = new CustDocumentModel();
        custDocumentModel.setApplicationID(DIYGlobals.getApplication().getID());
        custDocumentModel.setPartyID(partyID);
        ArrayList<Integer> categoryID = new ArrayList<>();

        for (TagData data : optionData) {
            categoryID.add(data.getID());
        }
        custDocumentModel.setDocumentTypeIDs(categoryID);

        // The repository's own Gson serializes the model, so field naming follows its settings.
        String content = NetworkRepository.getInstance(context).getGson().toJson(custDocumentModel, new TypeToken<CustDocumentModel>() {
        }.getType());

        String url = DIYConfig.API_END_POINT + "api/Application/GetDocuments";

        NetworkRepository.getInstance(context).post(url, content, listener);
    }

    /**
     * Marks the address objection as resolved for the current application, posting an empty body
     * with the application ID in the query.
     */
    public void resolveAddressObjection(IConnectionListener listener) throws JSONException {

        String url = DIYConfig.RESOLVED_ADDRESS_OBJECTION + "applicationid=" + DIYGlobals.getApplication().getID();
        NetworkRepository.getInstance(context).post(url, "", listener);
    }

    /**
     * Deletes documents by ID in one OData $batch request rather than one call each.
     */
    public void deleteDocument(List<Document> documentList,IConnectionListener listener) throws JSONException {

        ODataBatchRequest.Builder builder = new ODataBatchRequest.Builder();


        for (Document document : documentList) {
            String url = DIYConfig.ODATA_END_POINT + "Document(" + document.getID()+")";

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("IsDeleted", true);

            // Each entry is a DELETE on Document(id) carrying an IsDeleted true body. For IDs 5
            // and 9, the batch holds DELETE Document(5) and DELETE Document(9). An empty list
            // still posts a batch with no requests.
            builder.addRequest(NetworkRepository.NetworkHttpMethod.DELETE, url, jsonObject.toString());
        }
        ODataBatchRequest request = builder.build();
        // Uses the context from DIY.getInstance() rather than the stored one.
        NetworkRepository.getInstance(DIY.getInstance().getContext())
                .post(DIYConfig.ODATA_END_POINT + "$batch", request, listener);
    }

}
