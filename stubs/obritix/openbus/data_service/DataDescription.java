// Stand-in for the hierarchical data service's description of an item (see README).
package obritix.openbus.data_service;

public class DataDescription
{
    public byte[] fKey;
    public String fName;
    public String fOwner;
}
