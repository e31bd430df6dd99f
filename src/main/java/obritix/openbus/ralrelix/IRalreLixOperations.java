package obritix.openbus.ralrelix;

import obritix.openbus.DRMAA.AuthorizationException;
import obritix.openbus.DRMAA.InternalException;
import obritix.openbus.DRMAA.Session;

/**
 * Operations of the IRalreLix interface; the POA servant and the tie dispatch incoming calls to
 * these.
 */
public interface IRalreLixOperations {

	Session getSession(String projectId) 
		throws AuthorizationException, InternalException;

	Session getSessionByProjUserId(String projectId, String userId)
		throws AuthorizationException, InternalException;

} // interface IRalreLixOperations
