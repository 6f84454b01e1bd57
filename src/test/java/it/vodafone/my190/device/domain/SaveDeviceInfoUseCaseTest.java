package it.vodafone.my190.device.domain;

import static org.junit.Assert.*;

import it.vodafone.my190.login.JobHarness;
import it.vodafone.my190.storage.StorageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import it.vodafone.my190.HostRunner;
import stubserver.StubServer;

/** Job: register and update the device (the start-up's device step, SaveDeviceInfoUseCase as the app builds it). */
@RunWith(HostRunner.class)
public class SaveDeviceInfoUseCaseTest {

  private static int count(String request) {
    return (int) StubServer.INSTANCE.getReceived().stream().filter(r -> r.startsWith(request)).count();
  }

  private static boolean run(JobHarness h) {
    SaveDeviceInfoUseCase uc = JobHarness.binding(h.activity, "createSaveDeviceInfoUseCase");
    return JobHarness.last(uc.execute());
  }

  @Test public void registerThenUpdate() {
    JobHarness h = new JobHarness();
    StorageManager storage = StorageManager.getInstance();
    int registers = count("POST /prod/device/v1/registerDevice");
    assertTrue(run(h));
    assertEquals(registers + 1, count("POST /prod/device/v1/registerDevice"));
    String id = storage.getInstallationId();
    assertFalse(id == null || id.isEmpty());
    String sent = storage.getLastDeviceUpdateRequest();

    // same device data: nothing is sent
    int updates = count("POST /prod/device/v1/updateDevice");
    assertTrue(run(h));
    assertEquals(updates, count("POST /prod/device/v1/updateDevice"));

    // the device changed since the last request: it is updated under the same installation id
    storage.setLastDeviceUpdateRequest(com.google.gson.JsonParser.parseString(sent.replace("\"locale\":\"it\"", "\"locale\":\"en\"")));
    assertTrue(run(h));
    assertEquals(updates + 1, count("POST /prod/device/v1/updateDevice"));
    assertEquals(id, storage.getInstallationId());
    assertEquals(sent, storage.getLastDeviceUpdateRequest());
  }

  @Test public void failedUpdateIsRetriedAndNewAppVersionRegistersAgain() {
    JobHarness h = new JobHarness();
    StorageManager storage = StorageManager.getInstance();
    assertTrue(run(h));
    String id = storage.getInstallationId();
    String sent = storage.getLastDeviceUpdateRequest();
    String changed = sent.replace("\"locale\":\"it\"", "\"locale\":\"en\"");
    // an installation id the server does not know: the update fails, the start goes on, the old request stays
    storage.setInstallationId("unknown-installation");
    storage.setLastDeviceUpdateRequest(com.google.gson.JsonParser.parseString(changed));
    assertTrue(run(h));
    assertEquals(com.google.gson.JsonParser.parseString(changed), com.google.gson.JsonParser.parseString(storage.getLastDeviceUpdateRequest()));
    // a stored app version of another build registers a new installation
    storage.setInstallationId(id);
    storage.setAppVersion(1);
    int registers = count("POST /prod/device/v1/registerDevice");
    assertTrue(run(h));
    assertEquals(registers + 1, count("POST /prod/device/v1/registerDevice"));
    assertNotEquals(id, storage.getInstallationId());
  }
}
