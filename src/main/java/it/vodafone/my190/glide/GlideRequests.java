/*
 * Request manager that hands out GlideRequest builders and keeps its default options as
 * GlideOptions. as() creates each builder. The casts in asDrawable, asBitmap and the load
 * overloads depend on the inherited versions building their result through as().
 */
package it.vodafone.my190.glide;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle,
                         RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // Options that are not already GlideOptions are wrapped into GlideOptions
    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        // An existing GlideOptions is stored as given; anything else is copied onto a fresh, empty
        // GlideOptions through apply, so later chains keep the subtype.
        if (toSet instanceof GlideOptions)
            super.setRequestOptions(toSet);
        else
            super.setRequestOptions(new GlideOptions().apply(toSet));
    }

    @Override
    public <TranscodeType> GlideRequest<TranscodeType> as(Class<TranscodeType> resourceClass) {
        // Every call returns a new builder tied to this manager, so separate chains never share
        // settings.
        return (GlideRequest<TranscodeType>) new GlideRequest<TranscodeType>(
                this.glide, this, resourceClass, this.context);
    }

    @Override
    public GlideRequest asDrawable() {
        return (GlideRequest) super.asDrawable();
    }

    @Override
    public GlideRequest asBitmap() {
        return (GlideRequest) super.asBitmap();
    }

    @Override
    public GlideRequest load(Uri imageUri) {
        return (GlideRequest) super.load(imageUri);
    }

    @Override
    public GlideRequest load(Object imageObj) {
        return (GlideRequest) super.load(imageObj);
    }

    @Override
    public GlideRequest load(String requestTag) {
        return (GlideRequest) super.load(requestTag);
    }
}
