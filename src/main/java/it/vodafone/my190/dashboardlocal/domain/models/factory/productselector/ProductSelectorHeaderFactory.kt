/*
 * Builds product selector card headers whose title greets the current user by name from
 * UserUseCase, with separate icons and strings for landline, SIM and family cards.
 */
package it.vodafone.my190.dashboardlocal.domain.models.factory.productselector

import it.vodafone.common.StringProvider
import it.vodafone.common.capitalize
import it.vodafone.common.images.ImageResource
import it.vodafone.my190.R
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorItemHeader
import it.vodafone.my190.domain.user.UserItem
import it.vodafone.my190.domain.user.UserUseCase

class ProductSelectorHeaderFactory(
    private val userUseCase: UserUseCase,
    private val stringProvider: StringProvider
) {

    private fun buildHeader(
        imageRes: Int,
        cardName: Int?,
        cardNameSimple: Int?,
        subTitle: String?,
        desc: String?
    ): ProductSelectorItemHeader {
        // The user name is read on every call, so each header uses the name held at build time.
        val currentUser = userUseCase.user.name

        // A nonempty name needs cardName, which is formatted with the capitalized name. An empty
        // or null name needs cardNameSimple. Any other case, such as a name with a null cardName,
        // gives an empty title.
        val headerTitle = when {
            !currentUser.isNullOrEmpty() && cardName != null -> stringProvider.getFormattedString(
                cardName,
                *arrayOf(currentUser.capitalize())
            )

            currentUser.isNullOrEmpty() && cardNameSimple != null -> stringProvider.getString(
                cardNameSimple
            )

            else -> ""
        }

        return ProductSelectorItemHeader(
            icon = ImageResource.Local(resource = imageRes),
            title = headerTitle,
            msisdn = subTitle.orEmpty(),
            info = desc.orEmpty()
        )
    }

    /**
     * Both variants use msisdn as the subtitle; only landlines carry a description, which is
     * connectionType or an empty string.
     */
    fun createHeader(userItem: UserItem, connectionType: String?) =
        if (userItem.isLandline) buildHeader(
            imageRes = R.drawable.ic_landline,
            cardName = R.string.product_selector_landline_card_name,
            cardNameSimple = R.string.product_selector_landline_card_name_simple,
            subTitle = userItem.msisdn,
            desc = connectionType.orEmpty()
        )
        else buildHeader(
            imageRes = R.drawable.ic_smartphone,
            cardName = R.string.product_selector_sim_card_name,
            cardNameSimple = R.string.product_selector_sim_card_name_simple,
            subTitle = userItem.msisdn,
            desc = null
        )

    /**
     * Both title resources are null, so the family header title is always empty, and the family
     * card name goes in the msisdn slot as the subtitle.
     */
    fun createFamilyHeader() = buildHeader(
        imageRes = R.drawable.ic_family,
        subTitle = stringProvider.getString(R.string.product_selector_family_card_name),
        cardName = null,
        cardNameSimple = null,
        desc = null
    )

}
