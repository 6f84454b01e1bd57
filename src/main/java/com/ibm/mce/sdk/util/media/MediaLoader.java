/*
 * Downloads images over HTTP(S), decodes them at a reduced size when a target size is given,
 * caches them and reports the result to a callback. loadImage queues work on one background
 * thread, and loadImageInCurrentThread checks the MediaManager image cache before calling
 * getBitmapFromURL on a miss. getBitmapFromURL makes two requests: the first reads only the image
 * bounds to pick a power-of-two sample size, and the second decodes the full image at that size.
 * Each request runs open, connect and getInputStream, in that order, through advice methods that
 * share a network beacon through the MPInterceptDelegate registry. The beacon is registered under
 * the URL, rekeyed to the connection, then either wrapped around the stream or processed. Failures
 * inside these calls are reported to the exception aspects and then rethrown unchanged.
 */
package com.ibm.mce.sdk.util.media;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import co.ralbevio.mobile.push.sdk.api.MediaManager;
import com.ibm.mce.sdk.util.Logger;
import com.dalnonex.mpulse.android.aspects.URLAspect;
import com.dalnonex.mpulse.android.aspects.URLConnectionAspect;
import com.dalnonex.mpulse.android.aspects.URLConnectionExceptionsAspect;
import com.dalnonex.mpulse.android.beacons.MPApiNetworkRequestBeacon;
import com.dalnonex.mpulse.android.intercept.MPInterceptDelegate;
import com.dalnonex.mpulse.android.intercept.MPInterceptInputStream;
import com.dalnonex.mpulse.android.MPLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;


public class MediaLoader {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Acme Corp. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Corp.\n\n";
	
	// Static join point parts of the network calls instrumented by mPulse
	private static JoinPoint.StaticPart openConnectionForDownloadPart;
	private static JoinPoint.StaticPart connectForDownloadPart;
	private static JoinPoint.StaticPart streamForDownloadPart;
	/**
	 * The size parts describe the same three calls as the download parts, so each request path
	 * builds its join points from its own set of static parts.
	 */
	private static JoinPoint.StaticPart openConnectionForSizePart;
	private static JoinPoint.StaticPart connectForSizePart;
	private static JoinPoint.StaticPart streamForSizePart;

	static {
		// The static block runs before LOAD_EXECUTOR is initialised and before any method can run,
		// so every static part is non-null by the time a load starts.
		initJoinPointParts();
	}
	
	/**
	 * One worker thread means loads run one at a time in submission order, so a slow download
	 * delays every image queued after it.
	 */
	private static final Executor LOAD_EXECUTOR = Executors.newSingleThreadExecutor();

	private static void initJoinPointParts() {
		Factory factory = new Factory("<Unknown>", MediaLoader.class);
		// Each part describes a method-call site; Factory.makeJP later pairs a part with the real
		// target object (URL or connection) for one call.
		openConnectionForDownloadPart = factory.makeSJP("method-call",
factory.makeMethodSig("1", "openConnection", "java.net.URL", "", "", "java.io.IOException", "java.net.URLConnection"), 0);
		connectForDownloadPart = factory.makeSJP("method-call",
factory.makeMethodSig("401", "connect", "java.net.HttpURLConnection", "", "", "java.io.IOException", "void"), 0);
		streamForDownloadPart = factory.makeSJP("method-call",
factory.makeMethodSig("1", "getInputStream", "java.net.HttpURLConnection", "", "", "java.io.IOException",
				"java.io.InputStream"), 0);
		openConnectionForSizePart = factory.makeSJP("method-call",
factory.makeMethodSig("1", "openConnection", "java.net.URL", "", "", "java.io.IOException", "java.net.URLConnection"), 0);
		connectForSizePart = factory.makeSJP("method-call",
factory.makeMethodSig("401", "connect", "java.net.HttpURLConnection", "", "", "java.io.IOException", "void"), 0);
		streamForSizePart = factory.makeSJP("method-call",
factory.makeMethodSig("1", "getInputStream", "java.net.HttpURLConnection", "", "", "java.io.IOException",
				"java.io.InputStream"), 0);
	}
	
