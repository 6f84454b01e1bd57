/*
 * Product types that Gson matches by exact constant name.
 */
package it.vodafone.my190.user.item.data.source.remote.model

enum class ProductSectionTypeEnumApiModel {
    BasePlan,
    PPUPlan,
    Addon
}
