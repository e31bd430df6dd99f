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
     * Protocol (each byte array sent as its length and bytes): the client sends the access key
     * and the data id; the answer is whether the key opens that id and, if it does, the id's
     * bytes. A client that writes sends the new bytes back, and the answer is true once they
     * are stored.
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
            if (granted)
            {
                RemoteFileChannelImpl.writeBytes(out, files.get(dataId));
                files.put(dataId, RemoteFileChannelImpl.readBytes(in));
                out.writeBoolean(true);
            }
        }
        catch (IOException e)
        {
            // The client closed a channel opened to read, or went away.
        }
    }
}
