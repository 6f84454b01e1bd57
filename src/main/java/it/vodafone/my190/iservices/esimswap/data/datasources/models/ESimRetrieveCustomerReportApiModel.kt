/*
 * Gson model of a customer report in which every field is a nullable string, so any field absent
 * from the JSON arrives as null. Because it implements java.io.Serializable, it can be passed
 * wherever Java serialization is used, such as Android Bundle extras.
 */
package it.vodafone.my190.iservices.esimswap.data.datasources.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Dates such as dateOfBirth and idCardExpirationDate stay as raw strings. No parsing or format
 * check happens here.
 */
data class ESimRetrieveCustomerReportApiModel(
    @SerializedName("address") val address: String?,
    @SerializedName("companyName") val companyName: String?,
    @SerializedName("countryOfBirth") val countryOfBirth: String?,
    @SerializedName("dateOfBirth") val dateOfBirth: String?,
    @SerializedName("digitalAddress") val digitalAddress: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("familyName") val familyName: String?,
    @SerializedName("fiscalNumber") val fiscalNumber: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("idCard") val idCard: String?,
    @SerializedName("idCardExpirationDate") val idCardExpirationDate: String?,
    @SerializedName("ivaCode") val ivaCode: String?,
    @SerializedName("mobilePhone") val mobilePhone: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("placeOfBirth") val placeOfBirth: String?,
    @SerializedName("registeredOffice") val registeredOffice: String?,
    @SerializedName("spidCode") val spidCode: String?,
    @SerializedName("documentType") val documentType: String?,
) : Serializable
