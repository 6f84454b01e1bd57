/*
 * Reads a bundled asset into memory and parses it as JSON with Gson into the given type, logging a
 * warning and returning null on any failure.
 */
package it.vodafone.my190.core;

import android.content.res.AssetManager;

import com.google.gson.Gson;

import it.vodafone.my190.application.MyVodafoneApplication;

import java.io.InputStream;
import java.lang.reflect.Type;

public class AssetLoader {

    public static <T> T loadFromAssets(String assetPath, Type type) {
        try {
            MyVodafoneApplication context = MyVodafoneApplication.getInstance();
            AssetManager assetManager = context.getAssets();
            InputStream in = assetManager.open(assetPath);
            // The buffer is sized by available() and filled by a single read, and new String
            // decodes it with the platform default charset.
            byte[] bytes = new byte[in.available()];
            in.read(bytes);
            in.close();

            String json = new String(bytes);
            return new Gson().fromJson(json, type);

        } catch (Exception e) {

            Logger2.warn("getObjectFromAssets()", "error: " + e.getLocalizedMessage());

            return null;
        }
    }
}
