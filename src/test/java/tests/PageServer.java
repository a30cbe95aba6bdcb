package tests;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.apache.commons.io.IOUtils;
import org.testng.ISuite;
import org.testng.ISuiteListener;

/**
 * Serves the test pages (src/test/resources/pages) on this machine while a suite runs.
 */
public class PageServer implements ISuiteListener
{
    public static final String URL = "http://127.0.0.1:8765/";

    private HttpServer server;

    @Override
    public void onStart(ISuite suite)
    {
        try
        {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        }
        catch (Exception exception)
        {
            // A failed bind, such as a port that is already taken, stops the suite start here and
            // carries the cause.
            throw new IllegalStateException(exception);
        }
        server.createContext("/", exchange -> {
            // The request path is joined to "/pages", so "/form.html" reads the resource
            // "/pages/form.html".
            InputStream page = PageServer.class.getResourceAsStream("/pages" + exchange.getRequestURI().getPath());
            byte[] body = (page != null) ? IOUtils.toByteArray(page) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "text/html");
            // A length of -1 tells HttpServer that no body follows. A 404 gets this, and so does a
            // page that exists but is empty.
            exchange.sendResponseHeaders((page != null) ? 200 : 404, (body.length > 0) ? body.length : -1);
            try (OutputStream output = exchange.getResponseBody())
            {
                output.write(body);
            }
        });
        server.start();
    }

    @Override
    public void onFinish(ISuite suite)
    {
        server.stop(0);
    }
}
