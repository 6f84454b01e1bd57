package com.ixvoza.lib.seclibng

/**
 * The settings of one component; name is its key among the library's configurations.
 */
interface Configuration {
    val name: String
}
