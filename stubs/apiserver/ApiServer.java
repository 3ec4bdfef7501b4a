package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the app's API and image server, which can't be had here. It serves a folder: each
 * subfolder is a category (in name order, its cid its 1-based place) and its files are that
 * category's wallpapers, served by file name under /pic//upload/, so the names are unique across
 * the folder. Every answer of /pic//api.php is built from the folder:
 * no query gives the categories, latest=N the newest N wallpapers, cat_id=ID a category's
 * wallpapers. The app reaches it through Java's proxy setting (http.proxyHost, http.proxyPort).
 * Usage: java -cp target/classes apiserver.ApiServer PORT FOLDER
 */
public class ApiServer
{
    public static void main(String[] args) throws IOException
    {
        start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("API stand-in serving " + args[1] + " on 127.0.0.1:" + args[0]);
    }

    /** Starts serving folder on port (0: a free one) and returns the running server. */
    public static HttpServer start(int port, File folder) throws IOException
    {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try
            {
                answer(exchange, folder);
            }
            finally
            {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    static void answer(HttpExchange exchange, File folder) throws IOException
    {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        File[] categories = sorted(folder.listFiles(File::isDirectory), Comparator.comparing(File::getName));
        if (path.startsWith("/pic//upload/"))
        {
            String name = path.substring("/pic//upload/".length());
            for (File category : categories)
            {
                File image = new File(category, name);
                if (image.isFile() && !name.contains("/"))
                {
                    send(exchange, 200, Files.readAllBytes(image.toPath()));
                    return;
                }
            }
            send(exchange, 404, new byte[0]);
            return;
        }
        if (!path.equals("/pic//api.php"))
        {
            send(exchange, 404, new byte[0]);
            return;
        }
        List<String> entries = new ArrayList<>();
        if (query == null)
        {
            for (int i = 0; i < categories.length; i++)
            {
                File[] images = images(categories[i]);
                entries.add("{\"cid\":" + quote(String.valueOf(i + 1)) + ",\"category_name\":" + quote(categories[i].getName())
                        + ",\"category_image\":" + quote(images.length > 0 ? images[0].getName() : "") + "}");
            }
        }
        else if (query.startsWith("latest="))
        {
            List<File> all = new ArrayList<>();
            for (File category : categories)
                all.addAll(Arrays.asList(images(category)));
            all.sort(Comparator.comparingLong(File::lastModified).reversed());
            int count = Integer.parseInt(query.substring("latest=".length()));
            for (File image : all.subList(0, Math.min(count, all.size())))
                entries.add(wallpaper(image, categories));
        }
        else if (query.startsWith("cat_id="))
        {
            int cid = Integer.parseInt(query.substring("cat_id=".length()));
            if (cid >= 1 && cid <= categories.length)
                for (File image : images(categories[cid - 1]))
                    entries.add(wallpaper(image, categories));
        }
        send(exchange, 200, ("{\"MaterialWallpaper\":[" + String.join(",", entries) + "]}").getBytes(StandardCharsets.UTF_8));
    }

    static File[] images(File category)
    {
        return sorted(category.listFiles(File::isFile), Comparator.comparing(File::getName));
    }

    static File[] sorted(File[] files, Comparator<File> order)
    {
        File[] result = files == null ? new File[0] : files;
        Arrays.sort(result, order);
        return result;
    }

    static String wallpaper(File image, File[] categories)
    {
        File category = image.getParentFile();
        int cid = Arrays.asList(categories).indexOf(category) + 1;
        return "{\"images\":" + quote(image.getName()) + ",\"cat_name\":" + quote(category.getName())
                + ",\"cid\":" + quote(String.valueOf(cid)) + "}";
    }

    static String quote(String text)
    {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws IOException
    {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(body);
        }
    }
}
