/*
 * Restarts a mock test from its result dialog. It dismisses the dialog, clears the option flags of
 * every question with a recorded answer, and refreshes just those rows. It then resets the answer
 * maps and the submitted flag, scrolls to the top, and starts a fresh countdown. The dialog's
 * listener must be the MockTestActivity whose state is reset.
 */
package app.dialogs;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talsalin.beentrance.Dialog.MockTestResultDialog;
import com.talsalin.beentrance.MockTestActivity;
import com.talsalin.beentrance.Model.MockTestQuestionData;

import app.listeners.MockTestCountDownTimer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class MockTestRetryListener implements View.OnClickListener {
    public final MockTestResultDialog dialog;

    public MockTestRetryListener(MockTestResultDialog mockTestResultDialog) {
        this.dialog = mockTestResultDialog;
    }

    @Override
    public final void onClick(View view) {
        MockTestResultDialog mockTestResultDialog = this.dialog;
        MockTestActivity mockTestActivity = (MockTestActivity) mockTestResultDialog.listener;
        mockTestActivity.resultDialog.dismiss();
        ArrayList arrayList = new ArrayList();
        Iterator<MockTestQuestionData> it = mockTestActivity.questions.iterator();
        while (it.hasNext()) {
            MockTestQuestionData next = it.next();
            // selectedAnswers is keyed by the question id as text, so the int id is turned into a
            // string before the lookup.
            if (mockTestActivity.selectedAnswers.containsKey("" + next.getId())) {
                next.setOpASel(false);
                next.setOpBSel(false);
                next.setOpCSel(false);
                next.setOpDSel(false);
                // The list position is kept so that only answered rows are refreshed later;
                // indexOf returns the first matching element.
                arrayList.add(Integer.valueOf(mockTestActivity.questions.indexOf(next)));
            }
        }
        mockTestActivity.questionAdapter.questions = mockTestActivity.questions;
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            // Each answered row gets a one-item change with the REMOVESELECTION payload; for
            // example, answered questions at positions 2 and 5 cause two calls, and other rows are
            // not rebound.
            mockTestActivity.questionAdapter.notifyItemRangeChanged(((Integer) it2.next()).intValue(), 1, "REMOVESELECTION");
        }
        mockTestActivity.submitted = false;
        // Both maps are replaced with new ones rather than cleared, so any code still holding the
        // old maps keeps their contents.
        mockTestActivity.selectedAnswers = new HashMap<>();
        mockTestActivity.answerKeyMap = new HashMap<>();
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mockTestActivity.mockTestQuestionRecyclerView.getLayoutManager();
        // Scrolls back to position 0 with offset 0.
        // Clearing a pending saved state keeps it from overriding the scroll reset.
        linearLayoutManager.scrollToPositionWithOffset(0, 0);
        mockTestActivity.timeText.setText("--:--:--");
        // The duration is the time limit in milliseconds, ticking each second; for example, 30
        // minutes gives 1,800,000 ms.
        mockTestActivity.countDownTimer = new MockTestCountDownTimer(mockTestActivity, mockTestActivity.timeLimitMinutes * 60000, 1000L).start();
    }
}
