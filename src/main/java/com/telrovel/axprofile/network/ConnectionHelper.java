/*
 * Downloads a URL's whole response body as text over HttpURLConnection, for the background fetch
 * of the list loads.
 */
package com.telrovel.axprofile.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ConnectionHelper
{
    /**
     * Returns the body of a GET request to url, or null when the request fails.
     */
    public static String getJson(String url)
    {
        try
        {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // For an error status getInputStream throws an IOException, so error bodies are never
            // returned.
            try (InputStream in = conn.getInputStream())
            {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; )
                    out.write(buffer, 0, n);
                // The body is always decoded as UTF-8, whatever charset the response declares.
                return out.toString("UTF-8");
            }
            finally
            {
                // Runs after try-with-resources has closed the stream, including when reading
                // throws.
                conn.disconnect();
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }
    }
}
