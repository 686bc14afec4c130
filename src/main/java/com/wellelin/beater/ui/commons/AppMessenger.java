/*
 * Each message is a short Snackbar, red for errors and black for info, with centred text. The int
 * overloads resolve a string resource through the application context and then call the String
 * forms.
 */
package com.wellelin.beater.ui.commons;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.wellelin.beater.paid.R;

import java.lang.ref.WeakReference;

/**
 * Shows styled Snackbar messages on a view of an activity.
 */
public class AppMessenger {

    /**
     * Application context, used only to look up strings; it does not tie the messenger to the
     * activity's lifetime.
     */
    private final Context context;
    /**
     * Held weakly so the messenger does not keep a finished activity in memory; once the activity
     * is collected, the show calls do nothing.
     */
    private final WeakReference<Activity> activityRef;
    private final int viewId;

    public AppMessenger(Activity activity) {
        this.context = activity.getApplicationContext();
        this.activityRef = new WeakReference<>(activity);
        // Defaults to the activity's root content view.
        this.viewId = android.R.id.content;
    }

    public AppMessenger(Activity activity, int viewId) {
        this.context = activity.getApplicationContext();
        this.activityRef = new WeakReference<>(activity);
        this.viewId = viewId;
    }

    public void showError(int stringId) {
        showError(context.getString(stringId));
    }

    public void showError(String message) {
        Activity activity = activityRef.get();
        if (activity != null) {
            Snackbar snackbar = Snackbar.make(activity.findViewById(viewId), message, Snackbar.LENGTH_SHORT);
            styleSnackbar(snackbar, Color.RED);
            snackbar.show();
        }
    }

    public void showInfo(int stringId) {
        showInfo(context.getString(stringId));
    }

    public void showInfo(String message) {
        Activity activity = activityRef.get();
        if (activity != null) {
            Snackbar snackbar = Snackbar.make(activity.findViewById(viewId), message, Snackbar.LENGTH_SHORT);
            styleSnackbar(snackbar, Color.BLACK);
            snackbar.show();
        }
    }

    private void styleSnackbar(Snackbar snackbar, int backgroundColor) {
        View sView = snackbar.getView();
        sView.setBackgroundColor(backgroundColor);
        // snackbar_text is the message view inside the support-library Snackbar layout; setting
        // its gravity only changes how the text is aligned.
        TextView tView = (TextView) sView.findViewById(R.id.snackbar_text);
        tView.setGravity(Gravity.CENTER);
    }
}
