/*
 * Abstract binding base for a sticky feed item layout. It exposes the button view and holds the
 * item and view model variables that a concrete subclass sets and binds.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import it.vodafone.my190.model.net.message.dto.MessageResponse.MessageResult.MessageAction;
import it.vodafone.my190.presentation.stickyfeed.StickyFeedViewModel;

public abstract class StickyFeedItemBaseBinding extends ViewDataBinding {
    public final TextView button;
  /**
   * Written by the subclass's setters as given; either may be null when the subclass reads them.
   */
  protected MessageAction mItem;
  protected StickyFeedViewModel mViewModel;

  protected StickyFeedItemBaseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
