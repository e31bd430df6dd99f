/*
 * Concrete job info that starts with an empty resource usage table instead of null.
 */
package obritix.openbus.ralrelix;

public class RalreLixJobInfoImpl
    extends RalreLixJobInfo
{
    public RalreLixJobInfoImpl()
    {        
        resourceUsage = new String[0][0];
    }
}
