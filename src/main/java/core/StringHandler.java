package core;

import java.net.URL;

public class StringHandler
{
    /**
     * Method to check that a URL is well formed and absolute
     *
     * @param url
     * @return true when the URL can be opened by the browser
     */
    public static boolean validateURL(String url)
    {
        try
        {
            // A URL without a protocol, such as a relative path, fails here, and toURI also
            // rejects characters such as spaces.
            new URL(url).toURI();
            return true;
        }
        catch (Exception exception)
        {
            return false;
        }
    }
}
