/*
 * Keeps one shared flag, created lazily by getInstance and false until setCompleted(true);
 * getCompleted and isCompleted both read the same field.
 */
package it.vodafone.my190.presentation.launch;

public class ProfileFlowCompleted {

   private static ProfileFlowCompleted instance;

   private boolean completed = false;

   private ProfileFlowCompleted() { }


   public static ProfileFlowCompleted getInstance() {
      // Built on the first call; later calls return that same object.
      if (instance == null) instance = new ProfileFlowCompleted();
      return instance;
   }

   public boolean getCompleted() { return completed;  }

   /** Same as getCompleted. */
   public boolean isCompleted() { return completed; }

   public void setCompleted(boolean b) {
      completed = b;
   }

}
