/*
 * Runnable that fires star3's click handler while the star is otherwise disabled, by enabling it
 * only for the duration of that call.
 */
package app.listeners;

import com.talsalin.beentrance.PracticeResult;

public final class PracticeStar3Runnable implements Runnable {
   public final PracticeResult result;

   public PracticeStar3Runnable(PracticeResult res) {
      this.result = res;
   }

   @Override
   public final void run() {
      this.result.star3.setEnabled(true);
      this.result.star3.callOnClick();
      this.result.star3.setEnabled(false);
   }
}
