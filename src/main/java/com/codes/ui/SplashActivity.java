/*
 * Starts the main activity with the data URI this activity was launched with, then finishes at
 * once so it does not stay on the back stack.
 */
package com.codes.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Launcher: opens the main screen, handing on the link it was opened with ("noredirect" just opens it). */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, CODESMainActivity.class).setData(getIntent().getData()));
        finish();
    }
}
