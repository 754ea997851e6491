package com.velsania.magnetsearch.bean;

/**
 * The splash screen's delegate; BaseActivity keeps it for the screen's lifetime.
 */
public class SplashDelegate {
}
