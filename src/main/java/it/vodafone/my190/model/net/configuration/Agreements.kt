/*
 * Holds a consents setup URL and a consents version, defaulting to an empty string and
 * "undefined", behind read-only getters. Equality uses both strings, and hashCode folds them as 31
 * times the URL's hash plus the version's hash, so equal instances hash alike.
 */
package it.vodafone.my190.model.net.configuration

class Agreements(
    private val consentsSetupUrl: String = "",
    private val consentsVersion: String = "undefined"
) {

    fun getConsentsSetupUrl(): String {
        return consentsSetupUrl
    }

    fun getConsentsVersion(): String {
        return consentsVersion
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Agreements) return false

        if (consentsSetupUrl != other.consentsSetupUrl) return false
        if (consentsVersion != other.consentsVersion) return false

        return true
    }

    override fun hashCode(): Int {
        var result = consentsSetupUrl.hashCode()
        result = 31 * result + consentsVersion.hashCode()
        return result
    }

    override fun toString(): String {
        return "Agreements(consentsSetupUrl=$consentsSetupUrl, consentsVersion=$consentsVersion)"
    }

}
