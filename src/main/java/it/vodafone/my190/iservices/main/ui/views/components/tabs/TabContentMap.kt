/*
 * Builds the table that tells the iService screen which content to show for each section, keyed by
 * IServiceSectionEnum. Each entry wraps a lambda in IServiceContentType.LegacyUIContent, so
 * building the map creates no fragment. A fragment is made from the state captured here only when
 * its lambda runs. Two sections get native fragments fed state.icmp and state.ecmp. The other five
 * load HybridScrollableFragment with a page address chosen by resolveAnchorUrl.
 */
package it.vodafone.my190.iservices.main.ui.views.components.tabs

import it.vodafone.my190.hybrid.hybridscrollable.HybridScrollableFragment
import it.vodafone.my190.iservices.activeoffers.ActiveOffersFragment
import it.vodafone.my190.iservices.infosim.InfoSimFragment
import it.vodafone.my190.iservices.iserviceenum.IServiceSectionEnum
import it.vodafone.my190.iservices.main.data.models.IServiceContentType
import it.vodafone.my190.iservices.main.data.models.resolveAnchorUrl
import it.vodafone.my190.iservices.main.ui.models.LocalIServiceState
import it.vodafone.my190.mobileservices.remoteconfig.getIServicePageUrls

/**
 * A new HashMap is returned on every call, so a caller that keeps an older map keeps lambdas bound
 * to the older state object. A lookup for a section not listed here returns null.
 */
fun createTabContentMap(state: LocalIServiceState): HashMap<IServiceSectionEnum, IServiceContentType> =
    hashMapOf(
        IServiceSectionEnum.ACTIVE_OFFERS to IServiceContentType.LegacyUIContent {
            ActiveOffersFragment.newInstance(state.icmp, state.ecmp)
        },
        IServiceSectionEnum.OFFERS to IServiceContentType.LegacyUIContent {
            // The page list is read through getIServicePageUrls when the lambda runs, not when the
            // map is made. Unlike the sections below, offers passes state.tabItem as the selected
            // tab rather than the focused tab's name.
            HybridScrollableFragment.newInstance(
                resolveAnchorUrl(
                    type = "offers",
                    selectedItemTab = state.tabItem,
                    anchorUrl = state.anchorUrl,
                    pageUrlList = getIServicePageUrls()
                ), true
            )
        },
        IServiceSectionEnum.INFO_SIM to IServiceContentType.LegacyUIContent {
            InfoSimFragment.newInstance(state.icmp, state.ecmp)
        },
        IServiceSectionEnum.INVOICES to IServiceContentType.LegacyUIContent {
            // The remaining hybrid sections share one shape and differ only in the type string
            // passed to resolveAnchorUrl, so adding a hybrid section means adding an entry with
            // its own type.
            HybridScrollableFragment.newInstance(
                resolveAnchorUrl(
                    type = "invoices",
                    selectedItemTab = state.focusedIServiceTab.name,
                    anchorUrl = state.anchorUrl,
                    pageUrlList = getIServicePageUrls()
                ), true
            )
        },

        IServiceSectionEnum.COSTS to IServiceContentType.LegacyUIContent {
            HybridScrollableFragment.newInstance(
                resolveAnchorUrl(
                    type = "costs",
                    selectedItemTab = state.focusedIServiceTab.name,
                    anchorUrl = state.anchorUrl,
                    pageUrlList = getIServicePageUrls()
                ), true
            )
        },
        IServiceSectionEnum.TRAFFIC to IServiceContentType.LegacyUIContent {
            HybridScrollableFragment.newInstance(
                resolveAnchorUrl(
                    type = "traffic",
                    selectedItemTab = state.focusedIServiceTab.name,
                    anchorUrl = state.anchorUrl,
                    pageUrlList = getIServicePageUrls()
                ), true
            )
        },
        IServiceSectionEnum.CREDIT to IServiceContentType.LegacyUIContent {
            HybridScrollableFragment.newInstance(
                resolveAnchorUrl(
                    type = "credit",
                    selectedItemTab = state.focusedIServiceTab.name,
                    anchorUrl = state.anchorUrl,
                    pageUrlList = getIServicePageUrls()
                ), true
            )
        },
        IServiceSectionEnum.FAMILY to IServiceContentType.LegacyUIContent {
            HybridScrollableFragment.newInstance(
                resolveAnchorUrl(
                    type = "iservice-family-member",
                    selectedItemTab = state.focusedIServiceTab.name,
                    anchorUrl = state.anchorUrl,
                    pageUrlList = getIServicePageUrls()
                ), true
            )
        }
    )
