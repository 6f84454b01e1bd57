package com.ixvoza.lib.seclibng.customerchannel.managers.bugreport

/**
 * Told when a shake asks for the bug report screen.
 */
interface OnShakeDetectedListener {
    fun launchBugReportScreen()
}
