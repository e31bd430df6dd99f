// Stand-in for the hierarchical data service server (see README): a tree of item descriptions in
// memory, whose unstructured-data views lead to the file-channel server stand-in.
package obritix.openbus.data_service;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import obritix.ftc.common.logic.FileChannelServer;
import obritix.openbus.data_service.project.ProjectItemDescriptionImpl;

public class InMemoryDataService implements IHierarchicalDataService
{
    private final FileChannelServer channelServer;
    /** Items by data id, in creation order; the parents map has no entry for a root. */
    private final Map<String, DataDescription> items = new LinkedHashMap<>();
    private final Map<String, String> parents = new HashMap<>();
    private int lastId;

    public InMemoryDataService(FileChannelServer channelServer)
    {
        this.channelServer = channelServer;
    }

    /** Adds a project: a root directory with this name. */
    public DataDescription createProject(String name, String owner)
    {
        long now = System.currentTimeMillis();
        return add(null, new ProjectItemDescriptionImpl(name, new HashSet<>(), new ArrayList<>(),
                owner, null, null, null, 0, true, true, true, now, now));
    }

    public DataDescription[] getRoots()
    {
        return children(null);
    }

    public DataDescription[] getChildren(byte[] key)
    {
        return children(dataId(key));
    }

    public DataDescription getParent(byte[] key)
    {
        return items.get(parents.get(dataId(key)));
    }

    public DataDescription getDataDescription(byte[] key)
    {
        return items.get(dataId(key));
    }

    public byte[] createData(byte[] parentKey, DataDescription description)
    {
        return add(dataId(parentKey), description).fKey;
    }

    public void deleteData(byte[] key)
    {
        String id = dataId(key);
        for (DataDescription child : children(id))
            deleteData(child.fKey);
        items.remove(id);
        parents.remove(id);
    }

    public Object getDataView(byte[] key, String viewId)
    {
        if (!UnstructuredDataHelper.id().equals(viewId))
            throw new IllegalArgumentException("Visão " + viewId + " não suportada");
        return new UnstructuredData(key, true, channelServer.getHost(), channelServer.getPort(),
                channelServer.grant(dataId(key)));
    }

    private DataDescription add(String parentId, DataDescription description)
    {
        String id = String.valueOf(++lastId);
        description.fKey = id.getBytes(StandardCharsets.UTF_8);
        items.put(id, description);
        if (parentId != null)
            parents.put(id, parentId);
        return description;
    }

    private DataDescription[] children(String parentId)
    {
        List<DataDescription> children = new ArrayList<>();
        for (Map.Entry<String, DataDescription> item : items.entrySet())
            if (Objects.equals(parentId, parents.get(item.getKey())))
                children.add(item.getValue());
        return children.toArray(new DataDescription[0]);
    }

    /** The data id that the key carries, which must name an existing item. */
    private String dataId(byte[] key)
    {
        String id = new DataKey(key).getDataId();
        if (!items.containsKey(id))
            throw new IllegalArgumentException("Dado " + id + " não encontrado");
        return id;
    }
}
