/*
 * Holds a data service and an owner name, and turns a project name into a Project bound to both.
 */
package ralrelix.proxy;

import obritix.openbus.data_service.DataDescription;
import obritix.openbus.data_service.IHierarchicalDataService;

/**
 * Opens the projects of a hierarchical data service on behalf of one user, whose name the items
 * created through the returned projects carry.
 */
public class RalreLixProxy
{
    private IHierarchicalDataService dataService;
    private String owner;

    public RalreLixProxy(IHierarchicalDataService dataService, String owner)
    {
        this.dataService = dataService;
        this.owner = owner;
    }

    /**
     * The project is the root of the data service that has this name.
     */
    public Project openProject(String projectName)
            throws RalreLixException
    {
        // Roots are fetched again on each call, so projects created after the proxy was made are
        // still found. If two roots share a name, the first one wins.
        for (DataDescription root : this.dataService.getRoots())
        {
            if (root.fName.equals(projectName))
            {
                return new Project(root, this.owner, this.dataService);
            }
        }
        // Reached when no root has the name, including when there are no roots at all.
        throw new RalreLixException( "Projeto " + projectName + " não encontrado" );
    }
}
