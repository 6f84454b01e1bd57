/*
 * Section types with the same names as ProductSectionTypeEnumApiModel, in different order.
 */
package it.vodafone.my190.user.item.data.source.remote.model

enum class ProductSectionTypeEnums {
    Addon,
    BasePlan,
    PPUPlan
}
