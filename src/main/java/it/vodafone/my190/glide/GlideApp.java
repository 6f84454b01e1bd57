/*
 * Static entry points that fetch Glide's request manager for a Context or View, typed as
 * GlideRequests.
 */
package it.vodafone.my190.glide;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

public final class GlideApp {

    public static GlideRequests with(Context context) {
        // Throws ClassCastException unless Glide returns a GlideRequests instance.
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequests with(View view) {
        return (GlideRequests) Glide.with(view);
    }
}
