/*
 * Stand-in for the pay server (not rebuilt here): a loopback HTTP server on the port that
 * DKSingleSDKSettings.PAY_SERVER names, answering HttpManager's posts for the quickpay binding list
 * (per appid) and the recharge card list (per cardtype) from the tables it keeps in memory.
 */
package stubs;

import com.bridetra.platform.single.setting.DKSingleSDKSettings;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class PayServer
{
  /** Quickpay cards bound per appid, as JSON arrays. */
  public static final Map<String, String> bindings = new HashMap<String, String>(Map.of(
      "com.ivy.demo", "[{\"bank\":\"招商银行\",\"tail\":\"1234\"}]"));
  /** Recharge cards per card type, as JSON arrays. */
  public static final Map<String, String> cards = new HashMap<String, String>(Map.of(
      "1", "[\"骏网一卡通\",\"盛大卡\",\"征途卡\"]",
      "2", "[\"移动充值卡\",\"联通充值卡\",\"电信充值卡\"]"));
  private static HttpServer server;

  public static synchronized void start() throws IOException
  {
    if (server != null) {
      return;
    }
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(DKSingleSDKSettings.PAY_SERVER).getPort()), 0);
    server.createContext("/standalone/getQuickpayBindinglist",
        ex -> reply(ex, "{\"bindings\":" + bindings.getOrDefault(form(ex).get("appid"), "[]") + "}"));
    server.createContext("/standalone/queryRechargeCardList", ex -> {
      String type = form(ex).get("cardtype");
      reply(ex, "{\"cardtype\":" + type + ",\"cards\":" + cards.getOrDefault(type, "[]") + "}");
    });
    server.start();
  }

  private static Map<String, String> form(HttpExchange ex) throws IOException
  {
    Map<String, String> fields = new HashMap<String, String>();
    for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    return fields;
  }

  private static void reply(HttpExchange ex, String body) throws IOException
  {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    ex.sendResponseHeaders(200, bytes.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(bytes);
    }
  }
}
