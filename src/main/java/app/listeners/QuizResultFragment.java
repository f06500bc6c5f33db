/*
 * Fragment that shows a quiz result. It reads the questions and two question-id-to-option maps
 * from its arguments, counts per subject the questions asked and those answered correctly, and
 * lists them as short-name score items in a horizontal RecyclerView. It also sets up a radar chart
 * and requests home analytics, whose callback fills the chart. The arguments must be present
 * before onCreateView runs, and the host must implement OnFragmentInteractionListener or attaching
 * fails.
 */
package app.listeners;

import http.RetrofitClient;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.talsalin.beentrance.Adapter.QuizResultRecyclerAdapter;
import com.talsalin.beentrance.Model.QuestionModel;
import com.talsalin.beentrance.Model.QuizReportMarks;
import com.talsalin.beentrance.Model.QuizResultItem;
import com.talsalin.beentrance.R;

import app.network.api.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuizResultFragment extends Fragment{

    /**
     * Host callback set in onAttach and cleared in onDetach; it is null outside that span.
     */
    public OnFragmentInteractionListener listener;
    public SharedPreferences prefs;
    public String token;
    public ApiService apiService;

    public RadarChart chart;
    public RecyclerView recyclerView;
    public QuizResultRecyclerAdapter adapter;

    public List<QuestionModel> questions;
    /**
     * Maps question id to the option the user selected. Every question in questions needs an
     * entry, because the scoring loop unboxes it directly.
     */
    public HashMap<Integer,Integer> questionToSelectedOption;
    /**
     * Maps question id to the correct option, with the same key requirement as the selected-option
     * map.
     */
    public HashMap<Integer,Integer> questionToCorrectOption;
    /**
     * Maps subject to its number of questions; filled in onCreateView.
     */
    public Map<String,Integer> subjectWiseTotalQuestionsInfo = new HashMap<>();
    public Map<Integer,String> questionToSubject = new HashMap<>();
    /**
     * Maps subject to its number of correct answers; a subject with no correct answer has no key
     * here.
     */
    public Map<String,Integer> subjectWiseTotalQuestionsAnswered = new HashMap<>();

    public final Map<String,String> subjectFullNameToShortName = new HashMap<>();
    /**
     * Seeded with 0 for the four known subjects in onCreateView.
     */
    public Map<String,Float> subjectScores = new HashMap<>();
  

    /**
     * The hosting context must implement this; onAttach enforces it.
     */
    public interface OnFragmentInteractionListener{
        void onClose();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments all three fields stay null and onCreateView cannot build the results.
        if(getArguments() != null){

            // Unchecked casts: each key must hold the type it is cast to, or a ClassCastException
            // is thrown.
            questions = (List<QuestionModel>) getArguments().getSerializable("quizModelList");
            questionToSelectedOption = (HashMap<Integer, Integer>) getArguments().getSerializable("questionToSelectedOption");
            questionToCorrectOption = (HashMap<Integer, Integer>) getArguments().getSerializable("questionToCorrectOption");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        View view =  inflater.inflate(R.layout.fragment_quiz_result_graph,container,false);
        
        // The bearer token for the analytics request; it is an empty string when nothing is stored
        // under tokenKey.
        prefs = getContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        token = prefs.getString("tokenKey", "");

        apiService = RetrofitClient.getClient(getContext()).create(ApiService.class);

        ImageView close = (ImageView)view.findViewById(R.id.close);
        close.setOnClickListener(new ActionClickListener(this));


      
        //Subject Full Name to Short Name
        subjectFullNameToShortName.put("English","Eng");
        // Known subjects get fixed short names; any other subject is cut to at most four
        // characters further down.
        subjectFullNameToShortName.put("Physics","Phys");
        subjectFullNameToShortName.put("Chemistry","Chem");
      
        subjectScores.put("Physics",0.0f);
        subjectScores.put("Chemistry",0.0f);
        subjectScores.put("English",0.0f);
        subjectFullNameToShortName.put("Mathematics","Maths");
        subjectScores.put("Mathematics",0.0f);
      


        // First pass: count questions per subject and record each question's subject. For example,
        // subjects Physics, Physics, English give Physics=2 and English=1.
        for(QuestionModel entry:questions){

            String subject = entry.getSubject();

            if(subjectWiseTotalQuestionsInfo.containsKey(subject)){
                int count = subjectWiseTotalQuestionsInfo.get(subject);
                subjectWiseTotalQuestionsInfo.put(subject,count+1);

            }else{
                subjectWiseTotalQuestionsInfo.put(subject,1);
            }

            questionToSubject.put(entry.getId(),subject);
        }


        ArrayList<Integer> answeredQuestionIds = new ArrayList<>();

        for(QuestionModel entry:questions){

            // Compares the selected and correct option for each question id; a missing key in
            // either map throws here.
            boolean isAnsweredCorrectly = questionToCorrectOption.get(entry.getId()).intValue() == questionToSelectedOption.get(entry.getId()).intValue();

            if(isAnsweredCorrectly){
                answeredQuestionIds.add(entry.getId());
            }
        }

        // Second pass: tally the correct answers per subject, looking up each question id in
        // questionToSubject.
        for(int answeredQuestionId: answeredQuestionIds){

            String subject = questionToSubject.get(answeredQuestionId);

            if(subjectWiseTotalQuestionsAnswered.containsKey(subject)){
                int count = subjectWiseTotalQuestionsAnswered.get(subject);
                subjectWiseTotalQuestionsAnswered.put(subject,count+1);
            }else {

                subjectWiseTotalQuestionsAnswered.put(subject, 1);
            }

        }


      
        ArrayList<QuizReportMarks> marks = new ArrayList<>();

        // Builds one mark per subject seen, using 0 correct when the subject is missing from the
        // answered map. HashMap iteration order is unspecified, so the list order can vary.
        for(Map.Entry<String, Integer> entry:subjectWiseTotalQuestionsInfo.entrySet()){

            QuizReportMarks mark = new QuizReportMarks();
            mark.setSubject(entry.getKey());
            mark.setTotalQuestion(entry.getValue());

            int totalAnswered = 0;

            if (subjectWiseTotalQuestionsAnswered.containsKey(entry.getKey())) {
                totalAnswered = subjectWiseTotalQuestionsAnswered.get(entry.getKey());
            }

            mark.setTotalAnswered(totalAnswered);
            marks.add(mark);
        }



        recyclerView = view.findViewById(R.id.resultRecyclerView);
        Context context = getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        
      
        ArrayList<QuizResultItem> menu = new ArrayList<>();
        
        for(QuizReportMarks mark:marks){

            String subject = mark.getSubject();

            // Aptitude Test is left out of the displayed list but is still counted in the passes
            // above.
            if(!"Aptitude Test".equals(subject)) {
              
                if(subjectFullNameToShortName.containsKey(subject)){
                    subject = subjectFullNameToShortName.get(subject);
                }else {

                    // An unknown subject is cut to at most four characters, so Biology becomes
                    // Biol and Art stays Art.
                    int length = 4;

                    if (subject.length() < length) {
                        length = subject.length();
                    }
                    subject = subject.substring(0, length);
                }
              
              
                QuizResultItem item = new QuizResultItem();
                item.setSubject(subject);
                // The score is shown as correct over total, so 3 correct out of 5 gives "3/5".
                item.setMarks(mark.getTotalAnswered() + "/" + mark.getTotalQuestion());

                menu.add(item);
            }

        }

        // With no items the RecyclerView gets no adapter and stays empty.
        if(!menu.isEmpty()) {
            adapter = new QuizResultRecyclerAdapter(getContext());
            adapter.items = menu;
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        // Get a reference to the chart in the layout
        chart = view.findViewById(R.id.chart1);

        //Disable rotation of chart
        chart.setRotationEnabled(false);

        // Set some general properties for the chart
        chart.setBackgroundColor(Color.parseColor("#000000"));
        chart.getDescription().setEnabled(false);

        // Configure the web colors (for the background of the chart)
        chart.setWebLineWidth(1f);
        chart.setWebColor(Color.LTGRAY);
        chart.setWebLineWidthInner(1f);
        chart.setWebColorInner(Color.LTGRAY);
        chart.setWebAlpha(100);

        // Create and set the MarkerView
        Context markerContext = view.getContext();

        // The marker shows a tapped entry's value as a whole percent; its layout and offset come
        // from RadarMarkerView.
        MarkerView markerView = new RadarMarkerView(markerContext, R.layout.radar_markerview);
        markerView.setChartView(chart);
        // No data is set here. The analytics request enqueued next fills the chart asynchronously
        // through RadarChartCallback, so the axis and legend settings below are in place before it
        // arrives.
        chart.setMarker(markerView);

        //Get Chart data
        apiService.getHomeAnalytics("Bearer "+token).enqueue(new RadarChartCallback(this));

        // Animate the chart
        chart.animateXY(
                2000, 2000,
                Easing.EaseInOutQuad, Easing.EaseOutQuad);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);
        xAxis.setTextColor(Color.WHITE);

        // Configure the y-axis
        YAxis yAxis = chart.getYAxis();
        yAxis.setLabelCount(4, false);
        yAxis.setTextColor(Color.GRAY);
        yAxis.setTextSize(8f);
        yAxis.setAxisMinimum(0f);
        // Fixes the radial scale at 0 to 80 whatever values the data holds.
        yAxis.setAxisMaximum(80f);
        yAxis.setDrawLabels(true);

        // Configure the legend
        Legend l = chart.getLegend();
        l.setWordWrapEnabled(true);
        l.setForm(Legend.LegendForm.LINE);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setTextColor(Color.WHITE);


        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment keeps no reference to a host it has left.
        this.listener = null;
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A RuntimeException is thrown when the host does not implement the interface.
        if(context instanceof OnFragmentInteractionListener){

            this.listener = (OnFragmentInteractionListener) context;
        }else{

            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }

    }


}
