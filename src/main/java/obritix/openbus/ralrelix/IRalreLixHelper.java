/*
 * Gives the repository id of IRalreLix and narrows generic references to it by wrapping them in an
 * _IRalreLixStub.
 */
package obritix.openbus.ralrelix;

public abstract class IRalreLixHelper
{
    public static String id()
    {
        return "IDL:obritix/openbus/ralrelix/IRalreLix:1.0";
    }

    /**
     * A nil reference stays null; a reference of another type is refused with BAD_PARAM.
     */
    public static IRalreLix narrow(org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        if (obj instanceof IRalreLix)
            return (IRalreLix) obj;
        // For a remote object, _is_a is itself a call to that object.
        if (!obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        _IRalreLixStub stub = new _IRalreLixStub();
        // The stub reuses the original's delegate, so its requests reach the same object.
        stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
        return stub;
    }
}
