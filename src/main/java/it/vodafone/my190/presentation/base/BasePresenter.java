/*
 * Base for presenters kept as AndroidX ViewModels around a view of type T. showError builds a
 * confirm dialog from the error's name and shows it only when the view is a MainView. Its positive
 * button calls onRetry, which asks the hosting BaseActivity to retry. Its negative button calls
 * closeScreen, which resets SessionInfo and finishes the activity. Subclasses can claim an error
 * first through isErrorHandled, and they receive lifecycle calls from BaseActivity and
 * PresenterFragment.
 */
package it.vodafone.my190.presentation.base;

import androidx.lifecycle.ViewModel;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.R;
import it.vodafone.my190.domain.Counter;
import it.vodafone.my190.domain.info.SessionInfo;
import it.vodafone.my190.presentation.dialog.BaseDialog;
import it.vodafone.my190.presentation.dialog.DialogFactory;
import it.vodafone.my190.presentation.main.MainView;

public abstract class BasePresenter<T> extends ViewModel {

    protected final T view;

    protected BasePresenter(T view) {
        this.view = view;
    }

    protected final void showError(Counter error) {
        try {
            // A subclass that returns true takes over the error completely, and no dialog is
            // built.
            if (isErrorHandled(error)) {
                return;
            }
            // Uses the application's default dialog title and the error's name as the message,
            // with fixed button labels.
            final BaseDialog dialog = DialogFactory.createConfirmDialog(MyVodafoneApplication.getInstance().getString(R.string.default_dialog_title), error.getName(), "Riprova", "Chiudi");
            dialog.setListener(new BaseDialog.DialogButtonListener() {
                @Override
                public void onPositiveClick() {
                    // Each button dismisses the dialog before acting, so retry or close runs with
                    // the dialog already gone.
                    dialog.dismiss();
                    onRetry();
                }

                @Override
                public void onNegativeClick() {
                    dialog.dismiss();
                    closeScreen();
                }
            });

            // For any other view type the dialog is created but never shown.
            if (view instanceof MainView) {
                ((MainView) view).showDialog(dialog);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void onRetry() {
        try {
            // A fragment view reaches retry() through its host activity, which the cast requires
            // to be a BaseActivity; any exception is printed and dropped.
            if (view instanceof BaseActivity) {
                ((BaseActivity) view).retry();
            } else if (view instanceof PresenterFragment) {
                ((BaseActivity) ((PresenterFragment) view).getActivity()).retry();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void closeScreen() {
        try {
            // The session is reset before the screen closes, whether or not the view is one that
            // can be finished.
            SessionInfo.reset();
            if (view instanceof BaseActivity) {
                ((BaseActivity) view).finish();
            } else if (view instanceof PresenterFragment) {
                ((PresenterFragment) view).getActivity().finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public boolean isErrorHandled(Counter error) {
        return false;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
