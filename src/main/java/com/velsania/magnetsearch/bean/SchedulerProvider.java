package com.velsania.magnetsearch.bean;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class SchedulerProvider {

    public static Scheduler io() {
        return Schedulers.io();
    }
}
