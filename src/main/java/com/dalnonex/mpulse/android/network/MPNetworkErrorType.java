package com.dalnonex.mpulse.android.network;

import java.io.IOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

/**
 * Network failures recorded on a beacon, each with the (negative) error code the beacon carries.
 */
public enum MPNetworkErrorType {
    UNKNOWN_NETWORK_EXCEPTION(-1, null),
    BAD_URL(-1000, MalformedURLException.class),
    TIMED_OUT(-1001, SocketTimeoutException.class),
    CANNOT_FIND_HOST(-1003, UnknownHostException.class),
    CANNOT_CONNECT_TO_HOST(-1004, ConnectException.class),
    NO_ROUTE_TO_HOST(-1004, NoRouteToHostException.class),
    SECURE_CONNECTION_FAILED(-1200, SSLException.class),
    NETWORK_CONNECTION_LOST(-1005, SocketException.class),
    IO_ERROR(-1005, IOException.class);

    private final short errorCode;
    private final Class<? extends Throwable> exceptionClass;

    MPNetworkErrorType(int errorCode, Class<? extends Throwable> exceptionClass) {
        this.errorCode = (short) errorCode;
        this.exceptionClass = exceptionClass;
    }

    public short getErrorCode() {
        return errorCode;
    }

    /**
     * The type of the first exception in the cause chain that matches one; more specific types are tried before
     * IOException. UNKNOWN_NETWORK_EXCEPTION when none matches.
     */
    public static MPNetworkErrorType findErrorTypeOnStack(Throwable throwable) {
        for (Throwable t = throwable; t != null; t = t.getCause() == t ? null : t.getCause()) {
            for (MPNetworkErrorType type : values()) {
                if (type.exceptionClass != null && type.exceptionClass.isInstance(t)) {
                    return type;
                }
            }
        }
        return UNKNOWN_NETWORK_EXCEPTION;
    }
}
