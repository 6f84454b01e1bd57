/*
 * Glide's RequestManagerRetriever calls this factory whenever it needs a request manager for a
 * lifecycle, and GeneratedAppGlideModuleImpl supplies it, so each manager handed out is the app's
 * GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import it.vodafone.my190.glide.GlideRequests;

/**
 * Generated code of this app: builds the app's GlideRequests for every Glide.with call.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
  @Override
  @NonNull
  public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    return new GlideRequests(glide, lifecycle, treeNode, context);
  }
}
