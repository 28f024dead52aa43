package com.lanlato.verifypaysdk.view.component.extend;

import java.util.Map;

/**
 * Receives the cashier page's calls, forwarded by ManDaoH5View. Init runs on the JavaScript
 * bridge thread (it only builds the data); the others run on the main thread.
 */
public abstract class AH5ViewHandler {

    /**
     * The page's loading state: "on" while it works, any other value when it is done.
     */
    public abstract void Loading(String type);

    /**
     * Data handed to the page as a JSON object when it starts.
     */
    public abstract Map<String, Object> Init();

    /**
     * The page has loaded; rmdata is the key for the device fingerprint.
     */
    public abstract void LoadFinish(String rmdata);

    /**
     * The page is done with the payment: its result code and message.
     */
    public abstract void Exit(String code, String message);

    /**
     * The page could not be loaded (load error or timeout).
     */
    public abstract void LoadError();

    /**
     * The page asks for url to be opened in a new page.
     */
    public abstract void _new(String url);
}
