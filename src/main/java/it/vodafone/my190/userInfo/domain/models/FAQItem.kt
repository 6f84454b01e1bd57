/*
 * Holds one question paired with an ordered list of answer strings.
 */
package it.vodafone.my190.userInfo.domain.models

data class FAQItem (
    val question : String,
    val answers: List<String>
)
