/*
 * Makes two blocking HttpURLConnection calls, each wrapped by
 * FirebasePerfUrlConnection.instrument. fetchAdobeId GETs a JSON document and pulls out its d_mid
 * field, and postTealiumEvent POSTs a JSON object to TealiumConst.endpointUrl. Both catch every
 * Exception, log it through the given Printer and return normally, so no network or parse failure
 * reaches the caller. fetchAdobeId reports such a failure only by returning an empty string.
 */
package com.ixvoza.idsdk.id.network

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.ixvoza.idsdk.id.constants.Environments
import com.ixvoza.idsdk.id.tealium.TealiumConst
import com.ixvoza.idsdk.utils.Printer
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL

class HttpApi {

    companion object {

        fun fetchAdobeId(orgId: String, printer: Printer): String {
            var d_mid = ""
            try {
                // When Environments.serverUrlOverride is set, "adobe/id" is appended to it with no
                // separator, so the override must already end in a slash; otherwise the fixed host
                // is used. In both cases orgId is inserted as is, followed by d_ver=2.
                val mUrl =
                    URL((Environments.serverUrlOverride?.let { it + "adobe/id" } ?: "https://dpm.demdex.net/id") + "?d_orgid=$orgId&d_ver=2")
                printer.info("OrgIdPassed: $orgId")
                val mConnection =
                    FirebasePerfUrlConnection.instrument(mUrl.openConnection()) as HttpURLConnection
                mConnection.requestMethod = "GET"
                // Reading responseCode sends the request. For a status of 400 or above,
                // inputStream then throws, and the catch leaves d_mid empty.
                printer.info("AdobeId resCode: ${mConnection.responseCode}")
                val reader = BufferedReader(InputStreamReader(mConnection.inputStream))
                val stringBuilder = StringBuilder()
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
                reader.close()

                val jsonObject = JSONObject(stringBuilder.toString())
                // A reply that lacks d_mid, or a body that is not a JSON object, leaves the result
                // as the empty string.
                if (jsonObject.has("d_mid")) d_mid = jsonObject.getString("d_mid")
                printer.info("AdobeId response: $stringBuilder")
                printer.info("AdobeId d_mid: $d_mid")
            } catch (e: java.lang.Exception) {
                printer.logException("HttpApi", "Exception : ${e.message}")
                e.printStackTrace()
            }
            return d_mid
        }


        /**
         * Sends the JSON text of data with TealiumConst.httpMethod. The response body is read and
         * thrown away, and disconnect in finally runs even when writing or reading throws.
         */
        fun postTealiumEvent(data: JSONObject, printer: Printer) {
            var conn: HttpURLConnection? = null
            try {
                val connectionUrl = URL(TealiumConst.endpointUrl)
                conn =
                    FirebasePerfUrlConnection.instrument(connectionUrl.openConnection()) as HttpURLConnection
                conn.requestMethod = TealiumConst.httpMethod
                conn.setRequestProperty("Content-Type", "application/json")
                conn.doOutput = true
                val os = OutputStreamWriter(conn.outputStream)
                os.use {
                    os.write(data.toString())
                    os.flush()
                }
                printer.info("HttpApi", "Tealium POST api response: ${conn.responseCode}")
                // For a status of 400 or above the body is on errorStream, which may be null,
                // hence the safe call. The bytes are only drained and never used.
                val responseStream = if (conn.responseCode < 400) conn.inputStream else conn.errorStream
                responseStream?.use { it.readBytes() }
            } catch (e: java.lang.Exception) {
                printer.logException("HttpApi", "Exception : ${e.message}")
                e.printStackTrace()
            } finally {
                conn?.disconnect()
            }

        }

    }
}
