// Stand-in for LikeButton's LikeButton: a plain ImageView with a solid oval (amber when liked, grey
// when not) that toggles on click (while enabled) and tells its OnLikeListener.
package com.like;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class LikeButton extends ImageView {
    private boolean liked;
    private OnLikeListener likeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLiked(false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEnabled()) {
                    return;
                }
                // The library's button plays an animation when liked, while this one only swaps
                // colour.
                setLiked(!liked);
                if (likeListener != null) {
                    if (liked) {
                        likeListener.liked(LikeButton.this);
                    } else {
                        likeListener.unLiked(LikeButton.this);
                    }
                }
            }
        });
    }

    /** Sets the state without telling the listener. */
    public void setLiked(boolean liked) {
        this.liked = liked;
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(liked ? 0xFFFFB300 : 0xFFCFD8DC);
        setImageDrawable(shape);
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }
}
