/*
 * Routes an exception from an HTTP call to a subclass callback: the exception is logged, matched
 * against a chain of instanceof checks for network, protocol and argument errors, and a match
 * calls getErrorMessage with one fixed message. The handler returns itself so calls can be
 * chained.
 */
package com.obvalin.exception;

import com.obvalin.util.Logger;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.auth.AuthenticationException;
import org.apache.http.client.CircularRedirectException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.RedirectException;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.ConnectionPoolTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

public  abstract class HttpExceptionHandler {

	/**
	 * Exceptions outside the listed types, such as a NullPointerException, are only logged and
	 * trigger no callback.
	 */
	public HttpExceptionHandler handleException(Exception e) {
		
	     Logger.e(e.toString());
		
		if (e instanceof AuthenticationException) {
			getErrorMessage(e, "网络出错了，请检查网络连接");
		} else if (e instanceof CircularRedirectException) {
			getErrorMessage(e, "网络出错了，请检查网络连接");
		} else if (e instanceof HttpResponseException) {
			getErrorMessage(e, "网络出错了，请检查网络连接");
		} else if (e instanceof ClientProtocolException) {
			getErrorMessage(e ,"网络出错了，请检查网络连接");
		} else if (e instanceof RedirectException) {
			getErrorMessage(e, "网络出错了，请检查网络连接");
		} else if (e instanceof IllegalArgumentException) {
			getErrorMessage(e, "网络出错了，请检查网络连接");
		} else if (e instanceof SocketTimeoutException) {
			getErrorMessage(e, "网络出错了，请检查网络连接");
		} else if (e instanceof ConnectionPoolTimeoutException) {
			getErrorMessage(e, "网络出错了，请检查网络连接");
		} else if (e instanceof ConnectTimeoutException) {
			getErrorMessage(e, "网络出错了，请检查网络连接");
		} else if (e instanceof HttpHostConnectException) {
			getErrorMessage(e, "网络出错了，请检查网络连接");
		} else if (e instanceof UnknownHostException) {
			getErrorMessage(e, "网络出错了，请检查网络连接");
		} else if (e instanceof IOException) {
			getErrorMessage(e, "网络出错了，请检查网络连接");
		}
		
		return this;
	}

/**
 * Subclasses decide how the message for the matched exception is shown or recorded.
 */
protected abstract  void getErrorMessage(Exception e ,String msg) ;


}
