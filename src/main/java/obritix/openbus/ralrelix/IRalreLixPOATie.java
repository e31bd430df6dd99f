/*
 * Servant that forwards each IRalreLix operation to a separate delegate object, so the
 * implementation does not have to extend the POA class. The delegate can be replaced at runtime
 * through the setter form of _delegate, and an optional POA given at construction overrides the
 * default one.
 */
package obritix.openbus.ralrelix;

import org.omg.PortableServer.POA;

import obritix.openbus.DRMAA.AuthorizationException;
import obritix.openbus.DRMAA.InternalException;
import obritix.openbus.DRMAA.Session;

public class IRalreLixPOATie extends IRalreLixPOA
{

    private IRalreLixOperations _delegate;

    private POA poa;

    public IRalreLixPOATie(IRalreLixOperations delegate)
    {
        this._delegate = delegate;
    }

    public IRalreLixPOATie(IRalreLixOperations delegate, POA poa)
    {
        this._delegate = delegate;
        this.poa = poa;
    }

    public IRalreLix _this()
    {
        return IRalreLixHelper.narrow(_this_object());
    }

    public IRalreLix _this(org.omg.CORBA.ORB orb)
    {
        return IRalreLixHelper.narrow(_this_object(orb));
    }

    public IRalreLixOperations _delegate()
    {
        return _delegate;
    }

    public void _delegate(IRalreLixOperations delegate)
    {
        this._delegate = delegate;
    }

    public POA _default_POA()
    {
        // Without a POA from the constructor, the inherited default POA is used.
        if (poa != null)
            return poa;
        else
            return super._default_POA();
    }

    public Session getSession(String projectId)
            throws AuthorizationException, InternalException

    {
        // Exceptions from the delegate pass through unchanged, so the inherited _invoke can turn
        // them into exception replies.
        return _delegate.getSession(projectId);
    }

	public Session getSessionByProjUserId(String projectId, String userId)
			throws AuthorizationException, InternalException 
	{
		return _delegate.getSessionByProjUserId(projectId, userId);
	}


} // class IRalreLixPOATie
