/*
 * Static marshalling support for RalreLixJobInfo: putting it into and taking it out of an Any,
 * reading and writing it on CORBA 2.3 streams by repository id, and building its type code. The
 * type code names JobInfo as parent and lists the two added members.
 */
package obritix.openbus.ralrelix;

public abstract class RalreLixJobInfoHelper
{
    private static org.omg.CORBA.TypeCode type = null;

    public static void insert(org.omg.CORBA.Any a, RalreLixJobInfo v)
    {
        a.insert_Value(v, v._type());
    }
    
    public static RalreLixJobInfo extract(org.omg.CORBA.Any a)
    {
       return (RalreLixJobInfo)a.extract_Value();
    }

	public static org.omg.CORBA.TypeCode type() {
		// Built on the first call and kept in the static field, so later calls return the same
		// type code object.
		if (type == null) {
			// The no-argument ORB.init returns the singleton ORB, used here only to create type
			// codes.
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();

			// The value members must be listed in the same order that RalreLixJobInfo._write
			// writes its fields.
			type = orb.create_value_tc(
					"IDL:obritix/openbus/ralrelix/RalreLixJobInfo:1.0",
					"RalreLixJobInfo",

					org.omg.CORBA.VM_NONE.value,

					// The Parent
					obritix.openbus.DRMAA.JobInfoHelper.type(),

					// State
					new org.omg.CORBA.ValueMember[] {
							new org.omg.CORBA.ValueMember(
									"guiltyNodeId",
									"IDL:guiltyNodeId:1.0",
									"RalreLixJobInfo", "1.0",
									orb.create_string_tc(0), null,
									org.omg.CORBA.PUBLIC_MEMBER.value
							),

							new org.omg.CORBA.ValueMember(
									"finalizationType",
									"IDL:obritix/openbus/ralrelix/FinalizationType:1.0",
									"RalreLixJobInfo", "1.0",
									FinalizationTypeHelper.type(), null, 
									org.omg.CORBA.PUBLIC_MEMBER.value
							)});
		}

		return type;
	}

    public static String id()
    {
        return "IDL:obritix/openbus/ralrelix/RalreLixJobInfo:1.0";
    }
    
    public static RalreLixJobInfo read(org.omg.CORBA.portable.InputStream is)
    {
       // read_value by repository id exists only on the CORBA 2.3 stream type, hence the cast; the
       // result must be cast back to RalreLixJobInfo.
       return (RalreLixJobInfo)((org.omg.CORBA_2_3.portable.InputStream)is).read_value(id());
    }
    
    public static void write(org.omg.CORBA.portable.OutputStream os, RalreLixJobInfo val)
    {
       ((org.omg.CORBA_2_3.portable.OutputStream)os).write_value(val, id());
    }

}
