/*
 * Marker interface with no members, implemented by the summary-page tagging helpers.
 */
package it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels.helpers

interface ESimSwapTaggingHelper
