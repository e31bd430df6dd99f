/*
 * Receives remote calls for the IRalreLix interface and routes them to the abstract operations a
 * subclass supplies. _invoke looks the operation name up in a static table, reads the string
 * arguments from the request stream, calls the matching operation and writes the returned Session
 * into a normal reply. The two declared exceptions are instead written into an exception reply, so
 * the caller receives them as remote user exceptions.
 */
package obritix.openbus.ralrelix;

import org.omg.PortableServer.POA;

import obritix.openbus.DRMAA.AuthorizationException;
import obritix.openbus.DRMAA.AuthorizationExceptionHelper;
import obritix.openbus.DRMAA.InternalException;
import obritix.openbus.DRMAA.InternalExceptionHelper;
import obritix.openbus.DRMAA.SessionHelper;

public abstract class IRalreLixPOA extends org.omg.PortableServer.Servant
        implements
            org.omg.CORBA.portable.InvokeHandler,
            IRalreLixOperations
{

    /**
     * Maps each dispatchable operation name, exactly as it arrives on the wire, to the case number
     * used in the switch of _invoke; a new operation needs both an entry here and a matching case.
     */
    private static final java.util.Hashtable opsHash = new java.util.Hashtable();

	static {
		opsHash.put("getSession",             new Integer(0));
		opsHash.put("getSessionByProjUserId", new Integer(1));
	}

    /**
     * Repository id that _all_interfaces reports for every object this servant incarnates.
     */
    private String[] ids = { "IDL:obritix/openbus/ralrelix/IRalreLix:1.0" };

    public IRalreLix _this()
    {
        return IRalreLixHelper.narrow(_this_object());
    }

    public IRalreLix _this(org.omg.CORBA.ORB orb)
    {
        return IRalreLixHelper.narrow(_this_object(orb));
    }

    public org.omg.CORBA.portable.OutputStream _invoke(
            String method,
            org.omg.CORBA.portable.InputStream input,
            org.omg.CORBA.portable.ResponseHandler handler)
    {
        org.omg.CORBA.portable.OutputStream out = null;
        // An unknown operation name gives null here and is answered with BAD_OPERATION before the
        // switch is reached.
        Integer opsIndex = (Integer) opsHash.get(method);

        if (null == opsIndex)
            throw new org.omg.CORBA.BAD_OPERATION(method + " not found");

        try
        {
            switch (opsIndex.intValue())
            {
                case 0: // getSession(String)
                {
                    String projectId = input.read_string();
                    // If the operation below throws, one of the catch blocks replaces this reply
                    // stream with an exception reply.
                    out = handler.createReply();
                    SessionHelper.write(out, this.getSession(projectId));
                    break;
                }
                case 1: // getSessionByProjUserId(String, String)
                {
                    // Arguments must be read in the order the caller wrote them: project id first,
                    // then user id.
                    String projectId = input.read_string();
                    String userId = input.read_string();
                    out = handler.createReply();
                    SessionHelper.write(out, this.getSessionByProjUserId(projectId, userId));
                    break;
                }

            } // switch

        }
        catch (AuthorizationException authException)
        {
            out = handler.createExceptionReply();
            AuthorizationExceptionHelper.write(out, authException);
        }
        catch (InternalException internalException)
        {
            out = handler.createExceptionReply();
            InternalExceptionHelper.write(out, internalException);
        }		
        
        return out;
    } // _invoke

    /* (non-Javadoc)
     * @see org.omg.PortableServer.Servant#_all_interfaces(org.omg.PortableServer.POA, byte[])
     */
    public String[] _all_interfaces(POA poa, byte[] obj_id)
    {
        return ids;
    }

}
