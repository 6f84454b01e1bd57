/*
 * Holds string constants for the REGISTER, RESETPSW and REGISTER_SKIP_2FA flow types.
 */
package com.ixvoza.idsdk.id.authorize

object FlowType {
    const val REGISTER = "register"
    const val RESETPSW = "resetpsw"
    const val REGISTER_SKIP_2FA = "register_skip_2fa"
}
