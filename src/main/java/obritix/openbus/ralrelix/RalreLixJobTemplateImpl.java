/*
 * Concrete RalreLixJobTemplate with no behaviour of its own beyond the starting value its
 * constructor sets.
 */
package obritix.openbus.ralrelix;

public class RalreLixJobTemplateImpl
    extends RalreLixJobTemplate
{
    public RalreLixJobTemplateImpl()
    {
        // jobParameters starts as an empty array rather than null, so an instance that was never
        // filled in can still be marshalled.
        jobParameters = new String[0][0];
    }
}
