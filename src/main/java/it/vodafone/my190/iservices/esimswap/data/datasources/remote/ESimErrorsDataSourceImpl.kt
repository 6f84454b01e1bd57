package it.vodafone.my190.iservices.esimswap.data.datasources.remote

import it.vodafone.my190.iservices.esimswap.data.models.ESimErrorModel
import it.vodafone.my190.mobileservices.remoteconfig.getErrorMap
import java.util.LinkedHashMap

internal class ESimErrorsDataSourceImpl : ESimErrorsDataSource {
    override fun getErrors(): Map<String, ESimErrorModel> {
        val errors = LinkedHashMap<String, ESimErrorModel>()
        // A null map from getErrorMap gives an empty result, never null. LinkedHashMap keeps the
        // source's iteration order.
        getErrorMap()?.forEach { (key, value) -> errors[key] = value.toErrorModel() }
        return errors
    }
}
