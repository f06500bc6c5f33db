/*
 * A one-argument Kotlin function over MotionEvent whose action depends on mode, with target cast
 * to GestureController in both cases. Mode 0 hands the event and the controller's anchor to
 * trackMotion, but only if tracking is enabled. Mode 1 sets the dragging flag. Both paths return
 * false.
 */
package unnamed;

import android.view.MotionEvent;

import app.ui.widget.gesture.touch.GestureController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MotionEventHandler extends Lambda<Boolean> implements Function1<MotionEvent, Boolean> {
    // 0 forwards the event to tracking, 1 toggles the dragging state
    public final int mode;
    public final Object target;

    public MotionEventHandler(int mode, Object target) {
        super(1);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Boolean invoke(MotionEvent motionEvent) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                // A mode other than 0 or 1 throws instead of returning.
                throw null;
            }
            if (motionEvent == null) {
                Intrinsics.checkParameterIsNotNull(motionEvent, "it");
                throw null;
            }
            GestureController controller = (GestureController) this.target;
            // For example, a controller that is not at rest gets dragging true, and one at rest
            // gets false.
            controller.dragging = !controller.isAtRest();
            return Boolean.FALSE;
        }
        if (motionEvent == null) {
            Intrinsics.checkParameterIsNotNull(motionEvent, "it");
            throw null;
        }
        GestureController controller = (GestureController) this.target;
        if (controller.settings.trackingEnabled) {
            GestureController.trackMotion(controller, motionEvent, controller.anchor);
        }
        return Boolean.FALSE;
    }
}
