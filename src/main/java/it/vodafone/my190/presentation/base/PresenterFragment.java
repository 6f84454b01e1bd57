/*
 * Base for fragments driven by a BasePresenter. It forwards onResume and onDestroy to the
 * presenter, which subclasses must assign. At creation it picks a fingerprint callback: the host
 * activity when that activity implements FingerprintView, otherwise a no-op one. Subclasses can
 * therefore call fingerprintCallback without null checks.
 */
package it.vodafone.my190.presentation.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.vodafone.my190.presentation.fingerprint.FingerprintView;

public abstract class PresenterFragment<P extends BasePresenter> extends BaseFragment {

    protected P presenter;
    protected FingerprintView fingerprintCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onShake();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void onLoaded() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // Cleared after onDestroy, so the fragment no longer holds the presenter once it is
        // destroyed.
        presenter = null;
    }

    private void onShake() {
        if (getActivity() instanceof FingerprintView) {
            fingerprintCallback = (FingerprintView) getActivity();
        } else {
            fingerprintCallback = new NoOpFingerprintCallback();
        }
    }
}
