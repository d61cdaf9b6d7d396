/*
 * Carries one log record's fields, kept in the order sendLog inserts them.
 */
package app.core2;

import java.util.LinkedHashMap;

public final class LogEntry {
	public LinkedHashMap<String, Object> params= new LinkedHashMap<String, Object>();
}
