/*
 * Holds a top-up result with value equality: primary and secondary messages, an optional raw
 * animation resource and an error flag. equals treats two models as equal only when all four
 * fields match. hashCode mixes the same four fields, so equal models hash alike.
 */
package com.lorrania.mva10.framework.topup.views

class TopUpResultModel {

    private var primaryMsg: String? = null
    private var secondaryMsg: String? = null
    private var lottieAnimationRawRes: Int? = null
    private var isError = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopUpResultModel) return false

        if (primaryMsg != other.primaryMsg) return false
        if (secondaryMsg != other.secondaryMsg) return false
        if (lottieAnimationRawRes != other.lottieAnimationRawRes) return false
        if (isError != other.isError) return false

        return true
    }

    /**
     * A null message or a null animation resource contributes 0. Fields
     * are combined in the same order as equals, with multiplier 31.
     */
    override fun hashCode(): Int {
        var result = primaryMsg?.hashCode() ?: 0
        result = 31 * result + (secondaryMsg?.hashCode() ?: 0)
        result = 31 * result + (lottieAnimationRawRes?.hashCode() ?: 0)
        result = 31 * result + isError.hashCode()
        return result
    }

    override fun toString(): String {
        return "TopUpResultModel(" +
                "primaryMsg=$primaryMsg, " +
                "secondaryMsg=$secondaryMsg, " +
                "lottieAnimationRawRes=$lottieAnimationRawRes, " +
                "isError=$isError" +
                ")"
    }
}
