/*
 * Holds setup values: the environment URL, a verbose flag, a mutable default-instance flag, and
 * keyed configuration entries.
 */
package com.ixvoza.lib.seclibng.common.setup

import kotlin.Pair

class SetupConfigurations internal constructor(
    val environmentUrl: String,
    val verboseEnabled: Boolean,
    var isDefaultInstance: Boolean = false,
    val configurations: Map<String, Pair<Any, Boolean?>>
)
