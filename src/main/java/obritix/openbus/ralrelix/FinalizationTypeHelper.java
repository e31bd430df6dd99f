/*
 * Gives the enum TypeCode of FinalizationType and marshals each value as its int.
 */
package obritix.openbus.ralrelix;

public abstract class FinalizationTypeHelper
{
    private static org.omg.CORBA.TypeCode type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (type == null)
            type = org.omg.CORBA.ORB.init().create_enum_tc(
                    "IDL:obritix/openbus/ralrelix/FinalizationType:1.0", "FinalizationType",
                    new String[] { "NORMAL", "FAILURE" });
        return type;
    }

    public static FinalizationType read(org.omg.CORBA.portable.InputStream is)
    {
        // An out-of-range int read from the stream ends in BAD_PARAM thrown by from_int.
        return FinalizationType.from_int(is.read_long());
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, FinalizationType val)
    {
        os.write_long(val.value());
    }
}
