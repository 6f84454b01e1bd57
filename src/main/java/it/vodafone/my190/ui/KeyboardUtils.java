/*
 * Hides the soft keyboard for the window holding the given view, using the application's input
 * method service; a null view or an inactive input method leaves it alone.
 */
package it.vodafone.my190.ui;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import it.vodafone.my190.application.MyVodafoneApplication;

public class KeyboardUtils {

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) MyVodafoneApplication.getInstance()
                .getSystemService(Activity.INPUT_METHOD_SERVICE);

        if (view != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }



}
