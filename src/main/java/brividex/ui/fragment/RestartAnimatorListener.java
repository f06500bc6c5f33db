/*
 * Loops an AnimatorSet by starting it again from onAnimationEnd each time it finishes, so it runs
 * until this listener is removed; the fragment argument is not kept.
 */
package brividex.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

public class RestartAnimatorListener extends AnimatorListenerAdapter {

    public final AnimatorSet animatorSet;

    public RestartAnimatorListener(SplashFragment splashFragment, AnimatorSet animatorSet) {

        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        animatorSet.start();
    }
}
