package app.diagnostics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class NetworkTestRunner {

    public gd.a_2 client;

    public final BandwidthTest bandwidthTest;
    public final pc.m0_2 downloadListener;

    public final dd.s_2 dispatcher;
    public final pc.m0_2 listener;
    /**
     * A single permit, held from start() until stop(), so only one test runs per runner.
     */
    public final Semaphore running;

    public final jd.t_2 httpClient;

    public ScheduledExecutorService scheduler;

    public NetworkTestRunner(pc.m0_2 downloadListener, BandwidthTest bandwidthTest, pc.m0_2 listener) {
        this.downloadListener = downloadListener;
        this.bandwidthTest = bandwidthTest;
        this.listener = listener;
        Semaphore semaphore = new Semaphore(1);
        this.running = semaphore;
        // The dispatcher is built with a limit of 20.
        this.dispatcher = a.a_2.b(new dd.o_2(20));
        jd.s_2 builder = new jd.s_2();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        s9.i_2.e(timeUnit, "unit");
        // Sets 10-second timeouts on the HTTP client used for the server lookup.
        builder.w = kd.e_2.b(10L, timeUnit);
        builder.x = kd.e_2.b(10L, timeUnit);
        builder.y = kd.e_2.b(10L, timeUnit);
        this.httpClient = new jd.t_2(builder);
    }

    /**
     * Sends the throughput, or 0.0 when there is no data, to the download or upload listener. The
     * error message is passed on as "" when there is none.
     */
    public final void reportResult(hd.j_2 speedData, Throwable error, gd.c_2 testType) {
        s9.i_2.e(testType, "testType");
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
        // Any other test type is dropped without notifying either listener.
        if (testType == gd.c_2.DOWNLOAD) {
            this.downloadListener.h(null, new d9.r_2(Boolean.TRUE, text, throughputMbps));
        } else if (testType == gd.c_2.UPLOAD) {
            this.listener.h(null, new d9.r_2(Boolean.TRUE, text, throughputMbps));
        }
    }

    public final void start() {
        // only one test may run at a time
        boolean acquired = this.running.tryAcquire();
        if (acquired) {
            // A fresh semaphore is created for each run and handed to the lookup callback.
            Semaphore semaphore = new Semaphore(1);
            this.scheduler = Executors.newSingleThreadScheduledExecutor();
            a2.n_2 builder = new a2.n_2();
            builder.r("GET", null);
            builder.A("https://locate.measurementlab.net/v2/nearest/ndt/ndt7?client_name=ndt7-android&client_version=0.2.1");
            jd.v_2 request = new jd.v_2(builder);
            jd.t_2 httpClient = this.httpClient;
            // Starts an asynchronous GET to find the nearest ndt7 server; the test continues in
            // the callback.
            new nd.q_2(httpClient, request, false).d(new ba.h0_2(this, semaphore));
        }
    }

    /**
     * Closes the socket, releases and shuts down the active client, stops the scheduler, and then
     * frees the run permit. It is safe to call before start, but every call releases a permit.
     */
    public final void stop() {
        gd.a_2 activeClient = this.client;
        if (activeClient != null) {
            zd.f_2 socket = activeClient.h;
            if (socket != null) {
                socket.a();
            }
            activeClient.c.release();
            activeClient.b.shutdown();
        }
        ExecutorService executorService = this.scheduler;
        if (executorService != null) {
            executorService.shutdown();
        }
        this.running.release();
    }
}
