/* Stand-in for the Tealium SDK's configuration (see Tealium). */
package com.tealium.core

import android.app.Application

class TealiumConfig(
    val application: Application,
    val accountName: String,
    val profileName: String,
    val environment: Environment,
    val dataSourceId: String? = null,
    val modules: MutableSet<ModuleFactory> = mutableSetOf(),
    val dispatchers: MutableSet<DispatcherFactory> = mutableSetOf()
) {
    var logLevel: LogLevel = LogLevel.PROD
}

enum class Environment(val environment: String) {
    DEV("dev"), QA("qa"), PROD("prod")
}

enum class LogLevel {
    DEV, QA, PROD, SILENT
}
