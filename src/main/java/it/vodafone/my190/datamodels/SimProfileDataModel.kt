/*
 * Keeps the latest sim profile menu response in LiveData and answers agreement and home lookups
 * against its current value. The lookups read that value synchronously. They see a response from
 * setSimProfileResponse at once, but one from postSimProfile only after it reaches the main
 * thread.
 */
package it.vodafone.my190.datamodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import it.vodafone.my190.model.net.simProfileMenuNotification.AgreementsResponseItem
import it.vodafone.my190.model.net.simProfileMenuNotification.SimProfileMenuNotificationResponse

object SimProfileDataModel : DataModel {
    /**
     * Exposes the object as a static field for Java callers.
     */
    @JvmField
    val instance: SimProfileDataModel = this

    /**
     * The mutable holder can only be replaced here; simProfile is its read-only view.
     */
    var simProfileLiveData = MutableLiveData<SimProfileMenuNotificationResponse>()
        private set

    val simProfile: LiveData<SimProfileMenuNotificationResponse>
        get() = simProfileLiveData

    fun clear() {
        this.simProfileLiveData.value = null
    }

    /**
     * Searches the landline or sim agreements and returns the version of the first item whose
     * value equals msisdn. Returns null when there is no response, no list or no match.
     */
    fun findAgreement(msisdn: String, isLandline: Boolean): String? {
        var agreements: List<AgreementsResponseItem>? = null
        if (isLandline) {
            agreements = this.simProfileLiveData.value?.result?.agreements?.landlines
        } else {
            agreements = this.simProfileLiveData.value?.result?.agreements?.sims
        }
        agreements?.let {
            val agreement = it.find { it.value == msisdn }
            return agreement?.version
        }
        return null
    }

    /**
     * Returns the content path of the first home item whose id equals name, or null when nothing
     * matches.
     */
    fun findHomeValue(name: String): String? {
        this.simProfileLiveData.value?.result?.home?.let {
            val homeItem = it.find { it.id == name }
            return homeItem?.contentPath
        }
        return null
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun setSimProfileResponse(response: SimProfileMenuNotificationResponse) {
        this.simProfileLiveData.value = response
    }

    /**
     * Safe from any thread; the value reaches observers later on the main thread.
     */
    fun postSimProfile(response: SimProfileMenuNotificationResponse?) {
        this.simProfileLiveData.postValue(response)
    }
}
