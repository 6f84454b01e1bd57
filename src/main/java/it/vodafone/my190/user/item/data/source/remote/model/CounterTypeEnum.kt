/*
 * Four counter kinds; name-based lookups need these exact lowercase spellings.
 */
package it.vodafone.my190.user.item.data.source.remote.model

enum class CounterTypeEnum {
    chart,
    text,
    dynamic_text,
    static_text
}
