// Stand-in for the file transfer channel client (see README): it talks over a socket to
// FileChannelServer, in the protocol that class describes.
package obritix.ftc.common.logic;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

import obritix.ftc.common.exception.FailureException;

public class RemoteFileChannelImpl implements RemoteFileChannel
{
    private final byte[] dataId;
    private final String host;
    private final int port;
    private final byte[] accessKey;
    private Socket socket;
    private DataInputStream in;
    private DataOutputStream out;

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
        try
        {
            socket = new Socket(host, port);
            in = new DataInputStream(socket.getInputStream());
            out = new DataOutputStream(socket.getOutputStream());
            writeBytes(out, accessKey);
            writeBytes(out, dataId);
            out.flush();
            if (!in.readBoolean())
                throw new FailureException("Chave de acesso recusada");
        }
        catch (IOException e)
        {
            throw new FailureException(e.toString());
        }
    }

    public long getSize() throws FailureException
    {
        try
        {
            out.writeByte('S');
            out.flush();
            return in.readLong();
        }
        catch (IOException e)
        {
            throw new FailureException(e.toString());
        }
    }

    public int read(byte[] target) throws FailureException
    {
        try
        {
            out.writeByte('R');
            out.writeInt(target.length);
            out.flush();
            byte[] data = readBytes(in);
            System.arraycopy(data, 0, target, 0, data.length);
            return data.length;
        }
        catch (IOException e)
        {
            throw new FailureException(e.toString());
        }
    }

    public void write(byte[] source) throws FailureException
    {
        try
        {
            out.writeByte('W');
            writeBytes(out, source);
            out.flush();
            in.readBoolean(); // stored
        }
        catch (IOException e)
        {
            throw new FailureException(e.toString());
        }
    }

    public void close() throws FailureException
    {
        try
        {
            out.writeByte('C');
            out.flush();
            socket.close();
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
