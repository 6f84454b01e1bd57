package it.vodafone.my190.iservices.activeoffers.models

/**
 * Rendering modes for a product counter card item.
 *
 * - [chart]: value + progress chart representation.
 * - [text]: text counter representation.
 * - [dinamic_text]: dynamic text representation.
 * - [static_text]: static text representation.
 * - [none]: no specific representation.
 */
enum class CounterType {
    /**
     * IServicesCounterItem defaults to chart, IServicesDynamicCounter to dinamic_text, and
     * IServicesTextCounter to text.
     */
    chart, text, dinamic_text,
    static_text, none
}
