/*
 * Converts a Date to and from one text form in UTC with millisecond precision. It is declared as a
 * primitive string, so the date appears as a single JSON string. Example: the epoch instant is
 * written as "1970-01-01T00:00:00.000Z".
 */
package serializers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a Date of a crash event as an ISO 8601 timestamp in UTC, with milliseconds, and reads it
 * back.
 */
object DateSerializer : KSerializer<Date> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("java.util.Date", PrimitiveKind.STRING)

    /**
     * A new formatter is built on each call because SimpleDateFormat keeps mutable state and is
     * not thread-safe.
     */
    private fun format(): SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            // UTC is required because the pattern writes a literal Z rather than the real offset.
            timeZone = TimeZone.getTimeZone("UTC")
        }

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeString(format().format(value))
    }

    override fun deserialize(decoder: Decoder): Date {
        val text = decoder.decodeString()
        try {
            // The text must carry a literal Z where the offset goes, so an offset such as +05:30
            // fails. A parse failure is rethrown as a SerializationException that quotes the text.
            return format().parse(text)
        } catch (e: ParseException) {
            throw SerializationException("Not an ISO 8601 date: $text", e)
        }
    }
}
