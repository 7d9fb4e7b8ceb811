/*
 * Stands in for an LED screen controller (a device) on 127.0.0.1, doing what the app's requests need:
 * - answers the UDP search on port 16601 (16-byte little-endian header: magic 0x8855, type, connId, seq,
 *   length) with type 1 and its serial, size, ports and key (logined false, encodeType 0);
 * - accepts the BizLogic and Sysset TCP channels (luna packets: 24-byte little-endian header, JSON body),
 *   echoes heartbeats, checks the login (account admin with its password), then answers start/end
 *   transfer (what 30, 0x0309/0x030D) and brightness (what 24, action 4 set); a reply's argument
 *   is code << 16 | executed state (0 = done);
 * - serves the program files over FTP (Apache FtpServer, user admin, password = key) into its folder.
 * Started in-process (start/stop) by the tests and the start command (AppStart); getters report what it got.
 */
package stub.screen;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

public class StubScreen {
    public static final int SEARCH_PORT = 16601;
    static final int FLAG = 0x4E4F5641, HEAD = 24;
    static final short POST = 20559, REQUEST = 21073, RESPONSE = 21072, MAGIC = (short) 0x8855;
    static final short WHAT_LOGIN = 0, WHAT_HEART_BEAT = 3, WHAT_BRIGHTNESS = 24, WHAT_PLAYLIST = 30;

    private final File root;
    private final String sn, key, password;
    private final int width, height;
    private final Gson gson = new Gson();
    private DatagramSocket udp;
    private ServerSocket bizLogic, sysset;
    private FtpServer ftp;
    private int ftpPort;
    private final Set<Socket> sockets = ConcurrentHashMap.newKeySet(), loggedIn = ConcurrentHashMap.newKeySet();
    private final List<JsonObject> logins = new CopyOnWriteArrayList<>(), startTransfers = new CopyOnWriteArrayList<>(),
            endTransfers = new CopyOnWriteArrayList<>();
    private volatile Float brightness;
    private volatile String uploadUrl;

    public StubScreen(File root, String sn, String key, String password, int width, int height) {
        this.root = root;
        this.sn = sn;
        this.key = key;
        this.password = password;
        this.width = width;
        this.height = height;
    }

    public synchronized void start() throws IOException {
        if (udp != null) return;
        root.mkdirs();
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        bizLogic = new ServerSocket(0, 10, lo);
        sysset = new ServerSocket(0, 10, lo);
        startFtp();
        udp = new DatagramSocket(new InetSocketAddress(lo, SEARCH_PORT));
        thread(this::answerSearches);
        thread(() -> accept(bizLogic));
        thread(() -> accept(sysset));
    }

    public synchronized void stop() {
        if (udp == null) return;
        udp.close();
        udp = null;
        closeQuietly(bizLogic);
        closeQuietly(sysset);
        for (Socket s : sockets) closeQuietly(s);
        ftp.stop();
    }

    private void startFtp() throws IOException {
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(0);
        DataConnectionConfigurationFactory data = new DataConnectionConfigurationFactory();
        data.setPassiveAddress("127.0.0.1");
        data.setActiveEnabled(false);
        listener.setDataConnectionConfiguration(data.createDataConnectionConfiguration());
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("admin");
        user.setPassword(key);
        user.setHomeDirectory(root.getAbsolutePath());
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        try {
            factory.getUserManager().save(user);
            ftp = factory.createServer();
            ftp.start();
        } catch (FtpException e) {
            throw new IOException(e);
        }
        ftpPort = factory.getListener("default").getPort();
    }

