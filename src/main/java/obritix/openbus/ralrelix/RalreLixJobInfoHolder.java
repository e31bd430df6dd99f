/*
 * Streamable wrapper whose _read and _write go through RalreLixJobInfoHelper, replacing or sending
 * the held value.
 */
package obritix.openbus.ralrelix;

/**
 * Holder used to pass RalreLixJobInfo as an out or inout parameter.
 */
public final class RalreLixJobInfoHolder
        implements
            org.omg.CORBA.portable.Streamable
{

    public RalreLixJobInfo value;

    public RalreLixJobInfoHolder()
    {
    }

    public RalreLixJobInfoHolder(RalreLixJobInfo initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream is)
    {
        value = RalreLixJobInfoHelper.read(is);
    }

    public void _write(org.omg.CORBA.portable.OutputStream os)
    {
        RalreLixJobInfoHelper.write(os, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        // The type code comes from the held value itself, so value must be set before this is
        // called.
        return value._type();
    }
}
