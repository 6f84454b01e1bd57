/*
 * A clickable text span whose click handler takes no action.
 */
package it.vodafone.my190.presentation.utils;

import android.text.style.ClickableSpan;
import android.view.View;

class SpannableManager$1 extends ClickableSpan {
    @Override
    public void onClick(View widget) {

    }
}
