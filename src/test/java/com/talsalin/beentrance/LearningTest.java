/*
 * Drives the learning screens end to end under Robolectric against the local server that JobTest
 * starts. Each test seeds the server through api(), with accounts, saved marks, an enrolment or a
 * note read, and writes the login preferences. It then builds the first activity, clicks through
 * its views and follows each started Intent with openNext. Results are checked on screen and also
 * by asking the server afterwards, so a pass shows that the app sent the right requests.
 * Asynchronous answers are awaited with waitFor on loaded flags or view counts. The last two tests
 * assert nothing beyond finishing their waits: they pass as long as tearing the main screen down
 * mid-request throws nothing.
 */
package com.talsalin.beentrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.talsalin.beentrance.ActionSheet.CourseEnrollActionSheetFragment;
import com.talsalin.beentrance.Dialog.SubscribeDialog;
import com.talsalin.beentrance.Model.AuthData;
import com.talsalin.beentrance.Model.FeedData;
import com.talsalin.beentrance.Model.HomeAnalyticsData;
import com.talsalin.beentrance.Notes.NotesActivityDetail;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.listeners.QuizDetailsFragment;
import app.listeners.QuizFragment;

import app.network.errors.OtherException;
import http.RetrofitClient;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import standin.StandInServer;

/**
 * Each test creates its own accounts on a server that JobTest resets before every test, so the
 * same e-mail can be reused across tests.
 */
public class LearningTest extends JobTest {

    /** The main screen of a logged-in user, once the home tab shows the subjects. */
    private static MainActivity home(AuthData account) throws Exception {
        // The preferences are written before the activity is built, so its creation already finds
        // a logged-in user.
        loggedIn(account);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A row in the subjects list means the subjects request has been answered and bound, so
        // callers can read rows at once.
        waitFor(() -> main.homeFragment.notesRecyclerView.getChildCount() > 0);
        return main;
    }

    /** Practice answers saved through the API, as another device would: question id, option id, ... */
    private static void savedMarks(AuthData account, int... questionAndOption) throws Exception {
        Map<String, Integer> answers = new HashMap<>();
        // The varargs are read in pairs, so an odd count throws ArrayIndexOutOfBoundsException on
        // the last index. For example, (1, 12, 2, 21) yields answers[1]=12 and answers[2]=21. A
        // repeated question id keeps only its last option, because the map overwrites it.
        for (int i = 0; i < questionAndOption.length; i += 2) {
            answers.put("answers[" + questionAndOption[i] + "]", questionAndOption[i + 1]);
        }
        // The response is not checked; a failed save shows up later as wrong progress numbers.
        api().saveMark("Bearer " + account.getToken(), answers, true).execute();
    }

    @Test
    public void homeShowsAdsSubjectsLatestNoteAndProgressFromSavedMarks() throws Exception {
        AuthData asha = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        savedMarks(asha, 1, 12, 2, 21); // two of the five Physics questions
        MainActivity main = home(asha);
        HomeFragment home = main.homeFragment;

        // subjects, in the server's order
        assertEquals(4, home.notesRecyclerView.getChildCount());
        // Rows 0 and 3 are the first and last of the four, so this pins the order and not just the
        // count.
        assertEquals("Physics", subjectName(home, 0));
        assertEquals("English", subjectName(home, 3));

        // latest note: the first open note, as nothing was read yet
        waitFor(() -> home.recentNotesLoaded);
        // The recent-note fields are read only after recentNotesLoaded, since that request answers
        // separately from the subjects.
        assertEquals(View.VISIBLE, home.recentNotesLayout.getVisibility());
        assertEquals("Kinematics", home.recentNotesTitle.getText().toString());
        assertEquals("Mechanics", home.recentNotesChapter.getText().toString());
        assertEquals("Physics", home.recentNotesSubject.getText().toString());

        // ads: a page per ad; a tap opens its link
        waitFor(() -> home.adsLoaded);
        assertEquals(View.VISIBLE, home.carouselView.getVisibility());
        assertEquals(View.GONE, home.noAdsLayout.getVisibility());
        // The carousel's first child is taken as its pager and that pager's first child as the
        // first ad page. The started Intent is read straight after the click without waitFor, so
        // the ad is expected to open synchronously.
        ViewGroup pager = (ViewGroup) home.carouselView.getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ad.getAction());
        assertEquals("https://example.org/entrance-prep", ad.getDataString());

