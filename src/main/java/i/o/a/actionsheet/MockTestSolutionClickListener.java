/*
 * Click listener on the mock-test options sheet that replaces the sheet with a solution dialog. It
 * reads the question's solution, dismisses the review activity's options sheet, and then builds
 * and shows a MockTestSolutionDialog on that activity. The fragment's listener must be the
 * MockTestReviewActivity, or the cast throws ClassCastException.
 */
package i.o.a.actionsheet;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.talsalin.beentrance.ActionSheet.MockTestOptionsActionSheetFragment;
import com.talsalin.beentrance.Dialog.MockTestSolutionDialog;
import com.talsalin.beentrance.MockTestReviewActivity;

import app.callbacks.ViewListener;

/*Shows solution dialog*/
public final class MockTestSolutionClickListener implements View.OnClickListener {
    public final MockTestOptionsActionSheetFragment fragment;

    public MockTestSolutionClickListener(MockTestOptionsActionSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        /*MockTestReviewActivity listener*/
        final ViewListener markerListenerS = this.fragment.listener;
        /*solution string to set in dialog*/
        final String solution = this.fragment.question.getSolution();
        /*Get activity*/
        final MockTestReviewActivity mockTestReviewActivity = (MockTestReviewActivity) markerListenerS;
        // optionsSheet can be null; in that case nothing is dismissed and the solution dialog
        // still opens.
        if (mockTestReviewActivity.optionsSheet != null)
            mockTestReviewActivity.optionsSheet.dismiss();
        /*Initialize dialog*/
        final MockTestSolutionDialog mockTestSolutionDialog = new MockTestSolutionDialog(mockTestReviewActivity);
        /*Make dialog background transparent*/
        mockTestSolutionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        /*Keep dialog open on outside touch*/
        mockTestSolutionDialog.setCanceledOnTouchOutside(false);
        /*Set solution*/
        mockTestSolutionDialog.solution = solution;
        /*Show dialog*/
        mockTestSolutionDialog.show();
    }
}
