/*
 * Stand-in for Huawei Mobile Services' com.huawei.hms.api.ConnectionResult (not served by any
 * registry): only the status codes the identity SDK compares with.
 */
package com.huawei.hms.api

object ConnectionResult {
    const val SUCCESS = 0
    const val SERVICE_MISSING = 1
}
