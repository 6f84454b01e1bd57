/*
 * Shows one tutorial slide image. On creation it shows a spinner and asks its own presenter to
 * load the ImagePath argument. When the result arrives it swaps the spinner for the bitmap, and on
 * an error it only hides the spinner.
 */
package it.vodafone.my190.presentation.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import it.vodafone.my190.R;
import it.vodafone.my190.domain.v.ImageFetcher;
import it.vodafone.my190.presentation.base.PresenterFragment;

public class TutorialSlideFragment extends PresenterFragment<TutorialPresenter> implements TutorialView {

    private ImageView previewImage;
    private RelativeLayout loadingView;

    public TutorialSlideFragment() {
        super();
        // Each slide owns its presenter, so results reach only this slide.
        this.presenter = new TutorialPresenter(this);
    }

    public static TutorialSlideFragment newInstance() {
        Bundle args = new Bundle();

        TutorialSlideFragment fragment = new TutorialSlideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.tutorial_slide_layout, container, false);

        Bundle args = getArguments();
        // Without arguments, neither view is looked up and no load starts.
        if(args != null){
            previewImage = (ImageView) layout.findViewById(R.id.image_tutorial);
            loadingView = (RelativeLayout) layout.findViewById(R.id.progressBar);

            showLoading();
            presenter.loadPreview(args.getString("ImagePath"));
        }

        return layout;
    }

    @Override
    public void setPreviewImage(ImageFetcher.ImageResult result) {
        if(result != null){
            // Reuses onShake to swap the spinner for the image before the bitmap is set; a null
            // result leaves the spinner showing.
            onShake();
            previewImage.setVisibility(View.VISIBLE);
            previewImage.setImageBitmap(result.getBitmap());
        }
    }

    public void showLoading() {
        // Skips the swap when the spinner is already visible on screen.
        if(!loadingView.isShown()){
            previewImage.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean showsTitle() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public String getSectionName() {
        return null;
    }

    @Override
    protected String getScreenTag() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void onShake() {
        // Serves both as the error path and as a step of a successful load; it only acts while the
        // spinner is visible, so an image already showing is left as is.
        if(loadingView.isShown()){
            loadingView.setVisibility(View.GONE);
            previewImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getTrackingName() {
        return "Main_tutorial";
    }
}
