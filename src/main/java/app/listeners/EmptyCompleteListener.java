/*
 * A shared no-op completion listener for Play services tasks returning Void, for callers that must
 * pass a listener but ignore the outcome.
 */
package app.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class EmptyCompleteListener
implements OnCompleteListener<Void> {
    public static final EmptyCompleteListener INSTANCE = new EmptyCompleteListener();

    public EmptyCompleteListener() {
    }

    // Nothing to do once the task completes.
    @Override
    public final void onComplete(Task<Void> task) {
    }
}
