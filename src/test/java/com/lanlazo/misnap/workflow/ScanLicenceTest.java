package com.lanlazo.misnap.workflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Size;
import org.robolectric.RuntimeEnvironment;
import com.lanlazo.misnap.barcode.MiSnapBarcodeAnalyzer;
import com.lanlazo.misnap.core.Frame;
import com.lanlazo.misnap.core.MiSnapSettings;
import com.lanlazo.misnap.document.MiSnapDocumentAnalyzer;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.iservices.esimswap.ui.di.ESimUiModule;
import it.vodafone.my190.iservices.esimswap.ui.scandocument.ScanDocumentFragment;
import it.vodafone.my190.main.MainActivity;
import org.robolectric.shadows.ShadowActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import it.vodafone.my190.HostRunner;
import org.robolectric.annotation.Config;

/** The document scan of the eSIM flow with the app's licence: the licence check refuses, so no capture is made. */
@RunWith(HostRunner.class)
public class ScanLicenceTest {

  private final String licence = new ESimUiModule().getEncodedConfig();

  /**
   * The eSIM scan route opens the scan screen in the overlay (where the eSIM pages open it), which starts the
   * document's workflow; the licence refuses it.
   */
  @Test public void theScanRouteStartsTheWorkflowAndGetsTheLicenceRefusal() {
    MainActivity a = AppHarness.launch();
    ShadowActivity.IntentForResult launched = openScan(a, "PASSPORT");

    Activity workflow = Robolectric.buildActivity(MiSnapWorkflowActivity.class, launched.intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(workflow.isFinishing());
    MiSnapWorkflowError error = ((MiSnapWorkflowStep.Result.Error) MiSnapWorkflowActivity.Result.getResults().get(0)).getError();
    assertTrue(error.toString(), error instanceof MiSnapWorkflowError.License);
    // the screen takes the results (no image, so nothing is uploaded) and clears them
    shadowOf(a).receiveResult(launched.intent, Activity.RESULT_OK, null);
    AppHarness.idle(5);
    assertTrue(MiSnapWorkflowActivity.Result.getResults().isEmpty());
    assertTrue(AppHarness.find(a, ScanDocumentFragment.class).isAdded());
  }

  /** A route whose docType is spelled in lower case starts that document's workflow too. */
  @Test public void theScanRouteTakesALowerCaseDocType() {
    openScan(AppHarness.launch(), "passport");
  }

  /** Opens the eSIM scan route for docType in the overlay; the scan screen starts the document's workflow. */
  private static ShadowActivity.IntentForResult openScan(MainActivity a, String docType) {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    executor.executeAnchor("myvfit://view/native/esimswap/scan?docType=" + docType + "&overlayType=full", null, null);
    AppHarness.await(() -> AppHarness.find(a, ScanDocumentFragment.class) != null);
    ShadowActivity.IntentForResult[] launched = new ShadowActivity.IntentForResult[1];
    AppHarness.await(() -> launched[0] != null || (launched[0] = shadowOf(a).getNextStartedActivityForResult()) != null);
    assertEquals(MiSnapWorkflowActivity.class.getName(), launched[0].intent.getComponent().getClassName());
    return launched[0];
  }

  @Config(application = Application.class)
  @Test public void theScanWorkflowEndsWithTheLicenceRefusal() {
    // the identity-card steps the eSIM scan screen starts: front, then back
    MiSnapWorkflowStep front = new MiSnapWorkflowStep(new MiSnapSettings(MiSnapSettings.UseCase.ID_FRONT, licence));
    MiSnapWorkflowStep back = new MiSnapWorkflowStep(new MiSnapSettings(MiSnapSettings.UseCase.ID_BACK, licence));
    Intent intent = MiSnapWorkflowActivity.buildIntent(RuntimeEnvironment.getApplication(), front,
        new MiSnapWorkflowStep[] {back}, false);
    Activity activity = Robolectric.buildActivity(MiSnapWorkflowActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    // the refusal of the first step stops the workflow: one result, the licence error
    List<MiSnapWorkflowStep.Result> results = MiSnapWorkflowActivity.Result.getResults();
    assertEquals(1, results.size());
    MiSnapWorkflowError error = ((MiSnapWorkflowStep.Result.Error) results.get(0)).getError();
    assertTrue(error.toString(), error instanceof MiSnapWorkflowError.License);
    MiSnapWorkflowActivity.Result.clearResults();
  }

  @Config(application = Application.class)
  @Test public void theAnalyzersRefuseEveryFrameAndABlankLicence() {
    MiSnapSettings settings = new MiSnapSettings(MiSnapSettings.UseCase.ID_FRONT, licence);
    Frame frame = new Frame() {
      @Override public int getFormat() { return 17; }
      @Override public Size getSize() { return new Size(4, 4); }
      @Override public byte[] getData() { return new byte[24]; }
      @Override public int getRotation() { return 0; }
      @Override public void close() { }
    };
    for (String key : new String[] {licence, ""}) {
      MiSnapDocumentAnalyzer analyzer = new MiSnapDocumentAnalyzer(RuntimeEnvironment.getApplication(),
          settings.getAnalysis().getDocument(), key);
      MiSnapDocumentAnalyzer.Result result = analyzer.analyze(frame, null);
      assertTrue(String.valueOf(result), result instanceof MiSnapDocumentAnalyzer.Result.Failure.License);
      // the barcode analyzer (a barcode step) refuses in the same way
      MiSnapBarcodeAnalyzer.Result barcode = new MiSnapBarcodeAnalyzer(RuntimeEnvironment.getApplication(),
          settings.getAnalysis().getBarcode(), key).analyzeFrame(frame);
      assertTrue(String.valueOf(barcode), barcode instanceof MiSnapBarcodeAnalyzer.Result.Failure.License);
    }
  }
}
