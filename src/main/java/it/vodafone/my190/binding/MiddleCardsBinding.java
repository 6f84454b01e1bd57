/*
 * Holds typed references to the views of a screen with three cards, their icons, amounts, labels
 * and visibility groups, a bottom area and a swiping pager, plus the view model those views are
 * bound to. A subclass hands every view to the constructor, which stores each one once in a final
 * field, and implements setViewModel to store the model and refresh the views. Callers reach views
 * through these fields instead of looking them up by id.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import it.vodafone.my190.presentation.middlecards.MiddleCardsViewModel;
import it.vodafone.my190.presentation.middlecards.customview.SwipingCallbackViewPager;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

public abstract class MiddleCardsBinding extends ViewDataBinding {
  public final ConstraintLayout mainLayout;

  public final Guideline guideline;

  public final CardView firstCard;

  public final Group firstGroup;

  public final Group secondGroup;

  public final ImageView firstIcon;

  public final MyVodafoneTextView firstTitle;

  public final CardView secondCard;

  public final MyVodafoneTextView secondTitle;

  public final CardView thirdCard;

  public final MyVodafoneTextView thirdTitle;

  public final TextView firstAmount;

  public final ConstraintLayout firstContent;

  public final ImageView secondIcon;

  public final TextView secondAmount;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  public final TextView thirdAmount;

  public final Group thirdGroup;

  public final TextView fourthLabel;

  public final Group fourthGroup;

  public final ImageView thirdIcon;

  public final TextView fourthAmount;

  public final TextView fifthLabel;

  public final Group fifthGroup;

  public final TextView sixthLabel;

  public final Group sixthGroup;

  public final ImageView fourthIcon;

  public final TextView seventhLabel;

  public final TextView eighthLabel;

  public final ConstraintLayout bottomLayout;

  public final SwipingCallbackViewPager cardsPager;

  /**
   * Model read by the binding expressions; the subclass writes it in setViewModel, and it starts
   * as null by field default.
   */
  protected MiddleCardsViewModel mViewModel;

  /**
   * Each view argument goes to the field of the same name purely by position, so the subclass must
   * pass them in this order; swapping two arguments of the same type, such as two Group or
   * TextView ones, still compiles but binds the wrong view.
   */
  protected MiddleCardsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainLayout, Guideline guideline, ConstraintLayout cardsLayout,
      CardView firstCard, Group firstGroup, Group secondGroup, ImageView firstIcon,
      MyVodafoneTextView firstTitle, CardView secondCard, MyVodafoneTextView secondTitle,
      CardView thirdCard, MyVodafoneTextView thirdTitle, TextView firstAmount,
      ConstraintLayout firstContent, ImageView secondIcon, TextView secondAmount,
      TextView secondLabel, TextView thirdLabel, TextView thirdAmount, Group thirdGroup,
      TextView fourthLabel, Group fourthGroup, ImageView thirdIcon, TextView fourthAmount,
      TextView fifthLabel, Group fifthGroup, TextView sixthLabel, Group sixthGroup,
      ImageView fourthIcon, TextView seventhLabel, TextView eighthLabel,
      ConstraintLayout bottomLayout, SwipingCallbackViewPager cardsPager) {
    // The first three arguments go to the base binding, where _localFieldCount is the number of
    // observable slots the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.guideline = guideline;
    // cardsLayout is declared further down, yet as a final field it must still be assigned exactly
    // once here, like the others.
    this.cardsLayout = cardsLayout;
    this.firstCard = firstCard;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.firstIcon = firstIcon;
    this.firstTitle = firstTitle;
    this.secondCard = secondCard;
    this.secondTitle = secondTitle;
    this.thirdCard = thirdCard;
    this.thirdTitle = thirdTitle;
    this.firstAmount = firstAmount;
    this.firstContent = firstContent;
    this.secondIcon = secondIcon;
    this.secondAmount = secondAmount;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.thirdAmount = thirdAmount;
    this.thirdGroup = thirdGroup;
    this.fourthLabel = fourthLabel;
    this.fourthGroup = fourthGroup;
    this.thirdIcon = thirdIcon;
    this.fourthAmount = fourthAmount;
    this.fifthLabel = fifthLabel;
    this.fifthGroup = fifthGroup;
    this.sixthLabel = sixthLabel;
    this.sixthGroup = sixthGroup;
    this.fourthIcon = fourthIcon;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.bottomLayout = bottomLayout;
    this.cardsPager = cardsPager;
  }

  /**
   * Container of the three cards; assigned in the constructor even though it is declared after it.
   */
  public final ConstraintLayout cardsLayout;

  /**
   * Implemented by the concrete binding, which stores the model in mViewModel and marks the views
   * for rebinding.
   */
  public abstract void setViewModel(MiddleCardsViewModel viewModel);
}
