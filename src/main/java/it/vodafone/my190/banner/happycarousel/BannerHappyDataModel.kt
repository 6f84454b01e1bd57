/*
 * Holds one shared observable value for the happy carousel banner; clear resets it to null.
 */
package it.vodafone.my190.banner.happycarousel

import androidx.lifecycle.MutableLiveData

import it.vodafone.my190.datamodels.DataModel

object BannerHappyDataModel : DataModel {

    private val liveData: MutableLiveData<Any> = MutableLiveData()

    fun clear(){
        // LiveData value assignment must run on the main thread.
        liveData.value = null
    }

    fun getLiveData(): MutableLiveData<Any> = liveData

}
