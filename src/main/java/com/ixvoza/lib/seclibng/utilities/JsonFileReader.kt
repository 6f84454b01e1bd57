/*
 * Loads a JSON file from the app's assets and parses it with Moshi into an untyped Map. The file
 * is read line by line into one string and then handed to the adapter. A parse IOException is
 * logged and returns null.
 */
package com.ixvoza.lib.seclibng.utilities

import android.app.Application
import android.util.Log
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class JsonFileReader(val application: Application) {

    fun readConfigFile(filePath: String): Map<*, *>? {
        val json: Map<*, *>?
        val inputStream = application.assets.open(filePath)
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        val content = StringBuilder()
        bufferedReader.use {
            var line: String? = bufferedReader.readLine()
            while (line != null) {
                // Line terminators are dropped; JSON treats them as whitespace between tokens.
                content.append(line)
                line = bufferedReader.readLine()
            }
        }
        val adapter: JsonAdapter<Map<*, *>> =
            Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build().adapter(Map::class.java)
        try {
            // A JSON document that is just null also gives null.
            json = adapter.fromJson(content.toString()) as Map<*, *>?
        } catch (e: IOException) {
            Log.e(KEY_LOGGER_PREFIX, ERROR_JSON_SCHEMA_NOT_VALID)
            return null
        }

        return json
    }

}
