/*
 * Drives the address-book picker, which opens on a local broadcast with ui_to_show 4, over a stub
 * contacts ContentProvider registered under the contacts authority. The provider answers two kinds
 * of query from one table of rows. A query on the contacts URI gives each distinct id once; any
 * other URI gives the phone rows for the id in the first selection argument. The tests read the
 * adapter's items through rows and tap a row by sending touch events through the list. A latch in
 * the provider holds queries back so typing can happen during loading, and a separate test checks
 * the side letter index against a plain ListView.
 */
package it.vodafone.my190.presentation.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.EditText;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.R;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.model.contacts2.ContactHolder;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job: a page asks for a number from the phone's address book (ui_to_show 4), the user picks one. */
@RunWith(HostRunner.class)
public class AddressBookFragmentTest {

  /** The phone's address book: id, name, number, type (Phone.TYPE_*), label for TYPE_CUSTOM (0). */
  public static class Contacts extends ContentProvider {
    /**
     * Anna Bianchi is listed twice with the same number, so removing duplicates shows as a single
     * row. Carlo Verdi's type 0 is Phone.TYPE_CUSTOM, so his custom label Ufficio stands in for a
     * type name.
     */
    static final Object[][] ROWS = {
        {"1", "Mario Rossi", "347 123 4567", Phone.TYPE_MOBILE, null},
        {"2", "Anna Bianchi", "06 1234567", Phone.TYPE_HOME, null},
        {"2", "Anna Bianchi", "06 1234567", Phone.TYPE_HOME, null},
        {"3", "Carlo Verdi", "348 765 4321", 0, "Ufficio"},
    };
    /** While set, the book's first query waits for it: the page is still loading. */
    static volatile java.util.concurrent.CountDownLatch gate;
    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      // The field is read once into a local, so a test clearing it after countDown can't null it
      // between the check and the await.
      java.util.concurrent.CountDownLatch g = gate;
      // Every query waits while the latch is set and not yet counted down, for at most 30 seconds;
      // an interrupt restores the thread's flag and the query goes on.
      if (g != null) try { g.await(30, java.util.concurrent.TimeUnit.SECONDS); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
      // The cursor's columns are the caller's projection, so the values in each added row are
      // placed by position in that projection.
      MatrixCursor c = new MatrixCursor(projection);
      List<String> seen = new ArrayList<>();
      for (Object[] r : ROWS) {
        // Only ids are returned here, one per contact: seen skips the second id 2, giving ids 1, 2
        // and 3.
        if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
          if (!seen.contains(r[0])) { seen.add((String) r[0]); c.addRow(new Object[] {r[0]}); }
        } else if (r[0].equals(args[0])) {
          c.addRow(new Object[] {r[1], r[2], r[4], r[3]});
        }
      }
      return c;
    }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
  }

  /** Opens the address book over the stub contacts, as the assistant's notification does. */
  private static MainActivity openBook() {
    // Registering under ContactsContract.AUTHORITY routes the page's queries of the contacts URIs
    // to this stub.
    Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
    MainActivity a = AppHarness.launch();
    // The page opens from a local broadcast rather than a deep-link route.
    LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("it.assist.ui.notifications").putExtra("ui_to_show", 4));
    return a;
  }

  @Test public void pickingAContactHandsItOnAndClosesTheBook() {
    MainActivity a = openBook();
    AppHarness.await(() -> {
      AddressBookFragment f = AppHarness.find(a, AddressBookFragment.class);
      return f != null && f.getView() != null && ((RecyclerView) f.getView().findViewById(R.id.contacts)).getAdapter() != null;
    });
    View screen = AppHarness.find(a, AddressBookFragment.class).getView();
    RecyclerView list = screen.findViewById(R.id.contacts);
    ContactsAdapter adapter = (ContactsAdapter) list.getAdapter();
    assertEquals(View.GONE, screen.findViewById(R.id.progress_container).getVisibility());
    // sorted by name, one header per initial, a number only once, the type's label (or the custom one)
    assertEquals("[A, Anna Bianchi 06 1234567 Home, C, Carlo Verdi 348 765 4321 Ufficio, M, Mario Rossi 347 123 4567 Mobile]",
        rows(adapter).toString());

    // searching by the start of any word of the name
    EditText search = screen.findViewById(R.id.addressbook_search_edittext);
    // "ro" starts only Rossi, so only Mario is left, together with his letter header M.
    search.setText("ro");
    assertEquals("[M, Mario Rossi 347 123 4567 Mobile]", rows(adapter).toString());
    // "zz" matches no one and shows the no-results container; clearing the text hides it again.
    search.setText("zz");
    assertEquals(View.VISIBLE, screen.findViewById(R.id.nocontacts_search_container).getVisibility());
    search.setText("");
    assertEquals(View.GONE, screen.findViewById(R.id.nocontacts_search_container).getVisibility());

    // tapping a contact row picks it; the overlay with the book closes
    List<String> heard = new ArrayList<>();
    // The receiver records actions, so the test can check that the pick was announced exactly
    // once.
    LocalBroadcastManager.getInstance(a).registerReceiver(new android.content.BroadcastReceiver() {
      @Override public void onReceive(android.content.Context c, Intent i) { heard.add(i.getAction()); }
    }, new android.content.IntentFilter("it.assist.action.choosednumber"));
    // Adapter position 3 holds Carlo, since the rows run A, Anna, C, Carlo.
    int carlo = 3;
    // The list is measured and laid out by hand so the layout manager places child views;
    // findViewByPosition returns null for a position with no laid-out view.
    list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 720, 1280);
    View row = list.getLayoutManager().findViewByPosition(carlo);
    assertNotNull(row);
    tap(list, row);
    AppHarness.idle(20);
    // The picked contact is left in the ContactHolder singleton, with its number as written in the
    // book, spaces included.
    assertEquals("348 765 4321", ContactHolder.getInstance().getContact().msisdn);
    assertEquals(List.of("it.assist.action.choosednumber"), heard);
    AppHarness.await(() -> AppHarness.find(a, AddressBookFragment.class) == null);
  }

  @Test public void typingWhileTheBookLoadsKeepsThePage() {
    // With the latch set, the contacts query can't return, so the page is still loading while the
    // test types.
    Contacts.gate = new java.util.concurrent.CountDownLatch(1);
    try {
      MainActivity a = openBook();
      AppHarness.await(() -> AppHarness.find(a, AddressBookFragment.class) != null && AppHarness.find(a, AddressBookFragment.class).getView() != null);
      View screen = AppHarness.find(a, AddressBookFragment.class).getView();
      ((EditText) screen.findViewById(R.id.addressbook_search_edittext)).setText("ro");
      Contacts.gate.countDown();
      AppHarness.await(() -> ((RecyclerView) screen.findViewById(R.id.contacts)).getAdapter() != null);
      assertEquals(View.GONE, screen.findViewById(R.id.progress_container).getVisibility());
      // the query typed meanwhile filters the loaded book
      assertEquals("[M, Mario Rossi 347 123 4567 Mobile]", rows((ContactsAdapter) ((RecyclerView) screen.findViewById(R.id.contacts)).getAdapter()).toString());
    } finally {
      // This runs in finally, so a failed assertion still releases any waiting query and clears
      // the static gate for later tests.
      Contacts.gate.countDown();
      Contacts.gate = null;
    }
  }

  /** The side letter index with no indexer of its own takes the list's: a touch low on the strip goes to the last letter. */
  @Test public void sideIndexTakesTheListsLetters() {
    android.app.Activity a = Robolectric.buildActivity(android.app.Activity.class).setup().get();
    List<Integer> asked = new ArrayList<>();
    class Letters extends android.widget.ArrayAdapter<String> implements android.widget.SectionIndexer {
      Letters() { super(a, android.R.layout.simple_list_item_1, new String[] {"Anna", "Carlo", "Mario"}); }
      @Override public Object[] getSections() { return new String[] {"A", "C", "M"}; }
      @Override public int getPositionForSection(int section) { asked.add(section); return section; }
      @Override public int getSectionForPosition(int position) { return position; }
    }
    android.widget.ListView list = new android.widget.ListView(a);
    list.setAdapter(new Letters());
    it.vodafone.my190.presentation.membergetmember.addressbook.SideSelectorView side =
        new it.vodafone.my190.presentation.membergetmember.addressbook.SideSelectorView(a);
    side.setListView(list);
    side.layout(0, 0, 40, 600);
    // The touch is placed within the strip above the bottom padding. With three letters, five
    // sixths of the way down falls in the last third, which is section 2 (M).
    int strip = 600 - a.getResources().getDimensionPixelSize(R.dimen.mgm_contact_list_sideselector_bottom_padding);
    side.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 20, strip * 5 / 6f, 0));
    // The index consulted the ListView adapter's SectionIndexer exactly once, for section 2.
    assertEquals(List.of(2), asked);
  }

  /**
   * Items with selected set, the letter headers in the expected lists, print as their label alone;
   * contact items print label, number and type label.
   */
  private static List<String> rows(ContactsAdapter adapter) {
    List<String> out = new ArrayList<>();
    for (int i = 0; i < adapter.getItemCount(); i++) {
      it.vodafone.my190.model.contacts2.Contact c = adapter.getContact(i);
      out.add(c.selected ? c.label : c.label + " " + c.msisdn + " " + c.labelType);
    }
    return out;
  }

  private static void tap(RecyclerView list, View row) {
    // This is the row's centre in the list's coordinates, since getLeft and getTop are relative to
    // the parent.
    float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
    long t = android.os.SystemClock.uptimeMillis();
    android.view.MotionEvent down = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
    // The up comes 50 ms after the down, well under the default long-press timeout, so the pair
    // counts as a tap.
    android.view.MotionEvent up = android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
    list.dispatchTouchEvent(down);
    list.dispatchTouchEvent(up);
  }
}
