/*
 * Base activity that plays a fade-in/fade-out transition for its subclasses, applied right after
 * creation through overridePendingTransition.
 */
package com.wellelin.beater.ui.commons;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.wellelin.beater.paid.R;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.animator.fade_in, R.animator.fade_out);
    }
}
