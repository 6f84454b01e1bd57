/*
 * Pairs a formatted credit amount with its unit. Because the constructor is private, every
 * instance comes from create, which returns null for a null value or a blank unit.
 */
package it.vodafone.my190.residualcredit

import it.vodafone.common.locale.formatWithSuffix

class ResidualCredit private constructor(val amount: String, val unit: String) {
    companion object {
        fun create(value: Double?, unit: String?) = if (value != null && !unit.isNullOrBlank())
            ResidualCredit(value.formatWithSuffix(minDigits = 2), unit)
        else null
    }
}
