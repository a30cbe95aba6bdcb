package tests;

import org.testng.annotations.Test;

import web.Assert;
import web.WebActions;
import web.WebDriverInitializer;

/**
 * A page object created with the test class is bound to the driver in setUpClass.
 */
public class PageObjectTest extends web.TestNGMethods
{
    /**
     * Created with the test instance, before the page is opened, and bound to the driver in
     * setUpClass.
     */
    private final FormPage formPage = new FormPage();

    @Test
    public void pageObjectIsBound()
    {
        WebActions.goToURL(WebDriverInitializer.webDriver, "form.html");
        Assert.stringsEqual(WebActions.getText(formPage.message), "Hello, world", "Page object's paragraph");
        WebActions.sendText(formPage.query, " bound");
        // The field is served with "start", so sendText appends instead of replacing.
        Assert.stringsEqual(WebActions.getText(formPage.query), "start bound", "Page object's field");
    }
}
