/*
 * Holds the three views of the review screen's layout (the review image and the retake and
 * satisfied buttons) for the code that shows a capture for review. inflate builds the view tree
 * and hands its root to bind, which looks up each view by id and refuses a layout that lacks any
 * of them.
 */
package com.lanlazo.misnap.workflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.lanlazo.misnap.workflow.R;

/**
 * View binding of misnap_fragment_review.
 */
public final class ReviewBinding implements ViewBinding {
    private final View rootView;
    public final ImageView reviewImage;
    public final Button retakeButton;
    public final Button satisfiedButton;

    private ReviewBinding(View rootView, ImageView reviewImage, Button retakeButton, Button satisfiedButton) {
        this.rootView = rootView;
        this.reviewImage = reviewImage;
        this.retakeButton = retakeButton;
        this.satisfiedButton = satisfiedButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout is always inflated unattached and then added by hand, so parent must be non-null
     * whenever attachToParent is true.
     */
    public static ReviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.misnap_fragment_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReviewBinding bind(View rootView) {
        ImageView reviewImage = rootView.findViewById(R.id.reviewImage);
        Button retakeButton = rootView.findViewById(R.id.retakeButton);
        Button satisfiedButton = rootView.findViewById(R.id.satisfiedButton);
        // Failing here, when the binding is built, means the three fields are never null
        // afterwards.
        if (reviewImage == null || retakeButton == null || satisfiedButton == null) {
            throw new NullPointerException("Missing required view in misnap_fragment_review");
        }
        return new ReviewBinding(rootView, reviewImage, retakeButton, satisfiedButton);
    }
}
