package app.listeners;

public final class NoOpCompleteListener implements i.m.a.c.l.c {
    public static final NoOpCompleteListener instance = new NoOpCompleteListener();

    @Override
    public final void a(i.m.a.c.l.h_2 task) {
    }


}
