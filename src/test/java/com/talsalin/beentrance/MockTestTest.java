/*
 * Tests the mock test flow from the home screen's card. categories logs in, opens the main screen
 * and follows the card to MockTestCategoryActivity, and row scrolls a list until the holder at a
 * position exists. The first test answers three of four questions, submits, checks the result
 * dialog against the answers stored on the server, and then opens the review and a solution. The
 * second taps a locked test with an unenrolled account. The third stops StandInServer so that the
 * submit fails, checks that the timer keeps running, and restarts the server afterwards.
 */
package com.talsalin.beentrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalin.beentrance.ActionSheet.MockTestOptionsActionSheetFragment;
import com.talsalin.beentrance.Adapter.MockTestCategoryRecyclerAdapter.MockTestCategoryRecyclerViewHolder;
import com.talsalin.beentrance.Adapter.MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder;
import com.talsalin.beentrance.Adapter.MockTestReviewQuestionRecyclerAdapter.MockTestReviewQuestionRecyclerViewHolder;
import com.talsalin.beentrance.Dialog.MockTestResultDialog;
import com.talsalin.beentrance.Dialog.MockTestSolutionDialog;
import com.talsalin.beentrance.Dialog.SubscribeDialog;
import com.talsalin.beentrance.Model.AuthData;
import com.talsalin.beentrance.Model.MockTestQuestionData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.network.errors.OtherException;
import standin.StandInServer;

public class MockTestTest extends JobTest {

    /** The category screen as the home screen's mock test entry opens it, with the list the server gives this account. */
    private static MockTestCategoryActivity categories(AuthData account) throws Exception {
        loggedIn(account);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.homeFragment.mockTestCard.performClick();
        return openNext(main, MockTestCategoryActivity.class);
    }

