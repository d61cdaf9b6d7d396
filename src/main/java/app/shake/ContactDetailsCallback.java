/*
 * Decodes the contact-details reply into the fragment's contactType, contactNumber and
 * contactEmail, which the call menu later passes to the call dialog. The payload is a count, then
 * that many records of two shorts and two strings. With several records the last one wins, and
 * with a count of zero the fields keep their defaults.
 */
package app.shake;

import app.io.ByteReader;
import app.core.SkRequestSender;

public final class ContactDetailsCallback implements SkRequestSender.ResponseListener {
    public final FeelItSayItFragment fragment;

    public ContactDetailsCallback(FeelItSayItFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onData(int code, byte[] raw) {
        // A first pass reads every record without storing anything, so a read that throws here is
        // caught before any fragment field changes.
        try {
            ByteReader check = new ByteReader(raw);
            int checkCount = check.readInt();
            for (int i = 0; i < checkCount; i++) {
                check.readShort();
                check.readShort();
                check.readString();
                check.readString();
            }

            ByteReader reader = new ByteReader(raw);
            int count = reader.readInt();

            for (int i = 0; i < count; i++) {
                reader.readShort(); // Read and discard an unused value
                fragment.contactType = reader.readShort();
                fragment.contactNumber = reader.readString();
                fragment.contactEmail = reader.readString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(String error) {}
}
