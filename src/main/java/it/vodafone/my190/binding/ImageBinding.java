/*
 * Binds a single ImageView to an image name. setImageName stores the name, marks bit 0x1 and
 * requests a rebind. executeBindings then copies and clears the flags under the object lock and
 * loads the image through BindingUtils.loadImage. invalidateAll uses bit 0x2 to force the same
 * load.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public class ImageBinding extends ImageViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1;

    public ImageBinding(DataBindingComponent bindingComponent, View root) {
        // One binding slot: index 0 is the ImageView passed to ImageViewBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[0]);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so 0x2 alone stands for a full rebind.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 11 is the binding variable id for the image name. Other ids return false.
        if (11 == variableId) {
            setImageName((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageName(String imageName) {
        this.mImageName = imageName;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String imageName = this.mImageName;

        // 0x3 covers a name change or a full rebind. A null name is passed to loadImage unchanged.
        if ((dirtyFlags & 0x3L) != 0L) {

            it.vodafone.my190.BindingUtils.loadImage(this.imageView, imageName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields.
        return false;
    }
}
