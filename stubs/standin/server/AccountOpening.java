/*
 * Stand-in for the account-opening back end (not its code). Keeps registered users, the one-time
 * codes it issued (it stands in for the SMS gateway too: tests read a code with otpFor), access
 * tokens, and each saved application with the sections posted to it. Answers in the JSON the
 * account-opening view models read: {"StatusCode":0,"Result":...} for the customer and code
 * calls, the token grant's access_token/refresh_token, the signed-in user, the created
 * application object, lists of applications, and OData reads ({"value":[...]}, or one row when
 * read by key) of users and applications, and the agreement policies (own data) with the consents users post to them
 * (UserPolicyAgreement). The master tables the app downloads (gateway/<table>) are the stand-in's own
 * data, read from uao-masters.json in its folder; a new application takes the "New" status and
 * one stage mapping per stage of its tabs (AccountApplicationStages), Pending, until UpdateStage
 * marks that stage Completed. Master
 * tables (banks and branches too) are read with the same $filter as OData reads. It also keeps
 * each application's nominees (refused where all their shares come to more than 100 %), uploaded
 * files (their stored paths), documents (read back by type or as OData ApplicationDocument), a
 * PATCHed stage, its e-mail (verified with a mailed code), its status timeline, and the KYC form
 * it makes once the stages before the e-sign are completed (or the application was submitted). It answers the registration's city search and details update from
 * its geography master and its users, the plans with their charges, and an OData $batch part by
 * part. It keeps the back office's objections to an application (raiseObjection), whose details an
 * address saved under them resolves (ResolveAddressObj), and which the app PATCHes by ID.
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
import com.google.gson.JsonNull;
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
    private int nextDocument = 1;
    private int nextObservation = 1;
    private JsonObject masters;

    /** The last one-time code issued for this mobile number or e-mail address (what the SMS or mail would carry). */
    public synchronized String otpFor(String mobile) {
        return codes.get(mobile);
    }

    public synchronized JsonObject application(int id) {
        return applications.get(id);
    }

    /**
     * The back office's verifier raises an objection to the application for the verification
     * reason (uao-masters.json's VerificationReason): the application takes the "Objection Raised"
     * status and a submitted objection with that one detail, for the customer to address.
     */
    public synchronized void raiseObjection(int applicationId, int verificationReasonId) {
        JsonObject app = applications.get(applicationId);
        JsonArray observations = app.has("ApplicationObservations") ? app.getAsJsonArray("ApplicationObservations") : new JsonArray();
        int id = nextObservation++;
        JsonObject detail = new JsonObject();
        detail.addProperty("ID", id);
        detail.addProperty("ApplicationObservationID", id);
        detail.addProperty("VerificationReasonID", verificationReasonId);
        detail.addProperty("Status", "Submitted");
        JsonObject observation = new JsonObject();
        observation.addProperty("ID", id);
        observation.addProperty("ApplicationID", applicationId);
        observation.addProperty("Status", "Submitted");
        observation.addProperty("ModifiedOn", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX").format(java.time.OffsetDateTime.now()));
        observation.add("ApplicationObservationDetails", new JsonArray());
        observation.getAsJsonArray("ApplicationObservationDetails").add(detail);
        observations.add(observation);
        app.add("ApplicationObservations", observations);
        app.addProperty("StatusID", 4);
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
                return master(path.substring(path.indexOf("/gateway/") + 9), form(query));
            }
            if (path.endsWith("/odata/$batch")) {
                return batch(body, authorization);
            }
            if (path.matches(".*/odata/ApplicationObservation(Detail)?\\(\\d+\\)") && "PATCH".equalsIgnoreCase(method)) {
                // an objection, or one of its details, found by its ID among the applications'
                JsonArray rows = new JsonArray();
                for (JsonObject app : applications.values()) {
                    for (JsonElement o : app.has("ApplicationObservations") ? app.getAsJsonArray("ApplicationObservations") : new JsonArray()) {
                        if (path.contains("Detail(")) {
                            rows.addAll(o.getAsJsonObject().getAsJsonArray("ApplicationObservationDetails"));
                        } else {
                            rows.add(o);
                        }
                    }
                }
                JsonObject found = null;
                for (JsonElement row : rows) {
                    found = str(row.getAsJsonObject(), "ID").equals(path.replaceAll(".*\\((\\d+)\\)", "$1")) ? row.getAsJsonObject() : found;
                }
                if (found == null) {
                    return new Answer(404, error("not found"));
                }
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    found.add(e.getKey(), e.getValue());
                }
                return new Answer(204, "");
            }
            if (path.contains("/odata/AccountApplication(") && "PATCH".equalsIgnoreCase(method)) {
                JsonObject app = applications.get(parseInt(path.replaceAll(".*\\((\\d+)\\).*", "$1")));
                if (app == null) {
                    return new Answer(404, error("not found"));
                }
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    app.add(e.getKey(), e.getValue());
                }
                return new Answer(204, "");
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
            // a JSON object, or nothing (a list, a multipart upload)
            JsonObject in = body == null || !body.trim().startsWith("{") ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            switch (area + "/" + action) {
                case "Customer/RegisterUser":
                case "Customer/RegisterSK":
                    return register(in);
                case "Customer/UpdateUser":
                    return updateUser(in);
                case "Customer/SearchCity":
                    return searchCity(q.getOrDefault("q", ""), parseInt(q.getOrDefault("take", "10")));
                case "Customer/GetLocations": {
                    // the geography rows of a type whose name holds the text, at most take
                    JsonArray places = new JsonArray();
                    for (JsonElement place : masters().getAsJsonArray("Geography")) {
                        if (places.size() < parseInt(q.getOrDefault("take", "10")) && str(place.getAsJsonObject(), "Type").equals(q.get("type"))
                                && str(place.getAsJsonObject(), "Name").toLowerCase().contains(q.getOrDefault("s", "").toLowerCase())) {
                            places.add(place);
                        }
                    }
                    return new Answer(200, places.toString());
                }
                case "Code/Generate":
                    return generate(str(in, "Mobile"));
                case "User/GenerateOTP":
                    return generate(q.getOrDefault("username", ""));
                case "Code/Verify":
                    return verify(str(in, "Mobile"), str(in, "Token"));
                case "AccountApplication/SendVerifyEmail":
                case "AccountApplication/VerifyEmail":
                case "AccountApplication/ChangeEmail":
                    return email(action, in, q);
                case "AccountApplication/GetEmailVerifiedByParty": {
                    // the party's e-mail contact: the address its application mails codes to, verified once a code came back
                    JsonArray contacts = new JsonArray();
                    for (JsonObject user : users.values()) {
                        JsonObject app = applications.values().stream().filter(a -> str(a, "UserID").equals(str(user, "ID"))).reduce((a, b) -> b).orElse(null);
                        if (app == null || !str(user, "PartyPersonID").equals(q.get("partyId"))) {
                            continue;
                        }
                        JsonObject detail = new JsonObject();
                        detail.addProperty("ID", parseInt(str(user, "ID")));
                        for (JsonElement tag : masters().getAsJsonArray("TagData")) {
                            if (str(tag.getAsJsonObject(), "Name").equals(q.get("type")) && masters().getAsJsonArray("TagSchema").get(parseInt(str(tag.getAsJsonObject(), "TagSchemaID")) - 1)
                                    .getAsJsonObject().get("Name").getAsString().equals("Contact Detail Type")) {
                                detail.add("ContactDetailTypeID", tag.getAsJsonObject().get("ID"));
                            }
                        }
                        detail.addProperty("Value", app.has("Email") ? str(app, "Email") : str(user.getAsJsonObject("PartyPerson"), "Email"));
                        detail.addProperty("IsVerified", app.has("IsEmailVerified") && app.get("IsEmailVerified").getAsBoolean());
                        detail.addProperty("IsPrimary", true);
                        JsonObject contact = new JsonObject();
                        contact.add("ContactDetailID", detail.get("ID"));
                        contact.add("PartyID", user.get("PartyPersonID"));
                        contact.add("ContactDetail", detail);
                        contacts.add(contact);
                    }
                    return new Answer(200, contacts.toString());
                }
                case "AccountApplication/GetUserProfile":
                case "AccountApplication/GetUserProfileEspresso":
                    return profile(authorization == null ? null : authorization.replaceFirst("(?i)^Bearer ", ""));
                case "AccountApplication/Products":
                    return products(authorization == null ? null : tokens.get(authorization.replaceFirst("(?i)^Bearer ", "")));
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
                        // the welcome screen clears the stage with the text "null"
                        app.add(e.getKey(), "\"null\"".equals(e.getValue().toString()) ? JsonNull.INSTANCE : e.getValue());
                    }
                    for (JsonElement m : app.has("ApplicationStageMappings") ? app.getAsJsonArray("ApplicationStageMappings") : new JsonArray()) {
                        if (str(m.getAsJsonObject(), "StageID").equals(str(in, "StageID"))) {
                            m.getAsJsonObject().addProperty("StatusID", stageStatus("Completed"));
                        }
                    }
                    return ok(app);
                }
                case "File/Upload":
                case "File/UploadDocument": {
                    // a multipart form: each file part is kept under a path made of the
                    // application, the document type and the part's file name
                    JsonObject stored = new JsonObject();
                    java.util.regex.Matcher part = java.util.regex.Pattern.compile("name=\"([^\"]+)\"; filename=\"([^\"]*)\"").matcher(body == null ? "" : body);
                    while (part.find()) {
                        stored.addProperty(part.group(1), "uploads/" + q.getOrDefault("applicationId", "0") + "/"
                                + q.getOrDefault("type", "Other") + "/" + part.group(2));
                    }
                    if (stored.size() == 0) {
                        return new Answer(400, result(1, "No file"));
                    }
                    JsonObject app = applications.get(parseInt(q.get("applicationId")));
                    if (app != null) {
                        JsonArray uploads = app.has("Uploads") ? app.getAsJsonArray("Uploads") : new JsonArray();
                        uploads.add(stored);
                        app.add("Uploads", uploads);
                    }
                    return new Answer(200, stored.toString());
                }
                case "AccountApplication/GetApplicationStatus": {
                    // the application with one timeline entry per status, done up to its own
                    JsonObject app = applications.get(parseInt(arg.isEmpty() ? q.get("id") : arg));
                    if (app == null) {
                        return new Answer(404, result(1, "No such application"));
                    }
                    int at = 0;
                    JsonArray statuses = masters().getAsJsonArray("Status");
                    for (JsonElement s : statuses) {
                        if (str(s.getAsJsonObject(), "ID").equals(str(app, "StatusID"))) {
                            at = s.getAsJsonObject().get("Sequence").getAsInt();
                        }
                    }
                    JsonArray timeline = new JsonArray();
                    for (JsonElement s : statuses) {
                        JsonObject step = new JsonObject();
                        step.addProperty("Title", str(s.getAsJsonObject(), "ExternalName"));
                        step.addProperty("IsCompleted", s.getAsJsonObject().get("Sequence").getAsInt() <= at);
                        timeline.add(step);
                    }
                    JsonObject summary = new JsonObject();
                    JsonObject copy = app.deepCopy();
                    copy.addProperty("IsSubmitted", at > 1);
                    summary.add("Application", copy);
                    summary.add("ApplicationTimelinesMobile", timeline);
                    summary.addProperty("ShowKycPdf", at > 1);
                    // the summary's PAN-Aadhaar link panel shows until the user has taken the link action
                    summary.addProperty("IsAadhaarPanLinked", !app.has("AddApplicationExtendedProperties"));
                    return new Answer(200, summary.toString());
                }
                case "Application/AddIdentification": {
                    // the identification (number and attributes) is kept with its application
                    JsonObject app = applicationFor(in, arg, q);
                    if (app == null) {
                        return new Answer(404, result(1, "No such application"));
                    }
                    JsonArray identifications = app.has("Identifications") ? app.getAsJsonArray("Identifications") : new JsonArray();
                    identifications.add(in);
                    app.add("Identifications", identifications);
                    return new Answer(200, in.toString());
                }
                case "Application/AddDocuments":
                case "Application/GetDocuments":
                case "AccountApplication/GenerateCKYC":
                case "AccountApplication/GenerateCKYCLP":
                    return documents(action, in, arg, q, body);
                case "AccountApplication/ResolveAddressObj": {
                    // the details of the application's objections whose reason is the address are resolved
                    JsonObject app = applicationFor(in, arg, q);
                    if (app == null) {
                        return new Answer(404, result(1, "No such application"));
                    }
                    for (JsonElement o : app.has("ApplicationObservations") ? app.getAsJsonArray("ApplicationObservations") : new JsonArray()) {
                        for (JsonElement d : o.getAsJsonObject().getAsJsonArray("ApplicationObservationDetails")) {
                            for (JsonElement reason : masters().getAsJsonArray("VerificationReason")) {
                                if (str(reason.getAsJsonObject(), "ID").equals(str(d.getAsJsonObject(), "VerificationReasonID"))
                                        && str(reason.getAsJsonObject(), "Name").toLowerCase().contains("address")) {
                                    d.getAsJsonObject().addProperty("Status", "Resolved");
                                }
                            }
                        }
                    }
                    return new Answer(200, result(0, "Resolved"));
                }
                case "Application/GetApplicationsAddress": {
                    // the address saved with its proof; the e-KYC data the stand-in holds is today's, so its date is valid
                    JsonObject app = applicationFor(in, arg, q);
                    JsonObject address = app == null || !app.has("AddAddress") ? new JsonObject() : app.getAsJsonObject("AddAddress").deepCopy();
                    if (address.has("OvdDataModel")) {
                        address.getAsJsonObject("OvdDataModel").addProperty("DigilockerOkycDateValid", true);
                    }
                    return new Answer(200, address.toString());
                }
                case "AccountApplication/GetExtentedPropertyByApplication": {
                    // the application's extended property of the type, as the app last set it
                    JsonObject app = applicationFor(in, arg, q);
                    JsonArray properties = new JsonArray();
                    if (app != null && app.has("AddOrUpdateExtAsync") && str(app.getAsJsonObject("AddOrUpdateExtAsync"), "schemaType").equals(q.get("type"))) {
                        JsonObject property = new JsonObject();
                        property.add("Value", app.getAsJsonObject("AddOrUpdateExtAsync").get("value"));
                        properties.add(property);
                    }
                    return new Answer(200, properties.toString());
                }
                case "Nominee/AddOrUpdateNominee":
                case "Nominee/GetNominee": {
                    JsonObject app = applicationFor(in, arg, q);
                    if (app == null) {
                        return new Answer(404, result(1, "No such application"));
                    }
                    JsonArray nominees = app.has("Nominees") ? app.getAsJsonArray("Nominees") : new JsonArray();
                    app.add("Nominees", nominees);
                    if (action.startsWith("Add")) {
                        // the shares of all the nominees, this one's among them, come to at most 100 %
                        double total = 0;
                        for (JsonElement share : in.has("AllShares") ? in.getAsJsonArray("AllShares") : new JsonArray()) {
                            total += share.getAsDouble();
                        }
                        if (total > 100) {
                            JsonObject refused = new JsonObject();
                            refused.addProperty("Message", "The nominees' shares add up to " + Math.round(total) + " %, more than 100 %");
                            return new Answer(400, refused.toString());
                        }
                        nominees.add(in);
                        return new Answer(200, result(0, "Saved"));
                    }
                    JsonObject list = new JsonObject();
                    list.addProperty("ApplicationID", parseInt(str(app, "ID")));
                    list.add("NomineeDetails", nominees);
                    list.addProperty("OptedForNomination", nominees.size() > 0);
                    return new Answer(200, list.toString());
                }
                default:
                    break;
            }
            if (action.startsWith("Add") || action.startsWith("Update") || action.startsWith("Submit")) {
                JsonObject app = applicationFor(in, arg, q);
                if (app == null) {
                    return new Answer(404, result(1, "No such application"));
                }
                JsonObject asked = new JsonObject();
                q.forEach(asked::addProperty);
                app.add(action, body == null || body.isEmpty() ? asked : JsonParser.parseString(body));
                if (action.equals("Submit")) {
                    app.addProperty("StatusID", 2);
                }
                if (action.equals("SubmitPanBankDetails") && app.has("Customer")) {
                    // the applicant is named as the PAN names them
                    app.getAsJsonObject("Customer").getAsJsonObject("PartyPerson").addProperty("Name",
                            String.join(" ", str(in, "FName"), str(in, "MName"), str(in, "LName")).trim().replaceAll(" +", " "));
                }
                return new Answer(200, result(0, "Saved"));
            }
            if (action.startsWith("Get")) {
                JsonObject app = applicationFor(in, arg, q);
                if (app != null && app.has("Submit" + action.substring(3))) {
                    // a submitted section (GetPanBankDetails: SubmitPanBankDetails) is read back as it was sent
                    return new Answer(200, app.get("Submit" + action.substring(3)).toString());
                }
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
     * An OData $batch (multipart/mixed): each request in it ("METHOD path HTTP/1.1", headers, a
     * blank line, its JSON body) is answered as if sent alone, and the answers come back in order
     * as the parts of one multipart reply.
     */
    private Answer batch(String body, String authorization) {
        String boundary = "batchresponse_" + UUID.randomUUID();
        StringBuilder out = new StringBuilder();
        java.util.regex.Matcher request = java.util.regex.Pattern.compile(
                "(?m)^(GET|POST|PUT|PATCH|DELETE) (\\S+) HTTP/1\\.1\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n([^\\r\\n]*)").matcher(body);
        while (request.find()) {
            String[] target = request.group(2).split("\\?", 2);
            String content = request.group(3).startsWith("--") ? "" : request.group(3);
            Answer answer = handle(request.group(1), target[0], target.length > 1 ? target[1] : null, content, authorization);
            out.append("--").append(boundary).append("\r\nContent-Type: application/http\r\nContent-Transfer-Encoding: binary\r\n\r\n")
                    .append("HTTP/1.1 ").append(answer.status).append(" \r\nContent-Type: application/json\r\n\r\n")
                    .append(answer.body).append("\r\n");
        }
        out.append("--").append(boundary).append("--\r\n");
        return new Answer(200, out.toString());
    }

    /**
     * An OData read of the users, applications or a master table: {"value":[...]} holding those
     * that meet every clause of $filter (joined with "and").
     */
    private Answer odata(String entitySet, Map<String, String> q) {
        String set = entitySet.split("[/?(]")[0];
        java.util.List<JsonObject> documents = new java.util.ArrayList<>();
        for (JsonObject app : applications.values()) {
            if (app.has("Documents")) {
                app.getAsJsonArray("Documents").forEach(row -> documents.add(row.getAsJsonObject()));
            }
        }
        Iterable<JsonObject> rows = set.equalsIgnoreCase("User") ? users.values()
                : set.equalsIgnoreCase("AccountApplication") ? applications.values()
                : set.equalsIgnoreCase("ApplicationDocument") ? documents
                // the stand-in keeps no identification documents of applications
                : set.equalsIgnoreCase("ApplicationIdentification") ? java.util.Collections.<JsonObject>emptyList() : null;
        if (rows == null) {
            return master(entitySet, q);
        }
        if (entitySet.matches("\\w+\\(\\d+\\).*")) {
            // a keyed read, Set(ID): that one row
            for (JsonObject row : rows) {
                if (str(row, "ID").equals(entitySet.replaceAll("\\w+\\((\\d+)\\).*", "$1"))) {
                    return new Answer(200, row.toString());
                }
            }
            return new Answer(404, error("not found"));
        }
        JsonObject reply = new JsonObject();
        reply.add("value", select(rows, q));
        return new Answer(200, reply.toString());
    }

    /**
     * The rows that meet every clause of $filter ("Field eq value" or "contains(Field,'text')",
     * or several of them joined with "or"), at most $top.
     */
    private static JsonArray select(Iterable<JsonObject> rows, Map<String, String> q) {
        String text = q.getOrDefault("$filter", "");
        int top = q.containsKey("$top") ? parseInt(q.get("$top")) : Integer.MAX_VALUE;
        JsonArray value = new JsonArray();
        for (JsonObject row : rows) {
            boolean match = value.size() < top;
            for (String clause : text.split("(?i)\\s+and\\s+")) {
                boolean any = clause.trim().isEmpty();
                String inner = clause.trim().startsWith("(") ? clause.trim().replaceAll("^\\(|\\)$", "") : clause.trim();
                for (String alternative : inner.split("(?i)\\s+or\\s+")) {
                    java.util.regex.Matcher contains = java.util.regex.Pattern.compile("contains\\(([\\w/]+),'(.*)'\\)").matcher(alternative.trim());
                    String[] parts = alternative.trim().split("(?i)\\s+eq\\s+", 2);
                    any |= contains.matches() ? field(row, contains.group(1)).toLowerCase().contains(contains.group(2).toLowerCase())
                            : parts.length == 2 && parts[1].trim().replaceAll("^'|'$", "").equalsIgnoreCase(field(row, parts[0].trim()));
                }
                match &= any;
            }
            if (match) {
                value.add(row);
            }
        }
        return value;
    }

    /**
     * The application's documents (each {"ID","ApplicationID","Document"}): added from a posted
     * list, read back by type, or the KYC form made for a submitted application.
     */
    private Answer documents(String action, JsonObject in, String arg, Map<String, String> q, String body) {
        JsonObject app = action.startsWith("Generate") ? applications.get(parseInt(arg)) : applicationFor(in, arg, q);
        if (action.equals("AddDocuments")) {
            app = applicationFor(JsonParser.parseString(body).getAsJsonArray().get(0).getAsJsonObject(), arg, q);
        }
        if (app == null) {
            return new Answer(404, result(1, "No such application"));
        }
        JsonArray documents = app.has("Documents") ? app.getAsJsonArray("Documents") : new JsonArray();
        app.add("Documents", documents);
        JsonArray added = new JsonArray();
        if (action.equals("AddDocuments")) {
            added = JsonParser.parseString(body).getAsJsonArray();
            app.add(action, added);
        } else if (action.startsWith("Generate")) {
            // a new application's form is made once the stages before the e-sign are completed
            for (JsonElement m : app.getAsJsonArray("ApplicationStageMappings")) {
                if ("1".equals(str(app, "StatusID")) && !str(m.getAsJsonObject(), "StageID").equals(stageId("esign"))
                        && m.getAsJsonObject().get("StatusID").getAsInt() != stageStatus("Completed")) {
                    return new Answer(200, result(1, "Application is not complete"));
                }
            }
            JsonObject form = new JsonObject();
            for (JsonElement tag : masters().getAsJsonArray("TagData")) {
                if ("CKYC".equals(str(tag.getAsJsonObject(), "Name"))) {
                    form.add("DocumentTypeID", tag.getAsJsonObject().get("ID"));
                }
            }
            form.addProperty("Name", "CKYC_" + str(app, "ID") + ".pdf");
            form.addProperty("Path", "uploads/" + str(app, "ID") + "/CKYC/" + form.get("Name").getAsString());
            added.add(form);
        } else {
            JsonArray kept = new JsonArray();
            for (JsonElement row : documents) {
                if (in.getAsJsonArray("DocumentTypeIDs").contains(row.getAsJsonObject().getAsJsonObject("Document").get("DocumentTypeID"))) {
                    kept.add(row);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("value", kept);
            return new Answer(200, reply.toString());
        }
        for (JsonElement e : added) {
            JsonObject document = e.getAsJsonObject();
            document.addProperty("ID", nextDocument++);
            JsonObject row = new JsonObject();
            row.addProperty("ID", document.get("ID").getAsInt());
            row.addProperty("ApplicationID", parseInt(str(app, "ID")));
            // the section (an address's proof) and the party the document was posted for
            row.add("DocumentSectionID", document.get("DocumentSectionID"));
            row.add("PartyID", document.get("PartyID"));
            row.add("Document", document);
            documents.add(row);
        }
        return new Answer(200, action.equals("AddDocuments") ? result(0, "Saved") : result(0, added.get(0).toString()));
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
            user.addProperty("IsDeleted", false);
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

    /**
     * The registered user found by the mobile number takes the name, e-mail and city of the
     * details form (an e-mail another user holds is refused); the reply is that user as the app reads it, with its UserID.
     */
    private Answer updateUser(JsonObject in) {
        JsonObject user = users.get(str(in, "Mobile"));
        if (user == null) {
            return new Answer(400, result(1, "Mobile number is not registered"));
        }
        // an e-mail that another user registered is refused (5002: the e-mail exists)
        for (JsonObject other : users.values()) {
            if (other != user && !str(in, "Email").isEmpty() && str(in, "Email").equalsIgnoreCase(str(other.getAsJsonObject("PartyPerson"), "Email"))) {
                return new Answer(400, result(5002, "This e-mail is registered with another mobile number"));
            }
        }
        JsonObject person = user.getAsJsonObject("PartyPerson");
        for (String key : new String[]{"Name", "Email", "City"}) {
            person.addProperty(key, str(in, key));
        }
        JsonObject reply = user.deepCopy();
        reply.add("UserID", user.get("ID"));
        return ok(new com.google.gson.JsonPrimitive(reply.toString()));
    }

    /** The cities of the geography master whose name holds the text, at most take: {id, text (city, state)}. */
    private Answer searchCity(String text, int take) {
        JsonArray cities = new JsonArray();
        for (JsonElement e : masters().getAsJsonArray("Geography")) {
            JsonObject place = e.getAsJsonObject();
            if (cities.size() < take && "City".equals(str(place, "Type")) && str(place, "Name").toLowerCase().contains(text.toLowerCase())) {
                JsonObject city = new JsonObject();
                city.add("id", place.get("Name"));
                city.addProperty("text", str(place, "Name") + ", " + str(parent(place), "Name"));
                cities.add(city);
            }
        }
        return new Answer(200, cities.toString());
    }

    /** The geography row that is this one's parent, with its own parents ("Parent"), or an empty object. */
    private JsonObject parent(JsonObject place) {
        for (JsonElement e : masters().getAsJsonArray("Geography")) {
            if (str(e.getAsJsonObject(), "ID").equals(str(place, "ParentID"))) {
                JsonObject parent = e.getAsJsonObject().deepCopy();
                parent.add("Parent", parent(parent));
                return parent;
            }
        }
        return new JsonObject();
    }

    /**
     * The plans on offer (uao-masters.json's Product) with the account-opening charge (the
     * AccountOpeningCharges setting), for the signed-in user's application: the plan it chose, or
     * the default one.
     */
    private Answer products(String mobile) {
        JsonObject user = mobile == null ? null : users.get(mobile);
        JsonObject app = user == null ? null : applications.values().stream()
                .filter(a -> str(a, "UserID").equals(str(user, "ID"))).reduce((a, b) -> b).orElse(null);
        if (app == null) {
            return new Answer(401, error("not signed in"));
        }
        JsonObject reply = new JsonObject();
        for (JsonElement setting : masters().getAsJsonArray("SystemSetting")) {
            if ("AccountOpeningCharges".equals(str(setting.getAsJsonObject(), "Name"))) {
                reply.addProperty("AccountOpenningCharges", Double.parseDouble(str(setting.getAsJsonObject(), "Value")));
            }
        }
        reply.addProperty("ApplicationID", parseInt(str(app, "ID")));
        reply.add("ProductBrokerages", masters().getAsJsonArray("Product"));
        for (JsonElement product : masters().getAsJsonArray("Product")) {
            if (product.getAsJsonObject().get("IsDefault").getAsBoolean()) {
                reply.add("SelectedProductID", product.getAsJsonObject().get("ID"));
            }
        }
        if (app.has("AddProducts")) {
            reply.add("SelectedProductID", app.getAsJsonArray("AddProducts").get(0).getAsJsonObject().get("ProductID"));
        }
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

    /**
     * An application's e-mail: a code mailed to an address (kept like an SMS code, under the
     * address), the code checked against the one mailed to the application's address, or a new
     * address saved and mailed a code. A bad address or code is refused as [{"message":...}].
     */
    private Answer email(String action, JsonObject in, Map<String, String> q) {
        JsonObject app = applications.get(parseInt(in.has("ApplicationID") ? str(in, "ApplicationID") : q.get("id")));
        if (app == null) {
            return new Answer(404, result(1, "No such application"));
        }
        if (action.equals("VerifyEmail")) {
            if (!str(in, "Code").equals(codes.get(str(app, "Email")))) {
                return new Answer(400, "[{\"message\":\"Invalid code\"}]");
            }
            codes.remove(str(app, "Email"));
            app.addProperty("IsEmailVerified", true);
            return new Answer(200, result(0, "Verified"));
        }
        String address = action.equals("ChangeEmail") ? str(in, "Email") : q.getOrDefault("emailID", "");
        if (!address.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return new Answer(400, "[{\"message\":\"Invalid email address\"}]");
        }
        app.addProperty("Email", address);
        app.addProperty("IsEmailVerified", false);
        issueCode(address);
        return new Answer(200, result(0, "Code sent"));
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
        app.addProperty("IsDeleted", false);
        // the applicant, as each read of the application carries it
        users.values().stream().filter(u -> str(u, "ID").equals(str(app, "UserID"))).findFirst().ifPresent(u -> app.add("Customer", u));
        for (JsonElement status : masters().getAsJsonArray("Status")) {
            if ("New".equals(str(status.getAsJsonObject(), "InternalName"))) {
                app.add("StatusID", status.getAsJsonObject().get("ID"));
            }
        }
        JsonArray mappings = new JsonArray();
        for (JsonElement stage : masters().getAsJsonArray("ApplicationStage")) {
            // an account application goes through the stages of its tabs (AccountApplicationStages)
            if (!masters().getAsJsonArray("AccountApplicationStages").contains(stage.getAsJsonObject().get("Key"))) {
                continue;
            }
            JsonObject mapping = new JsonObject();
            mapping.addProperty("ID", id * 100 + mappings.size() + 1);
            mapping.addProperty("ApplicationID", id);
            mapping.add("StageID", stage.getAsJsonObject().get("ID"));
            mapping.addProperty("StatusID", stageStatus("Pending"));
            mappings.add(mapping);
        }
        app.add("ApplicationStageMappings", mappings);
        if (mappings.size() > 0) {
            app.add("StageID", mappings.get(0).getAsJsonObject().get("StageID"));
        }
        applications.put(id, app);
        return new Answer(200, app.toString());
    }

    /** The ID of the application stage with this key (uao-masters.json's ApplicationStage). */
    private String stageId(String key) {
        for (JsonElement stage : masters().getAsJsonArray("ApplicationStage")) {
            if (key.equals(str(stage.getAsJsonObject(), "Key"))) {
                return str(stage.getAsJsonObject(), "ID");
            }
        }
        return "";
    }

    /** The ID of the stage status with this name (uao-masters.json's ApplicationStageStatus). */
    private int stageStatus(String name) {
        for (JsonElement status : masters().getAsJsonArray("ApplicationStageStatus")) {
            if (name.equals(str(status.getAsJsonObject(), "Name"))) {
                return status.getAsJsonObject().get("ID").getAsInt();
            }
        }
        return 0;
    }

    /** A master table as an OData collection: {"value":[...]}, filtered as odata reads are. */
    private Answer master(String entitySet, Map<String, String> q) {
        java.util.regex.Matcher pincode = java.util.regex.Pattern.compile("Name eq '([1-9]\\d{5})'").matcher(q.getOrDefault("$filter", ""));
        if (entitySet.startsWith("Geography") && pincode.find()) {
            place(pincode.group(1));
        }
        JsonArray rows = masters().getAsJsonArray(entitySet.split("[/?(]")[0]);
        if (rows == null) {
            return new Answer(404, error("not served by the stand-in"));
        }
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        rows.forEach(row -> list.add(row.getAsJsonObject()));
        JsonArray value = select(list, q).deepCopy();
        if (q.getOrDefault("$expand", "").startsWith("Parent")) {
            // the geography's parents, each with its own (a pincode's city, then its state)
            for (JsonElement row : value) {
                row.getAsJsonObject().add("Parent", parent(row.getAsJsonObject()));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("value", value);
        return new Answer(200, reply.toString());
    }

    /** India's postal circles by a pincode's first three digits (from, to): the state, and the circle's head office. */
    private static final String[][] CIRCLES = {
        {"110", "110", "Delhi", "New Delhi"}, {"120", "136", "Haryana", "Ambala"}, {"140", "160", "Punjab", "Chandigarh"},
        {"171", "177", "Himachal Pradesh", "Shimla"}, {"180", "194", "Jammu and Kashmir", "Srinagar"}, {"201", "285", "Uttar Pradesh", "Lucknow"},
        {"301", "345", "Rajasthan", "Jaipur"}, {"360", "396", "Gujarat", "Ahmedabad"}, {"403", "403", "Goa", "Panaji"},
        {"400", "445", "Maharashtra", "Mumbai"}, {"450", "488", "Madhya Pradesh", "Bhopal"}, {"490", "497", "Chhattisgarh", "Raipur"},
        {"500", "509", "Telangana", "Hyderabad"}, {"510", "535", "Andhra Pradesh", "Vijayawada"}, {"560", "591", "Karnataka", "Bengaluru"},
        {"600", "643", "Tamil Nadu", "Chennai"}, {"670", "695", "Kerala", "Thiruvananthapuram"}, {"700", "743", "West Bengal", "Kolkata"},
        {"751", "770", "Odisha", "Bhubaneswar"}, {"781", "788", "Assam", "Guwahati"}, {"790", "792", "Arunachal Pradesh", "Itanagar"},
        {"793", "794", "Meghalaya", "Shillong"}, {"795", "795", "Manipur", "Imphal"}, {"796", "796", "Mizoram", "Aizawl"},
        {"797", "798", "Nagaland", "Kohima"}, {"799", "799", "Tripura", "Agartala"}, {"800", "813", "Bihar", "Patna"},
        {"814", "835", "Jharkhand", "Ranchi"}, {"836", "855", "Bihar", "Patna"}};

    /**
     * Puts a pincode the geography master doesn't hold in it, as its digits place it: in the state
     * of its postal circle, under the city whose pincodes share its sorting district (its first
     * three digits), else the circle's head office.
     */
    private void place(String pin) {
        JsonArray geography = masters().getAsJsonArray("Geography");
        String[] circle = null;
        int district = parseInt(pin.substring(0, 3));
        for (int i = CIRCLES.length - 1; i >= 0; i--) {
            circle = district >= parseInt(CIRCLES[i][0]) && district <= parseInt(CIRCLES[i][1]) ? CIRCLES[i] : circle;
        }
        if (circle == null || geography(pin, null) != null) {
            return;
        }
        JsonObject city = null;
        for (JsonElement place : geography) {
            if (str(place.getAsJsonObject(), "Name").startsWith(pin.substring(0, 3)) && str(place.getAsJsonObject(), "Type").equals("PostalCode")) {
                city = geography(null, str(place.getAsJsonObject(), "ParentID"));
            }
        }
        JsonObject state = geography(circle[2], null) != null ? geography(circle[2], null) : place(circle[2], "State", "1");
        city = city != null ? city : geography(circle[3], null) != null ? geography(circle[3], null) : place(circle[3], "City", str(state, "ID"));
        place(pin, "PostalCode", str(city, "ID"));
    }

    /** The geography row of the name, or of the ID, or null. */
    private JsonObject geography(String name, String id) {
        for (JsonElement place : masters().getAsJsonArray("Geography")) {
            if (str(place.getAsJsonObject(), name == null ? "ID" : "Name").equals(name == null ? id : name)) {
                return place.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject place(String name, String type, String parent) {
        JsonObject place = new JsonObject();
        place.addProperty("ID", masters().getAsJsonArray("Geography").size() + 100000);
        place.addProperty("Name", name);
        place.addProperty("Type", type);
        place.addProperty("ParentID", parseInt(parent));
        masters().getAsJsonArray("Geography").add(place);
        return place;
    }

    private JsonObject masters() {
        if (masters == null) {
            try {
                masters = JsonParser.parseString(new String(Files.readAllBytes(
                        StandInServer.dataDir().resolve("uao-masters.json")), StandardCharsets.UTF_8)).getAsJsonObject();
                // the Upload tab's DigiLocker choice, on where the system property standin.digiLocker is true,
                // and the registration's Google sign-in, where standin.googleVerification is
                masters.getAsJsonArray("SystemSetting").forEach(setting -> {
                    if ("EnableDigiLocker_Android".equals(str(setting.getAsJsonObject(), "Name"))) {
                        setting.getAsJsonObject().addProperty("Value", System.getProperty("standin.digiLocker", "false"));
                    } else if ("EnableGoogleVerification_Android".equals(str(setting.getAsJsonObject(), "Name"))) {
                        setting.getAsJsonObject().addProperty("Value", System.getProperty("standin.googleVerification", "false"));
                    }
                });
            } catch (IOException e) {
                throw new IllegalStateException("uao-masters.json not readable", e);
            }
        }
        return masters;
    }

    private JsonObject applicationFor(JsonObject in, String arg, Map<String, String> q) {
        for (String key : new String[]{"ApplicationID", "applicationID", "applicationId", "AccountApplicationID", "ID"}) {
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
