/*
 * Top-level wrapper around MiddleCardsResult. invalidResponse builds a response with httpCode -1
 * whose cluster is an InvalidMiddleCardCluster.
 */
package it.vodafone.my190.banner.middlecards.data.source.remote

import com.google.gson.annotations.SerializedName
import it.vodafone.my190.model.net.BaseResponseObject

class MiddleCardsResponse(
    @SerializedName("result")
    var result: MiddleCardsResult? = null
) : BaseResponseObject() {

    /**
     * Only result is compared. Fields inherited from BaseResponseObject, such as httpCode, are
     * ignored by both equals and hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MiddleCardsResponse) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        return result?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "MiddleCardsResponse(result=$result)"
    }
}

/**
 * Each call builds a new instance. All of its cards are null, so besides httpCode -1 the cluster's
 * type is the only mark that it is invalid.
 */
fun invalidResponse(): MiddleCardsResponse {
    return MiddleCardsResponse().apply {
        httpCode = -1
        result = MiddleCardsResult(
            middleCards = InvalidMiddleCardCluster()
        )
    }
}
