/*
 * Keeps the reason in a public message field as well, because AuthorizationExceptionHelper writes
 * and reads only that field.
 */
package obritix.openbus.DRMAA;

/**
 * User exception of the DRMAA module; message tells why the call failed.
 */
public final class AuthorizationException extends org.omg.CORBA.UserException
{
    public String message;

    public AuthorizationException(String message)
    {
        super(message);
        this.message = message;
    }
} // class AuthorizationException
