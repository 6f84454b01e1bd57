/*
 * Checks the shared content manager against the app's string resources: a lookup by resource id
 * and one by resource name give the same text, arguments are formatted into the text, and an
 * unknown key, a null key or a pattern that cannot take its arguments falls back to plain text.
 */
package com.lorrania.foundation.localization;

import static org.junit.Assert.*;

import android.content.Context;
import it.vodafone.my190.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import it.vodafone.my190.HostRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class VFGContentManagerTest {

  @Test public void stringsAreServedByKeyAndByIdFromTheAppResources() {
    Context ctx = RuntimeEnvironment.getApplication();
    VFGContentManager content = VFGContentManager.INSTANCE;
    assertEquals(ctx.getString(R.string.yes_label), content.getValueById(R.string.yes_label, null));
    assertEquals(ctx.getString(R.string.yes_label), content.getValue("yes_label", null));
    // The one argument is passed as a String array, so the expected text is the resource formatted
    // with that single value.
    assertEquals(ctx.getString(R.string.app_update_fail, "42"), content.getValue("app_update_fail", new String[]{"42"}));
  }

  @Test public void missingContentShowsItsKeyAndABadFormatKeepsTheText() {
    VFGContentManager content = VFGContentManager.INSTANCE;
    // A key with no matching resource comes back as its own text, and a null key gives an empty
    // result rather than an exception.
    assertEquals("no_such_key", content.getValue("no_such_key", null));
    assertEquals("", content.getValue(null, null));
    assertEquals("100% of %d", content.getValue("100% of %d", new String[]{"x"}));  // %d of a string: not formatted
    assertEquals("100% of %d", content.getValue("100% of %d", null));               // no arguments: never formatted
  }
}
