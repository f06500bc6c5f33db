package app.listeners;

public final class EmptyCompleteListener
implements i.m.a.c.l.c {
    public static final EmptyCompleteListener INSTANCE = new EmptyCompleteListener();

    public EmptyCompleteListener() {
    }

    // Nothing to do once the task completes.
    @Override
    public final void a(i.m.a.c.l.h_2 task) {
    }
}
