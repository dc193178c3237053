/*
 * Checks the API executor's section fetch against a stub server. A page is downloaded once, kept
 * as a file in the cache directory and served from there while fresh. Once its file is older than
 * maxAgeMillis, it is downloaded again. Failures reach the callback as a DataRequestException and
 * leave the cache empty. Each test gets a fresh server, and server.received counts the requests it
 * saw.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.codes.app.App;
import com.codes.network.exception.DataRequestException;

import app.core.net.ApiClient;
import app.core.net.request.ApiRequest;
import app.model.AudioItem;
import app.model.ContentItem;
import app.model.Playlist;
import app.model.Show;
import app.model.Video;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Serving;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CacheReadTaskTest {
    private StubServer server;
    private ApiClient client;

    @Before
    public void setUp() throws Exception {
        server = Serving.start();
        // The cast gives access to the executor, its cache and the endpoint table.
        client = (ApiClient) App.instance.services.api;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds a get_section request for the section and lets the executor deliver its result to the
     * callback, then waits until the callback has stored it. Calling get() on the result throws
     * when the fetch failed.
     */
    private PagedResult<ContentItem> fetch(String section) throws InterruptedException {
        ApiRequest request = client.executor.createRequest(client.endpoints.find("get_section"));
        request.params.put("section_id", section);
        AtomicReference<PagedResult<ContentItem>> result = new AtomicReference<>();
        client.executor.fetch(request, result::set);
        return Serving.await(result::get);
    }

    @Test
    public void sectionPageIsFetchedOnceStoredServedFromCacheAndFetchedAgainWhenExpired() throws Exception {
        List<ContentItem> items = fetch("home").get().getObjects();
        // The item of an unknown type is left out; the others are read as their kinds.
        assertEquals(Arrays.asList(Video.class, Show.class, Playlist.class, AudioItem.class),
                items.stream().map(Object::getClass).collect(Collectors.toList()));
        assertEquals("p-v1", ((Video) items.get(0)).getPrimaryIdOrId());
        // The thumbnail path is resolved against the stub server's base URL.
        assertEquals(server.baseUrl() + "/files/v1.png", ((Video) items.get(0)).getResolvedThumbnailUrl());
        assertEquals(2, ((Playlist) items.get(2)).getChildCount());
        assertEquals(3, ((AudioItem) items.get(3)).getContentIndex());
        assertEquals(1, server.received.size());

        // The second fetch is answered from the cache, so the server count stays at one.
        assertEquals(4, fetch("home").get().getObjects().size());
        assertEquals(1, server.received.size());

        File[] stored = client.executor.cache.cacheDir.listFiles();
        assertEquals(1, stored.length);
        // Dating the only cache file one second past maxAgeMillis makes it stale, so the third
        // fetch goes to the server again.
        stored[0].setLastModified(System.currentTimeMillis() - client.executor.cache.maxAgeMillis - 1000);
        assertEquals(4, fetch("home").get().getObjects().size());
        assertEquals(2, server.received.size());
    }

    @Test
    public void failuresReachTheCallbackAsDataRequestExceptionAndAreNotStored() throws Exception {
        // A section the server does not serve gives a failed result, and nothing is written to the
        // cache.
        PagedResult<ContentItem> missing = fetch("nowhere");
        assertThrows(DataRequestException.class, missing::get);
        assertEquals(0, client.executor.cache.cacheDir.listFiles().length);

        // With the server stopped, the connection failure takes the same path and is not cached
        // either.
        server.stop();
        assertThrows(DataRequestException.class, fetch("home")::get);
        assertEquals(0, client.executor.cache.cacheDir.listFiles().length);
    }
}
