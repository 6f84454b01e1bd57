/*
 * Converts AgreementsDto to Agreements; a null dto or a null setup URL falls back to defaults,
 * while consentsVersion passes through unchanged.
 */
@file:JvmName("AgreementsKt")

package it.vodafone.my190.model.net.configuration

import it.vodafone.my190.mobileservices.models.AgreementsDto

fun toAgreements(dto: AgreementsDto?): Agreements =
    dto?.let {
        Agreements(
            consentsSetupUrl = dto.consentsSetupUrl ?: "",
            consentsVersion = dto.consentsVersion
        )
    } ?: Agreements()
