package obritix.openbus.ralrelix;

/**
 * Object reference to the IRalreLix service.
 */
public interface IRalreLix
        extends
            IRalreLixOperations,
            org.omg.CORBA.Object,
            org.omg.CORBA.portable.IDLEntity
{
} // interface IRalreLix
