/*
 * Declares view handles for a citation block (a root LinearLayout, two images and a text view) and
 * holds the NewsCitation shown. getCitation returns the stored value, and the subclass implements
 * setCitation. The two inflate overloads create the concrete binding for news_citation through
 * ViewDataBinding.inflateInternal, using the default binding component when none is given.
 */
package it.vodafone.mynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.mynews.R;
import it.vodafone.mynews.components.newsCitation.model.NewsCitation;

public abstract class NewsCitationBinding extends ViewDataBinding {
  public final LinearLayout citationLayout;

  public final AppCompatImageView citationImage;

  public final AppCompatImageView citationImage2;

  public final AppCompatTextView citationText;

  /**
   * Null until setCitation is called; written by the subclass.
   */
  protected NewsCitation mCitation;

  protected NewsCitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout citationLayout, AppCompatImageView citationImage,
      AppCompatImageView citationImage2, AppCompatTextView citationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.citationLayout = citationLayout;
    this.citationImage = citationImage;
    this.citationImage2 = citationImage2;
    this.citationText = citationText;
  }

  public NewsCitation getCitation() {
    return mCitation;
  }

  public abstract void setCitation(NewsCitation citation);

  public static NewsCitationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is forwarded unchanged to inflateInternal, which passes it to the new binding.
   */
  public static NewsCitationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.news_citation, root, attachToRoot, component);
  }
}
