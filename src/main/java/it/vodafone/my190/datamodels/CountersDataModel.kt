package it.vodafone.my190.datamodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import it.vodafone.my190.domain.counters.model.ChartEmptyModel
import it.vodafone.my190.domain.counters.model.ChartModel
import it.vodafone.my190.domain.counters.model.DonutChartData
import it.vodafone.my190.domain.counters.model.DonutChartModel
import it.vodafone.my190.model.net.counters.model.Counter
import it.vodafone.my190.model.net.counters.model.CountersResponse
import it.vodafone.my190.model.net.counters.model.next.CounterNext
import it.vodafone.my190.presentation.view.counters.DonutType
import it.vodafone.my190.stickyfeed.data.models.NativeSurveyData

object CountersDataModel : DataModel {
    @JvmStatic
    val countersResponse = MutableLiveData<CountersResponse>()
    private var survey = MutableLiveData<NativeSurveyData?>()

    val surveyLiveData: LiveData<NativeSurveyData?>
        get() = survey

    /**
     * Applies the lower bound before the upper one, so with min 0 and max 5 an input of -2 gives 0
     * and 7 gives 5; if min exceeded max the result would be max.
     */
    private fun clamp(value: Int, min: Int, max: Int): Int {
        return value.coerceAtLeast(min).coerceAtMost(max)
    }

    /**
     * Converts one next-style counter into a single donut slice: null quotas become 0.0 and null
     * passion becomes false. The decimals fields take the truncated integer part, so 2.7 gives 2.
     * The type and message are chosen from the unlimited flag first, then from whether a total
     * quota exists.
     */
    private fun toDonutChartData(counterNext: CounterNext): DonutChartData {
        val donutChartData = DonutChartData()
        donutChartData.categoryName = counterNext.labelDesc
        donutChartData.unit = counterNext.unit
        donutChartData.icon = counterNext.icon
        donutChartData.passion = counterNext.passion ?: false
        donutChartData.consumedQuota = counterNext.consumedQuota ?: 0.0
        donutChartData.consumedDecimals = counterNext.consumedQuota?.toInt() ?: 0
        donutChartData.remainingQuota = counterNext.remainingQuota ?: 0.0
        donutChartData.remainingDecimals = counterNext.remainingQuota?.toInt() ?: 0
        donutChartData.totalQuota = counterNext.totalQuota ?: 0.0

        // Unlimited wins over every other check; an unlimited passion counter gets
        // REMAINING_PASSION and no message, any other unlimited one gets INFINITE with an
        // unlimited label.
        donutChartData.donutType = if (counterNext.unlimited == true) {
            if (counterNext.passion == true) {
                DonutType.REMAINING_PASSION
            } else {
                donutChartData.message = "<bold>${counterNext.unitLabel}</bold> illimitati"
                DonutType.INFINITE
            }
        } else if (!counterNext.hasTotalQuota()) {
            donutChartData.thresholdVisible = false
            donutChartData.message = "<bold>${counterNext.formatRemainingQuota()}</bold> ${counterNext.unitLabel} <bold>utilizzati</bold> il ${counterNext.formattedEndDate}"
            DonutType.NO_THRESHOLD_CONSUMED
        } else {
            donutChartData.valueAmount = counterNext.remainingQuota ?: 0.0
            donutChartData.thresholdVisible = true
            // The message is set only when passion is explicitly false, so a null passion flag
            // leaves it unset even though passion itself was stored as false above.
            if (counterNext.passion == false) {
                donutChartData.message = "<bold>${counterNext.formatRemainingQuota()}</bold> ${counterNext.unitLabel} <bold>disponibili</bold> di ${counterNext.formatTotalQuota()}"
            }
            DonutType.REMAINING
        }

        return donutChartData
    }

    /**
     * Can be called from a background thread; observers get the value later on the main thread,
     * and until then getCounterModels still sees the previous response.
     */
    @JvmStatic
    fun postCounters(countersResponse: CountersResponse?) {
        this.countersResponse.postValue(countersResponse)
    }

    /**
     * Writes both holders with setValue, so it must run on the main thread, and observers see null
     * at once.
     */
    fun clear() {
        this.countersResponse.value = null
        this.survey.value = null
    }

