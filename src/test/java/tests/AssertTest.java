/*
 * Checks each web.Assert assertion against form.html, served by PageServer. One test runs every
 * assertion on a condition that holds, so none of them should stop it. Two tests expect an
 * AssertionError, one from a false condition and one from unequal strings. The last test checks
 * that isExists fails at once on a missing element instead of waiting.
 */
package tests;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.testng.annotations.Test;

import web.Assert;
import web.WebActions;
import web.WebDriverInitializer;

/**
 * The assertions, on the served form page.
 */
public class AssertTest extends web.TestNGMethods
{
    @Test
    public void assertionsReadThePage()
    {
        WebDriver webDriver = WebDriverInitializer.webDriver;
        WebActions.goToURL(webDriver, "form.html");
        Assert.isTrue(true, "isTrue");
        Assert.isFalse(false, "isFalse");
        Assert.isNull(null, "isNull");
        Assert.isNotNull(webDriver, "isNotNull");
        Assert.titleIs("Test Form", "titleIs");
        Assert.titleContains(webDriver, "Form", "titleContains");
        Assert.urlIs(PageServer.URL + "form.html", "urlIs");
        Assert.urlContains(webDriver, "form.html", "urlContains");
        Assert.stringsEqual("same", "same", "stringsEqual");
        WebElement message = webDriver.findElement(By.id("message"));
        Assert.isDisplayed("id=message", "isDisplayed by selector");
        Assert.isDisplayed(message, "isDisplayed by element");
        Assert.isExists(webDriver, "name=q", "isExists");
        Assert.webElementAttributeIs(webDriver, "id=q", "data-state", "ready", "attributeIs by selector");
        Assert.webElementAttributeIs(webDriver, message, "class", "note", "attributeIs by element");
        Assert.webElementAttributeContains(webDriver, "id=q", "data-state", "rea", "attributeContains");
        Assert.webElementAttributeNotEmpty(webDriver, "id=q", "value", "attributeNotEmpty");
        Assert.webElementContainsText(webDriver, "id=message", "world", "containsText by selector");
        Assert.webElementContainsText(webDriver, message, "Hello", "containsText by element");
        // Clicking this button opens a browser alert, which the next two steps check and then
        // accept, so the open dialog does not block later driver commands.
        WebActions.click("id=alert");
        Assert.alertIsPresent(webDriver, "alertIsPresent");
        webDriver.switchTo().alert().accept();
    }

    @Test(expectedExceptions = AssertionError.class)
    public void falseConditionStopsTest()
    {
        Assert.isTrue(false, "A false condition");
    }

    /**
     * The pattern only accepts a failure message that carries both strings in the form "actual:
     * one ... Expected: two".
     */
    @Test(expectedExceptions = AssertionError.class, expectedExceptionsMessageRegExp = ".*actual: one.*Expected: two")
    public void unequalStringsStopTest()
    {
        Assert.stringsEqual("one", "two", "Unequal strings");
    }

    @Test
    public void missingElementFailsAtOnce()
    {
        WebActions.goToURL(WebDriverInitializer.webDriver, "form.html");
        // The time is taken before the check so the test can tell a prompt failure from one that
        // came only after a wait.
        long start = System.currentTimeMillis();
        boolean stopped = false;
        try
        {
            Assert.isExists(WebDriverInitializer.webDriver, "id=missing", "A missing element");
        }
        catch (AssertionError assertionError)
        {
            stopped = true;
        }
        Assert.isTrue(stopped, "isExists passed for a missing element");
        // One second is far below EXPLICIT_WAIT_TIMEOUT (5000 ms), so a pass means isExists did
        // not sit through the explicit wait.
        Assert.isTrue(System.currentTimeMillis() - start < 1000, "isExists waited for a missing element");
    }
}
