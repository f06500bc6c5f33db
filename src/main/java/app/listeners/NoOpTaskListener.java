package app.listeners;

/**
 * Shared task listener that ignores completion.
 */
public final class NoOpTaskListener implements i.m.a.c.l.c {

    public static final NoOpTaskListener instance = new NoOpTaskListener();

    @Override
    public final void a(i.m.a.c.l.h_2 task) {
    }
}
