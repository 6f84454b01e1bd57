/*
 * Converts the recommended SIM numbers response into a list of numbers, each tagged CONSISTENCY or
 * MANUAL and carrying an optional factor id.
 */
package it.vodafone.my190.multifactorauth.data.repository.model

import it.vodafone.my190.multifactorauth.data.remote.model.MFARecommendedSimNumbersApiModel

data class MFARecommendedNumber(
    val value: String,
    val factorId: String? = null,
    val type: NumberType
) {
    enum class NumberType {
        CONSISTENCY, MANUAL
    }

    companion object {
        private fun parseNumberType(type: String): NumberType? {
            // Matching ignores case, so "manual" maps to MANUAL, and any other text gives null.
            return when (type.uppercase()) {
                "CONSISTENCY" -> NumberType.CONSISTENCY
                "MANUAL" -> NumberType.MANUAL
                else -> null
            }
        }

        fun toNumbers(response: MFARecommendedSimNumbersApiModel?): List<MFARecommendedNumber>? {
            return response?.numbers?.map { number ->
                val type = number?.type?.let { parseNumberType(it) }
                val value = number?.value
                // Null entries, missing values and unknown types are removed by filterNotNull, so
                // the list may be empty; it is null only when the response or its numbers list is
                // null.
                if (number != null && value != null && type != null) {
                    MFARecommendedNumber(value, number.factorId, type)
                } else {
                    null
                }

            }?.filterNotNull()
        }
    }
}
