/*
 * Retrofit endpoints for verification requests, each taking a full request URL and a
 * caller-supplied header map and returning the raw response body. The POST methods send multipart
 * forms of one or two image parts plus named text parts, and the camera variants add an
 * isBackCamera part. putImage sends a single image with PUT and no extra fields.
 */
package app.config;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface VerificationApi {

    @GET
    Call<ResponseBody> fetchPayload(
            @Url String url,
            @HeaderMap Map<String, String> headers
    );

    @Multipart
    @POST
    Call<ResponseBody> uploadImage(
            @Url String url,
            @HeaderMap Map<String, String> headers,
            @Part MultipartBody.Part image,
            @PartMap Map<String, RequestBody> data
    );

    @Multipart
    @POST
    Call<ResponseBody> uploadBothImages(
            @Url String url,
            @HeaderMap Map<String, String> headers,
            @Part MultipartBody.Part image1,
            @Part MultipartBody.Part image2,
            @PartMap Map<String, RequestBody> data
    );

    /**
     * isBackCamera is sent as its own form part alongside the fields in data.
     */
    @Multipart
    @POST
    Call<ResponseBody> uploadImageWithCamera(
            @Url String url,
            @HeaderMap Map<String, String> headers,
            @Part MultipartBody.Part image,
            @PartMap Map<String, RequestBody> data,
            @Part("isBackCamera") RequestBody isBackCamera
    );

    @Multipart
    @POST
    Call<ResponseBody> uploadBothImagesWithCamera(
            @Url String url,
            @HeaderMap Map<String, String> headers,
            @Part MultipartBody.Part image1,
            @Part MultipartBody.Part image2,
            @PartMap Map<String, RequestBody> data,
            @Part("isBackCamera") RequestBody isBackCamera
    );

    @Multipart
    @PUT
    Call<ResponseBody> putImage(
            @Url String url,
            @HeaderMap Map<String, String> headers,
            @Part MultipartBody.Part image
    );
}
