/*
 * One Gson instance is built lazily behind a synchronized getter and then reused. fromJson hands
 * the JSON and target type to it. Custom readers are registered for boxed and primitive booleans
 * and for Date; every other type keeps Gson's default handling.
 */
package com.cynolin.uao.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads records as the local database hands them over (rows of AppHelper.getItems): a boolean
 * column holds 0 or 1, a date column the text ORMLite writes, e.g. "2024-05-21 10:15:00.000000".
 */
public class AppGsonTypeAdapter {

    /**
     * These patterns are tried in order until one parses. For example, "2024-05-21" fails the
     * first two patterns and is read by the third.
     */
    private static final String[] DATE_FORMATS = {"yyyy-MM-dd HH:mm:ss.SSSSSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};

    private static AppGsonTypeAdapter instance;
    private final Gson gson;

    private AppGsonTypeAdapter() {
        JsonDeserializer<Boolean> bool = (json, type, context) -> {
            JsonPrimitive value = json.getAsJsonPrimitive();
            if (value.isNumber()) {
                // For a number, 0 gives false and any other value, e.g. 2, gives true.
                return value.getAsInt() != 0;
            }
            // For text, "true" in any letter case or "1" gives true, and anything else, e.g.
            // "yes", gives false.
            return value.isBoolean() ? value.getAsBoolean() : Boolean.parseBoolean(value.getAsString()) || "1".equals(value.getAsString());
        };
        JsonDeserializer<Date> date = (json, type, context) -> {
            if (json.getAsJsonPrimitive().isNumber()) {
                // A number is read as milliseconds since the epoch.
                return new Date(json.getAsLong());
            }
            String text = json.getAsString();
            for (String format : DATE_FORMATS) {
                try {
                    return new SimpleDateFormat(format, Locale.ENGLISH).parse(text);
                } catch (ParseException e) {
                    // next format
                }
            }
            // This is reached only when every pattern fails, and fromJson throws it on to its
            // caller.
            throw new JsonParseException("Unreadable date: " + text);
        };
        gson = new GsonBuilder()
                .registerTypeAdapter(Boolean.class, bool)
                .registerTypeAdapter(boolean.class, bool)
                .registerTypeAdapter(Date.class, date)
                .create();
    }

    public static synchronized AppGsonTypeAdapter getGson() {
        if (instance == null) {
            instance = new AppGsonTypeAdapter();
        }
        return instance;
    }

    public <T> T fromJson(Type type, String json) {
        return gson.fromJson(json, type);
    }
}
