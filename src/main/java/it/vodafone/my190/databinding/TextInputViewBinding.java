/*
 * Base for the text input binding: a subclass maps the six views and passes them to the
 * constructor, which keeps each in a final field. Callers read the fields directly; there is no
 * binding logic here.
 */
package it.vodafone.my190.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the six child views of the text input layout; it declares no variables.
 */
public abstract class TextInputViewBinding extends ViewDataBinding {
    public final View bottomLine;
    public final AppCompatEditText edMain;
    public final ImageView leftImage;
    public final ImageView toggleImage;
    public final AppCompatTextView tvToggleLabel;
    public final AppCompatTextView tvUpperHint;

    /**
     * Two ImageView and two AppCompatTextView parameters sit side by side, so a swapped argument
     * compiles and binds the wrong view.
     */
    protected TextInputViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bottomLine, AppCompatEditText edMain, ImageView leftImage, ImageView toggleImage
        , AppCompatTextView tvToggleLabel, AppCompatTextView tvUpperHint
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.edMain = edMain;
        this.leftImage = leftImage;
        this.toggleImage = toggleImage;
        this.tvToggleLabel = tvToggleLabel;
        this.tvUpperHint = tvUpperHint;
    }
}
