package it.vodafone.my190.presentation.session;

import it.vodafone.my190.presentation.state.PresentationState;

/**
 * Screen state cleared together with the stores (store.StoreManager.clearAll): the shared
 * presentation state (loading counter, active flag, menu configuration, timestamp).
 */
public final class ViewState {

    private static final ViewState INSTANCE = new ViewState();

    private ViewState() {
    }

    public static ViewState getInstance() {
        return INSTANCE;
    }

    /** Drops the presentation state; the next access starts from a fresh one. */
    public void clear() {
        PresentationState.getInstance().reset();
    }
}
