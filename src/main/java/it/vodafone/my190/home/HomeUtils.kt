/*
 * Stateless helpers that turn home data and stored state into strings and yes/no decisions for the
 * home screen.
 */
package it.vodafone.my190.home

import android.text.TextUtils

import it.vodafone.my190.banner.data.BannerData
import it.vodafone.my190.mobileservices.remoteconfig.getTutorialOnVersions
import it.vodafone.my190.model.net.configuration.HomeConfigurations
import it.vodafone.my190.storage.StorageManager

/**
 * Returns null for a null list or when no banner yields target JSON. Otherwise it returns the
 * list's toString, e.g. "[x, y]".
 */
fun collectBannerIds(bannerDataList: List<BannerData>?): String? {
    return bannerDataList?.mapNotNull {  bannerData -> bannerData.buildTargetJson() }?.let {
        if (it.isEmpty()) null else it.toString()
    }
}

/**
 * True only when the configuration exists and has an OVERLAY section, and homeType and msisdn are
 * both non-null and non-empty.
 */
fun canShowOverlay(homeType: String?, msisdn: String?, homeConfigurations: HomeConfigurations?): Boolean {
    return (homeConfigurations?.hasSection("OVERLAY") ?: false) && !TextUtils.isEmpty(homeType) && !TextUtils.isEmpty(
        msisdn
    )
}

/**
 * True when no tutorial version is stored yet (empty string). It is also true when the remote list
 * contains 14.4.0 and the stored version differs. A null list counts as false, and the !! throws
 * if storage returns null.
 */
fun shouldShowUpgradePrompt(): Boolean {
    val latestTutorialVersionViewed: String = StorageManager.getInstance().getLatestTutorialVersionViewed()!!
    return (
        !latestTutorialVersionViewed.isNotEmpty() || (
            getTutorialOnVersions()?.let {
            it.contains("14.4.0")
                    && latestTutorialVersionViewed != "14.4.0"
            }
        ) == true
        )
}

/**
 * Joins with commas and " e " before the last item, so ["a","b","c"] builds "a, b, ", drops the
 * last ", ", then appends " e c". The result is "Home:Errore generico server a, b e c". A single
 * error is used as is, and an empty list leaves a trailing space.
 */
fun formatErrors(errors: List<String>): String {
    val errorMessage: String = if (errors.size == 1) {
        errors[0]
    } else {
        val result = StringBuilder()
        val n: Int = errors.size
        for ((i, error) in errors.withIndex()) {
            if (i + 1 == n) {
                val lastCommaIndex: Int = result.lastIndexOf(", ")
                if (lastCommaIndex >= 0) {
                    result.delete(lastCommaIndex, lastCommaIndex + 2)
                }
                result.append(" e ").append(error)
            } else {
                result.append(error).append(", ")
            }
        }
        result.toString()
    }
    return String.format("%s %s", "Home:Errore generico server", errorMessage)
}
