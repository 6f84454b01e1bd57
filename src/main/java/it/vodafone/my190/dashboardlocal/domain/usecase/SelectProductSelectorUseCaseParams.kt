/*
 * Input for SelectProductSelectorUseCase.select: tagging data, the chosen line and the anchor to
 * open.
 */
package it.vodafone.my190.dashboardlocal.domain.usecase

data class SelectProductSelectorUseCaseParams(
    val anchor: String,
    val msisdn: String,
    val action: String,
    val productTaggingInfo: Map<String, Any>,
    val assetType: String,
    val position: Int
)
