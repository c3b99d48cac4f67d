/*
 * Callback for keyed broadcasts, carrying an event key and untyped payload.
 */
package com.elvatra.helpdesk.interfaces;

public interface IListener {

    public void notifyEvent(String key, Object msg);

}
