/*
 * A Dialog subclass whose only constructor is protected and takes no arguments.
 */
package com.talsalin.beentrance.Dialog;

import android.app.Dialog;

public class ReportDialog extends Dialog {

    protected ReportDialog() {
        super(null);
    }
}
