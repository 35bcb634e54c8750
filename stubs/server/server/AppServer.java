// Stands in for the app's own backend, which can't be had here: a small HTTP server on the
// loopback address that keeps accounts, tokens and records in memory.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class AppServer {
    private static final int TOKEN_SECONDS = 3600;
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String[] TRAINER_COUNTS = {"testTrainersCount", "gameTrainersCount",
            "constructorTrainersCount", "testStatCorrectCount", "testStatInCorrectCount",
            "gameStatCorrectCount", "gameStatInCorrectCount", "constructorStatCorrectCount",
            "constructorStatInCorrectCount"};

    private static class Account {
        String uuid = UUID.randomUUID().toString();
        String name;
        String email;
        String password;
        String premiumDateExpiration = "";
        JsonObject trainers = new JsonObject();
        JsonArray purchases = new JsonArray();
    }

    private static class Token {
        Account account;
        long expiration;
    }

    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private interface Route {
        Object answer(JsonObject body, Account user, Headers headers);
    }

    private final Gson gson = new Gson();
    private final String latestVersion;
    private HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> userRoutes = new HashSet<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Account> refreshTokens = new HashMap<>();
    private final List<JsonObject> pushTokens = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> offlinePurchases = new ArrayList<>();
    private final List<JsonObject> rewardedAds = new ArrayList<>();

    private AppServer(String latestVersion) {
        this.latestVersion = latestVersion;
        route("GET version", false, (b, u, h) -> version(h.getFirst("App-Version")));
        route("GET test", false, (b, u, h) -> message("The server is reachable"));
        route("POST user/login/custom", false, (b, u, h) -> loginCustom(b));
        route("POST user/login/google", false, (b, u, h) -> loginGoogle(b));
        route("PUT user/register", false, (b, u, h) -> register(b));
        route("POST user/update/data", true, (b, u, h) -> update(b, u));
        route("DELETE user/logout", true, (b, u, h) -> logout(u));
        route("DELETE user/delete", true, (b, u, h) -> delete(u));
        route("POST user/restore", false, (b, u, h) -> restore(b));
        route("POST user/refresh", false, (b, u, h) -> refresh(b));
        route("POST user/stats/save", true, (b, u, h) -> saveStats(b, u));
        route("POST purchase/save", true, (b, u, h) -> purchase(b, u));
        route("PUT purchase/offline", false, (b, u, h) -> record(offlinePurchases, b, h));
        route("PUT feedback/send", false, (b, u, h) -> sendFeedback(b, h));
        route("POST notification/save/token", false, (b, u, h) -> saveToken(b, h));
        route("POST trainers/rewarded/watched", false, (b, u, h) -> record(rewardedAds, b, h));
    }

    public static AppServer start(int port, String latestVersion) throws IOException {
        AppServer server = new AppServer(latestVersion);
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        String latest = args.length > 0 ? args[0] : "6.2";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8765;
        start(port, latest);
        System.out.println("Server on http://127.0.0.1:" + port + "/ (latest app version " + latest + ")");
    }

    private void route(String key, boolean needsUser, Route route) {
        routes.put(key, route);
        if (needsUser) {
            userRoutes.add(key);
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        int code = 200;
        String text;
        try {
            Route route = routes.get(key);
            if (route == null) {
                throw new Fail(404, "Not found");
            }
            Account user = user(exchange.getRequestHeaders().getFirst("Authorization"));
            if (user == null && userRoutes.contains(key)) {
                throw new Fail(401, "Please sign in again");
            }
            String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = raw.trim().isEmpty() ? new JsonObject() : gson.fromJson(raw, JsonObject.class);
            text = gson.toJson(route.answer(body, user, exchange.getRequestHeaders()));
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        } catch (Fail e) {
            code = e.code;
            text = e.getMessage();
        } catch (JsonParseException | ClassCastException | IllegalStateException | UnsupportedOperationException e) {
            code = 400;
            text = "Bad request";
        }
        if (code != 200) {
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        }
        System.out.println(key + " -> " + code);
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Account user(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        Token token = accessTokens.get(authorization.substring(7).trim());
        if (token == null || token.expiration < now() || !accounts.containsValue(token.account)) {
            return null;
        }
        return token.account;
    }

    // ================================ Endpoints
    private Object version(String appVersion) {
        JsonObject dto = new JsonObject();
        boolean available = appVersion != null && compareVersions(appVersion, latestVersion) < 0;
        dto.addProperty("available", available);
        dto.addProperty("title", available ? "Update available" : "");
        dto.addProperty("message", available ? "Version " + latestVersion + " is out. Please update the app." : "");
        return dto;
    }

    private Object register(JsonObject b) {
        String name = str(b, "name");
        String email = str(b, "email");
        String password = password(b, "password");
        if (name.isEmpty() || email.isEmpty() || password.isEmpty()) {
            throw new Fail(400, "Please fill in all fields");
        }
        if (accounts.containsKey(email)) {
            throw new Fail(409, "This e-mail is already registered");
        }
        if (!password.equals(password(b, "passwordConfirmation"))) {
            throw new Fail(400, "Passwords do not match");
        }
        Account account = newAccount(b, name, email);
        account.password = password;
        return profile(account);
    }

    private Object loginCustom(JsonObject b) {
        String email = str(b, "email");
        String password = password(b, "password");
        if (email.isEmpty() || password.isEmpty()) {
            throw new Fail(400, "Please enter your e-mail and password");
        }
        Account account = accounts.get(email);
        if (account == null) {
            throw new Fail(404, "No account with this e-mail");
        }
        if (!password.equals(account.password)) {
            throw new Fail(403, "Wrong password");
        }
        account.premiumDateExpiration = later(account.premiumDateExpiration, str(b, "premiumDateExpiration"));
        return profile(account);
    }

    private Object loginGoogle(JsonObject b) {
        String email = str(b, "email");
        if (email.isEmpty() || str(b, "token").isEmpty()) {
            throw new Fail(400, "Google sign-in failed");
        }
        Account account = accounts.get(email);
        if (account == null) {
            return profile(newAccount(b, email.split("@")[0], email));
        }
        account.premiumDateExpiration = later(account.premiumDateExpiration, str(b, "premiumDateExpiration"));
        return profile(account);
    }

    private Object update(JsonObject b, Account user) {
        String name = str(b, "name");
        String email = str(b, "email");
        String passwordNew = password(b, "passwordNew");
        if (name.isEmpty() || email.isEmpty()) {
            throw new Fail(400, "Please fill in the name and e-mail");
        }
        if (!email.equals(user.email) && accounts.containsKey(email)) {
            throw new Fail(409, "This e-mail is already registered");
        }
        if (!passwordNew.isEmpty()) {
            if (user.password != null && !user.password.equals(password(b, "password"))) {
                throw new Fail(403, "Wrong current password");
            }
            if (!passwordNew.equals(password(b, "passwordConfirmation"))) {
                throw new Fail(400, "Passwords do not match");
            }
            user.password = passwordNew;
        }
        accounts.remove(user.email);
        user.name = name;
        user.email = email;
        accounts.put(email, user);
        return profile(user);
    }

    private Object logout(Account user) {
        endTokens(user);
        return message("You have signed out");
    }

    private Object delete(Account user) {
        endTokens(user);
        accounts.remove(user.email);
        return success();
    }

    private Object restore(JsonObject b) {
        String email = str(b, "email");
        if (email.isEmpty()) {
            throw new Fail(400, "Please enter your e-mail");
        }
        if (!accounts.containsKey(email)) {
            throw new Fail(404, "No account with this e-mail");
        }
        return message("Instructions to restore your password were sent to " + email);
    }

    private Object refresh(JsonObject b) {
        Account account = refreshTokens.remove(str(b, "refresh"));
        if (account == null || !accounts.containsValue(account)) {
            throw new Fail(401, "Please sign in again");
        }
        JsonObject dto = new JsonObject();
        addTokens(dto, account);
        return dto;
    }

    private Object saveStats(JsonObject b, Account user) {
        copyTrainers(b, user.trainers);
        return success();
    }

    private Object purchase(JsonObject b, Account user) {
        String identifier = str(b, "identifier");
        int days;
        switch (identifier) {
            case "two_weeks": days = 15; break;
            case "month": days = 32; break;
            case "half_year": days = 183; break;
            default: throw new Fail(400, "Unknown product");
        }
        long start = Math.max(System.currentTimeMillis(), millis(user.premiumDateExpiration));
        user.premiumDateExpiration = format(start + days * 86400000L);
        JsonObject record = new JsonObject();
        record.addProperty("id", identifier);
        record.addProperty("date", format(System.currentTimeMillis()));
        user.purchases.add(record);
        JsonObject dto = new JsonObject();
        dto.addProperty("premiumDateExpiration", user.premiumDateExpiration);
        dto.addProperty("showPremiumPopupOnDate", user.premiumDateExpiration);
        return dto;
    }

    private Object sendFeedback(JsonObject b, Headers h) {
        if (str(b, "subject").isEmpty() || str(b, "message").isEmpty()) {
            throw new Fail(400, "Please fill in the subject and message");
        }
        record(feedback, b, h);
        return message("Thank you for your feedback");
    }

    private Object saveToken(JsonObject b, Headers h) {
        if (str(b, "token").isEmpty()) {
            throw new Fail(400, "Empty token");
        }
        record(pushTokens, b, h);
        return message("Token saved");
    }

    private Object record(List<JsonObject> list, JsonObject b, Headers h) {
        b.addProperty("deviceUuid", h.getFirst("Device-Uuid"));
        list.add(b);
        return success();
    }

    // ================================ Helpers
    private Account newAccount(JsonObject b, String name, String email) {
        Account account = new Account();
        account.name = name;
        account.email = email;
        account.premiumDateExpiration = later("", str(b, "premiumDateExpiration"));
        if (b.get("purchases") instanceof JsonArray) {
            account.purchases = b.getAsJsonArray("purchases");
        }
        account.trainers.addProperty("dateTrainersResetCount", format(System.currentTimeMillis()));
        for (String field : TRAINER_COUNTS) {
            account.trainers.addProperty(field, 0);
        }
        if (b.get("trainers") instanceof JsonObject) {
            copyTrainers(b.getAsJsonObject("trainers"), account.trainers);
        }
        accounts.put(email, account);
        return account;
    }

    private static void copyTrainers(JsonObject from, JsonObject to) {
        for (String field : to.keySet().toArray(new String[0])) {
            JsonElement value = from.get(field);
            if (value != null && !value.isJsonNull()) {
                to.add(field, value);
            }
        }
    }

    private JsonObject profile(Account account) {
        JsonObject dto = new JsonObject();
        dto.addProperty("uuid", account.uuid);
        dto.addProperty("name", account.name);
        dto.addProperty("email", account.email);
        addTokens(dto, account);
        dto.addProperty("premiumDateExpiration", account.premiumDateExpiration);
        dto.add("trainers", account.trainers.deepCopy());
        return dto;
    }

    private void addTokens(JsonObject dto, Account account) {
        Token token = new Token();
        token.account = account;
        token.expiration = now() + TOKEN_SECONDS;
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, token);
        refreshTokens.put(refresh, account);
        dto.addProperty("accessToken", access);
        dto.addProperty("accessTokenExpiration", token.expiration);
        dto.addProperty("refreshToken", refresh);
    }

    private void endTokens(Account account) {
        accessTokens.values().removeIf(token -> token.account == account);
        refreshTokens.values().removeIf(owner -> owner == account);
    }

    private static JsonObject message(String text) {
        JsonObject dto = new JsonObject();
        dto.addProperty("message", text);
        return dto;
    }

    private static JsonObject success() {
        JsonObject dto = new JsonObject();
        dto.addProperty("success", 1);
        return dto;
    }

    private static String str(JsonObject b, String key) {
        JsonElement value = b.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static String password(JsonObject b, String key) {
        try {
            return new String(Base64.getMimeDecoder().decode(str(b, key)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new Fail(400, "Bad password encoding");
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String format(long millis) {
        return new SimpleDateFormat(DATE_FORMAT).format(new Date(millis));
    }

    private static long millis(String date) {
        try {
            return date.isEmpty() ? 0 : new SimpleDateFormat(DATE_FORMAT).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String later(String a, String b) {
        return millis(b) > millis(a) ? b : a;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(number(x, i), number(y, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
