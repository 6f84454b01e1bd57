package it.vodafone.my190.counters.bindingmodels

import android.text.SpannableString
import android.text.Spanned
import androidx.databinding.ObservableField
import it.vodafone.my190.domain.counters.model.DonutChartData
import it.vodafone.my190.model.utils.Utils
import it.vodafone.my190.presentation.utils.CustomTextSizeSpan
import it.vodafone.my190.presentation.view.counters.DonutType
import kotlin.math.roundToInt

class ThresholdBindingModel(donutChartData: DonutChartData?) : CountersPageBindingModel {

    override val suffix: String = "_new"
    val title = ObservableField(donutChartData?.title)
    val subtitle = ObservableField(donutChartData?.subtitle)

    /**
     * The first word is drawn at size 42; the text from the first space through the second space
     * (or to the end if there is none) at 28; the rest keeps the default size. Example: "10 GB di
     * 50 GB" gives "10" large, " GB " medium, "di 50 GB" default.
     */
    val formattedValue = ObservableField(
        Utils.formatValue(donutChartData?.formattedValue(true))?.let {
            val firstIndex = it.indexOf(" ", 0, false).let { i -> if (i == -1) it.length else i }
            val secondIndex = it.indexOf(" ", firstIndex + 1, false)
            SpannableString(it).apply {
                this.setSpan(
                    CustomTextSizeSpan(42),
                    0,
                    firstIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                this.setSpan(
                    CustomTextSizeSpan(28),
                    firstIndex,
                    if (secondIndex != -1) secondIndex + 1 else it.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    )

    /**
     * Null data gives null. Infinite counters and any total that is not greater than zero (zero,
     * negative, NaN) show 100, which also avoids dividing by zero. Example: consumed 3.2 of total
     * 8 gives 40.
     */
    val percentage = ObservableField(donutChartData?.let {
        when {
            it.donutType == DonutType.INFINITE -> 100
            !(it.total > 0) -> 100
            else -> (it.consumed / it.total * 100).roundToInt()
        }
    })
    val exceeded = ObservableField(donutChartData?.exceeded)

    // The names the threshold page's binding reads: the icon is built from the title and the
    // suffix, the bar from the percentage, the value text from the formatted value.
    val imagePrefix get() = title
    val imageSuffix get() = suffix
    val progress get() = percentage
    val isExceeded get() = exceeded
    val label get() = formattedValue
    // The subtitle's server markup (<bold>) read as text, as the other counter pages read it.
    val notifyDescription = ObservableField(donutChartData?.subtitle?.let { Utils.fromHtml(it).toString() })
}
