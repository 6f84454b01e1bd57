/*
 * Registers a two-line account with the stub server, registers the device and signs in. It then
 * checks what the item use case and the user item repository give for each line. The default
 * prepaid line has its base plan and no landline item. After a switch, the postpaid line is an
 * eSIM. SIM details are cached, null for a number outside the account, and a failure for an empty
 * number.
 */
package it.vodafone.my190.user.item.domain

import it.vodafone.my190.authentication.domain.AuthenticationState
import it.vodafone.my190.device.domain.SaveDeviceInfoUseCase
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.login.JobHarness
import it.vodafone.my190.user.item.data.repository.model.Item
import it.vodafone.my190.user.item.data.repository.model.offer.Offer
import it.vodafone.my190.useritem.data.repository.UserItemRepository
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import it.vodafone.my190.HostRunner
import stubserver.LoginRoutes

/** Jobs: the user's line items, SIM details and line switch, after a login on a registered device. */
@RunWith(HostRunner::class)
class ItemUseCaseTest {

    private fun twoLineAccount(): LoginRoutes.Account {
        // The remainder keeps the suffix below one million, and "%07d" pads it to seven digits.
        // For example, n = 4321 gives "3480004321", so each run gets its own username and numbers
        // on the shared stub server.
        val n = System.nanoTime() % 1_000_000
        val a = LoginRoutes.Account(
            "lines$n", "Pass1234!", "C$n", "K$n", "Luca", "Verdi", "lines$n@mail.example", "VRDLCU80A01H501Z",
            mutableListOf(
                LoginRoutes.Line("348" + "%07d".format(n), "sim", "prepaid", false),
                LoginRoutes.Line("349" + "%07d".format(n), "sim", "postpaid", true),
            )
        )
        LoginRoutes.addAccount(a)
        return a
    }

    @Test
    fun itemsSimDetailsAndLineSwitch() {
        val a = twoLineAccount()
        // The numbers come out in the order the lines were added: prepaid first, postpaid second.
        val (prepaid, postpaid) = a.lines.map { it.msisdn }
        val h = JobHarness()
        // The device is registered before the login, since the login is checked on a registered
        // device; the last value of its flow must be true.
        val device: SaveDeviceInfoUseCase = JobHarness.binding(h.activity, "createSaveDeviceInfoUseCase")
        assertEquals(true, JobHarness.last(device.execute()))
        assertSame(AuthenticationState.Success, JobHarness.last(h.authentication().login(a.username, a.password, false, "CarrierApp", "YOUR_CLIENT_ID", null)))
        val users: UserUseCase = JobHarness.binding(h.singleton, "getUserUseCase")
        val items: ItemUseCase = JobHarness.binding(h.viewModels, "itemUseCase")

        // the prepaid line is the default one (selected as the line selector does); its item has its base plan
        assertEquals(prepaid, JobHarness.line(users))
        users.updateSelectedUserItem(users.currentUserItem)
        assertEquals(prepaid, users.currentMsisdn)
        val sim = runBlocking { items.getSimItem(prepaid, ordered = true).first() }!!
        assertEquals(false, sim.postpaid)
        val plan = runBlocking { items.getBasePlanOfferAndItem(prepaid).first() }!!
        assertTrue(plan.first is Offer.BasePlan)
        assertNull(runBlocking { items.getLandlineItem(prepaid).first() })

        // switching line: the items are those of the other line
        users.updateSelectedUserItem(users.user.findUserItem(postpaid))
        assertEquals(postpaid, users.currentMsisdn)
        val other = runBlocking { items.getSimItem(postpaid).first() }!!
        assertEquals(true, other.postpaid)
        // The second line was built with its eSIM flag set.
        assertTrue(other.isESim)

        // SIM details of a line of the account, cached until refreshed; a foreign line has none
        @Suppress("UNCHECKED_CAST")
        val repo = (JobHarness.binding<Any>(h.retained, "getUserItemRepositoryProvider") as Provider<UserItemRepository>).get()
        val details = runBlocking { repo.getSimDetails(postpaid, refresh = false) }.getOrThrow()!!
        assertTrue(details.activationCode!!.startsWith("LPA:"))
        // With refresh false, the very same object comes back, which shows the repository serves
        // its cached copy.
        assertSame(details, runBlocking { repo.getSimDetails(postpaid, refresh = false) }.getOrThrow())
        assertNull(runBlocking { repo.getSimDetails("3400000000", refresh = true) }.getOrThrow())
        // An empty number gives a failed result rather than a null value.
        assertTrue(runBlocking { repo.getSimDetails("", refresh = false) }.isFailure)
    }
}
