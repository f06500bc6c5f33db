package app.listeners;

/**
 * Ends the guide when a step is tapped or cancelled.
 */
public class FeedGuideStepListener extends i.k.a.e.l_2 {

    public FeedGuideStepListener(FeedFragment fragment, final i.k.a.d guide) {
        this.guide = guide;
    }

    @Override
    public void a(i.k.a.e step) {

    }

    @Override
    public void c(i.k.a.e step) {
        // The step is dismissed before the guide moves on.
        step.b(true);
        guide.b();
    }

    @Override
    public void d(i.k.a.e step, boolean canceled) {
        guide.b();
    }
    public final i.k.a.d guide;
}
