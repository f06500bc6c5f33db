package app.listeners;

import androidx.fragment.app.Fragment;

import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTargetView;

/**
 * Starts the sequence both on a target click and on a dismiss, whether the dismiss was
 * user-initiated or not; the fragment argument is not kept.
 */
public class ProgressListenerAdapter extends TapTargetView.Listener {
    public final TapTargetSequence sequence;

    @Override
    public void onTargetClick(TapTargetView media) {
        // Calls media.dismiss(true) before the sequence starts.
        media.dismiss(true);
        this.sequence.start();
    }

    @Override
    public void onOuterCircleClick(TapTargetView media) {
    }

    @Override
    public void onTargetDismissed(TapTargetView media, boolean success) {
        this.sequence.start();
    }

    public ProgressListenerAdapter(Fragment fragment, TapTargetSequence sequence) {
        this.sequence = sequence;
    }
}
