/*
 * Tests MyVFLog's level filter and its logcat switch by reading what reaches ShadowLog. Each test
 * calls initialize first and clears the log after it, so only the test's own lines are counted.
 */
package it.vodafone.common;

import static org.junit.Assert.*;

import android.util.Log;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import it.vodafone.my190.HostRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(HostRunner.class)
public class MyVFLogTest {

  @After public void restore() {
    // MyVFLog's configuration outlives a test, so it is put back to INFO with logcat off.
    MyVFLog.initialize(Log.INFO, false, 0f);
  }

  private static List<ShadowLog.LogItem> lines(String tag) {
    return ShadowLog.getLogsForTag(tag);
  }

  @Test public void writesToLogcatFromTheConfiguredLevelOn() {
    MyVFLog.initialize(Log.WARN, true, 100f);
    ShadowLog.clear();
    MyVFLog.i("T1", "below the level");
    MyVFLog.w("T1", "a warning", new IllegalStateException("cause"));
    MyVFLog.e("T1", "an error");
    List<ShadowLog.LogItem> written = lines("T1");
    // i is below WARN and is dropped, while w and e pass: 2 lines.
    assertEquals(2, written.size());
    assertEquals(Log.WARN, written.get(0).type);
    assertTrue(written.get(0).msg.startsWith("a warning"));
    // The throwable's class and message are appended to the text.
    assertTrue(written.get(0).msg.contains("IllegalStateException: cause"));
    assertEquals(Log.ERROR, written.get(1).type);
  }

  @Test public void logcatOffWritesNothingAndALowerLevelLetsDebugThrough() {
    MyVFLog.initialize(Log.VERBOSE, false, 0f);
    ShadowLog.clear();
    MyVFLog.e("T2", "not to logcat");
    assertTrue(lines("T2").isEmpty());

    MyVFLog.initialize(Log.DEBUG, true, 0f);
    MyVFLog.v("T2", "verbose is below debug");
    MyVFLog.d("T2", "debug");
    MyVFLog.logWithFields("T2", "with fields", null, java.util.Collections.singletonMap("traceId", "42"), null);
    // v is below DEBUG and is dropped, leaving d and logWithFields: 2 lines.
    assertEquals(2, lines("T2").size());
    // The field map is rendered into the message as key=value.
    assertTrue(lines("T2").get(1).msg.contains("traceId=42"));
  }
}
