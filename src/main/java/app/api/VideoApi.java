/*
 * Retrofit interface with three HTTP GET calls. Two return a VideoFeed page: one searches by text
 * and one fetches related videos for an id. getFeed takes a full or relative URL and returns a
 * SearchResult.
 */
package app.api;

import app.model.VideoFeed;
import app.model.search.SearchResult;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface VideoApi {

    @GET("videos")
    Call<VideoFeed> searchVideos(
            @Query("search") String query,
            @Query("limit") int limit,
            @Query("fields") String fields
    );

    @GET("video/{id}/related")
    Call<VideoFeed> getRelatedVideos(
            @Path("id") String videoId,
            @Query("limit") int limit,
            @Query("fields") String fields
    );

    @GET
    Call<SearchResult> getFeed(@Url String what);
}
