package it.vodafone.my190.multifactorauth.ui.numberselection

import it.vodafone.my190.multifactorauth.data.repository.model.MFAUserInfo
import it.vodafone.my190.multifactorauth.utils.removeItalianPrefix

/**
 * Represents a factor (number) used during the mfa process, containing both the
 * user-friendly number and internal factor id.
 */
class Factor (
    val factorId: String? = null,
    val number: String
) {
    /**
     * Two factors with the same number but different or missing ids are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Factor) return false

        if (factorId != other.factorId) return false
        if (number != other.number) return false

        return true
    }

    override fun hashCode(): Int {
        // A null factorId hashes to 0 through Kotlin's nullable hashCode, so this never throws.
        var result = factorId.hashCode()
        result = 31 * result + number.hashCode()
        return result
    }

    override fun toString(): String {
        return "Factor(factorId=$factorId, number=$number)"
    }

    companion object {
        /**
         * Maps an [MFAUserInfo.FactorNumber] to a [Factor], passing its number
         * through [removeItalianPrefix].
         *
         * @param factor The [MFAUserInfo.FactorNumber] to map.
         * @return The mapped [Factor], or null if the input is null.
         */
        fun fromFactorNumber(factor: MFAUserInfo.FactorNumber?): Factor? {
            return if(factor != null) {
                // The number is stored without the Italian prefix, so equality compares stripped
                // numbers.
                Factor(
                    factorId = factor.id,
                    number = factor.number.removeItalianPrefix()
                )
            } else null
        }
    }
}
