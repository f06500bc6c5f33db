// Stand-in for LikeButton's OnLikeListener: told when the button is toggled on or off.
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
