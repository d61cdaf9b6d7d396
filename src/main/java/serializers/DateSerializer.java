package serializers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Writes a Date of a crash event as an ISO 8601 timestamp in UTC, with milliseconds, and reads it
 * back.
 */
public final class DateSerializer implements KSerializer<Date> {
    private static final SerialDescriptor DESCRIPTOR =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("java.util.Date", PrimitiveKind.STRING.INSTANCE);

    private static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(Encoder encoder, Date value) {
        encoder.encodeString(format().format(value));
    }

    @Override
    public Date deserialize(Decoder decoder) {
        String text = decoder.decodeString();
        try {
            return format().parse(text);
        } catch (ParseException e) {
            throw new SerializationException("Not an ISO 8601 date: " + text, e);
        }
    }
}
