/*
 * Stand-in for the agent chat's web socket (not the real service), for local runs and tests. It listens on
 * 127.0.0.1 only, takes the web-socket opening handshake on any path, answers each ping with a pong and a close
 * with a close, and prints the text a client sends. The app's QA environment names ws://localhost:8322/socket
 * (chat_socket_url in res/values/arrays.xml); StubServer's start command starts it beside the HTTP server.
 */
package stubs.server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

public final class ChatSocket {

    public static final int DEFAULT_PORT = 8322;
    private static final String ACCEPT_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static final int TEXT = 1, CLOSE = 8, PING = 9, PONG = 10;

    /** Starts a chat socket on 127.0.0.1; port 0 takes any free port. Closing the server socket stops it. */
    public static ServerSocket start(int port) throws IOException {
        ServerSocket server = new ServerSocket();
        // The port may be taken again while connections of an earlier run wait to close.
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        daemon(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    daemon(() -> serve(socket));
                } catch (IOException closed) {
                    return;
                }
            }
        });
        return server;
    }

    private static void daemon(Runnable task) {
        Thread thread = new Thread(task, "stub-chat-socket");
        thread.setDaemon(true);
        thread.start();
    }

    private static void serve(Socket socket) {
        try (socket) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            OutputStream out = socket.getOutputStream();
            String requestLine = line(in);
            String key = null;
            for (String header = line(in); !header.isEmpty(); header = line(in)) {
                if (header.toLowerCase().startsWith("sec-websocket-key:")) key = header.substring(18).trim();
            }
            System.out.println("stub chat socket: " + requestLine);
            if (key == null) {
                out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept(key) + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            while (true) {
                int first = in.read();
                if (first < 0) return;
                int second = in.readUnsignedByte();
                long length = second & 0x7F;
                if (length == 126) length = in.readUnsignedShort();
                else if (length == 127) length = in.readLong();
                byte[] mask = new byte[4];
                if ((second & 0x80) != 0) in.readFully(mask);
                byte[] payload = new byte[(int) length];
                in.readFully(payload);
                for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                switch (first & 0x0F) {
                    case PING -> frame(out, PONG, payload);
                    case CLOSE -> {
                        frame(out, CLOSE, payload);
                        return;
                    }
                    case TEXT -> System.out.println("stub chat socket: text " + new String(payload, StandardCharsets.UTF_8));
                    default -> { }
                }
            }
        } catch (IOException gone) {
            // The client went away.
        }
    }

    /** One header line of the opening handshake, without its CRLF. */
    private static String line(DataInputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b >= 0 && b != '\n'; b = in.read()) {
            if (b != '\r') line.write(b);
        }
        return line.toString(StandardCharsets.US_ASCII);
    }

    private static String accept(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest((key + ACCEPT_GUID).getBytes(StandardCharsets.US_ASCII));
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An unmasked final frame of the server, for control frames (at most 125 bytes). */
    private static void frame(OutputStream out, int opcode, byte[] payload) throws IOException {
        out.write(0x80 | opcode);
        out.write(payload.length);
        out.write(payload);
        out.flush();
    }
}
