/*
 * Reads, writes and narrows Session references. Because read goes through narrow, a reference
 * taken from a stream is checked like any other.
 */
package obritix.openbus.DRMAA;

public abstract class SessionHelper
{
    public static String id()
    {
        return "IDL:obritix/openbus/DRMAA/Session:1.0";
    }

    public static Session read(org.omg.CORBA.portable.InputStream is)
    {
        return narrow(is.read_Object());
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, Session val)
    {
        os.write_Object(val);
    }

    /**
     * A nil reference stays null; a reference of another type is refused with BAD_PARAM.
     */
    public static Session narrow(org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        if (obj instanceof Session)
            return (Session) obj;
        // An object that is not already a Session is asked whether it supports Session's id. For a
        // remote object, that question is itself a call to the object.
        if (!obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        _SessionStub stub = new _SessionStub();
        // The stub shares the original's delegate, so it stands for the same object.
        stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
        return stub;
    }
}
