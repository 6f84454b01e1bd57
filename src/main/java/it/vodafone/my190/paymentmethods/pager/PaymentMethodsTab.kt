/*
 * Holds a pager tab's title and a LiveData flag for whether it is selected.
 */
package it.vodafone.my190.paymentmethods.pager

import androidx.lifecycle.MutableLiveData

class PaymentMethodsTab(val title: String, val selected: MutableLiveData<Boolean>)
