package cn.zentalix.reader;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.zentalix.reader.proguard.ApiUrlBuilder;

import java.io.File;
import java.util.function.BooleanSupplier;

import stubserver.BookServer;

/**
 * The stub book server on loopback for the tests, started once, and a wait that runs the main
 * looper until the app's answers have arrived.
 */
public final class StubServerRule {
	private static BookServer server;

	public static synchronized BookServer server() {
		if (server == null) {
			try {
				server = new BookServer(0, new File("stubs/data"));
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			server.start();
		}
		System.setProperty(ApiUrlBuilder.HOST_KEY, server.getUrl());
		server.setFailing(false);
		return server;
	}

	public static void idleUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting");
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
