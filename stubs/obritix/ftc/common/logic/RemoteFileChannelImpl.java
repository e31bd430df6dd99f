// Stand-in for the file transfer channel client (see README): open fetches the item's bytes from
// FileChannelServer over a socket, and close sends them back when the channel was opened to write.
package obritix.ftc.common.logic;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Arrays;

import obritix.ftc.common.exception.FailureException;

public class RemoteFileChannelImpl implements RemoteFileChannel
{
    private final byte[] dataId;
    private final String host;
    private final int port;
    private final byte[] accessKey;
    private Socket socket;
    private boolean readOnly;
    private byte[] data;
    private int position;

    /** writable is what the view grants; this stand-in leaves permissions to the access key. */
    public RemoteFileChannelImpl(byte[] dataId, boolean writable, String host, int port,
            byte[] accessKey)
    {
        this.dataId = dataId;
        this.host = host;
        this.port = port;
        this.accessKey = accessKey;
    }

    public void open(boolean readOnly) throws FailureException
    {
        this.readOnly = readOnly;
        try
        {
            socket = new Socket(host, port);
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            writeBytes(out, accessKey);
            writeBytes(out, dataId);
            DataInputStream in = new DataInputStream(socket.getInputStream());
            if (!in.readBoolean())
                throw new FailureException("Chave de acesso recusada");
            data = readBytes(in);
        }
        catch (IOException e)
        {
            throw new FailureException(e.toString());
        }
    }

    public long getSize()
    {
        return data.length;
    }

    public int read(byte[] target)
    {
        int count = Math.min(target.length, data.length - position);
        System.arraycopy(data, position, target, 0, count);
        position += count;
        return count;
    }

    public void write(byte[] source)
    {
        data = Arrays.copyOf(data, Math.max(data.length, position + source.length));
        System.arraycopy(source, 0, data, position, source.length);
        position += source.length;
    }

    public void close() throws FailureException
    {
        try (Socket open = socket)
        {
            if (!readOnly && data != null)
            {
                writeBytes(new DataOutputStream(open.getOutputStream()), data);
                new DataInputStream(open.getInputStream()).readBoolean();
            }
        }
        catch (IOException e)
        {
            throw new FailureException(e.toString());
        }
    }

    static byte[] readBytes(DataInputStream in) throws IOException
    {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return bytes;
    }

    static void writeBytes(DataOutputStream out, byte[] bytes) throws IOException
    {
        out.writeInt(bytes.length);
        out.write(bytes);
    }
}
