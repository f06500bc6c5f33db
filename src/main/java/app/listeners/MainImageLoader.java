package app.listeners;

import android.widget.ImageView;

import com.talsalin.beentrance.MainActivity;

public final class MainImageLoader implements i.v.a.c.a {
    public final MainActivity activity;

    public MainImageLoader(final MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Same Glide loading as FeedImageLoader2, but bound to MainActivity's lifecycle.
     */
    @Override
    public final void a(final ImageView imageView, final Object o) {
        final i.d.a.g_2 request = i.d.a.b.g(this.activity).l();
        request.H = o;
        request.K = true;
        request.z(imageView);
    }
}
