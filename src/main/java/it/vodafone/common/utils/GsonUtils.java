/*
 * Builds the app's Gson instance: Uri values go through a paired serializer and deserializer that
 * map them to and from plain JSON strings, and dates use one fixed pattern for both reading and
 * writing. Each createGson() call returns a new Gson.
 */
package it.vodafone.common.utils;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class GsonUtils {
    /**
     * The trailing Z is quoted, so it is literal text rather than a zone offset.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    public static Gson createGson() {
        UriSerializer serializer = new UriSerializer();
        return new GsonBuilder()
                .registerTypeAdapter(Uri.class, serializer)
                .setDateFormat(DATE_FORMAT)
                .create();
    }

    private static class UriSerializer implements JsonSerializer<Uri>, JsonDeserializer<Uri> {
        public JsonElement serialize(Uri src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.toString());
        }

        public Uri deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Reads the JSON string back with Uri.parse, so a value written by serialize()
            // round-trips to an equal Uri string.
            return Uri.parse(json.getAsString());
        }
    }
}
