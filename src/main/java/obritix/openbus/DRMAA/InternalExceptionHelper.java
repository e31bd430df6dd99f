/*
 * Marshals InternalException as its repository id followed by its message string, the same layout
 * AuthorizationExceptionHelper uses.
 */
package obritix.openbus.DRMAA;

public abstract class InternalExceptionHelper
{
    public static String id()
    {
        return "IDL:obritix/openbus/DRMAA/InternalException:1.0";
    }

    /**
     * The repository id comes first on the wire, then the message.
     */
    public static InternalException read(org.omg.CORBA.portable.InputStream is)
    {
        // Skips the repository id, which the caller already matched before choosing this helper.
        is.read_string();
        return new InternalException(is.read_string());
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, InternalException val)
    {
        os.write_string(id());
        os.write_string(val.message);
    }
}
