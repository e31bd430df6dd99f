/*
 * Integer-backed enumeration: each constant registers itself in a table indexed by its value.
 * Because from_int returns those same instances, constants can be compared with ==.
 */
package obritix.openbus.ralrelix;

/**
 * How a job finished: normally, or by a failure (whose node RalreLixJobInfo.guiltyNodeId names).
 */
public class FinalizationType implements org.omg.CORBA.portable.IDLEntity
{
    private int __value;
    private static int __size = 2;
    /**
     * __size and __array must stay declared before the constants. Static fields initialize in
     * order, and each constructor stores itself into __array.
     */
    private static FinalizationType[] __array = new FinalizationType[__size];

    public static final int _NORMAL = 0;
    public static final FinalizationType NORMAL = new FinalizationType(_NORMAL);
    public static final int _FAILURE = 1;
    public static final FinalizationType FAILURE = new FinalizationType(_FAILURE);

    public int value()
    {
        return __value;
    }

    public static FinalizationType from_int(int value)
    {
        // For example, 1 gives FAILURE, while -1 or 2 is refused with BAD_PARAM.
        if (value >= 0 && value < __size)
            return __array[value];
        throw new org.omg.CORBA.BAD_PARAM();
    }

    protected FinalizationType(int value)
    {
        __value = value;
        __array[__value] = this;
    }
} // class FinalizationType
