package it.vodafone.my190.iservices

import it.vodafone.my190.HostRunner
import it.vodafone.my190.iservices.activeoffersdetails.viewmodel.ActiveOffersDetailsViewModel
import it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.viewmodels.DeactivationSurveyViewModel
import it.vodafone.my190.iservices.otherservices.viewmodel.OtherServicesViewModel
import it.vodafone.my190.testsupport.LmnApp
import it.vodafone.my190.user.item.data.repository.model.offer.Offer
import it.vodafone.my190.user.item.domain.ItemUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

@RunWith(HostRunner::class)
class OffersTest {

    private fun basePlan(msisdn: String): Offer {
        val items = LmnApp.call<ItemUseCase>(LmnApp.viewModelComponent(null), "itemUseCase")
        return runBlocking { items.getBasePlanOfferAndItem(msisdn).first() }!!.first
    }

    /** Job: the offer detail page (route product_detail) shows the line's offer; the server refuses to drop a base plan. */
    @Test
    fun offerDetailAndDeactivation() {
        LmnApp.login("K840", "sim:3478400001:prepaid")
        val plan = basePlan("3478400001")
        val vm = LmnApp.assistedFactory<ActiveOffersDetailsViewModel.Factory>(ActiveOffersDetailsViewModel::class.java)
            .create(plan.id, "3478400001")
        vm.productInfo.observeForever { }
        LmnApp.await { vm.productInfo.value != null }
        assertTrue(vm.productInfo.value!!.sections.isNotEmpty())
        vm.productDeactivationDialogResult.observeForever { }
        vm.deactivateProduct(plan)
        LmnApp.await { vm.productDeactivationDialogResult.value != null }
        assertTrue(StubServer.received.contains("POST /prod/catalog/v2/deactivateProduct"))
        assertEquals(plan.name, vm.productDeactivationDialogResult.value!!.productName)
        assertTrue(vm.productDeactivationDialogResult.value!!.showOnUpgradeButton != true)
    }

    /** Job: the other-services page (route other_services) shows the services of a line's offer. */
    @Test
    fun otherServices() {
        LmnApp.login("K841", "sim:3478410001:prepaid")
        val plan = basePlan("3478410001")
        val vm = LmnApp.assistedFactory<OtherServicesViewModel.Factory>(OtherServicesViewModel::class.java)
            .create(plan.id, "3478410001")
        vm.otherServicesInfo.observeForever { }
        LmnApp.await { vm.otherServicesInfo.value != null }
    }

    /** Job: the deactivation survey (route deactivationSurvey) lists its answers; choosing one enables "continue". */
    @Test
    fun deactivationSurvey() {
        LmnApp.login("K842", "sim:3478420001:prepaid")
        val vm = LmnApp.viewModel(DeactivationSurveyViewModel::class.java)
        vm.setSurveyId("DEACT")
        vm.setSelectedId(basePlan("3478420001").id)
        vm.initData()
        LmnApp.await { vm.getUiState().value.mainCardContentList.isNotEmpty() }
        val state = vm.getUiState().value
        assertEquals(listOf("Costa troppo", "Non la uso abbastanza"), state.mainCardContentList.map { it.title })
        assertTrue(!state.isButtonEnabled)
        vm.onToggleSelected(state.mainCardContentList[1], 1)
        assertTrue(vm.getUiState().value.isButtonEnabled)
        assertEquals("valueStatement", vm.getUiState().value.surveyType)
    }
}
