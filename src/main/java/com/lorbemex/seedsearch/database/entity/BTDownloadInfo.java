package com.lorbemex.seedsearch.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One download task: name is its key, url the magnet link (the engine's task id); type is the
 * state shown by DownloadingAdapter, percentage 100 means finished; speed (bytes a second) and
 * downloadSize (bytes so far) are the engine's last progress report.
 */
@Entity(tableName = "bt_download_info")
public class BTDownloadInfo {
    @PrimaryKey
    @NonNull
    private String name = "";
    private String url;
    private int type;
    /**
     * A float on a 0 to 100 scale, where 100 means finished.
     */
    private float percentage;
    /**
     * Speed and size are kept as text, so any sorting or summing has to parse them first.
     */
    private String speed;
    private String downloadSize;

    @NonNull
    public String getName() {
        return name;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(String downloadSize) {
        this.downloadSize = downloadSize;
    }
}
