/*
 * Stand-in for the back end's web sign-in pages (not their code), the ones the app opens in a web
 * view: DigiLocker linking (StepDigiLockerRedirectMobile?id=N) and Google verification
 * (GoogleVerificationMobileRedirect?username=U). DigiLocker and Google are sign-in services that
 * aren't rebuilt: DigiLocker's consent counts as given for an application the stand-in holds (it
 * is marked "DigiLocker": "Linked"), and Google signs in the username it is given, whose e-mail is
 * the username where it is one, else the username at gmail.com. Each page
 * answers with a redirect to the callback page the app waits for, carrying status (1 or 0) and
 * message; the redirect is relative, so it keeps the host the web view asked for.
 */
package standin.server;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;

final class WebSignIn {

    private WebSignIn() {
    }

    static boolean serves(String path) {
        return path.endsWith("/StepDigiLockerRedirectMobile") || path.endsWith("/GoogleVerificationMobileRedirect");
    }

    /** Where the page sends the web view next. */
    static String redirect(AccountOpening accounts, String path, String query) {
        String rawQuery = query == null ? "" : query;
        if (path.endsWith("/GoogleVerificationMobileRedirect")) {
            return path.replace("GoogleVerificationMobileRedirect", "GoogleVerificationMobileCallback") + "?" + rawQuery
                    + "&status=1&message=" + URLEncoder.encode(googleEmail(rawQuery), StandardCharsets.UTF_8);
        }
        String id = "";
        for (String pair : rawQuery.split("&")) {
            if (pair.startsWith("id=")) {
                id = URLDecoder.decode(pair.substring(3), StandardCharsets.UTF_8);
            }
        }
        String callback = path.replace("StepDigiLockerRedirectMobile", "StepDigiLockerCallbackMobile/" + id);
        JsonObject application = id.matches("\\d+") ? accounts.application(Integer.parseInt(id)) : null;
        if (application == null) {
            return callback + "?status=0&message=" + URLEncoder.encode("No such application", StandardCharsets.UTF_8);
        }
        synchronized (accounts) {
            application.addProperty("DigiLocker", "Linked");
        }
        return callback + "?status=1&message=" + URLEncoder.encode("Aadhaar fetched from DigiLocker", StandardCharsets.UTF_8);
    }

    /** The e-mail of the Google account signed in for the query's username. */
    private static String googleEmail(String query) {
        String username = "";
        for (String pair : query.split("&")) {
            if (pair.startsWith("username=")) {
                username = URLDecoder.decode(pair.substring(9), StandardCharsets.UTF_8);
            }
        }
        return username.contains("@") ? username : username + "@gmail.com";
    }
}
