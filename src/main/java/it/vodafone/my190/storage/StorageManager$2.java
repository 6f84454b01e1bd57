/*
 * Captures the generic type ArrayList of String in a Gson TypeToken, so Gson keeps the element
 * type that erasure would otherwise drop.
 */
package it.vodafone.my190.storage;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class StorageManager$2 extends TypeToken<ArrayList<String>> {
}
