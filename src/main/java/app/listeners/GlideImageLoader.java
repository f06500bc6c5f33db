package app.listeners;

import android.widget.ImageView;

import com.talsalin.beentrance.MockTestReviewActivity;

public final class GlideImageLoader implements i.v.a.c.a {
    public final MockTestReviewActivity activity;

    public GlideImageLoader(MockTestReviewActivity mockTestReviewActivity) {
        this.activity = mockTestReviewActivity;
    }

    // Loads the given image model into the view.
    @Override
    public final void a(ImageView imageView, Object object) {
        // The loader is tied to the activity, so loads stop with its lifecycle.
        i.d.a.g_2 request = i.d.a.b.g(activity).l();
        // The model may be any source the request accepts, such as a URL or resource.
        request.H = object;
        request.K = true;
        request.z(imageView);
    }
}
