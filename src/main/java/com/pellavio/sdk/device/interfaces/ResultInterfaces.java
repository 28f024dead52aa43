/*
 * Callback pair reporting a fingerprint request's result string or its error text.
 */
package com.pellavio.sdk.device.interfaces;

/**
 * Outcome of PellavioDeviceFingerPrint, delivered on its handler's thread.
 */
public interface ResultInterfaces {

    void respSuccess(String result);

    void respError(String errorInfo);
}
