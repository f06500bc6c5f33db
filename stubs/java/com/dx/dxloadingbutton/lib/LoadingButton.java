// Stand-in for DxLoadingButton's LoadingButton: a plain Button that shows its loading, success or
// failure state and then runs the end action on the main looper.
package com.dx.dxloadingbutton.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LoadingButton extends Button {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Function1<? super AnimationType, Unit> animationEndAction;
    private CharSequence idleText;

    public LoadingButton(Context context) {
        super(context);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationEndAction(Function1<? super AnimationType, Unit> action) {
        this.animationEndAction = action;
    }

    /** Shows the loading state; the button takes no clicks until a result comes. */
    public void startLoading() {
        keepIdleText();
        setClickable(false);
        setText("\u2026");
    }

    /** Shows a tick, then runs the end action with SUCCESSFUL. */
    public void loadingSuccessful() {
        keepIdleText();
        setText("\u2713");
        // The end action is read when the "animation" ends, so callers may set it after this call.
        handler.post(new Runnable() {
            @Override
            public void run() {
                endAnimation(AnimationType.SUCCESSFUL);
            }
        });
    }

    /** Shows a cross, runs the end action with FAILED and goes back to the idle state. */
    public void loadingFailed() {
        keepIdleText();
        setText("\u2717");
        handler.post(new Runnable() {
            @Override
            public void run() {
                endAnimation(AnimationType.FAILED);
                if (idleText != null) {
                    setText(idleText);
                    idleText = null;
                }
                setClickable(true);
            }
        });
    }

    /** The login screen's name for loadingSuccessful. */
    public void startAnimation() {
        loadingSuccessful();
    }

    /** The login screen's name for loadingFailed. */
    public void resetState() {
        loadingFailed();
    }

    private void keepIdleText() {
        if (idleText == null) {
            idleText = getText();
        }
    }

    private void endAnimation(AnimationType type) {
        if (animationEndAction != null) {
            animationEndAction.invoke(type);
        }
    }
}
