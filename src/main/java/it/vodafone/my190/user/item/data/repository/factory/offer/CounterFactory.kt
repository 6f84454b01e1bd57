/*
 * Turns a product counter API model into one of four Counter subtypes, chosen by counterType.
 * Every branch copies the same fields in the same way, so the subtype alone records which kind of
 * counter it is. A null model or a null counterType gives no counter at all rather than a default
 * kind.
 */
package it.vodafone.my190.user.item.data.repository.factory.offer

import it.vodafone.my190.user.item.data.repository.model.offer.Counter
import it.vodafone.my190.user.item.data.source.remote.model.CounterTypeEnum
import it.vodafone.my190.user.item.data.source.remote.model.ProductCounterApiModel

class CounterFactory {
    fun createCounter(apiModel: ProductCounterApiModel?): Counter? {
        return if (apiModel != null) {
            // This when is used as an expression and covers every CounterTypeEnum constant plus
            // null, so adding a constant to the enum breaks compilation until a branch is added
            // here.
            when (apiModel.counterType) {
                // Quota and date fields are copied unchecked, but unlimited defaults to false when
                // absent; for example, a model with unlimited null and totalQuota null yields a
                // limited counter with no total.
                CounterTypeEnum.chart -> {
                    Counter.Chart(
                        label = apiModel.label,
                        labelDesc = apiModel.labelDesc,
                        unit = apiModel.unit,
                        unitLabel = apiModel.unitLabel,
                        icon = apiModel.icon,
                        startDate = apiModel.startDate,
                        endDate = apiModel.endDate,
                        consumedQuota = apiModel.consumedQuota,
                        remainingQuota = apiModel.remainingQuota,
                        totalQuota = apiModel.totalQuota,
                        unlimited = apiModel.unlimited ?: false,
                    )
                }
                // The mapping matches the chart branch exactly; when a field is added to Counter,
                // all four branches have to be updated together.
                CounterTypeEnum.text -> {
                    Counter.Text(
                        label = apiModel.label,
                        labelDesc = apiModel.labelDesc,
                        unit = apiModel.unit,
                        unitLabel = apiModel.unitLabel,
                        icon = apiModel.icon,
                        startDate = apiModel.startDate,
                        endDate = apiModel.endDate,
                        consumedQuota = apiModel.consumedQuota,
                        remainingQuota = apiModel.remainingQuota,
                        totalQuota = apiModel.totalQuota,
                        unlimited = apiModel.unlimited ?: false,
                    )
                }
                // Same field mapping as the other branches; only the constructed subtype differs.
                CounterTypeEnum.dynamic_text -> {
                    Counter.DynamicText(
                        label = apiModel.label,
                        labelDesc = apiModel.labelDesc,
                        unit = apiModel.unit,
                        unitLabel = apiModel.unitLabel,
                        icon = apiModel.icon,
                        startDate = apiModel.startDate,
                        endDate = apiModel.endDate,
                        consumedQuota = apiModel.consumedQuota,
                        remainingQuota = apiModel.remainingQuota,
                        totalQuota = apiModel.totalQuota,
                        unlimited = apiModel.unlimited ?: false,
                    )
                }
                // Same field mapping again, producing the static-text subtype.
                CounterTypeEnum.static_text -> {
                    Counter.StaticText(
                        label = apiModel.label,
                        labelDesc = apiModel.labelDesc,
                        unit = apiModel.unit,
                        unitLabel = apiModel.unitLabel,
                        icon = apiModel.icon,
                        startDate = apiModel.startDate,
                        endDate = apiModel.endDate,
                        consumedQuota = apiModel.consumedQuota,
                        remainingQuota = apiModel.remainingQuota,
                        totalQuota = apiModel.totalQuota,
                        unlimited = apiModel.unlimited ?: false,
                    )
                }
                // A model whose counterType is null is discarded here even though its other fields
                // may be filled.
                null -> null
            }
        } else {
            null
        }
    }
}
