/*
 * Describes a cloneable, cancellable request execution that returns a Response directly.
 */
package http;

import requests.Request;

public abstract interface Call extends Cloneable {

    public abstract Request request();

    public abstract Response execute();

    public abstract void cancel();

}
