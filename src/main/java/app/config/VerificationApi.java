package app.config;

import bn.c0_2;
import bn.e0_2;
import bn.v_2;

import java.util.Map;

import uo.f_2;
import uo.j_2;
import uo.l_2;
import uo.o_2;
import uo.p;
import uo.q_2;
import uo.r_2;
import uo.y_2;

/**
 * Request shapes for the verification calls. The target address arrives in full per call, so one
 * interface serves every endpoint; headers are supplied by the caller on each request.
 */
public interface VerificationApi {

    @f_2
    so.b_2<e0_2> fetchPayload(
            @y_2 String url,
            @j_2 Map<String, String> headers
    );

    @l_2
    @o_2
    so.b_2<e0_2> uploadImage(
            @y_2 String url,
            @j_2 Map<String, String> headers,
            @q_2 v_2.c_2 image,
            @r_2 Map<String, c0_2> data
    );

    /**
     * Two image parts go in the same request, in the order given, followed by the data map.
     */
    @l_2
    @o_2
    so.b_2<e0_2> uploadBothImages(
            @y_2 String url,
            @j_2 Map<String, String> headers,
            @q_2 v_2.c_2 image1,
            @q_2 v_2.c_2 image2,
            @r_2 Map<String, c0_2> data
    );

    /**
     * The camera flag travels as its own named part "isBackCamera", next to the image and the data
     * map.
     */
    @l_2
    @o_2
    so.b_2<e0_2> uploadImageWithCamera(
            @y_2 String url,
            @j_2 Map<String, String> headers,
            @q_2 v_2.c_2 image,
            @r_2 Map<String, c0_2> data,
            @q_2("isBackCamera") c0_2 isBackCamera
    );

    @l_2
    @o_2
    so.b_2<e0_2> uploadBothImagesWithCamera(
            @y_2 String url,
            @j_2 Map<String, String> headers,
            @q_2 v_2.c_2 image1,
            @q_2 v_2.c_2 image2,
            @r_2 Map<String, c0_2> data,
            @q_2("isBackCamera") c0_2 isBackCamera
    );

    @l_2
    @p
    so.b_2<e0_2> putImage(
            @y_2 String url,
            @j_2 Map<String, String> headers,
            @q_2 v_2.c_2 image
    );
}
