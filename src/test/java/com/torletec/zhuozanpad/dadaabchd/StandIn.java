package com.torletec.zhuozanpad.dadaabchd;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.torletec.zhuozanpad.dadaabchd.utils.Application;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import stubs.StandInServer;

/** Points the app at the stand-in server in stubs/ and waits for its answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class StandIn {
    /** Nothing listens on this port: the server is down. */
    static final String DOWN = "http://127.0.0.1:1";
    private static HttpServer server;

    @Before
    public void pointAtStandIn() throws Exception {
        if (server == null) {
            server = StandInServer.start(0);
        }
        Application.URL = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Points the app at a server that answers every request with json. */
    static void answerWith(String json) throws Exception {
        HttpServer odd = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        odd.createContext("/", exchange -> StandInServer.reply(exchange, json));
        odd.start();
        Application.URL = "http://127.0.0.1:" + odd.getAddress().getPort();
    }

    /** Lets the network answer and the main looper deliver it, until done or 5 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
