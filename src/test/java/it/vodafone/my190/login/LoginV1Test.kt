package it.vodafone.my190.login

import it.vodafone.my190.authentication.data.AuthenticationRepository
import it.vodafone.my190.authentication.data.source.AuthenticationDataSource
import it.vodafone.my190.authentication.data.source.AuthenticationService
import it.vodafone.my190.authentication.data.source.model.LoginCredentialsRequest
import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import it.vodafone.my190.HostRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Job: log in with username and password on the v1 endpoint. The app picks v2 while its flag
 * (isCredentialsLoginV2Enabled) is on, so v1 is called here through the login screen's own service
 * (the AuthenticationService the app's Retrofit builds), with the url the data source uses for v1.
 */
@RunWith(HostRunner::class)
class LoginV1Test {

    @Test
    fun credentialsLoginV1() {
        val h = JobHarness()
        val repository: AuthenticationRepository = JobHarness.binding(h.viewModels, "createAuthenticationRepository")
        val source: AuthenticationDataSource = JobHarness.binding(repository, "authenticationDataSource")
        val service: AuthenticationService = JobHarness.binding(source, "authenticationService")
        val url = "authorization/v1/loginByUsernameAndPassword"
        val ok = runBlocking { service.loginByCredentials(url, LoginCredentialsRequest("stubuser", "Stub1234!"), "ua", "YOUR_CLIENT_ID") }
        assertTrue(ok is ApiResponse.Success)
        val refused = runBlocking { service.loginByCredentials(url, LoginCredentialsRequest("stubuser", "bad"), "ua", "YOUR_CLIENT_ID") }
        assertEquals("wrong-credentials", ((refused as ApiResponse.Error).errorBody as ApiErrorBody).errorCode)
    }
}
