package com.ixvoza.lib.seclibng

/**
 * Value that represents the different possible GCP environments.
 * @param baseUrl the base url of this environment.
 */
enum class Environment(internal val baseUrl: String) {
    /**
     * Each base URL ends with a slash; keep it when adding environments.
     */
    GCP_TEST("https://analytics-test.example/"),
    GCP_PRE("https://analytics-pre.example/"),
    GCP_PROD("https://analytics.example/")
}
