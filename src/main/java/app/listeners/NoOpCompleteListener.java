/*
 * A completion listener for a Task with no result that ignores the outcome, success or failure;
 * its single shared instance serves any caller.
 */
package app.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class NoOpCompleteListener implements OnCompleteListener<Void> {
    public static final NoOpCompleteListener instance = new NoOpCompleteListener();

    @Override
    public final void onComplete(Task<Void> task) {
    }


}
