package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.dialog.AppChannel;
import app.dialog.ErrorCode;
import app.io.ByteReader;

/** AppUtils.buildPayload's layout, as SkRequestSender frames requests and reads replies. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestEnvelopeTest {

    private static LinkedHashMap<String, Object> order() {
        LinkedHashMap<String, Object> body = new LinkedHashMap<>();
        body.put("custId", 42L);
        body.put("symbol", "ÄBC");
        body.put("side", (short) 3);
        body.put("isCancel", true);
        body.put("qty", 25);
        return body;
    }

    private static void assertOrder(ByteReader reader) {
        assertEquals(42L, reader.readLong());
        assertEquals("ÄBC", reader.readString());
        assertEquals(3, reader.readShort());
        assertEquals(1, reader.readByte());
        assertEquals(25, reader.readInt());
    }

    @Test
    public void plainRequestCarriesHeaderThenLengthPrefixedBody() {
        SkRequestSender sender = new SkRequestSender(RuntimeEnvironment.getApplication(), order(), 3009,
                "https://mobile.example/service/order/placeOrder", null);
        String skReq = sender.buildRequestJson(2, "R-1").optJSONObject("DFTRequest").optString("skReq");

        ByteReader outer = new ByteReader(Base64.decode(skReq, Base64.NO_WRAP));
        ByteReader reader = new ByteReader(outer.readBytes(outer.readInt()));
        assertEquals(AppChannel.MOBILE_AND.toValue(), reader.readInt());
        assertEquals(3009, reader.readInt());
        assertEquals("R-1", reader.readString());
        assertEquals(2, reader.readInt());
        ByteReader body = new ByteReader(reader.readBytes(reader.readInt()));
        assertOrder(body);
        assertTrue(body.verifyEnd() && reader.verifyEnd() && outer.verifyEnd());
    }

    @Test
    public void replyBodyReachesTheListener() throws Exception {
        byte[] payload = AppUtils.buildPayload(order());
        LinkedHashMap<String, Object> inner = new LinkedHashMap<>();
        inner.put("time", 1700000000);
        inner.put("sequence", 1);
        inner.put("application", 7);
        inner.put("reqid", "R-1");
        inner.put("error", ErrorCode.ERR_CODE_SUCCESS.getValue());
        inner.put("length", payload.length);
        inner.put("payload", payload);
        byte[] innerBytes = AppUtils.buildPayload(inner);
        byte[] skRes = ByteBuffer.allocate(4 + innerBytes.length).putInt(innerBytes.length).put(innerBytes).array();
        String reply = new JSONObject()
                .put("skResType", Base64.encodeToString(ByteBuffer.allocate(4).putInt(2).array(), Base64.NO_WRAP))
                .put("skRes", Base64.encodeToString(skRes, Base64.NO_WRAP)).toString();

        final byte[][] received = new byte[1][];
        SkRequestSender sender = new SkRequestSender(RuntimeEnvironment.getApplication(),
                new LinkedHashMap<>(), 3009, "https://mobile.example/service/order/placeOrder",
                new SkRequestSender.ResponseListener() {
                    @Override
                    public void onData(int errorCode, byte[] data) {
                        assertEquals(ErrorCode.ERR_CODE_SUCCESS.getValue(), errorCode);
                        received[0] = data;
                    }

                    @Override
                    public void onError(String message) {
                        fail(message);
                    }
                });
        sender.parseResponse(reply, "R-1");
        ByteReader reader = new ByteReader(received[0]);
        assertOrder(reader);
        assertTrue(reader.verifyEnd());
    }
}
