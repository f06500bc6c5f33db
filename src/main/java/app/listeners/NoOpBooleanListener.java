package app.listeners;

/**
 * Shared listener that ignores the boolean it receives.
 */
public final class NoOpBooleanListener implements m.a.a.a.d {

    public static final NoOpBooleanListener instance = new NoOpBooleanListener();

    @Override
    public final void a(boolean enabled) {
        int noAction = FriendsFollowFragment.NO_ACTION;
    }
}
