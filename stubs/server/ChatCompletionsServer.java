// Stand-in for the chat completions server (the model behind it can't be had): answers POST /v1/chat/completions from the request itself.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ChatCompletionsServer {

    private static final String PATH = "/v1/chat/completions";

    private final String apiKey;
    private HttpServer httpServer;

    /** apiKey: the one key the server accepts as "Authorization: Bearer <key>". */
    public ChatCompletionsServer(String apiKey) {
        this.apiKey = apiKey;
    }

    /** Listens on 127.0.0.1 on a free port. */
    public void start() throws IOException {
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        httpServer.createContext(PATH, this::handle);
        httpServer.start();
    }

    public String url() {
        return "http://127.0.0.1:" + httpServer.getAddress().getPort() + PATH;
    }

    public void stop() {
        httpServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        String response;
        try {
            if (!("Bearer " + apiKey).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                status = 401;
                response = error("Incorrect API key provided");
            } else {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                status = 200;
                response = answer(new JSONObject(body).getJSONArray("messages")).toString();
            }
        } catch (JSONException e) {
            status = 400;
            response = error("Invalid request: " + e.getMessage());
        }
        byte[] bytes = response.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Answers with the last user message and the number of messages, counting tokens as words. */
    private static JSONObject answer(JSONArray messages) throws JSONException {
        String lastUserMessage = "";
        int promptTokens = 0;
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = messages.getJSONObject(i);
            String content = message.getString("content");
            promptTokens += countWords(content);
            if ("user".equals(message.getString("role"))) {
                lastUserMessage = content;
            }
        }
        String content = "You said: " + lastUserMessage + " (" + messages.length() + " messages received)";
        int completionTokens = countWords(content);

        JSONObject reply = new JSONObject().put("role", "assistant").put("content", content);
        return new JSONObject()
                .put("choices", new JSONArray().put(new JSONObject().put("message", reply)))
                .put("usage", new JSONObject()
                        .put("prompt_tokens", promptTokens)
                        .put("completion_tokens", completionTokens)
                        .put("total_tokens", promptTokens + completionTokens));
    }

    private static int countWords(String text) {
        String trimmed = text.trim();
        return trimmed.isEmpty() ? 0 : trimmed.split("\\s+").length;
    }

    private static String error(String message) {
        return "{\"error\":{\"message\":" + JSONObject.quote(message) + "}}";
    }
}
