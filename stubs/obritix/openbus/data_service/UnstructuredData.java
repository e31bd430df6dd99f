// Stand-in for the hierarchical data service's unstructured-data view (see README): where and
// with which access key the item's bytes are reached through the file channel.
package obritix.openbus.data_service;

public class UnstructuredData
{
    public byte[] fKey;
    public boolean fWritable;
    public String fHost;
    public int fPort;
    public byte[] fAccessKey;

    public UnstructuredData(byte[] key, boolean writable, String host, int port, byte[] accessKey)
    {
        fKey = key;
        fWritable = writable;
        fHost = host;
        fPort = port;
        fAccessKey = accessKey;
    }
}
