/*
 * Checks EventPriorityManager's start-up chain through the LiveData it exposes for each EventEnum,
 * with observe recording each emission in order. Registered events run by priority rather than
 * registration order, an event registered as waiting holds the chain until proceed, and a PUSH
 * that ran ends the chain at once.
 */
package it.vodafone.my190.eventmanager;

import static org.junit.Assert.*;

import android.os.Bundle;
import androidx.lifecycle.LiveData;
import it.vodafone.my190.deeplinking.DeepLink;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import it.vodafone.my190.HostRunner;

@RunWith(HostRunner.class)
public class EventPriorityManagerTest {

  /** The events the chain emits, in order, as the screens observing it see them. */
  private static List<EventEnum> observe(EventPriorityManager m) {
    List<EventEnum> seen = new ArrayList<>();
    for (EventEnum e : EventEnum.values()) {
      // Every EventEnum is observed, so the record also catches APP_UPDATE and END_CHAIN, which no
      // test registers.
      @SuppressWarnings("unchecked") LiveData<Object> data = (LiveData<Object>) m.getLiveData(e);
      data.observeForever(v -> seen.add(e));
    }
    return seen;
  }

  @Test public void eventsRunInPriorityOrderAndWaitingOnesHoldTheChain() {
    EventPriorityManager m = new EventPriorityManager();
    List<EventEnum> seen = observe(m);
    // The last argument says whether the chain waits at this event for proceed; TUTORIAL passes
    // false and is followed at once by the next event.
    m.registerEvent(EventEnum.TUTORIAL, true, null, false);
    // CONSENTS carries a payload and waits, and although it is registered second it runs first.
    m.registerEvent(EventEnum.CONSENTS, true, "consents-page", true);
    m.start();
    assertEquals(List.of(EventEnum.CONSENTS), seen);
    // Each event's LiveData value pairs the event with the payload given when it was registered.
    assertEquals(new Pair<>(EventEnum.CONSENTS, "consents-page"), m.getLiveData(EventEnum.CONSENTS).getValue());
    m.start();  // already running: nothing happens
    assertEquals(1, seen.size());
    m.proceed();
    // The app-update check always runs, last before the end, and waits too.
    assertEquals(List.of(EventEnum.CONSENTS, EventEnum.TUTORIAL, EventEnum.APP_UPDATE), seen);
    m.proceed();
    // The second proceed releases the waiting APP_UPDATE, after which END_CHAIN is emitted.
    assertEquals(EventEnum.END_CHAIN, seen.get(3));
    m.proceed();  // the chain has ended
    assertEquals(4, seen.size());
  }

  @Test public void aPushThatRanEndsTheChainAndSkipsTheRest() {
    EventPriorityManager m = new EventPriorityManager();
    List<EventEnum> seen = observe(m);
    // A PUSH payload is a DeepLink paired with a Bundle, and the TUTORIAL registered after it
    // never emits.
    m.registerEvent(EventEnum.PUSH, true, new Pair<>(new DeepLink.DeepLinkBuilder().build(), new Bundle()), false);
    m.registerEvent(EventEnum.TUTORIAL, true, null, false);
    m.start();
    assertEquals(List.of(EventEnum.PUSH, EventEnum.END_CHAIN), seen);
  }
}
