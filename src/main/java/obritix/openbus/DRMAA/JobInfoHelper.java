package obritix.openbus.DRMAA;

public abstract class JobInfoHelper
{
    private static org.omg.CORBA.TypeCode type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (type == null)
        {
            type = org.omg.CORBA.ORB.init().create_value_tc(
                    "IDL:obritix/openbus/DRMAA/JobInfo:1.0", "JobInfo", (short) 0, null,
                    new org.omg.CORBA.ValueMember[] {
                            new org.omg.CORBA.ValueMember(
                                    "resourceUsage", DictionaryHelper.id(), "JobInfo", "1.0",
                                    DictionaryHelper.type(), null, (short) 1 // public
                            )});
        }
        return type;
    }
}
