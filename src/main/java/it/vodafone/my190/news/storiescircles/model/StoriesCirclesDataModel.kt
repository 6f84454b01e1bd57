/*
 * Process-wide untyped MutableLiveData whose reference only this object can replace.
 */
package it.vodafone.my190.news.storiescircles.model

import androidx.lifecycle.MutableLiveData

object StoriesCirclesDataModel {
    var liveData: MutableLiveData<Any> = MutableLiveData<Any>()
        private set
}
