package app.listeners;

/**
 * A shared stateless callback used where no action is needed.
 */
public final class PostMyFeedNoOpCallback implements i.z.a.h.a {
   public static final PostMyFeedNoOpCallback INSTANCE = new PostMyFeedNoOpCallback();

   @Override
   public final void a() {
      // Intentionally does nothing.
   }
}
