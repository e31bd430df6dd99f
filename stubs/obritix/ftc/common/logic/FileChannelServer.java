// Stand-in for the file transfer channel server (see README): it keeps each data id's bytes in
// memory and serves them over sockets to RemoteFileChannelImpl.
package obritix.ftc.common.logic;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class FileChannelServer
{
    private final String host;
    private final ServerSocket serverSocket;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Data id that each access key opens. */
    private final Map<String, String> grants = new ConcurrentHashMap<>();

    /** Listens on a free port of host, which is a setting (localhost for this machine). */
    public FileChannelServer(String host) throws IOException
    {
        this.host = host;
        this.serverSocket = new ServerSocket(0, 50, InetAddress.getByName(host));
        start(this::accept);
    }

    public String getHost()
    {
        return host;
    }

    public int getPort()
    {
        return serverSocket.getLocalPort();
    }

    /** A new access key to the data id's channel; a data id starts with no bytes. */
    public byte[] grant(String dataId)
    {
        files.putIfAbsent(dataId, new byte[0]);
        String accessKey = UUID.randomUUID().toString();
        grants.put(accessKey, dataId);
        return accessKey.getBytes(StandardCharsets.UTF_8);
    }

    private static void start(Runnable task)
    {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
    }

    private void accept()
    {
        try
        {
            while (true)
            {
                Socket socket = serverSocket.accept();
                start(() -> serve(socket));
            }
        }
        catch (IOException e)
        {
            // The server socket is gone; no more channels are served.
        }
    }

    /**
     * Protocol: the client sends the access key and the data id (each a length and bytes); the
     * answer is whether the key opens that id. Then, at a position that starts at 0: 'S' answers
     * the size, 'R' and a count answers up to that many bytes, 'W' and bytes stores them and
     * answers true; anything else ends the channel.
     */
    private void serve(Socket socket)
    {
        try (socket)
        {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            String accessKey = new String(RemoteFileChannelImpl.readBytes(in), StandardCharsets.UTF_8);
            String dataId = new String(RemoteFileChannelImpl.readBytes(in), StandardCharsets.UTF_8);
            boolean granted = dataId.equals(grants.get(accessKey));
            out.writeBoolean(granted);
            out.flush();
            int position = 0;
            while (granted)
            {
                byte[] data = files.get(dataId);
                byte command = in.readByte();
                if (command == 'S')
                {
                    out.writeLong(data.length);
                }
                else if (command == 'R')
                {
                    int count = Math.max(0, Math.min(in.readInt(), data.length - position));
                    RemoteFileChannelImpl.writeBytes(out, Arrays.copyOfRange(data, position, position + count));
                    position += count;
                }
                else if (command == 'W')
                {
                    byte[] chunk = RemoteFileChannelImpl.readBytes(in);
                    data = Arrays.copyOf(data, Math.max(data.length, position + chunk.length));
                    System.arraycopy(chunk, 0, data, position, chunk.length);
                    files.put(dataId, data);
                    position += chunk.length;
                    out.writeBoolean(true);
                }
                else
                {
                    return;
                }
                out.flush();
            }
        }
        catch (IOException e)
        {
            // The client went away; its channel ends.
        }
    }
}
