package app.diagnostics;

import app.network.ClientResponse;
import app.network.Ndt7Client;
import app.network.TestType;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import kotlin.Triple;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

public final class NetworkTestRunner {

    public Ndt7Client client;

    public final BandwidthTest bandwidthTest;
    public final MutableStateFlow downloadState;

    public final Json json;
    public final MutableStateFlow uploadState;
    /**
     * A single permit, held from start() until stop(), so only one test runs per runner.
     */
    public final Semaphore running;

    public final OkHttpClient httpClient;

    public ScheduledExecutorService scheduler;

    public NetworkTestRunner(MutableStateFlow downloadState, BandwidthTest bandwidthTest, MutableStateFlow uploadState) {
        this.downloadState = downloadState;
        this.bandwidthTest = bandwidthTest;
        this.uploadState = uploadState;
        this.running = new Semaphore(1);
        // The Json that reads the locate response.
        this.json = JsonKt.Json(Json.Default, (JsonBuilder builder) -> {
            builder.setIgnoreUnknownKeys(true);
            return kotlin.Unit.INSTANCE;
        });
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Sets 10-second timeouts on the HTTP client used for the server lookup.
        builder.connectTimeout(10L, timeUnit);
        builder.readTimeout(10L, timeUnit);
        builder.writeTimeout(10L, timeUnit);
        this.httpClient = builder.build();
    }

    /**
     * Sends the throughput, or 0.0 when there is no data, to the download or upload state,
     * marked successful only when there is no error. The error message is passed on as "" when
     * there is none.
     */
    public final void reportResult(ClientResponse speedData, Throwable error, TestType testType) {
        if (error != null) {
            error.printStackTrace();
        }
        double throughputMbps = 0.0;
        if (speedData != null) {
            this.bandwidthTest.getClass();
            throughputMbps = BandwidthTest.getThroughputMbps(speedData);
        }
        String message = error != null ? error.getMessage() : null;
        String text = message == null ? "" : message;
        // Any other test type is dropped without updating either state.
        if (testType == TestType.DOWNLOAD) {
            this.downloadState.setValue(new Triple(error == null, text, throughputMbps));
        } else if (testType == TestType.UPLOAD) {
            this.uploadState.setValue(new Triple(error == null, text, throughputMbps));
        }
    }

    /**
     * Publishes an unfinished download update with an empty message and the speed so far.
     */
    public final void onDownloadProgress(ClientResponse report) {
        this.downloadState.setValue(new Triple(Boolean.FALSE, "", BandwidthTest.getThroughputMbps(report)));
    }

    public final void onUploadProgress(ClientResponse report) {
        this.uploadState.setValue(new Triple(Boolean.FALSE, "", BandwidthTest.getThroughputMbps(report)));
    }

    public final void start() {
        // only one test may run at a time
        if (this.running.tryAcquire()) {
            // A fresh semaphore is created for each run and handed to the lookup callback.
            Semaphore semaphore = new Semaphore(1);
            this.scheduler = Executors.newSingleThreadScheduledExecutor();
            Request.Builder builder = new Request.Builder();
            builder.method("GET", null);
            builder.url(System.getProperty("ndt7.locate.url", "https://locate.measurementlab.net/v2/nearest/ndt/ndt7?client_name=ndt7-android&client_version=0.2.1"));
            Request request = builder.build();
            // Starts an asynchronous GET to find the nearest ndt7 server; the test continues in
            // the callback.
            this.httpClient.newCall(request).enqueue(new LocateCallback(this, semaphore));
        }
    }

    /**
     * Stops the scheduler (so the lookup callback starts no further test), closes the socket,
     * releases and shuts down the active client, and then frees the run permit if start took it.
     */
    public final void stop() {
        ExecutorService executorService = this.scheduler;
        if (executorService != null) {
            executorService.shutdown();
        }
        Ndt7Client activeClient = this.client;
        if (activeClient != null) {
            WebSocket socket = activeClient.webSocket;
            if (socket != null) {
                socket.cancel();
            }
            activeClient.speedtestLock.release();
            activeClient.executorService.shutdown();
        }
        if (this.running.availablePermits() == 0) {
            this.running.release();
        }
    }
}
