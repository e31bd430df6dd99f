/*
 * Client-side IRalreLix. Both operations funnel into invoke, which builds a request from the
 * operation name and string arguments, sends it, and reads a Session reference from the reply.
 * Exception replies are matched by repository id to the DRMAA helpers. When the ORB asks for a
 * remarshal, the whole request is rebuilt and sent again.
 */
package obritix.openbus.ralrelix;

import obritix.openbus.DRMAA.AuthorizationException;
import obritix.openbus.DRMAA.AuthorizationExceptionHelper;
import obritix.openbus.DRMAA.InternalException;
import obritix.openbus.DRMAA.InternalExceptionHelper;
import obritix.openbus.DRMAA.Session;
import obritix.openbus.DRMAA.SessionHelper;

/**
 * Client stub that IRalreLixHelper.narrow wraps around an IRalreLix reference.
 */
public class _IRalreLixStub extends org.omg.CORBA.portable.ObjectImpl
        implements
            IRalreLix
{
    private static String[] __ids = { IRalreLixHelper.id() };

    public String[] _ids()
    {
        return __ids;
    }

    public Session getSession(String projectId)
            throws AuthorizationException, InternalException
    {
        return invoke("getSession", projectId);
    }

    public Session getSessionByProjUserId(String projectId, String userId)
            throws AuthorizationException, InternalException
    {
        return invoke("getSessionByProjUserId", projectId, userId);
    }

    /**
     * Writes the arguments in the order IRalreLixPOA._invoke reads them; the two declared user
     * exceptions come back as exception replies and are rethrown as their own types.
     */
    private Session invoke(String operation, String... arguments)
            throws AuthorizationException, InternalException
    {
        // The loop runs again only after a RemarshalException; every other path returns or throws.
        while (true)
        {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                // Passing true asks for a response, so _invoke waits for the reply.
                org.omg.CORBA.portable.OutputStream out = _request(operation, true);
                // For example, getSessionByProjUserId("p", "u") writes "p" then "u", and the
                // server must read them in that order.
                for (String argument : arguments)
                    out.write_string(argument);
                in = _invoke(out);
                return SessionHelper.read(in);
            }
            catch (org.omg.CORBA.portable.ApplicationException e)
            {
                in = e.getInputStream();
                if (e.getId().equals(AuthorizationExceptionHelper.id()))
                    throw AuthorizationExceptionHelper.read(in);
                if (e.getId().equals(InternalExceptionHelper.id()))
                    throw InternalExceptionHelper.read(in);
                // A user exception this stub does not know becomes the system exception UNKNOWN,
                // with the id as its message.
                throw new org.omg.CORBA.UNKNOWN(e.getId());
            }
            catch (org.omg.CORBA.portable.RemarshalException e)
            {
                // The ORB asks for the request to be sent again.
            }
            finally
            {
                // This runs on every path, including before a resend, so every reply stream
                // obtained is handed back.
                _releaseReply(in);
            }
        }
    }
} // class _IRalreLixStub
