/*
 * Shows a read-only review of a finished mock test as a RecyclerView list with one row per
 * question. The adapter holds the question list, a map from question id string to the chosen
 * option id, and a ViewListener. onCreateViewHolder inflates the row and onBindViewHolder hands
 * the question, its position, the listener and the answer map to the holder's bindItem. bindItem
 * resets every widget the row reuses, fills in the text and images, and then marks the user's pick
 * and the correct option with green or red radio tints. A wrong pick shows red beside the correct
 * option in green; a right pick shows one green radio.
 */
package com.talsalin.beentrance.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.MathView.KatexTestView;
import com.talsalin.beentrance.Model.MockTestOptionData;
import com.talsalin.beentrance.Model.MockTestQuestionData;
import com.talsalin.beentrance.R;

import app.util.Strings;
import com.bumptech.glide.Glide;
import app.ui.listeners.MockTestReviewLabelClickListener;
import app.ui.listeners.MockTestReviewTitleClickListener;
import app.ui.listeners.MockTestReviewTopicClickListener;
import app.ui.listeners.MockTestReviewSubjectClickListener;
import app.ui.listeners.MockTestOptionsClickListener;
import app.ui.listeners.MockTestReviewClickListener;
import app.callbacks.ViewListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Untyped adapter; every holder it creates is a MockTestReviewQuestionRecyclerViewHolder, which
 * onBindViewHolder relies on when it casts.
 */
