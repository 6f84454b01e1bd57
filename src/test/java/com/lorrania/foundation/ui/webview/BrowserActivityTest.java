/*
 * Opens the web view activity with the string extras url_key and title_key and checks what it
 * loads and shows. One test loads a page and closes the browser with the close button. The other
 * passes only a title and leaves with back. The WebView has no id here, so it is found by a
 * depth-first search over the decor view.
 */
package com.lorrania.foundation.ui.webview;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import it.vodafone.my190.R;
import it.vodafone.my190.webview.WebViewActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import it.vodafone.my190.HostRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(HostRunner.class)
public class BrowserActivityTest {

  /**
   * Returns the first view of the given type in a depth-first, child-order search, or null when
   * there is none. A null result later fails as a NullPointerException instead of an assertion
   * message.
   */
  private static <T extends View> T find(View v, Class<T> type) {
    if (type.isInstance(v)) return type.cast(v);
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        T found = find(((ViewGroup) v).getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** As MainActivity.showWebView opens a page. */
  @Test public void aPageOpensWithItsTitleAndCloseEndsTheBrowser() {
    Intent open = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
        .putExtra("url_key", "http://127.0.0.1:8190/content/hybrid/offerte")
        .putExtra("title_key", "Offerte");
    WebViewActivity browser = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    WebView web = find(browser.getWindow().getDecorView(), WebView.class);
    // The Robolectric shadow records the last URL given to loadUrl, so this proves the url extra
    // reached the WebView unchanged.
    assertEquals("http://127.0.0.1:8190/content/hybrid/offerte", Shadows.shadowOf(web).getLastLoadedUrl());
    // JavaScript is off by default in WebView settings, so this shows the activity turns it on.
    assertTrue(web.getSettings().getJavaScriptEnabled());
    assertEquals("Offerte", ((TextView) browser.findViewById(R.id.browser_title)).getText().toString());

    // The looper is idled after the close click so any posted work runs before isFinishing is
    // read.
    browser.findViewById(R.id.browser_close_button).performClick();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertTrue(browser.isFinishing());
  }

  /** A browser opened without a page (no url): back leaves it. */
  @Test public void backLeavesABrowserWithNoPage() {
    Intent open = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
        .putExtra("title_key", "Offerte");
    WebViewActivity browser = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    // Back goes through the OnBackPressedDispatcher, so any callback the activity registered runs
    // first. With no page loaded, the activity must still end up finishing.
    browser.getOnBackPressedDispatcher().onBackPressed();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertTrue(browser.isFinishing());
  }
}
