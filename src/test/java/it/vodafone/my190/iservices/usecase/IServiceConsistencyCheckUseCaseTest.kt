package it.vodafone.my190.iservices.usecase

import it.vodafone.my190.HostRunner
import it.vodafone.my190.testsupport.LmnApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class IServiceConsistencyCheckUseCaseTest {

    /**
     * The tab a route asks for must suit the line (as the navigation checks it before opening the products page):
     * a fixed line opens only active offers, offers and invoices; invoices need a postpaid SIM or a fixed line; the
     * family tab needs a member (not the primary line) of a family group; a number must be one of the user's.
     */
    @Test
    fun tabMustSuitTheLine() {
        // 3478040003 and 3478040004 are on an Infinito plan: a family group whose primary line is 3478040003.
        LmnApp.login("K805", "sim:3478040004:prepaid", "sim:3478040003:prepaid", "sim:3478050001:postpaid", "landline:0618050001:postpaid")
        val check = LmnApp.call<IServiceConsistencyCheckUseCase>(LmnApp.activityComponent(), "createIServiceConsistencyCheckUseCase")
        fun result(msisdn: String?, tab: String?) = runBlocking { check(IServiceConsistencyCheckUseCaseParams(msisdn, tab)) }
        fun allowed(msisdn: String?, tab: String?) = result(msisdn, tab).isSuccess

        assertEquals(listOf(true, true, false, false), listOf("active-offers", "invoices", "costs", "traffic").map { allowed("0618050001", it) })
        assertEquals(listOf(true, false), listOf("3478050001", "3478040003").map { allowed(it, "invoices") })
        assertEquals(true, result("3478040004", "iservice-family-member").getOrThrow().isFamilyMember)
        assertEquals(false, allowed("3478040003", "iservice-family-member"))
        assertEquals(false, allowed("3470000000", "costs"))
    }
}
