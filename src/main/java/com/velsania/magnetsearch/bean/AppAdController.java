package com.velsania.magnetsearch.bean;

import androidx.lifecycle.LifecycleObserver;

/**
 * An app-wide ad controller that follows the process lifecycle.
 */
public interface AppAdController extends LifecycleObserver {
}
