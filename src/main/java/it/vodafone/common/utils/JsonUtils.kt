/*
 * Flattens a JSONObject into a string-to-string map through Gson. Also reads asset text, logging
 * and returning an empty string on failure.
 */
package it.vodafone.common.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.vodafone.common.MyVFLog
import org.json.JSONObject

fun jsonToHashMap(jsonObject: JSONObject): HashMap<String, String> {
    val gson = Gson()
    val resultMap = HashMap<String, String>()
    // Re-parses the object's JSON text so Gson builds a generic map. A null result leaves the
    // returned map empty.
    val parsedMap: HashMap<String, *>? = Gson().fromJson(
        jsonObject.toString(),
        object : TypeToken<HashMap<String, *>>() {}.type
    )
    parsedMap?.forEach { (key, value) ->
        if (value is String) {
            resultMap[key] = value
        } else {
            // Non-string values are written back as JSON text. Gson parses untyped numbers as
            // doubles, so 1 comes back as "1.0".
            resultMap[key] = gson.toJson(value)
        }
    }
    return resultMap
}

fun readAssetText(context: Context, filename: String): String {
    return try {
        context.assets.open(filename).bufferedReader().use { it.readText() }
    } catch (e: Exception) {
        MyVFLog.w("JsonUtils", e.message, e)
        ""
    }
}
