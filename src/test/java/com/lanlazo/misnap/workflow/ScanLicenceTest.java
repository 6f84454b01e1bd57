package com.lanlazo.misnap.workflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Size;
import org.robolectric.RuntimeEnvironment;
import com.lanlazo.misnap.core.Frame;
import com.lanlazo.misnap.core.MiSnapSettings;
import com.lanlazo.misnap.document.MiSnapDocumentAnalyzer;
import it.vodafone.my190.iservices.esimswap.ui.di.ESimUiModule;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import it.vodafone.my190.HostRunner;
import org.robolectric.annotation.Config;

/** The document scan of the eSIM flow with the app's licence: the licence check refuses, so no capture is made. */
@RunWith(HostRunner.class)
@Config(application = Application.class)
public class ScanLicenceTest {

  private final String licence = new ESimUiModule().getEncodedConfig();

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

  @Test public void theAnalyzerRefusesEveryFrameAndABlankLicence() {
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
    }
  }
}
