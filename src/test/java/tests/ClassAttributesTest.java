package tests;

import core.annotations.ClassAttributes;

import org.testng.annotations.Test;

import web.Assert;
import web.WebActions;
import web.WebDriverInitializer;

/**
 * Run from a suite that gives no baseUrl, so the class's own base URL is opened.
 */
@ClassAttributes(baseURL = PageServer.URL)
public class ClassAttributesTest extends web.TestNGMethods
{
    @Test
    public void baseUrlComesFromTheClass()
    {
        // The test opens no page itself, so this URL can only come from the class's annotation
        // during setup.
        Assert.urlIs(PageServer.URL, "setUpClass did not open the class's base URL");
        WebActions.goToURL(WebDriverInitializer.webDriver, "result.html");
        // A bare page name reaches the result page only when the base URL is prefixed.
        Assert.titleIs("Result", "goToURL did not prefix the class's base URL");
    }
}
