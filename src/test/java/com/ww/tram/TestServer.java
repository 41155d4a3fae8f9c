package com.ww.tram;

import java.io.IOException;

import trackerserver.TrackerServer;

/**
 * The tracker server stand-in for tests: started once (per test class loader, so once per Robolectric sandbox) on
 * a free local port from stubs/trackerserver/data.json, with the setting tram.server pointed at it on every get().
 * Read what the server received with get().requests / get().last(path), and its state with get().state.
 * TOKEN is a session of account 13800000001 (password abc123) that data.json seeds: a test that starts logged in
 * puts SharedPreferenceHelper "cookie" = COOKIE.
 */
public final class TestServer {

    public static final String TOKEN = "test-token";
    public static final String COOKIE = "USER_TOKEN=" + TOKEN;
    private static TrackerServer server;

    private TestServer() {
    }

    public static synchronized TrackerServer get() {
        if (server == null) {
            try {
                server = TrackerServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("tram.server", server.url());
        return server;
    }
}
