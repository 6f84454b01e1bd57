/*
 * Holds tutorial content as a list of cards plus one bottom button. Each card has an optional
 * header with text, an image and a download link, and every field is nullable and mutable.
 */
package it.vodafone.my190.tutorial.data.models

import it.vodafone.common.images.ImageResource

data class GenericTutorialDataModel(
    var cards: List<Card>?,
    var button: Button?
) {
    data class Card(
        var header: Header?
    ) {
        data class Header(
            var description: String?,
            var downloadCta: DownloadCta?,
            var image: ImageResource?,
            var subTitle: String?,
            var title: String?
        ) {
            /**
             * Has the same four fields as Button but is a separate type nested in the header.
             */
            data class DownloadCta(
                var actionURL: String?,
                var label: String?,
                var backgroundColor: String?,
                var fontColor: String?
            )
        }
    }

    data class Button(
        var actionURL: String?,
        var label: String?,
        var backgroundColor: String?,
        var fontColor: String?
    )
}
