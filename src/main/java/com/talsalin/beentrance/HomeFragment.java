/*
 * Builds the home screen from four server requests: learner progress for a radar chart, an ad
 * carousel, the subject list and the most recently opened note. onCreateView reads the saved token
 * from "MyPrefs", creates the ApiService, binds the views, seeds per-subject maps for four
 * subjects and sets up the chart and the subject list, then starts every request. Each Retrofit
 * callback updates only its own section, sets its loaded flag and leaves out the "Aptitude Test"
 * subject where it filters. Clicks go to listener objects that are handed this fragment, and the
 * click-pending flags they share are cleared in onResume. The host context supplies the
 * ToggleListener callback between onAttach and onDetach.
 */
package com.talsalin.beentrance;

import http.RetrofitClient;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.talsalin.beentrance.Model.AdsData;
import com.talsalin.beentrance.Model.AdsInfoResponse;
import com.talsalin.beentrance.Model.HomeAnalyticsData;
import com.talsalin.beentrance.Model.HomeAnalyticsResponse;
import com.talsalin.beentrance.Model.NotesItem;
import com.talsalin.beentrance.Model.RecentNotesData;
import com.talsalin.beentrance.Model.RecentNotesResponse;
import com.talsalin.beentrance.Model.SubjectListData;
import com.talsalin.beentrance.Model.SubjectListResponse;
import com.talsalin.beentrance.Notes.NotesRecyclerViewAdapter;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.synnapps.carouselview.CarouselView;

import app.listeners.RecentNotesHighlightListener;
import app.listeners.HomeWalkthroughDialogListener;
import app.listeners.HomeProfileClickListener;
import app.listeners.ChartLabelFormatter;
import app.listeners.RadarDataClickListener;
import app.listeners.RadarMarkerView;
import app.listeners.AdImageListener;
import app.listeners.AdLinkClickListener;
import app.listeners.ChapterLoadTask;
import app.listeners.QuizClickListener;
import app.listeners.HomeMockTestClickListener;
import app.listeners.CancelDialogListener2;
import app.callbacks.ToggleListener;
import app.callbacks.ViewHolderListener;
import app.network.api.ApiService;
import app.network.errors.DeviceInUseException;
import app.client.core.charts.YAxisValueFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen fragment that shows the radar progress chart, the ad carousel, the subject list and
 * the most recent note. The host context must implement ToggleListener, or onAttach throws when the
 * fragment is attached.
 */
public class HomeFragment extends Fragment implements ViewHolderListener {
    /**
     * loadAds always sets this layout and carouselView to opposite visibilities, and
     * refreshAdsIfEmpty reads this layout's visibility to decide whether to reload.
     */
    @BindView(R.id.noAdsLayout)
    public LinearLayout noAdsLayout;

    //HashMaps
    public Map<String, String> subjectShortNames = new HashMap<>();
    /**
     * Completion percentage per subject name, seeded with 0 for four subjects in onCreateView and
     * overwritten by updateChartData; every key, including one that only the server sends, becomes
     * one axis of the radar chart.
     */
    public Map<String, Float> subjectProgress = new HashMap<>();
    public Map<String, Integer> subjectCounts = new HashMap<>();
    public Map<String, Integer> subjectColors = new HashMap<>();
    /**
     * Drawable ids keyed by the server's category name; loadSubjects unboxes the looked-up value
     * to int, so a category with no entry throws inside that method's try block and no subjects
     * are added.
     */
    public Map<String, Integer> subjectIcons = new HashMap<>();

    public ProgressDialog progressDialog;

    // Flags tracking loading state
    public boolean analyticsLoaded = false;
    /**
     * Set only once a non-empty ad list has been put in the carousel; while it is true,
     * refreshAdsIfEmpty reloads only when forced.
     */
    public boolean adsLoaded = false;
    public boolean subjectsLoaded = false;

    /**
     * Full name from the "userName" argument; onCreateView shows only the part before the first
     * space.
     */
    public String userName;
    @BindView(R.id.username)
    public TextView userNameTextView;

    @BindView(R.id.progressLayout)
    public LinearLayout progressLayout;

    @BindView(R.id.profile_image)
    public CircularImageView profileImage;
    /**
     * Assigned in onAttach and cleared in onDetach, so it is null at any time outside that window.
     */
    public ToggleListener callback;

