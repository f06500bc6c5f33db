/*
 * Shows one practice question with four answer options and up to three hints. onCreate reads the
 * question text, options, image source and QuestionModel from the arguments. onCreateView loads
 * the hints into WebViews as KaTeX pages, fills the question and option views, and records the
 * layout for each option id and position. It also attaches click and checked listeners that hold
 * this fragment. The host activity must implement OptionSelectionListener, which onAttach checks
 * and onDetach clears. setOptionsEnabled locks or unlocks all four choices at once.
 */
package app.listeners;

import http.RetrofitClient;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.talsalin.beentrance.MathView.KatexTestView;
import com.talsalin.beentrance.Model.Hint;
import com.talsalin.beentrance.Model.QuestionModel;
import com.talsalin.beentrance.Model.QuizOption;
import com.talsalin.beentrance.R;

import app.network.api.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PracticeQuestionFragment extends Fragment {
    /**
     * The host activity, cast in onAttach and set to null in onDetach, so it is null whenever the
     * fragment is detached.
     */
    public OptionSelectionListener listener;
    public ProgressBar progressBar;
    public ScrollView scrollView;
    public RadioButton optionARadio;
    public RadioButton optionBRadio;
    public RadioButton optionCRadio;
    public RadioButton optionDRadio;
    public LinearLayout optionALayout;
    public LinearLayout optionBLayout;
    public LinearLayout optionCLayout;
    public LinearLayout optionDLayout;
    public LinearLayout hintLayout;
    /**
     * Revealed by ShowSecondHintListener when the first "next hint" link is tapped.
     */
    public LinearLayout hint2Layout;
    public LinearLayout hint3Layout;
    public WebView hint1WebView;
    public WebView hint2WebView;
    public WebView hint3WebView;
    /**
     * The link that reveals the second hint; it is hidden when the question has exactly one hint.
     */
    public TextView nextHint1Text;
    /**
     * The link that follows the second hint; it is hidden when the question has exactly two hints.
     */
    public TextView nextHint2Text;
    /**
     * Maps each option's id, in string form, to the layout that shows that option.
     */
    public Map<String, LinearLayout> optionIdMap = new HashMap<>();
    /**
     * Maps each option layout to its 1-based position, from A=1 to D=4.
     */
    public Map<LinearLayout, Integer> optionIndexMap = new HashMap<>();
    /**
     * Replaced by the model's hint list in onCreateView, and may become null if the model returns
     * null.
     */
    public List<Hint> hints = new ArrayList<>();
    public ApiService quizService;
    public SharedPreferences preferences;
    public QuestionModel questionModel;
    public String questionText;
    /**
     * Filled from the "options" argument. onCreateView reads entries 0 to 3, so the list must hold
     * at least four options.
     */
    public ArrayList<QuizOption> options;
    public String imageSource;

    public PracticeQuestionFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field read here stays null, and onCreateView then throws when it
        // reads the model's hints. The fragment must be created with the keys "question",
        // "options", "imageSource" and "questionModel".
        Bundle bundle = getArguments();
        if (bundle != null) {
            questionText = bundle.getString("question");
            options = (ArrayList) bundle.getSerializable("options");
            imageSource = bundle.getString("imageSource");
            questionModel = (QuestionModel) bundle.getSerializable("questionModel");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_practice_question, container, false);
        preferences = getContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        preferences.getString("tokenKey", "");
        quizService = RetrofitClient.getClient(getContext()).create(ApiService.class);
        LinearLayout quizLayout;
        progressBar = mainView.findViewById(R.id.questionProgressBar);
        scrollView = mainView.findViewById(R.id.mainLayout);
        hintLayout = mainView.findViewById(R.id.hintLayout);
        LinearLayout hintTextLayout = mainView.findViewById(R.id.hint1Layout);
        hint2Layout = mainView.findViewById(R.id.hint2Layout);
        hint3Layout = mainView.findViewById(R.id.hint3Layout);

        hint1WebView = mainView.findViewById(R.id.hint1);
        hint2WebView = mainView.findViewById(R.id.hint2);
        hint3WebView = mainView.findViewById(R.id.hint3);

        // JavaScript is enabled on each hint WebView because the page from buildHintHtml renders
        // math with KaTeX scripts; zoom is turned off on all three views.
        WebSettings settings = hint1WebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings = hint2WebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);

        settings = hint3WebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);

        nextHint1Text = mainView.findViewById(R.id.nextHintText1);
        nextHint2Text = mainView.findViewById(R.id.nextHintText2);

        // Hints are loaded by count. One hint hides the first "next hint" link, two hide the
        // second link, three fill all three views, and any other count loads none. For example,
        // with two hints the first two WebViews get pages, nextHint2Text is hidden, and
        // nextHint1Text stays visible to reveal the second hint. A null hint text leaves its
        // WebView empty.
        hints = questionModel.getHints();
        if (hints != null && !hints.isEmpty()) {
            int noOfHints = hints.size();
            switch (noOfHints) {
                case 1: {
                    nextHint1Text.setVisibility(View.GONE);
                    String hintText1 = hints.get(0).getHint();
                    if (hintText1 != null) {
                        hint1WebView.loadDataWithBaseURL("null", buildHintHtml(hintText1), "text/html", "UTF-8", "about:blank");
                    }
                    break;
                }
                case 2: {
                    nextHint2Text.setVisibility(View.GONE);
                    String hintText1 = hints.get(0).getHint();
                    String hintText2 = hints.get(1).getHint();
                    if (hintText1 != null) {
                        hint1WebView.loadDataWithBaseURL("null", buildHintHtml(hintText1), "text/html", "UTF-8", "about:blank");
                    }
                    if (hintText2 != null) {
                        hint2WebView.loadDataWithBaseURL("null", buildHintHtml(hintText2), "text/html", "UTF-8", "about:blank");
                    }
                    break;
                }
                case 3: {
                    String hintText1 = hints.get(0).getHint();
                    String hintText2 = hints.get(1).getHint();
                    String hintText3 = hints.get(2).getHint();
                    if (hintText1 != null) {
                        hint1WebView.loadDataWithBaseURL("null", buildHintHtml(hintText1), "text/html", "UTF-8", "about:blank");
                    }
                    if (hintText2 != null) {
                        hint2WebView.loadDataWithBaseURL("null", buildHintHtml(hintText2), "text/html", "UTF-8", "about:blank");
                    }
                    if (hintText3 != null) {
                        hint3WebView.loadDataWithBaseURL("null", buildHintHtml(hintText3), "text/html", "UTF-8", "about:blank");
                    }

                }


            }

        }

        // The quiz layout is hidden here and shown again below in the same call, so when the view
        // is returned the progress bar is gone and the quiz is visible.
        quizLayout = mainView.findViewById(R.id.quizLayout);
        quizLayout.setVisibility(View.GONE);
        LinearLayout optionsLayout = mainView.findViewById(R.id.optionsLayout);

        KatexTestView questionTextView = mainView.findViewById(R.id.question);
        // A null question text hides the math view instead of rendering it empty.
        if (questionText == null) {
            questionTextView.setVisibility(View.GONE);
        } else {
            questionTextView.setVisibility(View.VISIBLE);
            questionTextView.setDisplayText(questionText);
        }
        progressBar.setVisibility(View.GONE);
        quizLayout.setVisibility(View.VISIBLE);
        ImageView imageView = mainView.findViewById(R.id.questionImage);
        if (imageSource != null) {
            imageView.setVisibility(View.VISIBLE);
            // Glide.with(view) ties the asynchronous image load to that view's lifecycle.
            Glide.with(mainView)
                    .load(imageSource)
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
        optionALayout = mainView.findViewById(R.id.optionA);
        optionBLayout = mainView.findViewById(R.id.optionB);
        optionCLayout = mainView.findViewById(R.id.optionC);
        optionDLayout = mainView.findViewById(R.id.optionD);

        KatexTestView optionAText = mainView.findViewById(R.id.optionAText);
        KatexTestView optionBText = mainView.findViewById(R.id.optionBText);
        KatexTestView optionCText = mainView.findViewById(R.id.optionCText);
        KatexTestView optionDText = mainView.findViewById(R.id.optionDText);

        ImageView optionAImage = mainView.findViewById(R.id.optionAImage);
        ImageView optionBImage = mainView.findViewById(R.id.optionBImage);
        ImageView optionCImage = mainView.findViewById(R.id.optionCImage);
        ImageView optionDImage = mainView.findViewById(R.id.optionDImage);
        optionARadio = mainView.findViewById(R.id.optionARadio);
        optionBRadio = mainView.findViewById(R.id.optionBRadio);
        optionCRadio = mainView.findViewById(R.id.optionCRadio);
        optionDRadio = mainView.findViewById(R.id.optionDRadio);


        // All option images start hidden; below, only options that carry an image source are
        // shown.
        optionAImage.setVisibility(View.GONE);
        optionBImage.setVisibility(View.GONE);
        optionCImage.setVisibility(View.GONE);
        optionDImage.setVisibility(View.GONE);


        // Exactly four options are read by index. A list with fewer entries throws
        // IndexOutOfBoundsException before any listener is attached, and any extra entries are
        // ignored.
        String optionA = options.get(0).getOption();
        String optionB = options.get(1).getOption();
        String optionC = options.get(2).getOption();
        String optionD = options.get(3).getOption();
        if (optionA == null) {
            optionAText.setVisibility(View.GONE);
        } else {
            optionAText.setVisibility(View.VISIBLE);
            optionAText.setDisplayText(optionA);
        }
        if (optionB == null) {
            optionBText.setVisibility(View.GONE);
        } else {
            optionBText.setVisibility(View.VISIBLE);
            optionBText.setDisplayText(optionB);
        }
        if (optionC == null) {
            optionCText.setVisibility(View.GONE);
        } else {
            optionCText.setVisibility(View.VISIBLE);
            optionCText.setDisplayText(optionC);
        }
        if (optionD == null) {
            optionDText.setVisibility(View.GONE);
        } else {
            optionDText.setVisibility(View.VISIBLE);
            optionDText.setDisplayText(optionD);
        }

        // Concatenating with "" turns each id into its string form, so id 42 becomes the key "42".
        // If two options share an id, only the later layout is kept for that key.
        optionIdMap.put("" + options.get(0).getId(), optionALayout);
        optionIdMap.put("" + options.get(1).getId(), optionBLayout);
        optionIdMap.put("" + options.get(2).getId(), optionCLayout);
        optionIdMap.put("" + options.get(3).getId(), optionDLayout);


        optionIndexMap.put(optionALayout, 1);
        optionIndexMap.put(optionBLayout, 2);
        optionIndexMap.put(optionCLayout, 3);
        optionIndexMap.put(optionDLayout, 4);

        // A null image source leaves that option's image hidden; otherwise the image is loaded as
        // a Drawable into the matching view.
        String imageA = options.get(0).getImageSource();
        String imageB = options.get(1).getImageSource();
        String imageC = options.get(2).getImageSource();
        String imageD = options.get(3).getImageSource();
        if (imageA != null) {
            optionAImage.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> request = Glide.with(mainView).asDrawable();
            request = request.load(imageA);
            request.into(optionAImage);
        }
        if (imageB != null) {
            optionBImage.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> request = Glide.with(mainView).asDrawable();
            request = request.load(imageB);
            request.into(optionBImage);
        }
        if (imageC != null) {
            optionCImage.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> request = Glide.with(mainView).asDrawable();
            request = request.load(imageC);
            request.into(optionCImage);
        }
        if (imageD != null) {
            optionDImage.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> request = Glide.with(mainView).asDrawable();
            request = request.load(imageD);
            request.into(optionDImage);
        }
        Animation fadeInAnimation = AnimationUtils.loadAnimation(mainView.getContext(), R.anim.fade_in);
        // The options block fades in after a 500 ms start offset.
        fadeInAnimation.setStartOffset(500);
        optionsLayout.startAnimation(fadeInAnimation);
        // Each option layout and each radio button gets its own listener object holding this
        // fragment, so swapping the pairings here changes which handler serves which choice.
        optionALayout.setOnClickListener(new OptionClickListener(this));
        optionBLayout.setOnClickListener(new QuizOptionClickListener(this));
        optionCLayout.setOnClickListener(new QuizOptionClickListener2(this));
        optionDLayout.setOnClickListener(new QuizOptionClickListener3(this));
        optionARadio.setOnCheckedChangeListener(new OptionCheckedChangeListener(this));
        optionBRadio.setOnCheckedChangeListener(new QuizOptionCheckedListener(this));
        optionCRadio.setOnCheckedChangeListener(new OptionCheckedListener(this));
        optionDRadio.setOnCheckedChangeListener(new QuizOptionCheckListener(this));
        // The first "next hint" link reveals the second hint; the second link gets a
        // DelayedToggleClickListener.
        nextHint1Text.setOnClickListener(new ShowSecondHintListener(this));
        nextHint2Text.setOnClickListener(new DelayedToggleClickListener(this));
        return mainView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that nothing reaches the activity after detaching, so any code that uses
        // listener has to expect null.
        listener = null;
    }

    /**
     * The Boolean is unboxed on each call, so passing null throws. Call this only after
     * onCreateView has assigned the views.
     */
    public void setOptionsEnabled(Boolean enabled) {
        optionARadio.setEnabled(enabled);
        optionBRadio.setEnabled(enabled);
        optionCRadio.setEnabled(enabled);
        optionDRadio.setEnabled(enabled);
        optionALayout.setEnabled(enabled);
        optionBLayout.setEnabled(enabled);
        optionCLayout.setEnabled(enabled);
        optionDLayout.setEnabled(enabled);
    }

    /**
     * Implemented by the host activity. It receives the chosen option, its question, its position
     * and this fragment.
     */
    public interface OptionSelectionListener {
        void onOptionSelected(QuizOption option, QuestionModel question, int index, PracticeQuestionFragment fragment);
    }

    /**
     * Wraps the given text, which callers here take from hints, in an HTML page that loads KaTeX
     * and its auto-render script, which renders the math in the body when it loads. The text
     * replaces the {data} placeholder unchanged, so any HTML in it becomes markup. For example,
     * \(x^2\) ends up as the body content and is shown as math.
     */
    public final String buildHintHtml(String question) {
        return ("<!DOCTYPE html>\n" +
                "<html>\n" +
                "    <head>\n" +
                "        <meta charset=\"UTF-8\">\n" +
                "        <title>Auto-render test</title>\n" +
                "        <link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/katex/katex.min.css\">\n" +
                "        <link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/themes/style.css\" >\n" +
                "        <script defer type=\"text/javascript\" src=\"file:///android_asset/katex/katex.min.js\" ></script>\n" +
                "        <script defer type=\"text/javascript\" src=\"file:///android_asset/katex/contrib/auto-render.min.js\" onload=\"renderMathInElement(document.body);\" ></script>\n" +
                "        <script type=\"text/javascript\" src=\"https://cdnjs.cloudflare.com/ajax/libs/jquery/3.4.1/jquery.min.js\" ></script>\n" +
                "        <script type=\"text/javascript\" src=\"file:///android_asset/latex_parser.js\" ></script>\n" +
                "        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1, maximum-scale=1\"/>\n" +
                "<link rel=\"stylesheet\" href=\"file:///android_asset/webviewstyle.css\"/>\n" +
                "<style type='text/css'>body {margin-left: 10px;margin-right: 10px; } </style>" +
                "    </head>\n" +
                "    <body>\n" +
                "        {data}\n" +
                "    </body>\n" +
                "</html>").replace("{data}", question);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching fails at once unless the context implements OptionSelectionListener, so a
        // wrong host fails here and not at the first selection.
        if (!(context instanceof PracticeQuestionFragment.OptionSelectionListener)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        } else {
            this.listener = ((PracticeQuestionFragment.OptionSelectionListener) context);
        }

    }
}