        // progress chart: 2 of 5 Physics questions attempted = 40 %
        waitFor(() -> home.analyticsLoaded);
        assertEquals(4, home.subjectProgress.size());
        for (String subject : home.subjectProgress.keySet()) {
            // Every subject except Physics must show 0, and the 0.01 tolerance absorbs float
            // rounding of the 2/5 ratio.
            float expected = subject.equals("Physics") ? 40f : 0f;
            assertEquals(subject, expected, home.subjectProgress.get(subject), 0.01f);
        }
    }

    @Test
    public void subjectOpensItsChaptersAndATopicsNote() throws Exception {
        AuthData asha = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        MainActivity main = home(asha);
        // The click goes to the card layout inside the row, not to the row itself.
        main.homeFragment.notesRecyclerView.getChildAt(0).findViewById(R.id.cardViewLayout).performClick();

        NotesActivityDetail chapters = openNext(main, NotesActivityDetail.class);
        assertEquals("Physics", chapters.subjectText.getText().toString());
        // Row 0 of the list is Physics, so group 0 of the chapter list is its first chapter.
        View topic = topicRow(chapters, 0, "Newton's Laws");
        topic.performClick();

        NotesView note = openNext(chapters, NotesView.class);
        waitFor(() -> note.notesView.getVisibility() == View.VISIBLE);
        assertEquals("Newton's Laws", note.title.getText().toString());
        assertTrue(shownHtml(note.notesView).contains("<h3>Newton's Laws</h3>"));
        // On this note the practice link shows and the next link is hidden.
        assertEquals(View.VISIBLE, note.practiceText.getVisibility());
        assertEquals(View.GONE, note.nextText.getVisibility());

        note.previousText.performClick();
        // The wait needs both the new title and an enabled next link, so the page switch has
        // finished before its HTML is read.
        waitFor(() -> note.title.getText().toString().equals("Kinematics") && note.nextText.isEnabled());
        assertTrue(shownHtml(note.notesView).contains("<h3>Kinematics</h3>"));
        // Asking the server afterwards shows that moving back also reported Kinematics as the
        // latest note read.
        assertEquals("Kinematics", api().getLatestNotes("Bearer " + asha.getToken()).execute().body().getData().getTopic());
    }

    @Test
    public void subjectsVideoOpensThePlayerWithItsUrl() throws Exception {
        MainActivity main = home(verifiedAccount("Asha Rai", "asha@example.com", "secret12"));
        main.homeFragment.notesRecyclerView.getChildAt(0).findViewById(R.id.cardViewLayout).performClick();
        NotesActivityDetail chapters = openNext(main, NotesActivityDetail.class);
        // Two entries are awaited because entry 1 is the one clicked; position and id are both
        // passed as 1.
        waitFor(() -> chapters.videoListView.getChildCount() == 2);
        View video = chapters.videoListView.getChildAt(1);
        assertEquals("Newton's laws in action", ((TextView) video).getText().toString());
        chapters.videoListView.performItemClick(video, 1, 1);

        PlayerActivity player = openNext(chapters, PlayerActivity.class);
        // The player's URL is built on the server's base URL, and the player's current item must
        // carry the same URI.
        assertEquals(StandInServer.baseUrl() + "files/seed/newtons-laws.mp4", player.url);
        assertEquals(Uri.parse(player.url), player.player.getCurrentMediaItem().playbackProperties.uri);
        byte[] served = new byte[8];
        try (InputStream in = new URL(player.url).openStream()) {
            // A single read must fill all 8 bytes; a shorter read fails the assertion.
            assertEquals(8, in.read(served));
        }
        // Bytes 4 to 7 of an MP4 file hold the box type "ftyp".
        assertEquals("ftyp", new String(served, 4, 4, "US-ASCII")); // an MP4 file
    }

    @Test
    public void latestNoteCardOpensTheNoteLastRead() throws Exception {
        AuthData asha = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        // Fetching topic 2001 through the API marks it as read on the server before the main
        // screen loads, so the card should show it instead of the first note.
        api().getNotes("Bearer " + asha.getToken(), 2001).execute(); // read on another device
        MainActivity main = home(asha);
        HomeFragment home = main.homeFragment;
        waitFor(() -> home.recentNotesLoaded);
        assertEquals("Bohr Model", home.recentNotesTitle.getText().toString());
        home.recentNotesCardView.performClick();

        RecentNotesView note = openNext(main, RecentNotesView.class);
        assertEquals("Bohr Model", note.title.getText().toString());
        assertTrue(shownHtml(note.notesView).contains("<h3>Bohr Model</h3>"));
        note.practiceText.performClick();
        PracticeSplashActivity practice = openNext(note, PracticeSplashActivity.class);
        // The practice screen receives the topic id of the note it was opened from; -1 would mean
        // the extra is missing.
        assertEquals(2001, practice.getIntent().getIntExtra("topicId", -1));
    }

    @Test
    public void lockedChapterOffersEnrolmentToAnUnenrolledAccount() throws Exception {
        AuthData asha = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        MainActivity main = home(asha);
        main.homeFragment.notesRecyclerView.getChildAt(0).findViewById(R.id.cardViewLayout).performClick();
        NotesActivityDetail chapters = openNext(main, NotesActivityDetail.class);

        topicRow(chapters, 1, "Coulomb's Law").performClick();
        // The sheet is expected to be the only fragment, since index 0 is cast without checking
        // its type.
        waitFor(() -> chapters.getSupportFragmentManager().getFragments().size() > 0);
        CourseEnrollActionSheetFragment sheet =
                (CourseEnrollActionSheetFragment) chapters.getSupportFragmentManager().getFragments().get(0);
        sheet.enrollNow.performClick();

        // The subscription screen is started for a result, so the plain started-activity queue
        // would not show it.
        Intent subscribe = shadowOf(chapters).getNextStartedActivityForResult().intent;
        assertEquals(SubscriptionActivity.class.getName(), subscribe.getComponent().getClassName());
        assertTrue(subscribe.getBooleanExtra("notes", false));
        // The server also refuses this locked topic, and execute itself throws, so the API client
        // turns that refusal into OtherException.
        assertThrows(OtherException.class, () -> api().getNotes("Bearer " + asha.getToken(), 1003).execute());
    }

    @Test
    public void practiceAnswersQuestionsWithAHintAndSavesTheMarks() throws Exception {
        AuthData asha = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        loggedIn(asha);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PracticeSplashActivity.class)
                .putExtra("topicId", 1001).putExtra("topicName", "Kinematics").putExtra("position", 0);
        // The splash is built directly with the extras a topic would pass, skipping the screens
        // before it.
        PracticeSplashActivity splash = Robolectric.buildActivity(PracticeSplashActivity.class, start).setup().get();

        PracticeActivity practice = openNext(splash, PracticeActivity.class);
        assertEquals("Kinematics", practice.chapterTitle.getText().toString());
        assertEquals("1/3", practice.questionNumber.getText().toString());
        // At position 0 the hint opens in place for an unenrolled account, which is the contrast
        // with the next test.
        practice.useHintButton.performClick();
        assertEquals(View.VISIBLE, practice.currentFragment.hintLayout.getVisibility());
        assertTrue(shownHtml(practice.currentFragment.hint1WebView).contains("Use $v = u + at$."));

        // The three answers are right, wrong and right. The feedback button changes from Next
        // Question to Skip to Finish, and the counter moves from 1/3 to 3/3.
        answer(practice, practice.currentFragment.optionBLayout, "Correct !", "Next Question");
        assertEquals("2/3", practice.questionNumber.getText().toString());
        answer(practice, practice.currentFragment.optionALayout, "Not Correct !", "Skip");
        assertEquals("3/3", practice.questionNumber.getText().toString());
        answer(practice, practice.currentFragment.optionCLayout, "Correct !", "Finish");

        PracticeResult result = openNext(practice, PracticeResult.class);
        assertEquals("Well Done !", result.congratsText.getText().toString());
        assertEquals("2", result.correctAnswersText.getText().toString());
        assertEquals("3", result.totalQuestionsText.getText().toString());
        // The flag defaults to true, so the wait ends only once the result screen has stored
        // false, after its request has been answered.
        waitFor(() -> !result.preferences.getBoolean("graphLoaded", true));
        // The account is fresh, so all three practice answers, right or wrong, count as attempted.
        assertEquals(3, attempted(asha, "Physics"));
    }

    @Test
    public void hintsPastTheFirstTopicAskAnUnenrolledAccountToSubscribe() throws Exception {
        loggedIn(verifiedAccount("Asha Rai", "asha@example.com", "secret12"));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PracticeSplashActivity.class)
                .putExtra("topicId", 1002).putExtra("topicName", "Newton's Laws").putExtra("position", 1);
        PracticeSplashActivity splash = Robolectric.buildActivity(PracticeSplashActivity.class, start).setup().get();
        PracticeActivity practice = openNext(splash, PracticeActivity.class);

        practice.useHintButton.performClick();
        assertEquals(View.GONE, practice.currentFragment.hintLayout.getVisibility());
        // This cast throws ClassCastException if any other dialog is the latest one.
        SubscribeDialog dialog = (SubscribeDialog) ShadowDialog.getLatestDialog();
        dialog.enrollNow.performClick();
        openNext(practice, SubscriptionActivity.class);
    }

    @Test
    public void weeklyQuizIsScoredSavedAndAQuestionSharedAsAFeed() throws Exception {
        // The quiz settings are only usable by an enrolled account, as the unenrolled test below
        // shows.
        AuthData asha = enrolledAccount("Asha Rai", "asha@example.com", "secret12");
        MainActivity main = home(asha);
        main.homeFragment.quizCard.performClick();

        QuizSettingsActivity settings = openNext(main, QuizSettingsActivity.class);
        // More than one row is awaited because row 1, Chemistry, is the one used.
        waitFor(() -> settings.quizSettingsSubjectRecyclerView.getChildCount() > 1);
        View chemistry = settings.quizSettingsSubjectRecyclerView.getChildAt(1);
        assertEquals("C", ((TextView) chemistry.findViewById(R.id.subjectText)).getText().toString());
        chemistry.findViewById(R.id.subjectButton).performClick();
        settings.grade11Button.performClick();
        // the count shown at first is the count the quiz would get
        assertEquals("" + settings.questionCount, settings.questionsNo.getText().toString());
        // The slider and the label start from the same questionCount.
        assertEquals(settings.questionCount, settings.questionSlider.getProgress());
        // Setting the progress must update the label through the slider's listener.
        settings.questionSlider.setProgress(3);
        assertEquals("3", settings.questionsNo.getText().toString());
        settings.startQuizButton.performClick();

        // the server holds two grade-11 Chemistry questions
        QuizSplashActivity splash = openNext(settings, QuizSplashActivity.class);
        QuizActivity quiz = openNext(splash, QuizActivity.class);
        question(quiz, 1).optionALayout.performClick(); // right
        question(quiz, 2).optionALayout.performClick(); // wrong

        QuizResult result = openNext(quiz, QuizResult.class);
        assertEquals("Well Done !", result.congratsText.getText().toString());
        // The quiz ends after two questions even though the slider asked for 3, because the server
        // has only two to give.
        assertEquals("You answered 1 out of 2 questions", result.scoreText.getText().toString());
        waitFor(() -> !result.prefs.getBoolean("graphLoaded", true));
        // Both quiz answers count as attempted for Chemistry, the wrong one too.
        assertEquals(2, attempted(asha, "Chemistry"));

        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS); // the result shows for a while, then the report
        QuizReport report = openNext(result, QuizReport.class);
        // The fragment's recyclerView stays null until its view exists, so null is checked before
        // counting rows.
        waitFor(() -> report.questionsFragment.recyclerView != null && report.questionsFragment.recyclerView.getChildCount() == 1);
        View marks = report.questionsFragment.recyclerView.getChildAt(0);
        assertEquals("Chem", ((TextView) marks.findViewById(R.id.subject)).getText().toString());
        assertEquals("1/2", ((TextView) marks.findViewById(R.id.points)).getText().toString());
        // The subject's marks row must end before the list's right edge.
        assertTrue("a subject's marks leave room for the next", marks.getRight() < report.questionsFragment.recyclerView.getWidth());
        QuizDetailsFragment questions = report.summaryFragment;
        // shareLayout is null until the details fragment's view is created.
        waitFor(() -> questions.shareLayout != null);
        assertEquals("1/2", questions.questionIndexIndicator.getText().toString());
        questions.shareLayout.performClick();
        questions.shareDialog.shareText.setText("Who can solve this one?");
        questions.shareDialog.shareButton.performClick();
        waitFor(() -> "Shared Successfully !!".equals(ShadowToast.getTextOfLatestToast()));
        // A disabled share button after success stops the same question being posted twice.
        assertFalse(questions.shareLayout.isEnabled());

        // The first feed on page 1 is read back from the server and must carry the typed text and
        // the shared question's id.
        FeedData feed = api().getFeeds("Bearer " + asha.getToken(), 1).execute().body().getData().getFeeds().get(0);
        assertEquals("Who can solve this one?", feed.getFeed());
        assertEquals(Integer.valueOf(6), feed.getQuestion().getId());
    }

    @Test
    public void quizSettingsAskAnUnenrolledAccountToSubscribe() throws Exception {
        MainActivity main = home(verifiedAccount("Asha Rai", "asha@example.com", "secret12"));
        main.homeFragment.quizCard.performClick();

        QuizSettingsActivity settings = openNext(main, QuizSettingsActivity.class);
        // dialogMessage(null) accepts any showing dialog, here the notice that opens with the
        // settings screen.
        assertEquals("Please subscribe to configure Quiz.", dialogMessage(null));
        assertFalse(settings.grade11Button.isEnabled());
        assertFalse(settings.questionSlider.isEnabled());
        // The subject rows load later than the notice, so they are awaited before their buttons
        // are checked.
        waitFor(() -> settings.quizSettingsSubjectRecyclerView.getChildCount() > 0);
        assertFalse(settings.quizSettingsSubjectRecyclerView.getChildAt(0).findViewById(R.id.subjectButton).isEnabled());
    }

    @Test
    public void aServerErrorOnTheQuizTileSaysSoAndTheTileAnswersTheNextTap() throws Exception {
        // The home screen loads before the failure is switched on, so only the tile's own request
        // gets the 500; JobTest's @After restores the server.
        HomeFragment home = home(verifiedAccount("Asha Rai", "asha@example.com", "secret12")).homeFragment;
        serverAnswers(500);
        home.quizCard.performClick();
        // The spinner is created asynchronously, and the error dialog is the next dialog other
        // than that spinner.
        waitFor(() -> home.progressDialog != null);
        assertEquals("Please check your internet connection and try again.", dialogMessage(home.progressDialog));

        // A second tap must create a new spinner instance, which shows that the tile was not left
        // stuck after the error.
        Dialog firstSpinner = home.progressDialog;
        home.quizCard.performClick();
        waitFor(() -> home.progressDialog != firstSpinner);
        assertEquals("Please check your internet connection and try again.", dialogMessage(home.progressDialog));
    }

    @Test
    public void leavingTheMainScreenBeforeTheUsersInfoArrivesLeavesTheAppRunning() throws Exception {
        loggedIn(verifiedAccount("Asha Rai", "asha@example.com", "secret12"));
        // The controller is kept so the lifecycle can be driven step by step later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The cast needs Retrofit's call factory to be an OkHttpClient; its dispatcher counts the
        // requests still in flight.
        Dispatcher calls = ((OkHttpClient) RetrofitClient.getClient(main.get()).callFactory()).dispatcher();
        // The requests made on start are drained first, so the later wait covers only the request
        // made inside the block.
        waitFor(() -> calls.runningCallsCount() == 0);

        // Back from the profile with a new picture, the user leaves before the main screen has the user's info again.
        StandInServer.answeringAfter(() -> {
            // The request code 1325 and the imageUpdated extra are used as they stand; the screen
            // is destroyed right after.
            main.get().homeFragment.onActivityResult(1325, Activity.RESULT_OK, new Intent().putExtra("imageUpdated", true));
            main.pause().stop().destroy();
        });
        // The test passes when the call completes against a destroyed activity without throwing.
        waitFor(() -> calls.runningCallsCount() == 0);
    }

    @Test
    public void leavingTheMainScreenBeforeTheProgressArrivesLeavesTheAppRunning() throws Exception {
        loggedIn(verifiedAccount("Asha Rai", "asha@example.com", "secret12"));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> main.get().homeFragment.analyticsLoaded);
        main.pause().resume(); // back on the main screen, which asks for the progress again
        main.pause().stop().destroy();
        Thread.sleep(500); // the server answers after the screen is gone
        // Idling delivers the late answer to the destroyed screen; reaching the end without an
        // exception is the pass.
        ShadowLooper.idleMainLooper();
    }

    /** The quiz's question number n, once it is shown. */
    private static QuizFragment question(QuizActivity quiz, int number) throws Exception {
        // number is 1-based and compared with currentIndex; the fragment check also waits for the
        // question's fragment to be attached.
        waitFor(() -> quiz.currentIndex == number && quiz.fragmentManager.findFragmentById(R.id.fragment) instanceof QuizFragment);
        return (QuizFragment) quiz.fragmentManager.findFragmentById(R.id.fragment);
    }

    /** A verified account that the test enrols, logged in after the enrolment. */
    private static AuthData enrolledAccount(String name, String email, String password) throws Exception {
        verifiedAccount(name, email, password);
        // The enrolment is made directly on the server with 30 passed as it stands, so the API
        // login that follows returns data that already reflects it.
        StandInServer.enrol(email, 30);
        Map<String, String> login = new HashMap<>();
        login.put("email", email);
        login.put("password", password);
        return api().login(login).execute().body().getData();
    }

    /** Picks an option, checks the answer and takes the given button of the feedback dialog. */
    private static void answer(PracticeActivity practice, View option, String feedback, String button) throws Exception {
        // Picking an option must first turn the answer button into Check Answer; a second press of
        // that button then shows the feedback dialog.
        option.performClick();
        assertEquals("Check Answer", practice.answerButton.getText().toString());
        practice.answerButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(withText(dialog.getWindow().getDecorView(), feedback));
        // If the button text is not in the dialog, withText returns null and this line throws
        // NullPointerException.
        withText(dialog.getWindow().getDecorView(), button).performClick();
        // Idling lets the next question or screen appear before the caller checks the counter.
        ShadowLooper.idleMainLooper();
    }

    /** The first view under root showing this text, or null. */
    private static View withText(View root, String text) {
        // The search is depth-first in child order and needs an exact text match, so the first
        // such view in that order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The topic's row once its chapter (a group of the list) is expanded. */
    private static View topicRow(NotesActivityDetail chapters, int chapter, String topic) throws Exception {
        // Expanding the group only schedules its rows, so they are awaited before lookup.
        chapters.expandableListView.expandGroup(chapter);
        waitFor(() -> withText(chapters.expandableListView, topic) != null);
        // The text view sits inside the row, so its parent is the clickable row.
        return (View) withText(chapters.expandableListView, topic).getParent();
    }

    private static String shownHtml(WebView view) {
        // This returns the data of the last loadDataWithBaseURL call; a view loaded by URL instead
        // has none, and this would throw.
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    /** How many of the subject's questions the server holds as attempted by the account. */
    private static int attempted(AuthData account, String subject) throws Exception {
        for (HomeAnalyticsData row : api().getHomeAnalytics("Bearer " + account.getToken()).execute().body().getData()) {
            if (row.getSubject().equals(subject)) {
                return row.getAttempted();
            }
        }
        // -1 marks a subject missing from the server's answer, which is kept apart from 0
        // attempts.
        return -1;
    }

    private static String subjectName(HomeFragment home, int row) {
        return ((TextView) home.notesRecyclerView.getChildAt(row).findViewById(R.id.subject_text)).getText().toString();
    }
}
