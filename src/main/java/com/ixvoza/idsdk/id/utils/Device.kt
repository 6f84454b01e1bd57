/*
 * Derives a stable device identifier, a user-agent, and padded model and OS strings from Android
 * build and settings values.
 */
package com.ixvoza.idsdk.id.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.nio.charset.StandardCharsets
import java.util.UUID

class Device(context: Context) {
    private var deviceId: String

    init {
        val id = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // nameUUIDFromBytes yields a name-based version 3 UUID, so the same ANDROID_ID always maps
        // to the same deviceId.
        deviceId = UUID.nameUUIDFromBytes(id.toByteArray(StandardCharsets.UTF_8)).toString()
    }

    // /1.0.60 (Linux; Android <release>; <model> Build/<build id>)
    val userAgent: String
        get() {
            return "/1.0.60" +
                    " (Linux; Android " + Build.VERSION.RELEASE +
                    "; " + Build.MODEL + " Build/" + Build.ID + ")"
        }

    companion object {
        val model: String
            get() {
                val ret = StringBuilder()
                ret.append(Build.MODEL)
                // Pads short model names to three characters, so "X" becomes "X..".
                while (ret.length < 3) ret.append(".")
                return ret.toString()
            }

        val osVersion: String
            get() {
                val ret = StringBuilder()
                ret.append(Build.VERSION.RELEASE)
                // Adds ".0" once to short releases: "9" becomes "9.0" and "10" becomes "10.0",
                // while "4.4" stays unchanged.
                if (ret.length < 3) ret.append(".0")
                return ret.toString()
            }
    }
}
