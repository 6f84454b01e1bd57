/*
 * Domain form of a product family, built only from API models whose three fields are all present.
 */
package it.vodafone.my190.dashboardlocal.domain.models.productselector

import it.vodafone.my190.dashboardlocal.data.models.ProductFamilyApiModel

data class ProductFamily(
    val activationDate: String,
    val membersCount: Int,
    val actionUrl: String
) {
    companion object {
        /**
         * Returns null as soon as the creation date, member total or action URL is null, so
         * callers must handle a missing family; the member total is converted with toInt().
         */
        fun fromApiModel(productFamilyApiModel: ProductFamilyApiModel): ProductFamily? {
            return if(
                productFamilyApiModel.creationDate == null || productFamilyApiModel.totalMembers == null || productFamilyApiModel.actionUrl == null
            )
                null
            else ProductFamily(
                productFamilyApiModel.creationDate,
                productFamilyApiModel.totalMembers.toInt(),
                productFamilyApiModel.actionUrl
            )
        }
    }
}
