/*
 * Holds typed references to the eight views of the stories-circles layout, along with the two
 * values bound into them: a StoriesCirclesBindingModel and a LiveEventManager. The static inflate
 * methods build the layout through the data binding runtime and return the concrete subclass. That
 * subclass passes the found views to the constructor, then reacts to setModel and setEventManager
 * by scheduling a binding pass that writes the views.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.my190.R;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.news.storiescircles.bindingmodel.StoriesCirclesBindingModel;

public abstract class StoriesCirclesViewBinding extends ViewDataBinding {
  public final AppCompatImageView firstImage;

  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public final AppCompatTextView firstText;

  public final RecyclerView circlesList;

  public final AppCompatTextView secondText;

  public final AppCompatTextView thirdText;

  public final AppCompatImageView secondImage;

  /**
   * Read by the subclass at the start of each binding pass. Until setModel is called it is null,
   * and every bound view then gets its default value (null text, zero alpha and offset, no
   * stories).
   */
  protected StoriesCirclesBindingModel mBindingModel;

  /**
   * Read only at click time, not during binding, so it can be set or replaced at any point after
   * the views are bound.
   */
  protected LiveEventManager mEventManager;

  protected StoriesCirclesViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView firstImage, Guideline startGuideline, Guideline endGuideline,
      AppCompatTextView firstText, RecyclerView circlesList, AppCompatTextView secondText,
      AppCompatTextView thirdText, AppCompatImageView secondImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.firstText = firstText;
    this.circlesList = circlesList;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.secondImage = secondImage;
  }

  public abstract void setModel(StoriesCirclesBindingModel model);

  public abstract void setEventManager(LiveEventManager eventManager);

  /**
   * Same as the four-argument form, using the runtime's default binding component.
   */
  public static StoriesCirclesViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static StoriesCirclesViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.stories_circles_view and casts the result to this type, so
    // that layout must be the one tied to this binding class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.stories_circles_view, root, attachToRoot, component);
  }
}
