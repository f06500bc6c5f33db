package app.chat.ui;

/**
 * A picker callback that does nothing, shared as one instance.
 */
public final class NoOpCallback implements i.z.a.h.a {
    public static final NoOpCallback instance = new NoOpCallback();

    @Override
    public void a() {
        // intentionally does nothing
    }
}
