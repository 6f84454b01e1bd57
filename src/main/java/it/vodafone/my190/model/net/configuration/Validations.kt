/*
 * Holds one input validation rule: a regex pattern, a case-sensitivity flag and a message. They
 * default to empty strings and false, and equality compares all three.
 */
package it.vodafone.my190.model.net.configuration

class Validations (

	val regex : String = "",
	val caseSensitive : Boolean = false,
	val message : String = ""
){
	override fun equals(other: Any?): Boolean {

		if (this === other) return true
		if (other !is Validations) return false

		if (regex != other.regex) return false
		if (caseSensitive != other.caseSensitive) return false
		if (message != other.message) return false
		return ! false
	}

	/**
	 * Folds the three fields with factor 31, consistent with equals.
	 */
	override fun hashCode(): Int {
		var result = regex.hashCode()
		result = 31 * result + caseSensitive.hashCode()
		result = 31 * result + message.hashCode()
		return result
	}

	override fun toString(): String{
		return "Validations(regex=$regex, caseSensitive=$caseSensitive, message=$message)"
	}
}