    /**
     * Produces at most one model per counter, in input order. A counter becomes a donut only when
     * its error code is not 108, it is a threshold or text counter, and it is visible on home.
     * Otherwise it is kept only if it carries a banner, as an empty chart model. A null list
     * yields an empty list.
     */
    fun toChartModels(counters: ArrayList<Counter>?): List<ChartModel> {
        val chartModels = ArrayList<ChartModel>()
        counters?.forEach { counter ->
            var model: ChartModel? = null
            if (counter.errorCode != 108 && (counter.isThresholdCounter || counter.isTextCounter) && counter.isHomeVisible) {
                model = DonutChartModel().apply {
                    value = counter.id
                    subtitle = counter.name
                    caption = counter.counterMessage
                }
                val counterThreshold = counter.threshold
                val showThreshold = counterThreshold.isShowThreshold
                val values = counterThreshold.values

                // A donut with no threshold values still gets one EMPTY slice, so its chart data
                // is never empty.
                if (values.isNullOrEmpty()) {
                    (model as DonutChartModel).chartData.add(DonutChartData().apply {
                        donutType = DonutType.EMPTY
                    })
                } else {
                    values.forEach { value ->
                        (model as DonutChartModel).chartData.add(DonutChartData().apply {
                            categoryName = value.ghieraLabel
                            if (counter.isTextCounter) {
                                name = counter.name
                            }
                            unit = value.unit
                            icon = value.icon
                            passion = value.isPassion
                            selected = value.isSelected
                            thresholdVisible = value.isEnabled
                            consumedQuota = value.valueAsDouble
                            consumedDecimals = value.valueDecimals
                            remainingQuota = value.residualValueAsDouble
                            remainingDecimals = value.residualValueDecimals
                            clustered = value.isClustered
                            totalQuota = value.thresholdAsDouble

                            // The branches are tried in order, so a threshold of 1,000,000 or more
                            // takes precedence over the residual flag and always shows the
                            // consumed value with an INFINITE or REMAINING_PASSION type.
                            when {
                                value.thresholdAsDouble >= 1000000 -> {
                                    donutType = if (value.isPassion) DonutType.REMAINING_PASSION else DonutType.INFINITE
                                    thresholdDecimals = value.thresholdDecimals
                                    valueAmount = value.valueAsDouble
                                }
                                // Residual values display the remaining amount; thresholdDecimals
                                // is written only when the threshold is shown, otherwise it keeps
                                // the slice default.
                                value.isResidual -> {
                                    donutType = if (showThreshold) DonutType.REMAINING else DonutType.NO_THRESHOLD_REMAINING
                                    if (showThreshold) thresholdDecimals = value.thresholdDecimals
                                    valueAmount = value.residualValueAsDouble
                                }
                                else -> {
                                    donutType = if (showThreshold) DonutType.CONSUMED else DonutType.NO_THRESHOLD_CONSUMED
                                    if (showThreshold) thresholdDecimals = value.thresholdDecimals
                                    valueAmount = value.valueAsDouble
                                }
                            }

                            val usedTokens = value.usedTokens
                            val totalTokens = value.totalTokens

                            // Token bounds are filled only when both counts exist. With 3 of 10
                            // tokens used, minValue is "7" for a residual value and clamp(3 - 1) =
                            // "2" for a consumed one. In both cases maxValue is "10" and
                            // valueLabel is "3". With 0 tokens used, the consumed case gives -1,
                            // which the clamp raises to 0.
                            if (usedTokens != null && totalTokens != null) {
                                valueLabel = usedTokens.toString()
                                val minVal = if (value.isResidual) {
                                    clamp(totalTokens - usedTokens, 0, totalTokens)
                                } else {
                                    clamp(usedTokens - 1, 0, totalTokens)
                                }

                                this.minValue = minVal.toString()
                                this.maxValue = totalTokens.toString()
                            }
                            unitExtended = value.unitExtended
                            message = value.thresholdMessage
                        })
                    }
                }
            }

            // A banner is attached to the donut built above or, when none was built, to a new
            // empty chart model carrying the counter id and name.
            counter.banner?.let {
                if (model == null) {
                    model = ChartEmptyModel().apply {
                        value = counter.id
                        subtitle = counter.name
                    }
                }
                model?.banner = it
            }

            model?.let { chartModels.add(it) }
        }
        return chartModels
    }

