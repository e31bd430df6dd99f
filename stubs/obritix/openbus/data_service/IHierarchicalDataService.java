// Stand-in for the hierarchical data service's interface (see README): the operations the proxy
// calls. Items are addressed by key; the projects are the roots.
package obritix.openbus.data_service;

public interface IHierarchicalDataService
{
    DataDescription[] getRoots();

    DataDescription[] getChildren(byte[] key);

    /** The parent's description, or null for a root. */
    DataDescription getParent(byte[] key);

    DataDescription getDataDescription(byte[] key);

    /** Adds the item under the parent and returns its new key. */
    byte[] createData(byte[] parentKey, DataDescription description);

    /** Removes the item and everything under it. */
    void deleteData(byte[] key);

    Object getDataView(byte[] key, String viewId);
}
