package handlers;

import app.coroutines.b0_2;
import app.coroutines.d1_2;

/**
 * Declares no members of its own. It only joins d1_2 with b0_2.
 */
public abstract class ExceptionHandlerBase extends d1_2 implements b0_2 {
}
