package it.vodafone.my190.userInfo.domain

import it.vodafone.my190.authentication.domain.AuthenticationState
import it.vodafone.my190.login.JobHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import it.vodafone.my190.HostRunner
import it.vodafone.my190.R
import org.robolectric.RuntimeEnvironment
import stubserver.LoginRoutes
import stubserver.StubServer

/** Jobs: the user-info screen (route user_info) and deleting the account from it. */
@RunWith(HostRunner::class)
class UserInfoViewModelTest {

    @Test
    fun showsTheLoggedUserAndDeletesTheAccount() {
        val n = System.nanoTime() % 1_000_000
        val msisdn = "346" + "%07d".format(n)
        val a = LoginRoutes.Account(
            "info$n", "Pass1234!", "C$n", "K$n", "Giulia", "Neri", "info$n@mail.example", "NRIGLI80A41H501Y",
            mutableListOf(LoginRoutes.Line(msisdn, "sim", "prepaid", false))
        )
        LoginRoutes.addAccount(a)
        val h = JobHarness()
        assertSame(AuthenticationState.Success, JobHarness.last(h.authentication().login(a.username, a.password, false, "CarrierApp", "YOUR_CLIENT_ID", null)))

        val vm = h.viewModel(UserInfoViewModel::class.java)
        with(vm.state.value) {
            assertEquals(a.email, userEmail)
            assertEquals("Giulia Neri", userNameSurname)
            assertEquals(a.username, username)
            assertEquals(a.fiscalCode, fiscalCode)
            // the customer-code row shows the account's customer id, not the fiscal code again
            assertEquals(a.customerId, customerId)
            assertEquals(msisdn, vodafoneNumbers)
        }

        vm.onDeleteAccountRequested()
        JobHarness.await { vm.state.value.deleteResult != null }
        assertTrue(vm.state.value.deleteResult.toString(), vm.state.value.deleteResult!!.isSuccess)
        assertTrue(StubServer.received.contains("POST /prod/api/v3/user/deleteAccount"))
        // a second request for the same account is refused
        vm.clearDeleteResult()
        vm.onDeleteAccountRequested()
        JobHarness.await { vm.state.value.deleteResult != null }
        assertTrue(vm.state.value.deleteResult!!.isFailure)
    }

    /** A user of whom nothing is known yet: the rows show the placeholder text, not a resource number. */
    @Test
    fun missingFieldsShowThePlaceholderText() {
        val vm = JobHarness().viewModel(UserInfoViewModel::class.java)
        val placeholder = RuntimeEnvironment.getApplication().getString(R.string.empty_value)
        with(vm.state.value) {
            assertEquals(placeholder, userEmail)
            assertEquals(placeholder, fiscalCode)
        }
    }
}
