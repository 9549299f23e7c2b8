// Stand-in for the DM (com.bririvan) ad server: answers each ad request with one placeholder image ad and records the tracking requests.
package standin.dm;

import com.bririvan.sdk.common.proto.DMAdsApi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/** Listens on the host that the manifest's dm_sdk_host names; every ad position gets an ad. */
public final class StandInDmAdServer {
    /** The path and query of each request after the ad request itself (tracking, images). */
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    private static HttpServer server;
    private static String base;

    public static synchronized void start(String host) throws IOException {
        requests.clear();
        if (server != null) {
            return;
        }
        URI uri = URI.create(host);
        base = host;
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", StandInDmAdServer::handle);
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String path = exchange.getRequestURI().getPath();
        byte[] answer;
        if (path.endsWith("/tplconvert")) {
            answer = answerAd(DMAdsApi.RTBAdsRequest.parseFrom(body)).toByteArray();
        } else {
            requests.add(exchange.getRequestURI().toString());
            answer = path.endsWith(".png") ? image() : new byte[0];
        }
        exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** One seat with one image ad for the request's first ad position; a request without one gets no bid. */
    private static DMAdsApi.RTBAdsResponse answerAd(DMAdsApi.RTBAdsRequest request) {
        if (request.getImpList().isEmpty()) {
            return DMAdsApi.RTBAdsResponse.newBuilder().setStatus(1).build();
        }
        String slot = request.getImp(0).getAdslotId();
        DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad = DMAdsApi.RTBAdsResponseInfo.Seat.Ad.newBuilder()
                .setBidPrice(100)
                .setCreativeType(DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Image)
                .setMaterial(DMAdsApi.RTBAdsResponseInfo.Seat.Ad.Material.newBuilder()
                        .setTitle("stand-in ad " + slot)
                        .setDescription("placeholder")
                        .setIconUrl(base + "/icon.png")
                        .addImgUrls(base + "/img.png"))
                .setLandingUrl(base + "/landing?slot=" + slot)
                .addImpressionTrackingUrl(base + "/imp?slot=" + slot)
                .addClickTrackingUrl(base + "/clk?slot=" + slot)
                .addWinNoticeUrl(base + "/win?slot=" + slot)
                .setLnurl(base + "/loss?slot=" + slot)
                .build();
        return DMAdsApi.RTBAdsResponse.newBuilder()
                .setStatus(0)
                .addInfo(DMAdsApi.RTBAdsResponseInfo.newBuilder().setDspId(1)
                        .addSeat(DMAdsApi.RTBAdsResponseInfo.Seat.newBuilder().addAd(ad).build()).build())
                .build();
    }

    /** A plain blue square. */
    private static byte[] image() throws IOException {
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                img.setRGB(x, y, 0x3b7dd8);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
