/*
 * Sorts products into the BasePlan, PPUPlan or Addon kinds.
 */
package it.vodafone.my190.iservices.activeoffers.models

enum class ProductType {
        BasePlan, PPUPlan, Addon
}
