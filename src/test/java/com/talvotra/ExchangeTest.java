/*
 * These tests run Exchange against TransitInfoServer to check four behaviours. The first page
 * follows the server's answer and the network state, and the title follows load progress. Back and
 * forward walk the WebView history, showing toasts at either end. Refresh reloads when online or
 * offers network settings when offline. Each test opens the activity through open, which replaces
 * any running server; stopServer stops the last one.
 */
package com.talvotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.TransitInfoServer;

@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {
	private static final String HOMEPAGE = "http://www.transit-info.example/app/exchange.jsp";
	private static final String ERROR_PAGE = "file:///android_asset/error.jsp";

	private HttpServer server;
	private Exchange exchange;
	private WebView webView;

	@After
	public void stopServer() {
		// Every test calls open first, so server is set by the time this runs.
		server.stop(0);
	}

	/** Serves the folder as the stand-in server, opens Exchange and waits for its first page. */
	private void open(Path root) throws Exception {
		if (server != null) {
			server.stop(0);
		}
		// HOMEPAGE names no port, so the server has to listen on 80 to answer it.
		server = TransitInfoServer.start(root, 80);
		exchange = Robolectric.buildActivity(Exchange.class).setup().get();
		webView = exchange.findViewById(R.id.way);
		// Exchange loads its first page after setup returns. The loop polls for up to 10 s, idling
		// the looper every 20 ms so posted work runs; on timeout the URL stays null and later
		// asserts fail.
		long end = System.currentTimeMillis() + 10000;
		while (shadowOf(webView).getLastLoadedUrl() == null && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private void disconnect() {
		// With no active network info, the connectivity service reports no connection to Exchange.
		shadowOf((ConnectivityManager) exchange.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
	}

	private void click(int id) {
		exchange.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pageFollowsServerAnswerAndNetwork() throws Exception {
		open(Paths.get("stubs/www"));
		assertEquals(HOMEPAGE, shadowOf(webView).getLastLoadedUrl());
		// Progress 45 sets the title to "Loading..."; 100 restores the app name.
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 45);
		assertEquals("Loading...", exchange.getTitle());
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
		assertEquals(exchange.getString(R.string.app_name), exchange.getTitle());

		// An empty folder answers 404 for the homepage, so Exchange must fall back to the bundled
		// error page, which must exist and have content.
		open(Files.createTempDirectory("empty"));
		assertEquals(ERROR_PAGE, shadowOf(webView).getLastLoadedUrl());
		assertTrue(exchange.getAssets().open("error.jsp").read() > 0);

		// Offline, Exchange shows the error page even though the server would answer.
		disconnect();
		open(Paths.get("stubs/www"));
		assertEquals(ERROR_PAGE, shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void buttonsAndBackKeyWalkTheHistory() throws Exception {
		open(Paths.get("stubs/www"));
		// A fresh WebView has no history, so each button shows a toast instead of moving.
		click(R.id.go);
		assertEquals("对不起， 您现在不能前进。", ShadowToast.getTextOfLatestToast());
		click(R.id.back);
		assertEquals("对不起， 您现在不能后退。", ShadowToast.getTextOfLatestToast());

		// After these pushes, history is homepage then error page, with the error page current.
		shadowOf(webView).pushEntryToHistory(HOMEPAGE);
		shadowOf(webView).pushEntryToHistory(ERROR_PAGE);
		click(R.id.back);
		assertEquals(HOMEPAGE, webView.getUrl());
		click(R.id.go);
		assertEquals(ERROR_PAGE, webView.getUrl());

		// With history behind, the back key steps the WebView back. onKeyDown returns false and
		// the activity stays open.
		assertFalse(exchange.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(HOMEPAGE, webView.getUrl());
		assertFalse(exchange.isFinishing());
		// At the homepage there is nothing to go back to, so a full down-and-up back press
		// finishes the activity.
		exchange.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		exchange.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(exchange.isFinishing());
	}

	@Test
	public void refreshReloadsOrOffersNetworkSettings() throws Exception {
		open(Paths.get("stubs/www"));
		click(R.id.refush);
		// While online, refresh reloads exactly once.
		assertEquals(1, shadowOf(webView).getReloadInvocations());

		disconnect();
		click(R.id.refush);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("网络设置提示", shadowOf(dialog).getTitle());
		// The positive button opens the wireless settings screen.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(exchange).getNextStartedActivity().getAction());

		click(R.id.refush);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button only closes the dialog; the reload count is still 1, so nothing
		// reloads offline.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals(1, shadowOf(webView).getReloadInvocations());
	}
}
