package it.vodafone.my190.iservices.esimswap.data.datasources.remote

import it.vodafone.my190.iservices.esimswap.data.models.ESimErrorModel
import it.vodafone.my190.mobileservices.remoteconfig.getErrorMap2
import java.util.LinkedHashMap

internal class ESimErrorsDataSourceImpl : ESimErrorsDataSource {
    override fun getErrors(): Map<String, ESimErrorModel> {
        val errors = LinkedHashMap<String, ESimErrorModel>()
        // A null map from getErrorMap2 gives an empty result, never null. LinkedHashMap keeps the
        // source's iteration order.
        getErrorMap2()?.forEach { (key, value) -> errors[key] = value.toErrorModel() }
        return errors
    }
}
