/*
 * Checks StorageManager over the preferences database. Values written survive a new store
 * instance, and credentials are stored encrypted. A stored password whose bytes are altered, or
 * which is swapped for the username's sealed value, reads back as an empty string. freshStore
 * clears the singleton so that each getInstance builds a store reading the database again.
 */
package it.vodafone.my190.storage;

import static org.junit.Assert.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import it.vodafone.my190.HostRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class StorageManagerTest {

  /** A store over this test's preferences.db (the app keeps one store per process). */
  private static StorageManager freshStore() throws Exception {
    // The DAO is set up on the test application before the store is rebuilt.
    MyVodafoneDao.init(RuntimeEnvironment.getApplication());
    Field f = StorageManager.class.getDeclaredField("instance");
    f.setAccessible(true);
    // Setting the static instance field to null by reflection makes getInstance create a new
    // store.
    f.set(null, null);
    return StorageManager.getInstance();
  }

  @Test public void valuesAreKeptInPreferencesDb() throws Exception {
    StorageManager s = freshStore();
    // Unset values read as defaults: an empty msisdn, version 0 and no installation id.
    assertEquals("", s.getMsisdn());
    assertEquals(0, s.getAppVersion());
    assertFalse(s.hasInstallationId());
    s.setMsisdn("3471234567");
    // A second set overwrites the first, so the reopened store sees only the later msisdn.
    s.setMsisdn("3470000000");
    s.setAppVersion(7);
    s.setInstallationId("inst-1");

    StorageManager reopened = freshStore();
    assertEquals("3470000000", reopened.getMsisdn());
    assertEquals(7, reopened.getAppVersion());
    assertTrue(reopened.hasInstallationId());
  }

  @Test public void credentialsAreStoredEncryptedAndAnAlteredValueReadsAsNothing() throws Exception {
    StorageManager s = freshStore();
    s.saveCredentials("mario.rossi", "Secret1!");
    // The raw password entry is read straight from the DAO to show that the plain password is not
    // stored.
    String raw = MyVodafoneDao.getInstance().getValue("p_h_7_25");
    assertFalse(raw.isEmpty());
    assertFalse(raw.contains("Secret1!"));
    assertEquals("mario.rossi", s.getStoredUsername());
    assertEquals("Secret1!", s.getStoredPassword());

    // The stored value is a JSON wrapper whose "_1" array holds the encrypted bytes. XOR with 1
    // flips the lowest bit of the first byte.
    JsonObject wrapper = JsonParser.parseString(raw).getAsJsonObject();
    JsonArray bytes = wrapper.getAsJsonArray("_1");
    bytes.set(0, new com.google.gson.JsonPrimitive(bytes.get(0).getAsInt() ^ 1));
    MyVodafoneDao.getInstance().put("p_h_7_25", wrapper.toString());
    // The altered value reads as an empty string rather than throwing or returning garbage.
    assertEquals("", s.getStoredPassword());
    // The username sealed under its own key does not open under the password's.
    MyVodafoneDao.getInstance().put("p_h_7_25", MyVodafoneDao.getInstance().getValue("u_h_7_25"));
    // The username's value copied over the password entry also reads as empty.
    assertEquals("", s.getStoredPassword());
  }
}
