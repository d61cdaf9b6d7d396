/*
 * Declares Retrofit calls that each take their target URL per call plus a map of extra headers,
 * returning the raw ResponseBody for the caller to parse.
 */
package app.core;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface ApiService {

    @POST
    Call<ResponseBody> postRequest(@Url String endpoint, @Body RequestBody request,
                                   @HeaderMap Map<String, String> headers);

    @GET
    Call<ResponseBody> getRequest(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * Sends a multipart POST: the form part named DFTRequest carries the request body, beside a
     * prebuilt part that carries its own name and headers.
     */
    @Multipart
    @POST
    Call<ResponseBody> postFundTransfer(@Url String baseUrl,
                                        @Part MultipartBody.Part type,
                                        @Part("DFTRequest") RequestBody request,
                                        @HeaderMap Map<String, String> headers);
}
