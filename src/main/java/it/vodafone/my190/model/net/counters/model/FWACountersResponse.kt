/*
 * Deserializes the same counters response shape as its parent, adding nothing of its own.
 */
package it.vodafone.my190.model.net.counters.model

class FWACountersResponse : CountersResponse()
