/*
 * Binds the player screen's single PlayerView from the inflated root onto the activity's
 * playerView field.
 */
package com.talsalin.beentrance;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;

import butterknife.internal.Utils;

public class PlayerActivity_ViewBinding implements Unbinder {
  public PlayerActivity_ViewBinding(PlayerActivity target, View source) {
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
  }

  /**
   * Empty, so playerView stays set after unbind.
   */
  @Override
  public void unbind() {
  }
}
