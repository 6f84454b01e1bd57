/*
 * Loads product selector cards from a remote service and turns each response item into a domain
 * item whose footer, bottom tab and card click callbacks report the selection through the select
 * use case. The domain request is converted to the API model and the service is called. Only a
 * success response with a non-null body yields Result.success; any other outcome becomes a
 * failure. Coroutine cancellation is rethrown, while other exceptions become failures. The
 * callbacks capture each model and its index, so tracking runs only when the caller invokes them,
 * not while mapping.
 */
package it.vodafone.my190.dashboardlocal.data.repository

import it.vodafone.common.StringProvider
import it.vodafone.my190.R
import it.vodafone.my190.dashboardlocal.data.datasources.remote.ProductSelectorService
import it.vodafone.my190.dashboardlocal.data.models.RetrieveProductSelectorRequestApiModel
import it.vodafone.my190.dashboardlocal.domain.models.productselector.OmniTrackingBanner
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorItem
import it.vodafone.my190.dashboardlocal.domain.models.productselector.RetrieveProductSelectorRequest
import it.vodafone.my190.dashboardlocal.domain.usecase.SelectProductSelectorUseCase
import it.vodafone.my190.dashboardlocal.domain.usecase.SelectProductSelectorUseCaseParams
import it.vodafone.my190.network.model.ApiResponse
import kotlin.coroutines.cancellation.CancellationException

/**
 * The use case is called only inside the click lambdas built here, never directly by
 * getProductSelectors.
 */
class ProductSelectorRepositoryImpl(
    private val productSelectorService: ProductSelectorService,
    private val selectProductSelectorUseCase: SelectProductSelectorUseCase,
    private val stringProvider: StringProvider
) : ProductSelectorsRepository {

    /**
     * The whole body is one try expression, so the value of the branch that runs is the returned
     * Result. For example, a success body of three models gives three items whose callbacks report
     * positions 1, 2 and 3.
     */
    override suspend fun getProductSelectors(prodRequest: RetrieveProductSelectorRequest): Result<List<ProductSelectorItem>> =
        try {
            val request = RetrieveProductSelectorRequestApiModel.fromDomain(prodRequest)
            // The safe cast turns any response that is not ApiResponse.Success into null, so it
            // follows the same failure path as a Success whose body is null.
            val apiModels = (productSelectorService.retrieveProductSelector(
                request
            ) as? ApiResponse.Success)?.body
            // An empty body is still non-null, so it gives Result.success with an empty list
            // rather than a failure.
            if (apiModels != null) {
                // The index is zero-based, so every tracking call below reports position = index
                // + 1 (the first card reports 1). A banner is built only when both backgroundImage
                // and anchor url are present; otherwise it is null.
                val results = apiModels.mapIndexed { index, model ->
                    val omniTrackingBanner = model.banner?.takeIf { it.backgroundImage != null && it.anchor?.url != null }?.let { bannerModel ->
                        OmniTrackingBanner(
                            backgroundImage = bannerModel.backgroundImage!!,
                            text = bannerModel.text ?: "",
                            anchor = bannerModel.anchor!!.url!!,
                            tag = bannerModel.anchor.tag.toString()
                        )
                    }
                    // Each click handler tracks the selected link together with the card position
                    ProductSelectorItem(
                        banner = omniTrackingBanner,
                        header = model.header.toDomain(),
                        content = model.content.toDomain(model.item),
                        footer = model.footer.map { footerModel ->
                            footerModel.toDomain(model.item) {
                                // A footer without an anchor url makes the click do nothing. A
                                // missing tag is sent as "", and a missing header type as
                                // "Infinito".
                                footerModel.anchor?.url?.let { link ->
                                    selectProductSelectorUseCase.select(
                                        SelectProductSelectorUseCaseParams(
                                            anchor = link,
                                            msisdn = model.item ?: "",
                                            action = footerModel.anchor.tag ?: "",
                                            productTaggingInfo = mutableMapOf(),
                                            assetType = model.header.type ?: "Infinito",
                                            position = index + 1
                                        )
                                    )
                                }
                            }
                        }.toMutableList(),
                        bottomTab = model.bottomTabs?.map { tab ->
                            tab.toDomain {
                                // Bottom tabs follow the footer rules: no anchor url means no
                                // tracking call. A null bottomTabs list gives the item an empty
                                // list. The card click differs only in that a missing tag falls
                                // back to "Gestisci" instead of "".
                                tab.anchor?.url?.let { link ->
                                    selectProductSelectorUseCase.select(
                                        SelectProductSelectorUseCaseParams(
                                            anchor = link,
                                            msisdn = model.item ?: "",
                                            action = tab.anchor.tag ?: "",
                                            productTaggingInfo = mutableMapOf(),
                                            assetType = model.header.type ?: "Infinito",
                                            position = index + 1
                                        )
                                    )
                                }
                            }
                        }?.toMutableList() ?: emptyList(),
                        onCardClick = {
                            model.cardAnchor.url?.let { link ->
                                selectProductSelectorUseCase.select(
                                    SelectProductSelectorUseCaseParams(
                                        anchor = link,
                                        msisdn = model.item ?: "",
                                        action = model.cardAnchor.tag ?: "Gestisci",
                                        productTaggingInfo = mutableMapOf(),
                                        assetType = model.header.type ?: "Infinito",
                                        position = index + 1
                                    )
                                )
                            }
                        }
                    )
                }
                // Mapping is eager, so every item is built before success is returned, but no
                // tracking call has run yet.
                Result.success(results)
            } else {
                // The exception carries only the localized message and no cause, so callers cannot
                // tell a non-success response from a null body.
                Result.failure(Exception(stringProvider.getString(R.string.product_selector_descriptive_error)))
            }
        } catch (e: CancellationException) {
            // This catch must stay before the generic Exception catch. CancellationException is an
            // Exception subclass, so it would otherwise be wrapped in a failure and cancellation
            // would stop propagating to the caller.
            throw e
        } catch (e: Exception){
            // Any other exception thrown while calling the service or mapping the response is
            // returned as a failure, not rethrown.
            Result.failure(e)
        }
}
