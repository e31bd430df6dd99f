/*
 * Builds the TypeCode of JobTemplate once and caches it. It describes a value type with no base
 * and no members, and RalreLixJobTemplateHelper names it as its base type.
 */
package obritix.openbus.DRMAA;

public abstract class JobTemplateHelper
{
    private static org.omg.CORBA.TypeCode type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (type == null)
            type = org.omg.CORBA.ORB.init().create_value_tc(
                    "IDL:obritix/openbus/DRMAA/JobTemplate:1.0", "JobTemplate",
                    org.omg.CORBA.VM_NONE.value, null,
                    new org.omg.CORBA.ValueMember[0]);
        return type;
    }
}
