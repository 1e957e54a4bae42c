// Stand-in for the app's backend: a plain HTTP/1.1 server on 127.0.0.1 that the app reaches as its
// HTTP proxy (http.proxyHost/http.proxyPort), so requests carry absolute URLs on any .example host.
// It routes on the path only: /m/nt/commonRemoter, /m/t/<name>Remoter and the APK download of the
// latest version.
package backend;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {
    private final ServerSocket socket;
    private final Store store;
    private int busy;
    private long lastDone;

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                accept();
            }
        }, "stub-server");
        t.setDaemon(true);
        t.start();
    }

    /** Starts with the seed file stubs/server/seed.txt (relative to the working directory). */
    public static StubServer start(int port, String usersFile) throws IOException {
        Store store = new Store();
        store.load("stubs/server/seed.txt");
        store.load(usersFile);
        return new StubServer(port, store);
    }

    public int port() {
        return socket.getLocalPort();
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    /** True while no request is being served and none has been for the given time. */
    public synchronized boolean quiet(long millis) {
        return busy == 0 && System.currentTimeMillis() - lastDone >= millis;
    }

    /** Adds a user; password in plain, companyId/roles/paidUntil (yyyy-MM-dd) may be "-". Answers its id. */
    public String addUser(String phone, String password, String realName, String companyId, String roles,
                          String paidUntil) {
        return store.addUser(phone, password, realName, companyId, roles, paidUntil);
    }

    /** Arguments: port (0 = any free port), users file. */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? args[1] : "stubs/server/demo-users.txt");
        System.out.println("stub server on 127.0.0.1:" + s.port());
        Thread.currentThread().join();
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                final Socket c = socket.accept();
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        serve(c);
                    }
                }, "stub-request");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One request per connection (the answer says Connection: close). */
    private void serve(Socket c) {
        synchronized (this) {
            busy++;
        }
        try {
            c.setSoTimeout(30000);
            InputStream in = new BufferedInputStream(c.getInputStream());
            String line = readLine(in);
            if (line == null || line.isEmpty()) return;
            String[] rl = line.split(" ");
            Map<String, String> h = new HashMap<String, String>();
            for (String l = readLine(in); l != null && !l.isEmpty(); l = readLine(in)) {
                int i = l.indexOf(':');
                if (i > 0) h.put(l.substring(0, i).trim().toLowerCase(), l.substring(i + 1).trim());
            }
            byte[] body = in.readNBytes(h.containsKey("content-length") ? Integer.parseInt(h.get("content-length")) : 0);
            String target = rl.length > 1 ? rl[1] : "/";
            if (target.contains("://")) {
                int i = target.indexOf('/', target.indexOf("://") + 3);
                target = i < 0 ? "/" : target.substring(i);
            }
            int q = target.indexOf('?');
            String path = q < 0 ? target : target.substring(0, q);
            Map<String, String> p = new LinkedHashMap<String, String>();
            if (q >= 0) form(target.substring(q + 1), p);
            if (body.length > 0) form(new String(body, StandardCharsets.UTF_8), p);
            route(c.getOutputStream(), path, p);
        } catch (IOException ignored) {
        } finally {
            try {
                c.close();
            } catch (IOException ignored) {
            }
            synchronized (this) {
                busy--;
                lastDone = System.currentTimeMillis();
            }
        }
    }

    private void route(OutputStream out, String path, Map<String, String> p) throws IOException {
        Object r;
        if (path.equals(store.apkPath())) {
            send(out, 200, "application/vnd.android.package-archive", store.apk());
            return;
        } else if (path.startsWith("/m/nt/commonRemoter")) {
            r = store.common(p);
        } else if (path.matches("/m/t/\\w+Remoter")) {
            r = store.call(path.substring(5, path.length() - 7), p);
        } else {
            send(out, 404, "text/plain; charset=utf-8", ("no such page: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(out, 200, "application/json; charset=utf-8", Json.write(r).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(OutputStream out, int status, String type, byte[] body) throws IOException {
        String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    /** A line up to LF (CR dropped), read as UTF-8 so a raw non-ASCII query survives. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') b.write(c);
        }
        return c == -1 && b.size() == 0 ? null : new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    /** application/x-www-form-urlencoded (and query strings), UTF-8. */
    private static void form(String s, Map<String, String> p) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            p.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
