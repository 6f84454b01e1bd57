/*
 * Checks the consents and oppositions pages through their view models against the stub server's
 * settings routes. Each test logs in an account with the given lines, loads agreements, and then
 * checks either the data exposed or the values SettingsRoutes holds afterwards. load starts a
 * fetch and waits until the state leaves Loading, failing unless the state becomes AgreementsData.
 * stored reads the server-side map directly, so saves are confirmed without going through the app.
 */
package it.vodafone.my190.consentsoppositions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import it.vodafone.my190.consentsoppositions.ui.common.models.AgreementsUiState;
import it.vodafone.my190.consentsoppositions.ui.consents.viewmodels.ConsentsViewModel;
import it.vodafone.my190.consentsoppositions.ui.junction.models.ConsentsOppositionsJunctionUiState;
import it.vodafone.my190.consentsoppositions.ui.junction.viewmodels.AgreementsJunctionViewModel;
import it.vodafone.my190.designsystem.components.cards.ExpandableCardData;
import it.vodafone.my190.consentsoppositions.ui.oppositions.viewmodels.OppositionsViewModel;
import it.vodafone.my190.testsupport.LmnApp;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import it.vodafone.my190.HostRunner;
import stubserver.SettingsRoutes;
import stubserver.StubServer;

@RunWith(HostRunner.class)
public class ConsentsOppositionsTest {

  /**
   * The parameter has the shared view model type, so one helper serves both ConsentsViewModel and
   * OppositionsViewModel.
   */
  private static AgreementsUiState.AgreementsData load(it.vodafone.my190.consentsoppositions.ui.common.viewmodels.AgreementsViewModel vm) {
    vm.getAgreementsData();
    // Any state other than Loading ends the wait; the next assert then fails on an error state,
    // with the state's text as its message.
    LmnApp.await(() -> !(vm.getUiState().getValue() instanceof AgreementsUiState.Loading));
    assertTrue(String.valueOf(vm.getUiState().getValue()), vm.getUiState().getValue() instanceof AgreementsUiState.AgreementsData);
    return (AgreementsUiState.AgreementsData) vm.getUiState().getValue();
  }

  /** Job: the consents page loads the agreements of the user's lines and saves a change to the server. */
  @Test public void consentsLoadAndSave() {
    // The account has two lines, so both numbers must appear in the data, in this order.
    LmnApp.login("K100", "sim:3471000001:prepaid", "sim:3471000002:postpaid");
    ConsentsViewModel vm = LmnApp.viewModel(ConsentsViewModel.class);
    AgreementsUiState.AgreementsData data = load(vm);
    assertEquals(Arrays.asList("3471000001", "3471000002"), data.getNumbers());
    // The first agreement in the first line's group.
    ExpandableCardData first = data.getAgreementsForAllNumbers().get(0).getAgreements().get(0);
    boolean was = first.getStatus();
    // The flipped value is sent by updateAgreements; the await then polls the stub until it stores
    // the flipped value.
    vm.setAgreement("3471000001", first.getId(), !was);
    vm.updateAgreements(null);
    LmnApp.await(() -> stored("3471000001", first.getId()) == !was);
    // Loading again reads from the server, so the flipped status shows that the save persisted and
    // not only the local state.
    AgreementsUiState.AgreementsData again = load(LmnApp.viewModel(ConsentsViewModel.class));
    assertEquals(!was, again.getAgreementsForAllNumbers().get(0).getAgreements().get(0).getStatus());
  }

  /** The oppositions page shows each line's oppositions; the junction lists consents, oppositions and other info. */
  @Test public void oppositionsAndJunction() {
    LmnApp.login("K101", "sim:3471000003:prepaid");
    AgreementsUiState.AgreementsData data = load(LmnApp.viewModel(OppositionsViewModel.class));
    // This line's first two oppositions must be OPP_CALL then OPP_MAIL, in that order.
    assertEquals(Arrays.asList("OPP_CALL", "OPP_MAIL"), Arrays.asList(
        data.getAgreementsForAllNumbers().get(0).getAgreements().get(0).getId(), data.getAgreementsForAllNumbers().get(0).getAgreements().get(1).getId()));
    AgreementsJunctionViewModel junction = LmnApp.viewModel(AgreementsJunctionViewModel.class);
    // The state is read right after this call with no await, so it must be set synchronously.
    junction.showJunctionData();
    ConsentsOppositionsJunctionUiState.ConsentsOppositionJunctionData menu =
        (ConsentsOppositionsJunctionUiState.ConsentsOppositionJunctionData) junction.getState().getValue();
    assertEquals(3, menu.getMenu().getMenuItems().size());
  }

  /** A change switched back before leaving sends nothing; "accept all" sends every consent not yet given. */
  @Test public void pendingChangesRules() {
    LmnApp.login("K102", "sim:3471000004:prepaid");
    ConsentsViewModel vm = LmnApp.viewModel(ConsentsViewModel.class);
    ExpandableCardData first = load(vm).getAgreementsForAllNumbers().get(0).getAgreements().get(0);
    boolean was = first.getStatus();
    // The agreement is flipped and then set back, so no change is pending any more.
    vm.setAgreement("3471000004", first.getId(), !was);
    vm.setAgreement("3471000004", first.getId(), was);
    // Records the size of the request log so that only requests made after this point are
    // searched.
    int before = StubServer.INSTANCE.getReceived().size();
    vm.updateAgreements(null);
    // An always-true condition is used only to let queued work run before the log is checked.
    LmnApp.await(() -> true);
    assertFalse(StubServer.INSTANCE.getReceived().subList(before, StubServer.INSTANCE.getReceived().size()).contains("POST /prod/privacy/v1/updateAgreements"));
    // Accept all followed by a save must leave every agreement type that is not an opposition
    // stored as true for this line.
    vm.acceptAll();
    vm.updateAgreements(null);
    LmnApp.await(() -> SettingsRoutes.INSTANCE.getAgreementTypes().stream().filter(t -> !t.getOpposition())
        .allMatch(t -> stored("3471000004", t.getId())));
  }

  /** The value the server holds for an agreement of a line. */
  private static boolean stored(String number, String id) {
    // Keys ending in "|number" belong to that line; only an explicit Boolean.TRUE counts, so a
    // missing id or a false value reads as not given.
    return SettingsRoutes.INSTANCE.getAgreements().entrySet().stream()
        .filter(e -> e.getKey().endsWith("|" + number)).anyMatch(e -> Boolean.TRUE.equals(e.getValue().get(id)));
  }
}
