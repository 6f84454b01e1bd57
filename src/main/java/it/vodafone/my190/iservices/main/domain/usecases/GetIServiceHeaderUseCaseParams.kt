/*
 * Input for GetIServiceHeaderUseCase.execute; customerId is nullable.
 */
package it.vodafone.my190.iservices.main.domain.usecases

import it.vodafone.my190.domain.user.UserItem

data class GetIServiceHeaderUseCaseParams(val userItem: UserItem, val customerId: String?)
