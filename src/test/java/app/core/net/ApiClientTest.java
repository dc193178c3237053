/*
 * Runs the app's ApiClient against a local StubServer and checks what its listeners deliver. Each
 * case starts the server and takes the client from the app services; requests are built from named
 * endpoints, and Serving.await waits for the asynchronous result to appear. Stopping the server
 * mid-case shows how each listener reports a failed connection.
 */
package app.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.codes.app.App;
import com.codes.network.exception.DataRequestException;

import app.core.net.model.SectionResponse;
import app.core.net.request.ApiRequest;
import app.core.net.request.TypedCallbackAdapter;
import app.net.ApiResult;
import app.net.ParsedResponseListener;
import app.net.TaskResponseListener;
import app.net.model.SessionResponse;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Serving;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private StubServer server;
    private ApiClient client;

    @Before
    public void setUp() throws Exception {
        server = Serving.start();
        // The cast reaches the concrete ApiClient for its executor and endpoints.
        client = (ApiClient) App.instance.services.api;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ApiRequest request(String endpoint, String sectionId) {
        // Builds a request for a named endpoint and adds section_id only when one is given.
        ApiRequest request = client.executor.createRequest(client.endpoints.find(endpoint));
        if (sectionId != null) {
            request.params.put("section_id", sectionId);
        }
        return request;
    }

    @Test
    public void sessionRequestGivesTheViewerCountry() throws Exception {
        // Clearing the country code first means the value read afterwards comes from the session
        // answer.
        App.instance.countryCode = null;
        client.startSession();
        assertEquals("DE", Serving.await(App.instance::getCountryCode));
        assertEquals("get_session", server.received.get(0).endpoint);
    }

    @Test
    public void listenersReportBodiesAndServerErrors() throws Exception {
        AtomicReference<ApiResult<SectionResponse>> section = new AtomicReference<>();
        // An unknown section id comes back as a result whose get throws DataRequestException.
        client.executor.execute(request("get_section", "nowhere"), new TypedCallbackAdapter<>(SectionResponse.class, section::set));
        assertThrows(DataRequestException.class, Serving.await(section::get)::get);

        CompletableFuture<String> body = new CompletableFuture<>();
        client.executor.execute(request("get_section", "home"), new TaskResponseListener(client, body));
        // The supplier yields null until the future completes, so await is handed the future only
        // after the body is in.
        Serving.await(() -> body.isDone() ? body : null);
        assertTrue(body.get().contains("\"section\":\"home\""));

        // With the server stopped, the parsed listener reports a DataRequestException with a
        // generic message, and the raw-body listener cancels its future instead of completing it.
        server.stop();
        AtomicReference<ApiResult<SessionResponse>> session = new AtomicReference<>();
        client.executor.execute(request("get_session", null), new ParsedResponseListener(client, session::set));
        DataRequestException error = assertThrows(DataRequestException.class, Serving.await(session::get)::get);
        assertEquals("unidentified server error", error.getMessage());

        CompletableFuture<String> refused = new CompletableFuture<>();
        client.executor.execute(request("get_section", "home"), new TaskResponseListener(client, refused));
        Serving.await(() -> refused.isDone() ? refused : null);
        assertTrue(refused.isCancelled());
    }
}
