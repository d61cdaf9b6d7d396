package params;

import java.util.HashMap;

/**
 * Request parameters, each a name and its text value.
 */
public final class ParamMap extends HashMap<String, String> {
}
