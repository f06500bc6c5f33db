/*
 * Stateless static helpers: varargs string building, key/value maps, view and window styling, a
 * progress dialog shown while a parameter map is made, and puts of numbers or text parts into
 * request maps. Several methods only forward their arguments unchanged to another, so each such
 * group behaves the same.
 */
package app.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talsalin.beentrance.Model.MockTestOptionData;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Small string, map and view helpers that the screens share; some are called under two names.
 */
public final class Strings {

    private Strings() {
    }

    public static String concat(Object... parts) {
        return builder(parts).toString();
    }

    /**
     * Each part goes through StringBuilder.append(Object), so a null part becomes the text "null";
     * builder("a", 1, null) holds "a1null".
     */
    public static StringBuilder builder(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static StringBuilder startBuilder(Object... parts) {
        return builder(parts);
    }

    public static HashMap<String, String> mapOf(String... keysAndValues) {
        HashMap<String, String> map = new HashMap<>();
        // Arguments are read in pairs, key then value. With an odd count the last key is dropped,
        // so mapOf("a", "1", "b") gives {a=1}. A repeated key keeps its last value.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public static void applyDrawable(Context context, int drawableId, View view) {
        view.setBackground(ContextCompat.getDrawable(context, drawableId));
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /**
     * Appends to the builder passed in and returns its whole text, so the key starts with whatever
     * the builder already held: option id 7, a builder holding "q" and suffix "_a" give "q7_a".
     */
    public static String optionKey(MockTestOptionData option, StringBuilder builder, String suffix) {
        return builder.append(option.getId()).append(suffix).toString();
    }

    public static String buildKey(MockTestOptionData option, StringBuilder builder, String suffix) {
        return optionKey(option, builder, suffix);
    }

    public static void setWindowBackground(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    /** Shows the request's progress dialog and returns the empty map its parameters go into. */
    public static <V> HashMap<String, V> showAndNewMap(ProgressDialog progressDialog) {
        // The value type is picked by the caller, so the same helper makes String maps and
        // RequestBody maps.
        progressDialog.show();
        return new HashMap<>();
    }

    public static <V> HashMap<String, V> showAndCreateMap(ProgressDialog progressDialog) {
        return showAndNewMap(progressDialog);
    }

    public static <V> HashMap<String, V> createParams(ProgressDialog progressDialog) {
        return showAndNewMap(progressDialog);
    }

    public static <V> HashMap<String, V> paramsFor(ProgressDialog progressDialog) {
        return showAndNewMap(progressDialog);
    }

    public static void putInt(int value, String suffix, Map<String, String> map, String key) {
        // The int is joined to the suffix as text, so 3 with suffix "s" is stored as "3s" under
        // key.
        map.put(key, value + suffix);
    }

    public static void putIntText(int value, String suffix, Map<String, String> map, String key) {
        putInt(value, suffix, map, key);
    }

    public static void putNumber(int value, String suffix, Map<String, String> map, String key) {
        putInt(value, suffix, map, key);
    }

    public static void putTextPart(String mediaType, String text, Map<String, RequestBody> map, String key) {
        // MediaType.parse gives null for a string it cannot read, and the body is then created
        // without a content type.
        map.put(key, RequestBody.create(MediaType.parse(mediaType), text));
    }

    public static void addTextPart(String mediaType, String text, Map<String, RequestBody> map, String key) {
        putTextPart(mediaType, text, map, key);
    }

    public static void setNumberText(int value, String suffix, TextView view) {
        // value + suffix joins them as text, so 12 and " pts" show "12 pts".
        view.setText(value + suffix);
    }
}