    //Quiz Layout
    @BindView(R.id.quizCardView)
    public CardView quizCard;
    @BindView(R.id.quizLayout)
    public RelativeLayout quizLayout;
    @BindView(R.id.mockTestCardView)
    public CardView mockTestCard;

    //Graph
    public static final int zeroValue = 0;
    /**
     * Found inside chartLayout instead of being bound, so it can only be looked up after
     * ButterKnife.bind has filled chartLayout.
     */
    public RadarChart radarChart;
    @BindView(R.id.chartLayout)
    public View chartLayout;

    @BindView(R.id.carouselView)
    public CarouselView carouselView;

    //Recycler View

    public NotesRecyclerViewAdapter notesAdapter;
    @BindView(R.id.subjectRecyclerView)
    public RecyclerView notesRecyclerView;
    @BindView(R.id.subjectsLayout)
    public LinearLayout subjectsLayout;

    public SharedPreferences sharedPreferences;
    public ApiService apiService;
    public String token;

    //Recent Notes
    public int recentCategoryId = -1;
    /**
     * These recent fields are filled only for a note whose subject is not "Aptitude Test";
     * recentCategoryId stays -1 until such a note has loaded.
     */
    public String recentTopic;
    public String recentNote;
    public boolean recentHasQuestion = false;
    @BindView(R.id.recentNotes)
    public LinearLayout recentNotesLayout;
    @BindView(R.id.recentNotesCardView)
    public CardView recentNotesCardView;
    @BindView(R.id.recentNotesRelativeLayout)
    public RelativeLayout recentNotesRelativeLayout;
    @BindView(R.id.recentNotesTitle)
    public TextView recentNotesTitle;
    @BindView(R.id.recentNotesChapter)
    public TextView recentNotesChapter;
    @BindView(R.id.recentNotesSubject)
    public TextView recentNotesSubject;
    /**
     * Set whenever the server returns a note, including an "Aptitude Test" note whose layout is
     * hidden.
     */
    public boolean recentNotesLoaded = false;

    //Highlight data
    public NotesItem selectedNote;
    /**
     * selectedNote, selectedCard and selectedNoteTitle are overwritten on every onNoteClicked
     * call, even when the pending guard drops that click.
     */
    public CardView selectedCard;
    public RelativeLayout selectedNoteTitle;
    /**
     * Gates onNoteClicked so that only one ChapterLoadTask is queued until onResume clears the flag.
     */
    public boolean clickPending = false;

    // Flags reset in onResume
    public boolean quizClickPending = false;
    /**
     * Like quizClickPending, these flags are never set in this class; onResume clears them along
     * with clickPending.
     */
    public boolean mockTestClickPending = false;
    public boolean chartClickPending = false;
    public boolean recentNotesClickPending = false;
    public boolean isProfileOpening = false;

