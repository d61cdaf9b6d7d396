/*
 * Parses the trading profile reply requested in handleLoginV2Success. The body starts with a
 * 4-byte big-endian length, ByteBuffer's default order, followed by the profile string, which is
 * handed to ClientProfile.parseProfile. Every exception and every error callback is silently
 * ignored.
 */
package app.login;

import account.ClientProfile;

import app.core.SkRequestSender;

import java.nio.ByteBuffer;

import app.io.ByteReader;

public final class SessionDataResponseHandler implements SkRequestSender.ResponseListener {

    @Override
    public void onData(int errorCode, byte[] data) {
        try {
            ByteBuffer buffer = ByteBuffer.allocate(data.length);
            buffer.put(data);
            if (data.length > 0) {
                int offset = 0;
                try {
                    buffer.position(offset);
                } catch (Exception ignored) {
                }
                int length;
                try {
                    // A body shorter than four bytes yields a length of 0 instead of failing.
                    length = buffer.getInt(offset);
                } catch (IndexOutOfBoundsException e) {
                    e.toString();
                    length = 0;
                }
                offset += 4;
                try {
                    buffer.position(offset);
                } catch (Exception ignored) {
                }
                String clientProfile = ByteReader.readString(buffer, offset, length);
                ClientProfile.getInstance().parseProfile(clientProfile);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onError(String error) {

    }
}
