package com.velsania.magnetsearch.manager;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Routes lifecycle events from the observer to AppOpenManager; only ON_START does anything.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    final AppOpenManager mReceiver;

    AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger callArgs) {
        boolean hasCallArgs = callArgs != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                // Without call args the call always goes through. With them, it goes through only
                // when they match onStart with the value 1.
                if (!hasCallArgs || callArgs.approveCall("onStart", 1)) {
                    this.mReceiver.onStart();
                }
            }
        }

    }
}
