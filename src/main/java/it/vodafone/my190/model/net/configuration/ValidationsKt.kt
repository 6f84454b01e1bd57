/*
 * Maps a nullable ValidationsDto to Validations, turning a null DTO, regex or message into
 * defaults.
 */
package it.vodafone.my190.model.net.configuration

import it.vodafone.my190.mobileservices.models.ValidationsDto

fun toValidations(validationsDto: ValidationsDto?): Validations = if(validationsDto != null){
	Validations(validationsDto.regex ?: "",validationsDto.caseSensitive,validationsDto.message ?: "")
}else{
	Validations()
}
