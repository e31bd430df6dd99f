package obritix.openbus.ralrelix;

public class RalreLixJobInfoFactory
    implements org.omg.CORBA.portable.ValueFactory
{
    /**
     * Incoming RalreLixJobInfo values are unmarshalled into a new RalreLixJobInfoImpl, the
     * concrete subclass.
     */
    public java.io.Serializable read_value(org.omg.CORBA_2_3.portable.InputStream is)
    {
        return is.read_value(new RalreLixJobInfoImpl());
    } // read_value
}
