package it.vodafone.my190.counters.bindingmodels

import android.text.Spannable
import android.text.Spanned
import androidx.databinding.ObservableField
import it.vodafone.my190.domain.counters.model.DonutChartData
import it.vodafone.my190.model.utils.Utils
import it.vodafone.my190.presentation.utils.CustomTextSizeSpan

class NoBundleBindingModel(donutChartData: DonutChartData?) : CountersPageBindingModel {
    override val suffix: String = "_new"
    val chartLabel: ObservableField<String?> = ObservableField(
        donutChartData?.getLabel()
    )
    val chartValue: ObservableField<String?> = ObservableField(
        donutChartData?.getValue()
    )
    /**
     * Null when the item has no text. The HTML is parsed before the span is applied, so markup
     * does not count toward the first word.
     */
    val chartTitle: ObservableField<Spannable?> = ObservableField(
        donutChartData?.getText()?.let { title ->
            (Utils.fromHtml(title) as Spannable).also { spannable ->
                // Enlarge the first word
                val spaceIndex: Int = spannable.toString().indexOf(" ").let { if (it < 0) spannable.length else it }
                // The span runs from 0 to the first space, or over the whole text when there is
                // none. For example, in "10 GB" only "10" is enlarged.
                spannable.setSpan(
                    CustomTextSizeSpan(42),
                    0,
                    spaceIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    )

    // The names the no-bundle page's binding reads: the icon URL is the label followed by the
    // suffix, the body is the value and the title the spanned text.
    val body get() = chartValue
    val labelText get() = chartLabel
    val iconName get() = suffix
    val spannedTitle get() = chartTitle
}
