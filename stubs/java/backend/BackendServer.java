// Stand-in for the app's backend server: answers the app's POSTed calls from a JSON data file.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.TreeMap;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject data;
    private final HttpServer server;

    private BackendServer(int port, File dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile.toPath())).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            byte[] out = answer(new String(ex.getRequestBody().readAllBytes(), UTF_8)).getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
    }

    public static BackendServer start(int port, File dataFile) throws IOException {
        return new BackendServer(port, dataFile);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
    }

    private String answer(String body) {
        JsonElement in = null;
        try {
            in = JsonParser.parseString(body);
        } catch (JsonParseException e) {
        }
        JsonObject c = in instanceof JsonObject o ? o : new JsonObject();
        c.addProperty("Error", "");
        c.addProperty("RowCount", 0);
        c.addProperty("UsePool", false);
        try {
            if (in != c) {
                throw new RuntimeException("bad request");
            }
            c.add("Result", call(c));
        } catch (Exception e) {
            c.addProperty("Error", e.getMessage());
            c.add("Result", JsonNull.INSTANCE);
        }
        return gson.toJson(c);
    }

    private JsonElement call(JsonObject c) throws Exception {
        String method = c.get("Method") instanceof JsonPrimitive p ? p.getAsString() : "";
        JsonArray list = new JsonArray();
        switch (method) {
            case "ListMessageVip":
                return rows(c, arr("Messages"), true, "Id", "Contents");
            case "GetNotReadMessageNums":
                JsonElement reader = userId(c);
                int n = 0;
                for (JsonElement m : arr("Messages")) {
                    JsonElement readBy = m.getAsJsonObject().get("ReadBy");
                    n += readBy != null && readBy.getAsJsonArray().contains(reader) ? 0 : 1;
                }
                return new JsonPrimitive(n);
            case "getTextBanner":
                return rows(c, arr("TextBanners"), false, "Contents");
            case "ListByType":
                int type = num(c, "Type", Integer.MIN_VALUE);
                for (JsonElement b : arr("StudyBanners")) {
                    if (b.getAsJsonObject().get("Type").getAsInt() == type) {
                        list.add(b);
                    }
                }
                return rows(c, list, false, "Image", "Type");
            case "ListCurSit":
                for (JsonElement id : arr("Sitting")) {
                    for (JsonElement u : arr("Users")) {
                        if (u.getAsJsonObject().get("Id").equals(id)) {
                            list.add(u);
                        }
                    }
                }
                return rows(c, list, true, "Name", "Avatar");
            case "SitStart":
                JsonElement sitter = userId(c);
                if (!arr("Sitting").contains(sitter)) {
                    arr("Sitting").add(sitter);
                }
                return new JsonPrimitive(true);
            case "sitInMeditationList":
                return sitDays(c, list);
            case "ListRecomSoundSheet":
                return rows(c, arr("SoundSheets"), true, "Id", "Name", "Cover");
            default:
                throw new RuntimeException("unknown method: " + method);
        }
    }

    private JsonElement sitDays(JsonObject c, JsonArray all) throws Exception {
        JsonElement id = userId(c);
        TreeMap<LocalDate, int[]> days = new TreeMap<>();
        for (JsonElement e : arr("Records")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("UserId").equals(id)) {
                int[] day = days.computeIfAbsent(LocalDate.now().minusDays(r.get("DaysAgo").getAsInt()), k -> new int[2]);
                day[0]++;
                day[1] += r.get("Duration").getAsInt();
            }
        }
        days.descendingMap().forEach((date, day) -> {
            JsonObject row = new JsonObject();
            row.addProperty("CreateTime", date + " 00:00:00");
            row.addProperty("Times", day[0]);
            row.addProperty("TotalDuration", day[1]);
            row.addProperty("TotalMinutes", day[1] / 60);
            all.add(row);
        });
        JsonObject result = new JsonObject();
        result.add("Rows", rows(c, all, true));
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(gson.toJson(result.get("Rows")).getBytes(UTF_8));
        JsonPrimitive sign = new JsonPrimitive(String.format("%040x", new BigInteger(1, digest)));
        boolean usePool = sign.equals(c.get("ResponseSign"));
        c.add("ResponseSign", sign);
        c.addProperty("UsePool", usePool);
        return usePool ? JsonNull.INSTANCE : result;
    }

    private JsonArray rows(JsonObject c, JsonArray all, boolean paged, String... keys) {
        long from = 0, to = all.size();
        if (paged) {
            int size = num(c, "PageSize", 1);
            from = (num(c, "PageIndex", 1) - 1L) * size;
            to = Math.min(to, from + size);
        }
        c.addProperty("RowCount", all.size());
        JsonArray page = new JsonArray();
        for (long i = from; i < to; i++) {
            JsonObject o = all.get((int) i).getAsJsonObject(), picked = new JsonObject();
            for (String key : keys) {
                picked.add(key, o.get(key));
            }
            page.add(keys.length == 0 ? o : picked);
        }
        return page;
    }

    private static int num(JsonObject c, String key, int min) {
        JsonElement e = c.get("Params") instanceof JsonObject p ? p.get(key) : null;
        double d = e instanceof JsonPrimitive v && v.isNumber() ? v.getAsDouble() : 0.5;
        if (d % 1 != 0 || d < min || d > Integer.MAX_VALUE) {
            throw new RuntimeException("bad parameters");
        }
        return (int) d;
    }

    private JsonElement userId(JsonObject c) {
        for (JsonElement u : arr("Users")) {
            if (u.getAsJsonObject().get("Token").equals(c.get("Token"))) {
                return u.getAsJsonObject().get("Id");
            }
        }
        throw new RuntimeException("not logged in");
    }

    private JsonArray arr(String key) {
        if (!data.has(key)) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }
}
