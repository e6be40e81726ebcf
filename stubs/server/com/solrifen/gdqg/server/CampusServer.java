/*
 * Stand-in for the campus app's own server, which cannot be had here: a small HTTP server on this
 * machine that serves the files under a folder (app packages, icons, wallpaper thumbnails, pages),
 * counts each GET of sid/<appID>/vid/index per app, and answers 404 for anything else.
 */
package com.solrifen.gdqg.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CampusServer {

	private static final Pattern CLICK = Pattern.compile("/sid/([^/]+)/vid/index");

	private final File mRoot;
	private final HttpServer mServer;
	private final Map<String, Integer> mClicks = new ConcurrentHashMap<String, Integer>();

	/**
	 * Serves root on port, or on an ephemeral port where port is 0.
	 */
	public CampusServer(File root, int port) throws IOException {
		mRoot = root.getCanonicalFile();
		mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		mServer.createContext("/", this::handle);
		mServer.start();
	}

	/**
	 * The base address to give HttpHelper.HEAD_URL.
	 */
	public String getHeadUrl() {
		InetSocketAddress address = mServer.getAddress();
		return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
	}

	public int getClickCount(String appID) {
		return mClicks.getOrDefault(appID, 0);
	}

	public void stop() {
		mServer.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		File file = new File(mRoot, path).getCanonicalFile();
		Matcher click = CLICK.matcher(path);
		byte[] body;
		int status = 200;
		if (click.matches()) {
			body = String.valueOf(mClicks.merge(click.group(1), 1, Integer::sum)).getBytes(StandardCharsets.UTF_8);
		} else if (file.isFile() && file.getPath().startsWith(mRoot.getPath() + File.separator)) {
			body = Files.readAllBytes(file.toPath());
		} else {
			status = 404;
			body = ("not found: " + path).getBytes(StandardCharsets.UTF_8);
		}
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
