/*
 * Holds the views of a welcome card: a title, a subtitle, two section texts and a container with
 * next and cancel text views, all inside a CardView. No layout variables are declared, so the
 * binding only gives typed access to views set once by the constructor.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import it.vodafone.my190.presentation.view.MyVodafoneTextView;

public abstract class WelcomeSectionBinding extends ViewDataBinding {
  public final LinearLayout buttonsContainer;

  public final MyVodafoneTextView cancelButton;

  public final CardView cardContainer;

  public final MyVodafoneTextView nextButton;

  public final MyVodafoneTextView sectionOne;

  public final MyVodafoneTextView sectionTwo;

  public final MyVodafoneTextView welcomeSubtitle;

  public final MyVodafoneTextView welcomeTitle;

  /**
   * Each reference is final; the base class receives the local field count, which
   * WelcomeSectionBindingImpl passes as zero.
   */
  protected WelcomeSectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonsContainer, MyVodafoneTextView cancelButton, CardView cardContainer,
      MyVodafoneTextView nextButton, MyVodafoneTextView sectionOne, MyVodafoneTextView sectionTwo,
      MyVodafoneTextView welcomeSubtitle, MyVodafoneTextView welcomeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsContainer = buttonsContainer;
    this.cancelButton = cancelButton;
    this.cardContainer = cardContainer;
    this.nextButton = nextButton;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.welcomeSubtitle = welcomeSubtitle;
    this.welcomeTitle = welcomeTitle;
  }
}
