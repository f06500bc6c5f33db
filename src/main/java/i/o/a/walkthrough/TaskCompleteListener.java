package i.o.a.walkthrough;

import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

import i.m.a.c.l.c;
import i.m.a.c.l.h_2;

/*Completion listener that only reads a static value of WalkthroughActivity*/
public final class TaskCompleteListener implements c {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final TaskCompleteListener INSTANCE = new TaskCompleteListener();

    @Override
    public final void a(h_2 task) {
        // Only reads the value into a local; the task argument is ignored.
        int val = WalkthroughActivity.unsetValue;
    }
}
