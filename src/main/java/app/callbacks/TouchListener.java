/*
 * Callback that receives the view that was touched, with nothing else.
 */
package app.callbacks;

import android.view.View;

public interface TouchListener {
    void itemTouched(View view);
}
