/*
 * Value type adding a numeric id, a parameter dictionary, a description, a priority and a process
 * count to the base job template. They are marshalled after the parent's fields, and _write and
 * _read must keep the same order, because the stream carries no field names.
 */
package obritix.openbus.ralrelix;

import obritix.openbus.DRMAA.DictionaryHelper;

/**
 * This class stores per-job parameters.
 */
public abstract class RalreLixJobTemplate extends
        obritix.openbus.DRMAA.JobTemplate implements
        org.omg.CORBA.portable.StreamableValue
{

    private String[] _truncatable_ids = { "IDL:obritix/openbus/ralrelix/RalreLixJobTemplate:1.0" };

    protected long id;

    // Job parameters
    public String[][] jobParameters;

    public String jobDescription = "";

    // The job priority
    public short jobPriority;

    // Number of processes to use to run this job
    public int numberOfProcesses;

    public void _write(org.omg.CORBA.portable.OutputStream os)
    {
        super._write(os);
        // write_longlong carries all 64 bits of the Java long.
        os.write_longlong(id);

        DictionaryHelper.write(os, jobParameters);

        os.write_string(jobDescription);
        os.write_short(jobPriority);

        // CORBA long is 32 bits wide, matching the Java int field.
        os.write_long(numberOfProcesses);
    }

    public void _read(org.omg.CORBA.portable.InputStream is)
    {
        super._read(is);
        id = is.read_longlong();

        jobParameters = DictionaryHelper.read(is);

        jobDescription = is.read_string();
        jobPriority = is.read_short();

        numberOfProcesses = is.read_long();
    }

    public String[] _truncatable_ids()
    {
        return _truncatable_ids;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return RalreLixJobTemplateHelper.type();
    }

} // class RalreLixJobTemplate
