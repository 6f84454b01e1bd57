/*
 * Static helpers that reset and carry over the app's singleton stores. Clearing cascades in three
 * tiers: clearAll resets session-wide stores and then calls clearProfileStores, which calls
 * clearRemainingStores. Calling either lower tier therefore clears everything below it.
 * takeSnapshot copies nine store values into a StoreSnapshot, and restoreSnapshot hands them back
 * to the stores.
 */
package it.vodafone.my190.store;

import it.vodafone.my190.domain.session.SessionState;
import it.vodafone.my190.model.net.alerts.response.AlertsResponse;
import it.vodafone.my190.model.net.balance.SimBalanceEmptyResponse;
import it.vodafone.my190.model.net.balance.SimBalanceResponse;
import it.vodafone.my190.model.net.bottomcards.model.BottomCardsResponse;
import it.vodafone.my190.model.net.convergence.model.ConvergenceInfoResponse;
import it.vodafone.my190.model.net.convergence.model.ConvergenceStatusResponse;
import it.vodafone.my190.model.net.counters.model.CountersResponse;
import it.vodafone.my190.model.net.reward.model.RewardResponse;
import it.vodafone.my190.model.net.sim.SimResponse;
import it.vodafone.my190.presentation.session.ViewState;

public class StoreManager {

    public static void clearAll(){
        ErrorBroadcaster.getInstance().reset();
        ResultBus.getInstance().clear();
        CustomerSessionManager.getInstance().clear();
        ItemRepository.getInstance().clear();
        SimManager.getInstance().clear();
        NotificationStore.getInstance().clear();
        SpeedTestBus.getInstance().clear();
        ConfigStore.getInstance().clear();
        ActionUrlStore.getInstance().clear();
        AlertListStore.getInstance().clear();
        ObjectListStore.getInstance().clear();
        SignalStore.getInstance().clear();
        SessionState.reset();
        ViewState.getInstance().clear();
        clearProfileStores();
    }

    public static void clearProfileStores(){
        ProfileStore.getInstance().clear();
        ConvergenceStatusStore.getInstance().clear();
        ConvergenceStore.getInstance().clear();
        BillStore.getInstance().clear();
        ContractStore.getInstance().clear();
        // ConfigStore is cleared again here, so calling clearProfileStores alone also empties it.
        ConfigStore.getInstance().clear();
        clearRemainingStores();
    }

    public static void clearRemainingStores(){
        EventBus.getInstance().clear();
        CounterStore.getInstance().clear();
        ProfileBus.getInstance().clear();
        BottomCardsBus.getInstance().clear();
        AppComponent.getInstance().clear();
    }

    /**
     * Reads values with getValue, so a value still pending from postValue is not captured. Null
     * values are kept and later restored as null.
     */
    public static StoreSnapshot takeSnapshot() {
        StoreSnapshot snapshot = new StoreSnapshot();
        snapshot.profileStore = ProfileStore.getInstance().getData().getValue();
        snapshot.convergenceStatusStore = ConvergenceStatusStore.getInstance().getData().getValue();
        snapshot.convergenceInfoStore = ConvergenceStore.getInstance().getConvergenceInfo().getValue();
        snapshot.billStore = BillStore.getInstance().getData().getValue();
        snapshot.contractStore = ContractStore.getInstance().getData().getValue();
        snapshot.counterStore = CounterStore.getInstance().getCounterDetail().getValue();
        // Flagging alerts as cached changes the object still held by EventBus. EventBus.setData
        // then skips the splash event when the snapshot is restored.
        AlertsResponse alerts = EventBus.getInstance().getData().getValue();
        if (alerts != null)
            alerts.cached = true;
        snapshot.alerts = alerts;
        snapshot.bottomCards = BottomCardsBus.getInstance().getData().getValue();
        SimResponse config = ConfigStore.getInstance().getData().getValue();
        // The config object is also flagged in place, so the instance still in ConfigStore becomes
        // cached too.
        if (config != null)
            config.cached = true;
        snapshot.config = config;
        return snapshot;
    }

    /**
     * A null snapshot does nothing. Otherwise every value, null included, goes back through its
     * store's setter, so cleared stores regain their old values.
     */
    public static void restoreSnapshot(StoreSnapshot snapshot) {
        if (snapshot != null) {
            ProfileStore.getInstance().setData(snapshot.profileStore);
            ConvergenceStatusStore.getInstance().setData(snapshot.convergenceStatusStore);
            ConvergenceStore.getInstance().setResponse(snapshot.convergenceInfoStore);
            BillStore.getInstance().setData(snapshot.billStore);
            ContractStore.getInstance().setData(snapshot.contractStore);
            CounterStore.getInstance().setCounterDetail(snapshot.counterStore);
            EventBus.getInstance().setData(snapshot.alerts);
            BottomCardsBus.getInstance().setData(snapshot.bottomCards);
            ConfigStore.getInstance().setData(snapshot.config);
        }
    }

    /**
     * Package-private fields holding one value per store, as read by takeSnapshot.
     */
    public static class StoreSnapshot {
        SimBalanceResponse profileStore;
        ConvergenceStatusResponse convergenceStatusStore;
        ConvergenceInfoResponse convergenceInfoStore;
        SimBalanceEmptyResponse billStore;
        RewardResponse contractStore;
        CountersResponse counterStore;
        AlertsResponse alerts;
        BottomCardsResponse bottomCards;
        SimResponse config;
    }

}
