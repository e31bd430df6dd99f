package obritix.openbus.ralrelix;

import obritix.openbus.DRMAA.DictionaryHelper;

public abstract class RalreLixJobTemplateHelper
{
    private static org.omg.CORBA.TypeCode type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (type == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // The value members are listed in the order RalreLixJobTemplate._write writes them.
            type = orb.create_value_tc(
                    "IDL:obritix/openbus/ralrelix/RalreLixJobTemplate:1.0", "RalreLixJobTemplate",
                    (short) 0, obritix.openbus.DRMAA.JobTemplateHelper.type(),
                    new org.omg.CORBA.ValueMember[] {
                            member(orb, "id", org.omg.CORBA.TCKind.tk_longlong, (short) 0),
                            new org.omg.CORBA.ValueMember("jobParameters", DictionaryHelper.id(),
                                    "RalreLixJobTemplate", "1.0", DictionaryHelper.type(), null,
                                    (short) 1),
                            member(orb, "jobDescription", org.omg.CORBA.TCKind.tk_string, (short) 1),
                            member(orb, "jobPriority", org.omg.CORBA.TCKind.tk_short, (short) 1),
                            member(orb, "numberOfProcesses", org.omg.CORBA.TCKind.tk_long, (short) 1)});
        }
        return type;
    }

    /**
     * A member of a basic type; access is 0 for private (protected in Java) and 1 for public.
     */
    private static org.omg.CORBA.ValueMember member(org.omg.CORBA.ORB orb, String name,
            org.omg.CORBA.TCKind kind, short access)
    {
        org.omg.CORBA.TypeCode tc = orb.get_primitive_tc(kind);
        return new org.omg.CORBA.ValueMember(name, "", "RalreLixJobTemplate", "1.0", tc, null, access);
    }
}
