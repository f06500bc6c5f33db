/*
 * Starts quiz preparation from the home fragment. It clears the quiz layout's background, shows an
 * indeterminate progress dialog, and asks the API for the subject list using the fragment's token.
 * SubjectListCallback receives the fragment and context so it can continue when the request
 * completes.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.talsalin.beentrance.HomeFragment;
import com.talsalin.beentrance.R;

import app.util.Strings;

public final class QuizLoadRunnable implements Runnable {

    public final HomeFragment fragment;

    public final View view;

    public QuizLoadRunnable(HomeFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void run() {
        HomeFragment fragment = this.fragment;
        View view = this.view;
        fragment.quizLayout.setBackgroundResource(0);
        Context context = view.getContext();
        // The new dialog replaces the fragment's progressDialog field, so later code that holds
        // the fragment can dismiss it.
        fragment.progressDialog = new ProgressDialog(context, R.style.AlertDialogStyle);
        fragment.progressDialog.setProgressStyle(0);
        fragment.progressDialog.setTitle("Please Wait");
        fragment.progressDialog.setMessage("Preparing for Quiz...");
        fragment.progressDialog.setIndeterminate(true);
        fragment.progressDialog.show();
        // The token is sent as "Bearer " followed by the token. enqueue runs the call
        // asynchronously and returns at once.
        fragment.apiService.getSubjects(Strings.builder("Bearer ").append(fragment.token).toString()).enqueue(new SubjectListCallback(fragment, context));
    }
}
