package com.lorbemex.seedsearch.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lorbemex.seedsearch.event.DownloadInfoEvent;
import com.obleren.magnet.jni.MagnetJni;

import org.greenrobot.eventbus.EventBus;

/**
 * Started by MainActivity: while it runs, every report of the download engine is posted on
 * EventBus as a DownloadInfoEvent.
 */
public class DownloadService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered in onCreate, not onStartCommand, so repeated starts do not register it again.
        MagnetJni.setJniCallback((id, type, message) ->
                EventBus.getDefault().post(new DownloadInfoEvent(id, type, message)));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the process is killed, the system recreates the service, and onCreate registers the
        // callback again.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Cleared so that no events are posted once the service is gone.
        MagnetJni.setJniCallback(null);
        super.onDestroy();
    }
}
