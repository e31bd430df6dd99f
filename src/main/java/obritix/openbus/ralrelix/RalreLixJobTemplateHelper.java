/*
 * Builds the TypeCode of RalreLixJobTemplate once and caches it. It describes a value type derived
 * from JobTemplate, with a private long long id, a Dictionary jobParameters, and public string,
 * short and long fields. Members of basic types are built by member from primitive TypeCodes.
 */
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
                    org.omg.CORBA.VM_NONE.value, obritix.openbus.DRMAA.JobTemplateHelper.type(),
                    new org.omg.CORBA.ValueMember[] {
                            member(orb, "id", org.omg.CORBA.TCKind.tk_longlong,
                                    org.omg.CORBA.PRIVATE_MEMBER.value),
                            new org.omg.CORBA.ValueMember("jobParameters", DictionaryHelper.id(),
                                    "RalreLixJobTemplate", "1.0", DictionaryHelper.type(), null,
                                    org.omg.CORBA.PUBLIC_MEMBER.value),
                            member(orb, "jobDescription", org.omg.CORBA.TCKind.tk_string,
                                    org.omg.CORBA.PUBLIC_MEMBER.value),
                            member(orb, "jobPriority", org.omg.CORBA.TCKind.tk_short,
                                    org.omg.CORBA.PUBLIC_MEMBER.value),
                            member(orb, "numberOfProcesses", org.omg.CORBA.TCKind.tk_long,
                                    org.omg.CORBA.PUBLIC_MEMBER.value)});
        }
        return type;
    }

    /**
     * A member of a basic type; a private member is protected in Java.
     */
    private static org.omg.CORBA.ValueMember member(org.omg.CORBA.ORB orb, String name,
            org.omg.CORBA.TCKind kind, short access)
    {
        org.omg.CORBA.TypeCode tc = orb.get_primitive_tc(kind);
        // Primitive kinds have no repository id of their own, so the id is left empty. Every
        // member is recorded as defined in RalreLixJobTemplate version 1.0.
        return new org.omg.CORBA.ValueMember(name, "", "RalreLixJobTemplate", "1.0", tc, null, access);
    }
}
