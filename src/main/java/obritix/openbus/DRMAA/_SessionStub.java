/*
 * Its _ids reports only Session's repository id, which is the type SessionHelper.narrow checks
 * for.
 */
package obritix.openbus.DRMAA;

/**
 * Client stub that SessionHelper.narrow wraps around a Session reference.
 */
public class _SessionStub extends org.omg.CORBA.portable.ObjectImpl
        implements
            Session
{
    private static String[] __ids = { SessionHelper.id() };

    public String[] _ids()
    {
        return __ids;
    }
}
