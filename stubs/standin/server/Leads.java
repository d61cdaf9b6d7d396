/*
 * Stand-in (not the broker's code): the account-opening lead service (transcode 3012,
 * espLeadGeneration and espDropLead) that the open-account form posts to. It keeps the leads in
 * memory, one a mobile number: a full lead for a new number is created (status 204), one for a
 * number that already has a lead is refused (205); a drop lead (a form left unsent) is kept until
 * that number sends a full lead.
 */
package standin.server;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class Leads {

    /** One lead: the form's fields. */
    public static final class Lead {
        public String name;
        public long mobile;
        public String email;
        public String city;
        public int pincode;
        public String branch;
        public boolean dropped;
    }

    private final Map<Long, Lead> leads = new LinkedHashMap<>();

    static boolean handles(String endpoint) {
        return endpoint.equalsIgnoreCase("espLeadGeneration") || endpoint.equalsIgnoreCase("espDropLead");
    }

    /** The lead kept for a mobile number, or null. */
    public synchronized Lead lead(long mobile) {
        return leads.get(mobile);
    }

    /**
     * A short, then name, mobile (long), e-mail, city, pin code (int), branch, user type (short),
     * area code, channel (ints), IP and advertising id. Reply: an int, the length of the message
     * and the message, a JSON array with the status ("m_status") and its text ("msg").
     */
    synchronized Broker.Reply handle(String endpoint, Wire.In p) {
        p.i16();
        Lead lead = new Lead();
        lead.name = p.str();
        lead.mobile = p.i64();
        lead.email = p.str();
        lead.city = p.str();
        lead.pincode = p.i32();
        lead.branch = p.str();
        lead.dropped = endpoint.equalsIgnoreCase("espDropLead");
        Lead known = leads.get(lead.mobile);
        String status;
        String message;
        if (known != null && !known.dropped) {
            status = "205";
            message = "A request to open an account with this mobile number is already registered.";
        } else {
            leads.put(lead.mobile, lead);
            status = "204";
            message = lead.dropped ? "Saved" : "Thank you, our representative will contact you.";
        }
        JsonObject item = new JsonObject();
        item.addProperty("m_status", status);
        item.addProperty("msg", message);
        JsonArray reply = new JsonArray();
        reply.add(item);
        byte[] text = reply.toString().getBytes(StandardCharsets.UTF_8);
        return new Broker.Reply(Broker.SUCCESS, new Wire.Out().i32(0).i32(text.length).bytes(text).toBytes());
    }
}
