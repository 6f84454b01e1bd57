package it.vodafone.my190.counters.bindingmodels

/**
 * Marker type for the items shown as pages of the counters list.
 */
interface CountersPageBindingModel
