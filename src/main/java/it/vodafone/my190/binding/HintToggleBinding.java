/*
 * Abstract binding that keeps final references to the views of a hint-and-toggle field row: a
 * bottom line, an edit text, two images and two text views, all received from a subclass
 * constructor. The hasMargin variable is read by HintToggleLayoutBinding's executeBindings to pick
 * the left padding. Its abstract setter decides when a change reaches the views.
 */
package it.vodafone.my190.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

/**
 * Same six views as MyVodafoneTextInputLayoutBinding, plus a hasMargin variable whose setter is left to subclasses.
 */
public abstract class HintToggleBinding extends ViewDataBinding {

    public final android.view.View bottomLine;
    public final it.vodafone.my190.presentation.view.MyVodafoneEditText editText;
    public final android.widget.ImageView leftImage;
    public final android.widget.ImageView toggleImage;
    public final it.vodafone.my190.presentation.view.MyVodafoneTextView toggleLabel;
    public final it.vodafone.my190.presentation.view.MyVodafoneTextView upperHint;

    /**
     * Defaults to false, which selects the no-margin padding until setHasMargin stores true.
     */
    protected boolean hasMargin;

    protected HintToggleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.view.View bottomLine, it.vodafone.my190.presentation.view.MyVodafoneEditText editText, android.widget.ImageView leftImage, android.widget.ImageView toggleImage, it.vodafone.my190.presentation.view.MyVodafoneTextView toggleLabel, it.vodafone.my190.presentation.view.MyVodafoneTextView upperHint) {
        super(bindingComponent, root, localFieldCount);
        this.bottomLine = bottomLine;
        this.editText = editText;
        this.leftImage = leftImage;
        this.toggleImage = toggleImage;
        this.toggleLabel = toggleLabel;
        this.upperHint = upperHint;
    }
    public abstract void setHasMargin(boolean hasMargin);

}
