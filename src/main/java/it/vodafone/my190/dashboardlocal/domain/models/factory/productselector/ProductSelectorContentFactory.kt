/*
 * Builds the body rows of product selector cards from user, credit, offer and invoice data, and
 * resolves every label through the injected StringProvider. createContent picks a builder by
 * userItem.isLandline. Landline cards show the invoice amount plus a fixed unlimited row. SIM
 * cards show residual credit followed by at most one data counter row, whose kind depends on the
 * offer. createFamilyContent builds a separate one-row body for a product family, and the factory
 * keeps no state between calls.
 */
package it.vodafone.my190.dashboardlocal.domain.models.factory.productselector

import it.vodafone.common.StringProvider
import it.vodafone.common.containsIgnoreCase
import it.vodafone.common.images.ImageResource
import it.vodafone.my190.R
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ContentType
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductFamily
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorContent
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorCounter
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorItemContent
import it.vodafone.my190.domain.user.UserItem
import it.vodafone.my190.invoice.data.repository.model.Invoice
import it.vodafone.my190.model.utils.reformatDate
import it.vodafone.my190.residualcredit.ResidualCredit
import it.vodafone.my190.user.item.data.repository.model.offer.Offer

class ProductSelectorContentFactory(private val stringProvider: StringProvider) {
    /**
     * Returns exactly two rows, bill first and then residual. With a null invoice or amount, the
     * bill row shows "--" and is not negative; an amount of "-12.50" becomes "-12.50€" with
     * isNegativeAmount true.
     */
    private fun buildLandlineContents(invoice: Invoice?): List<ProductSelectorItemContent> {
        val billContent = ProductSelectorItemContent(
            iconRes = ImageResource.Local(R.drawable.ic_bill),
            title = stringProvider.getString(R.string.product_selector_landline_title),
            contentType = ContentType.WITHOUT_PROGRESS,
            description = invoice?.amount?.plus("€") ?: "--",
            isNegativeAmount = invoice?.amount?.startsWith("-") ?: false,
            info = stringProvider.getString(R.string.product_selector_landline_amount_desc)
        )

        // The residual row does not depend on the invoice: it always shows the unlimited label
        // with a full bar of 100.
        val residualContent = ProductSelectorItemContent(
            iconRes = ImageResource.Local(R.drawable.ic_data),
            title = stringProvider.getString(R.string.product_selector_landline_residual_title),
            contentType = ContentType.WITH_PROGRESS,
            description = stringProvider.getString(R.string.landline_unlimited_label),
            progress = 100
        )

        return listOf(billContent, residualContent)
    }

    private fun buildSimContents(
        residualCredit: ResidualCredit?,
        offer: Offer?
    ): List<ProductSelectorItemContent> {
        // Takes the first offer counter whose unitLabel contains the localized counter title, as
        // checked by containsIgnoreCase. A counter with a null unitLabel never matches, and a null
        // offer or counter list leaves counter null.
        val counter = offer?.counters?.find {
            it.unitLabel?.containsIgnoreCase(stringProvider.getString(R.string.product_selector_sim_counter_title)) == true
        }
        val remainingQuota = counter?.remainingQuota
        val totalQuota = counter?.totalQuota
        val unitLabel = counter?.unit

        val amountContent = ProductSelectorItemContent(
            iconRes = ImageResource.Local(R.drawable.ic_amount),
            title = stringProvider.getString(R.string.product_selector_sim_amount_title),
            contentType = ContentType.WITHOUT_PROGRESS,
            description = residualCredit?.amount?.plus("€") ?: "--",
            isNegativeAmount = residualCredit?.amount?.startsWith("-") ?: false,
            info = stringProvider.getString(R.string.product_selector_sim_amount_desc)
        )

        // The credit row is always first, and at most one counter row is appended below it by the
        // branches that follow.
        val contentList = mutableListOf(amountContent)

        // A missing offer yields an ERROR row, which takes precedence over every counter branch.
        if (offer == null) {
            val errorContent = ProductSelectorItemContent(
                iconRes = ImageResource.Local(R.drawable.ic_data),
                title = stringProvider.getString(R.string.product_selector_sim_counter_title),
                contentType = ContentType.ERROR
            )
            contentList.add(errorContent)
            return contentList
        }

        if (counter != null && counter.unlimited) {
            // An unlimited counter is shown as a full bar with the unlimited label, and its quota
            // fields are not read. The info placeholder gets offer.expirationDate passed to
            // reformatDate with patterns dd/MM/yyyy and dd/MM, or an empty string when that
            // returns null.
            val unlimitedCounterContent = ProductSelectorItemContent(
                iconRes = ImageResource.Local(R.drawable.ic_data),
                title = stringProvider.getString(R.string.product_selector_sim_counter_title),
                contentType = ContentType.WITH_PROGRESS,
                description = stringProvider.getString(R.string.illimitati_label),
                progress = 100,
                info = stringProvider.getFormattedString(
                    R.string.product_selector_counter_desc,
                    *arrayOf(
                        reformatDate(
                            offer.expirationDate,
                            "dd/MM/yyyy",
                            "dd/MM"
                        ) ?: ""
                    )
                )
            )
            contentList.add(unlimitedCounterContent)
            return contentList
        }

        // A limited counter row is added only when remaining quota, total quota and unit are all
        // present; if any of them is null, or no counter matched, the list ends with the credit
        // row alone.
        if (remainingQuota != null && totalQuota != null && unitLabel != null) {
            val counterContent = ProductSelectorItemContent(
                iconRes = ImageResource.Local(R.drawable.ic_data),
                title = stringProvider.getString(R.string.product_selector_sim_counter_title),
                contentType = ContentType.WITH_PROGRESS,
                amountValue = ProductSelectorCounter(
                    unit = unitLabel,
                    remainingQuota = remainingQuota,
                    totalQuota = totalQuota
                ),
                info = stringProvider.getFormattedString(
                    R.string.product_selector_counter_desc,
                    *arrayOf(
                        reformatDate(
                            offer.expirationDate,
                            "dd/MM/yyyy",
                            "dd/MM"
                        ) ?: ""
                    )
                )
            )
            contentList.add(counterContent)
        }

        return contentList
    }

    fun createContent(
        userItem: UserItem,
        residualCredit: ResidualCredit?,
        offer: Offer?,
        invoice: Invoice?
    ): ProductSelectorContent.Default {
        // isLandline alone decides the builder, so residualCredit and offer are ignored for
        // landlines and invoice is ignored for SIMs.
        return ProductSelectorContent.Default(
            basePlanItems = if (userItem.isLandline) buildLandlineContents(invoice)
            else buildSimContents(residualCredit, offer)
        )
    }

    fun createFamilyContent(productFamily: ProductFamily): ProductSelectorContent {
        // The title is the localized prefix, one space, then activationDate exactly as given, with
        // no reformatting.
        val title =
            stringProvider.getString(R.string.product_selector_family_content_title) + " " + productFamily.activationDate
        // Uses the singular only for exactly one member: 1 gives "1 membro", while 0 or 3 give "0
        // membri" and "3 membri".
        val membersText = "${productFamily.membersCount} " + if (productFamily.membersCount == 1) "membro" else "membri"
        val content = ProductSelectorItemContent(
            contentType = ContentType.WITHOUT_PROGRESS,
            title = title,
            description = membersText,
            info = stringProvider.getString(R.string.product_selector_family_content_info)
        )
        // The family body always holds this one row, and no icon is passed for it.
        return ProductSelectorContent.Default(listOf(content))
    }
}
