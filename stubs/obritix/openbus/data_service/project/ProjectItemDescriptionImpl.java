// Stand-in for the project item description of the data service (see README); it keeps the name,
// owner, type and whether the item is a directory, which is what the stand-in service uses.
package obritix.openbus.data_service.project;

import java.util.List;
import java.util.Set;

import obritix.openbus.project.ProjectItemDescription;

public class ProjectItemDescriptionImpl extends ProjectItemDescription
{
    public ProjectItemDescriptionImpl(String name, Set<String> views, List<String> metadata,
            String owner, String description, String path, String type, long size,
            boolean isContainer, boolean canRead, boolean canWrite, long creationDate,
            long modificationDate)
    {
        fName = name;
        fOwner = owner;
        fType = type;
        fIsContainer = isContainer;
    }
}
