package i.o.a.walkthrough;

import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/*Completion listener that only reads a static value of WalkthroughActivity*/
public final class TaskCompleteListener implements OnCompleteListener {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final TaskCompleteListener INSTANCE = new TaskCompleteListener();

    @Override
    public final void onComplete(Task task) {
        // Only reads the value into a local; the task argument is ignored.
        int val = WalkthroughActivity.unsetValue;
    }
}
