/*
 * Gson-mapped page of video results: the items plus paging data (page, limit, total, explicit
 * flag, whether more pages exist).
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VideoFeed {
    public ArrayList<VideoItem> list;
    public int page;
    public int limit;
    public boolean explicit;
    public int total;
    /**
     * The JSON key is "has_more"; without this annotation Gson would look for "hasMore" and leave
     * the flag false.
     */
    @SerializedName("has_more")
    public boolean hasMore;

    @Override
    public String toString() {
        return "Feed{" +
                "page=" + page +
                ", limit=" + limit +
                ", explicit=" + explicit +
                ", total=" + total +
                ", has_more=" + hasMore +
                ", list=" + list +
                '}';
    }
}
