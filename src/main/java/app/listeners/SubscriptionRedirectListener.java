/*
 * When confirmed, starts SubscriptionActivity from the held NotesView and then finishes NotesView,
 * so it is not left underneath the subscription screen.
 */
package app.listeners;

import android.content.Intent;

import app.callbacks.ConfirmListener;

import com.talsalin.beentrance.NotesView;
import com.talsalin.beentrance.SubscriptionActivity;

public final class SubscriptionRedirectListener implements ConfirmListener
{
    public final NotesView notesView;

    public SubscriptionRedirectListener(NotesView NotesView)
    {
        this.notesView = NotesView;
    }

    @Override
    public final void onConfirmed()
    {
        Intent intent = new Intent(notesView, SubscriptionActivity.class);
        notesView.startActivity(intent);
        notesView.finish();
    }
}
