/*
 * Holds the list, title and subtitle views of a plan section card, along with two bindable
 * variables: a UISection and a ProductDeactivationRequestInterface. Subclasses implement the
 * setters for both. The inflate methods load R.layout.item_my_plan_main through inflateInternal,
 * using the default DataBindingComponent unless a component is passed.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.my190.R;
import it.vodafone.my190.iservices.activeoffers.models.UISection;
import it.vodafone.my190.iservices.activeoffersdetails.models.ProductDeactivationRequestInterface;

public abstract class ItemMyPlanMainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  @Bindable
  protected ProductDeactivationRequestInterface mDeactivationRequest;

  @Bindable
  protected UISection mSection;

  protected ItemMyPlanMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, AppCompatTextView title, AppCompatTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setSection(@Nullable UISection section);

  public abstract void setDeactivationRequest(@Nullable ProductDeactivationRequestInterface deactivationRequest);

  @NonNull
  public static ItemMyPlanMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyPlanMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemMyPlanMainBinding)inflateInternal(inflater, R.layout.item_my_plan_main, root, attachToRoot,
        component);
  }
}
