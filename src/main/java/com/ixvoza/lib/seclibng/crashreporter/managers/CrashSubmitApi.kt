package com.ixvoza.lib.seclibng.crashreporter.managers

import com.ixvoza.lib.seclibng.common.network.Api

/**
 * Wraps a suspending lambda that returns a nullable Int as an Api<Int> and runs it on each invoke.
 */
class CrashSubmitApi(private val api: suspend () -> Int?) : Api<Int>() {
    override suspend operator fun invoke(): Int? = api()
}
