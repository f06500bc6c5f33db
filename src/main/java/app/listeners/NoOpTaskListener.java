/*
 * A shared task-completion listener with one static instance. It ignores the result, treating
 * success and failure alike.
 */
package app.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class NoOpTaskListener implements OnCompleteListener<Void> {

    public static final NoOpTaskListener instance = new NoOpTaskListener();

    @Override
    public final void onComplete(Task<Void> task) {
    }
}
