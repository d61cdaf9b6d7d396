// Stand-in for Firebase Remote Config's set of values (the SDK is not served): the key/value
// pairs, when they were fetched, and the experiment and personalization data beside them.
package configstore;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigContainer {
    /** The fetch time given to defaults, which were never fetched. */
    public static final Date defaultFetchTime = new Date(0L);

    public final JSONObject configs;
    public final Date fetchTime;
    public final JSONArray abtExperiments;
    public final JSONObject personalization;

    /** The whole set as one JSON object, the form in which it is stored. */
    public final JSONObject containerJson;

    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalization)
            throws JSONException {
        containerJson = new JSONObject()
                .put("configs_key", configs)
                .put("fetch_time_key", fetchTime.getTime())
                .put("abt_experiments_key", abtExperiments)
                .put("personalization_metadata_key", personalization);
        this.configs = configs;
        this.fetchTime = fetchTime;
        this.abtExperiments = abtExperiments;
        this.personalization = personalization;
    }
}
