/*
 * Builds the app's shared Gson, which reads and writes android.net.Uri values as plain JSON
 * strings and dates in one fixed text pattern. The nested adapter passes Gson's callbacks to two
 * typed helpers: serialize goes to toJsonElement, and deserialize goes to fromJsonElement.
 */
package it.vodafone.my190.model.network;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class GsonFactory {
    public static Gson createGson() {

        // The quoted 'T' and 'Z' in the date pattern are literal characters, so the zone suffix is
        // written as text but never read as an offset.
        return new GsonBuilder()
                .registerTypeAdapter(Uri.class, new UriTypeAdapter())
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .create();
    }

    private static class UriTypeAdapter implements JsonDeserializer, JsonSerializer {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return fromJsonElement(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(Object o, Type typeOfT, JsonSerializationContext context) {
            // The cast holds because the adapter is registered only for Uri.class.
            return toJsonElement((Uri) o, typeOfT, context);
        }

        public JsonElement toJsonElement(Uri o, Type typeOfT, JsonSerializationContext context) {
            return new JsonPrimitive(o.toString());
        }

        public Uri fromJsonElement(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return Uri.parse(json.getAsString());
        }

    }
}
