/*
 * Wraps Gson so callers pass the target type before the JSON text. The static parse returns a JSON
 * tree, and the instance methods deserialize or serialize with this object's single Gson. parse,
 * parseObject, parseList and parseType all go through fromJson(type, json) and do the same thing.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Reads and writes JSON through Gson, taking the target type first.
 */
public final class JsonParser {

    /**
     * This one Gson is reused for every call made on this parser.
     */
    private final Gson gson = new Gson();

    /** The JSON text as a tree. */
    public static JsonElement parse(String json) {
        return com.google.gson.JsonParser.parseString(json);
    }

    public <T> T fromJson(Type type, String json) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(JsonElement element, Type type) {
        return gson.fromJson(element, type);
    }

    public <T> T parse(Type type, String json) {
        return fromJson(type, json);
    }

    public <T> T parseObject(Type type, String json) {
        return fromJson(type, json);
    }

    public <T> T parseList(Type type, String json) {
        return fromJson(type, json);
    }

    public <T> T parseType(Type type, String json) {
        return fromJson(type, json);
    }

    public <T> T parseElement(JsonElement element, Type type) {
        return fromJson(element, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    /**
     * Passing the type serializes using that declared type instead of the value's runtime class,
     * which matters for generic values.
     */
    public String toJson(Object value, Type type) {
        return gson.toJson(value, type);
    }
}
