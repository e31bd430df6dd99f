/*
 * Checked exception of the proxy. The second constructor keeps the failure from a lower layer as
 * its cause.
 */
package ralrelix.proxy;

/**
 * Failure of an operation of the proxy; the message is meant for the user.
 */
public class RalreLixException extends Exception
{
    public RalreLixException(String message)
    {
        super(message);
    }

    public RalreLixException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
