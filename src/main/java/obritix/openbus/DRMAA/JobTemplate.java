/*
 * Abstract streamable root of the job template values. What goes on the wire is decided entirely
 * by its subclasses.
 */
package obritix.openbus.DRMAA;

/**
 * Base value type of the per-job parameters; it carries no state of its own, so subclasses'
 * fields are all that goes on the wire.
 */
public abstract class JobTemplate implements org.omg.CORBA.portable.StreamableValue
{
    public void _write(org.omg.CORBA.portable.OutputStream os)
    {
    }

    public void _read(org.omg.CORBA.portable.InputStream is)
    {
    }
} // class JobTemplate
