package app.listeners;

/**
 * Calls the callback's b() both on c and on d, whether d reports success or not; the fragment
 * argument is not kept.
 */
public class ProgressListenerAdapter extends i.k.a.e.l_2 {
    public final i.k.a.d callback;

    @Override
    public void c(i.k.a.e media) {
        // Calls media.b(true) before the callback.
        media.b(true);
        this.callback.b();
    }

    @Override
    public void a(i.k.a.e media) {
    }

    @Override
    public void d(i.k.a.e media, boolean success) {
        this.callback.b();
    }

    public ProgressListenerAdapter(FriendsListFragment fragment, i.k.a.d callback) {
        this.callback = callback;
    }
}
