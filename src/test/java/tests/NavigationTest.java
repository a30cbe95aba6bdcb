/*
 * Tests WebActions navigation: going to a full URL, and the history keywords "Next", "BACK" and
 * "reload", given in mixed case. One further test expects navigateTo to stop the test on a string
 * that is neither a keyword nor a well-formed URL.
 */
package tests;

import org.openqa.selenium.WebDriver;
import org.testng.annotations.Test;

import web.Assert;
import web.WebActions;
import web.WebDriverInitializer;

/**
 * Navigation.
 */
public class NavigationTest extends web.TestNGMethods
{
    @Test
    public void navigatesThroughHistory()
    {
        WebDriver webDriver = WebDriverInitializer.webDriver;
        WebActions.goToURL(webDriver, "form.html");
        WebActions.navigateTo(webDriver, PageServer.URL + "result.html");
        Assert.stringsEqual(WebActions.getCurrentTitle(webDriver), "Result", "Title after navigateTo");
        WebActions.goBack(webDriver);
        Assert.stringsEqual(WebActions.getCurrentURL(webDriver), PageServer.URL + "form.html", "URL after goBack");
        WebActions.navigateTo(webDriver, "Next");
        Assert.stringsEqual(WebActions.getCurrentTitle(webDriver), "Result", "Title after forward");
        WebActions.navigateTo(webDriver, "BACK");
        WebActions.click("id=count");
        WebActions.navigateTo(webDriver, "reload");
        // Reloading resets the clicked counter to "0". A return through history would have to keep
        // it at "1" to show a difference, so this proves a real reload happened.
        Assert.stringsEqual(WebActions.getText("id=count"), "0", "Button text after reload");
    }

    @Test(expectedExceptions = AssertionError.class)
    public void malformedUrlStopsTest()
    {
        WebActions.navigateTo(WebDriverInitializer.webDriver, "not a url");
    }
}
