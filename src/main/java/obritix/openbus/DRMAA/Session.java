package obritix.openbus.DRMAA;

/**
 * Object reference to a DRMAA session; no operation of it is called through this library.
 */
public interface Session
        extends
            org.omg.CORBA.Object,
            org.omg.CORBA.portable.IDLEntity
{
} // interface Session
