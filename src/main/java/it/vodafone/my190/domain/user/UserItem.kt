/*
 * Represents one linked line: an msisdn, a type string turned into typeCode once at construction,
 * and optional extras. Instances come only from empty() or fromItem. Equality and hashing use
 * msisdn and typeCode, so the optional fields never affect them.
 */
package it.vodafone.my190.domain.user

import it.vodafone.my190.authentication.data.model.Item
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class UserItem private constructor(

    val msisdn: String,

    @Type val type: String,
    val instantMsisdn: String? = null,
    val encryptedMsisdn: String? = null,
    val planType: String? = null,
) {

    @Retention(AnnotationRetention.SOURCE)
    annotation class Type

    // 0 = prepaid, 1 = landline, 2 = contract
    private val typeCode: Int = when (type) {
        "landline" -> 1
        "contract" -> 2
        else -> 0
    }

    val isContract: Boolean get() = typeCode == 2

    val isLandline: Boolean get() = typeCode == 1

    val isPrepaid get() = typeCode == 0

    /**
     * False when planType is null or anything other than exactly "postpaid".
     */
    val isPostpaid get() = planType?.let { it == "postpaid" } ?: false

    fun hasInstantMsisdn() = isLandline && !instantMsisdn.isNullOrEmpty()

    fun belongToType(@Type type: String?) = this.type.equals(type, ignoreCase = true)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || UserItem::class.java != other::class.java) return false

        other as UserItem

        if (typeCode != other.typeCode) return false
        return msisdn == other.msisdn
    }

    /**
     * Uses the same two fields as equals, so equal items hash alike.
     */
    override fun hashCode() = 31 * msisdn.hashCode() + typeCode

    companion object {

        fun empty() = UserItem("", "")

        /**
         * A null value or type becomes an empty string.
         */
        fun fromItem(item: Item) = UserItem(item.value.orEmpty(), item.type.orEmpty(), item.instantMsisdn, item.encryptedValue, item.planType)
    }
}
