// Stand-in for the project item description helper of the data service (see README).
package obritix.openbus.project;

public abstract class ProjectItemDescriptionHelper
{
    public static String id()
    {
        return "IDL:obritix/openbus/project/ProjectItemDescription:1.0";
    }
}