    /** The row at this position, scrolled into view. */
    private static <T extends RecyclerView.ViewHolder> T row(RecyclerView list, int position) throws Exception {
        // RecyclerView binds holders only for positions that are laid out, so the position is
        // scrolled to and waitFor polls until a holder exists. The cast to T is unchecked, so
        // asking for the wrong holder type fails at the caller's assignment with a
        // ClassCastException.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return (T) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void takeATestSubmitItAndReviewTheAnswersWithTheirSolutions() throws Exception {
        AuthData account = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        loggedIn(account);
        MockTestCategoryActivity categories = categories(account);
        MockTestCategoryRecyclerViewHolder first = row(categories.mockTestCategoriesRecyclerView, 0);
        assertEquals("Model Entrance Test 1", first.mockTestName.getText().toString());
        first.mockCategoryItemLayout.performClick();

        MockTestActivity test = openNext(categories, MockTestActivity.class);
        assertEquals("Model Entrance Test 1", test.testTitle.getText().toString());
        RecyclerView questions = test.mockTestQuestionRecyclerView;
        // The test has 4 questions and only 3 are answered below, so the fourth stays unattempted.
        assertEquals(4, questions.getAdapter().getItemCount());
        ((MockTestQuestionRecyclerViewHolder) row(questions, 0)).optionBLayout.performClick(); // Newton: right
        ((MockTestQuestionRecyclerViewHolder) row(questions, 1)).optionALayout.performClick(); // 0: wrong
        ((MockTestQuestionRecyclerViewHolder) row(questions, 2)).optionBLayout.performClick(); // 6: right
        test.submitFab.performClick();

        waitFor(() -> test.resultDialog != null && test.resultDialog.isShowing());
        MockTestResultDialog result = test.resultDialog;
        // Worked numbers: 3 attempted, 2 right (rows 0 and 2), 4 in total, so the percent is 2 of
        // 4 = 50, taken over all the questions and not over the 3 attempted, which would give 67.
        assertEquals("50", result.percentText.getText().toString());
        assertEquals("2", result.correctAnswerText.getText().toString());
        assertEquals("3", result.attemptedQuestionText.getText().toString());
        assertEquals("4", result.totalQuestionText.getText().toString());
        // The answers are read back from the server for test 1: the first two questions must hold
        // the chosen options' ids, and the untouched fourth must not be marked answered.
        List<MockTestQuestionData> held = api().getMockTestQuestions("Bearer " + account.getToken(), 1).execute().body().getData();
        assertEquals(50012, held.get(0).getAnswerId());
        assertEquals(50021, held.get(1).getAnswerId());
        assertFalse(held.get(3).isAnswered());

        result.reviewButton.performClick();
        MockTestReviewActivity review = openNext(test, MockTestReviewActivity.class);
        // In review a right answer shows only the chosen option checked, with the normal tint. A
        // wrong answer shows the chosen option A with colorStateListForIncorrectAnswer and option
        // B checked as well, with colorStateList.
        MockTestReviewQuestionRecyclerViewHolder right = row(review.mockTestQuestionRecyclerView, 0);
        assertTrue(right.optionBRadio.isChecked());
        assertFalse(right.optionARadio.isChecked());
        // assertSame checks identity, so the radio must carry the holder's own ColorStateList
        // object and not an equal copy.
        assertSame(right.colorStateList, right.optionBRadio.getButtonTintList());
        MockTestReviewQuestionRecyclerViewHolder wrong = row(review.mockTestQuestionRecyclerView, 1);
        assertTrue(wrong.optionARadio.isChecked());
        assertSame(wrong.colorStateListForIncorrectAnswer, wrong.optionARadio.getButtonTintList());
        assertTrue(wrong.optionBRadio.isChecked());
        assertSame(wrong.colorStateList, wrong.optionBRadio.getButtonTintList());

        right.extraOption.performClick();
        // Idling the main looper lets the action sheet opened by the tap come up, so
        // review.optionsSheet and its solutionView are in place before the click.
        ShadowLooper.idleMainLooper();
        MockTestOptionsActionSheetFragment sheet = review.optionsSheet;
        sheet.solutionView.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MockTestSolutionDialog);
        MockTestSolutionDialog solution = (MockTestSolutionDialog) ShadowDialog.getLatestDialog();
        assertTrue(solution.isShowing());
        // The solution is loaded into a WebView with a base URL, and the LaTeX-style text must
        // reach that data unchanged, backslashes included (the Java literal doubles each of them).
        assertTrue(shadowOf(solution.solutionView).getLastLoadDataWithBaseURL().data
                .contains("Force is measured in newtons: $1\\,N = 1\\,kg\\,m/s^2$."));
    }

    @Test
    public void lockedTestOffersTheSubscriptionToAnUnenrolledAccount() throws Exception {
        AuthData account = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        loggedIn(account);
        MockTestCategoryActivity categories = categories(account);
        // Position 1 is the second test, which this unenrolled account gets as locked.
        MockTestCategoryRecyclerViewHolder locked = row(categories.mockTestCategoriesRecyclerView, 1);
        assertEquals("Model Entrance Test 2", locked.mockTestName.getText().toString());
        locked.mockCategoryItemLayout.performClick();

        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SubscribeDialog);
        // The tap started no activity; the subscribe dialog is its only response.
        assertNull(shadowOf(categories).getNextStartedActivity());
        ((SubscribeDialog) ShadowDialog.getLatestDialog()).enrollNow.performClick();
        openNext(categories, SubscriptionActivity.class);
        // The server also refuses the questions of test 2 to this account, and api() surfaces that
        // refusal as OtherException.
        assertThrows(OtherException.class,
                () -> api().getMockTestQuestions("Bearer " + account.getToken(), 2).execute());
    }

    @Test
    public void aSubmitThatCannotReachTheServerSaysSoAndTheClockGoesOn() throws Exception {
        AuthData account = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        MockTestCategoryActivity categories = categories(account);
        ((MockTestCategoryRecyclerViewHolder) row(categories.mockTestCategoriesRecyclerView, 0)).mockCategoryItemLayout.performClick();
        MockTestActivity test = openNext(categories, MockTestActivity.class);
        ((MockTestQuestionRecyclerViewHolder) row(test.mockTestQuestionRecyclerView, 0)).optionBLayout.performClick();
        // Lets two seconds of main-looper time pass with the test open before the server is
        // stopped.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Stopping the server makes the submit fail; the finally block restarts it on port 8080
        // even if an assertion here fails, so later tests still find it.
        StandInServer.stop();
        try {
            test.submitFab.performClick();
            // The submit has finished once its progress dialog is no longer showing, and the
            // failure toast must then be the latest one.
            waitFor(() -> !test.progressDialog.isShowing());
            assertEquals("Could not submit answers, please try again", ShadowToast.getTextOfLatestToast());
            // The time text is read, two more seconds of looper time pass, and the text must have
            // changed, so the failed submit did not stop the timer.
            String shown = test.timeText.getText().toString();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertNotEquals(shown, test.timeText.getText().toString());
        } finally {
            StandInServer.start(8080);
        }
    }
}
