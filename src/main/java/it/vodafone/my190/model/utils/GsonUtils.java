/*
 * Builds Gson instances that write android Uri values as plain JSON strings, read them back, and
 * format dates with one fixed pattern. getGson hands out a single shared instance that is built
 * the first time it is asked for. createGson returns a new instance with the same setup on every
 * call.
 */
package it.vodafone.my190.model.utils;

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
     * Volatile, so a thread that sees a non-null value also sees the finished Gson it points to;
     * getGson copies it into a local so the usual path reads it only once.
     */
    private static volatile Gson shared;

    /**
     * One shared instance of createGson's configuration (Gson is thread-safe), built on first use.
     */
    public static Gson getGson() {
        Gson gson = shared;
        if (gson == null) {
            synchronized (GsonUtils.class) {
                // Checked again under the class lock so that two threads that both passed the
                // first null check build only one instance between them.
                if (shared == null) {
                    shared = createGson();
                }
                gson = shared;
            }
        }
        return gson;
    }

    public static Gson createGson() {
        // T and Z are quoted in the pattern, so they are written as literal characters and not as
        // a zone offset.
        return new GsonBuilder()
            .registerTypeAdapter(Uri.class, new UriSerializer())
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .create();
    }


    private static class UriSerializer
        implements JsonSerializer<Uri>, JsonDeserializer<Uri> {

        @Override
        public Uri deserialize(final JsonElement json, final Type typeOfT,
            final JsonDeserializationContext context) {

            // Expects a JSON string; getAsString on an object or an array throws instead of
            // returning a value.
            return Uri.parse(json.getAsString());
        }

        @Override
        public JsonElement serialize(final Uri src, final Type typeOfSrc,
            final JsonSerializationContext context) {

            // Writes the toString form, which deserialize turns back into a Uri with Uri.parse.
            return new JsonPrimitive(src.toString());
        }
    }
}
