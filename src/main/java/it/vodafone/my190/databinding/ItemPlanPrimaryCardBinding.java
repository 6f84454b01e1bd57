/*
 * Base holder for the plan primary card item, exposing its spacers, divider, included
 * expanded-card binding, two RecyclerViews, text views, currency view and upgrade button as public
 * final fields. The model sits in the protected mPrimaryCard field and is set through the abstract
 * setPrimaryCard. The static inflate methods create the binding from the item_plan_primary_card
 * layout, using either the default binding component or one supplied by the caller.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;

import it.vodafone.my190.R;
import it.vodafone.my190.iservices.activeoffers.models.PrimaryCardModel;

public abstract class ItemPlanPrimaryCardBinding extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final View spacerBottom;

  @NonNull
  public final View spacerMiddle;

  @NonNull
  public final View spacerTop;

  /**
   * This is the binding of the included expanded-card layout, not a plain view; the subclass
   * forwards the model, the lifecycle owner and each bind pass to it.
   */
  @NonNull
  public final LayoutExpandedPrimaryCardBinding expandedPrimaryCard;

  @NonNull
  public final RecyclerView offersRecyclerView;

  @NonNull
  public final RecyclerView primaryBenefitsPreviewRecyclerView;

  @NonNull
  public final TextView primaryCardDescription;

  @NonNull
  public final TextView primaryCardSubtitle;

  @NonNull
  public final CurrencyTextCustomView primaryCardValue;

  @NonNull
  public final TextView primaryValueLabel;

  @NonNull
  public final TextView remodulationInfo;

  @NonNull
  public final Button upgradePlanButton;

  /**
   * The model that the bindings read; while it is null, every model-derived value falls back to
   * its default.
   */
  protected PrimaryCardModel mPrimaryCard;

  protected ItemPlanPrimaryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider1, View spacerBottom, View spacerMiddle, View spacerTop,
      LayoutExpandedPrimaryCardBinding expandedPrimaryCard, RecyclerView offersRecyclerView,
      RecyclerView primaryBenefitsPreviewRecyclerView, TextView primaryCardDescription,
      TextView primaryCardSubtitle, CurrencyTextCustomView primaryCardValue,
      TextView primaryValueLabel, TextView remodulationInfo, Button upgradePlanButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.spacerBottom = spacerBottom;
    this.spacerMiddle = spacerMiddle;
    this.spacerTop = spacerTop;
    this.expandedPrimaryCard = expandedPrimaryCard;
    this.offersRecyclerView = offersRecyclerView;
    this.primaryBenefitsPreviewRecyclerView = primaryBenefitsPreviewRecyclerView;
    this.primaryCardDescription = primaryCardDescription;
    this.primaryCardSubtitle = primaryCardSubtitle;
    this.primaryCardValue = primaryCardValue;
    this.primaryValueLabel = primaryValueLabel;
    this.remodulationInfo = remodulationInfo;
    this.upgradePlanButton = upgradePlanButton;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setPrimaryCard(@Nullable PrimaryCardModel primaryCard);

  @NonNull
  public static ItemPlanPrimaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPlanPrimaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, as with LayoutInflater.
    return inflateInternal(inflater, R.layout.item_plan_primary_card, root, attachToRoot, component);
  }
}
