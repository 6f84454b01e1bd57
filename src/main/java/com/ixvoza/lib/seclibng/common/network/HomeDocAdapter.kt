/*
 * Turns a home document's "links" object into (name, href) pairs, e.g.
 * {"links":{"a":{"href":"/x"}}} gives [("a","/x")], using "NA" when href is missing; writing such
 * a list emits only JSON null.
 */
package com.ixvoza.lib.seclibng.common.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

internal class HomeDocAdapter {

    @FromJson
    fun mapFromJson(jsonResponse: Map<String, Any>): List<Pair<String, String>> {
        val endpoints = mutableListOf<Pair<String, String>>()
        (jsonResponse["links"] as Map<String, Any>).forEach {
            val value: Map<String, String> = it.value as Map<String, String>
            endpoints.add(it.key to (value["href"] ?: "NA"))
        }

        return endpoints
    }

    @ToJson
    fun mapToJson(writer: JsonWriter, links: List<Pair<String, String>>) {
        writer.nullValue()
    }
}
