/*
 * Stands in for a LAN lamp of the zenlavo MSD protocol (a device): on UDP 127.0.0.1:12345 it
 * answers the search frame with its number, name and version, keeps what the "lamp" control
 * frames set (on/off, colour, effect; a colour or effect order also lights it) and answers a wrong
 * password with byte 6 = 0xFF. Over HTTP on 127.0.0.1 at the same port number it serves the lamp's
 * setup page: a form for the Wi-Fi name and password, stored when posted.
 * Frames have the layout of the libmcunet stand-in (stubs/mcunet/mcunet.c), parsed here
 * independently of it.
 */
package stub.lamp;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class StubLamp {
    static final int CMD_OFF = 0, CMD_ON = 1, CMD_COLOR = 2, CMD_EFFECT = 3;

    private final int port;
    private final String number, name, version;
    private final byte[] password;
    private DatagramSocket socket;
    private Thread thread;
    private HttpServer http;

    private volatile boolean on;
    private volatile int red, green, blue, effect;
    private volatile String wifiName = "", wifiPassword = "";

    /** Lamp-0001 on port 12345, with no password. */
    public StubLamp() {
        this(12345, "0001", "Lamp-0001", "1.0", "");
    }

    public StubLamp(int port, String number, String name, String version, String password) {
        this.port = port;
        this.number = number;
        this.name = name;
        this.version = version;
        this.password = password.getBytes(StandardCharsets.US_ASCII);
    }

    public synchronized void start() throws IOException {
        if (socket != null) return;
        socket = new DatagramSocket(port, InetAddress.getLoopbackAddress());
        final DatagramSocket s = socket;
        thread = new Thread(() -> {
            byte[] buf = new byte[4096];
            while (!s.isClosed()) {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                try {
                    s.receive(p);
                    byte[] reply = handle(Arrays.copyOf(p.getData(), p.getLength()));
                    if (reply != null) s.send(new DatagramPacket(reply, reply.length, p.getSocketAddress()));
                } catch (IOException e) {
                    if (!s.isClosed()) e.printStackTrace();
                }
            }
        }, "stub-lamp");
        thread.setDaemon(true);
        thread.start();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::setupPage);
        http.start();
    }

    public synchronized void stop() {
        if (socket == null) return;
        socket.close();
        socket = null;
        http.stop(0);
        try {
            thread.join(1000);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
    }

    public int getPort() {
        return socket != null ? socket.getLocalPort() : port;
    }

    public String getName() {
        return name;
    }

    public boolean isOn() {
        return on;
    }

    /** The kept colour as 0xRRGGBB. */
    public int getColor() {
        return (red << 16) | (green << 8) | blue;
    }

    /** Last effect set: 1 breathing, 2 horse lamp, 3 gradient; 0 none yet. */
    public int getEffect() {
        return effect;
    }

    /** Returns the reply frame for one datagram, or null for none. */
    byte[] handle(byte[] d) {
        int n = d.length >= 13 ? (d[2] & 0xFF) | (d[3] & 0xFF) << 8 : -1;
        if (n < 0 || (d[0] & 0xFF) != 0xAA || d.length < 13 + n || (d[12 + n] & 0xFF) != 0x55
                || !new String(d, 8, 4, StandardCharsets.US_ASCII).equals("lamp")) return null;
        int sum = 0;
        for (int i = 0; i < n; i++) sum += d[12 + i] & 0xFF;
        if ((sum & 0xFFFF) != ((d[4] & 0xFF) | (d[5] & 0xFF) << 8)) return null;
        int cmd = d[1] & 0xFF;
        byte[] param = Arrays.copyOfRange(d, 12, 12 + n);
        if (cmd == CMD_OFF && n == 0) {
            byte[] info = (number + "\0" + name + "\0" + version).getBytes(StandardCharsets.UTF_8);
            return frame(0, 0, info);
        }
        int z = 0;
        while (z < n && param[z] != 0) z++;
        if (z == n || !Arrays.equals(Arrays.copyOf(param, z), password)) return frame(cmd, 0xFF, new byte[0]);
        byte[] order = Arrays.copyOfRange(param, z + 1, n);
        switch (cmd) {
            case CMD_OFF: on = false; break;
            case CMD_ON: on = true; break;
            case CMD_COLOR:
                if (order.length < 3) break;
                red = order[0] & 0xFF;
                green = order[1] & 0xFF;
                blue = order[2] & 0xFF;
                on = true;
                break;
            case CMD_EFFECT:
                if (order.length < 1) break;
                effect = order[0] & 0xFF;
                on = true;
                break;
        }
        return null;
    }

    /** The setup page with the stored Wi-Fi name and password filled in; a posted form (ssid, password) replaces them. */
    private void setupPage(HttpExchange ex) throws IOException {
        if ("POST".equals(ex.getRequestMethod())) {
            for (String field : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = field.split("=", 2);
                String value = URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8);
                if (kv[0].equals("ssid")) wifiName = value;
                if (kv[0].equals("password")) wifiPassword = value;
            }
        }
        byte[] body = ("<html><body><form method=\"post\">Wi-Fi name <input name=\"ssid\" value=\"" + attr(wifiName)
                + "\"><br>Password <input name=\"password\" type=\"password\" value=\"" + attr(wifiPassword)
                + "\"><br><input type=\"submit\" value=\"Save\"></form></body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static String attr(String s) {
        return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }

    /** A return-message frame: AA, command, length, checksum, return code, 1, "lamp", parameter, 55. */
    static byte[] frame(int cmd, int returnCode, byte[] param) {
        byte[] f = new byte[13 + param.length];
        int sum = 0;
        for (byte b : param) sum += b & 0xFF;
        f[0] = (byte) 0xAA;
        f[1] = (byte) cmd;
        f[2] = (byte) param.length;
        f[3] = (byte) (param.length >> 8);
        f[4] = (byte) sum;
        f[5] = (byte) (sum >> 8);
        f[6] = (byte) returnCode;
        f[7] = 1;
        System.arraycopy("lamp".getBytes(StandardCharsets.US_ASCII), 0, f, 8, 4);
        System.arraycopy(param, 0, f, 12, param.length);
        f[12 + param.length] = 0x55;
        return f;
    }
}
