package tests;

import org.testng.annotations.Test;

import web.Assert;
import web.WebActions;
import web.WebDriverInitializer;

/**
 * Run by ReportTest in a suite of its own (reported.xml): one test passes, one fails on purpose.
 */
public class ReportedTest extends web.TestNGMethods
{
    @Test
    public void passes()
    {
        WebActions.goToURL(WebDriverInitializer.webDriver, "form.html");
        WebActions.click("id=count");
    }

    @Test
    public void fails()
    {
        WebActions.goToURL(WebDriverInitializer.webDriver, "form.html");
        // ReportTest expects this failure. Run outside reported.xml, it fails the run.
        Assert.isTrue(false, "Fails on purpose");
    }
}
