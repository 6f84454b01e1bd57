/*
 * Exposes one method to page JavaScript. It forwards a named operation with URL-encoded parameters
 * to a weakly held callback. If a callback function name was given, it builds a javascript: URL
 * that calls that function with the results and hands it back to the callback to run. Once the
 * callback has been collected, calls return without effect.
 */
package it.vodafone.my190.presentation.webviews;

import android.webkit.JavascriptInterface;

import it.vodafone.my190.core.Logger2;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class JsBridge {
    private WeakReference<JsBridgeCallback> callbackRef;

    public JsBridge(JsBridgeCallback callback) {
        callbackRef = new WeakReference<>(callback);
    }

    @JavascriptInterface
    public void execute(String operationName, String parameters, String callbackFunctionName) {
        System.out.println("ZZZ BWB_JS_Object.execute called with: operationName = [" + operationName + "], parameters = [" + parameters + "], callbackFunctionName = [" + callbackFunctionName + "]");
        Logger2.info("ZZZ", "execute() called with: operationName = [" + operationName + "], parameters = [" + parameters + "], callbackFunctionName = [" + callbackFunctionName + "]");
        try {
            JsBridgeCallback callback = callbackRef.get();
            if (callback == null) {
                return;
            }

            // Methods marked @JavascriptInterface run on a WebView background thread, so
            // invokeOperation is called off the main thread.
            String[] returnValues = callback.invokeOperation(operationName, parseParameters(parameters));
            if (callbackFunctionName == null) {
                return;
            }

            StringBuilder b = new StringBuilder();
            b.append("javascript:");
            b.append(callbackFunctionName);
            b.append('(');

            if (returnValues != null) {
                for (int i = 0; i < returnValues.length; i++) {
                    if (i > 0) {
                        b.append(',');
                    }

                    if (returnValues[i] != null) {
                        // Values go in unquoted, so each must already be a JavaScript expression.
                        // For example, {"1", "'ok'"} with the name cb gives javascript:cb(1,'ok'),
                        // and a null array gives cb().
                        b.append(returnValues[i]);
                    } else {
                        b.append("null");
                    }
                }
            }

            b.append(')');

            // Failures from runScript are ignored here and never reach the outer handler.
            try {
                callback.runScript(b.toString());
            } catch (Throwable ignored) {
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private Map<String, String> parseParameters(String parameters) {
        Map<String, String> map = new HashMap<>();

        if (parameters != null) {
            StringTokenizer tokenizer = new StringTokenizer(parameters, "&");
            while (tokenizer.hasMoreTokens()) {
                StringTokenizer paramTokenizer = new StringTokenizer(tokenizer.nextToken(), "=");
                // "a=1&b=x%20y" yields a→1 and b→"x y". Pairs without a value, such as "a=", or
                // with a second '=' are dropped, and a repeated key keeps its last value.
                if (paramTokenizer.countTokens() == 2) {
                    map.put(decode(paramTokenizer.nextToken()), decode(paramTokenizer.nextToken()));
                }
            }
        }
        return map;
    }

    private String decode(String s) {
        try {
            // If decoding throws, for example on a malformed percent sequence, the input is
            // returned unchanged.
            return URLDecoder.decode(s, "UTF-8");
        } catch (Throwable ignored) {
        }

        return s;
    }

    public interface JsBridgeCallback {
        public String[] invokeOperation(String operationName, Map<String, String> parameters);

        public void runScript(String script);
    }
}