public class MockTestReviewQuestionRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Row source; the item count and each bound row come straight from this list, so changing it
     * without notifying the adapter desynchronises the list.
     */
    public final List<MockTestQuestionData> questions;
    /**
     * Keyed by the question id as a string, valued by the id of the option the user chose; may be
     * null, in which case no answers are marked.
     */
    public Map<String, Integer> selectedAnswers;
    /**
     * Passed through to every bindItem call.
     */
    public ViewListener listener;

    public MockTestReviewQuestionRecyclerAdapter(Context context, List<MockTestQuestionData> questions,
                                                 Map<String, Integer> selectedAnswers, ViewListener listener) {
        this.questions = questions;
        this.selectedAnswers = selectedAnswers;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the question row layout against parent without attaching it, as RecyclerView
        // requires of a new item view.
        View view = Strings.inflate(parent, R.layout.item_mocktest_question, parent, false);

        return new MockTestReviewQuestionRecyclerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe only because onCreateViewHolder creates no other holder type.
        MockTestReviewQuestionRecyclerViewHolder mockTestSectionRecyclerViewHolder = (MockTestReviewQuestionRecyclerViewHolder) holder;
        mockTestSectionRecyclerViewHolder.bindItem(questions.get(position), position, listener, selectedAnswers);
    }

    /**
     * Inner class, so each holder can reach the adapter's state through the adapter field.
     */
    public class MockTestReviewQuestionRecyclerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Exposes the outer adapter to the click listener objects, which receive the holder.
         */
        public final MockTestReviewQuestionRecyclerAdapter adapter = MockTestReviewQuestionRecyclerAdapter.this;

        @BindView(R.id.extraOption)
        public RelativeLayout extraOption;

        @BindView(R.id.questionNumber)
        public TextView questionNumber;

        @BindView(R.id.question)
        public KatexTestView question;

        @BindView(R.id.questionImage)
        public ImageView questionImage;

        @BindView(R.id.optionA)
        public LinearLayout optionALayout;

        @BindView(R.id.optionB)
        public LinearLayout optionBLayout;

        @BindView(R.id.optionC)
        public LinearLayout optionCLayout;

        @BindView(R.id.optionD)
        public LinearLayout optionDLayout;

        @BindView(R.id.optionARadio)
        public RadioButton optionARadio;

        @BindView(R.id.optionBRadio)
        public RadioButton optionBRadio;

        @BindView(R.id.optionCRadio)
        public RadioButton optionCRadio;

        @BindView(R.id.optionDRadio)
        public RadioButton optionDRadio;

        @BindView(R.id.optionAText)
        public KatexTestView optionAText;

        @BindView(R.id.optionBText)
        public KatexTestView optionBText;

        @BindView(R.id.optionCText)
        public KatexTestView optionCText;

        @BindView(R.id.optionDText)
        public KatexTestView optionDText;

        @BindView(R.id.optionAImage)
        public ImageView optionAImage;

        @BindView(R.id.optionBImage)
        public ImageView optionBImage;

        @BindView(R.id.optionCImage)
        public ImageView optionCImage;

        @BindView(R.id.optionDImage)
        public ImageView optionDImage;

        //Maps option key to the layout it is in
        public Map<String, LinearLayout> layoutsByOptionKey = new HashMap<>();

        //Maps option id, to the radio button present inside the bigger Layout, so we can set
        // a color tint on the radio button
        public Map<Integer, RadioButton> radioButtonsById = new HashMap<>();

        /**
         * Numbers the option rows 1 to 4 in A to D order; filled again on every bind with the same
         * four entries.
         */
        public Map<LinearLayout, Integer> optionNumbersByLayout = new HashMap<>();

        /**
         * Green-when-checked tint used for all radios by default and for the correct answer;
         * colorStateListForIncorrectAnswer is the red-when-checked variant for a wrong pick.
         */
        public ColorStateList colorStateList;
        public ColorStateList colorStateListForIncorrectAnswer;

        /**
         * Binds the views first, so the fields are set before any tint lists are built or bindItem
         * runs.
         */
        public MockTestReviewQuestionRecyclerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // A negative attribute in a state spec means "that state is absent", and the first
            // matching spec wins: an unchecked radio matches the first row and gets light grey, a
            // checked one skips it and gets the second colour.
            colorStateList = new ColorStateList(
                    new int[][]{
                            new int[]{-android.R.attr.state_checked},  // unchecked
                            new int[]{android.R.attr.state_checked},   // checked
                    },
                    new int[]{
                            Color.LTGRAY, // color for unchecked RadioButton
                            Color.parseColor("#7ef27c")  // color for checked RadioButton
                    }
            );

            colorStateListForIncorrectAnswer = new ColorStateList(
                    new int[][]{
                            new int[]{-android.R.attr.state_checked},  // unchecked
                            new int[]{android.R.attr.state_checked},   // checked
                    },
                    new int[]{
                            Color.LTGRAY, // color for unchecked RadioButton
                            Color.parseColor("#cd5c5c")  // color for checked RadioButton
                    }
            );
        }

        /**
         * Fills a recycled row for one question; position is the zero-based list index and only
         * used for the visible number.
         */
        public void bindItem(MockTestQuestionData mockTestQuestionData, int position, ViewListener listener, Map<String, Integer> selectedAnswers) {
            // The extra-options button is shown on every row and its listener is rebuilt with this
            // row's question.
            extraOption.setVisibility(View.VISIBLE);
            extraOption.setOnClickListener(new MockTestOptionsClickListener(this, mockTestQuestionData));
            // Shows a one-based number, so position 0 displays "1)" and position 9 displays "10)".
            questionNumber.setText((position+1)+")");
            String questionData = mockTestQuestionData.getQuestion();
            // A null question text hides the formula view instead of rendering an empty one; the
            // VISIBLE branch undoes that on a reused row.
            if (questionData==null){
                question.setVisibility(View.GONE);
            }else {
                question.setVisibility(View.VISIBLE);
                question.setDisplayText(questionData);
            }
            String questionImageUrl = mockTestQuestionData.getImage();
            // Glide loads the image asynchronously into questionImage, tied to itemView's
            // lifecycle; without a URL the view is hidden so a recycled row shows no earlier
            // image.
            if (questionImageUrl!=null) {
                questionImage.setVisibility(View.VISIBLE);
                // request the image at the URL into the view
                Glide.with(itemView).load(questionImageUrl).into(questionImage);
                questionImage.setOnClickListener(new MockTestReviewSubjectClickListener(this, questionImageUrl));
            }else {
                questionImage.setVisibility(View.GONE);
            }

            // All option images are hidden up front because the later branches only ever make one
            // visible; without this a reused row would keep images from the previous question.
            optionAImage.setVisibility(View.GONE);
            optionBImage.setVisibility(View.GONE);
            optionCImage.setVisibility(View.GONE);
            optionDImage.setVisibility(View.GONE);

            // Four options are required: get(3) on a shorter list throws IndexOutOfBoundsException
            // and the row is not bound.
            List<MockTestOptionData> options = mockTestQuestionData.getOptions();

            String optionAData = options.get(0).getOption();
            String optionBData = options.get(1).getOption();
            String optionCData = options.get(2).getOption();
            String optionDData = options.get(3).getOption();

            // Each option's text view is hidden when its text is null, so an image-only option
            // shows just its picture.
            if (optionAData==null) {
                optionAText.setVisibility(View.GONE);
            }else{
                optionAText.setVisibility(View.VISIBLE);
                optionAText.setDisplayText(optionAData);
            }

            if (optionBData==null) {
                optionBText.setVisibility(View.GONE);
            }else{
                optionBText.setVisibility(View.VISIBLE);
                optionBText.setDisplayText(optionBData);
            }

            if (optionCData==null) {
                optionCText.setVisibility(View.GONE);
            }else{
                optionCText.setVisibility(View.VISIBLE);
                optionCText.setDisplayText(optionCData);
            }

            if (optionDData==null) {
                optionDText.setVisibility(View.GONE);
            }else{
                optionDText.setVisibility(View.VISIBLE);
                optionDText.setDisplayText(optionDData);
            }

            // Indexes each option row layout by a key derived from its option data; entries are
            // added, never removed.
            layoutsByOptionKey.put(Strings.buildKey(options.get(0), new StringBuilder(), ""), optionALayout);
            layoutsByOptionKey.put(Strings.buildKey(options.get(1), new StringBuilder(), ""), optionBLayout);
            layoutsByOptionKey.put(Strings.buildKey(options.get(2), new StringBuilder(), ""), optionCLayout);
            layoutsByOptionKey.put(Strings.buildKey(options.get(3), new StringBuilder(), ""), optionDLayout);

            // Lets the correct answer's radio be found by option id in the final step of this
            // method.
            radioButtonsById.put(options.get(0).getId(), optionARadio);
            radioButtonsById.put(options.get(1).getId(), optionBRadio);
            radioButtonsById.put(options.get(2).getId(), optionCRadio);
            radioButtonsById.put(options.get(3).getId(), optionDRadio);

            optionNumbersByLayout.put(optionALayout, 1);
            optionNumbersByLayout.put(optionBLayout, 2);
            optionNumbersByLayout.put(optionCLayout, 3);
            optionNumbersByLayout.put(optionDLayout, 4);

            String optionAImageUrl = options.get(0).getImage();
            String optionBImageUrl = options.get(1).getImage();
            String optionCImageUrl = options.get(2).getImage();
            String optionDImageUrl = options.get(3).getImage();

            // Each option image with a URL is shown, loaded and given its own listener class built
            // from the holder and that URL.
            if (optionAImageUrl!=null) {
                optionAImage.setVisibility(View.VISIBLE);
                Glide.with(itemView).load(optionAImageUrl).into(optionAImage);
                optionAImage.setOnClickListener(new MockTestReviewLabelClickListener(this, optionAImageUrl));
            }
            if (optionBImageUrl!=null) {
                optionBImage.setVisibility(View.VISIBLE);
                Glide.with(itemView).load(optionBImageUrl).into(optionBImage);
                optionBImage.setOnClickListener(new MockTestReviewTitleClickListener(this, optionBImageUrl));
            }
            if (optionCImageUrl!=null) {
                optionCImage.setVisibility(View.VISIBLE);
                Glide.with(itemView).load(optionCImageUrl).into(optionCImage);
                optionCImage.setOnClickListener(new MockTestReviewTopicClickListener(this, optionCImageUrl));
            }
            if (optionDImageUrl!=null) {
                optionDImage.setVisibility(View.VISIBLE);
                Glide.with(itemView).load(optionDImageUrl).into(optionDImage);
                optionDImage.setOnClickListener(new MockTestReviewClickListener(this, optionDImageUrl));
            }

            // Reset all four radios to the green tint, unchecked and disabled, so only this
            // question's answers can appear marked and a recycled row never keeps an earlier red
            // tint or check.
            optionARadio.setButtonTintList(colorStateList);
            optionBRadio.setButtonTintList(colorStateList);
            optionCRadio.setButtonTintList(colorStateList);
            optionDRadio.setButtonTintList(colorStateList);

            optionARadio.setChecked(false);
            optionBRadio.setChecked(false);
            optionCRadio.setChecked(false);
            optionDRadio.setChecked(false);

            optionARadio.setEnabled(false);
            optionBRadio.setEnabled(false);
            optionCRadio.setEnabled(false);
            optionDRadio.setEnabled(false);

            // Unanswered questions, or a null answer map, leave all radios blank and disabled.
            if (mockTestQuestionData.isAnswered() && selectedAnswers!=null) {
                // Any failure below, such as a missing map entry or answer, skips marking but
                // leaves any radio already changed as it is.
                try {
                    MockTestOptionData answerOption = mockTestQuestionData.getAnswer();
                    // The map value is unboxed to int; if this question has no entry the null
                    // unboxing throws and the catch leaves every radio unchecked.
                    int selectedAnswerId = selectedAnswers.get(mockTestQuestionData.getId() + "");
                    // The chosen id is compared against options A, B, C in turn; the final else is
                    // taken for any id that matches none of the first three.
                    if (selectedAnswerId == options.get(0).getId()) {
                        optionARadio.setEnabled(true);
                        optionARadio.setChecked(true);
                        // Example: chosen id 12 is option A's id but the answer's id is 14, so A
                        // is checked with the red tint; if both were 12 it would stay green.
                        if (!(options.get(0).getId() == answerOption.getId()))
                            optionARadio.setButtonTintList(colorStateListForIncorrectAnswer);
                        else
                            optionARadio.setButtonTintList(colorStateList);
                    } else if (selectedAnswerId == options.get(1).getId()) {
                        optionBRadio.setEnabled(true);
                        optionBRadio.setChecked(true);
                        if (!(options.get(1).getId() == answerOption.getId())) {
                            optionBRadio.setButtonTintList(colorStateListForIncorrectAnswer);
                        } else {
                            optionBRadio.setButtonTintList(colorStateList);
                        }
                    } else if (selectedAnswerId == options.get(2).getId()) {
                        optionCRadio.setEnabled(true);
                        optionCRadio.setChecked(true);
                        if (!(options.get(2).getId() == answerOption.getId())) {
                            optionCRadio.setButtonTintList(colorStateListForIncorrectAnswer);
                        } else {
                            optionCRadio.setButtonTintList(colorStateList);
                        }
                    } else {
                        optionDRadio.setEnabled(true);
                        optionDRadio.setChecked(true);
                        if (!(options.get(3).getId() == answerOption.getId())) {
                            optionDRadio.setButtonTintList(colorStateListForIncorrectAnswer);
                        } else {
                            optionDRadio.setButtonTintList(colorStateList);
                        }
                    }

                    // The correct option's radio is always enabled, checked and tinted green last,
                    // so when the pick was right it just re-applies green to the same radio.
                    // Example: pick B wrong, answer C gives B red and C green, both checked. An
                    // answer id not among this row's options makes get return null and the catch
                    // ends the step.
                    radioButtonsById.get(answerOption.getId()).setEnabled(true);
                    radioButtonsById.get(answerOption.getId()).setChecked(true);
                    radioButtonsById.get(answerOption.getId()).setButtonTintList(colorStateList);
                } catch (Exception e) {}
            }
        }
    }
}
