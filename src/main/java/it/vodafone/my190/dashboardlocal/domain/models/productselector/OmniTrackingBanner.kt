/*
 * Holds the image, text, deep-link anchor and tag for a banner on a product selector card, with a
 * shared default instance in its companion.
 */
package it.vodafone.my190.dashboardlocal.domain.models.productselector

data class OmniTrackingBanner(
    val backgroundImage: String,
    val text: String,
    val anchor: String,
    val tag: String,
) {
        // Fallback banner that opens the omnitracking page
        companion object {
            /**
             * ProductSelectorItem leaves its banner null unless a caller passes one, such as this
             * instance.
             */
            val defaultBanner = OmniTrackingBanner(
                backgroundImage = "https://consumer-pre.app.example/content/dam/productselector/Frame%203065@3x.png",
                text = "",
                anchor = "myapp://view/hybrid?pageURL=https%3A%2F%2Fconsumer.app.example%2Fcontent%2Fconsumer%2Fapp%2Fomnitracking.html%3FnoLoader%3Dtrue&overlayType=forced&x-a=authenticated&x-t=all&ecmp=",
                tag = ""
            )
        }
    }
