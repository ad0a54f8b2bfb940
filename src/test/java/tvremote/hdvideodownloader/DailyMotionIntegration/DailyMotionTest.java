/*
 * Drives the DailyMotion MainActivity against a MockWebServer whose base URL replaces the screen's
 * apiUrl before each test; the server is shut down after each. Searches are submitted through the
 * toolbar's SearchView, searchFindingTwo queues a two-item reply and waits for the adapter, and
 * row lays the list out before reading a title. The tests cover the request sent, failure paths,
 * opening a tapped result and the Downloads screen, which scans storage for video files.
 */
package tvremote.hdvideodownloader.DailyMotionIntegration;

import static org.junit.Assert.*;
import static tvremote.hdvideodownloader.TestSupport.*;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tvremote.hdvideodownloader.Play_Video_Activity;
import tvremote.hdvideodownloader.R;
import tvremote.hdvideodownloader.URlIntegration.UrlActivity;

// DailyMotion search screen and its downloads list
@RunWith(RobolectricTestRunner.class)
public class DailyMotionTest {
    MockWebServer server = new MockWebServer();
    MainActivity screen;

    @Before
    public void openSearchScreen() {
        screen = start(MainActivity.class);
        // Set after start() and before any search, so every search in these tests reaches the mock
        // server.
        screen.apiUrl = server.url("/").toString();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * The true argument to setQuery submits the query, as the keyboard's search action would.
     */
    void search(String query) {
        ((SearchView) screen.toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(query, true);
    }

    void searchFindingTwo() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"list\":[{\"title\":\"Cat one\",\"thumbnail_360_url\":\"http://img/1.jpg\","
                + "\"url\":\"https://www.dailymotion.com/video/x1\"},{\"title\":\"Cat two\",\"thumbnail_360_url\":\"http://img/2.jpg\",\"url\":\"u2\"}]}"));
        search("cats");
        waitFor(() -> screen.adapter != null);
    }

    String row(int position) {
        // RecyclerView creates view holders only during layout; without it
        // findViewHolderForAdapterPosition returns null.
        layout(screen.recyclerView);
        return ((TextView) screen.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.row_title)).getText().toString();
    }

    @Test
    public void searchFillsTheListWithTitlesAndThumbnails() throws Exception {
        searchFindingTwo();
        okhttp3.HttpUrl sent = server.takeRequest().getRequestUrl();
        // Decoded query values are compared, so fields must read as the comma list
        // thumbnail_360_url,url,title and limit as 100.
        assertEquals("/videos cats 100 thumbnail_360_url,url,title", sent.encodedPath() + " " + sent.queryParameter("search")
                + " " + sent.queryParameter("limit") + " " + sent.queryParameter("fields"));
        assertEquals(2, screen.adapter.getItemCount());
        assertEquals("Cat one", row(0));
        assertEquals("Cat two", row(1));
        assertEquals("http://img/2.jpg", screen.videoList.get(1).thumbnail);
    }

    @Test
    public void anItemThatCannotBeCopiedIsSkippedWithTheToast() throws Exception {
        // The null first entry is the item that cannot be copied: it is dropped, the remaining
        // entry becomes row 0, and the error toast still appears.
        server.enqueue(new MockResponse().setBody("{\"list\":[null,{\"title\":\"Cat two\",\"url\":\"u2\"}]}"));
        search("cats");
        waitFor(() -> screen.adapter != null);
        assertEquals(1, screen.adapter.getItemCount());
        assertEquals("Cat two", row(0));
        assertEquals("Sorry Server Down. Try again!!!", toast());
    }

    @Test
    public void serverErrorShowsTheToastAndKeepsTheList() throws Exception {
        searchFindingTwo();
        RecyclerView.Adapter<?> shown = screen.adapter;
        // DISCONNECT_AT_START closes the socket before any reply, so the second search fails at
        // the connection rather than with an HTTP status.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        search("dogs");
        waitFor(() -> "Sorry Server Down. Try again!!!".equals(toast()));
        assertEquals("Sorry Server Down. Try again!!!", toast());
        // assertSame shows the failed search left the earlier adapter in place rather than
        // installing a new one.
        assertSame(shown, screen.recyclerView.getAdapter());
        assertEquals(2, shown.getItemCount());
    }

    @Test
    public void withoutNetworkOnlyTheToastShows() {
        // With the network reported off, the search stops before any request: the server count
        // stays 0 and the offline toast appears.
        setNetwork(false);
        search("cats");
        assertEquals("No internet connection! Please connect internet connection", toast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void tappedResultOpensTheLinkScreenWithItsUrl() throws Exception {
        searchFindingTwo();
        layout(screen.recyclerView);
        screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = started();
        assertEquals(UrlActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://www.dailymotion.com/video/x1", intent.getStringExtra("url"));
    }

    @Test
    public void downloadsListsVideoFilesByExtensionAndPlaysATappedOne() throws Exception {
        // Five entries are created under the external storage root; of them only clip.MP4 and
        // a/b/deep.mkv are expected in the result.
        File root = Environment.getExternalStorageDirectory();
        File upper = touch(new File(root, "clip.MP4"));
        touch(new File(root, "clip.Mp4"));
        touch(new File(root, "notes.txt"));
        touch(new File(root, ".hidden/inside.mp4"));
        File nested = touch(new File(root, "a/b/deep.mkv"));
        grantStorage();
        screen.onOptionsItemSelected(screen.toolbar.getMenu().findItem(R.id.action_downloads));
        Intent open = started();
        assertEquals(Downloads.class.getName(), open.getComponent().getClassName());

        Downloads downloads = Robolectric.buildActivity(Downloads.class, open).create().get();
        assertNull(downloads.adapter); // the tree is scanned off the main thread
        waitFor(() -> downloads.adapter != null);
        ArrayList<File> found = downloads.videoFiles;
        assertEquals(2, found.size());
        assertTrue(found.contains(upper) && found.contains(nested));
        layout(downloads.recyclerView);
        // The first row must play found.get(0), whichever file the scan put first, passed in the
        // "video" extra.
        downloads.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = started();
        assertEquals(Play_Video_Activity.class.getName(), play.getComponent().getClassName());
        assertEquals(found.get(0).getAbsolutePath(), play.getStringExtra("video"));
    }

    /**
     * Creates missing parent folders, then an empty file; neither call throws when the target
     * already exists.
     */
    static File touch(File file) throws Exception {
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }
}
