/*
 * Base binding for a terms screen that holds a loading bar, a scrolling content container and two
 * variables, the terms view model and the error view model. TermsBindingImpl supplies the views
 * and implements both setters, each of which marks its part dirty and requests a rebind.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.core.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import it.vodafone.my190.model.launch.termsandconditions.TermsAndConditionsViewModel;
import it.vodafone.my190.presentation.error.ErrorViewModel;

public abstract class TermsBinding extends ViewDataBinding {
  public final ContentLoadingProgressBar progressBar;

  public final LinearLayout contentContainer;

  public final ScrollView scrollView;

  protected TermsAndConditionsViewModel termsViewModel;

  protected ErrorViewModel errorViewModel;

  protected TermsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ContentLoadingProgressBar progressBar, LinearLayout contentContainer,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.contentContainer = contentContainer;
    this.scrollView = scrollView;
  }

  /**
   * Setting either model only schedules work; views change when executeBindings runs.
   */
  public abstract void setTermsViewModel(TermsAndConditionsViewModel termsViewModel);

  public abstract void setErrorViewModel(ErrorViewModel errorViewModel);
}
