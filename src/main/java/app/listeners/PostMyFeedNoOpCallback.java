/*
 * Shared stateless image-picker cancel listener whose cancel handling does nothing; reuse
 * INSTANCE.
 */
package app.listeners;

import lib.imagepicker.core.listener.ImageCancelListener;

public final class PostMyFeedNoOpCallback implements ImageCancelListener {
   public static final PostMyFeedNoOpCallback INSTANCE = new PostMyFeedNoOpCallback();

   @Override
   public final void onCancelClick() {
      // Intentionally does nothing.
   }
}
