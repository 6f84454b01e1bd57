/*
 * Builds the two welcome-page models from fixed string and drawable resources. Titles and button
 * text are resolved through the injected StringProvider, while step items keep raw resource ids.
 * Both methods have the same shape: a three-item steps list, then a model whose proceed button
 * uses the same string resource in either flow. Nothing is cached between calls, so each call
 * builds a new model.
 */
package it.vodafone.my190.iservices.esimswap.data.datasources.local

import it.vodafone.common.StringProvider
import it.vodafone.my190.R
import it.vodafone.my190.iservices.esimswap.data.datasources.ESimSwapWelcomePageDataSource
import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimSwapWelcomePageDataModel
import it.vodafone.my190.iservices.esimswap.data.datasources.models.WelcomePageItem

/**
 * Holds no state besides the provider, so repeated calls return equal content.
 */
class ESimSwapWelcomePageStaticDataSourceImpl(
    private val stringProvider: StringProvider
) : ESimSwapWelcomePageDataSource {

    override fun getFiscalCodeWelcomePageData(): ESimSwapWelcomePageDataModel {

        // Step items store string resource ids rather than resolved text, so whoever renders the
        // list must resolve them. The order of the array sets the order in which the steps are
        // shown.
        val stepsList = arrayOf(
            WelcomePageItem(R.string.esim_swap_fiscal_code_welcome_page_original_copy_note, R.drawable.ic_profile),
            WelcomePageItem(R.string.esim_swap_fiscal_code_welcome_page_inside_plastic_case_note, R.drawable.ic_accounts_reunite),
            WelcomePageItem(R.string.esim_swap_fiscal_code_welcome_page_visibility_note, R.drawable.ic_viewed_64)
        ).toList()

        return ESimSwapWelcomePageDataModel(
            pageTitle = stringProvider.getString(R.string.esim_swap_fiscal_code_welcome_page_title),
            cardTitle = stringProvider.getString(R.string.esim_swap_fiscal_code_welcome_page_card_title),
            cardSubTitle = stringProvider.getString(R.string.esim_swap_fiscal_code_welcome_page_card_subtitle),
            contentList = stepsList,
            buttonText = stringProvider.getString(R.string.esim_swap_welcome_page_proceed_button_text),
        )
    }

    /**
     * Mirrors the fiscal-code variant using identity-document resources. The icons are the same
     * and so is the proceed button string.
     */
    override fun getIdentityDocumentWelcomePageData(): ESimSwapWelcomePageDataModel {
        val stepsList = arrayOf(
            WelcomePageItem(R.string.esim_swap_identity_document_welcome_page_original_copy_note, R.drawable.ic_profile),
            WelcomePageItem(R.string.esim_swap_identity_document_welcome_page_inside_plastic_case_note, R.drawable.ic_accounts_reunite),
            WelcomePageItem(R.string.esim_swap_identity_document_welcome_page_visibility_note, R.drawable.ic_viewed_64)
        ).toList()
        return ESimSwapWelcomePageDataModel(
            pageTitle = stringProvider.getString(R.string.esim_swap_identity_document_welcome_page_title),
            cardTitle = stringProvider.getString(R.string.esim_swap_identity_document_welcome_page_card_title),
            cardSubTitle = stringProvider.getString(R.string.esim_swap_identity_document_welcome_page_card_subtitle),
            contentList = stepsList,
            buttonText = stringProvider.getString(R.string.esim_swap_welcome_page_proceed_button_text),
        )
    }

}
