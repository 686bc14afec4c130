package com.wellelin.beater.ui.about;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.wellelin.beater.paid.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the bundled licences asset as HTML in a scrollable text view.
 */
public class AboutActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        try {
            InputStream is = this.getAssets().open("licences.txt");
            // calculate the size of data to store read data
            int size = is.available();
            // initialize proper size buffer to read
            byte[] buffer = new byte[size];
            // read data
            is.read(buffer);

            // close inputStream
            is.close();
            // convert Stream data to a String
            String value = new String(buffer);

            TextView textView = (TextView) findViewById(R.id.placeHolder);
            // fromHtml means the asset is read as markup, not plain text.
            textView.setText(Html.fromHtml(value));
            // Lets the TextView scroll itself without an enclosing ScrollView.
            textView.setMovementMethod(new ScrollingMovementMethod());

        } catch (IOException e) {
            // On a read failure the view keeps whatever text the layout gives it.
            e.printStackTrace();
        }
    }
}
