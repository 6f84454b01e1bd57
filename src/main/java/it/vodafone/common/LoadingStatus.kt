package it.vodafone.common

/**
 * Enum class representing different loading statuses.
 *
 * Used to indicate the state of a loading process in applications or components.
 *
 * @property LOADING Indicates that the data is currently loading.
 * @property COMPLETED Indicates that the data has been successfully loaded.
 * @property ERROR Indicates that there was an error during the loading process.
 */
enum class LoadingStatus {
    /**
     * Ordinals follow this declaration order, so reordering changes ordinal() and compareTo
     * results.
     */
    LOADING,
    COMPLETED,
    ERROR,
}
