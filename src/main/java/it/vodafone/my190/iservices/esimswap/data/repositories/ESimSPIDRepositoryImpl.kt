/*
 * Implements the SPID repository on the eSIM order remote data source. One call lists providers,
 * and the other fetches init info for a chosen provider id. Both map each ApiResponse to an
 * ESimSPID: Success gives a valid result, Error gives Invalid with the error body's code and
 * message, and any other kind gives Invalid with defaults. Upstream work runs on the injected
 * dispatcher.
 */
package it.vodafone.my190.iservices.esimswap.data.repositories

import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimSPIDInitInfoResponseApiModel
import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimSPIDProvidersApiModel
import it.vodafone.my190.iservices.esimswap.data.datasources.models.toSpidProvidersDataModel
import it.vodafone.my190.iservices.esimswap.data.datasources.remote.ESimOrderRemoteDataSource
import it.vodafone.my190.iservices.esimswap.data.models.ESimSPID
import it.vodafone.my190.iservices.esimswap.data.models.ESimSPIDProvidersDataModel
import it.vodafone.my190.network.model.ApiResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class ESimSPIDRepositoryImpl(
    private val remoteDataSource: ESimOrderRemoteDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : ESimSPIDRepository {
    override fun retrieveSPIDProviders(pageTitle: String, pageButtonText: String): Flow<ESimSPID> {
        return remoteDataSource.retrieveSPIDProviders().map { response ->
            when (response) {
                is ApiResponse.Success -> {
                    // A null Success body is not treated as an error. The safe call falls back to
                    // a model with an empty provider list, so the pageTitle and pageButtonText
                    // passed in still reach the result. The cast only checks that the body is a
                    // List, because element types are not checked at runtime.
                    val spidDataModel =
                        (response.body as List<ESimSPIDProvidersApiModel>?)?.toSpidProvidersDataModel(
                            pageTitle = pageTitle,
                            pageButtonText = pageButtonText
                        ) ?: ESimSPIDProvidersDataModel(
                            pageTitle = pageTitle,
                            providers = emptyList(),
                            pageButtonText = pageButtonText

                        )
                    ESimSPID.Valid(spidDataModel)
                }

                is ApiResponse.Error -> {
                    ESimSPID.Invalid(
                        errorCode = response.errorBody.errorCode,
                        errorMessage = response.errorBody.message
                    )
                }

                else -> {
                    ESimSPID.Invalid()
                }
            }
        }.flowOn(ioDispatcher)
    }

    /**
     * providerId may be null and is passed unchanged to the data source. Neither method in this
     * class catches exceptions, so a failing request or cast reaches the collector.
     */
    override fun retrieveSPIDInitInfo(providerId: String?): Flow<ESimSPID> {
        return remoteDataSource.retrieveSPIDInitInfo(providerId).map { response ->
            when (response) {
                is ApiResponse.Success -> {
                    ESimSPID.fromInitInfoResponse(response.body as ESimSPIDInitInfoResponseApiModel)
                }

                is ApiResponse.Error -> {
                    ESimSPID.Invalid(response.errorBody.errorCode, response.errorBody.message)
                }

                else -> {
                    ESimSPID.Invalid()
                }
            }
        }.flowOn(ioDispatcher)
    }
}