    /**
     * Builds one donut model per next-style counter in input order, presizing the list to the
     * input size; a null or empty input gives an empty list. Each model carries a summary for the
     * whole counter and one slice per component.
     */
    fun toDonutModels(counters: ArrayList<CounterNext>?): List<DonutChartModel> {
        val list = if (counters.isNullOrEmpty()) {
            ArrayList<DonutChartModel>()
        } else {
            ArrayList<DonutChartModel>(counters.size)
        }

        counters?.forEach { counterNext ->
            DonutChartModel().apply {
                this.value = counterNext.label
                this.subtitle = counterNext.labelDesc
                this.caption = " "
                this.dateOnly = true
                this.expiryDate = counterNext.endDate
                this.extraInfo = counterNext.unitLabel
                this.totalAmount = counterNext.totalQuota ?: 0.0
                this.consumedAmount = counterNext.remainingQuota ?: 0.0
                this.subLabel = counterNext.icon

                // Unlike the per-component slices below, the model-level type ignores the passion
                // flag.
                if (counterNext.unlimited == true) {
                    this.donutType = DonutType.INFINITE
                } else if (!counterNext.hasTotalQuota()) {
                    this.donutType = DonutType.NO_THRESHOLD_CONSUMED
                } else {
                    this.donutType = DonutType.REMAINING
                }

                // categoryName holds the markup summary line. It shows the used amount and end
                // date when there is no total quota, and the remaining amount out of the total
                // otherwise.
                if (!counterNext.hasTotalQuota()) {
                    this.categoryName = "<bold>${counterNext.formatRemainingQuota()}</bold> ${counterNext.unitLabel} <bold>utilizzati</bold> il ${counterNext.formattedEndDate}"
                } else {
                    this.categoryName = "<bold>${counterNext.formatRemainingQuota()}</bold> ${counterNext.unitLabel} <bold>disponibili</bold> di ${counterNext.formatTotalQuota()}"
                }

                // Null components leave chartData empty. Each slice takes its quotas from the
                // component but its unit, icon, passion and type from the parent counter, so all
                // slices of one model share the same type.
                counterNext.components?.forEach { component ->
                    this.chartData.add(
                        DonutChartData().apply {
                            categoryName = component.product?.name
                            unit = counterNext.unit
                            icon = counterNext.icon
                            passion = counterNext.passion ?: false

                            consumedQuota = component.consumedQuota ?: 0.0
                            consumedDecimals = component.consumedQuota?.toInt() ?: 0

                            remainingQuota = component.remainingQuota ?: 0.0
                            remainingDecimals = component.remainingQuota?.toInt() ?: 0

                            totalQuota = component.totalQuota ?: 0.0

                            donutType = if (counterNext.unlimited == true) {
                                if (counterNext.passion == true) {
                                    DonutType.REMAINING_PASSION
                                } else {
                                    this.message = "<bold>${counterNext.unitLabel}</bold> illimitati"
                                    DonutType.INFINITE
                                }
                            } else if (!counterNext.hasTotalQuota()) {
                                this.thresholdVisible = false
                                this.message = "<bold>${component.formatRemainingQuota(counterNext.unit)}</bold> ${counterNext.unitLabel} <bold>utilizzati</bold> il ${component.formattedEndDate}"
                                DonutType.NO_THRESHOLD_CONSUMED
                            } else {
                                this.valueAmount = component.remainingQuota ?: 0.0
                                this.thresholdVisible = true
                                if (counterNext.passion == false) {
                                    this.message = "<bold>${component.formatRemainingQuota(counterNext.unit)}</bold> ${counterNext.unitLabel} <bold>disponibili</bold> di ${component.formatTotalQuota(counterNext.unit)}"
                                }
                                DonutType.REMAINING
                            }
                        }
                    )
                }
                list.add(this)
            }
        }

        return list
    }

    /**
     * Reads the holder's current value, so a response still pending from postCounters is not yet
     * visible. Returns null when no response is set or it has no next-style counters.
     */
    fun getCounterModels(): List<DonutChartData>? {
        val next = countersResponse.value?.countersNext
        return next?.map { counterNext ->
            toDonutChartData(counterNext)
        }
    }

    fun postSurvey(surveyData: NativeSurveyData?) {
        this.survey.postValue(surveyData)
    }
}
