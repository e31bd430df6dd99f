// Stand-in for the file transfer channel's failure (see README).
package obritix.ftc.common.exception;

public class FailureException extends Exception
{
    public FailureException(String message)
    {
        super(message);
    }
}
