/*
 * Keeps the holder, subject and position of one subject row, and on a tap passes the subject and
 * position to the listener that the holder's adapter holds.
 */
package app.core.base.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.QuizSettingsSubjectRecyclerAdapter;
import com.talsalin.beentrance.Model.QuizSettingsSubjectItem;

/**
 * A tap on a quiz subject button; hands the subject and its position to the adapter's listener.
 */
public final class SubjectClickListener implements View.OnClickListener {
   public final QuizSettingsSubjectRecyclerAdapter.QuizSettingsSubjectRecyclerViewHolder holder;
   public final QuizSettingsSubjectItem subject;
   public final int position;

   public SubjectClickListener(QuizSettingsSubjectRecyclerAdapter.QuizSettingsSubjectRecyclerViewHolder holder,
           QuizSettingsSubjectItem subject, int position) {
      this.holder = holder;
      this.subject = subject;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      // The position is the one captured when this listener was built for the row, not looked up
      // again at tap time.
      this.holder.adapter.listener.onSubjectSelected(this.subject, this.position);
   }
}
