// Stand-in for the file transfer channel (see README): the bytes of one data item, read or
// written from a position that starts at 0 and moves with each call.
package obritix.ftc.common.logic;

import obritix.ftc.common.exception.FailureException;

public interface RemoteFileChannel
{
    void open(boolean readOnly) throws FailureException;

    long getSize() throws FailureException;

    /** Fills target as far as the data goes; returns how many bytes came. */
    int read(byte[] target) throws FailureException;

    void write(byte[] source) throws FailureException;

    void close() throws FailureException;
}
