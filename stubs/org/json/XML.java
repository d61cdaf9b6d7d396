// Stand-in for org.json's XML converter, which Android's org.json lacks (the full org.json jar
// would replace Android's own JSONObject). It turns an XML text into a JSONObject: an element
// becomes a key holding its attributes and child elements, repeated children become an array, an
// element with only text becomes that text, and text beside attributes or children is put under
// "content". Values stay strings.
package org.json;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

public final class XML {
    private XML() {
    }

    public static JSONObject toJSONObject(String xml) throws JSONException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            JSONObject result = new JSONObject();
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    add(result, parser.getName(), readElement(parser));
                }
            }
            return result;
        } catch (JSONException e) {
            throw e;
        } catch (Exception e) {
            throw new JSONException("Malformed XML: " + e.getMessage());
        }
    }

    /** Reads the element the parser is on, up to its end tag. */
    private static Object readElement(XmlPullParser parser) throws Exception {
        JSONObject element = new JSONObject();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            element.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        StringBuilder text = new StringBuilder();
        for (int event = parser.next(); event != XmlPullParser.END_TAG; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                add(element, parser.getName(), readElement(parser));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new JSONException("Unclosed tag");
            }
        }
        String content = text.toString().trim();
        if (element.length() == 0) {
            return content;
        }
        if (!content.isEmpty()) {
            element.put("content", content);
        }
        return element;
    }

    private static void add(JSONObject target, String key, Object value) throws JSONException {
        Object existing = target.opt(key);
        if (existing == null) {
            target.put(key, value);
        } else if (existing instanceof JSONArray) {
            ((JSONArray) existing).put(value);
        } else {
            target.put(key, new JSONArray().put(existing).put(value));
        }
    }
}
