// Stand-in for the project item description of the data service (see README).
package obritix.openbus.project;

import obritix.openbus.data_service.DataDescription;

public class ProjectItemDescription extends DataDescription
{
    public String fType;
    public boolean fIsContainer;
}
