/*
 * Reacts to the end of the feed's tap-target guide by recording in preferences that the guide was
 * seen, then loading the fragment's current feed page.
 */
package app.listeners;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

public class FeedGuideListener implements TapTargetSequence.Listener {
    public final FeedFragment fragment;

    public FeedGuideListener(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSequenceFinish() {
        // commit writes synchronously, before the feeds load. Cancelling or stepping through the
        // guide does nothing, so the flag stays unset in those cases.
        this.fragment.prefs.edit().putBoolean("FEEDGUIDE", true).commit();
        FeedFragment fragment = this.fragment;
        fragment.loadFeeds(fragment.currentPage);
    }

    @Override
    public void onSequenceStep(TapTarget tapTarget, boolean clicked) {
    }

    @Override
    public void onSequenceCanceled(TapTarget tapTarget) {
    }
}
