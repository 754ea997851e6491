/*
 * Base screen that runs creation in a fixed order for its subclasses.
 */
package com.velsania.magnetsearch.bean;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Creates the screen's delegate, then hands the content to onCreateContent.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected SplashDelegate delegate;

    protected abstract SplashDelegate createDelegate();

    public void onCreateContent(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before onCreateContent runs, so subclasses may use delegate there; it stays null
        // until onCreate.
        delegate = createDelegate();
        onCreateContent(savedInstanceState);
    }
}
