/*
 * Outcome of handling an upload-document-or-association KO: Success carries an optional URL and
 * Error carries nothing.
 */
package it.vodafone.my190.login.identityprovider.domain.models

sealed class HandleUploadDocumentOrAssociationKoResult {

    /**
     * The no-argument constructor is protected, so outside code builds Success only through the
     * url constructor; equals, hashCode and toString depend on url alone.
     */
    class Success protected constructor() : HandleUploadDocumentOrAssociationKoResult() {

        private var url: String? = null

        constructor(url: String?) : this() {
            this.url = url
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false

            if (url != other.url) return false

            return true
        }

        override fun hashCode(): Int {
            // A null url hashes to 0 through Kotlin's nullable hashCode extension, which matches
            // equals treating two null urls as equal.
            return url.hashCode()
        }

        override fun toString(): String {
            return "Success(url=$url)"
        }
    }

    data object Error : HandleUploadDocumentOrAssociationKoResult()
}
