/*
 * Gson-mapped video entry; its thumbnail is read from the "thumbnail_360_url" JSON key.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class VideoItem {
    public String title;
    @SerializedName("thumbnail_360_url")
    public String thumbnail;
    public String url;

}
