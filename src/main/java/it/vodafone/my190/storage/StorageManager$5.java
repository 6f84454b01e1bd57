/*
 * Captures HashMap of String to Object in a Gson TypeToken, so Gson keeps the key and value types
 * that erasure would otherwise drop.
 */
package it.vodafone.my190.storage;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class StorageManager$5 extends TypeToken<HashMap<String, Object>> {
}
