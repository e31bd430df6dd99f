package obritix.openbus.ralrelix;

public class RalreLixJobTemplateFactory
        implements org.omg.CORBA.portable.ValueFactory
{
    public java.io.Serializable read_value(
            org.omg.CORBA_2_3.portable.InputStream is)
    {
        // Incoming RalreLixJobTemplate values are unmarshalled into a new
        // RalreLixJobTemplateImpl.
        return is.read_value(new RalreLixJobTemplateImpl());
    } // read_value
}