    private void answerSearches() {
        byte[] buf = new byte[2048];
        DatagramSocket socket = udp;
        while (!socket.isClosed()) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                socket.receive(p);
                ByteBuffer h = ByteBuffer.wrap(buf, 0, p.getLength()).order(ByteOrder.LITTLE_ENDIAN);
                if (p.getLength() < 16 || h.getShort(0) != MAGIC || (h.getShort(2) != 129 && h.getShort(2) != 130)) continue;
                Map<String, Object> r = new HashMap<>();
                r.put("sn", sn);
                r.put("key", key);
                r.put("tcpPort", bizLogic.getLocalPort());
                r.put("syssetTcpPort", sysset.getLocalPort());
                r.put("ftpPort", ftpPort);
                r.put("syssetFtpPort", ftpPort);
                r.put("encodeType", 0);
                r.put("logined", false);
                r.put("width", width);
                r.put("height", height);
                byte[] json = gson.toJson(r).getBytes(StandardCharsets.UTF_8);
                ByteBuffer out = ByteBuffer.allocate(16 + json.length).order(ByteOrder.LITTLE_ENDIAN);
                out.putShort(MAGIC).putShort((short) 1).putInt(h.getInt(4)).putInt(h.getInt(8)).putInt(json.length).put(json);
                socket.send(new DatagramPacket(out.array(), out.capacity(), p.getSocketAddress()));
            } catch (IOException e) {
                if (!socket.isClosed()) e.printStackTrace();
            }
        }
    }

    private void accept(ServerSocket server) {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                sockets.add(s);
                thread(() -> serve(s));
            } catch (IOException e) {
                if (!server.isClosed()) e.printStackTrace();
            }
        }
    }

    /** Reads luna packets of one channel and answers them. */
    private void serve(Socket s) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            byte[] head = new byte[HEAD];
            while (true) {
                in.readFully(head);
                ByteBuffer h = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
                if (h.getInt(0) != FLAG || h.getShort(22) != checkSum(head)) throw new IOException("bad luna header");
                byte[] body = new byte[h.getInt(16)];
                in.readFully(body);
                short type = h.getShort(8), what = h.getShort(10);
                if (type == POST && what == WHAT_HEART_BEAT) send(s, packet(0, POST, what, 0, new byte[0]));
                if (type != REQUEST) continue;
                JsonElement request = body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                Object[] reply = answer(s, what, h.getInt(12), request);
                int code = (Integer) reply[0];
                byte[] json = reply[1] == null ? new byte[0] : gson.toJson(reply[1]).getBytes(StandardCharsets.UTF_8);
                send(s, packet(h.getInt(4), RESPONSE, what, code << 16 | (code == 0 ? 0 : 1), json));
            }
        } catch (IOException | RuntimeException e) {
            closeQuietly(s);
        } finally {
            sockets.remove(s);
            loggedIn.remove(s);
        }
    }

    /** Returns {code, reply body or null}. */
    private Object[] answer(Socket s, short what, int argument, JsonElement request) {
        int type = argument >> 8 & 0xFF, action = argument & 0xFF;
        if (what == WHAT_LOGIN) {
            JsonObject login = request.getAsJsonObject();
            boolean ok = "admin".equals(str(login, "username")) && password.equals(str(login, "password"));
            logins.add(login);
            if (ok) loggedIn.add(s);
            Map<String, Object> r = new HashMap<>();
            r.put("validition", ok);
            r.put("logined", ok);
            r.put("loginedUsernames", ok ? Collections.singletonList("admin") : new ArrayList<>());
            return new Object[]{0, r};
        }
        if (!loggedIn.contains(s)) return error(2, "not logged in");
        if (what == WHAT_PLAYLIST && type == 3 && action == 9) {
            JsonObject start = request.getAsJsonObject(), solution = start.getAsJsonObject("solutions");
            startTransfers.add(start);
            uploadUrl = "program/" + str(solution, "identifier");
            new File(root, uploadUrl).mkdirs();
            new File(root, "media").mkdirs();
            Map<String, Object> applied = new HashMap<>();
            applied.put("statusCode", 0);
            applied.put("uploadUrl", uploadUrl);
            applied.put("name", str(solution, "name"));
            applied.put("identifier", str(solution, "identifier"));
            Map<String, Object> r = new HashMap<>();
            r.put("canTranster", true);
            r.put("errorCode", 0);
            r.put("appliedInfos", applied);
            r.put("uploadMediaUrl", "media");
            return new Object[]{0, r};
        }
        if (what == WHAT_PLAYLIST && type == 3 && action == 13) {
            // The end of a transfer is only recorded here: the uploaded files are neither checked
            // nor played, unlike a real screen, which shows the program it is sent.
            endTransfers.add(request.getAsJsonObject());
            return new Object[]{0, null};
        }
        if (what == WHAT_BRIGHTNESS && type == 0 && action == 4) {
            // The ratio is only stored for getBrightness, and nothing gets brighter or dimmer,
            // unlike a real screen, whose light level changes.
            brightness = request.getAsJsonObject().get("ratio").getAsFloat();
            return new Object[]{0, null};
        }
        // Any command not matched above gets code 255 here, where a real screen controller carries
        // out many more commands.
        return error(255, "unsupported command " + what + "/0x" + Integer.toHexString(argument));
    }

    private static Object[] error(int code, String text) {
        return new Object[]{code, Collections.singletonMap("errorDiscription", text)};
    }

    private static String str(JsonObject o, String name) {
        return o == null || o.get(name) == null || o.get(name).isJsonNull() ? null : o.get(name).getAsString();
    }

    static byte[] packet(int seq, short type, short what, int argument, byte[] body) {
        ByteBuffer b = ByteBuffer.allocate(HEAD + body.length).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(FLAG).putInt(seq).putShort(type).putShort(what).putInt(argument).putInt(body.length).putShort((short) 0);
        b.putShort(checkSum(b.array())).put(body);
        return b.array();
    }

    /** Sum of the signed bytes 0..21. */
    static short checkSum(byte[] head) {
        short sum = 0;
        for (int i = 0; i < 22; i++) sum += head[i];
        return sum;
    }

    private static void send(Socket s, byte[] packet) throws IOException {
        synchronized (s) {
            OutputStream out = s.getOutputStream();
            out.write(packet);
            out.flush();
        }
    }

    private static void thread(Runnable r) {
        Thread t = new Thread(r, "StubScreen");
        t.setDaemon(true);
        t.start();
    }

    private static void closeQuietly(java.io.Closeable c) {
        try {
            if (c != null) c.close();
        } catch (IOException ignored) {
        }
    }

    /** The folder the last started transfer uploads its program into, or null. */
    public File getProgramFolder() { return uploadUrl == null ? null : new File(root, uploadUrl); }

    public File getMediaFolder() { return new File(root, "media"); }

    /** The last brightness set, or null. */
    public Float getBrightness() { return brightness; }

    /** Login requests received (sn, username, password, ...), refused ones included. */
    public List<JsonObject> getLogins() { return logins; }

    public List<JsonObject> getStartTransfers() { return startTransfers; }

    public List<JsonObject> getEndTransfers() { return endTransfers; }
}
