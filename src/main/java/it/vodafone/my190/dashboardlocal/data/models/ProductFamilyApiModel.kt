/*
 * Describes a product family as Gson reads it: its dates, status and type, an optional landline,
 * and a list of members, each held in a nested Landline or Member object. Nothing here maps to a
 * domain model. The outer class and both nested classes only give field-wise equals, hashCode and
 * toString. Equality of the outer object goes through the nested overrides, because landline and
 * members are compared with their own equals.
 */
package it.vodafone.my190.dashboardlocal.data.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON key landlineInfo is bound to the property landline, so search by the key when tracing
 * server data. Every field is nullable.
 */
class ProductFamilyApiModel(
    @SerializedName("actionUrl") val actionUrl: String?,
    @SerializedName("creationDate") val creationDate: String?,
    @SerializedName("expirationDate") val expirationDate: String?,
    @SerializedName("landlineInfo") val landline: Landline?,
    @SerializedName("members") val members: List<Member>?,
    @SerializedName("status") val status: String?,
    @SerializedName("totalMembers") val totalMembers: Int?,
    @SerializedName("type") val type: String?,
    @SerializedName("typeId") val typeId: String?
) {
    /**
     * Wraps the single item field of the landlineInfo object. Two Landline values are equal when
     * their items are equal, both null included, and the hash is the item's hash or 0.
     */
    class Landline(
        @SerializedName("item") val item: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Landline) return false

            if (item != other.item) return false

            return true
        }

        override fun hashCode(): Int {
            return item?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Landline(item=$item)"
        }
    }

    /**
     * One member of the family. Its statusInvitation property is read from the JSON key
     * invitationStatus, and every field is nullable.
     */
    class Member(
        @SerializedName("customerId") val customerId: String?,
        @SerializedName("expirationDate") val expirationDate: String?,
        @SerializedName("fullName") val fullName: String?,
        @SerializedName("invitationId") val invitationId: String?,
        @SerializedName("item") val item: String?,
        @SerializedName("joinStartDate") val joinStartDate: String?,
        @SerializedName("membershipType") val membershipType: String?,
        @SerializedName("invitationStatus") val statusInvitation: String?
    ) {
        /**
         * The eight fields are compared in declaration order, stopping at the first mismatch.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Member) return false

            if (customerId != other.customerId) return false
            if (expirationDate != other.expirationDate) return false
            if (fullName != other.fullName) return false
            if (invitationId != other.invitationId) return false
            if (item != other.item) return false
            if (joinStartDate != other.joinStartDate) return false
            if (membershipType != other.membershipType) return false
            if (statusInvitation != other.statusInvitation) return false

            return true
        }

        override fun hashCode(): Int {
            var result = customerId?.hashCode() ?: 0
            result = 31 * result + (expirationDate?.hashCode() ?: 0)
            result = 31 * result + (fullName?.hashCode() ?: 0)
            result = 31 * result + (invitationId?.hashCode() ?: 0)
            result = 31 * result + (item?.hashCode() ?: 0)
            result = 31 * result + (joinStartDate?.hashCode() ?: 0)
            result = 31 * result + (membershipType?.hashCode() ?: 0)
            result = 31 * result + (statusInvitation?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Member(customerId=$customerId, expirationDate=$expirationDate, fullName=$fullName, " +
                "invitationId=$invitationId, item=$item, joinStartDate=$joinStartDate, " +
                "membershipType=$membershipType, statusInvitation=$statusInvitation)"
        }
    }

    /**
     * members is compared as a List, so two families are equal only when their member lists have
     * the same length and equal Members at each position. Order matters, and a null list differs
     * from an empty one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductFamilyApiModel) return false

        if (actionUrl != other.actionUrl) return false
        if (creationDate != other.creationDate) return false
        if (expirationDate != other.expirationDate) return false
        if (landline != other.landline) return false
        if (members != other.members) return false
        if (status != other.status) return false
        if (totalMembers != other.totalMembers) return false
        if (type != other.type) return false
        if (typeId != other.typeId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = actionUrl?.hashCode() ?: 0
        result = 31 * result + (creationDate?.hashCode() ?: 0)
        result = 31 * result + (expirationDate?.hashCode() ?: 0)
        result = 31 * result + (landline?.hashCode() ?: 0)
        // A list's hash combines its elements' hashes in order, so it follows Member.hashCode; a
        // null list adds 0, while an empty list adds 1.
        result = 31 * result + (members?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        // totalMembers is an Int and serves as its own hash, so a null count and a count of 0 both
        // add 0. For example, 3 members adds 3 after the prior result is multiplied by 31.
        result = 31 * result + (totalMembers ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (typeId?.hashCode() ?: 0)
        return result
    }

    /**
     * landline and members print through the nested toString overrides, so members shows as a
     * bracketed list of Member(...) entries.
     */
    override fun toString(): String {
        return "ProductFamilyApiModel(actionUrl=$actionUrl, creationDate=$creationDate, " +
            "expirationDate=$expirationDate, landline=$landline, members=$members, status=$status, " +
            "totalMembers=$totalMembers, type=$type, typeId=$typeId)"
    }
}
