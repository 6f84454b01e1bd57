/*
 * Maps the JSON body of a multi-factor enrollment response onto nested data classes that Gson
 * fills by reflection. The root holds one optional challenge, which groups an authorization pair,
 * the factor with its email or SMS profile, and separate create and validate results for each
 * channel. Every property is nullable and defaults to null, so a key missing from the JSON leaves
 * its property null, and callers must null-check each level before reading deeper.
 */
package it.vodafone.my190.multifactorauth.data.remote.model.enrollment

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor
 * that Gson can call before setting fields.
 */
data class MFAEnrollmentResponseApiModel(

	@field:SerializedName("challenge")
	var challenge: Challenge? = null
) {

	/**
	 * Email and SMS have distinct create and validate result types, so one channel's results can
	 * be present while the other's stay null.
	 */
	data class Challenge(

		@field:SerializedName("authorization")
		var authorization: Authorization? = null,

		@field:SerializedName("createResultEmail")
		var createResultEmail: CreateResultEmail? = null,

		@field:SerializedName("createResultSms")
		var createResultSms: CreateResultSms? = null,

		@field:SerializedName("factor")
		var factor: Factor? = null,

		@field:SerializedName("id")
		var id: String? = null,

		@field:SerializedName("status")
		var status: String? = null,

		@field:SerializedName("validateResultEmail")
		var validateResultEmail: ValidateResultEmail? = null,

		@field:SerializedName("validateResultSms")
		var validateResultSms: ValidateResultSms? = null
	) {
		data class Authorization(

			@field:SerializedName("header")
			var header: String? = null,

			@field:SerializedName("token")
			var token: String? = null
		)

		data class CreateResultEmail(

			@field:SerializedName("tbd")
			var tbd: String? = null
		)

		data class CreateResultSms(

			@field:SerializedName("otp")
			var otp: String? = null,

			@field:SerializedName("provider")
			var provider: String? = null
		)

		/**
		 * Since verified is a nullable Boolean, an absent key reads as null, not false.
		 */
		data class Factor(

			@field:SerializedName("id")
			var id: String? = null,

			@field:SerializedName("kind")
			var kind: String? = null,

			@field:SerializedName("label")
			var label: String? = null,

			@field:SerializedName("profileEmail")
			var profileEmail: ProfileEmail? = null,

			@field:SerializedName("profileSms")
			var profileSms: ProfileSms? = null,

			@field:SerializedName("verified")
			var verified: Boolean? = null
		) {
			data class ProfileEmail(

				@field:SerializedName("email")
				var email: String? = null,

				@field:SerializedName("language")
				var language: String? = null
			)

			data class ProfileSms(

				@field:SerializedName("language")
				var language: String? = null,

				@field:SerializedName("msisdn")
				var msisdn: String? = null
			)
		}

		data class ValidateResultEmail(

			@field:SerializedName("tbd")
			var tbd: String? = null
		)

		data class ValidateResultSms(

			@field:SerializedName("otp")
			var otp: String? = null,

			@field:SerializedName("provider")
			var provider: String? = null
		)
	}
}
