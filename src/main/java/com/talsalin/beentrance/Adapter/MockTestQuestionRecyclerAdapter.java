/*
 * Shows the questions of a mock test in a RecyclerView, one row per question, with four options
 * that each have text, an image and a radio button. Every full bind goes through bindQuestion,
 * which resets the reused row, loads the texts and images, restores the checked radios from the
 * question model, and only then attaches new click and check listeners. A payload bind with
 * "REMOVESELECTION" refreshes only the radios. recordAnswer writes the chosen option into
 * MockTestActivity's selectedAnswers, which the listener passed to the constructor must provide.
 */
package com.talsalin.beentrance.Adapter;

import android.content.Context;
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
import com.talsalin.beentrance.MockTestActivity;
import com.talsalin.beentrance.Model.MockTestOptionData;
import com.talsalin.beentrance.Model.MockTestQuestionData;
import com.talsalin.beentrance.R;

import app.util.Strings;
import com.bumptech.glide.Glide;
import app.ui.listeners.MockTestLinkClickListener;
import app.ui.listeners.MockTestSubjectClickListener;
import app.ui.listeners.MockTestOptionBListener;
import app.ui.listeners.MockTestChapterClickListener;
import app.ui.listeners.MockTestOptionAListener;
import app.ui.listeners.OptionDClickListener;
import app.ui.listeners.MockTestActivityClickListener;
import app.ui.listeners.OptionCCheckListener;
import app.ui.listeners.OptionAClickListener;
import app.ui.listeners.MockTestActivityClickListenerAlt;
import app.ui.listeners.OptionBClickListener;
import app.ui.listeners.OptionDCheckListener;
import app.ui.listeners.OptionCClickListener;
import app.callbacks.ListListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MockTestQuestionRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list that positions index into for binding and for getItemCount. recordAnswer reads the
     * activity's own question list instead.
     */
    public List<MockTestQuestionData> questions;
    /**
     * recordAnswer casts this to MockTestActivity, so any other ListListener makes that cast throw
     * a ClassCastException.
     */
    public final ListListener listener;

    public MockTestQuestionRecyclerAdapter(Context context, List<MockTestQuestionData> questions, ListListener listener) {
        this.questions = questions;
        this.listener = listener;
    }

    /**
     * Keys the answer by the question id as a String and stores the option id as the value.
     * Answering the same question again overwrites the earlier entry, so only the latest choice is
     * kept. The position argument is not read.
     */
    public static void recordAnswer(MockTestQuestionRecyclerAdapter adapter, MockTestOptionData optionData, MockTestQuestionData questionData, int position){
        MockTestActivity activity = (MockTestActivity) adapter.listener;
        // Answering the last question, or the second to last one when there are at least two,
        // triggers submitFab.show(). With a single question only the first check applies, because a
        // size - 2 index would be -1 and would throw.
        if(questionData.equals(activity.questions.get(activity.questions.size() - 1))){
            activity.submitFab.show();
        }
        if(activity.questions.size() > 1){
            if(questionData.equals(activity.questions.get(activity.questions.size() - 2))){
                activity.submitFab.show();
            }
        }
        // HashMap put replaces an existing value. For example, choosing option 12 and then option
        // 14 for question 7 leaves "7" mapped to 14.
        activity.selectedAnswers.put(String.valueOf(questionData.getId()), optionData.getId());
    }

    /**
     * An empty or null payload list gives a full bind. A first payload of "REMOVESELECTION" only
     * copies the four selection flags of the model into the radios, leaving texts, images and
     * listeners as they are. Any other first payload changes nothing.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        MockTestQuestionRecyclerViewHolder viewHolder = (MockTestQuestionRecyclerViewHolder) holder;
        if (payloads == null || payloads.isEmpty()) {
            bindQuestion(viewHolder, position);
        } else if ("REMOVESELECTION".equals(payloads.get(0))) {
            MockTestQuestionData question = questions.get(position);
            viewHolder.optionARadio.setChecked(question.isOpASel());
            viewHolder.optionBRadio.setChecked(question.isOpBSel());
            viewHolder.optionCRadio.setChecked(question.isOpCSel());
            viewHolder.optionDRadio.setChecked(question.isOpDSel());
        }
    }

    /**
     * The holder's constructor binds the row views, so every field is set before the first
     * bindQuestion.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Strings.inflate(parent, R.layout.item_mocktest_question, parent, false);
        return new MockTestQuestionRecyclerViewHolder(view);
    }

    /**
     * The class is not static, so each holder keeps a reference to the adapter that created it.
     */
    public class MockTestQuestionRecyclerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives code that receives only the holder, such as the listeners built in bindQuestion, a
         * way to reach this adapter.
         */
        public final MockTestQuestionRecyclerAdapter adapter = MockTestQuestionRecyclerAdapter.this;
        @BindView(R.id.questionNumber)
        public TextView questionNumber;
        @BindView(R.id.question)
        public KatexTestView question;
        @BindView(R.id.questionImage)
        public ImageView questionImage;
        @BindView(R.id.extraOption)
        public RelativeLayout extraOption;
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

        /**
         * Filled in bindQuestion with one key per option built by Strings.optionKey. Two options
         * with equal keys leave only the later layout, for example D over A. Keys from an earlier
         * bind of a reused holder remain unless a new key matches them.
         */
        public Map<String, LinearLayout> optionLayoutsByText = new HashMap<>();
        /**
         * Maps each option layout to its one-based place: A is 1 and D is 4.
         */
        public Map<LinearLayout, Integer> optionIndexByLayout = new HashMap<>();


        public MockTestQuestionRecyclerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The question must have at least four options, with A to D at indexes 0 to 3, or options.get
     * throws. Each view that an earlier question may have changed is set again here, because
     * RecyclerView reuses holders.
     */
    public void bindQuestion(final MockTestQuestionRecyclerViewHolder holder, final int position) {
        final MockTestQuestionData question = questions.get(position);
        holder.extraOption.setVisibility(View.GONE);
        // The addition runs before the string concatenation, so position 4 shows "5)".
        holder.questionNumber.setText(position + 1 + ")");

        //Processing question and image
        String questionText = question.getQuestion();
        // Only null hides the text view, so an empty string still shows it, with no text.
        if (questionText == null) {
            holder.question.setVisibility(View.GONE);
        } else {
            holder.question.setVisibility(View.VISIBLE);
            holder.question.setDisplayText(questionText);
        }
        final String questionImageUrl = question.getImage();
        if (questionImageUrl != null) {
            holder.questionImage.setVisibility(View.VISIBLE);
            // load the image URL into the view
            // The image is loaded from its URL into questionImage. The image click listener is
            // replaced on every bind so it opens this question's URL.
            Glide.with(holder.itemView).load(questionImageUrl).into(holder.questionImage);
            holder.questionImage.setOnClickListener(new MockTestActivityClickListenerAlt(holder, questionImageUrl));
        } else {
            holder.questionImage.setVisibility(View.GONE);
        }

        // All four option images are hidden first. Below, only non-null URLs show them again, so a
        // reused row never keeps an image from an earlier question.
        holder.optionAImage.setVisibility(View.GONE);
        holder.optionBImage.setVisibility(View.GONE);
        holder.optionCImage.setVisibility(View.GONE);
        holder.optionDImage.setVisibility(View.GONE);

        // A null entry in the first four options makes the getOption and getImage calls throw.
        final List<MockTestOptionData> options = question.getOptions();

        final String optionA = options.get(0).getOption();
        final String optionB = options.get(1).getOption();
        final String optionC = options.get(2).getOption();
        final String optionD = options.get(3).getOption();

        // A null option text hides only that option's text view, while its layout and radio stay
        // visible and clickable.
        if (optionA == null) {
            holder.optionAText.setVisibility(View.GONE);
        } else {
            holder.optionAText.setVisibility(View.VISIBLE);
            holder.optionAText.setDisplayText(optionA);
        }
        if (optionB == null) {
            holder.optionBText.setVisibility(View.GONE);
        } else {
            holder.optionBText.setVisibility(View.VISIBLE);
            holder.optionBText.setDisplayText(optionB);
        }
        if (optionC == null) {
            holder.optionCText.setVisibility(View.GONE);
        } else {
            holder.optionCText.setVisibility(View.VISIBLE);
            holder.optionCText.setDisplayText(optionC);
        }
        if (optionD == null) {
            holder.optionDText.setVisibility(View.GONE);
        } else {
            holder.optionDText.setVisibility(View.VISIBLE);
            holder.optionDText.setDisplayText(optionD);
        }
        // Keys and layouts are put in A to D order, so for equal keys the later option wins.
        holder.optionLayoutsByText.put(Strings.optionKey(options.get(0), new StringBuilder(), ""), holder.optionALayout);
        holder.optionLayoutsByText.put(Strings.optionKey(options.get(1), new StringBuilder(), ""), holder.optionBLayout);
        holder.optionLayoutsByText.put(Strings.optionKey(options.get(2), new StringBuilder(), ""), holder.optionCLayout);
        holder.optionLayoutsByText.put(Strings.optionKey(options.get(3), new StringBuilder(), ""), holder.optionDLayout);
        // These indexes stay the same on every bind, since the same four layouts always get the
        // same places.
        holder.optionIndexByLayout.put(holder.optionALayout, 1);
        holder.optionIndexByLayout.put(holder.optionBLayout, 2);
        holder.optionIndexByLayout.put(holder.optionCLayout, 3);
        holder.optionIndexByLayout.put(holder.optionDLayout, 4);

        final String optionAImageUrl = options.get(0).getImage();
        final String optionBImageUrl = options.get(1).getImage();
        final String optionCImageUrl = options.get(2).getImage();
        final String optionDImageUrl = options.get(3).getImage();

        // Each image gets its own listener with its own URL. Because each listener is set on every
        // bind with a non-null URL, a reused row opens the image of its current question.
        if (optionAImageUrl != null) {
            holder.optionAImage.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView).load(optionAImageUrl).into(holder.optionAImage);
            holder.optionAImage.setOnClickListener(new MockTestActivityClickListener(holder, optionAImageUrl));
        }
        if (optionBImageUrl != null) {
            holder.optionBImage.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView).load(optionBImageUrl).into(holder.optionBImage);
            holder.optionBImage.setOnClickListener(new MockTestSubjectClickListener(holder, optionBImageUrl));
        }
        if (optionCImageUrl != null) {
            holder.optionCImage.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView).load(optionCImageUrl).into(holder.optionCImage);
            holder.optionCImage.setOnClickListener(new MockTestLinkClickListener(holder, optionCImageUrl));
        }
        if (optionDImageUrl != null) {
            holder.optionDImage.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView).load(optionDImageUrl).into(holder.optionDImage);
            holder.optionDImage.setOnClickListener(new MockTestChapterClickListener(holder, optionDImageUrl));
        }

        // Checked states are set before the listeners below are attached, so restoring them does
        // not fire the new listeners. Listeners left from an earlier bind of this holder are
        // removed first so they do not fire either.
        holder.optionARadio.setOnCheckedChangeListener(null);
        holder.optionBRadio.setOnCheckedChangeListener(null);
        holder.optionCRadio.setOnCheckedChangeListener(null);
        holder.optionDRadio.setOnCheckedChangeListener(null);
        holder.optionARadio.setChecked(question.isOpASel());
        holder.optionBRadio.setChecked(question.isOpBSel());
        holder.optionCRadio.setChecked(question.isOpCSel());
        holder.optionDRadio.setChecked(question.isOpDSel());

        // Row clicks get the holder, the option list and this question, so the listener can update
        // the model and the radios of this row.
        holder.optionALayout.setOnClickListener(new OptionAClickListener(holder,options,question));
        holder.optionBLayout.setOnClickListener(new OptionBClickListener(holder,options,question));
        holder.optionCLayout.setOnClickListener(new OptionCClickListener(holder,options,question));
        holder.optionDLayout.setOnClickListener(new OptionDClickListener(holder,options,question));

        // Attached after the checked states are restored, so only later changes of a radio reach
        // these listeners.
        holder.optionARadio.setOnCheckedChangeListener(new MockTestOptionAListener(holder,options,question));

        holder.optionBRadio.setOnCheckedChangeListener(new MockTestOptionBListener(holder,options,question));


        holder.optionCRadio.setOnCheckedChangeListener(new OptionCCheckListener(holder,options,question));


        holder.optionDRadio.setOnCheckedChangeListener(new OptionDCheckListener(holder,options,question));
    }

    @Override
    public int getItemCount() {
        // Reads the current list each time, so it follows whatever list the questions field holds.
        return questions.size();
    }

    /**
     * Without payloads, the row always gets a full bind, as in the payload overload when the list
     * is empty.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindQuestion((MockTestQuestionRecyclerViewHolder) holder, position);
    }
}
