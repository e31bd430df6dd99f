/*
 * Builds the TypeCode of JobInfo once and caches it. It describes a value type with no base and no
 * modifier, holding one public member, resourceUsage, typed by the Dictionary alias.
 */
package obritix.openbus.DRMAA;

public abstract class JobInfoHelper
{
    private static org.omg.CORBA.TypeCode type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (type == null)
        {
            // ORB.init() with no arguments gives the singleton ORB, which is used here only to
            // make TypeCodes.
            type = org.omg.CORBA.ORB.init().create_value_tc(
                    "IDL:obritix/openbus/DRMAA/JobInfo:1.0", "JobInfo",
                    org.omg.CORBA.VM_NONE.value, null,
                    new org.omg.CORBA.ValueMember[] {
                            new org.omg.CORBA.ValueMember(
                                    "resourceUsage", DictionaryHelper.id(), "JobInfo", "1.0",
                                    DictionaryHelper.type(), null, org.omg.CORBA.PUBLIC_MEMBER.value
                            )});
        }
        return type;
    }
}
