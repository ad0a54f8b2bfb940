package app.api;

import app.model.VideoFeed;
import app.model.search.SearchResult;
import app.annotations.d_2;
import app.annotations.o;
import app.annotations.p;
import app.annotations.t;
import e.b_2;

public interface VideoApi {

    @d_2("videos")
    b_2<VideoFeed> searchVideos(
            @p("search") String query,
            @p("limit") int limit,
            @p("fields") String fields
    );

    /**
     * The {id} placeholder in the path matches the name on videoId's annotation.
     */
    @d_2("video/{id}/related")
    b_2<VideoFeed> getRelatedVideos(
            @o("id") String videoId,
            @p("limit") int limit,
            @p("fields") String fields
    );

    /**
     * The annotation gives no path, unlike the two methods above.
     */
    @d_2
    b_2<SearchResult> getFeed(@t String what);
}
