/*
 * One-line static helpers that combine common calls. They concatenate strings and assemble
 * StringBuilders; put entries into ParamMap, HashMap and iText PDF dictionaries; post a StatusInfo
 * on an EventBus; inflate data-binding layouts; and begin fragment transactions. Several return
 * something other than what they build, such as the CustomerSession or AppContext singleton or a
 * new empty StringBuilder. The class has no fields, so no call depends on another.
 */
package ipo.ui;

import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import account.CustomerSession;
import app.core.StatusInfo;

import co.belrabex.hypersnapsdk.face.AppContext;

import com.cynolin.uao.DIY;
import com.itextpdf.text.pdf.PdfArray;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfNumber;

import keys.KeyPart;
import org.greenrobot.eventbus.EventBus;
import params.ParamMap;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class StringHelper {
    public static void postMessage(String string, boolean value, EventBus eventBus) {
        eventBus.post(new StatusInfo(string, value));
    }

    /**
     * The key is the builder's whole content after keyPart is appended, so earlier content becomes
     * a prefix, and the builder keeps the appended part.
     */
    public static void appendAndPut(StringBuilder builder, KeyPart keyPart, ParamMap paramMap
            , String value) {
        builder.append(keyPart);
        paramMap.put(builder.toString(), value);
    }

    public static void putArray(float[] array, PdfDictionary dictionary, PdfName name) {
        dictionary.put(name, new PdfArray(array));
    }

    /**
     * Resources come from the context held by the DIY singleton.
     */
    public static Resources getAppResources() {
        return DIY.getInstance().getContext().getResources();
    }

    /**
     * root only supplies the context for the inflater; attachment, when requested, is to parent.
     */
    public static <T extends ViewDataBinding> T inflate(ViewGroup root, int layoutId, ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
        return DataBindingUtil.inflate(LayoutInflater.from(root.getContext()), layoutId, parent, attachToParent, component);
    }

    /**
     * The manager argument is never used; the transaction is begun on owner.
     */
    public static FragmentTransaction newTransaction(FragmentManager manager, FragmentManager owner) {
        return owner.beginTransaction();
    }

    public static CustomerSession appendAndGetSession(StringBuilder builder, String string1, String string2) {
        builder.append(string1);
        builder.append(string2);
        return CustomerSession.getInstance();
    }

    /**
     * String.valueOf turns a null message into the text "null". The return value is the AppContext
     * singleton and does not depend on the exception.
     */
    public static AppContext logError(Exception e, String tag) {
        Log.e(tag, String.valueOf(e.getMessage()));
        return AppContext.getInstance();
    }

    /**
     * Reads at index + offset - shift, so (5, 2, 1) reads element 6.
     */
    public static Object get(int index, int offset, int shift, List list) {
        return list.get(index + offset - shift);
    }

    /**
     * Concatenation uses the KeyPart's toString.
     */
    public static String concat(KeyPart keyPart, String string1) {
        return keyPart + string1;
    }

    public static String concat(String string1, int number) {
        return string1 + number;
    }

    /**
     * Cuts endTrim characters off the end and starts at start, so ("abcdef", 2, 1) gives "bcd".
     */
    public static String substring(String string1, int endTrim, int start) {
        return string1.substring(start, string1.length() - endTrim);
    }

    /**
     * Returns the builder's whole content, not just the appended piece.
     */
    public static String appendSubstring(String string1, int start, StringBuilder builder) {
        builder.append(string1.substring(start));
        return builder.toString();
    }

    public static String concat(String string1, long number) {
        return string1 + number;
    }

    /**
     * Concatenation uses Class.toString, which prefixes the name with "class " or "interface ".
     */
    public static String concat(String string1, Class clazz) {
        return string1 + clazz;
    }

    public static String concat(String string1, String string2) {
        return string1 + string2;
    }

    /**
     * Starts offset characters after the marker's first index, so ("key=val", "=", 1) gives "val".
     * An absent marker gives an index of -1, so an offset of 1 returns the whole string.
     */
    public static String substringAfter(String string1, String marker, int offset) {
        return string1.substring(string1.indexOf(marker) + offset);
    }

    public static String concat(String string1, String string2, String string3) {
        return string1 + string2 + string3;
    }

    public static String concat(String s1, String s2, String s3, String s4, String s5) {
        return s1 + s2 + s3 + s4 + s5;
    }

    /**
     * Returns the builder's whole content, including anything already in it.
     */
    public static String appendAll(StringBuilder builder, long number, String string1) {
        builder.append(number);
        builder.append(string1);
        return builder.toString();
    }

    /**
     * formatCompactNumber uses this: "%.2f" with 2.5, an empty builder and the suffix "Cr" gives
     * "2.50Cr".
     */
    public static String formatAppend(Locale locale, String format, Object[] args, StringBuilder builder, String suffix) {
        builder.append(String.format(locale, format, args));
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * capacity only presizes the builder and does not limit its length.
     */
    public static StringBuilder builder(int capacity, String string1, String string2, String string3, String string4) {
        StringBuilder builder = new StringBuilder(capacity);
        return builder
                .append(string1)
                .append(string2)
                .append(string3)
                .append(string4);
    }

    public static StringBuilder newStringBuilder(String string) {
        return new StringBuilder(string);
    }

    public static StringBuilder builder(String string) {
        StringBuilder builder = new StringBuilder();
        return builder
                .append(string);
    }

    public static StringBuilder builder(String string1, int number, String string2) {
        StringBuilder builder = new StringBuilder();
        builder.append(string1);
        builder.append(number);
        builder.append(string2);
        return builder;
    }

    public static StringBuilder builder(String string1, String string2, String string3) {
        StringBuilder builder = new StringBuilder();
        builder.append(string1);
        builder.append(string2);
        builder.append(string3);
        return builder;
    }

    /**
     * The returned builder is new and empty, with no link to the map.
     */
    public static StringBuilder putPairs(ParamMap paramMap, String key1, String value1, String key2, String value2) {
        paramMap.put(key1, value1);
        paramMap.put(key2, value2);
        return new StringBuilder();
    }

    public static void putNumber(int number, PdfDictionary dictionary, PdfName name) {
        dictionary.put(name, new PdfNumber(number));
    }

    /**
     * The arguments alternate value before key, and each int is stored boxed as an Integer.
     */
    public static void putEntries(int value1, HashMap map, String key1, int value2, String key2, int value3, String key3, int value4, String key4) {
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
    }

    /**
     * Computes a * b * c + d, so (2, 3, 4, 1) gives 25.
     */
    public static double multiplyAdd(double a, double b, double c, double d) {
        return a * b * c + d;
    }

    /**
     * Computes (a - b) * c + d, so (10, 4, 2, 1) gives 13.
     */
    public static double scale(double a, double b, double c, double d) {
        return (a - b) * c + d;
    }
}
