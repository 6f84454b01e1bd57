/*
 * A checkbox that, when created, takes the application's bold typeface if its own is bold and the
 * regular one otherwise, a null typeface counting as regular. If the chosen typeface is null, the
 * original stays.
 */
package it.vodafone.my190.presentation.view;

import android.content.Context;
import android.graphics.Typeface;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.util.AttributeSet;

import it.vodafone.my190.application.MyVodafoneApplication;

public class MyVodafoneCheckBox extends AppCompatCheckBox{

  public MyVodafoneCheckBox(Context context, AttributeSet attrs) {
    super(context, attrs);

    applyAppTypeface();
  }

  private void applyAppTypeface() {
    Typeface currentTypeface = getTypeface();
    Typeface appTypeface = (currentTypeface != null && currentTypeface.isBold()) ?
        MyVodafoneApplication.boldTypeface() :
        MyVodafoneApplication.regularTypeface();

    if (appTypeface != null) {
      setTypeface(appTypeface);
    }
  }
}
