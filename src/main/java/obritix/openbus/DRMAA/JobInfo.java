/*
 * Abstract streamable value whose own wire part is only resourceUsage, in Dictionary layout.
 * _write and _read must keep the same fields in the same order.
 */
package obritix.openbus.DRMAA;

/**
 * Base value type of the information about a finished job.
 */
public abstract class JobInfo implements org.omg.CORBA.portable.StreamableValue
{
    // Resources used by the job, as a dictionary
    public String[][] resourceUsage;

    public void _write(org.omg.CORBA.portable.OutputStream os)
    {
        DictionaryHelper.write(os, resourceUsage);
    }

    public void _read(org.omg.CORBA.portable.InputStream is)
    {
        resourceUsage = DictionaryHelper.read(is);
    }
} // class JobInfo
