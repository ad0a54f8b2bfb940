package app.model;

/**
 * Has no toString of its own, so feed printouts show only class name and hash.
 */
public class VideoItem {
    public String title;
    public String thumbnail;
    public String url;

}
