/*
 * Shows the static about screen from its layout and closes it when a view wired to onBackfinsh is
 * tapped.
 */
package com.nortavo.taxwisdom.activity.grzx;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.nortavo.taxwisdom.R;

public class AboutOurActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_our);

    }

    public void onBackfinsh(View view) {
        this.finish();
    }
}
