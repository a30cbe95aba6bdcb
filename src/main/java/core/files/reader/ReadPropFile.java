package core.files.reader;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ReadPropFile
{
    /**
     * @param file properties file path
     * @param key
     * @return the key's value, "" when the key or the file is absent
     */
    public static String getProperty(String file, String key)
    {
        Properties properties = new Properties();
        // try-with-resources closes the stream even when load fails.
        try (InputStream input = new FileInputStream(file))
        {
            properties.load(input);
        }
        catch (IOException exception)
        {
            // A missing or unreadable file gives the same "" as a missing key, so callers cannot
            // tell them apart.
            return "";
        }
        return properties.getProperty(key, "");
    }
}
