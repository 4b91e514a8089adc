package com.jalsavel.gold;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import gameserver.GameServer;

/** Helpers the tests share: the game-server stand-in, and waiting for answers that arrive later. */
public final class TestSupport {
    public static final String SERVER_SETTINGS = "stubs/gameserver/gameserver.properties";

    /** Starts the game-server stand-in with the given settings and points the app at it. */
    public static GameServer startServer(String settingsFile) throws Exception {
        GameServer server = new GameServer(settingsFile);
        System.setProperty("gold.server", server.url());
        return server;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met within ten seconds");
    }
}
