/*
 * Stand-in for the account-opening back end (not its code). Keeps registered users, the one-time
 * codes it issued (it stands in for the SMS gateway too: tests read a code with otpFor), access
 * tokens, and each saved application with the sections posted to it. Answers in the JSON the
 * account-opening view models read: {"StatusCode":0,"Result":...} for the customer and code
 * calls, the token grant's access_token/refresh_token, the signed-in user, the created
 * application object, lists of applications, and OData reads ({"value":[...]}) of users and
 * applications, and the agreement policies (own data) with the consents users post to them
 * (UserPolicyAgreement). The master tables the app downloads (gateway/<table>) are the stand-in's own
 * data, read from uao-masters.json in its folder; a new application takes the "New" status.
 */
package standin.server;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class AccountOpening {

    public static final class Answer {
        public final int status;
        public final String body;

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> applications = new LinkedHashMap<>();
    private final JsonArray agreements = new JsonArray();
    private int nextId = 1;
    private JsonObject masters;

    /** The last one-time code issued for this mobile number (what the SMS would carry). */
    public synchronized String otpFor(String mobile) {
        return codes.get(mobile);
    }

    public synchronized JsonObject application(int id) {
        return applications.get(id);
    }

    /** The policy agreements users have posted (OData UserPolicyAgreement). */
    public synchronized JsonArray agreements() {
        return agreements.deepCopy();
    }

    /**
     * Answers one call; authorization is the request's Authorization header (a bearer token from
     * the token grant), or null.
     */
    public synchronized Answer handle(String method, String path, String query, String body, String authorization) {
        try {
            if (path.endsWith("/connect/token")) {
                return token(form(body));
            }
            if (path.contains("/gateway/")) {
                return master(path.substring(path.indexOf("/gateway/") + 9));
            }
            if (path.contains("/odata/UserPolicyAgreement") && "POST".equalsIgnoreCase(method)) {
                JsonObject agreement = JsonParser.parseString(body).getAsJsonObject();
                agreement.addProperty("ID", agreements.size() + 1);
                agreements.add(agreement);
                return new Answer(201, agreement.toString());
            }
            if (path.contains("/odata/AgreementPolicy")) {
                return policies(form(query).getOrDefault("$expand", ""));
            }
            if (path.contains("/odata/")) {
                return odata(path.substring(path.indexOf("/odata/") + 7), form(query));
            }
            String call = path.substring(path.indexOf("/api/") + 5);
            String[] words = call.split("/");
            String area = words[0];
            String action = words.length > 1 ? words[1] : "";
            String arg = words.length > 2 ? words[2] : "";
            Map<String, String> q = form(query);
            JsonObject in = body == null || body.trim().isEmpty() ? new JsonObject()
                    : JsonParser.parseString(body).isJsonObject() ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
            switch (area + "/" + action) {
                case "Customer/RegisterUser":
                case "Customer/RegisterSK":
                    return register(in);
                case "Code/Generate":
                    return generate(str(in, "Mobile"));
                case "User/GenerateOTP":
                    return generate(q.getOrDefault("username", ""));
                case "Code/Verify":
                    return verify(str(in, "Mobile"), str(in, "Token"));
                case "AccountApplication/GetUserProfile":
                case "AccountApplication/GetUserProfileEspresso":
                    return profile(authorization == null ? null : authorization.replaceFirst("(?i)^Bearer ", ""));
                case "AccountApplication/Create":
                    return create(in);
                case "AccountApplication/GetApplicationByID": {
                    JsonArray list = new JsonArray();
                    JsonObject app = applications.get(parseInt(arg.isEmpty() ? q.get("id") : arg));
                    if (app != null) {
                        list.add(app);
                    }
                    return new Answer(200, list.toString());
                }
                case "AccountApplication/GetApplications":
                case "AccountApplication/GetApplicationByCustomerID": {
                    String customer = q.getOrDefault("customerId", "");
                    JsonArray list = new JsonArray();
                    for (JsonObject app : applications.values()) {
                        if (customer.isEmpty() || customer.equals(str(app, "UserID"))) {
                            list.add(app);
                        }
                    }
                    return new Answer(200, list.toString());
                }
                case "AccountApplication/UpdateStage": {
                    JsonObject app = applications.get(parseInt(arg.isEmpty() ? str(in, "ID") : arg));
                    if (app == null) {
                        return new Answer(404, result(1, "No such application"));
                    }
                    for (Map.Entry<String, JsonElement> e : in.entrySet()) {
                        app.add(e.getKey(), e.getValue());
                    }
                    return ok(app);
                }
                default:
                    break;
            }
            if (action.startsWith("Add") || action.startsWith("Update") || action.startsWith("Submit")) {
                JsonObject app = applicationFor(in, arg, q);
                if (app == null) {
                    return new Answer(404, result(1, "No such application"));
                }
                app.add(action, JsonParser.parseString(body == null || body.isEmpty() ? "{}" : body));
                return new Answer(200, result(0, "Saved"));
            }
            if (action.startsWith("Get")) {
                JsonObject app = applicationFor(in, arg, q);
                String section = "Add" + action.substring(3);
                if (app != null && app.has(section)) {
                    return ok(app.get(section));
                }
                return new Answer(200, result(0, new JsonArray()));
            }
        } catch (RuntimeException e) {
            return new Answer(400, error("invalid_request"));
        }
        return new Answer(404, error("not served by the stand-in"));
    }

    /**
     * An OData read of the users or applications: {"value":[...]} holding those that meet every
     * "Field eq value" clause of $filter (joined with "and").
     */
    private Answer odata(String entitySet, Map<String, String> q) {
        String set = entitySet.split("[/?(]")[0];
        Iterable<JsonObject> rows = set.equalsIgnoreCase("User") ? users.values()
                : set.equalsIgnoreCase("AccountApplication") ? applications.values() : null;
        if (rows == null) {
            return new Answer(404, error("not served by the stand-in"));
        }
        Map<String, String> filter = new LinkedHashMap<>();
        String text = q.getOrDefault("$filter", "");
        for (String clause : text.split("(?i)\\s+and\\s+")) {
            String[] parts = clause.trim().replaceAll("^\\(|\\)$", "").split("(?i)\\s+eq\\s+", 2);
            if (parts.length == 2) {
                filter.put(parts[0].trim(), parts[1].trim().replaceAll("^'|'$", ""));
            }
        }
        JsonArray value = new JsonArray();
        for (JsonObject row : rows) {
            boolean match = true;
            for (Map.Entry<String, String> f : filter.entrySet()) {
                match &= f.getValue().equalsIgnoreCase(field(row, f.getKey()));
            }
            if (match) {
                value.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("value", value);
        return new Answer(200, reply.toString());
    }

    /**
     * The agreement policies (the stand-in's own data), each with the agreements posted for it by
     * the user that the $expand's "UserID eq n" names.
     */
    private Answer policies(String expand) {
        java.util.regex.Matcher user = java.util.regex.Pattern.compile("UserID eq (\\d+)").matcher(expand);
        String userId = user.find() ? user.group(1) : "";
        JsonArray value = new JsonArray();
        for (JsonElement e : masters().getAsJsonArray("AgreementPolicy")) {
            JsonObject policy = e.getAsJsonObject().deepCopy();
            JsonArray signed = new JsonArray();
            for (JsonElement a : agreements) {
                if (userId.equals(str(a.getAsJsonObject(), "UserID")) && str(policy, "ID").equals(str(a.getAsJsonObject(), "AgreementPolicyID"))) {
                    signed.add(a);
                }
            }
            policy.add("UserPolicyAgreements", signed);
            value.add(policy);
        }
        JsonObject reply = new JsonObject();
        reply.add("value", value);
        return new Answer(200, reply.toString());
    }

    private Answer register(JsonObject in) {
        String mobile = str(in, "Mobile");
        if (mobile.length() != 10 || !mobile.chars().allMatch(Character::isDigit)) {
            return new Answer(400, result(1, "Invalid mobile number"));
        }
        JsonObject user = users.get(mobile);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("ID", users.size() + 1);
            user.addProperty("Username", mobile);
            user.addProperty("AllowMobileLogin", true);
            JsonObject person = new JsonObject();
            person.addProperty("ID", users.size() + 1);
            person.addProperty("Name", str(in, "Name"));
            person.addProperty("Email", str(in, "Email"));
            person.addProperty("Mobile", mobile);
            user.add("PartyPerson", person);
            user.addProperty("PartyPersonID", users.size() + 1);
            users.put(mobile, user);
        }
        issueCode(mobile);
        JsonObject reply = new JsonObject();
        reply.addProperty("StatusCode", 0);
        reply.addProperty("Result", user.toString());
        return new Answer(200, reply.toString());
    }

    private Answer generate(String mobile) {
        if (!users.containsKey(mobile)) {
            return new Answer(400, error("not registered"));
        }
        issueCode(mobile);
        return new Answer(200, result(0, "OTP sent"));
    }

    private void issueCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        System.out.println("stand-in: one-time code for " + mobile + " is " + code);
    }

    private Answer verify(String mobile, String code) {
        String issued = codes.get(mobile);
        if (issued == null || !issued.equals(code)) {
            return new Answer(200, result(1, "Invalid OTP"));
        }
        codes.remove(mobile);
        return new Answer(200, result(0, "Verified"));
    }

    /** The token grant: grant_type otp (username, code) or refresh_token. */
    private Answer token(Map<String, String> form) {
        String grant = form.getOrDefault("grant_type", "");
        String mobile;
        if (grant.equals("otp")) {
            mobile = form.getOrDefault("username", "");
            String issued = codes.get(mobile);
            if (issued == null || !issued.equals(form.get("code"))) {
                return new Answer(400, error("invalid_request"));
            }
            codes.remove(mobile);
        } else if (grant.equals("refresh_token")) {
            mobile = tokens.get(form.getOrDefault("refresh_token", ""));
            if (mobile == null) {
                return new Answer(400, error("invalid_grant"));
            }
        } else {
            return new Answer(400, error("unsupported_grant_type"));
        }
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        tokens.put(access, mobile);
        tokens.put(refresh, mobile);
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", access);
        reply.addProperty("refresh_token", refresh);
        reply.addProperty("token_type", "Bearer");
        reply.addProperty("expires_in", 3600);
        return new Answer(200, reply.toString());
    }

    /** The signed-in user (by bearer token) as the User object the app reads. */
    private Answer profile(String token) {
        String mobile = token == null ? null : tokens.get(token);
        JsonObject user = mobile == null ? null : users.get(mobile);
        if (user == null) {
            JsonObject o = new JsonObject();
            o.addProperty("Error", "Not signed in");
            return new Answer(401, o.toString());
        }
        return new Answer(200, user.toString());
    }

    private Answer create(JsonObject in) {
        JsonObject app = new JsonObject();
        int id = nextId++;
        app.addProperty("ID", String.valueOf(id));
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            app.add(e.getKey(), e.getValue());
        }
        app.addProperty("Stage", "Created");
        for (JsonElement status : masters().getAsJsonArray("Status")) {
            if ("New".equals(str(status.getAsJsonObject(), "InternalName"))) {
                app.add("StatusID", status.getAsJsonObject().get("ID"));
            }
        }
        applications.put(id, app);
        return new Answer(200, app.toString());
    }

    /** A master table as an OData collection: {"value":[...]}. */
    private Answer master(String entitySet) {
        JsonArray rows = masters().getAsJsonArray(entitySet.split("[/?(]")[0]);
        if (rows == null) {
            return new Answer(404, error("not served by the stand-in"));
        }
        JsonObject reply = new JsonObject();
        reply.add("value", rows);
        return new Answer(200, reply.toString());
    }

    private JsonObject masters() {
        if (masters == null) {
            try {
                masters = JsonParser.parseString(new String(Files.readAllBytes(
                        StandInServer.dataDir().resolve("uao-masters.json")), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException("uao-masters.json not readable", e);
            }
        }
        return masters;
    }

    private JsonObject applicationFor(JsonObject in, String arg, Map<String, String> q) {
        for (String key : new String[]{"ApplicationID", "applicationID", "AccountApplicationID", "ID"}) {
            if (in.has(key)) {
                return applications.get(parseInt(in.get(key).getAsString()));
            }
            if (q.containsKey(key.toLowerCase()) || q.containsKey(key)) {
                return applications.get(parseInt(q.getOrDefault(key, q.get(key.toLowerCase()))));
            }
        }
        if (!arg.isEmpty()) {
            return applications.get(parseInt(arg));
        }
        return applications.isEmpty() ? null : applications.get(nextId - 1);
    }

    private static Answer ok(JsonElement result) {
        return new Answer(200, result(0, result));
    }

    private static String result(int status, Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", status);
        if (result instanceof JsonElement) {
            o.add("Result", (JsonElement) result);
        } else {
            o.addProperty("Result", String.valueOf(result));
        }
        return o.toString();
    }

    private static String error(String code) {
        JsonObject o = new JsonObject();
        o.addProperty("error", code);
        return o.toString();
    }

    /** A field by OData path ("PartyPerson/Mobile"). */
    private static String field(JsonObject o, String path) {
        String[] steps = path.split("/");
        for (int i = 0; i < steps.length - 1; i++) {
            if (o == null || !o.has(steps[i]) || !o.get(steps[i]).isJsonObject()) {
                return "";
            }
            o = o.getAsJsonObject(steps[i]);
        }
        return o == null ? "" : str(o, steps[steps.length - 1]);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}