    /**
     * The framework recreates fragments through this no-argument constructor, so input comes in as
     * arguments read in onCreate.
     */
    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments bundle userName stays null, and onCreateView then shows an empty name.
        Bundle bundle = getArguments();
        if (bundle != null) {
            userName = bundle.getString("userName");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // When no token is saved, the default empty string makes every request header just "Bearer
        // ".
        sharedPreferences = getContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("tokenKey", "");
        apiService = RetrofitClient.getClient(getContext()).create(ApiService.class);

        sharedPreferences.getBoolean("enrolled", false);
        String profileImagePath = sharedPreferences.getString("profileImage", null);

        // Must run before any annotated field is used below; HomeFragment_ViewBinding fills those
        // fields from this view.
        ButterKnife.bind(this,view);
        if (userName != null) {
            // Example: "Jane Doe" shows "Jane", a name without spaces shows in full, and a name
            // with a leading space yields an empty first part, so nothing shows.
            String[] nameParts = userName.split(" "); // Split the full name by space
            userNameTextView.setText(nameParts[0]); // Set only the first name
        } else {
            // Handle the case where userName is not available
            userNameTextView.setText("");
        }

        // Load and display the profile image
        if (profileImagePath != null) {
            Glide.with(view).load(profileImagePath).into(profileImage);
        }

        profileImage.setOnClickListener(new HomeProfileClickListener(this));

        //Set up Views
        int zeroValue = 0;
        int whiteColor = Color.parseColor("#FFFFFF");

        // Initialize HashMaps for dynamic handling of each subject
        subjectShortNames.put("Physics", "Physics");
        // The maps share their keys, which are the category names the server sends; every colour
        // is white and progress starts at 0 until analytics arrive.
        subjectShortNames.put("Chemistry", "Chem");
        subjectShortNames.put("English", "Eng");

        subjectProgress.put("Physics", 0.0f);
        subjectProgress.put("Chemistry", 0.0f);
        subjectProgress.put("English", 0.0f);

        subjectCounts.put("Physics", zeroValue);
        subjectCounts.put("Chemistry", zeroValue);
        subjectCounts.put("English", zeroValue);

        subjectColors.put("Physics", whiteColor);
        subjectColors.put("Chemistry", whiteColor);
        subjectColors.put("English", whiteColor);

        subjectIcons.put("Physics",R.drawable.ic_physics);
        subjectIcons.put("Chemistry",R.drawable.ic_chemistry);
        subjectIcons.put("English",R.drawable.ic_english);

        // Mathematics gets the same five map entries as the other subjects, through a local key.
        String maths = "Mathematics";
        subjectShortNames.put(maths, "Maths");
        subjectProgress.put(maths, 0.0f);
        subjectCounts.put(maths, zeroValue);
        subjectColors.put(maths, whiteColor);
        subjectIcons.put(maths,R.drawable.maths);

        //Radar Chart
        radarChart = chartLayout.findViewById(R.id.radarChart);
        radarChart.setRotationEnabled(false);
        radarChart.setNoDataText("Progress Data Not Available.");
        radarChart.setNoDataTextColor(Color.GRAY);
        // Remove the description label
        radarChart.getDescription().setEnabled(false);

        radarChart.setWebLineWidth(1f);
        radarChart.setWebColor(Color.GRAY);
        radarChart.setWebLineWidthInner(1f);
        radarChart.setWebColorInner(Color.GRAY);
        radarChart.setWebAlpha(100);

        // The arguments are extra left, top, right and bottom offsets; being negative, they shrink
        // the chart's margins, the bottom one most.
        radarChart.setExtraOffsets(-10, -10, -10, -50);

        MarkerView mv = new RadarMarkerView(getContext(), R.layout.radar_markerview);
        mv.setChartView(radarChart); // For bounds control
        radarChart.setMarker(mv); // Set the marker to the chart

        // Only starts the request; updateChartData runs from its callback, sets the X label
        // formatter and applies the same 0 to 80 Y range again, while the styling below stays.
        loadHomeAnalytics();

        XAxis xAxis = radarChart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setYOffset(0);
        xAxis.setXOffset(0);
        xAxis.setTextColor(Color.GRAY);

        YAxis yAxis = radarChart.getYAxis();
        // Four labels, a fixed 0 to 80 range and a formatter are set, but disabling the axis at
        // the end means no Y labels are drawn.
        yAxis.setLabelCount(4, false);
        yAxis.setTextColor(Color.GRAY);
        yAxis.setTextSize(8f);
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(80f);
        yAxis.setDrawLabels(true);
        yAxis.setValueFormatter(new YAxisValueFormatter());
        yAxis.setEnabled(false);

        // Customize the legend
        Legend legend = radarChart.getLegend();
        legend.setWordWrapEnabled(true); // Ensure the legend text wraps if it's too long
        legend.setForm(Legend.LegendForm.LINE); // Set the legend shape to line
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM); // Align vertically to bottom
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER); // Align horizontally to center
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL); // Set orientation to horizontal
        legend.setTextColor(Color.GRAY); // Set text color to gray

        //Recycler View
        notesRecyclerView.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        notesRecyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that adapter changes do not change its own size, so item updates
        // do not trigger a relayout of the list's bounds.
        notesRecyclerView.setHasFixedSize(true);

        // Add RecyclerView optimizations
        notesRecyclerView.setItemViewCacheSize(20);
        notesRecyclerView.setDrawingCacheEnabled(true);
        notesRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        List<NotesItem> notesItems = new ArrayList<>();
        // The adapter starts empty; loadSubjects later appends to its noteItems list, and each
        // item click reaches onNoteClicked through the method reference.
        notesAdapter = new NotesRecyclerViewAdapter(getContext(), notesItems, this::onNoteClicked);
        notesRecyclerView.setAdapter(notesAdapter);

        // Each click listener receives this fragment; the quiz listener also gets the root view.
        quizCard.setOnClickListener(new QuizClickListener(this,view));
        mockTestCard.setOnClickListener(new HomeMockTestClickListener(this));

        // Add click listener to chart
        chartLayout.setOnClickListener(new RadarDataClickListener(this));

        // Add click listener to recent notes card
        recentNotesCardView.setOnClickListener(new RecentNotesHighlightListener(this));

        //Run All Async Tasks
        loadAds();
        loadSubjects();
        loadRecentNotes();

        return view;
    }

    @Override
    public void onNoteClicked(int position, NotesItem noteRef, ImageView imgRef,
                            TextView subjectRef, CardView cardRef, RelativeLayout titleRef) {
        // The selection is stored before the guard, so a click dropped while a task is pending
        // still replaces these fields.
        selectedNote = noteRef;
        selectedCard = cardRef;
        selectedNoteTitle = titleRef;
        // Now handle click events here instead of RecyclerView
        if (!clickPending) {
            // Only the first click after onResume schedules a ChapterLoadTask, which runs 200 ms
            // later on this thread's looper through a new Handler; later clicks only update the
            // selection.
            clickPending = true;
            new Handler().postDelayed(new ChapterLoadTask(this), 200);
        }
    }


    @Override
    public void onDetach() {
        // Clearing the reference after super.onDetach means later use of callback, as in
        // onActivityResult, finds null.
        super.onDetach();
        // Null out the callback to prevent memory leaks
        callback = null;
    }

    @Override
    public void onResume() {
        // Reset click pending state
        clickPending = false;

        // Reset the remaining flags
        quizClickPending = false;
        mockTestClickPending = false;
        chartClickPending = false;
        recentNotesClickPending = false;
        isProfileOpening = false;

        super.onResume();
    }

    public final void loadAds() {
        // Every request in this class sends the saved token as a Bearer authorization header.
        String authToken = "Bearer " + token;
        apiService.getAds(authToken).enqueue(new Callback<AdsInfoResponse>() {
            @Override
            public void onResponse(Call<AdsInfoResponse> call, Response<AdsInfoResponse> response) {
                // body() is read only for a successful HTTP status; a failed status or an
                // isSuccess of false leaves both views as they were and adsLoaded unchanged.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    List<AdsData> adsData = response.body().getData();
                    if (!adsData.isEmpty()) {
                        adsLoaded = true;
                        noAdsLayout.setVisibility(View.GONE);
                        carouselView.setVisibility(View.VISIBLE);

                        // The carousel gets one page per ad, and both listeners get the same
                        // adsData list to fill and open each page.
                        carouselView.setImageListener(new AdImageListener(HomeFragment.this,adsData));
                        carouselView.setPageCount(adsData.size());

                        //Intent to open video links when ad is clicked
                        carouselView.setImageClickListener(new AdLinkClickListener(HomeFragment.this,adsData));
                    } else {
                        //If there are no ads show a placeholder image
                        noAdsLayout.setVisibility(View.VISIBLE);
                        carouselView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<AdsInfoResponse> call, Throwable t) {
                //If there are no ads show a placeholder image
                noAdsLayout.setVisibility(View.VISIBLE);
                carouselView.setVisibility(View.GONE);
            }
        });
    }

    // Reloads the ads while the placeholder is shown
    public void refreshAdsIfEmpty(boolean forceRefresh) {
        // The null check covers a call made before the views are bound. Example: placeholder
        // visible and adsLoaded false reloads; placeholder visible after an earlier success
        // (adsLoaded true) reloads only when forceRefresh is true.
        if (noAdsLayout != null && noAdsLayout.getVisibility() == View.VISIBLE) {
            // If no ads are showing, try to refresh
            if (!adsLoaded || forceRefresh) {
                loadAds();
            }
        }
    }

    public final void loadHomeAnalytics(){
        String authToken = "Bearer " + token;
        apiService.getHomeAnalytics(authToken).enqueue(new Callback<HomeAnalyticsResponse>() {
            @Override
            public void onResponse(Call<HomeAnalyticsResponse> call, Response<HomeAnalyticsResponse> response) {
                // The response can arrive after the fragment has detached; getContext is then
                // null, and updateChartData needs a context to resolve its colours.
                if (getContext() == null) {
                    return;
                }
                if (response.isSuccessful() && response.body().isSuccess()) {
                    List<HomeAnalyticsData> analyticsDataList = response.body().getData();
                    // An empty list leaves progressLayout and analyticsLoaded as they were and the
                    // chart keeps its no-data text.
                    if (!analyticsDataList.isEmpty()) {
                        analyticsLoaded = true;
                        progressLayout.setVisibility(View.VISIBLE);
                        updateChartData(analyticsDataList);
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeAnalyticsResponse> call, Throwable t) {
                // A DeviceInUseException failure asks the user to log in again; any other failure
                // shows a connection message with only a Close button.
                if (t instanceof DeviceInUseException) {
                    showLoginDialog(HomeFragment.this,
                            "Your account has been logged in from another device. Please Login Again.");
                } else {
                    showCloseDialog("Please check your internet connection and try again.");
                }
            }
        });
    }

    //Alert Dialog
    public static void showLoginDialog(HomeFragment fragment, String message) {
        // Does nothing when the fragment is detached; the dialog cannot be cancelled, so the Login
        // button, handled by HomeWalkthroughDialogListener, is the only way out.
        if (fragment.getContext() == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.AlertDialogStyle);
        builder.setMessage(message);
        builder.setCancelable(false);
        HomeWalkthroughDialogListener listener = new HomeWalkthroughDialogListener(fragment);
        builder.setPositiveButton("Login", listener);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public final void showCloseDialog(String message) {
        if (getContext() == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogStyle);
        builder.setMessage(message);
        builder.setCancelable(false);
        // One shared listener instance handles Close for every dialog built here.
        CancelDialogListener2 listener = CancelDialogListener2.INSTANCE;
        builder.setPositiveButton("Close", listener);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    //Updating radar graph values
    private void updateChartData(List<HomeAnalyticsData> analyticsDataList) {
        // Calculate percentages and update dataset
        ArrayList<RadarEntry> chartEntries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        
        // Calculate progress percentages for each subject
        for (HomeAnalyticsData data : analyticsDataList) {
            // Skip "Aptitude Test" subject to exclude it from home page analytics
            if ("Aptitude Test".equals(data.getSubject())) {
                continue;
            }
            // Example: 30 attempted out of 120 questions gives 30 * 100 / 120 = 25.0, replacing
            // that subject's seeded 0.
            float percentage = (data.getAttempted() * 100f) / data.getTotalQuestions();
            subjectProgress.put(data.getSubject(), percentage);
        }

        // Create chart entries in the order they appear in the map
        for (Map.Entry<String, Float> map : subjectProgress.entrySet()) {
            labels.add(map.getKey());
            chartEntries.add(new RadarEntry(map.getValue()));
        }

        // Create the dataset
        RadarDataSet dataSet;
        dataSet = new RadarDataSet(chartEntries, "Course Completion (in Percentage)");

        // Customize the dataset
        dataSet.setColor(ContextCompat.getColor(getContext(), R.color.radarGraphColor));
        // Fill is turned off, so the fill alpha below has no visible effect unless filling is
        // enabled.
        dataSet.setDrawFilled(false);
        dataSet.setFillAlpha(180);
        dataSet.setLineWidth(3f);
        dataSet.setHighlightCircleFillColor(ContextCompat.getColor(getContext(),R.color.iOSBlue));
        dataSet.setHighlightCircleStrokeColor(ContextCompat.getColor(getContext(),R.color.iOSBlue));
        dataSet.setHighlightCircleStrokeWidth(0f);
        dataSet.setDrawHighlightCircleEnabled(true);
        dataSet.setDrawHighlightIndicators(false);

        // Create a new list of IRadarDataSet and add the dataset
        ArrayList<IRadarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        // Create new RadarData with the dataset
        RadarData data = new RadarData(dataSets);
        data.setValueTextSize(8f);
        data.setDrawValues(false);
        data.setValueTextColor(Color.GRAY);

        // Update axis labels
        radarChart.getXAxis().setValueFormatter(new ChartLabelFormatter(this,labels));

        // Set Y-axis range
        YAxis yAxis = radarChart.getYAxis();
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(80f);

        // setData replaces any earlier dataset, and invalidate redraws the chart with it.
        radarChart.setData(data);
        radarChart.invalidate();
    }

    public final void loadRecentNotes() {
        String authToken = "Bearer " + token;
        apiService.getLatestNotes(authToken).enqueue(new Callback<RecentNotesResponse>() {
            @Override
            public void onResponse(Call<RecentNotesResponse> call, Response<RecentNotesResponse> response) {
                // Same guard as loadAds: body() is read only for a successful status, and a failed
                // call is ignored, so the recent-note section keeps its current state.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    RecentNotesData notesData = response.body().getData();
                    if (notesData != null) {
                        recentNotesLoaded = true;
                        //Don't show notes of Aptitude Category
                        if ("Aptitude Test".equals(notesData.getSubject())) {
                            recentNotesLayout.setVisibility(View.GONE);
                        } else {
                            recentNotesLayout.setVisibility(View.VISIBLE);

                            recentCategoryId = notesData.getCategoryId();
                            recentTopic = notesData.getTopic();
                            recentNote = notesData.getNote();
                            recentHasQuestion = notesData.isHasQuestion();

                            String title = notesData.getTopic();
                            // The check uses >=, so a title of exactly 30 characters also gets
                            // "..."; a 35-character title shows its first 30 characters plus
                            // "...". The chapter below follows the same rule.
                            if (title.length() >= 30) {
                                title = title.substring(0, 30) + "...";
                            }

                            String chapter = notesData.getChapter();
                            if (chapter.length() >= 30) {
                                chapter = chapter.substring(0, 30) + "...";
                            }

                            recentNotesTitle.setText(title);
                            recentNotesChapter.setText(chapter);
                            recentNotesSubject.setText(notesData.getSubject());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RecentNotesResponse> call, Throwable t) {
                // Failure is ignored
            }
        });
    }

    public void loadSubjects() {
        String authToken = "Bearer " + token;
        apiService.getSubjects(authToken).enqueue(new Callback<SubjectListResponse>() {
            @Override
            public void onResponse(Call<SubjectListResponse> call, Response<SubjectListResponse> response) {
                if (response.isSuccessful()) {
                    // Any exception while reading the body or building items ends the handling
                    // before addAll, so the adapter receives none of this response's subjects.
                    try {
                        if (response.body().isSuccess()) {
                            List<SubjectListData> subjects = response.body().getData();
                            if (!subjects.isEmpty()) {
                                subjectsLoaded = true;
                                subjectsLayout.setVisibility(View.VISIBLE);

                                // Process the data for the adapter
                                List<NotesItem> notesItems = new ArrayList<>();
                                for (SubjectListData subject : subjects) {
                                    String categoryName = subject.getCategoryName();

                                    // Skip "Aptitude Test" subject to exclude it from home page subject list
                                    if ("Aptitude Test".equals(categoryName)) {
                                        continue;
                                    }
                                    NotesItem notesItem = new NotesItem();

                                    // Use subjectIcons map for the resource ID
                                    int resourceId = subjectIcons.get(categoryName);
                                    notesItem.setImage(resourceId);

                                    int subjectColor = subjectColors.get(categoryName);
                                    notesItem.setBackgroundColor(subjectColor);
                                    notesItem.setVideos(subject.getVideos());
                                    notesItem.setSubjectId(subject.getId());
                                    notesItem.setSubject(categoryName);

                                    notesItems.add(notesItem);
                                }

                                // Items are appended to the adapter's existing list rather than
                                // replacing it, then the whole list is redrawn.
                                notesAdapter.noteItems.addAll(notesItems);
                                notesAdapter.notifyDataSetChanged();
                                notesAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        // Errors while building the list are ignored
                    }
                }
            }

            @Override
            public void onFailure(Call<SubjectListResponse> call, Throwable t) {
                // Failure is ignored
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of the request with code 1325
        if (resultCode == Activity.RESULT_OK && requestCode == 1325) {
            boolean imageUpdated = data.getBooleanExtra("imageUpdated", false);
            int notificationCount = data.getIntExtra("notificationCount", 0);

            if (imageUpdated) {
                // callback is non-null only between onAttach and onDetach.
                callback.onProfileImageUpdated();
            }

            // Update notification count in the toggle
            if (notificationCount > 0) {
                callback.onNotificationCountChanged(notificationCount);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        //Check if the parent activity implements the callback
        if (context instanceof ToggleListener) {
            // The host is stored as the ToggleListener; any other context throws here, so the
            // fragment can only be attached to a host that implements it.
            callback = (ToggleListener) context;
        } else {
            //Throw an exception if the activity does not implement the callback interface
            throw new RuntimeException(context.toString() + " must implement HomeFragmentCallback");
        }
    }
}
