package it.vodafone.my190.counters.bindingmodels

/**
 * Marker type for the items shown as pages of the counters list.
 */
interface CountersPageBindingModel {
    /** Appended to a counter's icon name to pick the page's variant of the icon. */
    val suffix: String get() = ""
}
