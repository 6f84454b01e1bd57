/*
 * Declares a ChartModel subclass that adds no state or behaviour of its own.
 */
package it.vodafone.my190.domain.counters.model

class InvalidChartModel : ChartModel()
