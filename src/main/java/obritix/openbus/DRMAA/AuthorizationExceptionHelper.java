/*
 * Marshals AuthorizationException as its repository id followed by its message string, which is
 * the layout _IRalreLixStub reads from an exception reply.
 */
package obritix.openbus.DRMAA;

public abstract class AuthorizationExceptionHelper
{
    public static String id()
    {
        return "IDL:obritix/openbus/DRMAA/AuthorizationException:1.0";
    }

    /**
     * The repository id comes first on the wire, then the message.
     */
    public static AuthorizationException read(org.omg.CORBA.portable.InputStream is)
    {
        // The caller has already matched the id, so it is read here only to get past it to the
        // message.
        is.read_string();
        return new AuthorizationException(is.read_string());
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, AuthorizationException val)
    {
        os.write_string(id());
        os.write_string(val.message);
    }
}
