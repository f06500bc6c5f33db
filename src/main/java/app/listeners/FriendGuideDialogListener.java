/*
 * Listener for the friends guide tap-target sequence; when the sequence finishes, it records that
 * the guide was seen and then loads the friends lists.
 */
package app.listeners;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

/**
 * Only the finish callback onSequenceFinish() matters; the other callbacks do nothing.
 */
public class FriendGuideDialogListener implements TapTargetSequence.Listener {

    public final FriendsFragment friendsFragment;

    public FriendGuideDialogListener(final FriendsFragment fragment) {

        this.friendsFragment = fragment;
    }

    @Override
    public void onSequenceStep(TapTarget item, boolean flag) {

    }

    @Override
    public void onSequenceFinish() {
        // The flag must be written before loadMentors runs, because loadMentors returns early
        // while FRIENDGUIDE is false; commit writes it synchronously.
        this.friendsFragment.prefs.edit().putBoolean("FRIENDGUIDE", true).commit();
        this.friendsFragment.loadMentors();
    }

    @Override
    public void onSequenceCanceled(TapTarget item) {

    }
}
