/*
 * Holds a process-wide LiveData of bottom cards, which clear resets to null.
 */
package it.vodafone.my190.datamodels

import androidx.lifecycle.MutableLiveData

object BottomCardsDataModel : DataModel {

    val cards = MutableLiveData<Any?>()
    fun clear() {
        cards.value = null
    }
}
