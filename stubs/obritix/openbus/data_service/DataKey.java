// Stand-in for the hierarchical data service's key (see README): the UTF-8 bytes of the data id.
package obritix.openbus.data_service;

import java.nio.charset.StandardCharsets;

public class DataKey
{
    private final String dataId;

    public DataKey(byte[] key)
    {
        this.dataId = new String(key, StandardCharsets.UTF_8);
    }

    public String getDataId()
    {
        return dataId;
    }
}
