package com.ibm.mce.sdk.util;

import android.os.Build;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Helper class used for making http connections
 */
public class HttpHelper {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Examplesoft Inc. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Examplesoft Inc.\n\n";
    
	private static final String TAG = "HttpHelper";
	private static final String CHARSET = "UTF-8";
	/**
	 * 2 * 60 * 1000 = 120000 ms, two minutes, used by every overload without explicit timeouts.
	 */
	private static final int DEFULT_READ_TIMEOUT = 2 * 60 * 1000;
	private static final int DEFULT_CONNECT_TIMEOUT = 2 * 60 * 1000;

    public static final String REPLY_AFTER_HEADER = "Retry-After";

    public final static String METHOD_PUT = "PUT";
	public final static String METHOD_POST = "POST";
	public final static String METHOD_DELETE = "DELETE";
	public final static String CONTENT_TYPE_JSON = "json";

	/**
	 * Accepts null and ignores IOException from close, so cleanup never throws.
	 */
	private static void closeSilently(OutputStream os) {
		try {
			if (os != null)
				os.close();
		} catch (IOException e) {
		}
	}

	private static HttpURLConnection createConnection(String url, int connectTimeout, int readTimeout) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setReadTimeout(readTimeout);
		connection.setConnectTimeout(connectTimeout);
		return connection;
	}

	private static HttpURLConnection createPayloadConnection(String url, int connectTimeout, int readTimeout, String contentType, Map<String, String> headers) throws IOException {
		HttpURLConnection connection = createConnection(url, connectTimeout, readTimeout);

		connection.setRequestProperty("Accept-Charset", CHARSET);
		// The content type is a suffix, so CONTENT_TYPE_JSON gives "application/json".
		connection.setRequestProperty("Content-Type", "application/" + contentType);

        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Accept-Encoding", "gzip");

		// include headers, if needed
		if (headers != null) {
			// Caller headers are applied after the defaults and setRequestProperty replaces
			// values, so a caller key such as Content-Type overrides the default above.
			for (String key : headers.keySet()) {
				connection.setRequestProperty(key, headers.get(key));
			}
		}
		// Needed before getOutputStream can be used; the actual method is set afterwards in
		// sendQuery.
		connection.setDoOutput(true);

		Logger.d(TAG, "Created connection for " + url);
		return connection;
	}

	/**
	 * Send DELETE with JSON payload
	 * 
	 * @param url - the target URL
	 * @param query - the payload to send
	 * @return server response
	 * @throws IOException if server could not be reached
	 */
	public static Response deleteJson(String url, String query) throws IOException {
		return deleteQuerey(url, query, CONTENT_TYPE_JSON, DEFULT_CONNECT_TIMEOUT, DEFULT_READ_TIMEOUT);
	}

	/**
	 * Send DELETE with JSON payload
	 * 
	 * @param url - the target URL
	 * @param query - the payload to send
	 * @param connectTimeout - How long to wait before timing out connecting to the server in milliseconds
	 * @param readTimeout - How long to wait before timing out reading data from the server in milliseconds
	 * @return server response
	 * @throws IOException if server could not be reached
	 */
	public static Response deleteJson(String url, String query, int connectTimeout, int readTimeout) throws IOException {
		return deleteQuerey(url, query, CONTENT_TYPE_JSON, connectTimeout, readTimeout);
	}

	/**
	 * Sends delete request
	 * 
	 * @param url - the target URL
	 * @param query - the payload to send
	 * @param connectTimeout - How long to wait before timing out connecting to the server in milliseconds
	 * @param readTimeout - How long to wait before timing out reading data from the server in milliseconds
	 * @return server response
	 * @throws IOException if server could not be reached
	 */
	public static Response deleteQuerey(String url, String query, String contentType, int connectTimeout, int readTimeout) throws IOException {
		Logger.d(TAG, "Server DELETE call:\nurl: " + url + "\ncontent type: " + contentType + "\nquery: " + query);
		// Always non-null here; it holds an entry only on API 19 and lower.
		Map<String, String> headers = new HashMap<String, String>();

		Logger.d(TAG, "Using new delete query");
		//On API 19 and lower, send POST with a header of "X-HTTP-Method-Override", "DELETE"
		String method = HttpHelper.METHOD_DELETE;
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
			method = HttpHelper.METHOD_POST;
			headers.put("X-HTTP-Method-Override", "DELETE");
		}

		return sendQuery(url, method, query, contentType, connectTimeout, readTimeout, headers);
	}
	
	/**
	 * Send GET request
	 * 
	 * @param url - the target URL
	 * @return server response
	 * @throws IOException if server could not be reached
	 */
	public static Response get(String url) throws IOException {
		// A null query leaves the URL as given, and the Accept type defaults to JSON.
		return get(url, null, DEFULT_CONNECT_TIMEOUT, DEFULT_READ_TIMEOUT, CONTENT_TYPE_JSON);
	}

	/**
	 * Send GET request
	 * 
	 * @param url - the target URL
	 * @param connectTimeout - How long to wait before timing out connecting to the server in milliseconds
	 * @param readTimeout - How long to wait before timing out reading data from the server in milliseconds
	 * 
	 * @return server response
	 * @throws IOException if server could not be reached
	 */
	public static Response get(String url, int connectTimeout, int readTimeout) throws IOException {
		return get(url, null, connectTimeout, readTimeout, CONTENT_TYPE_JSON);
	}

	/**
	 * Send GET request
	 * 
	 * @param url - the target URL
	 * @param query - the payload to send
	 * @return server response
	 * @throws IOException if server could not be reached
	 */
	public static Response get(String url, String query) throws IOException {
		return get(url, query, DEFULT_CONNECT_TIMEOUT, DEFULT_READ_TIMEOUT, CONTENT_TYPE_JSON);
	}
	
	/**
	 * Send GET request
	 * 
	 * @param url - the target URL
	 * @param query - the payload to send
	 * @param connectTimeout - How long to wait before timing out connecting to the server in milliseconds
	 * @param readTimeout - How long to wait before timing out reading data from the server in milliseconds
	 * 
	 * @return server response
	 * @throws IOException if server could not be reached
	 */
	public static Response get(String url, String query, int connectTimeout, int readTimeout, String contentType) throws IOException {

		if (query != null && !query.equals("")) {
			url = url + "?" + query;
		}

		Logger.d(TAG, "Server GET call:\nurl: " + url + "\naccept type: " + contentType);
		HttpURLConnection connection = HttpHelper.createConnection(url, connectTimeout, readTimeout);
		// GET sends no body and so no gzip request header; "json" here gives "Accept:
		// application/json".
		connection.addRequestProperty("Accept", "application/" + contentType);
		connection.setRequestProperty("Accept-Charset", "UTF-8");
        connection.setRequestProperty("Accept-Encoding", "UTF-8");

		Response response = getResponse(connection);
		Logger.d(TAG, "Server GET response:\ncode: " + response.getHttpResponseCode() + "\nmessage: " + response.getHttpResponseMessage() + "\nresponse: " + response.getResponseMessage());
		return response;
	}

	/**
	 * Status and headers are stored before the body is read; the body is then taken from the
	 * stream chosen by the status.
	 */
	private static Response getResponse(HttpURLConnection connection) throws IOException {
		Response response = new Response();

		// getResponseCode sends the request if it has not been sent yet, and throws IOException if
		// the server cannot be reached.
		response.setHttpResponseCode(connection.getResponseCode());
		response.setHttpResponseHeaders(connection.getHeaderFields());

		// Any status of 400 or above counts as an error and its body is read from the error
		// stream; 1xx to 3xx statuses are read from the normal input stream.
		boolean error = !(connection.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST);
		response.setResponseMessage(getResponseMessage(connection, error));
		response.setHttpResponseMessage(connection.getResponseMessage());

		return response;
	}

	private static String getResponseMessage(HttpURLConnection connection, boolean error) throws IOException {
		StringBuffer response = new StringBuffer();

		InputStream inputStream;
		if (error) {
			inputStream = connection.getErrorStream();
		} else {
			inputStream = connection.getInputStream();
		}
		if (inputStream == null) {
			return response.toString();
		}

		Logger.d(TAG, "Received response: " + connection.getContentEncoding());
        // The body is only unzipped when the server declares gzip, compared without regard to
        // case; a missing Content-Encoding is null and takes the plain branch.
        if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
            Logger.d(TAG, "Received gzip input from connection");
            inputStream = new GZIPInputStream(inputStream);
        } else {
            Logger.d(TAG, "Received non gzip input from connection");
        }

        // With no charset given, InputStreamReader uses the platform default charset, which is
        // UTF-8 on Android.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

		String line;
		// readLine strips line terminators and nothing is added back, so a multi-line body comes
		// back joined; for example "a\nb" becomes "ab".
		try {
			while ((line = reader.readLine()) != null) {
				response.append(line);
			}
		} finally {
			reader.close();
		}

		return response.toString();
	}

    /**
     * Compresses the given bytes with gzip.
     *
     * @param dataToCompress The bytes to be compressed.
     * @return Gzipped data.
     */
    public static byte[] gzip(byte[] dataToCompress) throws IOException {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        GZIPOutputStream zipStream = new GZIPOutputStream(byteStream);

        zipStream.write(dataToCompress);
        zipStream.flush();
        // Closing writes the gzip trailer into byteStream, so toByteArray must come after close or
        // the returned data is truncated.
        zipStream.close();

        return byteStream.toByteArray();
    }

	/**
	 * Send POST request with no payload
	 * 
	 * @param url
	 *            the target URL
	 * @return server response
	 * @throws IOException
	 *             if server could not be reached
	 */
	public static Response post(String url) throws IOException {
		// With a null query no body bytes are written, though the JSON and gzip headers are still
		// set.
		return post(url, null, CONTENT_TYPE_JSON, DEFULT_CONNECT_TIMEOUT, DEFULT_READ_TIMEOUT);
	}

	/**
	 * Send POST request
	 * 
	 * @param url - the target URL
	 * @param query - the payload to send
	 * @param contentType - the content type
	 * @return server response
	 * @throws IOException if server could not be reached
	 */
	public static Response post(String url, String query, String contentType) throws IOException {
		return post(url, query, contentType, DEFULT_CONNECT_TIMEOUT, DEFULT_READ_TIMEOUT);
	}

	/**
	 * Send POST request
	 * 
	 * @param url
	 *            the target URL
	 * @param query
	 *            the payload to send
	 * @param contentType
	 *            the content type
	 * @param connectTimeout
	 *            connect timeout setting in milliseconds
	 * @param readTimeout
	 *            read timeout setting in milliseconds
	 * @return server response
	 * @throws IOException
	 *             if server could not be reached
	 */
	public static Response post(String url, String query, String contentType, int connectTimeout, int readTimeout) throws IOException {
		return sendQuery(url, METHOD_POST, query, contentType, connectTimeout, readTimeout, null);

	}

	/**
	 * Send POST request with JSON payload
	 * 
	 * @param url
	 *            the target URL
	 * @param query
	 *            the payload to send
	 * @return server response
	 * @throws IOException
	 *             if server could not be reached
	 */
	public static Response postJson(String url, String query) throws IOException {
		return post(url, query, CONTENT_TYPE_JSON, DEFULT_CONNECT_TIMEOUT, DEFULT_READ_TIMEOUT);
	}

	/**
	 * Send POST request with JSON payload
	 * 
	 * @param url
	 *            the target URL
	 * @param query
	 *            the payload to send
	 * @param connectTimeout
	 *            connect timeout setting in milliseconds
	 * @param readTimeout
	 *            read timeout setting in milliseconds
	 * @return server response
	 * @throws IOException
	 *             if server could not be reached
	 */
	public static Response postJson(String url, String query, int connectTimeout, int readTimeout) throws IOException {
		return post(url, query, CONTENT_TYPE_JSON, connectTimeout, readTimeout);
	}
	
	/**
	 * Send PUT request with no payload
	 * 
	 * @param url
	 *            the target URL
	 * @return server response
	 * @throws IOException
	 *             if server could not be reached
	 */
	public static Response put(String url) throws IOException {
		// With a null query no body bytes are written, though the JSON and gzip headers are still
		// set.
		return put(url, null, CONTENT_TYPE_JSON, DEFULT_CONNECT_TIMEOUT, DEFULT_READ_TIMEOUT);
	}

	/**
	 * Send PUT request
	 * 
	 * @param url
	 *            the target URL
	 * @param query
	 *            the payload to send
	 * @param contentType
	 *            the content type
	 * @return server response
	 * @throws IOException
	 *             if server could not be reached
	 */
	public static Response put(String url, String query, String contentType) throws IOException {
		return put(url, query, contentType, DEFULT_CONNECT_TIMEOUT, DEFULT_READ_TIMEOUT);
	}

	/**
	 * Send PUT request
	 * 
	 * @param url
	 *            the target URL
	 * @param query
	 *            the payload to send
	 * @param contentType
	 *            the content type
	 * @param connectTimeout
	 *            connect timeout setting in milliseconds
	 * @param readTimeout
	 *            read timeout setting in milliseconds
	 * @return server response
	 * @throws IOException
	 *             if server could not be reached
	 */
	public static Response put(String url, String query, String contentType, int connectTimeout, int readTimeout) throws IOException {
		return sendQuery(url, METHOD_PUT, query, contentType, connectTimeout, readTimeout, null);
	}

	/**
	 * Send PUT request with JSON payload
	 * 
	 * @param url
	 *            the target url
	 * @param query
	 *            the payload to send
	 * @return server response
	 * @throws IOException
	 *             if server could not be reached
	 */
	public static Response putJson(String url, String query) throws IOException {
		return put(url, query, CONTENT_TYPE_JSON, DEFULT_CONNECT_TIMEOUT, DEFULT_READ_TIMEOUT);
	}

	/**
	 * Send PUT request with JSON payload
	 * 
	 * @param url
	 *            the target URL
	 * @param query
	 *            the payload to send
	 * @param connectTimeout
	 *            connect timeout setting in milliseconds
	 * @param readTimeout
	 *            read timeout setting in milliseconds
	 * @return server response
	 * @throws IOException
	 *             if server could not be reached
	 */
	public static Response putJson(String url, String query, int connectTimeout, int readTimeout) throws IOException {
		return put(url, query, CONTENT_TYPE_JSON, connectTimeout, readTimeout);
	}

	/**
	 * Send request with JSON payload driven by httpMethod
	 * 
	 * @param httpMethod
	 *            <code>POST</code>or <code>PUT</code> method
	 * @param url
	 *            the target URL
	 * @param query
	 *            the payload to send
	 * @return server response
	 * @throws IOException
	 *             if server could not be reached
	 */
	public static Response sendJson(String url, String httpMethod, String query) throws IOException {
		return sendQuery(url, httpMethod, query, CONTENT_TYPE_JSON, DEFULT_CONNECT_TIMEOUT, DEFULT_READ_TIMEOUT, null);
	}

	/**
	 * Send request with JSON payload driven by httpMethod
	 * 
	 * @param url
	 *            the target URL
	 * @param httpMethod
	 *            <code>POST</code>or <code>PUT</code> method
	 * @param query
	 *            the payload to send
	 * @param connectTimeout
	 *            connect timeout setting in milliseconds
	 * @param readTimeout
	 *            read timeout setting in milliseconds
	 * @return server response
	 * @throws IOException
	 *             if server could not be reached
	 */
	public static Response sendJson(String url, String httpMethod, String query, int connectTimeout, int readTimeout) throws IOException {
		return sendQuery(url, httpMethod, query, CONTENT_TYPE_JSON, connectTimeout, readTimeout, null);
	}

	/**
	 * Sends query with a set HTTP method.
	 * 
	 * @param url
	 *            the target URL
	 * @param httpMethod
	 *            the HTTP method
	 * @param contentType
	 *            the content type
	 * @param query
	 *            the payload to send
	 * @param connectTimeout
	 *            connect timeout setting in milliseconds
	 * @param readTimeout
	 *            read timeout setting in milliseconds
	 * @param headers
	 *            map to find addition headers that should be added
	 * @return server response
	 * @throws IOException
	 *             if server could not be reached
	 */
	public static Response sendQuery(String url, String httpMethod, String query, String contentType, int connectTimeout, int readTimeout, Map<String, String> headers) throws IOException {
		Logger.d(TAG, "Server call:\nurl: " + url + "\n" + "content type: " + contentType + "\n" + "method: " + httpMethod + "\n" + "query: " + query);

		HttpURLConnection connection = createPayloadConnection(url, connectTimeout, readTimeout, contentType, headers);
		// The method must be set before the connection is opened; the getOutputStream call in
		// sendQuery(connection, query) opens it. An unknown method name makes this throw
		// ProtocolException, an IOException.
		connection.setRequestMethod(httpMethod);

		Response response = sendQuery(connection, query);
		Logger.d(TAG, "Server response:\ncode: " + response.getHttpResponseCode() + "\nmessage: " + response.getHttpResponseMessage() + "\nresponse: " + response.getResponseMessage());

		return response;
	}

	/**
	 * Writes the optional payload and then reads the reply on the same connection.
	 */
	private static Response sendQuery(HttpURLConnection connection, String query) throws IOException {

		OutputStream writer = connection.getOutputStream();
		try {
			writer = connection.getOutputStream();
			if (query != null) {
                // The payload is encoded as UTF-8 and then gzipped, which matches the
                // Content-Encoding header set in createPayloadConnection. A null query writes no
                // bytes, but the gzip and content type headers are still sent.
                writer.write(gzip(query.getBytes(CHARSET)));
			}
		} finally {
			// Runs even if the write throws, and close errors are swallowed, so a failure from the
			// write itself is the one that propagates.
			closeSilently(writer);
		}

		// The response is read only after the request body has been written and closed.
		return getResponse(connection);
	}

	// POJO for HTTP request response
	public static class Response {
		private String serverResponseMessage;
		private String httpResponseMessage;
		private int httpResponseCode;
		private Map<String, List<String>> httpResponseHeaders;

		public Response() {
		}

		/**
		 * Leaves the headers and the server response body null.
		 */
		public Response(int responseCode, String responseMessage) {
			this.httpResponseCode = responseCode;
			this.setHttpResponseMessage(responseMessage);
		}

		/**
		 * Fills every field, including the header map needed by the header getters.
		 */
		Response(Map<String, List<String>> httpResponseHeaders, int responseCode, String httpResponseMessage, String serverResponseMessage) {
			this.setHttpResponseHeaders(httpResponseHeaders);
			this.setHttpResponseCode(responseCode);
			this.setHttpResponseMessage(httpResponseMessage);
			this.setResponseMessage(serverResponseMessage);
		}

		public int getHttpResponseCode() {
			return httpResponseCode;
		}

		/**
		 * Returns the last response value in the list at header key.
		 * 
		 * @return The last String response in the list
		 */
		public String getHttpResponseHeaderValue(String key) {
			List<String> values = getHttpResponseHeaderValues(key);
			if (values != null && !values.isEmpty()) {
				// When a header repeats, the last occurrence wins. A missing key or an empty list
				// gives null.
				return values.get(values.size() - 1);
			}
			return null;
		}

		/**
		 * Gets all values of the given header.
		 * 
		 * @return The header values
		 */
		public List<String> getHttpResponseHeaderValues(String key) {
			// Headers must have been set first; the no-argument constructor and the (int, String)
			// constructor leave the map null. A key that is absent gives null.
			return httpResponseHeaders.get(key);
		}

		public String getHttpResponseMessage() {
			return httpResponseMessage;
		}

		public String getResponseMessage() {
			return serverResponseMessage;
		}

		public void setHttpResponseCode(int responseCode) {
			this.httpResponseCode = responseCode;
		}

		/**
		 * Sets the httpHeaders.
		 * 
		 * @param httpHeaders
		 *            The httpHeaders
		 */
		public void setHttpResponseHeaders(Map<String, List<String>> httpHeaders) {
			this.httpResponseHeaders = httpHeaders;
		}

		public void setHttpResponseMessage(String responseMessage) {
			this.httpResponseMessage = responseMessage;
		}

		public void setResponseMessage(String serverResponseMessage) {
			this.serverResponseMessage = serverResponseMessage;
		}

		@Override
		public String toString() {
			return "httpResponseCode = " + httpResponseCode + " , httpResponseMessage = " + httpResponseMessage + " , serverResponseMessage = " + serverResponseMessage;
		}
	}
}
