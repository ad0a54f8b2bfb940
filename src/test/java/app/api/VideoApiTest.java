/*
 * Checks VideoApi through real Retrofit instances that the retrofit helper builds with
 * GsonConverterFactory. One test reads a canned JSON body from a MockWebServer into a VideoFeed
 * and checks the path sent, one runs the request-body converter on a VideoItem directly, and one
 * inspects request URLs without sending anything.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.annotation.Annotation;

import app.model.VideoFeed;
import app.model.VideoItem;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

// The app's own Gson converter (GsonConverterFactory) in Retrofit, and the requests VideoApi builds
public class VideoApiTest {

    @Test
    public void responseBodyIsReadIntoVideoFeed() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // The keys has_more and thumbnail_360_url must land in hasMore and thumbnail; the
            // second entry carries only a title and is still counted, giving a list of 2.
            server.enqueue(new MockResponse().setBody("{\"page\":2,\"has_more\":true,\"list\":["
                    + "{\"title\":\"A\",\"thumbnail_360_url\":\"http://t/a.jpg\",\"url\":\"http://v/a\"},{\"title\":\"B\"}]}"));
            VideoApi api = retrofit(server.url("/").toString()).create(VideoApi.class);
            VideoFeed feed = api.searchVideos("cats", 10, "title").execute().body();
            assertEquals(2, feed.page);
            assertTrue(feed.hasMore);
            assertEquals(2, feed.list.size());
            VideoItem first = feed.list.get(0);
            assertEquals("A|http://t/a.jpg|http://v/a", first.title + "|" + first.thumbnail + "|" + first.url);
            assertEquals("/videos?search=cats&limit=10&fields=title", server.takeRequest().getPath());
        }
    }

    @Test
    public void valueIsWrittenAsJsonRequestBody() throws Exception {
        VideoItem item = new VideoItem();
        item.title = "ü";
        // The converter comes straight from the factory with empty annotation arrays and a null
        // Retrofit, so no service interface is involved.
        RequestBody body = ((retrofit2.Converter<VideoItem, RequestBody>) GsonConverterFactory.create()
                .requestBodyConverter(VideoItem.class, new Annotation[0], new Annotation[0], null)).convert(item);
        Buffer out = new Buffer();
        body.writeTo(out);
        assertEquals("application/json; charset=UTF-8", body.contentType().toString());
        // Unset fields are left out of the JSON, and ü is written as the character itself rather
        // than as an escape.
        assertEquals("{\"title\":\"ü\"}", out.readUtf8());
    }

    @Test
    public void relatedVideosAndFeedBuildTheirRequests() {
        VideoApi api = retrofit("http://api.test/").create(VideoApi.class);
        // request() builds the OkHttp request without executing the call, so no server is needed
        // here.
        assertEquals("http://api.test/video/x7/related?limit=5&fields=title",
                api.getRelatedVideos("x7", 5, "title").request().url().toString());
        // A full URL given to getFeed replaces the base URL, so the host becomes other.test.
        assertEquals("http://other.test/feed?page=3", api.getFeed("http://other.test/feed?page=3").request().url().toString());
    }

    static Retrofit retrofit(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build();
    }
}
