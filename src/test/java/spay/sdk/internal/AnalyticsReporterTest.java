/*
 * Checks that an HTTP error seen by the API client's interceptor and a payment event reported
 * through AnalyticsReporter both reach the monitoring agent as recorded actions. A local server
 * answers 404 to everything, and the interceptor is built with a DynatraceStatus from its factory.
 * The last two recorded actions are then read back.
 */
package spay.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dynatrace.android.agent.Dynatrace;
import com.dynatrace.android.agent.RecordedAction;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsReporterTest {

    @Test
    public void reportedEventsReachTheMonitoringAgent() throws Exception {
        // The agent is started first so that the actions below are recorded.
        AnalyticsReporter.startMonitoring(RuntimeEnvironment.getApplication());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Status 404 for every path; length -1 tells HttpServer there is no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            DynatraceStatus status =
                new DynatraceStatusFactory(new AppModule(), new AnalyticsReporterFactory(null)).get();
            OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ApiClientFactory().createInterceptor(status)).build();
            client.newCall(new Request.Builder()
                .url("http://127.0.0.1:" + server.getAddress().getPort() + "/sdk-gateway/v1/sessionId")
                .build()).execute().close();
        } finally {
            server.stop(0);
        }
        new AnalyticsReporter().report(PaymentEvent.SETUP, "merchant-7");

        List<RecordedAction> actions = Dynatrace.recordedActions();
        RecordedAction notFound = actions.get(actions.size() - 2);
        // The 404 becomes an action named "Error404" with no events, already left.
        assertEquals("Error404", notFound.getName());
        assertEquals(Collections.emptyList(), notFound.getEvents());
        assertTrue(notFound.isLeft());
        RecordedAction setup = actions.get(actions.size() - 1);
        // SETUP with "merchant-7" becomes an action named "Setup" that carries that id as its one
        // event.
        assertEquals("Setup", setup.getName());
        assertEquals(Collections.singletonList("merchant-7"), setup.getEvents());
        assertTrue(setup.isLeft());
    }
}
