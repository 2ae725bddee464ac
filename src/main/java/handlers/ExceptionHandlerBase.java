package handlers;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Declares no members of its own. It only joins MainCoroutineDispatcher with Delay.
 */
public abstract class ExceptionHandlerBase extends MainCoroutineDispatcher implements Delay {
}
