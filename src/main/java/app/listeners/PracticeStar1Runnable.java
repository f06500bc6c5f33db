/*
 * Runnable that fires star1's click handler while the star is otherwise disabled, by enabling it
 * only for the duration of that call.
 */
package app.listeners;

import com.talsalin.beentrance.PracticeResult;

public final class PracticeStar1Runnable implements Runnable {
   public final PracticeResult result;

   public PracticeStar1Runnable(PracticeResult res) {
      this.result = res;
   }

   @Override
   public final void run() {
      this.result.star1.setEnabled(true);
      this.result.star1.callOnClick();
      this.result.star1.setEnabled(false);
   }
}
