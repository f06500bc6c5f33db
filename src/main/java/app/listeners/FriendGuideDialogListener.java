package app.listeners;

/**
 * Only the finish callback a() matters; the other callbacks do nothing.
 */
public class FriendGuideDialogListener implements i.k.a.d.b {

    public final FriendsFragment friendsFragment;

    public FriendGuideDialogListener(final FriendsFragment fragment) {

        this.friendsFragment = fragment;
    }

    @Override
    public void b(i.k.a.c item, boolean flag) {

    }

    @Override
    public void a() {
        // The flag is committed before loadMentors so that its guard sees it and loading goes
        // ahead.
        this.friendsFragment.prefs.edit().putBoolean("FRIENDGUIDE", true).commit();
        this.friendsFragment.loadMentors();
    }

    @Override
    public void c(i.k.a.c item) {

    }
}
