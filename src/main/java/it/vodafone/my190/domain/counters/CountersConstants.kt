package it.vodafone.my190.domain.counters

/**
 * Keys and asset paths used by the counters loading code.
 */
object CountersConstants {

    /**
     * Lookup key for the counters API path
     */
    const val COUNTERS_API = "COUNTERS"

    /**
     * Mock counters asset
     */
    const val COUNTERS_FILE = "mocks/fixed_line_counter.json"
}
