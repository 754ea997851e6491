package com.lorbemex.seedsearch.event;

/**
 * One report of the download engine: name is the engine's task id (the magnet link), type and
 * message as MagnetJni's callback gives them.
 */
public class DownloadInfoEvent {
    /**
     * All fields are final and set only by the constructor.
     */
    private final String name;
    private final int type;
    private final String message;

    public DownloadInfoEvent(String name, int type, String message) {
        this.name = name;
        this.type = type;
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
