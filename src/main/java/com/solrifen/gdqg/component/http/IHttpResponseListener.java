/*
 * Callbacks for HttpTask: either the response body as text or an error message.
 */
package com.solrifen.gdqg.component.http;

public interface IHttpResponseListener {

	void doHttpResponse(String json);

	void onError(String errStr);
}
