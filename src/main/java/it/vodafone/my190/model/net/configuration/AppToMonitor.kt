/*
 * Pairs an Android app id with an id, both defaulting to empty strings, and gives value equality
 * over both fields. hashCode combines them as 31 times the app id's hash plus the id's hash,
 * consistent with equals.
 */
package it.vodafone.my190.model.net.configuration

class AppToMonitor(
    private val androidAppId: String = "",
    private val id: String = ""
) {

    fun getAndroidAppId(): String {
        return androidAppId
    }

    fun getId(): String {
        return id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppToMonitor) return false

        if (androidAppId != other.androidAppId) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = androidAppId.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppToMonitor(androidAppId=$androidAppId, id=$id)"
    }
}
