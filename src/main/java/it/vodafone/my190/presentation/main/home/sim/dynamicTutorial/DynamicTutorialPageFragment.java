/*
 * Shows one tutorial page image, with a progress bar until the bitmap arrives. The parent passes
 * the page payload through setTutorialPage, which can happen before or after the view exists.
 * onShake then either asks the presenter to decode the payload or, when a bitmap is already held,
 * puts it on the image view. showImage stores the decoded bitmap, hides the progress bar and shows
 * the image. Because the payload and bitmap are kept in fields, a recreated view shows them
 * without loading again.
 */
package it.vodafone.my190.presentation.main.home.sim.dynamicTutorial;

import androidx.lifecycle.ViewModelProvider;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.domain.Counter;
import it.vodafone.my190.domain.payload.EncryptedPayload;
import it.vodafone.my190.presentation.base.PresenterFragment;
import it.vodafone.my190.presentation.main.home.sim.dynamicTutorial.injection.ItemInjectorImpl;
import it.vodafone.my190.presentation.main.home.sim.dynamicTutorial.injection.ItemModule;

import javax.inject.Inject;

public class DynamicTutorialPageFragment extends PresenterFragment<DynamicTutorialPagerFragmentPresenter> implements DynamicTutorialPageView {

  @Inject
  PagePresenterFactory presenterFactory;

  private ViewGroup rootView;
  private ImageView pageImage;
  private Bitmap bitmap;
  /**
   * Null until the parent passes a payload; onCreateView checks it to decide whether to start.
   */
  private EncryptedPayload tutorialPage;
  private String tutorialId;
  private ProgressBar progressBar;

  public static DynamicTutorialPageFragment newInstance(String tutorialId) {
    DynamicTutorialPageFragment fragment = new DynamicTutorialPageFragment();
    Bundle args = new Bundle();
    args.putString("tutorialId", tutorialId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    tutorialId = getArguments().getString("tutorialId");
    ItemInjectorImpl.builder()
        .setItemModule(new ItemModule(this))
        .setAppComponent(ComponentHolder.getInstance())
        .build()
        .inject(this);

    presenter = new ViewModelProvider(this, presenterFactory).get(DynamicTutorialPagerFragmentPresenter.class);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflates the page layout directly rather than calling the base onCreateView.
    rootView = (ViewGroup) inflater.inflate(R.layout.fragment_tutorial_page_dynamic, container, false);

    presenter.setTutorialId(tutorialId);

    bindViews();
    // The payload arrived before the view did: the progress bar is hidden right away, then the
    // image is loaded or applied.
    if (tutorialPage != null) {
      showContent();
      onShake();
    }
    return rootView;
  }

  // Keeps the presenter reference across the base class teardown
  @Override
  public void onDestroy() {
    // The presenter is saved before super.onDestroy and put back after it, so a later
    // setTutorialPage still reaches a presenter whatever the base class does to that field.
    DynamicTutorialPagerFragmentPresenter presenter1 = presenter;
    super.onDestroy();
    presenter = presenter1;
  }

  public void setTutorialPage(EncryptedPayload tutorialPage) {
    // Can be called before onCreate while the presenter is still null; in that case the load waits
    // until onCreateView.
    this.tutorialPage = tutorialPage;
    onShake();
  }

  private void onShake() {
    // With no bitmap yet it requests a decode. A null presenter means the fragment is not created
    // yet, and onCreateView tries again.
    if (bitmap == null) {
      if (presenter != null) {
        presenter.loadPage(tutorialPage);
      }
    } else if (pageImage != null) {
      pageImage.setImageBitmap(bitmap);
    }
  }

  private void showContent() {
    if (progressBar != null) {
      progressBar.setVisibility(View.GONE);
    }
    if (pageImage != null) {
      pageImage.setVisibility(View.VISIBLE);
    }
  }

  private void bindViews() {
    progressBar = rootView.findViewById(R.id.tutorial_page_progress);
    pageImage = rootView.findViewById(R.id.tutorial_page_image);
  }

  @Override
  public void showImage(Bitmap payload) {
    // Both view updates check for null, so this can run before the view exists and the bitmap is
    // kept for later.
    showContent();

    this.bitmap = payload;

    if (pageImage != null) {
      pageImage.setImageBitmap(bitmap);
    }
  }

  @Override
  public void showError(Counter payload) {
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
  protected int getLayoutId() {
    return R.layout.fragment_tutorial_page_dynamic;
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
}
