/*
 * App-wide LiveData holder for an overlay value; clear resets it to null.
 */
package it.vodafone.my190.banner.overlay

import androidx.lifecycle.MutableLiveData
import it.vodafone.my190.datamodels.DataModel

object BannerOverlayDataModel : DataModel {
    val liveData = MutableLiveData<Any?>()

    fun clear(){
        liveData.value = null
    }
}
