/*
 * Value type that extends the base job information with a node id and a finalization type,
 * marshalling both after the inherited fields.
 */
package obritix.openbus.ralrelix;

/**
 * This class holds information about the job.
 */
public abstract class RalreLixJobInfo extends
		obritix.openbus.DRMAA.JobInfo implements
		org.omg.CORBA.portable.StreamableValue {

	/**
	 * Starts as an empty string, so a value written before it is set still sends a string.
	 */
	public String guiltyNodeId = "";

	// The finalization type
	public FinalizationType finalizationType;

    private String[] _truncatable_ids =
		{
		"IDL:obritix/openbus/ralrelix/RalreLixJobInfo:1.0"
		};    
    
    public void _write (org.omg.CORBA.portable.OutputStream os)
    {
		// The parent's fields go first because _read calls super._read first; both methods must
		// keep the same field order.
		super._write(os);
        os.write_string( guiltyNodeId );
        FinalizationTypeHelper.write( os, finalizationType );
    }
    
    public void _read (org.omg.CORBA.portable.InputStream is)
    {
		super._read(is);
        guiltyNodeId = is.read_string();
        finalizationType = FinalizationTypeHelper.read(is);
    }
    
    public String[] _truncatable_ids()
    {
        return _truncatable_ids;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return RalreLixJobInfoHelper.type();
    }

} // class RalreLixJobInfo
