/*
 * Models the ways a bug report can be started: manually (None) or by shaking the device. Each
 * variant fixes the layout and the description string resource for its welcome dialog, and Shake
 * also carries a sensitivity that defaults to MEDIUM.
 */
package com.ixvoza.lib.seclibng.customerchannel.models

import androidx.annotation.LayoutRes
import com.ixvoza.lib.seclibng.customerchannel.R
import com.ixvoza.lib.seclibng.customerchannel.utils.ShakeSensitivity

/**
 * Defines how a report can be triggered
 */
public sealed class InvocationEvent private constructor(
    @param:LayoutRes internal val layoutId: Int,
    internal val description: Int,
) {

    public object None : InvocationEvent(
        R.layout.smapi_dialog_welcome,
        R.string.smapi_bug_report_welcome_message_manual,
    ) {
        /**
         * Gives the singleton a readable name, much as Shake gets one from being a data class.
         */
        override fun toString(): String = "None"
    }


    /**
     * @param sensitivity the shake sensitivity
     */
    public data class Shake(
        val sensitivity: ShakeSensitivity = ShakeSensitivity.MEDIUM,
    ) : InvocationEvent(
        R.layout.smapi_dialog_shake_welcome,
        R.string.smapi_bug_report_welcome_message_shake
    )
}
