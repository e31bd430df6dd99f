/*
 * Keeps the reason in a public message field as well, because InternalExceptionHelper writes and
 * reads only that field.
 */
package obritix.openbus.DRMAA;

/**
 * User exception of the DRMAA module; message tells why the call failed.
 */
public final class InternalException extends org.omg.CORBA.UserException
{
    public String message;

    public InternalException(String message)
    {
        super(message);
        this.message = message;
    }
} // class InternalException
