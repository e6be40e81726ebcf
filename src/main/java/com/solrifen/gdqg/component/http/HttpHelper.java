package com.solrifen.gdqg.component.http;

/**
 * Page addresses are HEAD_URL with a relative path added, for example HEAD_URL + "notice.html".
 */
public class HttpHelper {

	/**
	 * The server's base address, ending in "/". A setting: a run points it at its own server.
	 */
	public static String HEAD_URL = "http://localhost:8080/";
}
