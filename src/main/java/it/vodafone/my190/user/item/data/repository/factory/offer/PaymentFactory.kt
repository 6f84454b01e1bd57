/*
 * Maps a remote payment model to one of four domain payment variants chosen by its type enum, or
 * returns null when the model or its type is absent. Every variant receives the same six fields
 * copied unchanged, so the variant class alone records which kind of payment it is.
 */
package it.vodafone.my190.user.item.data.repository.factory.offer

import it.vodafone.my190.user.item.data.repository.model.offer.Payment
import it.vodafone.my190.user.item.data.source.remote.model.PaymentApiModel
import it.vodafone.my190.user.item.data.source.remote.model.PaymentTypeEnum

class PaymentFactory {
    fun createPayment(apiModel: PaymentApiModel?): Payment? {
        apiModel?.let {
            apiModel.type?.let {
                // The when is exhaustive without an else, so each payment type enum entry needs a
                // branch. A new entry stops this from compiling until one is added.
                return when (it) {
                    PaymentTypeEnum.BANK -> {
                        Payment.Bank(
                            methodId = apiModel.methodId,
                            billingArrangementId = apiModel.billingArrangementId,
                            name = apiModel.name,
                            lastFour = apiModel.lastFour,
                            expMonth = apiModel.expMonth,
                            expYear = apiModel.expYear,
                        )
                    }
                    // The card, balance and PayPal variants take the same fields as the bank one.
                    // Values such as the last four digits or the expiry are passed whichever kind
                    // is built.
                    PaymentTypeEnum.CREDIT_CARD -> {
                        Payment.CreditCard(
                            methodId = apiModel.methodId,
                            billingArrangementId = apiModel.billingArrangementId,
                            name = apiModel.name,
                            lastFour = apiModel.lastFour,
                            expMonth = apiModel.expMonth,
                            expYear = apiModel.expYear,
                        )
                    }
                    PaymentTypeEnum.BALANCE -> {
                        Payment.Balance(
                            methodId = apiModel.methodId,
                            billingArrangementId = apiModel.billingArrangementId,
                            name = apiModel.name,
                            lastFour = apiModel.lastFour,
                            expMonth = apiModel.expMonth,
                            expYear = apiModel.expYear,
                        )
                    }
                    PaymentTypeEnum.PAYPAL -> {
                        Payment.PayPal(
                            methodId = apiModel.methodId,
                            billingArrangementId = apiModel.billingArrangementId,
                            name = apiModel.name,
                            lastFour = apiModel.lastFour,
                            expMonth = apiModel.expMonth,
                            expYear = apiModel.expYear,
                        )
                    }
                }
            }

        }
        // This is reached when either the model or its type is null. A model with every detail but
        // no type gives no payment.
        return null
    }
}
