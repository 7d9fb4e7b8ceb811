package com.elrivia.desonapp.event;

/**
 * Posted when an edited video has been saved.
 */
public class VideoSaveEvent {

    private final String path;

    public VideoSaveEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
