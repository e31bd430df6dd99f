/*
 * Builds the TypeCode of the Dictionary alias once and caches it. Values are read and written as a
 * count followed by each entry, and each entry is itself a count followed by its strings.
 */
package obritix.openbus.DRMAA;

/**
 * Dictionary: a sequence of entries, each a sequence of strings (a key and its values).
 */
public abstract class DictionaryHelper
{
    private static org.omg.CORBA.TypeCode type = null;

    public static String id()
    {
        return "IDL:obritix/openbus/DRMAA/Dictionary:1.0";
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (type == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // A bound of 0 makes both sequences and the string unbounded.
            type = orb.create_alias_tc(id(), "Dictionary",
                    orb.create_sequence_tc(0, orb.create_sequence_tc(0, orb.create_string_tc(0))));
        }
        return type;
    }

    public static String[][] read(org.omg.CORBA.portable.InputStream is)
    {
        // Each count sizes its array before the elements are read. For example, {{"cpu","12.5"}}
        // is read as long 1, long 2, then the two strings, which is exactly what write emits.
        String[][] value = new String[is.read_long()][];
        for (int i = 0; i < value.length; i++)
        {
            value[i] = new String[is.read_long()];
            for (int j = 0; j < value[i].length; j++)
                value[i][j] = is.read_string();
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, String[][] value)
    {
        os.write_long(value.length);
        for (String[] entry : value)
        {
            os.write_long(entry.length);
            for (String item : entry)
                os.write_string(item);
        }
    }
}
