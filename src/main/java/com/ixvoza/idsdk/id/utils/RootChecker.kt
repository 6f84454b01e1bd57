/*
 * Reports whether the device looks rooted by checking two signals in turn: an su file in any of
 * ten fixed directories, then any of six named root-manager packages installed. The first hit is
 * logged through Printer and returns true; only when both checks find nothing does it return
 * false.
 */
package com.ixvoza.idsdk.id.utils

import android.content.Context
import android.content.pm.PackageManager

import com.ixvoza.idsdk.utils.Printer

import java.io.File

object RootChecker {
    fun isRooted(context: Context): Boolean {
        val printer = Printer.getInstance(context)
        val arrBinaryPaths = arrayOf("/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/system/bin/", "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/", "/system/usr/we-need-root/", "/system/xbin/")
        // The bound 0..9 is hard-coded to the ten entries, so adding or removing a path means
        // changing this range too.
        for (temp in 0..10-1) {
            val su = arrBinaryPaths[temp]+"su"
            if (File(su).exists()) {
                printer.i("Device isRooted: Found root binary at "+su)
                return true
            }
        }
        val arrAppPkgName = arrayOf("com.noshufou.android.su.elite", "com.noshufou.android.su", "com.yellowes.su", "com.koushikdutta.superuser", "com.thirdparty.superuser", "eu.chainfire.supersu")
        val pkgMgr: PackageManager = context.packageManager
        var binary: String
        for (temp in 0..6-1) {
            binary = arrAppPkgName[temp]
            try {
                // Throws NameNotFoundException when the package is absent, which is caught so the
                // loop moves on to the next name.
                pkgMgr.getPackageInfo(binary, 0)
                printer.i("Device isRooted: Found root management application "+binary)
                return true
            } catch (exception: PackageManager.NameNotFoundException) {
            }
        }
        return false
    }
}