	// Plain network calls; failures are reported to the mPulse exceptions aspect
	private static final InputStream streamForSize(HttpURLConnection conn, JoinPoint joinPoint) {
		try {
			// The inner catch reports a failed getInputStream to the exceptions aspect with this
			// call's join point, then rethrows. The outer catch passes it through rethrow, so a
			// checked IOException leaves without a throws clause.
			try {
				return conn.getInputStream();
			} catch (Exception e) {
				URLConnectionExceptionsAspect.aspectOf()
						.URLConnectionExceptionHandling_after(e,
						joinPoint);
				throw e;
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Same reporting pattern as streamForSize, used only by the download request's stream advice.
	 */
	private static final InputStream streamForDownload(HttpURLConnection conn, JoinPoint joinPoint) {
		try {
			try {
				return conn.getInputStream();
			} catch (Exception e) {
				URLConnectionExceptionsAspect.aspectOf()
						.URLConnectionExceptionHandling_after(e,
						joinPoint);
				throw e;
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Reports a failed connect() to the exceptions aspect, then rethrows it unchanged through
	 * rethrow.
	 */
	private static final void connectForSize(HttpURLConnection conn, JoinPoint joinPoint) {
		try {
			try {
				conn.connect();
				return;
			} catch (Exception e) {
				URLConnectionExceptionsAspect.aspectOf()
						.URLConnectionExceptionHandling_after(e,
						joinPoint);
				throw e;
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Same as connectForSize, called only from the download request's connect advice.
	 */
	private static final void connectForDownload(HttpURLConnection conn, JoinPoint joinPoint) {
		try {
			try {
				conn.connect();
				return;
			} catch (Exception e) {
				URLConnectionExceptionsAspect.aspectOf()
						.URLConnectionExceptionHandling_after(e,
						joinPoint);
				throw e;
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Failures here are not reported in this method; the catch around the open advice in
	 * calculateInSampleSize reports them through URLAspect.
	 */
	private static final URLConnection openConnectionForSize(URL url, JoinPoint joinPoint) {
		try {
			return url.openConnection();
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Failures are reported by the catch around the open advice in getBitmapFromURL, not here.
	 */
	private static final URLConnection openConnectionForDownload(URL url, JoinPoint joinPoint) {
		try {
			return url.openConnection();
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Note: this must be called from a non-UI thread
	 * 
	 * @param imageUrlString
	 * @param desiredWidth
	 * @param desiredHeight
	 * @return the sample size to decode the image with
	 * @throws IOException
	 */
	private static int calculateInSampleSize(String imageUrlString, int desiredWidth, int desiredHeight) throws IOException {
		// Get just the image dimensions first
		
		URL url = new URL(imageUrlString);
		
		// Network calls are routed through the mPulse advice
		JoinPoint openJoinPoint = Factory.makeJP(openConnectionForSizePart, null, url);
		URLConnection conn;
		try {
			// The advice registers a beacon before opening. If opening throws, the catch reports
			// it to URLAspect and rethrows it, so an IOException still reaches getBitmapFromURL's
			// handler.
			conn = MediaLoader_openConnectionForSizeWithAdvice(url, openJoinPoint, URLAspect.aspectOf(), null, openJoinPoint);
		} catch (Exception e) {
			URLAspect.aspectOf().URL_openConnection_after(e, openJoinPoint);
			throw e;
		}
		((HttpURLConnection)conn).setDoInput(true);
		((HttpURLConnection)conn).setInstanceFollowRedirects(true);
		// The casts require an HTTP(S) connection. Any other URLConnection throws
		// ClassCastException, which getBitmapFromURL catches along with IOException.
		JoinPoint connectJoinPoint = Factory.makeJP(connectForSizePart, null, conn);
		// bitmapStream starts null so the finally block closes only a stream that was actually
		// obtained, while disconnect runs even when connect itself fails.
		InputStream bitmapStream = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		try {
		// connect must come before the stream advice. Both look up the beacon by this connection
		// object, which the open advice made its key.
		MediaLoader_connectForSizeWithAdvice((HttpURLConnection)conn, connectJoinPoint, URLConnectionAspect.aspectOf(), null, connectJoinPoint);
		
		JoinPoint streamJoinPoint = Factory.makeJP(streamForSizePart, null, conn);
		bitmapStream = MediaLoader_streamForSizeWithAdvice((HttpURLConnection)conn, streamJoinPoint,
				URLConnectionAspect.aspectOf(), null, streamForSizePart, streamJoinPoint);
		
		
		// With inJustDecodeBounds set, decodeStream only fills outWidth and outHeight and
		// allocates no pixels; its return value is ignored here.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(bitmapStream, null, options);//decode an input stream
		} finally {
			if (bitmapStream != null) {
				bitmapStream.close();
			}
			((HttpURLConnection)conn).disconnect();
		}
		
		// Scale down if too large
		int scale = 1;
		
		// loadImageInCurrentThread passes -1 for both sides when no dimensions were given, which
		// leaves scale at 1 and decodes at full size.
		if (desiredHeight != -1 && desiredWidth != -1) {
			int max;
			int min;
			
			// A taller-than-wide request compares the longer image side to desiredHeight and the
			// shorter side to desiredWidth. Otherwise the pairing is swapped: the shorter side
			// goes against desiredHeight and the longer against desiredWidth.
			if (desiredHeight > desiredWidth) {
				max = Math.max(options.outHeight, options.outWidth);
				min = Math.min(options.outHeight, options.outWidth);
			}
			else {
				max = Math.min(options.outHeight, options.outWidth);
				min = Math.max(options.outHeight, options.outWidth);
			}
			
			if (max > desiredHeight || min > desiredWidth) {
				int halfMax = max / 2;
				int halfMin = min / 2;
				
				// Double the scale while both halved sides still exceed the requested size
				while ((halfMax / scale) > desiredHeight
						&& (halfMin / scale) > desiredWidth) {
					scale *= 2;
				}
			}
		}
		
		// Always a power of two, at least 1, used as inSampleSize for the real decode.
		return scale;
	}
	
	// Advice for UrlConnection_Streams
	private static final InputStream MediaLoader_streamForSizeWithAdvice(HttpURLConnection conn, JoinPoint joinPoint, URLConnectionAspect ajc$aspectInstance, AroundClosure ajc$aspectBinding, JoinPoint.StaticPart ajsp, JoinPoint thisJoinPoint) {
		
		MPLog.trace("URLConnectionAspect", ("[Aspect] around() : URLConnection_streams(): " + thisJoinPoint.getSignature().toString()));
		
		// The join point was made with conn as its target, which is the object
		// switchKeyForUnfinishedBeacon stored the beacon under.
		URLConnection connection = (URLConnection)thisJoinPoint.getTarget();
		// The lookup happens before the stream is opened. If streamForSize throws, the exception
		// leaves this method and none of the beacon handling below runs.
		MPApiNetworkRequestBeacon beacon = MPInterceptDelegate.sharedInstance().getUnfinishedBeaconForKey(connection);
		
		// Invoke target method
		MPLog.debug("URLConnectionAspect", ("URLConnection Stream accessed: " + ajsp.getSignature().toString()));
		InputStream inputStream = streamForSize(conn, joinPoint);
		
		if (beacon == null) {
			//--------------------------------------------------------------------------
			// No beacon for this connection in the interceptor
			//--------------------------------------------------------------------------
			return inputStream;
		}
		else if (inputStream != null) {
			//--------------------------------------------------------------------------
			// Hand the beacon over to a stream wrapper
			//--------------------------------------------------------------------------
			MPInterceptDelegate.sharedInstance().removeUnfinishedBeaconForKey(connection);
			// The beacon leaves the unfinished registry and travels with the wrapper, so the
			// caller reads from and closes the wrapper rather than the raw stream.
			return new MPInterceptInputStream(inputStream, beacon);
		}
		else {
			//--------------------------------------------------------------------------
			// No stream, so process the beacon right away
			//--------------------------------------------------------------------------
			MPInterceptDelegate.sharedInstance().processBeacon(beacon, connection);
		}
		
		// Reached only when getInputStream returned null, after the beacon has already been
		// processed.
		return inputStream;
	}

	// Advice for UrlConnection_Streams
	private static final InputStream MediaLoader_streamForDownloadWithAdvice(HttpURLConnection conn, JoinPoint joinPoint, URLConnectionAspect ajc$aspectInstance, AroundClosure ajc$aspectBinding, JoinPoint.StaticPart ajsp, JoinPoint thisJoinPoint) {
		
		// Same beacon handoff as MediaLoader_streamForSizeWithAdvice, applied to the download
		// request's connection.
		MPLog.trace("URLConnectionAspect", ("[Aspect] around() : URLConnection_streams(): " + thisJoinPoint.getSignature().toString()));
		
		URLConnection connection = (URLConnection)thisJoinPoint.getTarget();
		MPApiNetworkRequestBeacon beacon = MPInterceptDelegate.sharedInstance().getUnfinishedBeaconForKey(connection);

		// Invoke target method
		MPLog.debug("URLConnectionAspect", ("URLConnection Stream accessed: " + ajsp.getSignature().toString()));
		InputStream inputStream = streamForDownload(conn, joinPoint);
		
		if (beacon == null) {
			//--------------------------------------------------------------------------
			// No beacon for this connection in the interceptor
			//--------------------------------------------------------------------------
			return inputStream;
		}
		else if (inputStream != null) {
			//--------------------------------------------------------------------------
			// Hand the beacon over to a stream wrapper
			//--------------------------------------------------------------------------
			MPInterceptDelegate.sharedInstance().removeUnfinishedBeaconForKey(connection);
			return new MPInterceptInputStream(inputStream, beacon);
		}
		else {
			//--------------------------------------------------------------------------
			// No stream, so process the beacon right away
			//--------------------------------------------------------------------------
			MPInterceptDelegate.sharedInstance().processBeacon(beacon, connection);
		}

		return inputStream;
	}

	// Advice for UrlConnection_Connect
	private static final void MediaLoader_connectForDownloadWithAdvice(HttpURLConnection conn, JoinPoint joinPoint, URLConnectionAspect ajc$aspectInstance, AroundClosure ajc$aspectBinding, JoinPoint thisJoinPoint) {
		
		// Trace around advices
		MPLog.trace("URLConnectionAspect", ("[Aspect] around() : URLConnection_connect(): " + thisJoinPoint.getSignature().toString()));
		
		// Get beacon from interceptor
		MPApiNetworkRequestBeacon beacon = MPInterceptDelegate.sharedInstance().getUnfinishedBeaconForKey(thisJoinPoint.getTarget());
		
		// Invoke target method
		connectForDownload(conn, joinPoint);
	}

	// Advice for UrlConnection_Connect
	private static final void MediaLoader_connectForSizeWithAdvice(HttpURLConnection conn, JoinPoint joinPoint, URLConnectionAspect ajc$aspectInstance, AroundClosure ajc$aspectBinding, JoinPoint thisJoinPoint) {
		
		// Trace around advices
		MPLog.trace("URLConnectionAspect", ("[Aspect] around() : URLConnection_connect(): " + thisJoinPoint.getSignature().toString()));
		
		// Get beacon from interceptor
		MPApiNetworkRequestBeacon beacon = MPInterceptDelegate.sharedInstance().getUnfinishedBeaconForKey(thisJoinPoint.getTarget());
		
		// Invoke target method
		connectForSize(conn, joinPoint);

	}

	// Advice for URL_openConnection
	private static final URLConnection MediaLoader_openConnectionForDownloadWithAdvice(URL url, JoinPoint joinPoint, URLAspect ajc$aspectInstance, AroundClosure ajc$aspectBinding, JoinPoint thisJoinPoint)  {
		
		// Trace around advices
		MPLog.trace("URLAspect", ("[Aspect] around () : URL_openConnection(): " + thisJoinPoint.getSignature().toString()));
		
		// Register a new unfinished beacon for this URL
		MPApiNetworkRequestBeacon beacon = new MPApiNetworkRequestBeacon((URL)thisJoinPoint.getTarget());
		// The beacon is first keyed by the URL because no connection exists yet. After opening,
		// the key is switched to the returned connection so the connect and stream advice can find
		// it.
		MPInterceptDelegate.sharedInstance().addUnfinishedBeacon(((URL)thisJoinPoint.getTarget()), beacon);
		
		// Invoke target method
		URLConnection $_url_conn = openConnectionForDownload(url, joinPoint);
		
		// Update association key for unfinished beacon in interceptor
		MPInterceptDelegate.sharedInstance().switchKeyForUnfinishedBeacon(((URL)thisJoinPoint.getTarget()), $_url_conn);
		
		// Callers must pass this same connection object to the connect and stream advice, since it
		// is now the beacon's key.
		return $_url_conn;
	}

	// Advice for URL_openConnection
	private static final URLConnection MediaLoader_openConnectionForSizeWithAdvice(URL url, JoinPoint joinPoint, URLAspect ajc$aspectInstance, AroundClosure ajc$aspectBinding, JoinPoint thisJoinPoint)  {
		
		// Trace around advices
		MPLog.trace("URLAspect", ("[Aspect] around () : URL_openConnection(): " + thisJoinPoint.getSignature().toString()));
		
		// Register a new unfinished beacon for this URL
		MPApiNetworkRequestBeacon beacon = new MPApiNetworkRequestBeacon((URL)thisJoinPoint.getTarget());
		// Same registration and rekeying as the download path, for the bounds-only request.
		MPInterceptDelegate.sharedInstance().addUnfinishedBeacon(((URL)thisJoinPoint.getTarget()), beacon);
		
		// Invoke target method
		URLConnection $_url_conn = openConnectionForSize(url, joinPoint);
		
		// Update association key for unfinished beacon in interceptor
		MPInterceptDelegate.sharedInstance().switchKeyForUnfinishedBeacon(((URL)thisJoinPoint.getTarget()), $_url_conn);
		
		return $_url_conn;
	}

	/**
	 * Returns at once. The work and the callback both run on the single loader thread, not on the
	 * caller's thread.
	 */
	public static void loadImage(final String url, final Point requiredDimensions, final MediaManager.OnImageLoadTask onImageLoadTask) {
		
		LOAD_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {

				// The parameters are final so this anonymous Runnable can capture them.
				MediaLoader.loadImageInCurrentThread(url, requiredDimensions, onImageLoadTask);
			}
		});
	}
	
	/**
	 * Callable directly only when the caller is already off the UI thread, because a cache miss
	 * performs two blocking network requests.
	 */
	public static void loadImageInCurrentThread(String url, Point requiredDimensions, MediaManager.OnImageLoadTask onImageLoadTask) {

		Logger.d("MediaManager", "Loader getting " + url);
		
		// A cache hit skips both network requests and goes straight to the callback.
		Bitmap bitmap = MediaManager.getImageCache().getImage(url, false);
		
		if (bitmap == null) {
			Logger.d("MediaManager", "Loader couldn't find stored image in cache for  " + url);
			// requiredDimensions.x becomes the desired width and y the desired height, with -1 for
			// both when it is null.
			bitmap = getBitmapFromURL(url, (requiredDimensions != null) ? requiredDimensions.x : -1, (requiredDimensions != null) ? requiredDimensions.y : -1);

			// The result is stored even when getBitmapFromURL returned null after a failure.
			MediaManager.getImageCache().storeImage(url, bitmap, false);
			
			Logger.d("MediaManager", "Image downloaded from " + url);
		}
		else {
			Logger.d("MediaManager", "Loader found stored image in cache for " + url);
		}
		
		// With a null callback the call only fills the cache. A null bitmap, from a failed
		// download or undecodable data, leads to imageLoadFailed.
		if (onImageLoadTask != null) {
			if (bitmap != null) {
				onImageLoadTask.imageLoaded(url, bitmap);
			}
			else {
				onImageLoadTask.imageLoadFailed(url);
			}
		}
	}
	
	/**
	 * Note: this must be called from a non-UI thread.
	 * 
	 * @param imageURLString
	 * @param desiredWidth
	 * @param desiredHeight
	 * @return the downloaded bitmap, or null if the download failed
	 */
	private static Bitmap getBitmapFromURL(String imageURLString, int desiredWidth, int desiredHeight) {
	    
		// Stays null unless the second decode succeeds, so every handled failure returns null.
		Bitmap bitmap = null;
		
		try {
    		// Get optimal sample size to fit the desired dimensions
    		BitmapFactory.Options options = new BitmapFactory.Options();
    		// The first request downloads only enough to read the bounds and turns them into a
    		// sample size.
    		options.inSampleSize = calculateInSampleSize(imageURLString, desiredWidth, desiredHeight);
    		// The second decode allocates pixels; a sample size of 4, for example, yields a
    		// quarter of each dimension.
    		options.inJustDecodeBounds = false;
    		
    		
    		// The image is fetched again over a new connection, with its own beacon and join
    		// points.
    		URL url = new URL(imageURLString);
    		
    		// Network calls are routed through the mPulse advice
    		JoinPoint openJoinPoint = Factory.makeJP(openConnectionForDownloadPart, null, url);
    		URLConnection conn;
    		try {
    			conn = MediaLoader_openConnectionForDownloadWithAdvice(url, openJoinPoint, URLAspect.aspectOf(), null, openJoinPoint);
    		} catch (Exception e) {
    			URLAspect.aspectOf().URL_openConnection_after(e, openJoinPoint);
    			throw e;
    		}
    		((HttpURLConnection)conn).setDoInput(true);
    		((HttpURLConnection)conn).setInstanceFollowRedirects(true);
    		JoinPoint connectJoinPoint = Factory.makeJP(connectForDownloadPart, null, conn);
    		InputStream bitmapStream = null;
    		try {
    		MediaLoader_connectForDownloadWithAdvice((HttpURLConnection)conn, connectJoinPoint, URLConnectionAspect.aspectOf(), null, connectJoinPoint);
    		
    		JoinPoint streamJoinPoint = Factory.makeJP(streamForDownloadPart, null, conn);
    		bitmapStream = MediaLoader_streamForDownloadWithAdvice((HttpURLConnection)conn, streamJoinPoint,
    				URLConnectionAspect.aspectOf(), null, streamForDownloadPart, streamJoinPoint);
    	    // decodeStream returns null when the data is not a decodable image, and that null
    	    // becomes this method's result.
    	    bitmap = BitmapFactory.decodeStream(bitmapStream, null, options);
    		} finally {
    			if (bitmapStream != null) {
    				// The stream is closed before the connection is disconnected, in both the
    				// success and failure paths.
    				bitmapStream.close();
    			}
    			((HttpURLConnection)conn).disconnect();
    		}
    	    
    	    Logger.d("MediaManager", "Downloaded image: " + bitmap);
		}
		catch (IOException | ClassCastException e) {
			Logger.e("MediaManager", "Failed to download image from " + imageURLString, e);
		}
		
	    return bitmap;
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is unchecked, so at run time the original throwable propagates unchanged, even
		// a checked one the calling method never declared. The RuntimeException return type only
		// lets callers write throw rethrow(...) to satisfy flow analysis; the method never
		// returns.
		throw (T) thrown;
	}
}
