/*
 * Puts a RecordingProxy on backendPort() and moves the server it forwards to one port higher, so
 * every app call passes through the proxy. The proxy starts before each test and shuts down after
 * it.
 */
package com.alvofen.insights;

import org.junit.After;
import org.junit.Before;

/** Tests that watch, or answer, the app's calls through a RecordingProxy in front of the stand-in. */
public abstract class ProxiedTest extends AppTest {
    protected final RecordingProxy proxy = new RecordingProxy();

    @Override
    protected int standInPort() {
        return backendPort() + 1;
    }

    @Before
    public void startProxy() throws Exception {
        proxy.start(backendPort(), standInPort());
    }

    @After
    public void stopProxy() throws Exception {
        proxy.shutdown();
    }
}
