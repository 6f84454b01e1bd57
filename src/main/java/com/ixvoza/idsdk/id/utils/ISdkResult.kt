/*
 * Single-method callback for a nullable Result; as a fun interface it accepts lambdas.
 */
package com.ixvoza.idsdk.id.utils

fun interface ISdkResult {
    fun onResult(result: Result?)
}
