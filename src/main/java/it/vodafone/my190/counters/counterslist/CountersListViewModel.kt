/*
 * Maps the shared counters response to display models and turns an empty result into the empty
 * state. It passes a survey on only when it can be shown. loading, showEmpty and errorState are
 * written as side effects of these mappings, so they change only while countersData is observed.
 * Banner helpers let the list's binding decide what to show, and a banner click is sent out as a
 * one-shot event.
 */
package it.vodafone.my190.counters.counterslist

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.common.LoadingStatus
import it.vodafone.common.MyVFLog
import it.vodafone.my190.datamodels.CountersDataModel
import it.vodafone.my190.domain.counters.model.ChartModel
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.eventmanager.LiveEventManager
import it.vodafone.my190.eventmanager.SingleLiveEvent
import it.vodafone.my190.stickyfeed.data.models.NativeSurveyData
import javax.inject.Inject

@HiltViewModel
class CountersListViewModel @Inject constructor(
    private val liveEventManager: LiveEventManager,
    private val userUseCase: UserUseCase
) : ViewModel() {
    val bannerClickEvent: SingleLiveEvent<Pair<String?, String?>> = SingleLiveEvent()
    val loading: MutableLiveData<Boolean> = MutableLiveData(true)
    val showEmpty: MutableLiveData<Boolean> = MutableLiveData()
    val errorState: MutableLiveData<Boolean> = MutableLiveData()
    val userFlag: MutableLiveData<Boolean?> = MutableLiveData(userUseCase.user.userFlag)

    /** The user flag under the name the list's binding reads (it picks the flat layout). */
    val flatlist: MutableLiveData<Boolean?> get() = userFlag

    /**
     * When userFlag is true, donut models from getCountersNext are tried first and used whenever
     * they are non-null, even if empty. Otherwise chart models from getCounters are used. A null
     * response maps to null.
     */
    private val countersSource: LiveData<List<*>?> =
        CountersDataModel.countersResponse.map { countersResponse ->
        var items: List<*>? = null
        countersResponse?.let { response ->
            if(userFlag.value?.takeIf { it == true } != null) {
                items = CountersDataModel.toDonutModels(response.getCountersNext())
                if(items != null) {
                    return@map items
                }
            }
            items = CountersDataModel.toChartModels(response.getCounters())
        }
        return@map items
    }

    /**
     * A non-empty list passes through and ends loading. A null or empty list calls onEmptyCounters
     * and is emitted as null.
     */
    val countersData = countersSource.map { it: List<*>? ->
        it.takeUnless { list ->
            list.isNullOrEmpty()
        }?.also {
            loading.value = false
            showEmpty.value = false
        } ?: run {
            onEmptyCounters()
            null
        }
    }

    val nativeSurvey: LiveData<NativeSurveyData?> =
        CountersDataModel.surveyLiveData.map {
            return@map it?.takeIf { nativeSurvey ->
                nativeSurvey.stickyID?.isNotEmpty() == true && nativeSurvey.delay != null
            }
        }

    private var retried = false

    /**
     * The status is the third part of the list event's triple; a failed cast is logged and counts
     * as null. With a valid session and a null or ERROR status, the first empty result only sets
     * retried and leaves loading on. Any other empty result shows the empty state.
     */
    private fun onEmptyCounters() {

        try {
            @Suppress("UNCHECKED_CAST")
            (liveEventManager.listData.value as Triple<Long, Boolean, LoadingStatus>?)?.third
        } catch (e: Throwable) {
            MyVFLog.v(
                CountersListViewModel::class.java.simpleName,
                "getFullCounterStatus() Failed - ${e.message}"
            )
            null
        }.run {
            if (userUseCase.hasValidSession() && (this == null || this == LoadingStatus.ERROR) && !retried) {
                retried = true
            } else {
                loading.value = false
                showEmpty.value = true
                errorState.value = false
            }
        }
    }

    /**
     * Emits the anchor URL with the chart's subtitle only when the URL is non-empty. A thrown
     * error is logged, and nothing is emitted.
     */
    fun onBannerButtonClick(chartModel: ChartModel?){
        chartModel?.run {
            try{
                this.banner.anchorUrl?.takeIf { !TextUtils.isEmpty(it) }?.run {
                    bannerClickEvent.value = Pair(this, chartModel.subtitle)
                }
            }catch (e: Throwable){
                MyVFLog.logWarning("CounterListFragment - banner button click FAIL")
            }
        }
    }

    /**
     * True only when a banner exists and both its anchor text and anchor URL are non-empty. A null
     * model or banner gives false.
     */
    fun isBannerComplete(chartModel: ChartModel?): Boolean {
        return chartModel?.run {
            this.banner?.let { (!TextUtils.isEmpty(it.anchorText) && !TextUtils.isEmpty(it.anchorUrl)) }
        } ?: false
    }

    fun hasBannerDescription(chartModel: ChartModel?): Boolean {
        return chartModel?.run { this.banner?.let { (!TextUtils.isEmpty(it.text)) } } ?: false
    }
}
