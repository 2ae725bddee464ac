/*
 * Receives the outcome of a call: an IOException on failure, else its Response.
 */
package http;

import java.io.IOException;

public abstract interface Callback {
    public abstract void onFailure(Call call, IOException e);

    public abstract void onResponse(final Call call,final Response response);
}
