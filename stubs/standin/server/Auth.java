/*
 * Stand-in for the broker's login second factor and password reset (not the broker's code): it
 * issues one-time passwords (kept in an outbox that plays the customer's phone), checks the OTP,
 * the time-based code (RFC 6238, from the stand-in's own secret) and the fingerprint token a
 * device registered, and resets the password after an OTP check. All state is its own.
 */
package standin.server;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Auth {

    // The app's error codes (its ErrorCode enum).
    static final int INVALID_FINGER_ID = 1005;
    static final int FINGER_DEACTIVATED = 1008;
    static final int FINGER_ALREADY_DEACTIVATED = 1010;
    static final int INVALID_OTP = 1023;
    static final int INVALID_TOTP = 1024;
    static final int OTP_LOCKED = 1025;
    static final int MAX_WRONG_OTP = 5;

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Broker.Account account;
    private final PrivateKey privateKey;
    /** Base32 TOTP secret of the account (setting standin.totpSecret). */
    public final String totpSecret;
    /** The PAN that activates OTP again after a lock (setting standin.pan). */
    public final String pan;

    private final Map<String, String> otpByLogin = new HashMap<>();
    /** OTPs "sent by SMS", newest last per login id; tests read them as the phone would. */
    private final Map<String, String> outbox = new HashMap<>();
    private final Set<String> passwordDevices = new HashSet<>();
    private final Map<String, String> fingerprintByDevice = new HashMap<>();
    private final Set<String> resetAllowed = new HashSet<>();
    /** The devices that completed a login with their second factor. */
    private final Set<String> signedInDevices = new HashSet<>();
    private int wrongOtp;

    public Auth(Broker.Account account, Path privateKeyFile) throws Exception {
        this.account = account;
        byte[] der = Base64.getMimeDecoder().decode(Files.readString(privateKeyFile).trim());
        privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        totpSecret = System.getProperty("standin.totpSecret", "KRUGKIDTORQW4ZBNNFXCA43FMNZGK5BA");
        pan = System.getProperty("standin.pan", "ABCDE1234F").toUpperCase();
    }

    /** The last OTP sent to the login id's phone, or null. */
    public synchronized String sentOtp(String loginId) {
        return outbox.get(loginId.toUpperCase());
    }

    /** The last SMS sent to the login id's phone, as the phone's SMS retriever hands it on, or null. */
    public synchronized String sentSms(String loginId) {
        String otp = sentOtp(loginId);
        return otp == null ? null : "<#> " + otp + " is your one-time password. Do not share it with anyone.";
    }

    /** The code an authenticator app shows now for the account's secret. */
    public String currentTotp() {
        return totp(System.currentTimeMillis() / 30_000L);
    }

    /** Called by the password login: this device may now give its second factor. */
    synchronized void passwordVerified(String deviceId) {
        passwordDevices.add(deviceId);
    }

    /** Whether the device completed a login with its second factor. */
    synchronized boolean signedIn(String deviceId) {
        return signedInDevices.contains(deviceId);
    }

    /** Answers the second-factor and password-reset calls; null for any other call. */
    Broker.Reply handle(int transcode, String endpoint, byte[] payload, Session session) {
        Wire.In p = new Wire.In(payload);
        switch (endpoint) {
            case "generateTwoFAOTP":
                return generateOtp(p);
            case "activateTwoFAOTP":
                return activateOtp(p);
            case "twoFALogin":
                return secondFactor(p, session);
            case "twoFARegister":
                return registerFingerprint(p, session);
            case "twoFADeactivate":
                return deactivateFingerprint(p);
            case "verifyLeapForgotPasswordOTP":
                return verifyResetOtp(new Wire.In(unwrap(p)));
            case "changeLeapUserPasswords":
                return changePassword(new Wire.In(unwrap(p)));
            default:
                return null;
        }
    }

    private boolean isAccount(long custId, String loginId) {
        return loginId.equalsIgnoreCase(account.clientId) || (custId != 0 && custId == account.customerId);
    }

    /** A reply the app reads as: int, int, then one "KEY=value|..." string. */
    private static Broker.Reply text(String s) {
        return new Broker.Reply(Broker.SUCCESS, new Wire.Out().i32(0).i32(0).str(s).toBytes());
    }

    /** 2104 generateTwoFAOTP: custId, loginId, devideId, channel. */
    private synchronized Broker.Reply generateOtp(Wire.In p) {
        long custId = p.i64();
        String loginId = p.str();
        if (!isAccount(custId, loginId)) {
            return text("STATUS=0|MSG=Login ID not registered");
        }
        if (wrongOtp >= MAX_WRONG_OTP) {
            return text("STATUS=-2|MSG=OTP is locked after " + MAX_WRONG_OTP + " wrong attempts. Activate OTP with your PAN");
        }
        String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        otpByLogin.put(account.clientId, otp);
        outbox.put(account.clientId, otp);
        String mobile = account.mobile.substring(0, 2) + "XXXXXX" + account.mobile.substring(account.mobile.length() - 2);
        return text("STATUS=1|MSG=OTP sent to your registered mobile number|MOBILE=" + mobile
                + "|EMAIL=" + account.email + "|OTPCOUNTER=" + wrongOtp);
    }

    /** 2104 activateTwoFAOTP: custId, loginId, deviceid, pannum, channel. */
    private synchronized Broker.Reply activateOtp(Wire.In p) {
        long custId = p.i64();
        String loginId = p.str();
        p.str();
        String pan = p.str();
        if (!isAccount(custId, loginId) || !this.pan.equalsIgnoreCase(pan.trim())) {
            return text("STATUS=0|MSG=PAN does not match our records");
        }
        wrongOtp = 0;
        return text("STATUS=1|MSG=OTP activated");
    }

    /**
     * 2000 twoFALogin: custId, logind, deviceid, twofaflag, twofaId, reqid, apkversio, publickey,
     * clientip, mobileNo. Reply: int customer id, int, int error code, message.
     */
    private synchronized Broker.Reply secondFactor(Wire.In p, Session session) {
        long custId = p.i64();
        String loginId = p.str();
        String deviceId = p.str();
        int flag = p.i16();
        String code = p.str();
        Wire.Out out = new Wire.Out().i32((int) account.customerId).i32(0);
        if (!isAccount(custId, loginId) || !passwordDevices.contains(deviceId)) {
            session.loggedIn = false;
            out.i32(Broker.INVALID_SESSION).str("Session Expired. Please try login again");
            return new Broker.Reply(Broker.INVALID_SESSION, out.toBytes());
        }
        int error;
        String message;
        if (flag == 3) {
            String expected = otpByLogin.get(account.clientId);
            if (wrongOtp >= MAX_WRONG_OTP) {
                error = OTP_LOCKED;
                message = "OTP is locked. Activate OTP with your PAN";
            } else if (expected != null && expected.equals(code)) {
                otpByLogin.remove(account.clientId);
                wrongOtp = 0;
                error = Broker.SUCCESS;
                message = "SUCCESS";
            } else {
                wrongOtp++;
                error = wrongOtp >= MAX_WRONG_OTP ? OTP_LOCKED : INVALID_OTP;
                message = error == OTP_LOCKED ? "OTP is locked. Activate OTP with your PAN"
                        : "Invalid OTP|OTPCOUNTER=" + wrongOtp;
            }
        } else if (flag == 2) {
            long step = System.currentTimeMillis() / 30_000L;
            boolean ok = code.equals(totp(step)) || code.equals(totp(step - 1)) || code.equals(totp(step + 1));
            error = ok ? Broker.SUCCESS : INVALID_TOTP;
            message = ok ? "SUCCESS" : "Invalid TOTP";
        } else if (flag == 1) {
            boolean ok = !code.isEmpty() && code.equals(fingerprintByDevice.get(deviceId));
            error = ok ? Broker.SUCCESS : INVALID_FINGER_ID;
            message = ok ? "SUCCESS" : "Invalid Finger Print";
        } else {
            error = Broker.INVALID_REQ_DATA;
            message = "Invalid Request Data";
        }
        session.deviceId = deviceId;
        session.loggedIn = error == Broker.SUCCESS;
        if (session.loggedIn) {
            signedInDevices.add(deviceId);
        }
        out.i32(error).str(message);
        return new Broker.Reply(error == Broker.SUCCESS ? Broker.SUCCESS : error, out.toBytes());
    }

    /** 2002 twoFARegister: custId, loginID, deviceId, twoFAFlag, twoFAId, apkVersion. */
    private synchronized Broker.Reply registerFingerprint(Wire.In p, Session session) {
        long custId = p.i64();
        String loginId = p.str();
        String deviceId = p.str();
        int flag = p.i16();
        String token = p.str();
        if (!session.loggedIn || !isAccount(custId, loginId) || flag != 1 || token.isEmpty()) {
            return new Broker.Reply(Broker.INVALID_REQ_DATA, new Wire.Out().i32(0).i32(0).str("Invalid Request Data").toBytes());
        }
        fingerprintByDevice.put(deviceId, token);
        return new Broker.Reply(Broker.SUCCESS, new Wire.Out().i32(0).i32(0).str("Fingerprint registered").toBytes());
    }

    /** twoFADeactivate: custId, loginID, deviceId, twoFAId, twoFAFlag. Reply: int, short, int code, message. */
    private synchronized Broker.Reply deactivateFingerprint(Wire.In p) {
        long custId = p.i64();
        String loginId = p.str();
        String deviceId = p.str();
        String token = p.str();
        boolean removed = isAccount(custId, loginId) && token.equals(fingerprintByDevice.get(deviceId))
                && fingerprintByDevice.remove(deviceId) != null;
        int code = removed ? FINGER_DEACTIVATED : FINGER_ALREADY_DEACTIVATED;
        String message = removed ? "Fingerprint is deactivated successfully" : "Fingerprint is already deactivated";
        return new Broker.Reply(Broker.SUCCESS, new Wire.Out().i32(0).i16(0).i32(code).str(message).toBytes());
    }

    /** 2005 verifyLeapForgotPasswordOTP: loginId, IpAddress, otp, isVerified, reqId, flag. */
    private synchronized Broker.Reply verifyResetOtp(Wire.In p) {
        String loginId = p.str();
        p.str();
        String otp = p.str();
        String expected = otpByLogin.get(account.clientId);
        if (!isAccount(0, loginId)) {
            return text("ERROR|MSG=Login ID not registered");
        }
        if (expected == null || !expected.equals(otp)) {
            return text("ERROR|MSG=Please enter valid OTP");
        }
        otpByLogin.remove(account.clientId);
        resetAllowed.add(account.clientId);
        return text("SUCCESS");
    }

    /** 2005 changeLeapUserPasswords: passwordflag, logind, newpwd, channel, clientip. */
    private synchronized Broker.Reply changePassword(Wire.In p) {
        p.i16();
        String loginId = p.str();
        String password = p.str();
        if (!isAccount(0, loginId) || !resetAllowed.remove(account.clientId)) {
            return text("OTP verification is needed before the password can be reset");
        }
        account.password = password;
        account.passwordSetAt = System.currentTimeMillis();
        return text("success");
    }

    /** The "authdata" field: URL-safe Base64 of the payload RSA-encrypted with the stand-in's key. */
    byte[] unwrap(Wire.In p) {
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, privateKey);
            return rsa.doFinal(Base64.getUrlDecoder().decode(p.str()));
        } catch (Exception e) {
            throw new IllegalArgumentException("authdata not sealed with the stand-in's key", e);
        }
    }

    private String totp(long step) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(base32(totpSecret), "HmacSHA1"));
            byte[] h = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(step).array());
            int o = h[h.length - 1] & 0xf;
            int v = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
            return String.format("%06d", v % 1_000_000);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] base32(String s) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int buffer = 0;
        int bits = 0;
        for (char c : s.toUpperCase().replace("=", "").toCharArray()) {
            buffer = (buffer << 5) | alphabet.indexOf(c);
            bits += 5;
            if (bits >= 8) {
                out.write((buffer >> (bits - 8)) & 0xff);
                bits -= 8;
            }
        }
        return out.toByteArray();
    }
}
