// Stand-in for the hierarchical data service's unstructured-data view helper (see README).
package obritix.openbus.data_service;

public abstract class UnstructuredDataHelper
{
    public static String id()
    {
        return "IDL:obritix/openbus/data_service/UnstructuredData:1.0";
    }
}
