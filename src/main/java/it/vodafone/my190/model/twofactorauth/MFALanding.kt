/*
 * Turns an MFALandingDto into a landing screen model made of one header and a list of sections,
 * each holding cards. Text and icon fields are copied one by one. Because the constructor is
 * private, fromDto is the only way to build an instance.
 */
package it.vodafone.my190.model.twofactorauth

import it.vodafone.my190.mobileservices.models.MFALandingDto

class MFALanding private constructor(val header: Header, val sections: List<Section>) {
    companion object {
        fun fromDto(dto: MFALandingDto): MFALanding {
            val sections = ArrayList<Section>()
            // A null sections list gives a landing with no sections, and a null cards list gives
            // that section an empty list. The DTO's order is kept.
            dto.sections?.forEach {
                val cards = ArrayList<Section.Card>()
                it.cards?.forEach {
                    cards.add(Section.Card(
                        iconUrl = it.iconUrl,
                        subtitle = it.subtitle,
                        title = it.title
                    ))
                }

                sections.add(
                    Section(
                        title = it.title,
                        subtitle = it.subtitle,
                        cards = cards
                    )
                )
            }
            // The header is created even when dto.header is null, and in that case all four of its
            // fields are null.
            return MFALanding(
                header = Header(
                    title = dto.header?.title,
                    subtitle = dto.header?.subtitle,
                    primaryCTA = dto.header?.primaryCTA,
                    secondaryCTA = dto.header?.secondaryCTA
                ),
                sections = sections
            )
        }
    }

    data class Header(
        val primaryCTA: String?,
        val secondaryCTA: String?,
        val subtitle: String?,
        val title: String?
    )

    data class Section(
        val cards: List<Card>,
        val title: String?,
        val subtitle: String?
    ) {
        data class Card(
            val iconUrl: String?,
            val subtitle: String?,
            val title: String?
        )
    }
}
